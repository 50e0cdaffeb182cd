package me.talnevex.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import autodagger.AutoComponent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Singleton;

import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.dagger.AppModule;
import me.talnevex.app.dagger.AuthModule;
import me.talnevex.app.dagger.NetworkModule;
import me.talnevex.app.dagger.StorageModule;
import me.talnevex.app.db.Migration;
import me.talnevex.app.telemetry.CrashReporting;
import me.talnevex.app.telemetry.TelemetryModule;

@Singleton
@AutoComponent(modules = {AppModule.class, StorageModule.class, AuthModule.class,
        NetworkModule.class, TelemetryModule.class }, subcomponents = {ActivitySub.class})
public class App extends Application {

    private static AppComponent appComponent;

    // Only these three modules are passed in. Dagger instantiates the other modules listed on the
    // component itself.
    private AppComponent buildAppComponent() {
        return DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .storageModule(new StorageModule(this))
                .authModule(new AuthModule())
                .build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    private void initRealm() {
        Realm.init(this);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                // Must be bumped when the schema changes
                .schemaVersion(16L)
                // Migration to run instead of throwing an exception
                .migration(new Migration())
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by everything
        // onCreate starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Sets Realm's default configuration before anything injected from the component can open
        // a Realm.
        initRealm();

        // Must run before ActivityState.init, because the ActivityState constructor injects from
        // this component and would otherwise find it null.
        appComponent = buildAppComponent();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        ActivityState.init(this);

        CrashReporting.init(this);

        FirebaseApp.initializeApp(this);

        // Subscribes on every launch, so messages sent to this topic reach every install.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
    }
}
