/*
 * Shared mutable state for the whole app, kept in one Kotlin object whose fields are read and
 * overwritten directly. The server roots are copied from BASE_URL_DEFULT once, when the object is
 * first initialized. The long lists of empty addresses, ids and skin values stay empty until other
 * code assigns them. Storage keys, bundle keys, template type codes and data-state numbers are
 * fixed vals. BASE_URL_DEFULT is the only @JvmField, so Java code reaches every other member
 * through generated accessors on INSTANCE.
 */
package com.km.kmbaselib.utils

import com.km.kmbaselib.business.bean.LiveSuchengDetailBean

/**
 * 全局常量与配置：存储键、模板类型、路由参数键、服务器地址（启动时由远程配置 APPConfigManager 更新）、皮肤值。
 * 所有服务器地址都由 BASE_URL_DEFULT 一处派生；它可用系统属性 chncpa.base.url 指向别处。
 * 应用 id 与密钥没有已知的值，留空。
 */
object ConstantUtils {

    // ---------------- 服务器地址 ----------------
    /** 唯一的服务器根地址，其余地址都由它派生 */
    @JvmField
    var BASE_URL_DEFULT: String = System.getProperty("chncpa.base.url") ?: "https://api.concert-hall.example/"
    /**
     * These copies take BASE_URL_DEFULT's value when the object initializes; assigning
     * BASE_URL_DEFULT later leaves them unchanged, so each one must be set on its own.
     */
    var BASE_URL: String = BASE_URL_DEFULT
    var baseUrl: String = BASE_URL_DEFULT
    /**
     * trimEnd drops every trailing slash, so a root ending in "/" becomes the same text without
     * it, ready for paths that start with a slash.
     */
    var URL_BASE: String = BASE_URL_DEFULT.trimEnd('/')
    var base_AUTH_URL: String = BASE_URL_DEFULT
    var BASE_URL_GUOTAI: String = BASE_URL_DEFULT
    var BASE_URL_GUOTAI_SEARCH: String = BASE_URL_DEFULT
    var BASE_URL_GUOTAI_Img: String = BASE_URL_DEFULT
    var HUIYUAN_BASE_URL: String = BASE_URL_DEFULT
    var HUIYUAN_MUSIC_BASE_URL: String = BASE_URL_DEFULT
    /**
     * Plain concatenation assumes the root ends with a slash: root "R/" gives "R/h5/huiyuan/",
     * while a root without the slash runs the two parts together.
     */
    var HUIYUAN_H5_URl: String = BASE_URL_DEFULT + "h5/huiyuan/"
    var URL_CONFIG: String = BASE_URL_DEFULT + "config/url_config.json"
    var URL_TEST_CONFIG: String = BASE_URL_DEFULT + "config/url_test_config.json"
    var URL_XMI_MODEL: String = BASE_URL_DEFULT + "config/xmi_model.json"

    // 以下地址由远程配置（URL_CONFIG）下发
    var URL_LIVE_BANNER: String = ""
    /**
     * Empty until assigned, so code that reads one earlier gets an empty string, not null.
     */
    var UPDATE_INFO: String = ""
    var AD_URL: String = ""
    var CHNCPA_HOME: String = ""
    var CLASSICAL_URL: String = ""
    var CLASSICAL_SHENGYUE: String = ""
    var CLASSICAL_GEJU: String = ""
    var CLASSICAL_CHUANTONG: String = ""
    var CLASSICAL_JIAOXIANG: String = ""
    var CLASSICAL_SHINEI: String = ""
    var CLASSICAL_DUZOU: String = ""
    var CLASSICAL_OTHER: String = ""
    var NEWS_DETAIL_URL: String = ""
    var NEWS_DETAIL_URL_TEMPLATE: String = ""
    var NEWS_LIST_URL: String = ""
    var NEWS_VIDEO_BOTTOM_URL: String = ""
    var NEWS_VIDEO_BOTTOM_ALBUM_URL: String = ""
    var VIDEOINFO_URL: String = ""
    var VIDEO_ALBUM_LIST_URL: String = ""
    var VIDEO_ALBUM_DETAIL_URL: String = ""
    var DIGITAL_RECORD_DETAIL_URL: String = ""
    var WANOS_LIST_JSON_ADDRESS_URL: String = ""
    var EDITOR_URL: String = ""
    var LIVE_PAY_AGREEMENT_URL: String = ""
    var DISCLAIMERS_H5_URL: String = ""
    var SHARE_URL_APP_CARD: String = ""
    var H5_help_center: String = ""
    var H5_packageShareUrl: String = ""
    var H5_singleShareUrl: String = ""
    var H5_termsOfService: String = ""
    var H5_privacyPolicy: String = ""
    var H5_projectionGuides: String = ""
    var H5_VIP_INFO: String = ""
    var Play_VodVdnUrl: String = ""
    var Play_LiveVdnUrl: String = ""
    var Play_VodConfigUrl: String = ""
    var Play_LiveConfigUrl: String = ""
    var Play_ExoDrmLicense: String = ""
    var Play_OriginUrl: String = ""
    var Play_RefererUrl: String = ""
    var VDN_PLAYER_URL: String = ""
    var audio_VIDA_Info_url: String = ""
    var Audio_VIDA_Info_New_Url: String = ""
    var audio_VIDA_Info_Collection_Url: String = ""
    var SKIN_ZIP_URL: String = ""
    var OBTAIN_VIDEO_LIST_BY_ID: String = ""

