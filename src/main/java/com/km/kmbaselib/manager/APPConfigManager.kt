/*
 * Parses a JSON configuration payload with Gson into a UrlConfigBean and copies each recognised
 * entry's url value into the matching mutable field of ConstantUtils, where the rest of the app
 * reads endpoints, template ids, feature flags and timings. One shared instance is exposed through
 * a lazily created companion property and a Java-style getInstance accessor. Entries are applied
 * in list order, so a title that appears twice ends with the later entry's value. Parsing and
 * assignment run inside one catch-all block, so a failure partway leaves earlier assignments in
 * place and skips the rest.
 */
package com.km.kmbaselib.manager

import android.text.TextUtils
import com.google.gson.Gson
import com.km.kmbaselib.business.bean.UrlConfigBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger

/**
 * Holds no state of its own; every effect of updateConfig lands in static-style fields of
 * ConstantUtils, so calling it again only overwrites the fields named by the new payload.
 */
class APPConfigManager {

    /**
     * Expects a JSON object whose data array holds entries with a title and a url; the title picks
     * the target field and the url carries the value, even when that value is an integer, a flag
     * or a theme name rather than an address.
     */
    fun updateConfig(jsonstr: String) {
        // The catch below takes every Throwable and neither logs nor rethrows it, so malformed
        // JSON or any error during assignment ends the update silently.
        try {
            // Gson returns null for an empty input string and throws on malformed JSON; the null
            // case is handled just below and the throw lands in the catch.
            val bean = Gson().fromJson(jsonstr, UrlConfigBean::class.java)
            val beanList = bean?.data
            // A missing bean, a missing data array or an empty one logs an error and returns
            // before any ConstantUtils field is touched.
            if (bean == null || beanList.isNullOrEmpty()) {
                MyLogger.e("读取配置信息失败无数据tag")
                return
            }

            for (entry in beanList) {
                // An entry whose title or url is null or empty never reaches the when, so a blank
                // value in the payload cannot clear a field that an earlier entry or call has set.
                if (TextUtils.isEmpty(entry.title) || TextUtils.isEmpty(entry.url)) {
                    continue
                }
                // Matching is exact and case-sensitive, and a title with no branch is ignored
                // because the when has no else. Several titles differ from their target field, for
                // example H5_packageShareUrl_v2 writes H5_packageShareUrl and LIVE_DETAIL_PAGEID
                // writes URL_LIVE_BANNER, so search by the title string, not the field name.
                when (entry.title) {
                    "H5_help_center" -> {
                        ConstantUtils.H5_help_center = entry.url ?: ""
                    }

                    "CHNCPA_HOME" -> {
                        ConstantUtils.CHNCPA_HOME = entry.url ?: ""
                    }

                    "H5_packageShareUrl_v2" -> {
                        ConstantUtils.H5_packageShareUrl = entry.url ?: ""
                    }

                    "H5_singleShareUrl_v2" -> {
                        ConstantUtils.H5_singleShareUrl = entry.url ?: ""
                    }

                    "CLASSICAL_URL" -> {
                        ConstantUtils.CLASSICAL_URL = entry.url ?: ""
                    }

                    "LIVE_DETAIL_PAGEID" -> {
                        ConstantUtils.URL_LIVE_BANNER = entry.url ?: ""
                    }
                    "NEWS_DETAIL_URL" -> {
                        ConstantUtils.NEWS_DETAIL_URL = entry.url ?: ""
                    }
                    "NEWS_VIDEO_BOTTOM_URL" -> {
                        ConstantUtils.NEWS_VIDEO_BOTTOM_URL = entry.url ?: ""
                    }
                    "NEWS_VIDEO_BOTTOM_ALBUM_URL" -> {
                        ConstantUtils.NEWS_VIDEO_BOTTOM_ALBUM_URL = entry.url ?: ""
                    }
                    "WANOS_LIST_JSON_ADDRESS" -> {
                        ConstantUtils.WANOS_LIST_JSON_ADDRESS_URL = entry.url ?: ""
                    }

                    "SKIN_ZIP_URL" -> {
                        ConstantUtils.SKIN_ZIP_URL = entry.url ?: ""
                    }

                    "APP_THEME" -> {
                        // The url holds a theme name here: "china_red" gives 1, "custom" gives 2,
                        // and any other text gives 0.
                        ConstantUtils.SWITCHSKIN = when(entry.url) {
                            "china_red" -> 1
                            "custom" -> 2
                            else -> 0
                        }
                    }

                    "EDITOR_URL" -> {
                        ConstantUtils.EDITOR_URL = entry.url ?: ""
                    }


                    "VIDEOINFO_URL" -> {
                        ConstantUtils.VIDEOINFO_URL = entry.url ?: ""
                    }

                    "vodHeartbeatTime" -> {
                        // The value must be a plain integer string: "30" sets 30, while "30s" or
                        // "2.5" fails toIntOrNull and falls back to 20.
                        ConstantUtils.VodHeartbeatTime = entry.url?.toIntOrNull() ?: 20                }

                    "UPDATE_INFO" -> {
                        ConstantUtils.UPDATE_INFO = entry.url ?: ""
                    }

                    "ONE_CLICK_LOGIN_IS_OPEN" -> {
                        // Only the exact string "1" turns this on; "true", "01" or "1 " all set it
                        // to false.
                        ConstantUtils.isAuthLoginOpen = entry.url == "1"
                    }

                    "H5_termsOfService" -> {
                        ConstantUtils.H5_termsOfService = entry.url ?: ""
                    }

                    "CLASSICAL_SHENGYUE" -> {
                        ConstantUtils.CLASSICAL_SHENGYUE = entry.url ?: ""
                    }

                    "CLASSICAL_GEJU" -> {
                        ConstantUtils.CLASSICAL_GEJU = entry.url ?: ""
                    }

                    "CLASSICAL_CHUANTONG" -> {
                        ConstantUtils.CLASSICAL_CHUANTONG = entry.url ?: ""
                    }

                    "CLASSICAL_JIAOXIANG" -> {
                        ConstantUtils.CLASSICAL_JIAOXIANG = entry.url ?: ""
                    }

                    "CLASSICAL_SHINEI" -> {
                        ConstantUtils.CLASSICAL_SHINEI = entry.url ?: ""
                    }

                    "CLASSICAL_DUZOU" -> {
                        ConstantUtils.CLASSICAL_DUZOU = entry.url ?: ""
                    }

                    "CLASSICAL_OTHER" -> {
                        ConstantUtils.CLASSICAL_OTHER = entry.url ?: ""
                    }

                    "LIVE_PAY_AGREEMENT_URL" -> {
                        ConstantUtils.LIVE_PAY_AGREEMENT_URL = entry.url ?: ""
                    }

                    "AD_URL" -> {
                        ConstantUtils.AD_URL = entry.url ?: ""
                    }

                    "VIDEO_ALBUM_LIST_URL" -> {
                        ConstantUtils.VIDEO_ALBUM_LIST_URL = entry.url ?: ""
                    }

                    "VIDEO_ALBUM_DETAIL_URL" -> {
                        ConstantUtils.VIDEO_ALBUM_DETAIL_URL = entry.url ?: ""
                    }

                    "DIGITAL_RECORD_DETAIL_URL" -> {
                        ConstantUtils.DIGITAL_RECORD_DETAIL_URL = entry.url ?: ""
                    }
                    "NEWS_DETAIL_URL_TEMPLATE" -> {
                        ConstantUtils.NEWS_DETAIL_URL_TEMPLATE = entry.url ?: ""
                    }

                    "BASE_URL_GUOTAI" -> {
                        ConstantUtils.BASE_URL_GUOTAI = entry.url ?: ""
                    }
                    "BASE_URL_GUOTAI_SEARCH" -> {
                        ConstantUtils.BASE_URL_GUOTAI_SEARCH = entry.url ?: ""
                    }
                    "BASE_URL_GUOTAI_Img" -> {
                        ConstantUtils.BASE_URL_GUOTAI_Img = entry.url ?: ""
                    }


                    "VIDEO_TRY_ONE_MINUTE_IS_ON" -> {
                        // Same rule as the one-click login flag: exactly "1" enables it, and any
                        // other value disables it.
                        ConstantUtils.VIDEO_TRY_ONE_MINUTE_IS_ON = entry.url == "1"
                    }

                    "TEMPLATE_ID_CHANGZHENG" -> {
                        ConstantUtils.TEMPLATE_ID_CHANGZHENG = entry.url ?: ""
                    }

                    "TEMPLATE_ID_NEWS_CHINA" -> {
                        ConstantUtils.TEMPLATE_ID_NEWS_CHINA = entry.url ?: ""
                    }

                    "TEMPLATE_ID_NEWS_OTHER" -> {
                        ConstantUtils.TEMPLATE_ID_NEWS_OTHER = entry.url ?: ""
                    }

                    "TEMPLATE_ID_NEWS_ALL" -> {
                        ConstantUtils.TEMPLATE_ID_NEWS_ALL = entry.url ?: ""
                    }


                    "TEMPLATE_ID_VIDEO" -> {
                        ConstantUtils.TEMPLATE_ID_VIDEO = entry.url ?: ""
                    }

                    "TEMPLATE_ID_CHENLI" -> {
                        ConstantUtils.TEMPLATE_ID_CHENLI = entry.url ?: ""
                    }

                    "TEMPLATE_ID_LIVE" -> {
                        ConstantUtils.TEMPLATE_ID_LIVE = entry.url ?: ""
                    }

                    "TEMPLATE_ID_AD" -> {
                        ConstantUtils.TEMPLATE_ID_AD = entry.url ?: ""
                    }

                    "API_VERSION" -> {
                        ConstantUtils.API_VERSION = entry.url ?: ""
                    }

                    "Play_LiveVdnUrl" -> {
                        ConstantUtils.Play_LiveVdnUrl = entry.url ?: ""
                    }

                    "Play_VodVdnUrl" -> {
                        ConstantUtils.Play_VodVdnUrl = entry.url ?: ""
                    }

                    "Play_VodConfigUrl" -> {
                        ConstantUtils.Play_VodConfigUrl = entry.url ?:""
                    }

                    "Play_LiveConfigUrl_V2" -> {
                        ConstantUtils.Play_LiveConfigUrl = entry.url ?:""
                    }

                    "Play_ExoDrmLicense" -> {
                        ConstantUtils.Play_ExoDrmLicense = entry.url ?: ""
                    }

                    "BASE_URL" -> {
                        ConstantUtils.BASE_URL = entry.url ?:""
                    }

                    "Base_AUTH_URL" -> {
                        ConstantUtils.base_AUTH_URL = entry.url ?: ""
                    }

                    "VDN_PLAYER_URL" -> {
                        ConstantUtils.VDN_PLAYER_URL = entry.url ?: ""
                    }

                    "liveHeartbeatTimeSecond" -> {
                        // Same parsing as the VOD heartbeat: a non-integer string falls back to
                        // 20.
                        ConstantUtils.LiveHeartbeatTimeSecond = entry.url?.toIntOrNull() ?: 20

                    }

                    "DISCLAIMERS_H5_URL" -> {
                        ConstantUtils.DISCLAIMERS_H5_URL = entry.url ?: ""
                    }


                    "OLD_ID_SHOW" -> {
                        // The mapping is inverted compared with the other flags: url "0" sets
                        // OLD_ID_SHOW to true and any other value sets it false. With isTestDebug
                        // set, it is forced to false whatever the payload says.
                        if (!ConstantUtils.isTestDebug) {
                            ConstantUtils.OLD_ID_SHOW = (entry.url ?: "") == "0"
                        } else {
                            ConstantUtils.OLD_ID_SHOW = false
                        }
                    }

                    "NEWS_LIST_URL" -> {
                        ConstantUtils.NEWS_LIST_URL = entry.url ?: ""
                    }

                    "isVodDrmHlsPriority" -> {
                        // True only for "1"; any other value clears a previously set true.
                        ConstantUtils.isVodDrmHlsPriority = entry.url == "1"
                    }

                    "isGrayImage" -> {
                        // The boolean is true only for "1", while the raw string is also kept in
                        // isGrayImage_type so callers can act on values other than "1".
                        ConstantUtils.isGrayImage = entry.url.orEmpty() == "1"
                        ConstantUtils.isGrayImage_type = entry.url ?:""
                    }
                    "media_play_origin" -> {
                        // Assigns only when url is non-null and otherwise keeps the previous
                        // value, whereas most other branches would write an empty string.
                        entry.url?.let { ConstantUtils.Play_OriginUrl = it }
                    }
                    "media_play_referer" -> {
                        entry.url?.let { ConstantUtils.Play_RefererUrl = it }
                    }
                    "SHARE_URL_APP_CARD" -> {
                        ConstantUtils.SHARE_URL_APP_CARD = entry.url ?: ""
                    }
                    "H5_projectionGuides" ->{
                        ConstantUtils.H5_projectionGuides = entry.url ?: ""
                    }
                    "H5_privacyPolicy" ->{
                        ConstantUtils.H5_privacyPolicy = entry.url ?: ""
                    }
                    "HUIYUAN_BASE_URL" ->{
                        // With isTestDebug set, the server value is ignored and HUIYUAN_BASE_URL
                        // keeps whatever it already held.
                        if (!ConstantUtils.isTestDebug) {
                            ConstantUtils.HUIYUAN_BASE_URL = entry.url ?: ""
                        }
                    }
                    "HUIYUAN_QUANKU" ->{
                        ConstantUtils.HUIYUAN_QUANKU = entry.url ?: ""
                    }
                    "HUIYUAN_MUSIC_BASE_URL" ->{
                        ConstantUtils.HUIYUAN_MUSIC_BASE_URL = entry.url ?: ""
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * The instance is created on first access, and the SYNCHRONIZED lazy mode makes concurrent
     * first calls share a single construction.
     */
    companion object {
        /**
         * Renaming the property's JVM getter to instance() avoids a clash with the explicit
         * getInstance() below, which would otherwise have the same JVM signature as the property
         * getter.
         */
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { APPConfigManager() }

        /**
         * Gives Java callers the familiar getInstance() form; it returns the same lazily created
         * object as the property.
         */
        fun getInstance(): APPConfigManager = instance
    }
}
