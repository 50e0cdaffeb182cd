/*
 * Wraps ActivityModule.provideKidStatsHolder as a Factory: get() and the static proxy both call
 * the module and reject a null result with a NullPointerException.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.KidStatsHolder;

/**
 * A {@link Factory} implementation for {@link ActivityModule#provideKidStatsHolder()}.
 */
public final class ActivityModule_ProvideKidStatsHolderFactory
    implements Factory<KidStatsHolder> {
  private final ActivityModule module;

  public ActivityModule_ProvideKidStatsHolderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public KidStatsHolder get() {
    // No caching here: every get() calls the module again, and the module builds a new
    // KidStatsHolder each time.
    return Preconditions.checkNotNull(
        module.provideKidStatsHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideKidStatsHolderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideKidStatsHolderFactory(module);
  }

  /** Proxies {@link ActivityModule#provideKidStatsHolder()}. */
  public static KidStatsHolder proxyProvideKidStatsHolder(ActivityModule instance) {
    // Lets callers use a given module instance without creating a factory object.
    return Preconditions.checkNotNull(
        instance.provideKidStatsHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
