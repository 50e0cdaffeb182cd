/*
 * Dagger member injector for ResumeTrackingWorker. It holds one ServiceManager provider, reads it
 * in injectMembers, and offers a static setter for the same field.
 */
package me.talnevex.app.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeTrackingWorker_MembersInjector implements MembersInjector<ResumeTrackingWorker> {
    private final Provider<ServiceManager> mServiceManagerProvider;

    public ResumeTrackingWorker_MembersInjector(Provider<ServiceManager> mServiceManagerProvider) {  
        this.mServiceManagerProvider = mServiceManagerProvider;
    }

    public static MembersInjector<ResumeTrackingWorker> create(Provider<ServiceManager> mServiceManagerProvider) {  
        return new ResumeTrackingWorker_MembersInjector(mServiceManagerProvider);
    }

    @Override
    public void injectMembers(ResumeTrackingWorker instance) {  
        // doWork dereferences this field right after asking the component to inject it.
        instance.mServiceManager = mServiceManagerProvider.get();
    }

    public static void injectMServiceManager(ResumeTrackingWorker instance, ServiceManager mServiceManager) {  
        instance.mServiceManager = mServiceManager;
    }
}
