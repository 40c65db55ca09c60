package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the app module's route groups, in the form ARouter's compiler generates it.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Paths starting with /app, as used by navigateTo("/app/main"), load their routes from this
    // group class.
    routes.put("app", ARouter$$Group$$app.class);
  }
}
