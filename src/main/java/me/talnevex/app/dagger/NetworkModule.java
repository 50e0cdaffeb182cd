/*
 * Declares one unscoped Dagger binding that creates a new PinRecoverUtil on each request.
 */
package me.talnevex.app.dagger;

import dagger.Provides;

import me.talnevex.app.network.PinRecoverUtil;

/**
 * Module that provides network-related dependencies.
 */
@dagger.Module
public class NetworkModule {

    /**
     * With no scope annotation, Dagger calls this again for every injection instead of sharing one
     * object.
     */
    @Provides
    PinRecoverUtil getNetworkUtils() {
        return new PinRecoverUtil();
    }
}
