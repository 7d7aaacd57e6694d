/*
 * Collects screen route paths as compile-time string constants, grouped under an app block and a
 * base block. Each value is a slash-separated path whose first segment names a group, such as app,
 * base or baseui. Callers use the constant instead of repeating the literal, so a path stays the
 * same everywhere it is used.
 */
package com.km.kmbaselib.router

/**
 * Because these are const val, each value is copied into the calling code at compile time, so
 * changing a path means rebuilding every module that reads it. Every value here is distinct, so no
 * two constants name the same path.
 */
object RouterPath {
    /**
     * app
     */
    const val URL_MainActivity = "/app/MainActivity"
    const val URL_FristEnterActivity = "/app/FristEnterActivity"
    const val URL_DisclaimerActivity = "/app/DisclaimerActivity"
    const val URL_MusicPackageDetailActivity = "/app/MusicPackageDetailActivity"
    const val URL_MusicStoreActivity = "/app/MusicStoreActivity"
    const val URL_AudioDetailActivity = "/app/AudioDetailActivity"

    const val URL_AudioProgramActivity = "/app/AudioProgramActivity"
    const val URL_AudioPackageDetailActivity = "/app/AudioPackageDetailActivity"
    const val URL_SearchActivity = "/app/SearchActivity"
    /**
     * This entry sits in the app block, yet its first segment is base. The block headings
     * therefore do not decide a path's group; the string itself does.
     */
    const val URL_MyBuyActivity = "/base/MyBuyActivity"
    const val URL_My_Exchange = "/app/MyExchangeActivity"
    const val URL_Exchange = "/app/ExchangeActivity"
    const val URL_DownloadActivity = "/app/DownloadActivity"   //下载
    const val URL_AtmosActivity = "/app/AtmosActivity"
    const val URL_MusicPackageActivity = "/app/MusicPackageActivity"
    const val URL_ProjectionActivity = "/app/ProjectionActivity"//投影
    const val URL_ChangZhengVideoDetailActivity = "/app/ChangZhengVideoDetailActivity" //长征细节
    const val URL_VideoDetailActivity = "/app/VideoDetailActivity"
    const val URL_ScanQRActivity = "/app/ScanQRActivity" //二维码扫描
    const val URL_RegisterActivity = "/app/RegisterActivity" //注册
    const val URL_NewsDetailActivity = "/app/NewsDetailActivity"
    const val URL_SearchMusicStoreActivity = "/base/SearchMusicStoreActivity" //搜索音乐商城
    const val URL_DigitalRecordActivity = "/app/DigitalRecordActivity" //数字唱片
    const val URL_DigitalRecordDetailActivity = "/app/DigitalRecordDetailActivity" //数字唱片详情
    const val URL_DigitalRecordListActivity = "/app/DigitalRecordListActivity" //数字唱片列表
    const val URL_PayFailActivity = "/app/PayFailActivity" //支付失败
    const val URL_PaySucessActivity = "/app/PaySucessActivity" //支付成功
    const val URL_CollectionActivity = "/app/CollectionActivity" //收藏
    const val URL_VisitHistoryActivity = "/app/VisitHistoryActivity" //访问历史
    /**
     * This is another base-segment path inside the app block, like the search-store, template-list
     * and music-player entries near it.
     */
    const val URL_VideoClassActivity = "/base/VideoClassActivity" //长征种类
    const val URL_TemplateListActivity = "/base/TemplateListActivity" //长征更多
    const val URL_MusicPlayerActivity = "/base/MusicPlayerActivity"

    /**
     * base
     */
    const val URL_GruidActivity = "/baseui/GruidActivity"
    /**
     * From here to the end, every path uses the base segment, unlike the baseui entry just above.
     */
    const val URL_LoginPwdActivity = "/base/LoginPwdActivity"
    const val URL_LoginSmsActivity = "/base/LoginSmsActivity"
    const val URL_LoginQRCodeActivity = "/base/LoginQRCodeActivity"//二维码登录
    const val URL_ResetPwdActivity = "/base/ResetPwdActivity"
    const val URL_UserinfoActivity = "/base/UserinfoActivity"
    const val URL_Classical100MusicActivity = "/base/Classical100MusicActivity"
    const val URL_AllMusicActivity = "/base/AllMusicActivity"
    const val URL_ChenliActivity = "/base/ChenliActivity"
    const val URL_AppCardActivity = "/base/AppCardActivity"
    const val URL_Classical100MusicMoreActivity = "/base/Classical100MusicMoreActivity"
    const val URL_AppSettingActivity = "/base/AppSettingActivity"
    const val URL_MyOrderActivity = "/base/MyOrderActivity"
    const val URL_MyNOSaleActivity = "/base/MyNoSaleActivity"
    const val URL_MySaleActivity = "/base/MySaleActivity"
    const val URL_ShopCarActivity = "/base/ShopCarActivity"
    const val URL_SureOrderActivity = "/base/SureOrderActivity"
    const val URL_WebviewActivity = "/base/WebviewActivity" //h5
    const val URL_AboutUsActivity = "/base/AboutUsActivity" //关于
    const val URL_ContactUsActivity = "/base/ContactUsActivity" //联系我们
    const val URL_EditorDetailActivity = "/base/EditorDetailActivity" //关于-简介
    const val URL_BindPhoneActivity = "/base/BindPhoneActivity" //绑定手机号（三方登录）
    const val URL_LiveDetailActivity = "/base/LiveDetailActivity" //直播
}
