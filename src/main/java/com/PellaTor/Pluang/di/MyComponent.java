/*
 * Declares the members-injection entry points of the graph that DaggerMyComponent$Builder.build()
 * produces. Each method takes an object that already exists and has
 * DaggerMyComponent$MyComponentImpl assign its @Inject fields and call its @Inject methods.
 * Nothing here creates the screens, dialogs or helpers: each one must get the component and pass
 * itself in before it reads any injected field. Java picks the overload at compile time from the
 * argument's static type, so the most specific declared parameter type decides which fields are
 * filled. Dagger ignores method names for members injection, so the injectXxx methods work the
 * same way as the inject overloads.
 */
package com.pellator.Pluang.di;

import com.pellator.Pluang.base.BaseAndroidFragment;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialogFragment;
import com.pellator.Pluang.ui.assets.stock.StockAmendOrderActivity;
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity;
import com.pellator.Pluang.ui.community.fee.FeeAndTaxesActivity;
import com.pellator.Pluang.ui.transactionHistory.orderDetail.BalanceMovementDetailActivity;
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity;
import com.pellator.Pluang.ui.transactionHistory.orderDetail.TransactionStatusTimelineActivity;
import com.pellator.Pluang.utils.FirebaseManager;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.ForceUpdateCheck;
import com.pellator.Pluang.utils.events.AnalyticsLogActivity;

/**
 * The application component. Each class that calls component.inject(this) has its inject method
 * here; DaggerMyComponent$MyComponentImpl fills the class's @Inject members.
 */
public interface MyComponent {

    void inject(BaseAppCompatActivity activity);

    void inject(BaseAndroidFragment fragment);

    /**
     * ErrorLogger is not an Android component, so the framework never calls this for it. Whoever
     * constructs an ErrorLogger must call this before using it, or its injected dependencies are
     * null.
     */
    void inject(ErrorLogger errorLogger);

    /**
     * This follows the same rule as ErrorLogger: the ForceUpdateCheck instance must be built
     * elsewhere and passed in here before it uses any injected member.
     */
    void inject(ForceUpdateCheck forceUpdateCheck);

    /**
     * Dagger injects supertype members before the members declared on the argument's own class. An
     * override that reads injected fields during construction would therefore see them unset,
     * because injection only happens after the object exists.
     */
    void inject(AnalyticsLogActivity activity);

    /**
     * This is the base overload for bottom-sheet dialogs. Its fallback rule matches
     * inject(BaseAppCompatActivity): a subclass without its own overload gets only the base
     * class's fields.
     */
    void inject(BaseBottomSheetDialogFragment fragment);

    void inject(FirebaseManager firebaseManager);

    /**
     * If StockOrderDetailActivity extends BaseAppCompatActivity, this overload fills both its own
     * fields and the inherited ones. The base overload does not need to be called as well.
     */
    void inject(StockOrderDetailActivity activity);

    /**
     * A fully qualified parameter type behaves exactly like an imported one. The mix of the two
     * styles in this interface has no effect on resolution or generated code.
     */
    void inject(com.pellator.Pluang.ui.assets.stock.GlobalStockNewsActivity activity);
    void inject(com.pellator.Pluang.ui.assets.stock.globalStock.StockSplitDetailsActivity activity);
    void inject(com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity activity);

    void inject(com.pellator.Pluang.ui.transactionHistory.orderDetail.QuataRelDetailActivity activity);

    /**
     * Injected fields must not be private, because the generated implementation assigns them
     * directly. Making a field of StockAmendOrderActivity private stops the build at this method.
     */
    void inject(StockAmendOrderActivity activity);
    void inject(com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity activity);
    void inject(com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity activity);
    void inject(com.pellator.Pluang.ui.missions.MissionsRewardHistoryActivity activity);

    /**
     * Each screen has its own entry, even when the screens are related. This is because a
     * subclass's fields are only reached through an overload whose parameter type is that subclass
     * or a subclass of it.
     */
    void inject(com.pellator.Pluang.ui.missions.MissionsActivity activity);

    void inject(com.pellator.Pluang.ui.missions.MissionsDetailsActivity activity);

    void inject(com.pellator.Pluang.ui.referral.ReferralActivity activity);

    void inject(com.pellator.Pluang.ui.referral.ReferralCardsActivity activity);

    void inject(com.pellator.Pluang.ui.referral.listing.ReferralListActivity activity);

    void inject(com.pellator.Pluang.ui.referral.ReferralPosterActivity activity);

