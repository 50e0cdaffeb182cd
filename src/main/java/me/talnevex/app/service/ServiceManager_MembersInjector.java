/*
 * Dagger member injector that fills ServiceManager's notification manager, Context and settings
 * manager. Unlike the workers and the receiver, ServiceManager asks the component to inject it
 * from its own constructor. These fields are therefore meant to be set before any other method of
 * a new instance runs.
 */
package me.talnevex.app.service;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.notification.MainNotificationManager;

public final class ServiceManager_MembersInjector implements MembersInjector<ServiceManager> {
    private final Provider<MainNotificationManager> mNotificationManagerProvider;

    /**
     * Provides the Context that startService uses both to build the AppLockService intent and to
     * start it.
     */
    private final Provider<Context> mContextProvider;

    private final Provider<SettingsManager> mSettingsManagerProvider;

    public ServiceManager_MembersInjector(Provider<MainNotificationManager> mNotificationManagerProvider, Provider<Context> mContextProvider, Provider<SettingsManager> mSettingsManagerProvider) {  
        this.mNotificationManagerProvider = mNotificationManagerProvider;
        this.mContextProvider = mContextProvider;
        this.mSettingsManagerProvider = mSettingsManagerProvider;
    }

    public static MembersInjector<ServiceManager> create(Provider<MainNotificationManager> mNotificationManagerProvider, Provider<Context> mContextProvider, Provider<SettingsManager> mSettingsManagerProvider) {  
        return new ServiceManager_MembersInjector(mNotificationManagerProvider, mContextProvider, mSettingsManagerProvider);
    }

    @Override
    public void injectMembers(ServiceManager instance) {  
        // Each assignment is independent. All three must be set before enableTracking,
        // disableTracking, setIsTracking or startService run, because each of them dereferences
        // one of these fields.
        instance.mNotificationManager = mNotificationManagerProvider.get();
        instance.mContext = mContextProvider.get();
        instance.mSettingsManager = mSettingsManagerProvider.get();
    }

    public static void injectMNotificationManager(ServiceManager instance, MainNotificationManager mNotificationManager) {  
        instance.mNotificationManager = mNotificationManager;
    }

    public static void injectMContext(ServiceManager instance, Context mContext) {  
        instance.mContext = mContext;
    }

    public static void injectMSettingsManager(ServiceManager instance, SettingsManager mSettingsManager) {  
        instance.mSettingsManager = mSettingsManager;
    }
}
