package me.talnevex.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AuthManager;

public final class ActivityState_MembersInjector
    implements MembersInjector<ActivityState> {
  private final Provider<AuthManager> mAuthManagerProvider;

  public ActivityState_MembersInjector(Provider<AuthManager> mAuthManagerProvider) {
    this.mAuthManagerProvider = mAuthManagerProvider;
  }

  public static MembersInjector<ActivityState> create(
      Provider<AuthManager> mAuthManagerProvider) {
    return new ActivityState_MembersInjector(mAuthManagerProvider);
  }

  @Override
  public void injectMembers(ActivityState instance) {
    // The provider is queried on every call, so each instance gets whatever AuthManager it yields
    // at that moment.
    injectMAuthManager(instance, mAuthManagerProvider.get());
  }

  public static void injectMAuthManager(
      ActivityState instance, AuthManager mAuthManager) {
    // Assigns the field directly, so mAuthManager must stay non-private within this package.
    instance.mAuthManager = mAuthManager;
  }
}
