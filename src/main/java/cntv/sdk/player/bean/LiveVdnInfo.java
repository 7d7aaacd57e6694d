package cntv.sdk.player.bean;

import android.text.TextUtils;

import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.tool.StringUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Field names follow the response's JSON keys so Gson can fill them directly. Because the class
 * has an implicit no-argument constructor, fields with initialisers keep those values when a key
 * is absent from the response.
 */
public class LiveVdnInfo {
	private BackupBean backup;
	private ManifestBean manifest;
	private String p2p;
	private String pcdn;
	/**
	 * Read only through StringUtils.toInt in newVdnCopyrightBean; isAudio becomes true when the
	 * converted value is 3.
	 */
	private String audio_protect="";
	/**
	 * isVideo is true only for the exact string "1"; any other value, including an empty or absent
	 * key, gives false.
	 */
	private String play="";
	private String auth;
	private String copyright_url;
	private String audio;
	private String stime;
	/**
	 * "public" is a Java keyword, so the JSON key is mapped onto the field publics.
	 */
	@SerializedName("public")
	private String publics;
	private String client_sid;
	private String priority;
	/**
	 * Compared against the exact string "yes" to derive isAckError and isAckStatusError.
	 */
	private String ack;
	private String video_protect;
	private String channel;
	private String status;
	private String tip_num="";
	/**
	 * When non-empty, delTips uses this text as-is; when empty or null, one of two built-in
	 * fallback messages is used instead.
	 */
	private String tip_msg="";
	private String bitrate;
	private String login_bitrate;
	private String dlna_bitrate;
	private String lb;
	private String vb;
	private FlvCdnInfo flv_cdn_info;
	private HdsCdnInfo hds_cdn_info;
	private HlsCdnInfo hls_cdn_info;
	private HlsUrl hls_url;
	private FlvUrl flv_url;
	private HdsUrl hds_url;
	private Location lc;
	/**
	 * Filled by newVdnCopyrightBean through delTips, or copied by setmCopyrightBean. getmVideoTips
	 * and getVideoTips both return this same field.
	 */
	private String mVideoTips="";// 视频版权提示语
	private String mAudioTips="";// 音频版权提示语
	private boolean isAudio;// 是否是音频
	private boolean isVideo;// 是否是视频
	/**
	 * True whenever ack is anything but "yes", including null. It is never true together with
	 * isAckStatusError when both come from newVdnCopyrightBean.
	 */
	private boolean isAckError;
	/**
	 * True only when ack is "yes" but status is not "1". For example, ack "yes" with status "0"
	 * gives true, and ack "yes" with status "1" gives false.
	 */
	private boolean isAckStatusError;

