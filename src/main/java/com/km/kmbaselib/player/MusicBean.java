/*
 * Holds one track's metadata as strings, two ints and four flags, and passes between components as
 * a Parcelable. Every String field starts as an empty string, the ints at 0 and the flags at
 * false. The four-argument constructor fills only id, name, description and image. writeToParcel
 * and the Parcel constructor share one fixed field order, and CREATOR links that constructor to
 * the framework. Accessors are plain reads and writes, and some fields can be read through both an
 * is- and a get- method.
 */
package com.km.kmbaselib.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一首音乐（播放列表、播放历史、下载的条目）。
 * buy 为 "1" 已购买、"2" 未购买；audition 为试听说明。
 */
public class MusicBean implements Parcelable {

    /**
     * With these defaults, a bean from either public constructor has no null String except one
     * passed in; setters and values read back from a Parcel can still leave a field null.
     */
    private String musicId = "";
    private String musicName = "";
    private String origialVideoId = "";
    private String pageid = "";
    private String imageUrl = "";
    private String shareurl = "";
    private String musicDesc = "";
    private String duration = "";
    private String playerURL128 = "";
    private String playerURL320 = "";
    private String previewUrl = "";
    private String previewGuid = "";
    private String vip_flag = "";
    private String retentionB = "";
    private String composerName = "";
    private String vmsId = "";
    private String productId = "";
    private String album_image = "";
    private String buy = "";
    private String audition = "";
    private String price = "";
    private String previewDuration = "";
    private String audioNumber = "";
    /**
     * Both ints stay 0 until set or read from a Parcel.
     */
    private int sourceType;
    private int musicType;
    /**
     * Flags default to false and travel through a Parcel as one byte each, 1 for true and 0 for
     * false.
     */
    private boolean wanos;
    private boolean chenLi;
    private boolean hasCopyrightProtection;
    private boolean expired;

    public MusicBean() {
    }

    /**
     * Only these four fields are set; the rest keep their defaults, so buy here matches neither
     * "1" nor "2".
     */
    public MusicBean(String musicId, String musicName, String musicDesc, String imageUrl) {
        this.musicId = musicId;
        this.musicName = musicName;
        this.musicDesc = musicDesc;
        this.imageUrl = imageUrl;
    }

