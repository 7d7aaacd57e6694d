package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Routes of group "baseui" (the table arouter-compiler writes for {@code @Route}); registered by
 * com.garlenia.chncpa.AppRoutes.
 */
public class ARouter$$Group$$baseui implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    put(atlas, "/baseui/GruidActivity", "com.km.kmbaseui.activity.GruidActivity", "baseui");
  }

  /** A screen kept out of the build (build/excluded.txt) has no route until it compiles. */
  private static void put(Map<String, RouteMeta> atlas, String path, String className, String group) {
    try {
      atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Class.forName(className), path.toLowerCase(), group, null, -1, -2147483648));
    } catch (ClassNotFoundException e) {
      // not in this build
    }
  }
}
