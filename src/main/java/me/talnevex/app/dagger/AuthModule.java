/*
 * Declares one Dagger binding that builds a new AuthManager, marked @Singleton so that a component
 * using this module keeps a single shared instance.
 */
package me.talnevex.app.dagger;

import android.support.annotation.NonNull;

import dagger.Provides;

import javax.inject.Singleton;

import me.talnevex.app.managers.AuthManager;

/**
 * Module that provides the authentication manager.
 */
@dagger.Module
public class AuthModule {

    @Provides
    @Singleton
    @NonNull
    AuthManager provideAuthManager() {
        return new AuthManager();
    }
}
