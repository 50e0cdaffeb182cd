/*
 * Fills the two injected fields of a SubscriptionManager: injectMembers takes one instance from
 * each stored provider and assigns it directly to the matching package-visible field. The static
 * create builds an injector from the providers, and the static inject methods set a single field
 * each.
 */
package me.talnevex.app.billing;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.TrialManager;

public final class SubscriptionManager_MembersInjector implements MembersInjector<SubscriptionManager> {
  private final Provider<SubscriptionHelper> mSubsHelperProvider;

  private final Provider<TrialManager> mTrialManagerProvider;

  public SubscriptionManager_MembersInjector(Provider<SubscriptionHelper> mSubsHelperProvider, Provider<TrialManager> mTrialManagerProvider) {  
    this.mSubsHelperProvider = mSubsHelperProvider;
    this.mTrialManagerProvider = mTrialManagerProvider;
  }

  @Override
  public void injectMembers(SubscriptionManager instance) {  
    // Each injection calls get() on both providers; whether that yields a new or shared object is
    // up to the provider.
    injectMSubsHelper(instance, mSubsHelperProvider.get());
    injectMTrialManager(instance, mTrialManagerProvider.get());
  }

  public static MembersInjector<SubscriptionManager> create(Provider<SubscriptionHelper> mSubsHelperProvider, Provider<TrialManager> mTrialManagerProvider) {  
      return new SubscriptionManager_MembersInjector(mSubsHelperProvider, mTrialManagerProvider);
  }

  public static void injectMSubsHelper(SubscriptionManager instance, SubscriptionHelper mSubsHelper) {
    instance.mSubsHelper = mSubsHelper;
  }

  public static void injectMTrialManager(SubscriptionManager instance, TrialManager mTrialManager) {
    instance.mTrialManager = mTrialManager;
  }
}
