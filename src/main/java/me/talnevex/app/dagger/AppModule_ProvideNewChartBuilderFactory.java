/*
 * Supplies Dagger with ChartBuilderNew objects from AppModule's provideNewChartBuilder method on
 * the stored module. get() performs the call for Factory users, and the static proxy runs the same
 * null-checked call on a module passed in.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.ChartBuilderNew;

public final class AppModule_ProvideNewChartBuilderFactory implements Factory<ChartBuilderNew> {
  private final AppModule module;

  public AppModule_ProvideNewChartBuilderFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Re-invokes the module per request; if it returns null, NullPointerException is thrown with the
   * message below.
   */
  @Override
  public ChartBuilderNew get() {
    return Preconditions.checkNotNull(
        module.provideNewChartBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNewChartBuilderFactory create(AppModule module) {
    return new AppModule_ProvideNewChartBuilderFactory(module);
  }

  /**
   * Same checked call without a factory.
   */
  public static ChartBuilderNew proxyProvideNewChartBuilder(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNewChartBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
