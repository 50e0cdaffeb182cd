/*
 * Assigns KidsFragment's two @Inject fields from providers. injectMembers takes one value from
 * each provider per call and hands it to the matching static setter. The setters can also be
 * called on their own, and they write the package-private fields directly, which works because
 * this class shares the fragment's package.
 */
package me.talnevex.app.fragments.landing;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class KidsFragment_MembersInjector implements MembersInjector<KidsFragment> {
  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  public KidsFragment_MembersInjector(
      Provider<KidsManager> mKidsManagerProvider, Provider<Telemetry> mTelemetryProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
  }

  public static MembersInjector<KidsFragment> create(
      Provider<KidsManager> mKidsManagerProvider, Provider<Telemetry> mTelemetryProvider) {
    return new KidsFragment_MembersInjector(mKidsManagerProvider, mTelemetryProvider);
  }

  @Override
  public void injectMembers(KidsFragment instance) {
    // Each injection asks the provider again; whether the same KidsManager comes back depends on
    // how the component scopes it.
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
  }

  public static void injectMKidsManager(
      KidsFragment instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMTelemetry(
      KidsFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }
}
