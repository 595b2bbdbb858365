/*
 * Builds the object graph once: the constructor stores the four modules and runs initialize.
 * initialize assigns the provider fields in dependency order: application services (the
 * AuthInterceptor among them), then one API interface per backend area, then the repositories that
 * wrap those interfaces, and last the single ViewModelFactory. No provider holds a use case. Each
 * creator lambda, and each helper such as watchlistUseCase, builds new use cases on every call
 * around the shared repositories and the shared PostExecutionThread. The inject methods run after
 * construction and copy provider instances and that factory into the screen or helper they are
 * given.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import com.pellator.Pluang.ui.explore.ExploreViewModel;
import com.pellator.Pluang.ui.feedsScreen.FeedUserReactionViewModel;
import com.pellator.Pluang.ui.watchlist.WatchlistViewModel;
import com.pellator.Pluang.ui.priceAlert.PriceAlertViewModel;
import com.pellator.Pluang.ui.signals.SignalsViewModel;
import com.pellator.domain.repository.StockIndexRepository;
import com.pellator.domain.usecases.assets.gold.GetGoldHomeDataUseCase;
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockHomeDataUseCase;
import com.pellator.domain.usecases.assets.stockIndex.GetStockIndexHomeDataUseCase;
import com.pellator.domain.usecases.priceAlert.PriceAlertUseCase;
import com.pellator.domain.usecases.signals.GetSignalsUseCase;
import com.pellator.domain.usecases.user.GssKycUseCase;
import com.pellator.domain.usecases.SocketUseCase;
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase;
import com.pellator.Pluang.ui.notificationCenter.NotificationCenterViewModel;
import com.pellator.domain.usecases.feed.FeedUserReactionUseCase;
import com.pellator.domain.usecases.synoRio.GetSynoRioDataUseCase;
import androidx.work.WorkManager;

import com.pellator.Pluang.base.AnalyticsHelper;
import com.pellator.Pluang.base.BaseAndroidFragment;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.ui.di.MainModule;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialogFragment;
import com.pellator.Pluang.ui.assets.stock.StockAmendOrderActivity;
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity;
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailViewModel;
import com.pellator.domain.repository.WalletRepository;
import com.pellator.domain.usecases.assets.stock.StockOrderDetailUseCase;
import com.pellator.domain.usecases.wallet.GetTransactionDetailUseCase;
import com.pellator.Pluang.ui.community.community.CommunityCodeViewModel;
import com.pellator.Pluang.ui.community.fee.FeeAndTaxesActivity;
import com.pellator.Pluang.ui.community.fee.FeeAndTaxesViewModel;
import com.pellator.Pluang.ui.profile.notification.NotificationViewModel;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.FirebaseManager;
import com.pellator.Pluang.utils.events.AnalyticsLogActivity;
import com.pellator.Pluang.utils.events.AnalyticsLogger;
import com.pellator.Pluang.utils.ForceUpdateCheck;
import com.pellator.Pluang.utils.events.EventHelper;
import com.pellator.data.local.database.PluangRoomDatabase;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.AlertApiInterface;
import com.pellator.data.network.apiInterfaces.ApiInterface;
import com.pellator.data.network.apiInterfaces.CommunityCodeApiInterface;
import com.pellator.data.network.apiInterfaces.CryptoApiInterface;
import com.pellator.data.network.apiInterfaces.ExploreApiInterface;
import com.pellator.data.network.apiInterfaces.FeedApiInterface;
import com.pellator.data.network.apiInterfaces.FundApiInterface;
import com.pellator.data.network.apiInterfaces.GlobalStockApiInterface;
import com.pellator.data.network.apiInterfaces.GoldApiInterface;
import com.pellator.data.network.apiInterfaces.MissionReferralApiInterface;
import com.pellator.data.network.apiInterfaces.PocketApiInterface;
import com.pellator.data.network.apiInterfaces.RecurringApiInterface;
import com.pellator.data.network.apiInterfaces.SignalsApiInterface;
import com.pellator.data.network.apiInterfaces.StockIndexApiInterface;
import com.pellator.data.network.apiInterfaces.SynoRioApiInterface;
import com.pellator.data.network.apiInterfaces.TaxReportApiInterface;
import com.pellator.data.network.apiInterfaces.WalletApiInterface;
import com.pellator.data.network.apiInterfaces.WatchlistApiInterface;
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.pellator.data.utils.AESEncryptionHelper;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.AlertRepository;
import com.pellator.domain.repository.CommunityCodeRepository;
import com.pellator.domain.repository.AppRepository;
import com.pellator.domain.repository.OnBoardingRepository;
import com.pellator.domain.repository.CryptoRepository;
import com.pellator.domain.repository.ExploreRepository;
import com.pellator.domain.repository.FeedRepository;
import com.pellator.domain.repository.FundRepository;
import com.pellator.domain.repository.GlobalStockRepository;
import com.pellator.domain.repository.GoldRepository;
import com.pellator.domain.repository.MissionReferralRepository;
import com.pellator.domain.repository.PocketRepository;
import com.pellator.domain.repository.RecurringRepository;
import com.pellator.domain.repository.SignalsRepository;
import com.pellator.domain.repository.SynoRioRepository;
import com.pellator.domain.repository.TaxReportRepository;
import com.pellator.domain.usecases.taxReport.TaxReportUseCase;
import com.pellator.Pluang.ui.reports.ReportsViewModel;
import com.pellator.Pluang.ui.transactionHistory.orderDetail.BalanceMovementDetailActivity;
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity;
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailViewModel;
import com.pellator.Pluang.ui.transactionHistory.orderDetail.TransactionStatusTimelineActivity;
import com.pellator.Pluang.ui.transactionHistory.orderDetail.TransactionStatusTimelineViewModel;
import com.pellator.domain.usecases.assets.crypto.CryptoWalletOrderDetailUseCase;
import com.pellator.domain.usecases.assets.crypto.GetCryptoHomeDataUseCase;
import com.pellator.domain.usecases.wallet.CancelPendingTransactionUseCase;
import com.pellator.domain.usecases.wallet.cashout.CashOutDataUseCase;
import com.pellator.domain.usecases.wallet.GetBalanceMovementUseCase;
import com.pellator.domain.usecases.wallet.GetTransactionDetailUseCase;
import com.pellator.domain.usecases.wallet.TransactionStatusTimelineUseCase;
import com.pellator.domain.repository.WatchlistRepository;
import com.pellator.domain.usecases.influencer.CommunityCodeUseCase;
import com.pellator.domain.usecases.notification.AccountPushNotificationUseCase;
import com.pellator.domain.usecases.notification.GetNotificationSettingsUseCase;
import com.pellator.domain.usecases.notification.GetTelegramDeeplinkUseCase;
import com.pellator.domain.usecases.notification.UpdateNotificationSettingsUseCase;

import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelInstallmentPay.EldaVelInstallmentPayViewModel;
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundOrderDetailViewModel;
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountViewModel;
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeViewModel;
import com.pellator.Pluang.ui.feedsScreen.FeedUserReactionViewModel;
import com.pellator.Pluang.ui.missions.MissionsViewModel;
import com.pellator.Pluang.ui.notificationCenter.NotificationCenterViewModel;
import com.pellator.Pluang.ui.pocket.createPocket.AddPocketAssetViewModel;
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankViewModel;
import com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductTransactionViewModel;
import com.pellator.Pluang.ui.wallet.cashOut.CashOutViewModel;
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountViewModel;
import com.pellator.Pluang.ui.wallet.topUp.topUpInvoice.TopUpInvoiceViewModel;
import com.pellator.Pluang.ui.wallet.usd.LeverageWalletViewModel;
import com.pellator.Pluang.ui.wallet.usd.UsdBuySellViewModel;
import com.pellator.Pluang.ui.wallet.WalletViewModel;
import com.pellator.domain.usecases.user.UserProfileUseCase;
import com.pellator.domain.usecases.user.AppSettingsUseCase;
import com.pellator.domain.usecases.wallet.CashWalletUseCase;
import com.pellator.domain.usecases.wallet.AccountBalanceUseCase;
import com.pellator.domain.usecases.wallet.cashout.GetCashoutInformationUseCase;
import com.pellator.domain.usecases.wallet.GetGoPayLimitUseCase;
import com.pellator.domain.usecases.bank.GetUserBankAccountUseCase;
import com.pellator.domain.usecases.wallet.topup.VoucherTopUpUseCase;
import com.pellator.domain.usecases.bank.GetUserVirtualAccountUseCase;
import com.pellator.domain.usecases.wallet.topup.GopayLinkStatusUseCase;
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase;
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase;
import com.pellator.domain.usecases.assets.gold.eldaVel.PayEldaVelInstallmentUseCase;
import com.pellator.domain.usecases.assets.mutualFunds.FundSellReviewUseCase;
import com.pellator.domain.usecases.assets.mutualFunds.FundSellUseCase;
import com.pellator.domain.usecases.assets.mutualFunds.GetFundBalanceUseCase;
import com.pellator.domain.usecases.assets.mutualFunds.GetFundHistoryWithOrderDetailUseCase;
import com.pellator.domain.usecases.assets.mutualFunds.GetFundHomeDataUseCase;
import com.pellator.domain.usecases.assets.mutualFunds.GetFundOrderProcessingInfoUseCase;
import com.pellator.domain.usecases.assets.mutualFunds.GetPaymentMethodUseCase;
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockBuySellDataUseCase;
import com.pellator.domain.usecases.bank.AddMutualFundBankAccountUseCase;
import com.pellator.domain.usecases.bank.CreateAccountNameMisMatchEWalletTicketUseCase;
import com.pellator.domain.usecases.bank.CreateSuspectedEWalletTicketUseCase;
import com.pellator.domain.usecases.bank.CreateUserBankAccountUseCase;
import com.pellator.domain.usecases.bank.DeleteUserBankAccountUseCase;
import com.pellator.domain.usecases.bank.GetAccountNameValidationUseCase;
import com.pellator.domain.usecases.bank.GetFetchAccountNameUseCase;
import com.pellator.domain.usecases.bank.GetMasterBanksUseCase;
import com.pellator.domain.usecases.bank.UpdateUserBankAccountUseCase;
import com.pellator.domain.usecases.explore.GetExploreUseCase;
import com.pellator.domain.usecases.feed.FeedUserReactionUseCase;
import com.pellator.domain.usecases.missions.GetMissionsUseCase;
import com.pellator.domain.usecases.pocket.PocketUseCase;
import com.pellator.domain.usecases.synoRio.GetSynoRioDataUseCase;
import com.pellator.domain.usecases.wallet.LocalProductTransactionUseCase;
import com.pellator.domain.usecases.wallet.topup.BcaTopUpUseCase;
import com.pellator.domain.usecases.wallet.topup.DanaTopUpUseCase;
import com.pellator.domain.usecases.wallet.topup.GetShopeePayUseCase;
import com.pellator.domain.usecases.wallet.topup.GetTopUpInformationUseCase;
import com.pellator.domain.usecases.wallet.topup.GoPayTokenizationDataUseCase;
import com.pellator.domain.usecases.wallet.topup.LinkajaTopUpUseCase;
import com.pellator.domain.usecases.wallet.topup.TopUpUseCase;
import com.pellator.domain.usecases.wallet.usd.CalculateForexPriceUseCase;
import com.pellator.domain.usecases.wallet.usd.LeverageWalletUseCase;
import com.pellator.domain.usecases.wallet.usd.UsdBuySellActivityDataUseCase;
import com.pellator.domain.usecases.wallet.usd.UsdBuyUseCase;
import com.pellator.domain.usecases.wallet.usd.UsdSellUseCase;

import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
    /**
     * Passed to every AppModule_ factory created in initialize.
     */
    public final AppModule appModule;
    public final UseCaseModule useCaseModule;
    /**
     * Passed to every RepositoryModule_ factory created in initialize.
     */
    public final RepositoryModule repositoryModule;
    public final MainModule mainModule;

    /**
     * Each provider field is assigned once in initialize and wrapped in DoubleCheck. The first
     * get() runs the factory, and every later get() returns that same instance for this
     * component's lifetime.
     */
    public Provider<Context> provideContextProvider;
    public Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
    public Provider<SharedPreferenceHelper> provideSharedPreferenceHelperProvider;
    public Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;
    public Provider<FirebaseRemoteConfigHelper> provideFirebaseRemoteConfigHelperProvider;
    public Provider<AppsFlyerLib> provideAppsFlyerLibProvider;
    public Provider<CleverTapAPI> provideCleverTapLibProvider;
    public Provider<AnalyticsLogger> provideAnalyticsLoggerProvider;
    public Provider<EventHelper> provideEventHelperProvider;

    /**
     * These fields are not assigned in their declared order: localDatabaseRepositoryProvider is
     * set last in initialize, after the database provider it needs.
     */
    public Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;
    public Provider<PostExecutionThread> providePostExecutionThreadProvider;
    public Provider<AuthInterceptor> provideAuthInterceptorProvider;
    public Provider<PluangRoomDatabase> provideWordRoomDatabaseProvider;
    public Provider<com.pellator.domain.repository.LocalDatabaseRepository> localDatabaseRepositoryProvider;
    public Provider<AESEncryptionHelper> provideAESEncryptionHelperProvider;
    public Provider<WorkManager> provideWorkManagerProvider;
    /**
     * One API interface provider per backend area. Each is built with the shared AuthInterceptor
     * provider, so all of them use one interceptor instance.
     */
    public Provider<ApiInterface> apiInterfaceProvider;
    public Provider<CryptoApiInterface> cryptoApiInterfaceProvider;
    public Provider<ExploreApiInterface> exploreApiInterfaceProvider;
    public Provider<FeedApiInterface> feedApiInterfaceProvider;
    public Provider<FundApiInterface> fundApiInterfaceProvider;
    public Provider<GlobalStockApiInterface> globalStockApiInterfaceProvider;
    public Provider<GoldApiInterface> goldApiInterfaceProvider;
    public Provider<CommunityCodeApiInterface> communityCodeApiInterfaceProvider;
    public Provider<MissionReferralApiInterface> missionReferralApiInterfaceProvider;
    public Provider<PocketApiInterface> pocketApiInterfaceProvider;
    public Provider<AlertApiInterface> alertApiInterfaceProvider;
    public Provider<RecurringApiInterface> recurringApiInterfaceProvider;
    public Provider<SignalsApiInterface> signalsApiInterfaceProvider;
    public Provider<StockIndexApiInterface> stockIndexApiInterfaceProvider;
    public Provider<SynoRioApiInterface> synoRioApiInterfaceProvider;
    public Provider<TaxReportApiInterface> taxReportApiInterfaceProvider;
    public Provider<WalletApiInterface> walletApiInterfaceProvider;
    public Provider<WatchlistApiInterface> watchlistApiInterfaceProvider;
    /**
     * Repository providers. Each wraps one or more API interface providers, and some also take
     * preferences, context, database or encryption providers.
     */
    public Provider<AppRepository> appRepositoryProvider;
    public Provider<OnBoardingRepository> onBoardingRepositoryProvider;
    public Provider<CryptoRepository> cryptoRepositoryProvider;
    public Provider<ExploreRepository> exploreRepositoryProvider;
    public Provider<FeedRepository> feedRepositoryProvider;
    public Provider<FundRepository> fundRepositoryProvider;
    public Provider<GlobalStockRepository> globalStockRepositoryProvider;
    public Provider<GoldRepository> goldRepositoryProvider;
    public Provider<CommunityCodeRepository> communityCodeRepositoryProvider;
    public Provider<MissionReferralRepository> missionReferralRepositoryProvider;
    public Provider<PocketRepository> pocketRepositoryProvider;
    public Provider<AlertRepository> alertRepositoryProvider;
    public Provider<RecurringRepository> recurringRepositoryProvider;
    public Provider<SignalsRepository> signalsRepositoryProvider;
    public Provider<SynoRioRepository> synoRioRepositoryProvider;
    public Provider<TaxReportRepository> taxReportRepositoryProvider;
    public Provider<WatchlistRepository> watchlistRepositoryProvider;
    public Provider<WalletRepository> walletRepositoryProvider;
    public Provider<StockIndexRepository> stockIndexRepositoryProvider;

    /**
     * The one factory that every inject method setting a viewModelFactory field hands out; it is
     * created at the end of initialize.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * The modules are stored before initialize runs.
     */
    DaggerMyComponent$MyComponentImpl(AppModule appModule, UseCaseModule useCaseModule,
                                      RepositoryModule repositoryModule, MainModule mainModule) {
        this.appModule = appModule;
        this.useCaseModule = useCaseModule;
        this.repositoryModule = repositoryModule;
        this.mainModule = mainModule;
        // This call must come after the four assignments above. Every factory in initialize is
        // constructed with one of these module fields, and before assignment it would be handed
        // null.
        initialize();
    }

    /**
     * Each factory is passed the current value of the provider fields given to its constructor. A
     * provider must therefore be assigned on an earlier line than any factory that takes it.
     * Moving a line above its dependency would hand that factory null, and the failure would
     * surface only at the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
        // Context comes first, because the analytics logger, event helper and WorkManager
        // factories below take it.
        provideContextProvider = DoubleCheck.provider(new AppModule_ProvideContextFactory(appModule));
        // Firebase Analytics must exist before the preference helper, whose factory takes this
        // provider.
        provideFirebaseAnalyticsProvider = DoubleCheck.provider(new AppModule_ProvideFirebaseAnalyticsFactory(appModule));
        // One preference helper for the whole component. The auth interceptor, AES helper, several
        // repositories, many inject methods and some ViewModel creators all read this same
        // instance.
        provideSharedPreferenceHelperProvider = DoubleCheck.provider(
                new AppModule_ProvideSharedPreferenceHelperFactory(appModule, provideFirebaseAnalyticsProvider));
        provideFirebaseRemoteConfigProvider = DoubleCheck.provider(new AppModule_ProvideFirebaseRemoteConfigFactory(appModule));
        // Wraps the FirebaseRemoteConfig provider assigned on the line before; inject methods hand
        // this helper to screens as remoteConfigHelper.
        provideFirebaseRemoteConfigHelperProvider = DoubleCheck.provider(
                new AppModule_ProvideFirebaseRemoteConfigHelperFactory(appModule, provideFirebaseRemoteConfigProvider));
        // AppsFlyer and CleverTap come before the event helper, whose factory takes both;
        // CleverTap also feeds the AES helper.
        provideAppsFlyerLibProvider = DoubleCheck.provider(new AppModule_ProvideAppsFlyerLibFactory(appModule));
        provideCleverTapLibProvider = DoubleCheck.provider(new AppModule_ProvideCleverTapLibFactory(appModule));
        // The analytics logger takes context and preferences, and it is in turn one of the event
        // helper's inputs.
        provideAnalyticsLoggerProvider = DoubleCheck.provider(new AppModule_ProvideAnalyticsLoggerFactory(
                appModule, provideContextProvider, provideSharedPreferenceHelperProvider));
        // The event helper gathers context, AppsFlyer, Firebase Analytics, CleverTap and the
        // analytics logger, so all five are assigned above. Inject methods store this one instance
        // as eventHelper and, in the base classes, as eventTracker too.
        provideEventHelperProvider = DoubleCheck.provider(new AppModule_ProvideEventHelperFactory(appModule,
                provideContextProvider, provideAppsFlyerLibProvider, provideFirebaseAnalyticsProvider,
                provideCleverTapLibProvider, provideAnalyticsLoggerProvider));
        // Crashlytics is used only by the AES helper below.
        provideFirebaseCrashlyticsProvider = DoubleCheck.provider(new AppModule_ProvideFirebaseCrashlyticsFactory(appModule));
        // One post-execution thread, passed first (or, for LocalDatabaseUseCase, second) to the
        // use cases built in this component.
        providePostExecutionThreadProvider = DoubleCheck.provider(new AppModule_ProvidePostExecutionThreadFactory(appModule));
        // The interceptor reads preferences. Every API interface below is built with this
        // provider, and the app repository takes it directly as well.
        provideAuthInterceptorProvider = DoubleCheck.provider(
                new AppModule_ProvideAuthInterceptorFactory(appModule, provideSharedPreferenceHelperProvider));
        // The Room database provider; the onboarding and local-database repositories take it.
        provideWordRoomDatabaseProvider = DoubleCheck.provider(new AppModule_ProvideWordRoomDatabaseFactory(appModule));
        // The AES helper takes analytics, preferences, CleverTap and Crashlytics, and the
        // onboarding repository is its only user here.
        provideAESEncryptionHelperProvider = DoubleCheck.provider(new AppModule_ProvideAESEncrptionHelperHelperFactory(appModule,
                provideFirebaseAnalyticsProvider, provideSharedPreferenceHelperProvider, provideCleverTapLibProvider,
                provideFirebaseCrashlyticsProvider));
        // WorkManager is built from context and is used only for the AppCache made in the
        // SynoRioFragment injection.
        provideWorkManagerProvider = DoubleCheck.provider(new AppModule_ProvideWorkManagerFactory(appModule, provideContextProvider));
        // The general API interface; both the onboarding repository and the app repository wrap
        // it.
        apiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        // The lines from here to the watchlist interface repeat one pattern: a DoubleCheck around
        // a factory given appModule and the interceptor provider, so each interface is made once,
        // on its first get().
        cryptoApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideCryptoApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        exploreApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideExploreApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        feedApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideFeedApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        fundApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideFundApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        // The global stock interface is also handed straight to GlobalStockHomeViewModel, besides
        // feeding its repository.
        globalStockApiInterfaceProvider = DoubleCheck.provider(new AppModule_GlobalStockApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        goldApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideGoldApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        // The community-code interface comes from AppModule_ProvideInfluencerApiInterfaceFactory;
        // the field name and the factory name differ.
        communityCodeApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideInfluencerApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        // The mission-referral interface comes from AppModule_ProvideMissionApiInterfaceFactory.
        missionReferralApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideMissionApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        pocketApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvidePocketApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        // The alert interface comes from the PriceAlert factory. Besides its repository,
        // NotificationCenterViewModel takes this interface directly.
        alertApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvidePriceAlertApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        recurringApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideRecurringApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        signalsApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideSignalsApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        stockIndexApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideStockIndexApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        synoRioApiInterfaceProvider = DoubleCheck.provider(new AppModule_SynoRioApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        taxReportApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideTaxReportApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        walletApiInterfaceProvider = DoubleCheck.provider(new AppModule_ProvideWalletApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        watchlistApiInterfaceProvider = DoubleCheck.provider(new AppModule_WatchlistApiInterfaceFactory(appModule, provideAuthInterceptorProvider));
        // The onboarding repository takes the general API, preferences, context, database and AES
        // helper, all assigned above; many creators below pass it to their use cases.
        onBoardingRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideOnBoardingRepositoryFactory(repositoryModule, apiInterfaceProvider, provideSharedPreferenceHelperProvider, provideContextProvider, provideWordRoomDatabaseProvider, provideAESEncryptionHelperProvider));
        // AppRepository comes from the factory named for User, and it takes the AuthInterceptor
        // provider in addition to the API interface that already uses it.
        appRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideUserRepositoryFactory(repositoryModule, apiInterfaceProvider, provideSharedPreferenceHelperProvider, provideContextProvider, provideAuthInterceptorProvider));
        // Of the single-area repositories, crypto, fund, gold, wallet and stock index also take
        // preferences and context; the others take only their API interface.
        cryptoRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideCryptoRepositoryFactory(repositoryModule, cryptoApiInterfaceProvider, provideSharedPreferenceHelperProvider, provideContextProvider));
        exploreRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideExploreRepositoryFactory(repositoryModule, exploreApiInterfaceProvider));
        feedRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideFeedRepositoryFactory(repositoryModule, feedApiInterfaceProvider));
        fundRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideFundRepositoryFactory(repositoryModule, fundApiInterfaceProvider, provideSharedPreferenceHelperProvider, provideContextProvider));
        globalStockRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideGlobalStockRepositoryFactory(repositoryModule, globalStockApiInterfaceProvider));
        goldRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideGoldRepositoryFactory(repositoryModule, goldApiInterfaceProvider, provideSharedPreferenceHelperProvider, provideContextProvider));
        // RepositoryModule_ProvideCommunityCodeApiInterfaceFactory yields the
        // CommunityCodeRepository, whatever its name suggests.
        communityCodeRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideCommunityCodeApiInterfaceFactory(repositoryModule, communityCodeApiInterfaceProvider));
        missionReferralRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideMissionRepositoryFactory(repositoryModule, missionReferralApiInterfaceProvider));
        pocketRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvidePocketRepositoryFactory(repositoryModule, pocketApiInterfaceProvider));
        alertRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvidePriceAlertRepositoryFactory(repositoryModule, alertApiInterfaceProvider));
        recurringRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideRecurringRepositoryFactory(repositoryModule, recurringApiInterfaceProvider));
        signalsRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideSignalsRepositoryFactory(repositoryModule, signalsApiInterfaceProvider));
        synoRioRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideSynoRioRepositoryFactory(repositoryModule, synoRioApiInterfaceProvider));
        // RepositoryModule_ProvideTaxReportApiInterfaceFactory yields the TaxReportRepository.
        taxReportRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideTaxReportApiInterfaceFactory(repositoryModule, taxReportApiInterfaceProvider));
        watchlistRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideWatchlistRepositoryFactory(repositoryModule, watchlistApiInterfaceProvider));
        walletRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideWalletRepositoryFactory(repositoryModule, walletApiInterfaceProvider, provideSharedPreferenceHelperProvider, provideContextProvider));
        stockIndexRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideStockIndexRepositoryFactory(repositoryModule, stockIndexApiInterfaceProvider, provideSharedPreferenceHelperProvider, provideContextProvider));
        // Assigned after the database provider it takes; it is read only through
        // localDatabaseUseCase().
        localDatabaseRepositoryProvider = DoubleCheck.provider(new RepositoryModule_ProvideLocalDatabaseRepositoryFactory(repositoryModule, provideWordRoomDatabaseProvider));
        // The map's lambdas read the provider fields only when they are invoked, not here, so
        // every ViewModel is built from providers that are already assigned.
        viewModelFactory = new ViewModelFactory(viewModelCreators());
    }

    /**
     * One entry per ViewModel the screens ask the factory for; each provider builds a new
     * ViewModel with its dependencies.
     */
    private Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModelCreators() {
        // The map is a HashMap keyed by ViewModel class. put replaces the value of a key already
        // present, so for a class put more than once only the last provider stays. Nothing is
        // built here; each lambda runs only when its get() is called.
        Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> creators = new HashMap<>();
        // Three new use cases per call: buy-sell data over the global stock and wallet
        // repositories, home data over the global stock, onboarding and app repositories, and a
        // socket use case over the app repository.
        creators.put(com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellViewModel.class,
                () -> new com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellViewModel(
                new com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockBuySellDataUseCase(providePostExecutionThreadProvider.get(),
                        globalStockRepositoryProvider.get(), walletRepositoryProvider.get()),
                new GetGlobalStockHomeDataUseCase(providePostExecutionThreadProvider.get(), globalStockRepositoryProvider.get(),
                        onBoardingRepositoryProvider.get(), appRepositoryProvider.get()),
                new SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // The same three use cases in the same order as the entry above. Changing one of these two
        // constructors' wiring does not change the other.
        creators.put(com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellViewModel.class,
                () -> new com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellViewModel(
                new com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockBuySellDataUseCase(providePostExecutionThreadProvider.get(),
                        globalStockRepositoryProvider.get(), walletRepositoryProvider.get()),
                new GetGlobalStockHomeDataUseCase(providePostExecutionThreadProvider.get(), globalStockRepositoryProvider.get(),
                        onBoardingRepositoryProvider.get(), appRepositoryProvider.get()),
                new SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // Transaction detail comes from the wallet repository, order detail from the global stock
        // repository, and home data from the global stock, onboarding and app repositories.
        creators.put(StockOrderDetailViewModel.class, () -> new StockOrderDetailViewModel(
                new GetTransactionDetailUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new StockOrderDetailUseCase(providePostExecutionThreadProvider.get(), globalStockRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockHomeDataUseCase(providePostExecutionThreadProvider.get(),
                        globalStockRepositoryProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get())));
        // Besides seven use cases, this ViewModel takes the global stock API interface itself. Its
        // watchlist use case comes from watchlistUseCase(), and its signals use case reads the
        // signals, global stock and wallet repositories.
        creators.put(com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel.class,
                () -> new com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel(
                new GetGlobalStockHomeDataUseCase(providePostExecutionThreadProvider.get(), globalStockRepositoryProvider.get(),
                        onBoardingRepositoryProvider.get(), appRepositoryProvider.get()),
                globalStockApiInterfaceProvider.get(),
                new SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new GssKycUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.technicalIndicators.TechnicalIndicatorsUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new com.pellator.domain.usecases.signals.GetSignalsUseCase(providePostExecutionThreadProvider.get(), signalsRepositoryProvider.get(),
                        globalStockRepositoryProvider.get(), walletRepositoryProvider.get()),
                new UserProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get()),
                watchlistUseCase()));
        // Technical indicators, crypto home data, signals and user profile. The crypto home use
        // case reads the crypto, onboarding and wallet repositories.
        creators.put(com.pellator.Pluang.ui.technicalIndicators.TechnicalIndicatorsViewModel.class,
                () -> new com.pellator.Pluang.ui.technicalIndicators.TechnicalIndicatorsViewModel(
                new com.pellator.domain.usecases.technicalIndicators.TechnicalIndicatorsUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new GetCryptoHomeDataUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get(), onBoardingRepositoryProvider.get(),
                        walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.signals.GetSignalsUseCase(providePostExecutionThreadProvider.get(), signalsRepositoryProvider.get(),
                        globalStockRepositoryProvider.get(), walletRepositoryProvider.get()),
                new UserProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get())));
        // Takes the alert API interface directly, plus a SynoRio data use case over its
        // repository.
        creators.put(NotificationCenterViewModel.class, () -> new NotificationCenterViewModel(alertApiInterfaceProvider.get(),
                new GetSynoRioDataUseCase(providePostExecutionThreadProvider.get(), synoRioRepositoryProvider.get())));
        // One use case over the feed repository.
        creators.put(FeedUserReactionViewModel.class, () -> new FeedUserReactionViewModel(
                new FeedUserReactionUseCase(providePostExecutionThreadProvider.get(), feedRepositoryProvider.get())));
        // One app rating use case over the app repository.
        creators.put(com.pellator.Pluang.ui.rating.RatingViewModel.class, () -> new com.pellator.Pluang.ui.rating.RatingViewModel(
                new com.pellator.domain.usecases.rating.AppRatingUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // One OblaLix use case over the app repository.
        creators.put(com.pellator.Pluang.ui.oblaLix.home.OblaLixViewModel.class, () -> new com.pellator.Pluang.ui.oblaLix.home.OblaLixViewModel(
                new com.pellator.domain.usecases.oblaLix.OblaLixUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // A new GetWatchlistUseCase from watchlistUseCase(), then explore, SynoRio and socket use
        // cases, in constructor order.
        creators.put(WatchlistViewModel.class, () -> new WatchlistViewModel(watchlistUseCase(),
                new GetExploreUseCase(providePostExecutionThreadProvider.get(), exploreRepositoryProvider.get()),
                new GetSynoRioDataUseCase(providePostExecutionThreadProvider.get(), synoRioRepositoryProvider.get()),
                new SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // Socket comes first here, then explore, SynoRio, leverage wallet and the watchlist use
        // case, an order unlike the watchlist entry's.
        creators.put(ExploreViewModel.class, () -> new ExploreViewModel(
                new SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new GetExploreUseCase(providePostExecutionThreadProvider.get(), exploreRepositoryProvider.get()),
                new GetSynoRioDataUseCase(providePostExecutionThreadProvider.get(), synoRioRepositoryProvider.get()),
                new LeverageWalletUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                watchlistUseCase()));
        // Price alerts, the home-data use cases of five asset kinds (crypto, fund, gold, global
        // stock, stock index) and explore, each over its own repositories.
        creators.put(PriceAlertViewModel.class, () -> new PriceAlertViewModel(
                new PriceAlertUseCase(providePostExecutionThreadProvider.get(), alertRepositoryProvider.get()),
                new GetCryptoHomeDataUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get(),
                        onBoardingRepositoryProvider.get(), walletRepositoryProvider.get()),
                new GetFundHomeDataUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get(), fundRepositoryProvider.get()),
                new GetGoldHomeDataUseCase(providePostExecutionThreadProvider.get(), goldRepositoryProvider.get(), walletRepositoryProvider.get()),
                new GetGlobalStockHomeDataUseCase(providePostExecutionThreadProvider.get(), globalStockRepositoryProvider.get(),
                        onBoardingRepositoryProvider.get(), appRepositoryProvider.get()),
                new GetStockIndexHomeDataUseCase(providePostExecutionThreadProvider.get(), stockIndexRepositoryProvider.get(),
                        onBoardingRepositoryProvider.get(), walletRepositoryProvider.get()),
                new GetExploreUseCase(providePostExecutionThreadProvider.get(), exploreRepositoryProvider.get())));
        // The signals use case, over three repositories, plus GssKycUseCase over the onboarding
        // repository.
        creators.put(SignalsViewModel.class, () -> new SignalsViewModel(
                new GetSignalsUseCase(providePostExecutionThreadProvider.get(), signalsRepositoryProvider.get(),
                        globalStockRepositoryProvider.get(), walletRepositoryProvider.get()),
                new GssKycUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // One KYC level-1 use case over the onboarding repository.
        creators.put(com.pellator.Pluang.ui.profile.userprofile.ChangeDataViewModel.class, () -> new com.pellator.Pluang.ui.profile.userprofile.ChangeDataViewModel(
                new com.pellator.domain.usecases.user.GetUserKyc1UseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // Phone change plus country codes. GetCountryCodeUseCase sits in the gold-gift package but
        // reads the app repository.
        creators.put(com.pellator.Pluang.ui.profile.userprofile.ChangePhoneViewModel.class, () -> new com.pellator.Pluang.ui.profile.userprofile.ChangePhoneViewModel(
                new com.pellator.domain.usecases.user.ChangeUserPhoneModuleUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // The same shape as the phone entry, with the email change use case in first place.
        creators.put(com.pellator.Pluang.ui.profile.userprofile.ChangeEmailViewModel.class, () -> new com.pellator.Pluang.ui.profile.userprofile.ChangeEmailViewModel(
                new com.pellator.domain.usecases.user.ChangeUserEmailModuleUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // One use case over the onboarding repository.
        creators.put(com.pellator.Pluang.ui.profile.userprofile.successscreen.UserPrivacySuccessViewModel.class, () -> new com.pellator.Pluang.ui.profile.userprofile.successscreen.UserPrivacySuccessViewModel(
                new com.pellator.domain.usecases.user.UserPrivacySuccessModuleUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // Phone change and OTP use cases, both over the onboarding repository.
        creators.put(com.pellator.Pluang.ui.profile.pinPreferences.VerifyPhoneOtpViewModel.class, () -> new com.pellator.Pluang.ui.profile.pinPreferences.VerifyPhoneOtpViewModel(
                new com.pellator.domain.usecases.user.ChangeUserPhoneModuleUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.OtpModuleUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // The user profile use case, which reads the onboarding and app repositories, then KYC
        // level 2 and the social profile.
        creators.put(com.pellator.Pluang.ui.profile.userprofile.UserProfileViewModel.class, () -> new com.pellator.Pluang.ui.profile.userprofile.UserProfileViewModel(
                new UserProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.GetUserKyc2UseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.UserSocialProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // Missions come from the mission-referral repository.
        creators.put(com.pellator.Pluang.ui.missions.MissionsViewModel.class, () -> new com.pellator.Pluang.ui.missions.MissionsViewModel(
                new com.pellator.domain.usecases.missions.GetMissionsUseCase(providePostExecutionThreadProvider.get(), missionReferralRepositoryProvider.get())));
        // The reward-by-id use case needs both the onboarding and mission-referral repositories;
        // the referral list needs only the latter.
        creators.put(com.pellator.Pluang.ui.referral.ReferralViewModel.class, () -> new com.pellator.Pluang.ui.referral.ReferralViewModel(
                new com.pellator.domain.usecases.referral.ReferralRewardByIdUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), missionReferralRepositoryProvider.get()),
                new com.pellator.domain.usecases.referral.GetReferralUseCase(providePostExecutionThreadProvider.get(), missionReferralRepositoryProvider.get())));
        // Transaction detail, pending cancel and balance movement read the wallet repository;
        // crypto order detail and crypto home data read the crypto repository.
        creators.put(OrderDetailViewModel.class, () -> new OrderDetailViewModel(
                new GetTransactionDetailUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new CancelPendingTransactionUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetBalanceMovementUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new CryptoWalletOrderDetailUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get()),
                new GetCryptoHomeDataUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get(), onBoardingRepositoryProvider.get(),
                        walletRepositoryProvider.get())));
        // Asset transactions (wallet), WeldaFen (crypto), stock index home data and stock
        // transaction history (global stock).
        creators.put(com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.assetTransactionHistory.AssetTransactionHistoryViewModel.class,
                () -> new com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.assetTransactionHistory.AssetTransactionHistoryViewModel(
                new com.pellator.domain.usecases.wallet.assetTransaction.GetAssetTransactionUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get()),
                new GetStockIndexHomeDataUseCase(providePostExecutionThreadProvider.get(), stockIndexRepositoryProvider.get(),
                        onBoardingRepositoryProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.stock.StockTransactionHistoryUseCase(providePostExecutionThreadProvider.get(), globalStockRepositoryProvider.get())));
        // One timeline use case over the wallet repository.
        creators.put(TransactionStatusTimelineViewModel.class, () -> new TransactionStatusTimelineViewModel(
                new TransactionStatusTimelineUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get())));
        // One tax report use case over its repository.
        creators.put(ReportsViewModel.class, () -> new ReportsViewModel(
                new TaxReportUseCase(providePostExecutionThreadProvider.get(), taxReportRepositoryProvider.get())));
        // CommunityCodeViewModel and FeeAndTaxesViewModel are built from the same use case type,
        // each call with its own instance.
        creators.put(CommunityCodeViewModel.class, () -> new CommunityCodeViewModel(
                new CommunityCodeUseCase(providePostExecutionThreadProvider.get(), communityCodeRepositoryProvider.get())));
        creators.put(FeeAndTaxesViewModel.class, () -> new FeeAndTaxesViewModel(
                new CommunityCodeUseCase(providePostExecutionThreadProvider.get(), communityCodeRepositoryProvider.get())));
        // One forget-PIN use case over the onboarding repository.
        creators.put(com.pellator.Pluang.ui.profile.pinPreferences.PinPreferencesViewModel.class, () -> new com.pellator.Pluang.ui.profile.pinPreferences.PinPreferencesViewModel(
                new com.pellator.domain.usecases.pin.ForgetPinUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // VerificationSuccessUseCase is built over the crypto repository, not the onboarding one.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationSuccessViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationSuccessViewModel(
                new com.pellator.domain.usecases.user.VerificationSuccessUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get())));
        // One trading-rules use case over the onboarding repository.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.verification.KycTradingRulesViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.verification.KycTradingRulesViewModel(
                new com.pellator.domain.usecases.user.KycTradingRulesUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // Twelve arguments in the constructor's order, among them localDatabaseUseCase(), price
        // alerts, OblaLix, the social profile and app settings. Most read the onboarding
        // repository; the bank account use case reads the wallet repository.
        creators.put(com.pellator.Pluang.ui.profile.ProfileViewModel.class, () -> new com.pellator.Pluang.ui.profile.ProfileViewModel(
                new com.pellator.domain.usecases.user.WealthAndTrustedContactUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.OccupationalModuleUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.mutualFunds.GetFundVerificationScreenUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get(), onBoardingRepositoryProvider.get()),
                new UserProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.UserLogoutUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new GetUserBankAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.KycFlowUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                localDatabaseUseCase(),
                new PriceAlertUseCase(providePostExecutionThreadProvider.get(), alertRepositoryProvider.get()),
                new com.pellator.domain.usecases.oblaLix.OblaLixUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.UserSocialProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new AppSettingsUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // Four notification use cases: settings get, settings update, the Telegram deep link and
        // account push, all over the alert repository.
        creators.put(NotificationViewModel.class, () -> new NotificationViewModel(
                new GetNotificationSettingsUseCase(providePostExecutionThreadProvider.get(), alertRepositoryProvider.get()),
                new UpdateNotificationSettingsUseCase(providePostExecutionThreadProvider.get(), alertRepositoryProvider.get()),
                new GetTelegramDeeplinkUseCase(providePostExecutionThreadProvider.get(), alertRepositoryProvider.get()),
                new AccountPushNotificationUseCase(providePostExecutionThreadProvider.get(), alertRepositoryProvider.get())));
        // Nine bank use cases. Eight are over the wallet repository;
        // AddMutualFundBankAccountUseCase is over the fund repository.
        creators.put(AddBankViewModel.class, () -> new AddBankViewModel(
                new GetMasterBanksUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new CreateUserBankAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new UpdateUserBankAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetFetchAccountNameUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new DeleteUserBankAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetAccountNameValidationUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new AddMutualFundBankAccountUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new CreateSuspectedEWalletTicketUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new CreateAccountNameMisMatchEWalletTicketUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get())));
        // The pocket use case and explore.
        creators.put(AddPocketAssetViewModel.class, () -> new AddPocketAssetViewModel(
                new PocketUseCase(providePostExecutionThreadProvider.get(), pocketRepositoryProvider.get()),
                new GetExploreUseCase(providePostExecutionThreadProvider.get(), exploreRepositoryProvider.get())));
        // The demo home gets the real buy-sell data use case over the global stock and wallet
        // repositories.
        creators.put(DemoHomeViewModel.class, () -> new DemoHomeViewModel(
                new GetGlobalStockBuySellDataUseCase(providePostExecutionThreadProvider.get(), globalStockRepositoryProvider.get(), walletRepositoryProvider.get())));
        // The installment payment reads the gold repository.
        creators.put(EldaVelInstallmentPayViewModel.class, () -> new EldaVelInstallmentPayViewModel(
                new PayEldaVelInstallmentUseCase(providePostExecutionThreadProvider.get(), goldRepositoryProvider.get())));
        // Details (gold and wallet), cancel and cancel fee (gold), plus account balance over the
        // wallet repository.
        creators.put(com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsViewModel.class, () -> new com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsViewModel(
                new com.pellator.domain.usecases.assets.gold.eldaVel.GetEldaVelDetailsUseCase(providePostExecutionThreadProvider.get(), goldRepositoryProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.gold.eldaVel.CancelEldaVelUseCase(providePostExecutionThreadProvider.get(), goldRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.gold.eldaVel.GetEldaVelCancelFeeUseCase(providePostExecutionThreadProvider.get(), goldRepositoryProvider.get()),
                new AccountBalanceUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get())));
        creators.put(FeedUserReactionViewModel.class, () -> new FeedUserReactionViewModel(
                new FeedUserReactionUseCase(providePostExecutionThreadProvider.get(), feedRepositoryProvider.get())));
        creators.put(WatchlistViewModel.class, () -> new WatchlistViewModel(watchlistUseCase(),
                new GetExploreUseCase(providePostExecutionThreadProvider.get(), exploreRepositoryProvider.get()),
                new GetSynoRioDataUseCase(providePostExecutionThreadProvider.get(), synoRioRepositoryProvider.get()),
                new SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        creators.put(ExploreViewModel.class, () -> new ExploreViewModel(
                new SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new GetExploreUseCase(providePostExecutionThreadProvider.get(), exploreRepositoryProvider.get()),
                new GetSynoRioDataUseCase(providePostExecutionThreadProvider.get(), synoRioRepositoryProvider.get()),
                new LeverageWalletUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                watchlistUseCase()));
        // Fund history with order detail and processing info (fund), top-up information (wallet)
        // and fund home data (wallet and fund).
        creators.put(FundOrderDetailViewModel.class, () -> new FundOrderDetailViewModel(
                new GetFundHistoryWithOrderDetailUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new GetFundOrderProcessingInfoUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new GetTopUpInformationUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetFundHomeDataUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get(), fundRepositoryProvider.get())));
        // Eight arguments, ending with the SharedPreferenceHelper instance itself rather than a
        // use case; watchlist and local database come from the helpers.
        creators.put(com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeViewModel.class, () -> new com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeViewModel(
                new GetFundHomeDataUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get(), fundRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.mutualFunds.GetFundVerificationScreenUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get(), onBoardingRepositoryProvider.get()),
                new GopayLinkStatusUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetCountryCodeUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                watchlistUseCase(),
                new com.pellator.domain.usecases.assets.mutualFunds.switchMf.GetSwitchFaqUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                localDatabaseUseCase(),
                provideSharedPreferenceHelperProvider.get()));
        // Stock index home data, a watchlist from the helper, socket and GSS KYC.
        creators.put(com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeViewModel.class, () -> new com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeViewModel(
                new GetStockIndexHomeDataUseCase(providePostExecutionThreadProvider.get(), stockIndexRepositoryProvider.get(),
                        onBoardingRepositoryProvider.get(), walletRepositoryProvider.get()),
                watchlistUseCase(),
                new SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new GssKycUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // Buy-sell data reads the stock-index and wallet repositories; buy, sell and price
        // calculation read only the stock-index one, and socket reads the app repository.
        creators.put(com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellViewModel.class, () -> new com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellViewModel(
                new com.pellator.domain.usecases.assets.stockIndex.GetStockIndexBuySellDataUseCase(providePostExecutionThreadProvider.get(), stockIndexRepositoryProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.stockIndex.StockIndexBuyUseCase(providePostExecutionThreadProvider.get(), stockIndexRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.stockIndex.StockIndexSellUseCase(providePostExecutionThreadProvider.get(), stockIndexRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.stockIndex.CalculateStockIndexPriceUseCase(providePostExecutionThreadProvider.get(), stockIndexRepositoryProvider.get()),
                new SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // Five use cases, all over the fund repository.
        creators.put(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankViewModel.class, () -> new com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankViewModel(
                new com.pellator.domain.usecases.assets.mutualFunds.GetFundDetailUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new GetFundOrderProcessingInfoUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.mutualFunds.GetFundTransactionDetailById(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.mutualFunds.GetFundVATransferInstructionsUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.mutualFunds.UploadFundBuyBankReceiptUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get())));
        // The switch home entry and the entry below each build their own GetFundSwitchUseCase over
        // the fund repository.
        creators.put(com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeViewModel.class, () -> new com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeViewModel(
                new com.pellator.domain.usecases.assets.mutualFunds.switchMf.GetFundSwitchUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get())));
        creators.put(com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsCompletedViewModel.class, () -> new com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsCompletedViewModel(
                new com.pellator.domain.usecases.assets.mutualFunds.switchMf.GetFundSwitchUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get())));
        // Buy, review and buy payment methods (fund), GoPay link status (wallet), country codes
        // (app), and GoPay tokenization, which takes both the wallet and fund repositories.
        creators.put(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountViewModel.class, () -> new com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountViewModel(
                new com.pellator.domain.usecases.assets.mutualFunds.FundBuyUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.mutualFunds.FundBuyReviewUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.mutualFunds.GetFundPaymentMethodBuyUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new GopayLinkStatusUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetCountryCodeUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new GoPayTokenizationDataUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get(), fundRepositoryProvider.get())));
        // Balance, sell review, payment methods and sell, all over the fund repository.
        creators.put(FundsSellAmountViewModel.class, () -> new FundsSellAmountViewModel(
                new GetFundBalanceUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new FundSellReviewUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new GetPaymentMethodUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new FundSellUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get())));
        // Nineteen use cases in the constructor's order. The repositories behind them are the
        // shared wallet, app, onboarding and crypto instances; the crypto wallet use case reads
        // three of these.
        creators.put(WalletViewModel.class, () -> new WalletViewModel(
                new UserProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get()),
                new CashWalletUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new AccountBalanceUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetCashoutInformationUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetGoPayLimitUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new AppSettingsUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new GetUserBankAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new VoucherTopUpUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GssKycUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new GetUserVirtualAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetShopeePayUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GopayLinkStatusUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetCountryCodeUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new GetCryptoWalletUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get(), onBoardingRepositoryProvider.get(), walletRepositoryProvider.get()),
                new LeverageWalletUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new BcaTopUpUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new LocalProductTransactionUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetMasterBanksUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetFetchAccountNameUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get())));
        // One leverage wallet use case over the wallet repository.
        creators.put(LeverageWalletViewModel.class, () -> new LeverageWalletViewModel(
                new LeverageWalletUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get())));
        // One local product transaction use case over the wallet repository.
        creators.put(LocalProductTransactionViewModel.class, () -> new LocalProductTransactionViewModel(
                new LocalProductTransactionUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get())));
        creators.put(MissionsViewModel.class, () -> new MissionsViewModel(
                new GetMissionsUseCase(providePostExecutionThreadProvider.get(), missionReferralRepositoryProvider.get())));
        creators.put(NotificationCenterViewModel.class, () -> new NotificationCenterViewModel(
                alertApiInterfaceProvider.get(),
                new GetSynoRioDataUseCase(providePostExecutionThreadProvider.get(), synoRioRepositoryProvider.get())));
        // Cash-out data reads the wallet and app repositories.
        creators.put(CashOutViewModel.class, () -> new CashOutViewModel(
                new CashOutDataUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get(), appRepositoryProvider.get())));
        // Five top-up use cases, all over the wallet repository.
        creators.put(TopUpAmountViewModel.class, () -> new TopUpAmountViewModel(
                new TopUpUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new LinkajaTopUpUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new DanaTopUpUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetShopeePayUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new BcaTopUpUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get())));
        // Top-up information and four top-up use cases over the wallet repository, then
        // tokenization, which also needs the fund repository.
        creators.put(TopUpInvoiceViewModel.class, () -> new TopUpInvoiceViewModel(
                new GetTopUpInformationUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new TopUpUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new DanaTopUpUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new LinkajaTopUpUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GetShopeePayUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new GoPayTokenizationDataUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get(), fundRepositoryProvider.get())));
        // Four USD use cases: activity data, buy, sell and forex price calculation, all over the
        // wallet repository.
        creators.put(UsdBuySellViewModel.class, () -> new UsdBuySellViewModel(
                new UsdBuySellActivityDataUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new UsdBuyUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new UsdSellUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new CalculateForexPriceUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get())));
        // User bank accounts (wallet), mutual-fund bank account (fund) and KYC levels 1 and 2
        // (onboarding).
        creators.put(com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListViewModel.class, () -> new com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListViewModel(
                new com.pellator.domain.usecases.bank.GetUserBankAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.bank.AddMutualFundBankAccountUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.GetUserKyc1And2UseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // Seven bank use cases, six over the wallet repository and AddMutualFundBankAccountUseCase
        // over the fund repository. Unlike AddBankViewModel, it gets neither e-wallet ticket use
        // case.
        creators.put(com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountViewModel.class, () -> new com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountViewModel(
                new com.pellator.domain.usecases.bank.GetMasterBanksUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.bank.CreateUserBankAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.bank.UpdateUserBankAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.bank.DeleteUserBankAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.bank.GetFetchAccountNameUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.bank.GetAccountNameValidationUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.bank.AddMutualFundBankAccountUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get())));
        // Only the user profile use case.
        creators.put(com.pellator.Pluang.ui.splash.SplashViewModel.class, () -> new com.pellator.Pluang.ui.splash.SplashViewModel(
                new com.pellator.domain.usecases.user.UserProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get())));
        // Four onboarding use cases (login, social login, redirect URL, redirect login), then app
        // settings and phone validation over the app repository.
        creators.put(com.pellator.Pluang.ui.onBoardingProcess.login.LoginViewModel.class, () -> new com.pellator.Pluang.ui.onBoardingProcess.login.LoginViewModel(
                new com.pellator.domain.usecases.onBoarding.LoginUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.onBoarding.SocialLoginUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.onBoarding.GetGojekRedirectUrlUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.onBoarding.GojekLoginUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.AppSettingsUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new com.pellator.domain.usecases.onBoarding.ValidPhoneUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // Sign-up, referral code validation, social login and redirect URL over the onboarding
        // repository, plus phone validation over the app repository.
        creators.put(com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationViewModel.class, () -> new com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationViewModel(
                new com.pellator.domain.usecases.onBoarding.SignUpUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.onBoarding.ValidateReferralCodeUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.onBoarding.SocialLoginUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.onBoarding.GetGojekRedirectUrlUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.onBoarding.ValidPhoneUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // Sign-up and login, each with its OTP verification, plus forget PIN, the crypto wallet
        // (crypto, onboarding, wallet) and app settings.
        creators.put(com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpViewModel.class, () -> new com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpViewModel(
                new com.pellator.domain.usecases.onBoarding.SignUpUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.onBoarding.SignUpVerifyOtpUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.onBoarding.LoginUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.onBoarding.LoginVerifyOtpUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.pin.ForgetPinUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get(), onBoardingRepositoryProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.AppSettingsUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // Accepting terms (onboarding), WeldaFen (crypto) and gold home data (gold and wallet).
        creators.put(com.pellator.Pluang.ui.onBoardingProcess.tnc.TncViewModel.class, () -> new com.pellator.Pluang.ui.onBoardingProcess.tnc.TncViewModel(
                new com.pellator.domain.usecases.onBoarding.ApproveTncUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.gold.GetGoldHomeDataUseCase(providePostExecutionThreadProvider.get(), goldRepositoryProvider.get(), walletRepositoryProvider.get())));
        // Five PIN use cases over the onboarding repository: register, update, validate, forget
        // and update after forgetting.
        creators.put(com.pellator.Pluang.ui.pinScreen.PinViewModel.class, () -> new com.pellator.Pluang.ui.pinScreen.PinViewModel(
                new com.pellator.domain.usecases.pin.RegisterPinUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.pin.UpdatePinUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.pin.ValidatePinUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.pin.ForgetPinUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.pin.UpdateForgetPinUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // The watchlist use case is built inline with the same four arguments watchlistUseCase()
        // uses. The current-price use case reads the crypto repository.
        creators.put(com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeViewModel.class, () -> new com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeViewModel(
                new GetCryptoHomeDataUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get(), onBoardingRepositoryProvider.get(),
                        walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get()),
                new com.pellator.domain.usecases.watchlist.GetWatchlistUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get(),
                        watchlistRepositoryProvider.get(), synoRioRepositoryProvider.get()),
                new com.pellator.domain.usecases.SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.crypto.GetCryptoCurrentPriceUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get()),
                new com.pellator.domain.usecases.technicalIndicators.TechnicalIndicatorsUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new com.pellator.domain.usecases.signals.GetSignalsUseCase(providePostExecutionThreadProvider.get(), signalsRepositoryProvider.get(),
                        globalStockRepositoryProvider.get(), walletRepositoryProvider.get())));
        // One crypto wallet use case over the crypto, onboarding and wallet repositories.
        creators.put(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletViewModel.class, () -> new com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletViewModel(
                new com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get(), onBoardingRepositoryProvider.get(), walletRepositoryProvider.get())));
        // The data use case reads the wallet and crypto repositories; buy and sell calculation and
        // buy read the crypto repository only.
        creators.put(com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellViewModel.class, () -> new com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellViewModel(
                new com.pellator.domain.usecases.assets.crypto.GetCryptoBuySellDataUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get(), cryptoRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.crypto.CalculateBuyCryptoUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.crypto.CalculateSellCryptoUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.crypto.BuyCryptoUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get()),
                new com.pellator.domain.usecases.SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // WeldaFen over the crypto repository, plus socket.
        creators.put(com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenViewModel.class, () -> new com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenViewModel(
                new com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get()),
                new com.pellator.domain.usecases.SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // The data use case comes from welbeVexActivityDataUseCase(); gold buy and sell read the
        // gold repository.
        creators.put(com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexViewModel.class, () -> new com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexViewModel(
                welbeVexActivityDataUseCase(),
                new com.pellator.domain.usecases.assets.gold.GoldBuyUseCase(providePostExecutionThreadProvider.get(), goldRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.gold.GoldSellUseCase(providePostExecutionThreadProvider.get(), goldRepositoryProvider.get())));
        // Installment calculation and creation (gold), the helper-built WelbeVex data, asset
        // transactions (wallet) and pockets.
        creators.put(com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelViewModel.class, () -> new com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelViewModel(
                new com.pellator.domain.usecases.assets.gold.eldaVel.CalculateEldaVelInstallmentsUseCase(providePostExecutionThreadProvider.get(), goldRepositoryProvider.get()),
                welbeVexActivityDataUseCase(),
                new com.pellator.domain.usecases.assets.gold.eldaVel.CreateEldaVelUseCase(providePostExecutionThreadProvider.get(), goldRepositoryProvider.get()),
                new com.pellator.domain.usecases.wallet.assetTransaction.GetAssetTransactionUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new PocketUseCase(providePostExecutionThreadProvider.get(), pocketRepositoryProvider.get())));
        // One pocket use case over the pocket repository.
        creators.put(com.pellator.Pluang.ui.pocket.createPocket.CreateNewPocketViewModel.class, () -> new com.pellator.Pluang.ui.pocket.createPocket.CreateNewPocketViewModel(
                new PocketUseCase(providePostExecutionThreadProvider.get(), pocketRepositoryProvider.get())));
        // Pocket, a watchlist from the helper, and user profile.
        creators.put(com.pellator.Pluang.ui.pocket.PocketViewModel.class, () -> new com.pellator.Pluang.ui.pocket.PocketViewModel(
                new PocketUseCase(providePostExecutionThreadProvider.get(), pocketRepositoryProvider.get()), watchlistUseCase(),
                new UserProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get())));
        // The recurring use case plus account balance and cash wallet over the wallet repository.
        creators.put(com.pellator.Pluang.ui.recurring.viewmodel.RecurringBuyViewModel.class, () -> new com.pellator.Pluang.ui.recurring.viewmodel.RecurringBuyViewModel(
                new com.pellator.domain.usecases.recurring.RecurringUseCase(providePostExecutionThreadProvider.get(), recurringRepositoryProvider.get()),
                new AccountBalanceUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new CashWalletUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get())));
        // Recurring, explore and GSS KYC.
        creators.put(com.pellator.Pluang.ui.recurring.viewmodel.RecurringAssetListViewModel.class, () -> new com.pellator.Pluang.ui.recurring.viewmodel.RecurringAssetListViewModel(
                new com.pellator.domain.usecases.recurring.RecurringUseCase(providePostExecutionThreadProvider.get(), recurringRepositoryProvider.get()),
                new GetExploreUseCase(providePostExecutionThreadProvider.get(), exploreRepositoryProvider.get()),
                new GssKycUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // Recurring plus GSS KYC.
        creators.put(com.pellator.Pluang.ui.recurring.viewmodel.RecurringDetailViewModel.class, () -> new com.pellator.Pluang.ui.recurring.viewmodel.RecurringDetailViewModel(
                new com.pellator.domain.usecases.recurring.RecurringUseCase(providePostExecutionThreadProvider.get(), recurringRepositoryProvider.get()),
                new GssKycUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // Only the recurring use case.
        creators.put(com.pellator.Pluang.ui.recurring.viewmodel.RecurringConfirmationViewModel.class, () -> new com.pellator.Pluang.ui.recurring.viewmodel.RecurringConfirmationViewModel(
                new com.pellator.domain.usecases.recurring.RecurringUseCase(providePostExecutionThreadProvider.get(), recurringRepositoryProvider.get())));
        // Recurring plus user profile.
        creators.put(com.pellator.Pluang.ui.recurring.viewmodel.RecurringOrderListViewModel.class, () -> new com.pellator.Pluang.ui.recurring.viewmodel.RecurringOrderListViewModel(
                new com.pellator.domain.usecases.recurring.RecurringUseCase(providePostExecutionThreadProvider.get(), recurringRepositoryProvider.get()),
                new UserProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get())));
        // Gold home data, three helper-built use cases, the SharedPreferenceHelper itself, user
        // profile and pocket, in constructor order.
        creators.put(com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeViewModel.class, () -> new com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeViewModel(
                new com.pellator.domain.usecases.assets.gold.GetGoldHomeDataUseCase(providePostExecutionThreadProvider.get(), goldRepositoryProvider.get(), walletRepositoryProvider.get()),
                watchlistUseCase(), welbeVexActivityDataUseCase(), localDatabaseUseCase(), provideSharedPreferenceHelperProvider.get(),
                new com.pellator.domain.usecases.user.UserProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get()),
                new PocketUseCase(providePostExecutionThreadProvider.get(), pocketRepositoryProvider.get())));
        // Ten arguments: SynoRio data, profile, CleverTap profile update, referral-code data,
        // local database, socket, the preference helper itself, account push, OblaLix and app
        // settings.
        creators.put(com.pellator.Pluang.ui.synoRio.SynoRioViewModel.class, () -> new com.pellator.Pluang.ui.synoRio.SynoRioViewModel(
                new GetSynoRioDataUseCase(providePostExecutionThreadProvider.get(), synoRioRepositoryProvider.get()),
                new UserProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.UpdateCleverTapProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.referral.ReferralCodeUsedDataUseCase(providePostExecutionThreadProvider.get(), missionReferralRepositoryProvider.get()),
                localDatabaseUseCase(),
                new SocketUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                provideSharedPreferenceHelperProvider.get(),
                new AccountPushNotificationUseCase(providePostExecutionThreadProvider.get(), alertRepositoryProvider.get()),
                new com.pellator.domain.usecases.oblaLix.OblaLixUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new AppSettingsUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // Portfolio summary (wallet), local database and crypto home data.
        creators.put(com.pellator.Pluang.ui.portfolio.PortfolioViewModel.class, () -> new com.pellator.Pluang.ui.portfolio.PortfolioViewModel(
                new com.pellator.domain.usecases.portfolio.GetPortfolioSummaryUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                localDatabaseUseCase(),
                new GetCryptoHomeDataUseCase(providePostExecutionThreadProvider.get(), cryptoRepositoryProvider.get(), onBoardingRepositoryProvider.get(),
                        walletRepositoryProvider.get())));
        // Nine use cases, all over the onboarding repository except fund verification (wallet and
        // onboarding) and country codes (app).
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneViewModel(
                new com.pellator.domain.usecases.user.WealthAndTrustedContactUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.OccupationalModuleUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.mutualFunds.GetFundVerificationScreenUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.GetUserKyc1UseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.UploadKycUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.UserProfileUpdateUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.UserLogoutUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.KycFlowUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // Occupation data and country codes.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.map.MapsViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.map.MapsViewModel(
                new com.pellator.domain.usecases.user.OccupationalModuleUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // Bank accounts (wallet), mutual-fund bank account and mutual-fund bank (fund), and KYC
        // levels 1 and 2.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.verification.bank.BankListViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.verification.bank.BankListViewModel(
                new com.pellator.domain.usecases.bank.GetUserBankAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.bank.AddMutualFundBankAccountUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.GetUserKyc1And2UseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.bank.GetMutualFundBankUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get())));
        // The second argument is the onboarding repository itself, not a use case;
        // GetBrateRoUseCase reads the fund repository.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.BrateRo.BrateRoViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.BrateRo.BrateRoViewModel(
                new com.pellator.domain.usecases.user.GetBrateRoUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                onBoardingRepositoryProvider.get()));
        // Eight arguments. The four BrateRo use cases and BrateRoUseCase read the fund repository,
        // and the fifth argument is the onboarding repository itself.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.InvestorsProfileViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.InvestorsProfileViewModel(
                new com.pellator.domain.usecases.user.GetBrateRoQuestionsUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.GetBrateRoScorePreviewUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.PostBrateRoUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.GetBrateRoUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get()),
                onBoardingRepositoryProvider.get(),
                new com.pellator.domain.usecases.user.GetUserKyc2UseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new GetUserBankAccountUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.BrateRoUseCase(providePostExecutionThreadProvider.get(), fundRepositoryProvider.get())));
        // Wealth and trusted contact, occupation, fund verification, KYC level 1 and KYC flow.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.verification.MutualFundVerificationViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.verification.MutualFundVerificationViewModel(
                new com.pellator.domain.usecases.user.WealthAndTrustedContactUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.OccupationalModuleUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.mutualFunds.GetFundVerificationScreenUseCase(providePostExecutionThreadProvider.get(), walletRepositoryProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.GetUserKyc1UseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.KycFlowUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // Profile and profile update, plus the request for a verification email, which reads the
        // app repository.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.EmailVerificationViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.EmailVerificationViewModel(
                new com.pellator.domain.usecases.user.UserProfileUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get(), appRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.UserProfileUpdateUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.RequestEmailVerificationEmailUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // One KYC flow use case.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingViewModel(
                new com.pellator.domain.usecases.user.KycFlowUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // Occupation, KYC level 2 and country codes; the wealth entry below has the same shape
        // with its own first use case.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationalModuleViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationalModuleViewModel(
                new com.pellator.domain.usecases.user.OccupationalModuleUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.GetUserKyc2UseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactViewModel(
                new com.pellator.domain.usecases.user.WealthAndTrustedContactUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.GetUserKyc2UseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get())));
        // KYC level 1 and the additional-document upload.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments.AdditionalDocumentsViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments.AdditionalDocumentsViewModel(
                new com.pellator.domain.usecases.user.GetUserKyc1UseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.UploadAdditionalDocumentUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        // KYC levels 1 and 2, and the KYC upload.
        creators.put(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.PersonalDataViewModel.class, () -> new com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.PersonalDataViewModel(
                new com.pellator.domain.usecases.user.GetUserKyc1And2UseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get()),
                new com.pellator.domain.usecases.user.UploadKycUseCase(providePostExecutionThreadProvider.get(), onBoardingRepositoryProvider.get())));
        return creators;
    }

    /**
     * The repository comes first and the post-execution thread second, the reverse of every other
     * use case built in this component. Each call makes a new instance.
     */
    private com.pellator.domain.usecases.LocalDatabaseUseCase localDatabaseUseCase() {
        return new com.pellator.domain.usecases.LocalDatabaseUseCase(localDatabaseRepositoryProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Builds a new GetWatchlistUseCase on every call from the thread and the app, watchlist and
     * SynoRio repositories, so each ViewModel that takes one gets its own instance.
     */
    private GetWatchlistUseCase watchlistUseCase() {
        return new GetWatchlistUseCase(providePostExecutionThreadProvider.get(), appRepositoryProvider.get(),
                watchlistRepositoryProvider.get(), synoRioRepositoryProvider.get());
    }

    /**
     * A new instance per call over the wallet, app and gold repositories; the WelbeVex, EldaVel
     * and gold home entries use it.
     */
    private com.pellator.domain.usecases.assets.gold.WelbeVexActivityDataUseCase welbeVexActivityDataUseCase() {
        return new com.pellator.domain.usecases.assets.gold.WelbeVexActivityDataUseCase(providePostExecutionThreadProvider.get(),
                walletRepositoryProvider.get(), appRepositoryProvider.get(), goldRepositoryProvider.get());
    }

    /**
     * Fills the activity base class fields; the subclass inject methods below call this first.
     */
    private void injectBaseActivity(BaseAppCompatActivity instance) {
        instance.eventHelper = provideEventHelperProvider.get();
        // eventTracker is the same object as eventHelper.
        instance.eventTracker = instance.eventHelper;
        // analyticsHelper wraps eventTracker, so it must be built after the line above. Built
        // earlier, it would receive null.
        instance.analyticsHelper = new AnalyticsHelper(instance.eventTracker);
        instance.sharedPreferenceHelper = provideSharedPreferenceHelperProvider.get();
        instance.remoteConfigHelper = provideFirebaseRemoteConfigHelperProvider.get();
    }

    /**
     * The fragment version assigns the same fields as the activity one, minus analyticsHelper.
     */
    private void injectBaseFragment(BaseAndroidFragment instance) {
        instance.eventHelper = provideEventHelperProvider.get();
        instance.eventTracker = instance.eventHelper;
        instance.sharedPreferenceHelper = provideSharedPreferenceHelperProvider.get();
        instance.remoteConfigHelper = provideFirebaseRemoteConfigHelperProvider.get();
    }

    /**
     * Base fields only; no viewModelFactory is set.
     */
    @Override
    public void inject(BaseAppCompatActivity activity) {
        injectBaseActivity(activity);
    }

    /**
     * Base fragment fields only; no viewModelFactory is set.
     */
    @Override
    public void inject(BaseAndroidFragment fragment) {
        injectBaseFragment(fragment);
    }

    /**
     * Base fragment fields, then the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.technicalIndicators.TechnicalIndicatorsFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * sharedPreferenceHelper2 receives the same instance injectBaseFragment stored in
     * sharedPreferenceHelper, because that provider is DoubleCheck-wrapped.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.wallet.MasterWalletFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
        fragment.sharedPreferenceHelper2 = provideSharedPreferenceHelperProvider.get();
    }

    /**
     * Only the event helper is set.
     */
    @Override
    public void inject(ErrorLogger errorLogger) {
        errorLogger.eventHelper = provideEventHelperProvider.get();
    }

    /**
     * The event helper and the preference helper; no base class injection.
     */
    @Override
    public void inject(ForceUpdateCheck forceUpdateCheck) {
        forceUpdateCheck.eventHelper = provideEventHelperProvider.get();
        forceUpdateCheck.sharedPreferenceHelper = provideSharedPreferenceHelperProvider.get();
    }

    @Override
    public void inject(AnalyticsLogActivity activity) {
    }

    /**
     * Sets three fields and, unlike injectBaseFragment, no eventTracker. RatingFragment,
     * EditWatchlistFragment and KycTradingRulesDialogFragment reach this overload through a cast.
     */
    @Override
    public void inject(BaseBottomSheetDialogFragment fragment) {
        fragment.eventHelper = provideEventHelperProvider.get();
        fragment.remoteConfigHelper = provideFirebaseRemoteConfigHelperProvider.get();
        fragment.sharedPreferenceHelper = provideSharedPreferenceHelperProvider.get();
    }

    /**
     * Only the preference helper is set.
     */
    @Override
    public void inject(FirebaseManager firebaseManager) {
        firebaseManager.sharedPreferenceHelper = provideSharedPreferenceHelperProvider.get();
    }

    /**
     * Base activity fields first, then the one ViewModelFactory created in initialize; the gold
     * activities below follow the same two steps.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Both gold home fragments get the same factory instance as GoldHomeActivity.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeOverviewFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeAboutFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * No ViewModel is made here; the field assignments only store the providers' shared instances
     * and the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.goldHome.GoldMiniWalletActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * eventHelper is set a second time from the same DoubleCheck provider, so it holds the
     * instance injectBaseActivity already stored; eventTracker and analyticsHelper stay as that
     * call set them.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
        activity.eventHelper = provideEventHelperProvider.get();
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.quataRel.QuataRelActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.oblaLix.home.OblaLixHomeActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The EldaVel details and installment activities get the same factory as every other screen
     * here.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelInstallmentPay.EldaVelInstallmentConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.recurring.RecurringOrderListActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.recurring.RecurringBuyActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.recurring.RecurringConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base fields only: unlike the other recurring activities, no viewModelFactory is set.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.recurring.RecurringCompletedActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void inject(com.pellator.Pluang.ui.recurring.RecurringOrderDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.recurring.StockOrderStatusActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.recurring.RecurringAssetListActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The pocket activities from here on all get base fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.pocket.PocketDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.pocket.OneTimePocketBuyActivty activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.pocket.NewCreatePocketAllocationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.pocket.PocketSellActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.pocket.createPocket.CreateNewPocketActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.transactionHistory.orderDetail.PocketTransactionOrderDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base fragment fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.pocket.createPocket.SelectPocketAssetListFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelListActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelCreateInstallmentActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The mutual-fund activities from here on get base fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsCompletedActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundBuySellOrderCompleteActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundOrderDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base fragment fields, then the factory; the fund home fragments below do the same.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetAboutFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeOverviewFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeSimulationFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * The crypto activities from here on get base fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenOnboardingActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenSimulatorActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationLiteActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWithdrawalAmountActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Only the factory is set. injectBaseFragment is not called, so no event, preference or
     * remote-config field is filled.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoTravelRuleDialogFragment fragment) {
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.wallet.crypto.SpotAccountDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveHistoryActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The factory and the shared preference helper; no base injection runs.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.wallet.crypto.ElnoLixDialog fragment) {
        fragment.viewModelFactory = viewModelFactory;
        fragment.sharedPreferenceHelper = provideSharedPreferenceHelperProvider.get();
    }

    /**
     * Only the factory is set, with no base injection.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletInReviewDialog fragment) {
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletCompletedActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoNewsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory; the two mission activities below match.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.missions.MissionsRewardHistoryActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.missions.MissionsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.missions.MissionsDetailsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The factory alone; the social media dialog below gets the same single field.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.userprofile.UserNameUpdateDialog dialog) {
        dialog.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.userprofile.SocialMediaEditDialog dialog) {
        dialog.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.userprofile.ChangeDataActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Declared under its own name rather than as an inject overload, so callers must use
     * injectChangePhoneFragment; the email and privacy-success methods below do the same.
     */
    @Override
    public void injectChangePhoneFragment(com.pellator.Pluang.ui.profile.userprofile.ChangePhoneFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectChangeEmailFragment(com.pellator.Pluang.ui.profile.userprofile.ChangeEmailFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectUserPrivacySuccessFragment(com.pellator.Pluang.ui.profile.userprofile.successscreen.UserPrivacySuccessFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.pinPreferences.VerifyPhoneOtpActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The referral activities from here on get base fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.referral.ReferralActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.referral.ReferralCardsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.referral.listing.ReferralListActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.referral.ReferralPosterActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The cast selects the inject(BaseBottomSheetDialogFragment) overload. Without it, overload
     * resolution would pick this more specific method and call itself with no end.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.rating.RatingFragment fragment) {
        inject((BaseBottomSheetDialogFragment) fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * The cast picks the bottom-sheet overload, for the same reason as in the RatingFragment
     * injection.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing.EditWatchlistFragment fragment) {
        inject((BaseBottomSheetDialogFragment) fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.notificationCenter.NotificationCenterActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base fragment fields only, without a factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.notificationCenter.NotificationCenterFragment fragment) {
        injectBaseFragment(fragment);
    }

    /**
     * Base fragment fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.feedsScreen.FeedUserReactionFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory; the signal and price-alert activities below match.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.priceAlert.PriceAlertActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.signals.SignalsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.priceAlert.PriceAlertAssetsListActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.priceAlert.CreatePriceAlertsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The explore fragments from here on get base fragment fields and the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.explore.MasterExploreFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.explore.exploreListing.ExploreFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.explore.discover.ExploreDiscoverFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.explore.pockets.ExplorePocketsFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.watchlist.WatchlistActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base fragment fields only; this and the two watchlist group fragments below get no factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.watchlist.addWatchList.WatchListAddFragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void inject(com.pellator.Pluang.ui.watchlist.watchlistGroup.WatchlistGroupListFragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void inject(com.pellator.Pluang.ui.watchlist.watchlistGroup.EditWatchlistGroupFragment fragment) {
        injectBaseFragment(fragment);
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.explore.ExploreCategoryDetailsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base fragment fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.portfolio.fragment.PortfolioFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.synoRio.SynoRioFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
        // A new AppCache on every injection: a new AppCacheUseCase over a new
        // LocalDatabaseUseCase, with the shared preference helper and the shared WorkManager.
        fragment.appCache = new com.pellator.Pluang.cache.AppCache(
                new com.pellator.domain.usecases.AppCacheUseCase(localDatabaseUseCase()),
                provideSharedPreferenceHelperProvider.get(), provideWorkManagerProvider.get());
    }

    /**
     * Declared under its own name, injectOrderDetailActivity, not as an inject overload; the
     * timeline method below is named the same way.
     */
    @Override
    public void injectOrderDetailActivity(OrderDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectTransactionStatusTimelineActivity(TransactionStatusTimelineActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(BalanceMovementDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.reports.ReportsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The order-detail activities here get base fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.transactionHistory.orderDetail.RewardsOrderDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductOrderDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base fragment fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory; the community code activity below matches.
     */
    @Override
    public void inject(FeeAndTaxesActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.community.community.CommunityCodeActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The cast picks the bottom-sheet overload, for the same reason as in the RatingFragment
     * injection.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.KycTradingRulesDialogFragment fragment) {
        inject((BaseBottomSheetDialogFragment) fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Declared under its own name, injectVerificationSuccessFragment; it fills base fragment
     * fields and the factory.
     */
    @Override
    public void injectVerificationSuccessFragment(com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationSuccessFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.notification.NotificationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.ProfileActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Only the factory is set; no base injection runs for this dialog.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.LanguageDialog dialog) {
        dialog.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.pinPreferences.PinPreferencesActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The stock activities from here on get base fields plus the shared factory.
     */
    @Override
    public void inject(StockOrderDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.stock.GlobalStockNewsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.stock.globalStock.StockSplitDetailsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(StockAmendOrderActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.transactionHistory.orderDetail.QuataRelDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The splash, onboarding, login, registration, OTP, terms and PIN activities below all get
     * base fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.splash.SplashActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.onBoardingProcess.onBoarding.OnBoardingActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.onBoardingProcess.GojekActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.pinScreen.PinActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The wallet activities from here on get base fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.wallet.usd.UsdIdrConversionActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.WalletCashActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.BankAndWalletListActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.usd.LeverageWalletDetailsActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The top-up activities from here on get base fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.topUp.TopUpCompletedActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.topUp.TopUpActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.topUp.TopUpConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The cash-out activities get base fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.wallet.cashOut.CashOutWithStateTransitionActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.cashOut.CashOutConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.usd.UsdBuySellConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The bank account activities get base fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory; the conversion activities below match.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.wallet.usd.UsdMarginConversionActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.usd.UsdMarginConfirmationActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.IdrMarginConversionActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.wallet.IdrConversionActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.oblaLix.OblaLixListing.OblaLixListingActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.BrateRo.BrateRoActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The BrateRo fragments here get base fragment fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.SelectBrateRoFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.BrateRoQuestionsFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.InvestorsProfileResultFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Base activity fields, then the factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity activity) {
        injectBaseActivity(activity);
        activity.viewModelFactory = viewModelFactory;
    }

    /**
     * The identity verification fragments from here on get base fragment fields plus the shared
     * factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.map.SearchAddressFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.map.MapsFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycBasicPersonalDataFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.basic.VerificationStatusFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.EmailVerificationFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.gss.ZalroTecStatusFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Declared under its own name, injectOccupationModuleFragment, not as an inject overload.
     */
    @Override
    public void injectOccupationModuleFragment(com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.MutualFundVerificationStatusFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments.AdditionalDocumentsFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.PersonalDataFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * The demo fragments from here to the end get base fragment fields plus the shared factory.
     */
    @Override
    public void inject(com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Declared under its own name, injectDemoExploreFragment, not as an inject overload.
     */
    @Override
    public void injectDemoExploreFragment(com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoExploreFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockHomeFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellFragment fragment) {
        injectBaseFragment(fragment);
        fragment.viewModelFactory = viewModelFactory;
    }
}
