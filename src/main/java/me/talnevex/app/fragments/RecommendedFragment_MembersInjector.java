/*
 * Fills RecommendedFragment's injected field. The instance keeps a provider of
 * RecommendedAppsManager, and injectMembers takes one value from it and writes it through the
 * static helper; create builds the same object as the constructor.
 */
package me.talnevex.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.RecommendedAppsManager;

public final class RecommendedFragment_MembersInjector implements MembersInjector<RecommendedFragment> {
  private final Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider;

  public RecommendedFragment_MembersInjector(
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider) {
    this.mRecommendedAppsManagerProvider = mRecommendedAppsManagerProvider;
  }

  public static MembersInjector<RecommendedFragment> create(
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider) {
    return new RecommendedFragment_MembersInjector(mRecommendedAppsManagerProvider);
  }

  @Override
  public void injectMembers(RecommendedFragment instance) {
    // The provider is queried on every call, so whether fragments share one manager depends on how
    // the provider is scoped.
    injectMRecommendedAppsManager(instance, mRecommendedAppsManagerProvider.get());
  }

  public static void injectMRecommendedAppsManager(
      RecommendedFragment instance, RecommendedAppsManager mRecommendedAppsManager) {
    // Assigns the field directly, which works only because it is not private and both classes are
    // in the same package.
    instance.mRecommendedAppsManager = mRecommendedAppsManager;
  }
}
