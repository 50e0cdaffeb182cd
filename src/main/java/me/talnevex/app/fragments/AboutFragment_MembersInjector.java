/*
 * Sets AboutFragment's two injected fields from providers. injectMembers calls get on each
 * provider every time it runs, setting the subscription manager first and telemetry second. The
 * static inject methods each write one field directly, so either dependency can also be set on its
 * own. Because the fields are package-private, this class has to sit in the same package as the
 * fragment.
 */
package me.talnevex.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.telemetry.Telemetry;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<SubscriptionManager> mSubsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  public AboutFragment_MembersInjector(
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<Telemetry> mTelemetryProvider) {
    this.mSubsManagerProvider = mSubsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
  }

  /**
   * Factory that wraps the two providers; it does not call get on them yet.
   */
  public static MembersInjector<AboutFragment> create(
      Provider<SubscriptionManager> mSubsManagerProvider,
      Provider<Telemetry> mTelemetryProvider) {
    return new AboutFragment_MembersInjector(mSubsManagerProvider, mTelemetryProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectMSubsManager(instance, mSubsManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
  }

  /**
   * Writes the field directly, replacing any earlier value.
   */
  public static void injectMSubsManager(AboutFragment instance, SubscriptionManager mSubsManager) {
    instance.mSubsManager = mSubsManager;
  }

  public static void injectMTelemetry(AboutFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }
}
