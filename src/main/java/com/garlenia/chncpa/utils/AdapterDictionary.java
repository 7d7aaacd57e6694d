/*
 * Holds the shared string keys under which the XML parsers in this package store parsed values in
 * their JSON objects, so that code reading those objects can look values up by the same names.
 * Several keys are spelled exactly like the XML element names they come from.
 */
package com.garlenia.chncpa.utils;

public class AdapterDictionary {
    /**
     * 主播名称
     */
    public static final String NAME = "name";
    /**
     * 直播标题
     */
    public static final String TITLE = "title";
    /**
     * 主播描述
     */
    public static final String BRIEF = "brief";
    /**
     * 视频播放地址，及直播间地址
     */
    public static final String VIDEO_ALBUM_URL = "videoalbumurl";
    /**
     * 图片url
     */
    public static final String IMAGE_URL = "image_url";
    /**
     * 嘉宾
     */
    public static final String GUESTS = "guests";
    /**
     * 播放时长
     */
    public static final String TIME = "time";
    /**
     * 音频id
     */
    public static final String PID = "pid";
    /**
     * 音频链接
     */
    public static final String DETAIL_URL = "DetailURL";
    /**
     * 视频列表id
     */
    public static final String ID = "id";
    /**
     * The keys from here to SINGINGGROUPSCH match XML tag names; ClassiclDetailParser uses each
     * one both to recognise the element and as the key for its text, e.g. text of a Composer
     * element is stored under Composer.
     */
    public static final String PUBLICATIONTIME = "PublicationTime";
    public static final String CHANGPAI = "ChangPai";
    public static final String COMPOSER = "Composer";
    public static final String CONDUCTOR = "Conductor";
    public static final String SINGERCH = "SingerCh";
    public static final String SINGINGGROUPSCH = "SingingGroupsCh";
    /**
     * 视频列表分享连接
     */
    public static final String SHAREURL = "ShareURL";
}