    /**
     * Reads 23 strings, then 2 ints, then 4 bytes, in exactly the order writeToParcel writes them.
     * Parcel values carry no names, so a field added, removed or moved on one side shifts every
     * later value: skipping the origialVideoId read would put origialVideoId's value into pageid.
     */
    protected MusicBean(Parcel in) {
        musicId = in.readString();
        musicName = in.readString();
        origialVideoId = in.readString();
        pageid = in.readString();
        imageUrl = in.readString();
        shareurl = in.readString();
        musicDesc = in.readString();
        duration = in.readString();
        playerURL128 = in.readString();
        playerURL320 = in.readString();
        previewUrl = in.readString();
        previewGuid = in.readString();
        vip_flag = in.readString();
        retentionB = in.readString();
        composerName = in.readString();
        vmsId = in.readString();
        productId = in.readString();
        album_image = in.readString();
        buy = in.readString();
        audition = in.readString();
        price = in.readString();
        previewDuration = in.readString();
        audioNumber = in.readString();
        sourceType = in.readInt();
        musicType = in.readInt();
        // Any nonzero byte reads as true, matching the 1 written for true.
        wanos = in.readByte() != 0;
        chenLi = in.readByte() != 0;
        hasCopyrightProtection = in.readByte() != 0;
        expired = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(musicId);
        dest.writeString(musicName);
        dest.writeString(origialVideoId);
        dest.writeString(pageid);
        dest.writeString(imageUrl);
        dest.writeString(shareurl);
        dest.writeString(musicDesc);
        dest.writeString(duration);
        dest.writeString(playerURL128);
        dest.writeString(playerURL320);
        dest.writeString(previewUrl);
        dest.writeString(previewGuid);
        dest.writeString(vip_flag);
        dest.writeString(retentionB);
        dest.writeString(composerName);
        dest.writeString(vmsId);
        dest.writeString(productId);
        dest.writeString(album_image);
        dest.writeString(buy);
        dest.writeString(audition);
        dest.writeString(price);
        dest.writeString(previewDuration);
        dest.writeString(audioNumber);
        dest.writeInt(sourceType);
        dest.writeInt(musicType);
        dest.writeByte((byte) (wanos ? 1 : 0));
        dest.writeByte((byte) (chenLi ? 1 : 0));
        dest.writeByte((byte) (hasCopyrightProtection ? 1 : 0));
        dest.writeByte((byte) (expired ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The framework looks this field up by the name CREATOR when unparcelling; createFromParcel
     * hands off to the protected Parcel constructor, and newArray returns an array of the given
     * size filled with nulls.
     */
    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel in) {
            return new MusicBean(in);
        }

        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };

    /**
     * From here on getters return the field and setters store the argument unchanged, with no null
     * check or trimming.
     */
    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getOrigialVideoId() {
        return origialVideoId;
    }

    public void setOrigialVideoId(String origialVideoId) {
        this.origialVideoId = origialVideoId;
    }

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getMusicDesc() {
        return musicDesc;
    }

    public void setMusicDesc(String musicDesc) {
        this.musicDesc = musicDesc;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPlayerURL128() {
        return playerURL128;
    }

    public void setPlayerURL128(String playerURL128) {
        this.playerURL128 = playerURL128;
    }

    public String getPlayerURL320() {
        return playerURL320;
    }

    public void setPlayerURL320(String playerURL320) {
        this.playerURL320 = playerURL320;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getPreviewGuid() {
        return previewGuid;
    }

    public void setPreviewGuid(String previewGuid) {
        this.previewGuid = previewGuid;
    }

    public String getVip_flag() {
        return vip_flag;
    }

    public void setVip_flag(String vip_flag) {
        this.vip_flag = vip_flag;
    }

    public String getRetentionB() {
        return retentionB;
    }

    public void setRetentionB(String retentionB) {
        this.retentionB = retentionB;
    }

    public String getComposerName() {
        return composerName;
    }

    public void setComposerName(String composerName) {
        this.composerName = composerName;
    }

    public String getVmsId() {
        return vmsId;
    }

    public void setVmsId(String vmsId) {
        this.vmsId = vmsId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAlbum_image() {
        return album_image;
    }

    public void setAlbum_image(String album_image) {
        this.album_image = album_image;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getMusicType() {
        return musicType;
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    /**
     * Returns the String in buy, the same value as getBuy, not a boolean.
     */
    public String isBuy() {
        return buy;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPreviewDuration() {
        return previewDuration;
    }

    public void setPreviewDuration(String previewDuration) {
        this.previewDuration = previewDuration;
    }

    public String getAudioNumber() {
        return audioNumber;
    }

    public void setAudioNumber(String audioNumber) {
        this.audioNumber = audioNumber;
    }

    public String getBuy() {
        return buy;
    }

    /**
     * Any String is kept as is; nothing here checks it against "1" or "2".
     */
    public void setBuy(String buy) {
        this.buy = buy;
    }

    /**
     * Reads the same field as getAudition and returns the text, not a flag.
     */
    public String isAudition() {
        return audition;
    }

    public String getAudition() {
        return audition;
    }

    public void setAudition(String audition) {
        this.audition = audition;
    }

    /**
     * isWanos and getWanos read the same field, and the same pairing holds for chenLi,
     * hasCopyrightProtection and expired, so either name returns one value.
     */
    public boolean isWanos() {
        return wanos;
    }

    public boolean getWanos() {
        return wanos;
    }

    public void setWanos(boolean wanos) {
        this.wanos = wanos;
    }

    public boolean isChenLi() {
        return chenLi;
    }

    public boolean getChenLi() {
        return chenLi;
    }

    public void setChenLi(boolean chenLi) {
        this.chenLi = chenLi;
    }

    public boolean isHasCopyrightProtection() {
        return hasCopyrightProtection;
    }

    public boolean getHasCopyrightProtection() {
        return hasCopyrightProtection;
    }

    public void setHasCopyrightProtection(boolean hasCopyrightProtection) {
        this.hasCopyrightProtection = hasCopyrightProtection;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean getExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

}
