/*
 * Hands Dagger ChartBuilder objects by calling AppModule's provideChartBuilder on the stored
 * module. get() serves the Factory contract, while the static proxy does the same null-checked
 * call on a module passed in.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.ChartBuilder;

public final class AppModule_ProvideChartBuilderFactory implements Factory<ChartBuilder> {
  private final AppModule module;

  public AppModule_ProvideChartBuilderFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module anew; a null result raises NullPointerException rather than
   * reaching the injection site.
   */
  @Override
  public ChartBuilder get() {
    return Preconditions.checkNotNull(
        module.provideChartBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor wrapper for wiring code.
   */
  public static AppModule_ProvideChartBuilderFactory create(AppModule module) {
    return new AppModule_ProvideChartBuilderFactory(module);
  }

  /**
   * Same checked call, with no factory object needed.
   */
  public static ChartBuilder proxyProvideChartBuilder(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChartBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
