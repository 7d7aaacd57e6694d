package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Routes of group "app" in the form that arouter-compiler writes for {@code @Route}; registered by
 * com.garlenia.chncpa.AppRoutes.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    atlas.put("/app/FristEnterActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.common.activity.FristEnterActivity.class, "/app/fristenteractivity", "app", null, -1, -2147483648));
    atlas.put("/app/DisclaimerActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.common.activity.DisclaimerActivity.class, "/app/disclaimeractivity", "app", null, -1, -2147483648));
    atlas.put("/app/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.common.activity.RegisterActivity.class, "/app/registeractivity", "app", null, -1, -2147483648));
    atlas.put("/app/MusicPackageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.MusicPackageDetailActivity.class, "/app/musicpackagedetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MusicStoreActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.MusicStoreActivity.class, "/app/musicstoreactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AudioDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.AudioDetailActivity.class, "/app/audiodetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AudioProgramActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.AudioProgramActivity.class, "/app/audioprogramactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AudioPackageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.AudioPackageDetailActivity.class, "/app/audiopackagedetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.SearchActivity.class, "/app/searchactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AtmosActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.AtmosActivity.class, "/app/atmosactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MusicPackageActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.MusicPackageActivity.class, "/app/musicpackageactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ProjectionActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.ProjectionActivity.class, "/app/projectionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ChangZhengVideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.ChangZhengVideoDetailActivity.class, "/app/changzhengvideodetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/VideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.VideoDetailActivity.class, "/app/videodetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ScanQRActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.ScanQRCodeActivity.class, "/app/scanqractivity", "app", null, -1, -2147483648));
    atlas.put("/app/NewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.NewsDetailActivity.class, "/app/newsdetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DigitalRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.DigitalRecordDetailActivity.class, "/app/digitalrecorddetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PayFailActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.PayFailActivity.class, "/app/payfailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PaySucessActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.main.activity.PaySucessActivity.class, "/app/paysucessactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MyExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.MyExchangeActivity.class, "/app/myexchangeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.ExchangeActivity.class, "/app/exchangeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DownloadActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.DownloadActivity.class, "/app/downloadactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CollectionActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.CollectionActivity.class, "/app/collectionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/VisitHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, com.garlenia.chncpa.ui.mine.activity.VisitHistoryActivity.class, "/app/visithistoryactivity", "app", null, -1, -2147483648));
  }
}
