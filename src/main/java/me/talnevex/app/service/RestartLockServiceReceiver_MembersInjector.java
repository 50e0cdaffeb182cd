/*
 * Dagger member injector that supplies RestartLockServiceReceiver with its ServiceManager and
 * SettingsManager. The constructor and create take the two providers, injectMembers reads both
 * each time it runs, and the static methods assign one field directly.
 */
package me.talnevex.app.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;

public final class RestartLockServiceReceiver_MembersInjector implements MembersInjector<RestartLockServiceReceiver> {
    private final Provider<ServiceManager> mServiceManagerProvider;

    private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;

    public RestartLockServiceReceiver_MembersInjector(Provider<ServiceManager> mServiceManagerProvider, Provider<SettingsManager> mSettingsManagerInterfaceProvider) {  
        this.mServiceManagerProvider = mServiceManagerProvider;
        this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
    }

    public static MembersInjector<RestartLockServiceReceiver> create(Provider<ServiceManager> mServiceManagerProvider, Provider<SettingsManager> mSettingsManagerInterfaceProvider) {  
        return new RestartLockServiceReceiver_MembersInjector(mServiceManagerProvider, mSettingsManagerInterfaceProvider);
    }

    /**
     * Fills both fields that restartService reads. The settings field is read only when no service
     * instance is registered, but both must still be set.
     */
    @Override
    public void injectMembers(RestartLockServiceReceiver instance) {  
        instance.mServiceManager = mServiceManagerProvider.get();
        instance.mSettingsManagerInterface = mSettingsManagerInterfaceProvider.get();
    }

    public static void injectMServiceManager(RestartLockServiceReceiver instance, ServiceManager mServiceManager) {  
        instance.mServiceManager = mServiceManager;
    }

    public static void injectMSettingsManagerInterface(RestartLockServiceReceiver instance, SettingsManager mSettingsManagerInterface) {  
        instance.mSettingsManagerInterface = mSettingsManagerInterface;
    }
}
