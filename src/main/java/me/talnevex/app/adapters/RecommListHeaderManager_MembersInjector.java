/*
 * Dagger-style members injector that fills the header manager's two injected fields from
 * providers. injectMembers asks each provider for a value on every call, setting the apps manager
 * first and then the context. The static inject methods each write one field and work because
 * those fields are package-private in the same package. create only wraps the constructor.
 */
package me.talnevex.app.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.RecommendedAppsManager;

public final class RecommListHeaderManager_MembersInjector implements MembersInjector<RecommListHeaderManager> {
  private final Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider;

  private final Provider<Context> mContextProvider;

  public RecommListHeaderManager_MembersInjector(
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider,
      Provider<Context> mContextProvider) {
    this.mRecommendedAppsManagerProvider = mRecommendedAppsManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<RecommListHeaderManager> create(
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider,
      Provider<Context> mContextProvider) {
    return new RecommListHeaderManager_MembersInjector(
        mRecommendedAppsManagerProvider, mContextProvider);
  }

  @Override
  public void injectMembers(RecommListHeaderManager instance) {
    // Calling get() on every injection means the providers' scoping, not this class, decides
    // whether instances are shared.
    injectMRecommendedAppsManager(instance, mRecommendedAppsManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMRecommendedAppsManager(
      RecommListHeaderManager instance, RecommendedAppsManager mRecommendedAppsManager) {
    instance.mRecommendedAppsManager = mRecommendedAppsManager;
  }

  public static void injectMContext(RecommListHeaderManager instance, Context mContext) {
    instance.mContext = mContext;
  }
}
