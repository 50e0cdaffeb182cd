/*
 * Wraps ActivityModule.provideMainStatsHolder as a Factory: get() and the static proxy both call
 * the module and reject a null result with a NullPointerException.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.MainStatsHolder;

/**
 * A {@link Factory} implementation for {@link ActivityModule#provideMainStatsHolder()}.
 */
public final class ActivityModule_ProvideMainStatsHolderFactory
    implements Factory<MainStatsHolder> {
  private final ActivityModule module;

  public ActivityModule_ProvideMainStatsHolderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MainStatsHolder get() {
    // No caching here: every get() calls the module again, and the module builds a new
    // MainStatsHolder each time.
    return Preconditions.checkNotNull(
        module.provideMainStatsHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideMainStatsHolderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMainStatsHolderFactory(module);
  }

  /** Proxies {@link ActivityModule#provideMainStatsHolder()}. */
  public static MainStatsHolder proxyProvideMainStatsHolder(ActivityModule instance) {
    // Lets callers use a given module instance without creating a factory object.
    return Preconditions.checkNotNull(
        instance.provideMainStatsHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
