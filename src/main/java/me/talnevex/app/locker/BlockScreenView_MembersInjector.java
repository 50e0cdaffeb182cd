/*
 * Fills the three @Inject fields of a BlockScreenView from providers. injectMembers asks each
 * provider for a value on every call, so whether instances are shared depends on the providers'
 * scoping; the static inject methods let a single field be set on its own.
 */
package me.talnevex.app.locker;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.network.PinRecoverUtil;
import me.talnevex.app.service.ServiceManager;

public final class BlockScreenView_MembersInjector implements MembersInjector<BlockScreenView> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<PinRecoverUtil> mNetworkUtilsProvider;

  /**
   * Providers are held unresolved until injectMembers runs.
   */
  public BlockScreenView_MembersInjector(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<PinRecoverUtil> mNetworkUtilsProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mNetworkUtilsProvider = mNetworkUtilsProvider;
  }

  public static MembersInjector<BlockScreenView> create(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<PinRecoverUtil> mNetworkUtilsProvider) {
    return new BlockScreenView_MembersInjector(
        mSettingsManagerProvider, mServiceManagerProvider, mNetworkUtilsProvider);
  }

  @Override
  public void injectMembers(BlockScreenView instance) {
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMNetworkUtils(instance, mNetworkUtilsProvider.get());
  }

  public static void injectMSettingsManager(
      BlockScreenView instance, SettingsManager mSettingsManager) {
    // Writes the field directly, which needs it to be non-private in BlockScreenView.
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMServiceManager(
      BlockScreenView instance, ServiceManager mServiceManager) {
    instance.mServiceManager = mServiceManager;
  }

  public static void injectMNetworkUtils(BlockScreenView instance, PinRecoverUtil mNetworkUtils) {
    instance.mNetworkUtils = mNetworkUtils;
  }
}