	public String getStime() {
		return stime;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public boolean isAudio() {
		return isAudio;
	}

	public boolean isVideo() {
		return isVideo;
	}

	/**
	 * Chooses between the udrm2 and udrm address families in each address getter: true picks
	 * udrm2, false picks udrm.
	 */
	private boolean isKernelType;
	private boolean is4010Error=false;

	public  boolean isIs4010Error() {
		return is4010Error;
	}

	public void setIs4010Error( boolean is4010Error) {
		this.is4010Error = is4010Error;
	}

	/**
	 * Returns tip_msg when the server supplied one. Otherwise it picks between two fallback texts
	 * by isAudio, so isAudio must already be current when this runs.
	 */
	private String delTips(){
		String vidioTips;
		if (TextUtils.isEmpty(tip_msg)){
			if (isAudio) {
				vidioTips = "暂不支持播放该视频内容，请收听节目";
			} else {
				vidioTips = "暂不支持播放该视频内容";
			}
		}else {
			vidioTips = tip_msg;
		}
		return vidioTips;
	}

	/**
	 * 根据新版本LiveVdn字段计算版权提示与状态
	 */
	public void newVdnCopyrightBean() {
		// The audio tip is always reset to the fixed text here, discarding any earlier value from
		// setmCopyrightBean or a setter.
		mAudioTips = "暂不支持播放该音频内容";
		// If audio_protect converts to 3, isAudio becomes true; for an empty string the result
		// depends on StringUtils.toInt.
		this.isAudio = 3 == StringUtils.toInt(this.audio_protect);
		this.isVideo = "1".equals(this.play);
		// ack null gives isAckStatusError false and isAckError true. ack "yes" with status null
		// gives isAckStatusError true, because null is not "1".
		this.isAckStatusError = "yes".equals(this.ack)
				&& !"1".equals(this.status);
		this.isAckError = !"yes".equals(this.ack);
		// Must run after isAudio is assigned above, because delTips reads isAudio to choose the
		// fallback text.
		this.mVideoTips = delTips();
	}

	public String getmVideoTips() {
		return mVideoTips;
	}

	/**
	 * Alternative to newVdnCopyrightBean. It overwrites all six derived values from the given
	 * bean, so whichever of the two runs last wins. A null argument leaves every value unchanged.
	 */
	public void setmCopyrightBean(CopyrightBean copyrightBean){
		if (copyrightBean!=null){
			this.mVideoTips=copyrightBean.getmTips();
			this.mAudioTips=copyrightBean.getmAudioTips();
			this.isAudio=copyrightBean.isAudio();
			this.isVideo=copyrightBean.isVideo();
			this.isAckStatusError = copyrightBean.isAckStatusError();
			this.isAckError = copyrightBean.isAckError();
		}
	}

	public void setmVideoTips(String mVideoTips) {
		this.mVideoTips = mVideoTips;
	}

	public String getmAudioTips() {
		return mAudioTips;
	}

	public void setmAudioTips(String mAudioTips) {
		this.mAudioTips = mAudioTips;
	}

	/**
	 * Reads the same field as getmVideoTips; the same holds for the audio getters and setters, so
	 * either name can be used.
	 */
	public String getVideoTips() {
		return mVideoTips;
	}

	public void setVideoTips(String mVideoTips) {
		this.mVideoTips = mVideoTips;
	}

	public String getAudioTips() {
		return mAudioTips;
	}

	public void setAudioTips(String mAudioTips) {
		this.mAudioTips = mAudioTips;
	}

	public void setAudio(boolean isAudio) {
		this.isAudio = isAudio;
	}

	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	public void setAck(String ack) {
		this.ack = ack;
	}

	/**
	 * Starts as "1", which selects the DRM address families. getDrm also reports "1" when this is
	 * later set to empty or null.
	 */
	private String drm = "1";

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getCopyright_url() {
		return copyright_url;
	}

	public void setCopyright_url(String copyright_url) {
		this.copyright_url = copyright_url;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getPublics() {
		return publics;
	}

	public void setPublics(String publics) {
		this.publics = publics;
	}

	public String getClient_sid() {
		return client_sid;
	}

	public void setClient_sid(String client_sid) {
		this.client_sid = client_sid;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getAck() {
		return ack;
	}

	public String getAudio_protect() {
		return audio_protect;
	}

	public void setAudio_protect(String audio_protect) {
		this.audio_protect = audio_protect;
	}

	public String getVideo_protect() {
		return video_protect;
	}

	public void setVideo_protect(String video_protect) {
		this.video_protect = video_protect;
	}

	public String getPlay() {
		return play;
	}

	public void setPlay(String play) {
		this.play = play;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTip_num() {
		return tip_num;
	}

	public void setTip_num(String tip_num) {
		this.tip_num = tip_num;
	}

	public String getTip_msg() {
		return tip_msg;
	}

	public void setTip_msg(String tip_msg) {
		this.tip_msg = tip_msg;
	}

	public String getBitrate() {
		return bitrate;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

	public String getLb() {
		return lb;
	}

	public void setLb(String lb) {
		this.lb = lb;
	}

	public String getVb() {
		return vb;
	}

	public void setVb(String vb) {
		this.vb = vb;
	}

	public FlvCdnInfo getFlv_cdn_info() {
		return flv_cdn_info;
	}

	public void setFlv_cdn_info(FlvCdnInfo flv_cdn_info) {
		this.flv_cdn_info = flv_cdn_info;
	}

	public HdsCdnInfo getHds_cdn_info() {
		return hds_cdn_info;
	}

	public void setHds_cdn_info(HdsCdnInfo hds_cdn_info) {
		this.hds_cdn_info = hds_cdn_info;
	}

	public HlsCdnInfo getHls_cdn_info() {
		return hls_cdn_info;
	}

	public void setHls_cdn_info(HlsCdnInfo hls_cdn_info) {
		this.hls_cdn_info = hls_cdn_info;
	}

	/**
	 * Chooses the address source by the global CNPlayer flag. The new path applies manifest
	 * selection with backup fallback; the old path reads hls_url, and an absent hls_url gives "".
	 */
	public String getHls1() {
        if(CNPlayer.INSTANCE.getUseNewVdn()){
            return getNewHlsUrl1();
        }else{
            return null == hls_url?"":hls_url.getHls1();
        }
	}

    public BackupBean getBackup() {
        return backup;
    }

    public void setBackup(BackupBean backup) {
        this.backup = backup;
    }

    public ManifestBean getManifest() {
        return manifest;
    }

    public void setManifest(ManifestBean manifest) {
        this.manifest = manifest;
    }

    public HlsUrl getHls_url() {
		return hls_url;
	}

	public void setHls_url(HlsUrl hls_url) {
		this.hls_url = hls_url;
	}

	public FlvUrl getFlv_url() {
		return flv_url;
	}

	public void setFlv_url(FlvUrl flv_url) {
		this.flv_url = flv_url;
	}

	public HdsUrl getHds_url() {
		return hds_url;
	}

	public void setHds_url(HdsUrl hds_url) {
		this.hds_url = hds_url;
	}

	public Location getLc() {
		return lc;
	}

	public void setLc(Location lc) {
		this.lc = lc;
	}

	public boolean isAckError() {
		return isAckError;
	}

	public void setAckError(boolean isAckError) {
		this.isAckError = isAckError;
	}

	public boolean isAckStatusError() {
		return isAckStatusError;
	}

	public void setAckStatusError(boolean isAckStatusError) {
		this.isAckStatusError = isAckStatusError;
	}

	public String getPcdn() {
		return pcdn;
	}

	public void setPcdn(String pcdn) {
		this.pcdn = pcdn;
	}

	public String getP2p() {
		return p2p;
	}

	public void setP2p(String p2p) {
		this.p2p = p2p;
	}

    public boolean isDefVdnError() {
        return isDefVdnError;
    }

    public void setDefVdnError(boolean isDefVdnError) {
        this.isDefVdnError = isDefVdnError;
    }

    /**
     * When true, every address getter except the audio one, and except getNewBackupUrl with an
     * unlisted type, returns the dwk variant and ignores drm and isKernelType.
     */
    public boolean isDwk() {
        return isDwk;
    }

    public void setDwk(boolean isDwk) {
        this.isDwk = isDwk;
    }

	private boolean isDwk;
	private boolean isDefVdnError = false;

    public int getSourceUrlTag() {
        return sourceUrlTag;
    }

    public void setSourceUrlTag(int sourceUrlTag) {
        this.sourceUrlTag = sourceUrlTag;
    }

    /**
     * 0 until getNewBackupUrl runs with a non-null backup, which sets it to 1. Nothing shown
     * resets it to 0 except setSourceUrlTag.
     */
    private int sourceUrlTag = 0;

    public String getDrm() {
        // Treats empty or null as "1", so the equals("1") checks in the address getters never see
        // null.
        return TextUtils.isEmpty(drm) ? "1" : drm;
    }

    public void setDrm(String drm) {
        this.drm = drm;
    }

    //---------------新版本vdn方式 --------------//
    public static class ManifestBean {
        /**
         * Every manifest field starts as "", so a missing key reads as empty rather than null. The
         * getters then use TextUtils.isEmpty to send empty values to the backup.
         */
        private String hls_udrm = "";
        private String hls_udrm_timeshift = "";
        private String hls_cdrm = "";
        private String hls_cdrm_timeshift = "";
        private String hls_nd = "";
        private String hls_nd_timeshift = "";
        private String hls_udrm2 = "";
        private String hls_udrm2_timeshift = "";
        private String hls_udrm_dwk = "";
        private String hls_udrm_dwk_timeshift = "";
        private String hls_pic = "";
        private String hls_audio = "";

        public String getHls_timebase() {
            return hls_timebase;
        }

        public void setHls_timebase(String hls_timebase) {
            this.hls_timebase = hls_timebase;
        }

        private String hls_timebase = "";
        private String hls_ottdrm = "";

        private boolean isCn = true;

        public boolean isCn() {
            return isCn;
        }

        public void setCn(boolean cn) {
            isCn = cn;
        }

        public String getHls_udrm() {
            return hls_udrm;
        }

        public void setHls_udrm(String hls_udrm) {
            this.hls_udrm = hls_udrm;
        }

        public String getHls_udrm_timeshift() {
            return hls_udrm_timeshift;
        }

        public void setHls_udrm_timeshift(String hls_udrm_timeshift) {
            this.hls_udrm_timeshift = hls_udrm_timeshift;
        }

        public String getHls_cdrm() {
            return hls_cdrm;
        }

        public void setHls_cdrm(String hls_cdrm) {
            this.hls_cdrm = hls_cdrm;
        }

        public String getHls_cdrm_timeshift() {
            return hls_cdrm_timeshift;
        }

        public void setHls_cdrm_timeshift(String hls_cdrm_timeshift) {
            this.hls_cdrm_timeshift = hls_cdrm_timeshift;
        }

        public String getHls_nd() {
            return hls_nd;
        }

        public void setHls_nd(String hls_nd) {
            this.hls_nd = hls_nd;
        }

        public String getHls_nd_timeshift() {
            return hls_nd_timeshift;
        }

        public void setHls_nd_timeshift(String hls_nd_timeshift) {
            this.hls_nd_timeshift = hls_nd_timeshift;
        }

        public String getHls_udrm2() {
            return hls_udrm2;
        }

        public void setHls_udrm2(String hls_udrm2) {
            this.hls_udrm2 = hls_udrm2;
        }

        public String getHls_udrm2_timeshift() {
            return hls_udrm2_timeshift;
        }

        public void setHls_udrm2_timeshift(String hls_udrm2_timeshift) {
            this.hls_udrm2_timeshift = hls_udrm2_timeshift;
        }

        public String getHls_udrm_dwk() {
            return hls_udrm_dwk;
        }

        public void setHls_udrm_dwk(String hls_udrm_dwk) {
            this.hls_udrm_dwk = hls_udrm_dwk;
        }

        public String getHls_udrm_dwk_timeshift() {
            return hls_udrm_dwk_timeshift;
        }

        public void setHls_udrm_dwk_timeshift(String hls_udrm_dwk_timeshift) {
            this.hls_udrm_dwk_timeshift = hls_udrm_dwk_timeshift;
        }

        public String getHls_pic() {
            return hls_pic;
        }

        public void setHls_pic(String hls_pic) {
            this.hls_pic = hls_pic;
        }

        public String getHls_audio() {
            return hls_audio;
        }

        public void setHls_audio(String hls_audio) {
            this.hls_audio = hls_audio;
        }

        public String getHls_ottdrm() {
            return hls_ottdrm;
        }

        public void setHls_ottdrm(String hls_ottdrm) {
            this.hls_ottdrm = hls_ottdrm;
        }
    }

    /**
     * hls_nd, hls_udrm and hls_udrm2 have no initialiser and can be null when their keys are
     * absent; getNewBackupUrl converts a null pick to "".
     */
    public static class BackupBean {
        private String hls_audio = "";
        private String hls_nd;
        private String hls_nd_timeshift = "";
        private String hls_udrm;
        private String hls_udrm_timeshift = "";
        private String hls_udrm2;
        private String hls_udrm2_timeshift = "";
        private String hls_udrm_dwk = "";
        private String hls_udrm_dwk_timeshift = "";

        public String getHls_audio() {
            return hls_audio;
        }

        public void setHls_audio(String hls_audio) {
            this.hls_audio = hls_audio;
        }

        public String getHls_nd() {
            return hls_nd;
        }

        public void setHls_nd(String hls_nd) {
            this.hls_nd = hls_nd;
        }

        public String getHls_nd_timeshift() {
            return hls_nd_timeshift;
        }

        public void setHls_nd_timeshift(String hls_nd_timeshift) {
            this.hls_nd_timeshift = hls_nd_timeshift;
        }

        public String getHls_udrm() {
            return hls_udrm;
        }

        public void setHls_udrm(String hls_udrm) {
            this.hls_udrm = hls_udrm;
        }

        public String getHls_udrm_timeshift() {
            return hls_udrm_timeshift;
        }

        public void setHls_udrm_timeshift(String hls_udrm_timeshift) {
            this.hls_udrm_timeshift = hls_udrm_timeshift;
        }

        public String getHls_udrm2() {
            return hls_udrm2;
        }

        public void setHls_udrm2(String hls_udrm2) {
            this.hls_udrm2 = hls_udrm2;
        }

        public String getHls_udrm2_timeshift() {
            return hls_udrm2_timeshift;
        }

        public void setHls_udrm2_timeshift(String hls_udrm2_timeshift) {
            this.hls_udrm2_timeshift = hls_udrm2_timeshift;
        }

        public String getHls_udrm_dwk() {
            return hls_udrm_dwk;
        }

        public void setHls_udrm_dwk(String hls_udrm_dwk) {
            this.hls_udrm_dwk = hls_udrm_dwk;
        }

        public String getHls_udrm_dwk_timeshift() {
            return hls_udrm_dwk_timeshift;
        }

        public void setHls_udrm_dwk_timeshift(String hls_udrm_dwk_timeshift) {
            this.hls_udrm_dwk_timeshift = hls_udrm_dwk_timeshift;
        }
    }

    /**
     * @param urlType 1-普通 2-时移 3-音频 其他-默认地址
     */
    public String getNewBackupUrl(int urlType) {
        // Picks one backup field by urlType and the dwk, drm and kernel settings, using the same
        // rules as the manifest getters. Type 3 selects the audio field, and any other number
        // behaves like type 1 but without the dwk check.
        String result = "";
        // With no backup present it returns "" at once, and sourceUrlTag stays unchanged.
        if(null==backup)
            return result;
        // Example: urlType 1, isDwk false and drm "0" yield hls_nd. With drm "1" and isKernelType
        // true, the same call yields hls_udrm2.
        if (1 == urlType) {
            if (isDwk()) {
                result = backup.getHls_udrm_dwk();
            } else {
                if(getDrm().equals("1")) {
                    if(isKernelType()) {
                        result = backup.getHls_udrm2();
                    } else {
                        result = backup.getHls_udrm();
                    }
                } else {
                    result = backup.getHls_nd();
                }
            }
        }
        else if (2 == urlType) {
            if (isDwk()) {
                result = backup.getHls_udrm_dwk_timeshift();
            } else {
                if(getDrm().equals("1")) {
                    if(isKernelType()) {
                        result = backup.getHls_udrm2_timeshift();
                    } else {
                        result = backup.getHls_udrm_timeshift();
                    }
                } else {
                    result = backup.getHls_nd_timeshift();
                }
            }
        }
        else if(3 == urlType) {
            // The audio address ignores the dwk, drm and kernel settings.
            result = backup.getHls_audio();
        }
        else {
            // Unlike types 1 and 2, this branch never checks isDwk, so a dwk session still
            // receives a udrm, udrm2 or nd address.
            if(getDrm().equals("1")) {
                 if(!isKernelType()) {
                    result = backup.getHls_udrm();
                } else {
                    result = backup.getHls_udrm2();
                }
            }else{
                 result=backup.getHls_nd();
            }
        }
        // 标记使用了备用地址
        sourceUrlTag = 1;
        // Marks the backup as used even when the chosen field is empty or null, then turns null
        // into "" so callers always get a non-null string.
        return result == null ? "" : result;
    }

    /**
     * Time-shift address. It takes the manifest's timeshift field chosen by dwk, drm and kernel;
     * an empty result or a missing manifest falls back to getNewBackupUrl(2).
     */
    public String getNewHls4Url() {
        String result = "";
        ManifestBean manifestBean = getManifest();
        try {
            if (null != manifestBean) {
                if(isDwk()) {
                    result = manifestBean.getHls_udrm_dwk_timeshift();
                } else {
                    if(getDrm().equals("1")) {
                        // udrm2 is read first and then replaced by udrm when not kernel type, so
                        // the final value matches the kernel check in getNewBackupUrl.
                        result = manifestBean.getHls_udrm2_timeshift();
                        if(!isKernelType()) {
                            result = manifestBean.getHls_udrm_timeshift();
                        }
                    } else {
                        result = manifestBean.getHls_nd_timeshift();
                    }
                }
            }
        } catch (Exception e) {
            // An exception during selection returns "" directly and skips the backup fallback.
            return "";
        }
        return TextUtils.isEmpty(result) ? getNewBackupUrl(2) : result;
    }

    /**
     * Takes the manifest audio address and uses the backup audio address when that is empty. It
     * returns the address only when the response field audio is exactly "1".
     */
    public String getNewHlsAudio() {
        String result = "";
        if(null != getManifest()) {
            result = getManifest().getHls_audio();
        }
        if (TextUtils.isEmpty(result)) {
            result = getNewBackupUrl(3);
        }
        // Example: a non-empty address with audio "0" returns "". The backup lookup above has
        // still run in that case and may have set sourceUrlTag to 1.
        if (!TextUtils.isEmpty(result) && "1".equals(this.audio)) {
            return result;
        }
        return "";
    }


    /**
     * Normal live address used by getHls1 on the new path. It follows the same dwk, drm and kernel
     * selection as getNewHls4Url but on the non-timeshift fields, falling back to
     * getNewBackupUrl(1).
     */
    public String getNewHlsUrl1() {
        String result = "";
        ManifestBean manifestBean = getManifest();
        try {
            if (null != manifestBean) {
                if(isDwk()) {
                    result = manifestBean.getHls_udrm_dwk();
                } else {
                    if("1".equals(getDrm())) {
                        result = manifestBean.getHls_udrm2();
                        if(!isKernelType()) {
                            result = manifestBean.getHls_udrm();
                        }
                    } else {
                        result = manifestBean.getHls_nd();
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        // A null manifest leaves result as "", so the backup is consulted; an exception returns ""
        // before reaching this point.
        return TextUtils.isEmpty(result) ? getNewBackupUrl(1) : result;
    }

    public boolean isKernelType() {
        return isKernelType;
    }

    public void setKernelType(boolean kernelType) {
        isKernelType = kernelType;
    }

    public long getGt() {
        return gt;
    }

    public void setGt(long gt) {
        this.gt = gt;
    }

    private long gt = 0;

    public String getLogin_bitrate() {
        return login_bitrate;
    }

    public void setLogin_bitrate(String login_bitrate) {
        this.login_bitrate = login_bitrate;
    }

    public String getDlna_bitrate() {
        return dlna_bitrate;
    }

    public void setDlna_bitrate(String dlna_bitrate) {
        this.dlna_bitrate = dlna_bitrate;
    }
    
}