    // ---------------- 应用 id、密钥（产品 id 之外没有已知的值） ----------------
    var HUIYUAN_APPID: String = ""
    /**
     * The product id and applicationName are the only ids here with a preset value; every other
     * app id, secret and token starts empty.
     */
    var HUIYUAN_PRODUCTID: String = "chncpa"
    var HUIYUAN_SERCET: String = ""
    var HUIYUAN_TOKEN: String = ""
    var HUIYUAN_QUANKU: String = ""
    var ANDROID_APP_ID: String = ""
    var WEIXIN_APPID: String = ""
    var QQ_APPID: String = ""
    var SINA_APPID: String = ""
    var lelink_APP_ID: String = ""
    var lelink_APP_SECRET: String = ""
    var applicationName: String = "chncpa"
    var API_VERSION: String = "1.0"
    var LOG_ENABLE: Boolean = false
    /**
     * Being plain vals rather than const, these event codes are read through getters from Java.
     */
    val event_code_920001 = "920001"
    val event_code_920003 = "920003"

    /** 当前播放列表的存储键 */
    var PALY_KEY: String = "PALY_KEY"

    // ---------------- 开关 ----------------
    var SWITCHSKIN: Int = 0
    /**
     * Both heartbeat intervals start at 20 and, as vars, can be replaced at run time.
     */
    var VodHeartbeatTime: Int = 20
    var LiveHeartbeatTimeSecond: Int = 20
    val MUSIC_ACTION_TYPE_PLAY = 1
    /**
     * IS_AUTO_PLAY is the only switch here that starts true; the others start false, and
     * isGrayImage_type starts empty.
     */
    var IS_AUTO_PLAY: Boolean = true
    var IS_MAIN_HUIYUAN: Boolean = false
    var isGrayImage: Boolean = false
    var isGrayImage_type: String = ""
    /**
     * MyLogger checks this flag on every call; while it is false, the default, none of its methods
     * print anything.
     */
    var isHttpLog: Boolean = false
    var isTestDebug: Boolean = false
    var is_test_pifu: Boolean = false
    var OLD_ID_SHOW: Boolean = false
    var VIDEO_TRY_ONE_MINUTE_IS_ON: Boolean = false
    var isVodDrmHlsPriority: Boolean = false
    var isAuthLoginOpen: Boolean = false
    var isTopBgOrColor: Boolean = false
    /**
     * Null until assigned, so anything reading it must handle the missing case.
     */
    var LIVE_SUCHENG_DETAIL_DATA: LiveSuchengDetailBean? = null

    // ---------------- 数据状态 ----------------
    val DATA_STATE_LOADING = 0
    /**
     * The four data states are distinct ints from 0 to 3, in the order loading, empty, network
     * error, success.
     */
    val DATA_STATE_ISEMPTY = 1
    val DATA_STATE_NET_ERROE = 2
    val DATA_STATE_SUCCESS = 3

