package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider index of the app module, in the form ARouter's compiler generates it. The app
 * declares no providers.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  /**
   * Adds nothing, so the map keeps only what other modules put into it.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
