/*
 * Constructing SkinUtil applies a downloaded skin: it reads changeSkin.json from the unpacked skin
 * folder, parses it with Gson into a SkinBean, and copies its colors and image names into global
 * fields on ConstantUtils. SKIN_ZIP_IMG_URL is set first because every image field is built by
 * prefixing a file name with that folder path. Each section (common, home, homeInformation, mine,
 * video, live) is applied only when present, so a missing section leaves the earlier values in
 * place. getSkinJsonData supplies the raw file text.
 */
package com.km.kmbaselib.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.km.kmbaselib.business.bean.SkinBean
import java.io.File
import java.io.FileInputStream
import java.util.Scanner

/**
 * All the work happens in init, so each new instance reads the file again and overwrites the
 * ConstantUtils fields.
 */
class SkinUtil {

    /**
     * Each key's string value is the same as its name.
     */
    val SKIN_JSON = "SKIN_JSON"
    val SKIN_MODEL = "SKIN_MODEL"
    val SKIN_APP_LOGO_PNG = "SKIN_APP_LOGO_PNG"
    val SKIN_NAVIGATION_COLOR = "SKIN_NAVIGATION_COLOR"
    val SKIN_NAVIGATION_NORMAL_COLOR = "SKIN_NAVIGATION_NORMAL_COLOR"
    val SKIN_INDICATOR_TXT_COLOR = "SKIN_INDICATOR_TXT_COLOR"
    val SKIN_INDICATOR_NORMAL_TXT_COLOR = "SKIN_INDICATOR_NORMAL_TXT_COLOR"
    val SKIN_INDICATOR_LINE_COLOR = "SKIN_INDICATOR_LINE_COLOR"

    val SKIN_SEARCH_BG_COLOR = "SKIN_SEARCH_BG_COLOR"
    val SKIN_SEARCH_IMG = "SKIN_SEARCH_IMG"
    val SKIN_HOME_TXT_COLOR = "SKIN_HOME_TXT_COLOR"
    val SKIN_IS_TOP_BG_OR_COLOR = "SKIN_IS_TOP_BG_OR_COLOR"
    val SKIN_TOP_BG_PNG = "SKIN_TOP_BG_PNG"
    val SKIN_TOP_COLOR = "SKIN_TOP_COLOR"

    val SKIN_TITLE_BTN_COLOR = "SKIN_TITLE_BTN_COLOR"
    val SKIN_TITLE_BTN_NORMAL_COLOR = "SKIN_TITLE_BTN_NORMAL_COLOR"
    val SKIN_TITLE_BTN_BG_COLOR = "SKIN_TITLE_BTN_BG_COLOR"
    val SKIN_TITLE_BTN_NORMAL_BG_COLOR = "SKIN_TITLE_BTN_NORMAL_BG_COLOR"

    val SKIN_HOME_PLUSSING = "SKIN_HOME_PLUSSING"


