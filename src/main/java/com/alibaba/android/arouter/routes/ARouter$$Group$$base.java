package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Routes of group "base" in the form that arouter-compiler writes for {@code @Route}; registered by
 * com.garlenia.chncpa.AppRoutes.
 */
public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/LoginPwdActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.common.activity.LoginPwdActivity.class, "/base/loginpwdactivity", "base", null, -1, -2147483648));
    atlas.put("/base/LoginSmsActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.common.activity.LoginSmsActivity.class, "/base/loginsmsactivity", "base", null, -1, -2147483648));
    atlas.put("/base/LoginQRCodeActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.common.activity.LoginQRCodeActivity.class, "/base/loginqrcodeactivity", "base", null, -1, -2147483648));
    atlas.put("/base/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.common.activity.RegisterActivity.class, "/base/registeractivity", "base", null, -1, -2147483648));
    atlas.put("/base/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.common.activity.BindPhoneActivity.class, "/base/bindphoneactivity", "base", null, -1, -2147483648));
    atlas.put("/base/WebviewActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.common.activity.WebViewActivity.class, "/base/webviewactivity", "base", null, -1, -2147483648));
    atlas.put("/base/SearchMusicStoreActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.SearchMusicStoreActivity.class, "/base/searchmusicstoreactivity", "base", null, -1, -2147483648));
    atlas.put("/base/VideoClassActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.VideoClassActivity.class, "/base/videoclassactivity", "base", null, -1, -2147483648));
    atlas.put("/base/VideoClassDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.VideoClassDetailActivity.class, "/base/videoclassdetailactivity", "base", null, -1, -2147483648));
    atlas.put("/base/TemplateListActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.TemplateListActivity.class, "/base/templatelistactivity", "base", null, -1, -2147483648));
    atlas.put("/base/MusicPlayerActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.MusicPlayerActivity.class, "/base/musicplayeractivity", "base", null, -1, -2147483648));
    atlas.put("/base/Classical100MusicActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.Classical100MusicActivity.class, "/base/classical100musicactivity", "base", null, -1, -2147483648));
    atlas.put("/base/AllMusicActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.AllMusicActivity.class, "/base/allmusicactivity", "base", null, -1, -2147483648));
    atlas.put("/base/ChenliActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.ChenliActivity.class, "/base/chenliactivity", "base", null, -1, -2147483648));
    atlas.put("/base/ChangzhengDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.ChangzhengDetailActivity.class, "/base/changzhengdetailactivity", "base", null, -1, -2147483648));
    atlas.put("/base/SureOrderActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.SureOrderActivity.class, "/base/sureorderactivity", "base", null, -1, -2147483648));
    atlas.put("/base/NewSureOrderActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.SureOrderActivity.class, "/base/newsureorderactivity", "base", null, -1, -2147483648));
    atlas.put("/base/LiveDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.LiveDetailActivity.class, "/base/livedetailactivity", "base", null, -1, -2147483648));
    atlas.put("/base/MyBuyActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.MyBuyActivity.class, "/base/mybuyactivity", "base", null, -1, -2147483648));
    atlas.put("/base/MypurcheaseActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.MyBuyActivity.class, "/base/mypurcheaseactivity", "base", null, -1, -2147483648));
    atlas.put("/base/MyExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.MyExchangeActivity.class, "/base/myexchangeactivity", "base", null, -1, -2147483648));
    atlas.put("/base/ExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.ExchangeActivity.class, "/base/exchangeactivity", "base", null, -1, -2147483648));
    atlas.put("/base/MyDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.DownloadActivity.class, "/base/mydownloadactivity", "base", null, -1, -2147483648));
    atlas.put("/base/MyCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.CollectionActivity.class, "/base/mycollectionactivity", "base", null, -1, -2147483648));
    atlas.put("/base/MyVisitRecordActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.VisitHistoryActivity.class, "/base/myvisitrecordactivity", "base", null, -1, -2147483648));
    atlas.put("/base/ResetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.ResetPwdActivity.class, "/base/resetpwdactivity", "base", null, -1, -2147483648));
    atlas.put("/base/PswResetActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.ResetPwdActivity.class, "/base/pswresetactivity", "base", null, -1, -2147483648));
    atlas.put("/base/UserinfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.UserinfoActivity.class, "/base/userinfoactivity", "base", null, -1, -2147483648));
    atlas.put("/base/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.UserinfoActivity.class, "/base/userinfoactivity", "base", null, -1, -2147483648));
    atlas.put("/base/AppSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.AppSettingActivity.class, "/base/appsettingactivity", "base", null, -1, -2147483648));
    atlas.put("/base/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.AppSettingActivity.class, "/base/settingactivity", "base", null, -1, -2147483648));
    atlas.put("/base/MyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.MyOrderActivity.class, "/base/myorderactivity", "base", null, -1, -2147483648));
    atlas.put("/base/MyOrderShowActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.MyOrderActivity.class, "/base/myordershowactivity", "base", null, -1, -2147483648));
    atlas.put("/base/MyNoSaleActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.MySaleNoActivity.class, "/base/mynosaleactivity", "base", null, -1, -2147483648));
    atlas.put("/base/MySaleActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.MySaleActivity.class, "/base/mysaleactivity", "base", null, -1, -2147483648));
    atlas.put("/base/ShopCarActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.ShopCarActivity.class, "/base/shopcaractivity", "base", null, -1, -2147483648));
    atlas.put("/base/MyShopCarActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.ShopCarActivity.class, "/base/myshopcaractivity", "base", null, -1, -2147483648));
    atlas.put("/base/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.AboutUsActivity.class, "/base/aboutusactivity", "base", null, -1, -2147483648));
    atlas.put("/base/ContactUsActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.ContactUsActivity.class, "/base/contactusactivity", "base", null, -1, -2147483648));
  }
}