    // ---------------- 存储键 ----------------
    val SP_USER_UUID = "SP_USER_UUID"
    /**
     * Each storage key's text equals its own name. SP_USERINFO and SP_USER_INFO are two separate
     * keys with different texts.
     */
    val SP_USER_PHONE = "SP_USER_PHONE"
    val SP_USERINFO = "SP_USERINFO"
    val SP_USER_NICKNAME = "SP_USER_NICKNAME"
    val SP_USER_HEADPHOTO = "SP_USER_HEADPHOTO"
    val SP_AuthDeviceId = "SP_AuthDeviceId"
    val SP_IS_AGREE_PRIVACY = "SP_IS_AGREE_PRIVACY"
    val SP_APP_CHANNL = "SP_APP_CHANNL"
    val SP_TOKEN = "SP_TOKEN"
    val SP_VERIFYCODE_KEY = "SP_VERIFYCODE_KEY"
    val SP_TIMESTAMP_KEY = "SP_TIMESTAMP_KEY"
    val SP_DeviceTOKEN = "SP_DeviceTOKEN"
    val SP_TEST_API_ENV = "SP_TEST_API_ENV"
    val SP_TEST_H5_LOGCAT = "SP_TEST_H5_LOGCAT"
    val SP_IS_CLOSE_PUSH = "SP_IS_CLOSE_PUSH"
    val SP_regCode_key = "SP_regCode_key"
    val SP_APPKEY = "SP_APPKEY"
    val SP_IS_Showed_PushDialog = "SP_IS_Showed_PushDialog"
    val SP_IS_WANOS_PHONE = "SP_IS_WANOS_PHONE"
    val SP_URL_CONFIG = "SP_URL_CONFIG"
    val SP_USER_INFO = "SP_USER_INFO"
    val SP_AD_SHOWTIME = "SP_AD_SHOWTIME"
    val SP_URL_AD = "SP_URL_AD"
    val SP_AUTH_PLATFORM = "SP_AUTH_PLATFORM"
    val SP_OPENID = "SP_OPENID"
    val SP_isShowedMainGuide = "SP_isShowedMainGuide"
    val SP_USER_AWENT_PHONE_NUMBER = "SP_USER_AWENT_PHONE_NUMBER"
    val KEY_INDEX_MODE = "KEY_INDEX_MODE"
    val SERRCH_HISTORY_KEY = "SERRCH_HISTORY_KEY"
    val SAVE_CHENLI_CACHE_KEY = "SAVE_CHENLI_CACHE_KEY"

    // ---------------- 页面参数键 ----------------
    val bundle_key_totemplatelist_withid = "pageid"
    /**
     * Unlike the other bundle keys, three hold short texts that differ from their names: "pageid",
     * "url" and "title".
     */
    val bundle_key_towebshow_withurl = "url"
    val bundle_key_towebshow_withtitle = "bundle_key_towebshow_withtitle"
    val bundle_key_tovideo_withguid = "bundle_key_tovideo_withguid"
    val bundle_key_columd_with = "bundle_key_columd_with"
    val bundle_key_tovideo_withAlbumId = "bundle_key_tovideo_withAlbumId"
    val bundle_key_tovideo_vip_flog = "bundle_key_tovideo_vip_flog"
    val bundle_key_tomusicplayer_withimageurl = "bundle_key_tomusicplayer_withimageurl"
    val bundle_key_tomusicplayer_withshareurl = "bundle_key_tomusicplayer_withshareurl"
    val bundle_key_tomusicplayer_withurl = "bundle_key_tomusicplayer_withurl"
    val bundle_key_towebshow_isShowWebTitle = "bundle_key_towebshow_isShowWebTitle"
    val bundle_key_SearchHasNewImgUrl = "bundle_key_SearchHasNewImgUrl"
    val bundle_key_searchManBuMusic = "bundle_key_searchManBuMusic"
    val bundle_key_totemplatelist_withtitle = "title"
    val bundle_key_CopyrightProtection = "bundle_key_CopyrightProtection"
    /**
     * Both activity routes sit under the /base group.
     */
    val ACTIVITY_URL_LOGIN = "/base/LoginSmsActivity"
    val ACTIVITY_URL_ABOUTUS = "/base/AboutUsActivity"

