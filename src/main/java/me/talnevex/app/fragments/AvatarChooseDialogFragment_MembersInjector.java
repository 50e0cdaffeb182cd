/*
 * Sets an avatar dialog fragment's KidsManager and Telemetry fields from two providers.
 * injectMembers takes one value from each provider, KidsManager first, and the static methods let
 * a caller assign either field directly.
 */
package me.talnevex.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.telemetry.Telemetry;

public final class AvatarChooseDialogFragment_MembersInjector implements MembersInjector<AvatarChooseDialogFragment> {
  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  public AvatarChooseDialogFragment_MembersInjector(Provider<KidsManager> mKidsManagerProvider, Provider<Telemetry> mTelemetryProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
  }

  public static MembersInjector<AvatarChooseDialogFragment> create(Provider<KidsManager> mKidsManagerProvider, Provider<Telemetry> mTelemetryProvider) {
      return new AvatarChooseDialogFragment_MembersInjector(mKidsManagerProvider, mTelemetryProvider);
  }

  @Override
  public void injectMembers(AvatarChooseDialogFragment instance) {
    // Each call asks the provider again, so whether instances are shared across fragments depends
    // on how the provider is bound.
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMTelemetry(instance, mTelemetryProvider.get());
  }

  public static void injectMKidsManager(AvatarChooseDialogFragment instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMTelemetry(AvatarChooseDialogFragment instance, Telemetry mTelemetry) {
    instance.mTelemetry = mTelemetry;
  }
}