    void inject(com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity activity);

    /**
     * Dialogs pass themselves in the same way activities and fragments do. Injection happens on
     * the instance given, so a dialog created twice must be injected each time.
     */
    void inject(com.pellator.Pluang.ui.profile.userprofile.UserNameUpdateDialog dialog);

    void inject(com.pellator.Pluang.ui.profile.userprofile.SocialMediaEditDialog dialog);

    void inject(com.pellator.Pluang.ui.profile.userprofile.ChangeDataActivity activity);

    /**
     * This has a distinct name, so a caller must invoke injectChangePhoneFragment explicitly. A
     * plain inject(this) from this fragment resolves only to an overload for one of its
     * supertypes, if one exists, and leaves its own fields unset.
     */
    void injectChangePhoneFragment(com.pellator.Pluang.ui.profile.userprofile.ChangePhoneFragment fragment);

    void injectChangeEmailFragment(com.pellator.Pluang.ui.profile.userprofile.ChangeEmailFragment fragment);

    /**
     * The success fragment is injected only through this named method. Renaming it requires
     * updating every caller, because no overload resolution redirects the call.
     */
    void injectUserPrivacySuccessFragment(com.pellator.Pluang.ui.profile.userprofile.successscreen.UserPrivacySuccessFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.pinPreferences.VerifyPhoneOtpActivity activity);

    void inject(com.pellator.Pluang.ui.rating.RatingFragment fragment);

    void inject(com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing.EditWatchlistFragment fragment);

    /**
     * Fragment injection must come before any code in the fragment reads an injected field.
     * Otherwise that read sees null, since the framework creates the fragment without going
     * through Dagger.
     */
    void inject(com.pellator.Pluang.ui.synoRio.SynoRioFragment fragment);

    void inject(com.pellator.Pluang.ui.wallet.MasterWalletFragment fragment);
    void inject(com.pellator.Pluang.ui.technicalIndicators.TechnicalIndicatorsFragment fragment);

    void inject(com.pellator.Pluang.ui.explore.MasterExploreFragment fragment);

    void inject(com.pellator.Pluang.ui.portfolio.fragment.PortfolioFragment fragment);

    void inject(com.pellator.Pluang.ui.explore.exploreListing.ExploreFragment fragment);

    void inject(com.pellator.Pluang.ui.explore.discover.ExploreDiscoverFragment fragment);

    void inject(com.pellator.Pluang.ui.explore.pockets.ExplorePocketsFragment fragment);

    void inject(com.pellator.Pluang.ui.explore.ExploreCategoryDetailsActivity activity);

    /**
     * WatchlistActivity and the watchlist fragments below each get separate entries. Injecting the
     * activity does not reach the fragments it hosts, because members injection covers only the
     * one object passed in.
     */
    void inject(com.pellator.Pluang.ui.watchlist.WatchlistActivity activity);

    void inject(com.pellator.Pluang.ui.watchlist.addWatchList.WatchListAddFragment fragment);

    void inject(com.pellator.Pluang.ui.watchlist.watchlistGroup.WatchlistGroupListFragment fragment);

    void inject(com.pellator.Pluang.ui.watchlist.watchlistGroup.EditWatchlistGroupFragment fragment);

    void inject(com.pellator.Pluang.ui.feedsScreen.FeedUserReactionFragment fragment);

    void inject(com.pellator.Pluang.ui.priceAlert.PriceAlertActivity activity);

    void inject(com.pellator.Pluang.ui.signals.SignalsActivity activity);

    void inject(com.pellator.Pluang.ui.priceAlert.PriceAlertAssetsListActivity activity);

    void inject(com.pellator.Pluang.ui.priceAlert.CreatePriceAlertsActivity activity);

    void inject(com.pellator.Pluang.ui.notificationCenter.NotificationCenterActivity activity);

    void inject(com.pellator.Pluang.ui.notificationCenter.NotificationCenterFragment fragment);

    void inject(FeeAndTaxesActivity activity);