    // ---------------- 模板类型（与 TemplateBean.templateType 比较） ----------------
    val TEMPLATE_TYPE_BANNER = "201"
    /**
     * Template types are numeric strings compared as text, so "201" matches but "0201" does not.
     * The TEMPLATE_SUPPORT list holds all sixteen codes declared here, 201 to 214 plus 254 and
     * 255, so a type such as "215" falls outside it.
     */
    val TEMPLATE_TYPE_BANNER_TWO = "202"
    val TEMPLATE_TYPE_CLASSICAL = "203"
    val TEMPLATE_TYPE_HOR_SCROLL_AUDIO = "204"
    val TEMPLATE_TYPE_LEFT_PIC_RIGHT_TEXT = "205"
    val TEMPLATE_TYPE_LEFT_SMALL_PIC_RIGHT_TEXT = "206"
    val TEMPLATE_TYPE_LIVE = "207"
    val TEMPLATE_TYPE_ONE_BIG_THREE_PIC = "208"
    val TEMPLATE_TYPE_ONE_BIG_TWO_PIC = "209"
    val TEMPLATE_TYPE_ONE_LINE_ONE_PIC = "210"
    val TEMPLATE_TYPE_ONE_LINE_THREE_PIC = "211"
    val TEMPLATE_TYPE_SCROLL_SQUARE = "212"
    val TEMPLATE_TYPE_AUDIOLIST = "213"
    val TEMPLATE_TYPE_AUDIO_TYPE = "214"
    val TEMPLATE_MUSIC_254_TYPE = "254"
    val TEMPLATE_MUSIC_255_TYPE = "255"
    /** 支持显示的模板类型 */
    val TEMPLATE_SUPPORT: List<String> = listOf(TEMPLATE_TYPE_BANNER, TEMPLATE_TYPE_BANNER_TWO, TEMPLATE_TYPE_CLASSICAL, TEMPLATE_TYPE_HOR_SCROLL_AUDIO, TEMPLATE_TYPE_LEFT_PIC_RIGHT_TEXT, TEMPLATE_TYPE_LEFT_SMALL_PIC_RIGHT_TEXT, TEMPLATE_TYPE_LIVE, TEMPLATE_TYPE_ONE_BIG_THREE_PIC, TEMPLATE_TYPE_ONE_BIG_TWO_PIC, TEMPLATE_TYPE_ONE_LINE_ONE_PIC, TEMPLATE_TYPE_ONE_LINE_THREE_PIC, TEMPLATE_TYPE_SCROLL_SQUARE, TEMPLATE_TYPE_AUDIOLIST, TEMPLATE_TYPE_AUDIO_TYPE, TEMPLATE_MUSIC_254_TYPE, TEMPLATE_MUSIC_255_TYPE)

    // ---------------- 模板 id（远程配置下发） ----------------
    var TEMPLATE_ID_AD: String = ""
    var TEMPLATE_ID_CHANGZHENG: String = ""
    var TEMPLATE_ID_CHENLI: String = ""
    var TEMPLATE_ID_LIVE: String = ""
    var TEMPLATE_ID_NEWS_ALL: String = ""
    var TEMPLATE_ID_NEWS_CHINA: String = ""
    var TEMPLATE_ID_NEWS_OTHER: String = ""
    var TEMPLATE_ID_VIDEO: String = ""

    // ---------------- 皮肤（SkinUtil 从 changeSkin.json 读入） ----------------
    var SKIN_ZIP_FILE_NAME: String = ""
    /**
     * Every skin value starts empty, so anything read before a skin is loaded comes back as an
     * empty string.
     */
    var SKIN_ZIP_IMG_URL: String = ""
    var SKINJSON: String = ""
    var headurllocal: String = ""
    var bgcolor: String = ""
    var bgTopIcon: String = ""
    var bgBottomIcon: String = ""
    var changeIcon: String = ""
    var changeTxtColor: String = ""
    var indicatorTxtColor: String = ""
    var indicatorNormalTxtColor: String = ""
    var indicatorLineColor: String = ""
    var itemTxtColor: String = ""
    var listTxtColor: String = ""
    var APP_LOCAL_PNG: String = ""
    var home_icon: String = ""
    var home_normal_icon: String = ""
    var live_icon: String = ""
    var live__normal_icon: String = ""
    var mine_icon: String = ""
    var mine_normal_icon: String = ""
    var video_icon: String = ""
    var video_normal_icon: String = ""
    var navigationColor: String = ""
    var navigationNormalColor: String = ""
    var navigationBgColor: String = ""
    var topTitleColor: String = ""
    var tagBgColor: String = ""
    var tagTxtColor: String = ""
    var audioTagTextAndBorderColor: String = ""
    var homePlusSing: String = ""
    var topColor: String = ""
    var topBgPng: String = ""
    var searchBgColor: String = ""
    var searchImg: String = ""
    var searchHomeTxtColor: String = ""
    var titleBtnColor: String = ""
    var titleBtnNormalColor: String = ""
    var titleBtnBgColor: String = ""
    var titleBtnNormalBgColor: String = ""
    var touXiang: String = ""
    var headTxtColor: String = ""
    var mineDingDanDecBgColor: String = ""
    var mineDingDanDecColor: String = ""
    var mineBuyImg: String = ""
    var mineDingDanImg: String = ""
    var mineDownloadImg: String = ""
    var mineHelpImg: String = ""
    var mineLiShiImg: String = ""
    var mineLikeImg: String = ""
    var mineRihtRrrow: String = ""
    var mineGwcImg: String = ""
    var mineSettingImg: String = ""
    var mineHelpTxt: String = ""
    var mineMenuBgColor: String = ""
    var mineMenuTxtColor: String = ""
    var mineTopTitleBgColor: String = ""
    var videoSearchImg: String = ""
    var live_bofang: String = ""
    var saoYiSaoImg: String = ""
}
