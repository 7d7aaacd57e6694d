/*
 * Fills the ARouter route map for the "app" group. Each put pairs a path with an activity class
 * looked up by name and wraps both in an ACTIVITY RouteMeta. A class that cannot be loaded is
 * skipped without a trace, so the map holds only the screens present at runtime, and getting a
 * skipped path returns null. Path and class names mostly match, but not always.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Routes of group "app" (the table arouter-compiler writes for {@code @Route}); registered by
 * com.garlenia.chncpa.AppRoutes.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Later puts with an equal path would replace earlier ones, but every path in this group is
    // distinct; RegisterActivity and MyExchangeActivity also get separate keys under the base
    // group.
    put(atlas, "/app/MainActivity", "com.garlenia.chncpa.MainActivity", "app");
    put(atlas, "/app/FristEnterActivity", "com.garlenia.chncpa.ui.common.activity.FristEnterActivity", "app");
    put(atlas, "/app/DisclaimerActivity", "com.garlenia.chncpa.ui.common.activity.DisclaimerActivity", "app");
    put(atlas, "/app/RegisterActivity", "com.garlenia.chncpa.ui.common.activity.RegisterActivity", "app");
    put(atlas, "/app/MusicPackageDetailActivity", "com.garlenia.chncpa.ui.main.activity.MusicPackageDetailActivity", "app");
    put(atlas, "/app/MusicStoreActivity", "com.garlenia.chncpa.ui.main.activity.MusicStoreActivity", "app");
    put(atlas, "/app/AudioDetailActivity", "com.garlenia.chncpa.ui.main.activity.AudioDetailActivity", "app");
    put(atlas, "/app/AudioProgramActivity", "com.garlenia.chncpa.ui.main.activity.AudioProgramActivity", "app");
    put(atlas, "/app/AudioPackageDetailActivity", "com.garlenia.chncpa.ui.main.activity.AudioPackageDetailActivity", "app");
    put(atlas, "/app/SearchActivity", "com.garlenia.chncpa.ui.main.activity.SearchActivity", "app");
    put(atlas, "/app/AtmosActivity", "com.garlenia.chncpa.ui.main.activity.AtmosActivity", "app");
    put(atlas, "/app/MusicPackageActivity", "com.garlenia.chncpa.ui.main.activity.MusicPackageActivity", "app");
    put(atlas, "/app/ProjectionActivity", "com.garlenia.chncpa.ui.main.activity.ProjectionActivity", "app");
    put(atlas, "/app/ChangZhengVideoDetailActivity", "com.garlenia.chncpa.ui.main.activity.ChangZhengVideoDetailActivity", "app");
    put(atlas, "/app/VideoDetailActivity", "com.garlenia.chncpa.ui.main.activity.VideoDetailActivity", "app");
    // Path and class names differ here; callers must ask for /app/ScanQRActivity to reach
    // ScanQRCodeActivity.
    put(atlas, "/app/ScanQRActivity", "com.garlenia.chncpa.ui.main.activity.ScanQRCodeActivity", "app");
    put(atlas, "/app/NewsDetailActivity", "com.garlenia.chncpa.ui.main.activity.NewsDetailActivity", "app");
    put(atlas, "/app/DigitalRecordDetailActivity", "com.garlenia.chncpa.ui.main.activity.DigitalRecordDetailActivity", "app");
    put(atlas, "/app/DigitalRecordActivity", "com.garlenia.chncpa.ui.main.activity.DigitalRecordActivity", "app");
    put(atlas, "/app/DigitalRecordListActivity", "com.garlenia.chncpa.ui.main.activity.DigitalRecordListActivity", "app");
    put(atlas, "/app/PayFailActivity", "com.garlenia.chncpa.ui.main.activity.PayFailActivity", "app");
    put(atlas, "/app/PaySucessActivity", "com.garlenia.chncpa.ui.main.activity.PaySucessActivity", "app");
    put(atlas, "/app/MyExchangeActivity", "com.garlenia.chncpa.ui.mine.activity.MyExchangeActivity", "app");
    put(atlas, "/app/ExchangeActivity", "com.garlenia.chncpa.ui.mine.activity.ExchangeActivity", "app");
    put(atlas, "/app/DownloadActivity", "com.garlenia.chncpa.ui.mine.activity.DownloadActivity", "app");
    put(atlas, "/app/CollectionActivity", "com.garlenia.chncpa.ui.mine.activity.CollectionActivity", "app");
    // The group argument matches each path's first segment, here always "app".
    put(atlas, "/app/VisitHistoryActivity", "com.garlenia.chncpa.ui.mine.activity.VisitHistoryActivity", "app");
  }

  /** A screen kept out of the build (build/excluded.txt) has no route until it compiles. */
  private static void put(Map<String, RouteMeta> atlas, String path, String className, String group) {
    try {
      // The map key keeps the path's case, while the RouteMeta stores it lower-cased:
      // /app/MainActivity is keyed as written but carries /app/mainactivity. The values -1 and
      // -2147483648 are passed unchanged for every route. Class.forName also initializes each
      // class it finds, so its static initializers run when the group loads, and only
      // ClassNotFoundException is caught.
      atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Class.forName(className), path.toLowerCase(), group, null, -1, -2147483648));
    } catch (ClassNotFoundException e) {
      // not in this build
    }
  }
}
