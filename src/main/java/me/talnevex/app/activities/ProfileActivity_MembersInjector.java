/*
 * Dagger members injector that fills every injected field of a ProfileActivity from nine providers
 * given at construction. injectMembers is the only path: it takes one value from each provider and
 * writes it with the static setters, BaseActivity's five fields first, then BaseAdminActivity's,
 * then ProfileActivity's own four. The static setters touch the fields directly, so those fields
 * must stay visible to this package. Whether two calls hand out the same object is decided by each
 * provider, not here.
 */
package me.talnevex.app.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;

/**
 * Injects BaseActivity's and BaseAdminActivity's fields, then ProfileActivity's own. ProfileActivity
 * declares its own mAuthManager as well, so one AuthManager provider feeds both fields.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * The providers are only stored, in the order the constructor receives them; none is called
   * before injectMembers.
   */
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<Telemetry> mTelemetryProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<SubscriptionHelper> mSubsHelperProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<RealmDbHelper> mDbHelperProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<AppStatsManager> mStatsManagerProvider;

  /**
   * The argument order must match the order the component passes them in. Swapping two providers
   * of the same type would compile and inject the wrong object.
   */
  public ProfileActivity_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<RealmDbHelper> mDbHelperProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<AppStatsManager> mStatsManagerProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mTelemetryProvider = mTelemetryProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mSubsHelperProvider = mSubsHelperProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mDbHelperProvider = mDbHelperProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mStatsManagerProvider = mStatsManagerProvider;
  }

  /**
   * Static factory used by the component; it only forwards to the constructor and adds nothing.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<Telemetry> mTelemetryProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<SubscriptionHelper> mSubsHelperProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<RealmDbHelper> mDbHelperProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<AppStatsManager> mStatsManagerProvider) {
    return new ProfileActivity_MembersInjector(
        mSettingsManagerProvider,
        mTelemetryProvider,
        mAppListManagerProvider,
        mSubsHelperProvider,
        mServiceManagerProvider,
        mAuthManagerProvider,
        mDbHelperProvider,
        mKidsManagerProvider,
        mStatsManagerProvider);
  }

  /**
   * Each call asks every provider again, so injecting the same activity twice can replace its
   * fields with new objects if a provider is unscoped.
   */
  @Override
  public void injectMembers(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectMSettingsManager(instance, mSettingsManagerProvider.get());
    BaseActivity_MembersInjector.injectMTelemetry(instance, mTelemetryProvider.get());
    BaseActivity_MembersInjector.injectMAppListManager(instance, mAppListManagerProvider.get());
    BaseActivity_MembersInjector.injectMSubsHelper(instance, mSubsHelperProvider.get());
    BaseActivity_MembersInjector.injectMServiceManager(instance, mServiceManagerProvider.get());
    // mAuthManagerProvider.get() is called twice, once here and once for the next line. The two
    // fields get the same instance only if that provider is scoped.
    BaseAdminActivity_MembersInjector.injectMAuthManager(instance, mAuthManagerProvider.get());
    // ProfileActivity's own mAuthManager, set after the base class's field.
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMDbHelper(instance, mDbHelperProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMStatsManager(instance, mStatsManagerProvider.get());
  }

  /**
   * Each static setter does one plain field write with no null check, so passing null clears the
   * field.
   */
  public static void injectMAuthManager(ProfileActivity instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMDbHelper(ProfileActivity instance, RealmDbHelper mDbHelper) {
    instance.mDbHelper = mDbHelper;
  }

  public static void injectMKidsManager(ProfileActivity instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMStatsManager(ProfileActivity instance, AppStatsManager mStatsManager) {
    instance.mStatsManager = mStatsManager;
  }
}
