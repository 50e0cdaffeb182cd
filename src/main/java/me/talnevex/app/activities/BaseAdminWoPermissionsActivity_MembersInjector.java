/*
 * Sets the single AuthManager field of BaseAdminWoPermissionsActivity; since that class extends
 * AppCompatActivity directly, none of BaseActivity's setters are involved. Without it the field
 * stays null and onPause never leaves admin mode.
 */
package me.talnevex.app.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AuthManager;

public final class BaseAdminWoPermissionsActivity_MembersInjector implements MembersInjector<BaseAdminWoPermissionsActivity> {
  private final Provider<AuthManager> mAuthManagerProvider;

  public BaseAdminWoPermissionsActivity_MembersInjector(
      Provider<AuthManager> mAuthManagerProvider) {
    this.mAuthManagerProvider = mAuthManagerProvider;
  }

  public static MembersInjector<BaseAdminWoPermissionsActivity> create(
      Provider<AuthManager> mAuthManagerProvider) {
    return new BaseAdminWoPermissionsActivity_MembersInjector(mAuthManagerProvider);
  }

  @Override
  public void injectMembers(BaseAdminWoPermissionsActivity instance) {
    // One provider call per injection.
    injectMAuthManager(instance, mAuthManagerProvider.get());
  }

  public static void injectMAuthManager(
      BaseAdminWoPermissionsActivity instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }
}
