/*
 * Hands Glide's startup hooks to one AppIconGlideModule instance: options, component registration
 * and the manifest-parsing flag are all answered by that module. No module class is excluded, and
 * request managers come from GeneratedRequestManagerFactory, so each RequestManager Glide builds
 * here is a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Collections;
import java.util.Set;

import me.talnevex.app.widgets.glide.AppIconGlideModule;

@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final AppIconGlideModule appGlideModule;

  /**
   * The module is created once here and reused by every later call; the debug line is only written
   * when the "Glide" tag is loggable at DEBUG.
   */
  GeneratedAppGlideModuleImpl() {
    appGlideModule = new AppIconGlideModule();
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: me.talnevex.app.widgets.glide.AppIconGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