    init {
        // The folder is the skin path plus the zip name without ".zip". For example, skin path
        // "/s/" and name "red.zip" give "/s/red/".
        ConstantUtils.SKIN_ZIP_IMG_URL = AppPath.getSkinPath() + ConstantUtils.SKIN_ZIP_FILE_NAME.replace(".zip", "") + "/"
        // The JSON is read from the same folder that the images are resolved against.
        val localtionFile =
            AppPath.getSkinPath() + ConstantUtils.SKIN_ZIP_FILE_NAME.replace(".zip", "") + "/changeSkin.json"
        val skinFile: File = File(localtionFile)
        // If the file is absent, nothing is changed, including SKINJSON.
        if (skinFile.exists()) {
            val scanner: String = getSkinJsonData(skinFile)
            // The raw text is stored even when it is empty, since a failed read returns "".
            ConstantUtils.SKINJSON = scanner
            // Parsing is skipped for empty text, so the fields below keep their values.
            if (!TextUtils.isEmpty(scanner)) {
                val gson = Gson()
                // Malformed JSON makes Gson throw; it is caught and the globals keep their values.
                val skinBean = try { gson.fromJson<SkinBean>(scanner, SkinBean::class.java) } catch (e: Exception) { null }
                if (skinBean != null) {
                    skinBean?.skin.let {
                        it?.common?.let {
                            ConstantUtils.bgcolor = it.bgcolor
                            // Image fields hold the folder path plus the file name from the JSON.
                            // With the folder "/s/red/", a name "top.png" becomes
                            // "/s/red/top.png".
                            ConstantUtils.bgTopIcon = ConstantUtils.SKIN_ZIP_IMG_URL + it.bgTopIcon
                            ConstantUtils.bgBottomIcon =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.bgBottomIcon
                            // The flag is true only for the exact string "1"; "0", "true" or null
                            // give false.
                            ConstantUtils.isGrayImage = it.isGrayImage == "1"
                            ConstantUtils.changeIcon =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.changeIcon
                            ConstantUtils.changeTxtColor = it.changeTxtColor
                            ConstantUtils.indicatorTxtColor = it.indicatorTxtColor
                            ConstantUtils.indicatorNormalTxtColor = it.indicatorNormalTxtColor
                            ConstantUtils.indicatorLineColor = it.indicatorlineColor
                            ConstantUtils.itemTxtColor = it.itemTxtColor
                            ConstantUtils.listTxtColor = it.listTxtColor
                            ConstantUtils.APP_LOCAL_PNG = ConstantUtils.SKIN_ZIP_IMG_URL + it.leftLogo

                            ConstantUtils.home_icon = ConstantUtils.SKIN_ZIP_IMG_URL + it.home_icon
                            ConstantUtils.home_normal_icon =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.home_normal_icon
                            ConstantUtils.live_icon = ConstantUtils.SKIN_ZIP_IMG_URL + it.live_icon
                            ConstantUtils.live__normal_icon =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.live__normal_icon
                            ConstantUtils.mine_icon = ConstantUtils.SKIN_ZIP_IMG_URL + it.mine_icon
                            ConstantUtils.mine_normal_icon =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.mine_normal_icon
                            ConstantUtils.video_icon =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.video_icon
                            ConstantUtils.video_normal_icon =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.video_normal_icon
                            //底部栏相关
                            ConstantUtils.navigationColor = it.navigationTxtColor
                            ConstantUtils.navigationNormalColor = it.navigationNormalTxtColor
                            ConstantUtils.navigationBgColor = it.navigationColor
                            //标题
                            ConstantUtils.topTitleColor = it.topTitleColor
                            //标签
                            ConstantUtils.tagBgColor = it.tagBgColor
                            ConstantUtils.tagTxtColor = it.tagTxtColor

                            ConstantUtils.audioTagTextAndBorderColor =
                                it.audioTagTextAndBorderColor
                        }
                        it?.home?.let {
                            ConstantUtils.homePlusSing = it.homePlusSing
                            // The home title background color is stored as topColor, and the title
                            // image as topBgPng.
                            ConstantUtils.topColor = it.homeTitleBgColor
                            ConstantUtils.topBgPng = ConstantUtils.SKIN_ZIP_IMG_URL + it.homeTitleBgImg
                            ConstantUtils.searchBgColor = it.searchBgColor
                            ConstantUtils.searchImg = ConstantUtils.SKIN_ZIP_IMG_URL + it.searchImg
                            ConstantUtils.searchHomeTxtColor = it.searchTxtColor
                        }
                        it?.homeInformation?.let {
                            ConstantUtils.titleBtnColor = it.titleBtnColor
                            ConstantUtils.titleBtnNormalColor = it.titleBtnNormalColor
                            ConstantUtils.titleBtnBgColor = it.titleBtnBgColor
                            ConstantUtils.titleBtnNormalBgColor = it.titleBtnNormalBgColor
                        }
                        //我的相关
                        it?.mine?.let {
                            //上部分
                            ConstantUtils.touXiang = ConstantUtils.SKIN_ZIP_IMG_URL + it.headImg
                            ConstantUtils.headTxtColor = it.headTxtColor
                            ConstantUtils.mineDingDanDecBgColor = it.mineDingDanDecBgColor
                            ConstantUtils.mineDingDanDecColor = it.mineDingDanDecColor

                            ConstantUtils.mineBuyImg = ConstantUtils.SKIN_ZIP_IMG_URL + it.mineBuyImg
                            ConstantUtils.mineDingDanImg =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.mineDingDanImg
                            ConstantUtils.mineDownloadImg =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.mineDownloadImg
                            ConstantUtils.mineHelpImg = ConstantUtils.SKIN_ZIP_IMG_URL + it.mineHelpImg
                            ConstantUtils.mineLiShiImg =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.mineLiShiImg
                            ConstantUtils.mineLikeImg = ConstantUtils.SKIN_ZIP_IMG_URL + it.mineLikeImg
                            // This is read from mineRightRrrow and stored under the name
                            // mineRihtRrrow.
                            ConstantUtils.mineRihtRrrow =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.mineRightRrrow
                            ConstantUtils.mineGwcImg = ConstantUtils.SKIN_ZIP_IMG_URL + it.mineGwcImg
                            ConstantUtils.mineSettingImg =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.mineSettingImg

                            ConstantUtils.mineHelpTxt = it.mineHelpTxt
                            ConstantUtils.mineMenuBgColor = it.mineMenuBgColor
                            ConstantUtils.mineMenuTxtColor = it.mineMenuTxtColor
                        }
                        it?.video?.let {
                            ConstantUtils.videoSearchImg =
                                ConstantUtils.SKIN_ZIP_IMG_URL + it.videoSearchImg
                        }
                        it?.live?.let {
                            ConstantUtils.live_bofang = ConstantUtils.SKIN_ZIP_IMG_URL + it.live_bofang
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns the whole file as one string, or "" when the file is empty or reading throws.
     */
    fun getSkinJsonData(file: File): String {
        var result = ""
        try {
            val fis = FileInputStream(file)
            // The "\A" delimiter matches only at the start of input, so next() returns the entire
            // content as a single token.
            val scanner = Scanner(fis, "UTF-8").useDelimiter("\\A")
            // An empty file has no token, so result stays "".
            if (scanner.hasNext()) {
                result = scanner.next()
            }
            fis.close()
        } catch (e: Exception) {
        }

        return result
    }
}