    void inject(com.pellator.Pluang.ui.community.community.CommunityCodeActivity activity);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity activity);

    void inject(com.pellator.Pluang.ui.profile.notification.NotificationActivity activity);

    void inject(com.pellator.Pluang.ui.profile.ProfileActivity activity);

    void inject(com.pellator.Pluang.ui.profile.LanguageDialog dialog);

    void inject(com.pellator.Pluang.ui.profile.pinPreferences.PinPreferencesActivity activity);

    /**
     * This is reached only by name, like the other injectXxx methods. Overload resolution on
     * inject(this) from OrderDetailActivity never selects it.
     */
    void injectOrderDetailActivity(OrderDetailActivity activity);

    /**
     * This uses the same named-call rule as injectOrderDetailActivity. A caller using plain inject
     * would get at most a supertype overload, which misses this activity's own fields.
     */
    void injectTransactionStatusTimelineActivity(TransactionStatusTimelineActivity activity);

    void inject(BalanceMovementDetailActivity activity);

    void inject(com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity activity);

    void inject(com.pellator.Pluang.ui.reports.ReportsActivity activity);

    void inject(com.pellator.Pluang.ui.transactionHistory.orderDetail.RewardsOrderDetailActivity activity);

    void inject(com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductOrderDetailActivity activity);

    void inject(com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryFragment fragment);

    /**
     * The splash screen is typically the first screen to run, so it depends on the component
     * already having been built through DaggerMyComponent.builder() before this call.
     */
    void inject(com.pellator.Pluang.ui.splash.SplashActivity activity);

    void inject(com.pellator.Pluang.ui.onBoardingProcess.onBoarding.OnBoardingActivity activity);

    void inject(com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity activity);

    void inject(com.pellator.Pluang.ui.onBoardingProcess.GojekActivity activity);

    void inject(com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity activity);

    void inject(com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity activity);

    void inject(com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity activity);

    void inject(com.pellator.Pluang.ui.pinScreen.PinActivity activity);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity activity);

    void inject(com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenOnboardingActivity activity);
    void inject(com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenSimulatorActivity activity);
    void inject(com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity activity);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity activity);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationLiteActivity activity);
    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewActivity activity);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity activity);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationActivity activity);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity activity);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWithdrawalAmountActivity activity);

    /**
     * A dialog fragment is restored by the framework without Dagger. It needs this call again
     * after recreation, because only the instance passed here receives its dependencies.
     */
    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoTravelRuleDialogFragment fragment);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity activity);
    void inject(com.pellator.Pluang.ui.wallet.crypto.SpotAccountDetailActivity activity);
    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveHistoryActivity activity);
    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity activity);
    /**
     * The parameter is named fragment although the type is a dialog. Only the parameter type
     * matters to Dagger and to overload resolution, so the name has no effect.
     */
    void inject(com.pellator.Pluang.ui.wallet.crypto.ElnoLixDialog fragment);
    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletInReviewDialog fragment);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletConfirmationActivity activity);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletCompletedActivity activity);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoNewsActivity activity);
    void inject(com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity activity);

    void inject(com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeOverviewFragment fragment);

    void inject(com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeAboutFragment fragment);

    void inject(com.pellator.Pluang.ui.assets.gold.goldHome.GoldMiniWalletActivity activity);

    void inject(com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexActivity activity);

    void inject(com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexConfirmationActivity activity);

    void inject(com.pellator.Pluang.ui.assets.gold.quataRel.QuataRelActivity activity);

    void inject(com.pellator.Pluang.ui.oblaLix.home.OblaLixHomeActivity activity);

    void inject(com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity activity);

    void inject(com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelInstallmentPay.EldaVelInstallmentConfirmationActivity activity);

    /**
     * The recurring-order screens each have their own overload. Removing one leaves that screen
     * compiling against a supertype overload, if any, while its own injected fields stay unset.
     */
    void inject(com.pellator.Pluang.ui.recurring.RecurringOrderListActivity activity);

    void inject(com.pellator.Pluang.ui.recurring.RecurringBuyActivity activity);

    void inject(com.pellator.Pluang.ui.recurring.RecurringConfirmationActivity activity);

    void inject(com.pellator.Pluang.ui.recurring.RecurringCompletedActivity activity);

    void inject(com.pellator.Pluang.ui.recurring.RecurringOrderDetailActivity activity);

    void inject(com.pellator.Pluang.ui.recurring.StockOrderStatusActivity activity);

    void inject(com.pellator.Pluang.ui.recurring.RecurringAssetListActivity activity);

    void inject(com.pellator.Pluang.ui.pocket.PocketDetailActivity activity);

    void inject(com.pellator.Pluang.ui.pocket.OneTimePocketBuyActivty activity);

    void inject(com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity activity);
    void inject(com.pellator.Pluang.ui.pocket.NewCreatePocketAllocationActivity activity);
    void inject(com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity activity);

    void inject(com.pellator.Pluang.ui.pocket.PocketSellActivity activity);

    void inject(com.pellator.Pluang.ui.pocket.createPocket.CreateNewPocketActivity activity);

    void inject(com.pellator.Pluang.ui.transactionHistory.orderDetail.PocketTransactionOrderDetailActivity activity);

    void inject(com.pellator.Pluang.ui.pocket.createPocket.SelectPocketAssetListFragment fragment);

    void inject(com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelListActivity activity);

    void inject(com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelCreateInstallmentActivity activity);

    void inject(com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelConfirmationActivity activity);
    /**
     * Each mutual-fund buy, sell and switch step is injected separately. Shared state between
     * steps comes from whatever scope their injected types are bound in, not from this interface.
     */
    void inject(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountActivity activity);
    void inject(com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountActivity activity);
    void inject(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity activity);
    void inject(com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity activity);
    void inject(com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsConfirmationActivity activity);
    void inject(com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsCompletedActivity activity);
    void inject(com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellConfirmationActivity activity);
    void inject(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountConfirmationActivity activity);
    void inject(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundBuySellOrderCompleteActivity activity);
    void inject(com.pellator.Pluang.ui.assets.mutualFunds.buy.FundOrderDetailActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.usd.UsdIdrConversionActivity activity);
    void inject(com.pellator.Pluang.ui.wallet.WalletCashActivity activity);
    void inject(com.pellator.Pluang.ui.wallet.BankAndWalletListActivity activity);
    void inject(com.pellator.Pluang.ui.wallet.usd.LeverageWalletDetailsActivity activity);
    void inject(com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.usd.UsdBuySellConfirmationActivity activity);

    void inject(com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellActivity activity);
    void inject(com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity activity);

    void inject(com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellConfirmationActivity activity);

    void inject(com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity activity);

    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetAboutFragment fragment);
    void inject(com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment fragment);

    void inject(com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeOverviewFragment fragment);

    void inject(com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeSimulationFragment fragment);

    /**
     * Dialog fragments in the verification flow follow the same rule as the others: they inject
     * themselves on the instance and before first use of any injected member.
     */
    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.KycTradingRulesDialogFragment fragment);

    /**
     * This has a distinct name, so the verification success fragment must call
     * injectVerificationSuccessFragment. A plain inject(this) from it does not reach this method.
     */
    void injectVerificationSuccessFragment(com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationSuccessFragment fragment);

    void inject(com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity activity);

    void inject(com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.usd.UsdMarginConversionActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.usd.UsdMarginConfirmationActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.IdrMarginConversionActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.IdrConversionActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.topUp.TopUpCompletedActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.topUp.TopUpActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.topUp.TopUpConfirmationActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.cashOut.CashOutWithStateTransitionActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity activity);

    void inject(com.pellator.Pluang.ui.wallet.cashOut.CashOutConfirmationActivity activity);

    void inject(com.pellator.Pluang.ui.oblaLix.OblaLixListing.OblaLixListingActivity activity);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity activity);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.map.SearchAddressFragment fragment);
    void inject(com.pellator.Pluang.ui.profile.identityVerification.map.MapsFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycBasicPersonalDataFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.basic.VerificationStatusFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.EmailVerificationFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.gss.ZalroTecStatusFragment fragment);

    /**
     * This uses a named method like the other injectXxx entries. OccupationModuleFragment has to
     * call injectOccupationModuleFragment directly to get its own members.
     */
    void injectOccupationModuleFragment(com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.MutualFundVerificationStatusFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.BrateRo.BrateRoActivity activity);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.SelectBrateRoFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.BrateRoQuestionsFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.InvestorsProfileResultFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments.AdditionalDocumentsFragment fragment);

    void inject(com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.PersonalDataFragment fragment);

    /**
     * The simulation fragments are injected individually. Whether they share injected objects with
     * each other depends only on the bindings' scopes in the graph.
     */
    void inject(com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeFragment fragment);

    /**
     * DemoExploreFragment is reached only through this name. Overload resolution on inject(this)
     * from it cannot select this method, so callers must use injectDemoExploreFragment.
     */
    void injectDemoExploreFragment(com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoExploreFragment fragment);

    void inject(com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockHomeFragment fragment);

    /**
     * This is the last entry. Adding a new injectable class means declaring a method here whose
     * parameter is that exact class, or its own fields will never be filled.
     */
    void inject(com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellFragment fragment);
}
