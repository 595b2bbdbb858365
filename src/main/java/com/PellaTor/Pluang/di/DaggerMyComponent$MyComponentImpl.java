package com.pellator.Pluang.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.pellator.Pluang.base.BaseAndroidFragment;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.ui.di.MainModule;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.events.AnalyticsLogActivity;
import com.pellator.Pluang.utils.events.AnalyticsLogger;
import com.pellator.Pluang.utils.events.EventHelper;
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The component, written by hand in the shape Dagger generates: one provider per binding, made
 * from the module factories in this package (application-wide bindings are held once through
 * DoubleCheck), an inject method per class that injects itself, and the ViewModel factory.
 *
 * To add a class that calls component.inject(this): declare inject(X) in MyComponent and implement
 * it here, filling X's @Inject fields (injectBaseActivity/injectBaseFragment fill those of the base
 * class first). To add a ViewModel: put its class and a provider that constructs it into
 * viewModelCreators() below, building its use cases from the repository providers.
 */
final class DaggerMyComponent$MyComponentImpl implements MyComponent {
    public final AppModule appModule;
    public final UseCaseModule useCaseModule;
    public final RepositoryModule repositoryModule;
    public final MainModule mainModule;

    public Provider<Context> provideContextProvider;
    public Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
    public Provider<SharedPreferenceHelper> provideSharedPreferenceHelperProvider;
    public Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;
    public Provider<FirebaseRemoteConfigHelper> provideFirebaseRemoteConfigHelperProvider;
    public Provider<AppsFlyerLib> provideAppsFlyerLibProvider;
    public Provider<CleverTapAPI> provideCleverTapLibProvider;
    public Provider<AnalyticsLogger> provideAnalyticsLoggerProvider;
    public Provider<EventHelper> provideEventHelperProvider;

    public ViewModelFactory viewModelFactory;

    DaggerMyComponent$MyComponentImpl(AppModule appModule, UseCaseModule useCaseModule,
                                      RepositoryModule repositoryModule, MainModule mainModule) {
        this.appModule = appModule;
        this.useCaseModule = useCaseModule;
        this.repositoryModule = repositoryModule;
        this.mainModule = mainModule;
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        provideContextProvider = DoubleCheck.provider(new AppModule_ProvideContextFactory(appModule));
        provideFirebaseAnalyticsProvider = DoubleCheck.provider(new AppModule_ProvideFirebaseAnalyticsFactory(appModule));
        provideSharedPreferenceHelperProvider = DoubleCheck.provider(
                new AppModule_ProvideSharedPreferenceHelperFactory(appModule, provideFirebaseAnalyticsProvider));
        provideFirebaseRemoteConfigProvider = DoubleCheck.provider(new AppModule_ProvideFirebaseRemoteConfigFactory(appModule));
        provideFirebaseRemoteConfigHelperProvider = DoubleCheck.provider(
                new AppModule_ProvideFirebaseRemoteConfigHelperFactory(appModule, provideFirebaseRemoteConfigProvider));
        provideAppsFlyerLibProvider = DoubleCheck.provider(new AppModule_ProvideAppsFlyerLibFactory(appModule));
        provideCleverTapLibProvider = DoubleCheck.provider(new AppModule_ProvideCleverTapLibFactory(appModule));
        provideAnalyticsLoggerProvider = DoubleCheck.provider(new AppModule_ProvideAnalyticsLoggerFactory(
                appModule, provideContextProvider, provideSharedPreferenceHelperProvider));
        provideEventHelperProvider = DoubleCheck.provider(new AppModule_ProvideEventHelperFactory(appModule,
                provideContextProvider, provideAppsFlyerLibProvider, provideFirebaseAnalyticsProvider,
                provideCleverTapLibProvider, provideAnalyticsLoggerProvider));
        viewModelFactory = new ViewModelFactory(viewModelCreators());
    }

    /**
     * One entry per ViewModel the screens ask the factory for; each provider builds a new
     * ViewModel with its dependencies.
     */
    private Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModelCreators() {
        Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> creators = new HashMap<>();
        return creators;
    }

    private void injectBaseActivity(BaseAppCompatActivity instance) {
        instance.eventHelper = provideEventHelperProvider.get();
        instance.eventTracker = instance.eventHelper;
        instance.sharedPreferenceHelper = provideSharedPreferenceHelperProvider.get();
        instance.remoteConfigHelper = provideFirebaseRemoteConfigHelperProvider.get();
    }

    private void injectBaseFragment(BaseAndroidFragment instance) {
        instance.eventHelper = provideEventHelperProvider.get();
        instance.eventTracker = instance.eventHelper;
        instance.sharedPreferenceHelper = provideSharedPreferenceHelperProvider.get();
        instance.remoteConfigHelper = provideFirebaseRemoteConfigHelperProvider.get();
    }

    @Override
    public void inject(BaseAppCompatActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void inject(BaseAndroidFragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void inject(ErrorLogger errorLogger) {
        errorLogger.eventHelper = provideEventHelperProvider.get();
    }

    @Override
    public void inject(AnalyticsLogActivity activity) {
    }
}
