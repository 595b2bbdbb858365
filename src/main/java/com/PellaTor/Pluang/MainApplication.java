package com.pellator.Pluang;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.FacebookSdk;
import com.pellator.Pluang.di.AppModule;
import com.pellator.Pluang.di.DaggerMyComponent;
import com.pellator.Pluang.di.DaggerMyComponent$Builder;
import com.pellator.Pluang.di.MyComponent;
import com.pellator.data.utils.NdkData;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The application: holds the one Dagger component that every screen injects itself from, and sets
 * up at start what the screens expect to be ready (Firebase and its remote config, Facebook, CleverTap,
 * AppsFlyer, whose share links the asset pages generate). The ids these SDKs need are settings (system
 * properties; AppsFlyer's dev key comes from NdkData), so no service file is needed.
 */
public class MainApplication extends Application implements androidx.work.Configuration.Provider {

    public static MainApplication instance;

    public MyComponent component;

    /**
     * The remote config that the screens read and that live updates are activated into.
     */
    public FirebaseRemoteConfigManager remoteConfigManager;

    /**
     * WorkManager is set up on first use from this configuration (the app cache schedules its
     * disk-cache clean-up through it).
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public final MyComponent getComponent() {
        return component;
    }

    /**
     * Fetches the remote config and makes it the current values; the launcher calls it first.
     */
    public static void fetchRemoteConfig() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId(System.getProperty("firebase.applicationId", "1:0:android:0"))
                    // The default only has the shape Firebase checks (a local run reaches no Firebase server).
                    .setApiKey(System.getProperty("firebase.apiKey", "AIza00000000000000000000000000000000000"))
                    .setProjectId(System.getProperty("firebase.projectId", "local"))
                    .build());
        }
        FacebookSdk.setApplicationId(System.getProperty("facebook.applicationId", "0"));
        FacebookSdk.setClientToken(System.getProperty("facebook.clientToken", "local"));
        FacebookSdk.sdkInitialize(this);
        CleverTapAPI.changeCredentials(System.getProperty("clevertap.accountId", "local"),
                System.getProperty("clevertap.token", "local"));
        AppsFlyerLib.getInstance().init(NdkData.INSTANCE.getAppsflyerDevKey(), null, this);
        AppsFlyerLib.getInstance().start(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfigManager = new FirebaseRemoteConfigManager(remoteConfig);
        remoteConfig.addOnConfigUpdateListener(new FetchLiveUpdatesListener(remoteConfigManager));
        DaggerMyComponent$Builder builder = DaggerMyComponent.builder();
        builder.appModule = new AppModule(this);
        component = builder.build();
    }
}
