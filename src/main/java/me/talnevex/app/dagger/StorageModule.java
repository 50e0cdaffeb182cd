/*
 * Declares the Dagger bindings for the database helper and the settings helper, both scoped
 * @Singleton so that one component reuses a single instance of each. The module holds the Context
 * passed to its constructor. It uses that Context only to decide which RealmDbHelper
 * implementation to build, and to hand it to the test implementation.
 */
package me.talnevex.app.dagger;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.db.RealmDbHelperMainImpl;
import me.talnevex.app.db.SettingsHelper;
import me.talnevex.app.tests.RealmDbHelperTestImpl;
import me.talnevex.app.utils.EnvironmentUtils;

/**
 * Module that provides storage dependencies (Realm DB helper and settings helper).
 */
@dagger.Module
public class StorageModule {
    /**
     * Held for as long as the module lives, so whatever Context is passed in stays referenced.
     */
    private Context mContext;

    public StorageModule(Context context) {
        mContext = context;
    }

    /**
     * When the device is detected as Firebase Test Lab, returns the test implementation built with
     * the Context. Otherwise it returns the main implementation, which takes no arguments.
     */
    @Provides
    @Singleton
    RealmDbHelper provideRealmDbHelper() {
        if (EnvironmentUtils.isInFirebaseTestLab(mContext)) {
            return new RealmDbHelperTestImpl(mContext);
        } else {
            return new RealmDbHelperMainImpl();
        }
    }

    @Provides
    @Singleton
    SettingsHelper provideSettingsHelper() {
        return new SettingsHelper();
    }
}
