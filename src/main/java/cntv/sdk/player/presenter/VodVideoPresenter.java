package cntv.sdk.player.presenter;

import cntv.sdk.player.Info.StatusVideoInfo;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cntv.sdk.player.Info.VideoErrorInfoHelper;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.bean.BitrateBean;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.ListenTvBean;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.bean.VodDefinitionBean;
import cntv.sdk.player.bean.VodM3u8;
import cntv.sdk.player.bean.VodVdnInfo;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.config.PlayerConfig;
import cntv.sdk.player.config.VodConfig;
import cntv.sdk.player.http.URLAnswer;
import cntv.sdk.player.model.CopyrightMange;
import cntv.sdk.player.model.interfaces.IVodModel;
import cntv.sdk.player.param.Param;
import cntv.sdk.player.param.VodParam;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.SortVodM3u8Order;
import cntv.sdk.player.tool.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the listener for all three model requests: each request passes this, and its reply
 * arrives in the matching callback method below.
 */
public class VodVideoPresenter extends StampVideoPresenter<VodVideoInfo>
        implements IVodModel.GetVodVdnInfoListener, IVodModel.GetVodM3u8ListListener, IVodModel.GetDefaultDefinitions {
    public VodVideoPresenter(ICBoxVideoPresenter.CallBack callBack) {
        super(callBack);
    }

    /**
     * Ignores the reply when invalidStamp() is true or the current info is not a VodVideoInfo. The
     * success flag is not checked, so a failed fetch stores a null table and still goes on to the
     * VDN request.
     */
    @Override
    public void onDefaultDefinitions(boolean success, URLAnswer urlAnswer, VodDefinitionBean data) {
        if (invalidStamp()) {
            return;
        }
        if (!(getCurrentVideoInfo() instanceof VodVideoInfo)) {
            return;
        }
        VodVideoInfo vodVideoInfo = (VodVideoInfo) getCurrentVideoInfo();
        vodVideoInfo.addStatus(StatusVideoInfo.VOD_DEFSTREAM_COMPLETE);
        //记录码率 日志 数据
        CallBack().onAnalyzeTargetVideoSync();
        VodDefinitionBean.DataBean dataBeans = null;
        if (data != null) {
            dataBeans = data.getData();
        }

        VodConfig.getInstance().setVodDefinitionBean(dataBeans);
        VodConfig.getInstance().setVodDefDefinition(vodVideoInfo);
        vodVideoInfo.addStatus(StatusVideoInfo.VOD_VDNING);
        CallBack().onAnalyzeTargetVideoSync();
        // Goes straight to the VDN request without rerunning analyzeTargetVideo, so the cached-VDN
        // shortcut there is not tried on this path.
        VodModel().getVodVdnInfo(vodVideoInfo, vodVideoInfo.getVodId(), vodVideoInfo.getFlowFreeIp(), vodVideoInfo.getVTokenPos(), vodVideoInfo.getVToken(), vodVideoInfo.isDrm(), this);
    }

    /**
     * Entry point of the chain; it starts the first request that is still needed or completes from
     * stored results.
     */
    @Override
    public void analyzeTargetVideo() {
        if (!(getCurrentVideoInfo() instanceof VodVideoInfo)) {
            return;
        }
        VodVideoInfo vodVideoInfo = (VodVideoInfo) getCurrentVideoInfo();
        // The tracker URL is set before super.analyzeTargetVideo() runs.
        vodVideoInfo.setvUrlTracker001(build920001VdnUrl(false, CNPlayer.INSTANCE.getUrlData().getVodVdnUrl(), vodVideoInfo.getVodId()));
        super.analyzeTargetVideo();
        // A video without its own definitions needs the global table; if VodConfig holds none, the
        // table is fetched and the chain resumes in onDefaultDefinitions.
        if (vodVideoInfo.getDefinitions() == null || vodVideoInfo.getDefinitions().size() == 0) {
            if (VodConfig.getInstance().getVodDefinitionBean() == null) {
                vodVideoInfo.addStatus(StatusVideoInfo.VOD_DEFSTREAMING);
                //记录码率 日志 数据
                CallBack().onAnalyzeTargetVideoSync();
                VodModel().getDefaultDefinitions(this);
                return;
            }

            // A table already held in VodConfig is applied directly, with no request.
            VodConfig.getInstance().setVodDefDefinition(vodVideoInfo);
        }

        // 已有 vdn 信息时直接复用
        if (vodVideoInfo.isStatus(StatusVideoInfo.VOD_VDN_SUCCEED) && vodVideoInfo.getVodVdnInfo() != null && !TextUtils.isEmpty(vodVideoInfo.getVodHlsUrl())) {
            // Reuse needs three things: the VDN_SUCCEED flag, a stored VodVdnInfo and a non-empty
            // HLS URL. If any one is missing, the else branch sends a fresh VDN request.
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_VDN_CACHE_SUCCEED);
            CallBack().onAnalyzeTargetVideoSync();

            // The audio list and the default definition are rebuilt from the stored VDN info, as
            // they are for a fresh VDN reply.
            setAudioPlayModle(vodVideoInfo);

            setDefaultDefinition(vodVideoInfo);

            //处理版权问题，跟着vdn走
            if (!vodVideoInfo.isHasVideoCopyright()) {
                //没有版权
                vodVideoInfo.addStatus(StatusVideoInfo.VOD_NO_COPYRIGHT);
                // The play mode is cleared before the error callback, so no stream stays selected.
                vodVideoInfo.setPlayMode(null);
                CallBack().onAnalyzeTargetVideoError();
                return;
            } else {
                //有版权
                if (vodVideoInfo.isStatus(StatusVideoInfo.VOD_M3U8_SUCCEED) && vodVideoInfo.getPlayModeList() != null) {
                    // With both the VDN and m3u8 results stored, the chain completes without any
                    // request, reporting the cache hit and the completion as separate syncs.
                    vodVideoInfo.addStatus(StatusVideoInfo.VOD_M3U8_CACHE_SUCCEED);
                    CallBack().onAnalyzeTargetVideoSync();
                    vodVideoInfo.addStatus(StatusVideoInfo.VOD_COMPLETE);
                    CallBack().onAnalyzeTargetVideoSync();
                    CallBack().onAnalyzeTargetVideoSuccess();
                    return;
                } else {
                    vodVideoInfo.addStatus(StatusVideoInfo.VOD_M3U8ING);
                    CallBack().onAnalyzeTargetVideoSync();
                    // This reuse path uses the stored client sid and does not branch on music or
                    // preview first; the playlist reply checks the preview flag itself.
                    VodModel().getVodM3u8List(vodVideoInfo.getVodHlsUrl(), vodVideoInfo.getClientSid(), true, this);
                    return;
                }
            }

        } else {
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_VDNING);
            CallBack().onAnalyzeTargetVideoSync();
            VodModel().getVodVdnInfo(vodVideoInfo, vodVideoInfo.getVodId(), vodVideoInfo.getFlowFreeIp(), vodVideoInfo.getVTokenPos(), vodVideoInfo.getVToken(), vodVideoInfo.isDrm(), this);
        }
    }

    /**
     * Fills in a definition only when the video has none and its param is a VodParam. The video's
     * default-stream key is looked up in VodConfig's bitrate mapping, the mapped key is resolved
     * through the PlayerConfig, and a non-null result is set on the param. A null or empty result
     * at any step leaves the param unchanged.
     */
    private void setDefaultDefinition(VodVideoInfo vodVideoInfo) {
        Definition target = vodVideoInfo.getDefinition();
        String vodDefaultStream = vodVideoInfo.getVodDefaultStream();
        PlayerConfig config = vodVideoInfo.getPlayerConfig();
        if (!(vodVideoInfo.getParam() instanceof VodParam)) {
            return;
        }

        // Held as the Param supertype because only setDefinition is called on it.
        Param param = (VodParam) vodVideoInfo.getParam();
        if (target == null) {
            ArrayMap<String, String> bitrateMapping = VodConfig.getInstance().getBitrateMapping();

            if (bitrateMapping != null) {
                String mappingUrl = bitrateMapping.get(vodDefaultStream);
                if (!TextUtils.isEmpty(mappingUrl)) {
                    Definition definitionTmp = config.getDefinition(mappingUrl);
                    if (definitionTmp != null) {
                        param.setDefinition(definitionTmp);
                    }

                }
            }
        }
    }

    /**
     * Ignores stale or non-VOD replies in the same way as onDefaultDefinitions. The VDN call URL
     * is recorded before success is examined, so failed replies keep it too.
     */
    @Override
    public void onGetVodVdnInfoFinish(boolean success, URLAnswer urlAnswer, VodVdnInfo vodVdnInfo) {
        if (invalidStamp()) {
            return;
        }

        if (!(getCurrentVideoInfo() instanceof VodVideoInfo)) {
            return;
        }
        VodVideoInfo vodVideoInfo = (VodVideoInfo) getCurrentVideoInfo();
        vodVideoInfo.setVodVdnCallUrl(urlAnswer.getUrl().toString());

        // A reply counts only when success is true and the info is non-null. The info is stored
        // before setAudioPlayModle, which reads it back from the video info.
        if (success && vodVdnInfo != null) {
            vodVideoInfo.setVodVdnInfo(vodVdnInfo);
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_VDN_SUCCEED);
            CallBack().onAnalyzeTargetVideoSync();

            setAudioPlayModle(vodVideoInfo);

            if (vodVideoInfo.isHasVideoCopyright()) {
                //vdn 播放权限，如果是音频，判断是否有音频权限
                if (!vodVideoInfo.isMusic()) {
                    //如果是视频就拿视频
                    setDefaultDefinition(vodVideoInfo);
                    vodVideoInfo.addStatus(StatusVideoInfo.VOD_M3U8ING);
                    CallBack().onAnalyzeTargetVideoSync();
                    //请求 m3u8列表前设置好码率 如果预览 走预览
                    if (vodVideoInfo.isPreViewVideo()) {
                        // A preview branches off only when the manifest carries a non-empty
                        // preview URL. Otherwise it fetches the normal playlist, whose reply
                        // checks the preview flag again.
                        if (vodVdnInfo.getManifest() != null && !TextUtils.isEmpty(vodVdnInfo.getManifest().getHls_preview_url())) {
                            previewModeList(vodVdnInfo);
                            return;
                        }
                    }
                    // Here the client sid comes from the fresh reply rather than from the video
                    // info.
                    VodModel().getVodM3u8List(vodVideoInfo.getVodHlsUrl(), vodVdnInfo.getClient_sid(), true, this);
                    return;
                } else {
                    //如果是音频就还需要判断
                    musicAudioCopyRight(vodVideoInfo);
                    return;
                }
            } else {
                //暂无版权 版权校验
                if (vodVideoInfo.isMusic()) {
                    musicAudioCopyRight(vodVideoInfo);
                    return;
                }
                //走到这里一定是视频
                //vdn 没有视频播放权限
                vodVideoInfo.addStatus(StatusVideoInfo.VOD_NO_COPYRIGHT);
                // Falls through to the error callback at the end of the method, which it shares
                // with the failure branch.
                vodVideoInfo.setPlayMode(null);
            }
        } else {
            //没有vdn源 返回了 错误
            vodVideoInfo.setVodVdnErrorInfo(vodVdnInfo == null ? VideoErrorInfoHelper.getVDNErrorCodeF(1010, urlAnswer) : VideoErrorInfoHelper.getVodVDNErrorCodeS(vodVdnInfo.isAckStatusError() || vodVdnInfo.isAckError() ? 1017 : 1010, vodVdnInfo));
            // The info is stored even on failure, and it may be null.
            vodVideoInfo.setVodVdnInfo(vodVdnInfo);
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_VDN_FAILURE);
        }
        CallBack().onAnalyzeTargetVideoError();
    }

    private void musicAudioCopyRight(VodVideoInfo vodVideoInfo) {
        //如果是音频就还需要判断
        if (vodVideoInfo.isHasAudioCopyright()) {
            setDefaultDefinition(vodVideoInfo);
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_M3U8ING);
            //记录码率 日志数据统计
            CallBack().onAnalyzeTargetVideoSync();
            VodModel().getVodM3u8List(vodVideoInfo.getVodHlsUrl(), vodVideoInfo.getVodHlsUrl(), true, this);
            return;
        } else {
            //音频版权不对，
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_NO_COPYRIGHT);
            vodVideoInfo.setPlayMode(null);
            CallBack().onAnalyzeTargetVideoError();
            return;
        }
    }

    /**
     * Rebuilds the audio play list from the VDN manifest. The video must already hold a
     * VodVdnInfo, and both callers make sure it does. When there is no manifest, the existing
     * audio list is left as it is.
     */
    private void setAudioPlayModle(VodVideoInfo vodVideoInfo) {
        VodVdnInfo vodVdnInfo = vodVideoInfo.getVodVdnInfo();
        ListenTvBean manifest = vodVdnInfo.getManifest();
        if (manifest == null) {
            return;
        }

        // Cleared before the check, so a manifest without an audio URL leaves no earlier audio
        // entry behind.
        vodVideoInfo.getAudioList().clear();
        ArrayMap<Definition, BitrateBean> definitions = vodVideoInfo.getDefinitions();
        // Audio needs both an HLS audio URL and an AUDIO entry in the definitions; that entry's
        // BitrateBean also supplies the title.
        if (!TextUtils.isEmpty(manifest.getHls_audio_url()) && definitions != null && definitions.containsKey(Definition.AUDIO)) {
            //音频的地址直接添加
            Definition audio = Definition.AUDIO;
            BitrateBean bitrateBean = definitions.get(audio);
            List<PlayMode> audioList = new ArrayList<>();
            PlayMode playMode = new PlayMode(1, audio);
            playMode.setUseP2P(vodVideoInfo.isTencentP2P());
            playMode.setPlayUrl(manifest.getHls_audio_url());
            playMode.setBandWidth(64);
            playMode.setTitle(bitrateBean.getName());
            audioList.add(playMode);
            vodVideoInfo.setAudioList(audioList);
        } else {
            //错误理由输出
            if (vodVdnInfo.isAudio()) {
                vodVdnInfo.setAudio(false);
                vodVdnInfo.setAudioTips(CopyrightMange.getInstance().getAudioTips(vodVideoInfo.getVodId(), false));
            }
        }
    }

    /**
     * Passes JSON parse failures of the VDN reply to the callback unchanged; no status is set
     * here.
     */
    @Override
    public void onVodVdnJsonError(String url, Exception e, String json) {
        //主的json 解析错误
        CallBack().onVdnJsonError(url, e, json);
    }

    /**
     * Matches master-playlist variants to the configured definitions and keeps one variant per
     * definition, the one with the highest bandwidth. Each line containing BANDWIDTH is read as a
     * stream-info line, and the line after it as that variant's URL. The result follows HashMap
     * order, so the caller sorts it.
     */
    private List<VodM3u8> parseM3u8(String content, ArrayMap<Definition, BitrateBean> definitions) {
        Map<Definition, VodM3u8> vodM3u8Map = new HashMap<>();
        BufferedReader reader = null;
        InputStreamReader read = null;
        ByteArrayInputStream input = null;
        List<VodM3u8> list = null;
        try {
            input = new ByteArrayInputStream(content.getBytes());
            read = new InputStreamReader(input);
            reader = new BufferedReader(read);
            String line;
            int bandwidth;
            String url;
            Definition target;
            BitrateBean configM3u8 = null;
            VodM3u8 vodM3u8;
            int start;
            int end;
            while ((line = reader.readLine()) != null) {
                if (line.contains("BANDWIDTH")) {
                    // Attributes begin after the first colon. Only an attribute starting with
                    // BANDWIDTH= is taken, so AVERAGE-BANDWIDTH is never mistaken for it.
                    String[] bindStr = line.substring(line.indexOf(':') + 1).split(",");
                    // Takes the value of the BANDWIDTH attribute wherever it sits and divides it
                    // by 1024, so "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=2048000" gives 2000.
                    // A line without one throws, which is caught below and stops parsing,
                    // keeping only the entries collected so far.
                    String bandwidthAttr = null;
                    for (String attr : bindStr) {
                        if (attr.trim().startsWith("BANDWIDTH=")) {
                            bandwidthAttr = attr;
                            break;
                        }
                    }
                    bandwidth = StringUtils.toInt(bandwidthAttr.trim().split("=")[1].trim()) / 1024;
                    // The URI is taken from the very next line; at the end of input it is null.
                    url = reader.readLine();
                    //根据码率过滤比特率是否符合要求
                    target = null;

                    // The first matching definition in map iteration order wins. Ranges are open
                    // below and closed above: with start 1000 and end 2000, a bandwidth of 2000
                    // matches and 1000 does not. AUDIO, null beans and beans with an end below 1
                    // are skipped. A null definitions map throws here, and parsing ends with what
                    // was collected so far.
                    for (Map.Entry<Definition, BitrateBean> next : definitions.entrySet()) {
                        configM3u8 = next.getValue();
                        if (next.getKey() == Definition.AUDIO || configM3u8 == null || configM3u8.getBitrateEnd() < 1) {
                            continue;
                        }
                        start = configM3u8.getBitrateStart();
                        end = configM3u8.getBitrateEnd();
                        if (start < bandwidth && bandwidth <= end) {
                            target = next.getKey();
                            break;
                        }
                    }

                    //同一清晰度得到多个码率时，取最大码率
                    if (target != null) {
                        // For a definition already seen, the new variant replaces the old one only
                        // with a strictly higher bandwidth. For example, variants of 1800 and 1950
                        // in the same range keep 1950, and of two equal values the first seen
                        // stays.
                        if (vodM3u8Map.containsKey(target)) {
                            vodM3u8 = vodM3u8Map.get(target);
                            if (vodM3u8 == null || vodM3u8.getBandWith() < bandwidth) {
                                vodM3u8 = new VodM3u8();
                                vodM3u8.setBandWith(bandwidth);
                                vodM3u8.setBitrateUrl(url);
                                vodM3u8.setName(configM3u8.getName());
                                vodM3u8.setDefinition(target);
                                vodM3u8Map.put(target, vodM3u8);
                            }
                        } else {
                            vodM3u8 = new VodM3u8();
                            vodM3u8.setBandWith(bandwidth);
                            vodM3u8.setBitrateUrl(url);
                            vodM3u8.setName(configM3u8.getName());
                            vodM3u8.setDefinition(target);
                            vodM3u8Map.put(target, vodM3u8);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Errors are logged, not rethrown, and the partial map is still returned below.
            LogUtils.e("Error", e.toString());
        } finally {
            try {
                if (reader != null) {
                    // Closing the BufferedReader also closes the wrapped reader and stream, so the
                    // later closes only repeat it.
                    reader.close();
                }
                if (read != null) {
                    read.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                LogUtils.e("Error", e.toString());
            }

        }

        list = new ArrayList<>(vodM3u8Map.values());
        return list;
    }

    /**
     * Builds the preview play list: a single auto entry of Definition.AD pointing at the
     * manifest's preview URL, which replaces any normal modes. The cast here is unchecked, so
     * every caller must have confirmed first that the current info is a VodVideoInfo.
     */
    private void previewModeList(VodVdnInfo vodVdnInfo) {
        LogUtils.i("wanos", "走试看逻辑");
        VodVideoInfo vodVideoInfo = (VodVideoInfo) getCurrentVideoInfo();
        List<PlayMode> playModeList = new ArrayList<PlayMode>();
        // The entry is added whenever a manifest exists, even if its preview URL is empty. Only a
        // null info or a null manifest gives the empty list and the 1010 failure below.
        if (vodVdnInfo != null && vodVdnInfo.getManifest() != null) {
            String hlsPreViewUrl = vodVdnInfo.getManifest().getHls_preview_url();
            PlayMode mode= new PlayMode(3, Definition.AD);
            mode.setTitle("自动");
            mode.setPlayUrl(hlsPreViewUrl);
            playModeList.add(mode);
        }
        vodVideoInfo.setPlayModeList(playModeList);
        if (playModeList.size()>0) {
            Definition differrDefinition = vodVideoInfo.getDefinition();
            PlayMode kmePlayModel = null;
            for (int i=0;i<playModeList.size();i++) {
                PlayMode mode = playModeList.get(i);
                // Matching compares definition order, not identity. With only the AD entry, it
                // matches when the current definition has AD's order.
                if (differrDefinition != null && mode.getDefinition().getOrder() == differrDefinition.getOrder()) {
                    kmePlayModel = mode;
                    break;
                }
            }
            if (kmePlayModel != null) {
                // On a match only the param's definition is set; otherwise the default play mode
                // is chosen.
                vodVideoInfo.getParam().setDefinition(kmePlayModel.getDefinition());
            } else {
                //处理播放的地址
                vodVideoInfo.setPlayMode(vodVideoInfo.defPlayMode());
            }

            LogUtils.i("wanos", "试看播放 url:" + vodVideoInfo.getPlayMode());
            // Preview completion skips M3U8_SUCCEED and goes straight to COMPLETE.
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_COMPLETE);

            //记录视频初始化初始化数据
            CallBack().onAnalyzeTargetVideoSync();

            CallBack().onAnalyzeTargetVideoSuccess();
        } else {
            //没有试看地址
            vodVideoInfo.setVodVdnErrorInfo(VideoErrorInfoHelper.getVodVDNErrorCodeS(1010, vodVdnInfo));
            vodVideoInfo.setVodVdnInfo(vodVdnInfo);
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_VDN_FAILURE);
            CallBack().onAnalyzeTargetVideoError();
            return;
        }

    }

    /**
     * Handles the playlist reply, ignoring stale or non-VOD replies. It parses the variants, turns
     * them into PlayModes with absolute URLs and chooses a definition, then completes. For a
     * preview it hands over to previewModeList instead.
     */
    @Override
    public void onGetVodM3u8ListFinish(boolean success, URLAnswer urlAnswer, String content) {
        if (invalidStamp()) {
            return;
        }
        if (!(getCurrentVideoInfo() instanceof VodVideoInfo)) {
            return;
        }
        VodVideoInfo vodVideoInfo = (VodVideoInfo) getCurrentVideoInfo();
        // The CDN sip/cip is recorded from every reply, failures included.
        vodVideoInfo.setCdnSipCip(urlAnswer.getSipCip());
        //返回为空
        if (TextUtils.isEmpty(content)) {
            // Empty content fails with 1011 before any parsing, even when success is true.
            vodVideoInfo.setVodM3u8ErrorInfo(VideoErrorInfoHelper.getVodM3u8ErrorCode(1011, urlAnswer));
            vodVideoInfo.setPlayModeList(null);
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_M3U8_FAILURE);
            CallBack().onAnalyzeTargetVideoError();
            return;
        }

        List<VodM3u8> m3u8List = parseM3u8(content, vodVideoInfo.getDefinitions());
        // Sorted and then reversed, because parseM3u8 returns HashMap order.
        Collections.sort(m3u8List, new SortVodM3u8Order());
        Collections.reverse(m3u8List);

        //回放
        if (success && m3u8List.size() > 0) {
            List<PlayMode> modes = new ArrayList<>();
            PlayMode playModel;
            String cdn = vodVideoInfo.getHlsUrlCdn();//调度地址
            // Relative variant URLs need the dispatch CDN prefix, so an empty CDN counts as
            // failure even when variants were found.
            if (TextUtils.isEmpty(cdn)) {
                vodVideoInfo.setVodM3u8ErrorInfo(VideoErrorInfoHelper.getVodM3u8ErrorCode(1011, urlAnswer));
                vodVideoInfo.setPlayModeList(null);
                vodVideoInfo.addStatus(StatusVideoInfo.VOD_M3U8_FAILURE);
                CallBack().onAnalyzeTargetVideoError();
                return;
            }
            //组装码率信息
            Definition differrDefinition;
            boolean hasCurrentDefinition = false;
            PlayMode lastMode = null;
            for (int i = 0; i < m3u8List.size(); i++) {
                VodM3u8 vodM3u8 = m3u8List.get(i);
                playModel = new PlayMode(3, vodM3u8.getDefinition());
                playModel.setUseP2P(vodVideoInfo.isTencentP2P());
                // The current definition is read on every pass. hasCurrentDefinition marks an
                // exact match, and lastMode is a mode whose order is one above the current one.
                // For example, with current order 2, a variant of order 3 becomes lastMode; if
                // several qualify, the last in list order wins.
                differrDefinition = vodVideoInfo.getDefinition();
                if (differrDefinition != null) {
                    if (vodM3u8.getDefinition() == differrDefinition) {
                        hasCurrentDefinition = true;
                    }
                    long bitrateBwLimit = differrDefinition.getOrder() + 1;
                    if (vodM3u8.getDefinition().getOrder() == bitrateBwLimit) {
                        lastMode = playModel;
                    }
                }
                String urlMp34 = vodVideoInfo.urlAddContentId(vodM3u8.getBitrateUrl());
                // URLs starting with http are kept as they are; any other URL gets the CDN prefix,
                // so cdn C plus path p gives Cp.
                if (!urlMp34.startsWith("http")) {
                    urlMp34 = cdn + urlMp34;
                }
                playModel.setPlayUrl(urlMp34);
                playModel.setBandWidth(vodM3u8.getBandWith());
                playModel.setTitle(vodM3u8.getName());
                modes.add(playModel);
            }
            if (!vodVideoInfo.isMusic()) {
                //遍历m3u8，是否匹配当前清晰度    如果匹配，播放匹配清晰度，没匹配，拿上一级的清晰度
                if (!hasCurrentDefinition && lastMode != null) {
                    // Without an exact match, the next-order definition is put on the param. With
                    // an exact match, with no such fallback, or with no current definition, the
                    // default play mode is taken. Music keeps its play mode as it is.
                    vodVideoInfo.getParam().setDefinition(lastMode.getDefinition());
                } else {
                    vodVideoInfo.setPlayMode(vodVideoInfo.defPlayMode());
                }
            }

            // A preview drops the modes just built and uses the preview list, which reports
            // completion itself.
            if(vodVideoInfo.isPreViewVideo()){
                //走试看逻辑
                previewModeList(vodVideoInfo.getVodVdnInfo());
                return;
            }else {
                vodVideoInfo.setPlayModeList(modes);
            }

            // Success is reported in the same way as the cached path: the M3U8 status, then
            // COMPLETE, each followed by a sync.
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_M3U8_SUCCEED);

            //记录视频初始化初始化数据
            CallBack().onAnalyzeTargetVideoSync();
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_COMPLETE);
            CallBack().onAnalyzeTargetVideoSync();
            CallBack().onAnalyzeTargetVideoSuccess();

            return;

        } else {
            //视频请求不到 M3U8
            vodVideoInfo.setVodM3u8ErrorInfo(VideoErrorInfoHelper.getVodM3u8ErrorCode(1011, urlAnswer));
            // Reached when success is false or when no variant fell inside a configured range.
            vodVideoInfo.setPlayModeList(null);
            vodVideoInfo.addStatus(StatusVideoInfo.VOD_M3U8_FAILURE);
            CallBack().onAnalyzeTargetVideoError();
            return;
        }
    }
}
