package com.pellator.Pluang;

import android.app.Application;
import android.content.Context;

import com.pellator.Pluang.di.AppModule;
import com.pellator.Pluang.di.DaggerMyComponent;
import com.pellator.Pluang.di.DaggerMyComponent$Builder;
import com.pellator.Pluang.di.MyComponent;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * The application: holds the one Dagger component that every screen injects itself from, and sets
 * up at start what the screens expect to be ready.
 */
public class MainApplication extends Application {

    public static MainApplication instance;

    public MyComponent component;

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public final MyComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Firebase is set up with options of its own: the ids are settings, so no google-services
        // file is needed.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId(System.getProperty("firebase.applicationId", "1:0:android:0"))
                    .setApiKey(System.getProperty("firebase.apiKey", "local"))
                    .setProjectId(System.getProperty("firebase.projectId", "local"))
                    .build());
        }
        DaggerMyComponent$Builder builder = DaggerMyComponent.builder();
        builder.appModule = new AppModule(this);
        component = builder.build();
    }
}
