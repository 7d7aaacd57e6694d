/*
 * Fills the ARouter route map for the "base" group, one ACTIVITY RouteMeta per path whose class
 * loads by name. Several activities are reachable under two paths, such as SureOrderActivity under
 * /base/SureOrderActivity and /base/NewSureOrderActivity. Some paths differ from their class name,
 * such as /base/MyDownloadActivity reaching DownloadActivity. A class that cannot be loaded drops
 * every path that names it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Routes of group "base" (the table arouter-compiler writes for {@code @Route}); registered by
 * com.garlenia.chncpa.AppRoutes.
 */
public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    put(atlas, "/base/LoginPwdActivity", "com.garlenia.chncpa.ui.common.activity.LoginPwdActivity", "base");
    put(atlas, "/base/LoginSmsActivity", "com.garlenia.chncpa.ui.common.activity.LoginSmsActivity", "base");
    put(atlas, "/base/LoginQRCodeActivity", "com.garlenia.chncpa.ui.common.activity.LoginQRCodeActivity", "base");
    // This class is also routed as /app/RegisterActivity; both entries are built independently and
    // can only be present or absent together.
    put(atlas, "/base/RegisterActivity", "com.garlenia.chncpa.ui.common.activity.RegisterActivity", "base");
    put(atlas, "/base/BindPhoneActivity", "com.garlenia.chncpa.ui.common.activity.BindPhoneActivity", "base");
    put(atlas, "/base/WebviewActivity", "com.garlenia.chncpa.ui.common.activity.WebViewActivity", "base");
    put(atlas, "/base/SearchMusicStoreActivity", "com.garlenia.chncpa.ui.main.activity.SearchMusicStoreActivity", "base");
    put(atlas, "/base/VideoClassActivity", "com.garlenia.chncpa.ui.main.activity.VideoClassActivity", "base");
    put(atlas, "/base/VideoClassDetailActivity", "com.garlenia.chncpa.ui.main.activity.VideoClassDetailActivity", "base");
    put(atlas, "/base/TemplateListActivity", "com.garlenia.chncpa.ui.main.activity.TemplateListActivity", "base");
    put(atlas, "/base/MusicPlayerActivity", "com.garlenia.chncpa.ui.main.activity.MusicPlayerActivity", "base");
    put(atlas, "/base/Classical100MusicActivity", "com.garlenia.chncpa.ui.main.activity.Classical100MusicActivity", "base");
    put(atlas, "/base/AllMusicActivity", "com.garlenia.chncpa.ui.main.activity.AllMusicActivity", "base");
    put(atlas, "/base/ChenliActivity", "com.garlenia.chncpa.ui.main.activity.ChenliActivity", "base");
    put(atlas, "/base/EditorDetailActivity", "com.garlenia.chncpa.ui.main.activity.EditorDetailActivity", "base");
    put(atlas, "/base/ChangzhengDetailActivity", "com.garlenia.chncpa.ui.main.activity.ChangzhengDetailActivity", "base");
    put(atlas, "/base/SureOrderActivity", "com.garlenia.chncpa.ui.main.activity.SureOrderActivity", "base");
    // An alias: a second key for the same class, so either path opens SureOrderActivity.
    put(atlas, "/base/NewSureOrderActivity", "com.garlenia.chncpa.ui.main.activity.SureOrderActivity", "base");
    put(atlas, "/base/LiveDetailActivity", "com.garlenia.chncpa.ui.main.activity.LiveDetailActivity", "base");
    put(atlas, "/base/MyBuyActivity", "com.garlenia.chncpa.ui.mine.activity.MyBuyActivity", "base");
    // Another alias: MyBuyActivity answers to both /base/MyBuyActivity and
    // /base/MypurcheaseActivity.
    put(atlas, "/base/MypurcheaseActivity", "com.garlenia.chncpa.ui.mine.activity.MyBuyActivity", "base");
    put(atlas, "/base/MyExchangeActivity", "com.garlenia.chncpa.ui.mine.activity.MyExchangeActivity", "base");
    put(atlas, "/base/ExchangeActivity", "com.garlenia.chncpa.ui.mine.activity.ExchangeActivity", "base");
    // The path name and class name differ here and in the next two routes: MyDownloadActivity,
    // MyCollectionActivity and MyVisitRecordActivity reach DownloadActivity, CollectionActivity
    // and VisitHistoryActivity.
    put(atlas, "/base/MyDownloadActivity", "com.garlenia.chncpa.ui.mine.activity.DownloadActivity", "base");
    put(atlas, "/base/MyCollectionActivity", "com.garlenia.chncpa.ui.mine.activity.CollectionActivity", "base");
    put(atlas, "/base/MyVisitRecordActivity", "com.garlenia.chncpa.ui.mine.activity.VisitHistoryActivity", "base");
    put(atlas, "/base/ResetPwdActivity", "com.garlenia.chncpa.ui.mine.activity.ResetPwdActivity", "base");
    put(atlas, "/base/PswResetActivity", "com.garlenia.chncpa.ui.mine.activity.ResetPwdActivity", "base");
    // These two keys differ only in case and reach the same class; both RouteMeta paths lower-case
    // to /base/userinfoactivity.
    put(atlas, "/base/UserinfoActivity", "com.garlenia.chncpa.ui.mine.activity.UserinfoActivity", "base");
    put(atlas, "/base/UserInfoActivity", "com.garlenia.chncpa.ui.mine.activity.UserinfoActivity", "base");
    put(atlas, "/base/AppSettingActivity", "com.garlenia.chncpa.ui.mine.activity.AppSettingActivity", "base");
    // SettingActivity is an alias of AppSettingActivity, as PswResetActivity is of
    // ResetPwdActivity.
    put(atlas, "/base/SettingActivity", "com.garlenia.chncpa.ui.mine.activity.AppSettingActivity", "base");
    put(atlas, "/base/MyOrderActivity", "com.garlenia.chncpa.ui.mine.activity.MyOrderActivity", "base");
    put(atlas, "/base/MyOrderShowActivity", "com.garlenia.chncpa.ui.mine.activity.MyOrderActivity", "base");
    // The path says MyNoSale but the class is MySaleNoActivity, a different class from the
    // MySaleActivity of the next route.
    put(atlas, "/base/MyNoSaleActivity", "com.garlenia.chncpa.ui.mine.activity.MySaleNoActivity", "base");
    put(atlas, "/base/MySaleActivity", "com.garlenia.chncpa.ui.mine.activity.MySaleActivity", "base");
    put(atlas, "/base/ShopCarActivity", "com.garlenia.chncpa.ui.mine.activity.ShopCarActivity", "base");
    // Each pair of aliases here maps two keys to one class, so a missing ShopCarActivity removes
    // both.
    put(atlas, "/base/MyShopCarActivity", "com.garlenia.chncpa.ui.mine.activity.ShopCarActivity", "base");
    put(atlas, "/base/AboutUsActivity", "com.garlenia.chncpa.ui.mine.activity.AboutUsActivity", "base");
    put(atlas, "/base/ContactUsActivity", "com.garlenia.chncpa.ui.mine.activity.ContactUsActivity", "base");
  }

  /** A screen kept out of the build (build/excluded.txt) has no route until it compiles. */
  private static void put(Map<String, RouteMeta> atlas, String path, String className, String group) {
    try {
      // The map key keeps the path's case while the RouteMeta path is lower-cased, and -1 and
      // -2147483648 go unchanged into every route. Class.forName initializes the class it finds,
      // and only ClassNotFoundException is caught.
      atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Class.forName(className), path.toLowerCase(), group, null, -1, -2147483648));
    } catch (ClassNotFoundException e) {
      // not in this build
    }
  }
}
