package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Routes of group "baseui" in the form that arouter-compiler writes for {@code @Route}; registered by
 * com.garlenia.chncpa.AppRoutes.
 */
public class ARouter$$Group$$baseui implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/baseui/GruidActivity", RouteMeta.build(RouteType.ACTIVITY, com.km.kmbaseui.activity.GruidActivity.class, "/baseui/gruidactivity", "baseui", null, -1, -2147483648));
  }
}
