/*
 * Drives the profile screen: each public method starts one request through a use case and hands
 * its outcome to an observer, which either writes one of the LiveData fields or calls back on
 * navigator. Two call styles appear: execute(observer, Params) for bank, logout and fund
 * verification, and executeSingle(single, observer) elsewhere, where the Single comes from a
 * use-case helper or a repository member wrapped by buildSingle. The requests do not depend on
 * each other; since every callback uses navigator?, results arriving while navigator is null are
 * dropped.
 */
package com.pellator.Pluang.ui.profile

import androidx.lifecycle.MutableLiveData

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import com.pellator.domain.model.missions.MissionGeneralSettingResponse
import com.pellator.domain.model.settings.AppSettings
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserSocialProfile
import com.pellator.domain.model.userProfile.VerificationTimeResponse
import com.pellator.domain.model.userProfile.idss.OccupationData
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData
import com.pellator.domain.usecases.LocalDatabaseUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundVerificationScreenUseCase
import com.pellator.domain.usecases.bank.GetUserBankAccountUseCase
import com.pellator.domain.usecases.oblaLix.OblaLixUseCase
import com.pellator.domain.usecases.priceAlert.PriceAlertUseCase
import com.pellator.domain.usecases.user.AppSettingsUseCase
import com.pellator.domain.usecases.user.KycFlowUseCase
import com.pellator.domain.usecases.user.OccupationalModuleUseCase
import com.pellator.domain.usecases.user.UserLogoutUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import com.pellator.domain.usecases.user.UserSocialProfileUseCase
import com.pellator.domain.usecases.user.WealthAndTrustedContactUseCase

import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

class ProfileViewModel(
        val wealthAndTrustedContactUseCase: WealthAndTrustedContactUseCase,
        val occupationalModuleUseCase: OccupationalModuleUseCase,
        val fundVerificationScreenUseCase: GetFundVerificationScreenUseCase,
        val userProfileUseCase: UserProfileUseCase,
        val userLogoutUseCase: UserLogoutUseCase,
        val userBankAccountUseCase: GetUserBankAccountUseCase,
        val kycFlowUseCase: KycFlowUseCase,
        val localDatabaseUseCase: LocalDatabaseUseCase,
        val priceAlertUseCase: PriceAlertUseCase,
        val oblaLixUseCase: OblaLixUseCase,
        val userSocialProfileUseCase: UserSocialProfileUseCase,
        val appSettingsUseCase: AppSettingsUseCase
) : BaseViewModel<ProfileNavigator>() {


    /**
     * Written only by UserSocialProfileObserver: UIState.Success on a loaded profile, or whatever
     * CommonHelpers.setError stores on failure.
     */
    val userSocialProfileState: MutableLiveData<UIState<UserSocialProfile>> = MutableLiveData()

    /** The user of the last profile load (UserProfileObserver sets it); the screen shows the name. */
    val model: MutableLiveData<User> = MutableLiveData()

    /**
     * The loaded account reaches the screen through BankAccountObserver as onBankAccountLoaded; a
     * failure becomes showErrorMessage.
     */
    fun getBankAccount() {
        userBankAccountUseCase.execute(BankAccountObserver(this), GetUserBankAccountUseCase.Params.create())
    }

    /**
     * isFirstOpen is passed straight to fetchUserProfile; on success UserProfileObserver sets
     * model before calling onUserLoaded, so observers of model and the navigator see the same
     * User.
     */
    fun getUserProfile(isFirstOpen: Boolean) {
        userProfileUseCase.executeSingle(userProfileUseCase.fetchUserProfile(isFirstOpen), UserProfileObserver(this))
    }

    /**
     * Unlike most loaders here, the result goes into userSocialProfileState rather than to the
     * navigator, so the screen must observe that LiveData to see it.
     */
    fun getUserSocialProfile() {
        userSocialProfileUseCase.executeSingle(
            userSocialProfileUseCase.buildSingle(userSocialProfileUseCase.onBoardingRepository.userSocialProfile),
            UserSocialProfileObserver(this))
    }

    /** The Pluang Plus card of a regular user (v4/pluang-plus/account). */
    fun getOblaLixAccount() {
        // The Single is built from appRepository.appNotifications, and OblaLixLoadObserver casts
        // whatever it emits to OblaLixAccountResponse before calling onOblaLixAccountLoaded;
        // errors go to showError.
        oblaLixUseCase.executeSingle(oblaLixUseCase.buildSingle(oblaLixUseCase.appRepository.appNotifications),
            OblaLixLoadObserver(this))
    }

    /** The account card with fee tiering: the investment details of the given screen. */
    fun getOblaLixAccountVolume(screen: String) {
        // screen is forwarded unchanged to getAccountInvestmentDetails; the result is reported
        // through onOblaLixAccountUpdated, not onOblaLixAccountLoaded, so the navigator can tell
        // the two loads apart.
        oblaLixUseCase.executeSingle(oblaLixUseCase.buildSingle(oblaLixUseCase.appRepository.getAccountInvestmentDetails(screen)),
            OblaLixUpdateObserver(this))
    }

    /** Alerts are sent in the language just chosen; the answer is not shown. */
    fun updatePriceAlertLanguage() {
        // The observer is created without the view model, so neither success nor failure reaches
        // the navigator.
        priceAlertUseCase.updatePriceAlertLanguage(PriceAlertLearnMoreObserver())
    }

    fun logout() {
        // UserLogoutObserver passes the response to onLogoutLoaded; failures become
        // showErrorMessage, as for the other loaders.
        userLogoutUseCase.execute(UserLogoutObserver(this), UserLogoutUseCase.Params.create())
    }

    fun fetchAppSettings() {
        // This observer is typed to AppSettings, so no cast is needed, unlike the Any-typed
        // observer classes.
        appSettingsUseCase.executeSingle(appSettingsUseCase.buildSingle(appSettingsUseCase.appRepository.appSettings),
                object : DisposableSingleObserver<AppSettings>() {
            override fun onSuccess(response: AppSettings) {
                navigator?.onSettingsLoaded(response)
            }

            override fun onError(e: Throwable) {
                navigator?.showErrorMessage(ErrorHelper.fromThrowable(e))
            }
        })
    }


    fun fetchMissionGeneralSettings() {
        // Mission settings come through kycFlowUseCase and its onBoardingRepository; the same use
        // case also serves fetchVerificationEstimation.
        kycFlowUseCase.executeSingle(kycFlowUseCase.buildSingle(kycFlowUseCase.onBoardingRepository.missionGeneralSettings),
                object : DisposableSingleObserver<MissionGeneralSettingResponse>() {
                    override fun onSuccess(response: MissionGeneralSettingResponse) {
                        navigator?.onMissionSettingLoaded(response)
                    }

                    override fun onError(e: Throwable) {
                        navigator?.showErrorMessage(ErrorHelper.fromThrowable(e))
                    }
                })
    }

    fun fetchOccupation(occupationCode: String) {
        occupationalModuleUseCase
                .executeSingle(occupationalModuleUseCase.fetchOccupationalModule(occupationCode),
                        object : DisposableSingleObserver<OccupationData>() {
                    override fun onSuccess(response: OccupationData) {
                        navigator?.onOccupationDataLoaded(response)
                    }

                    override fun onError(e: Throwable) {
                        // A failure is reported as onOccupationDataLoaded(null) instead of an
                        // error message, so the navigator must accept null and treat it as no
                        // data.
                        navigator?.onOccupationDataLoaded(null)
                    }
                })
    }

    fun fetchFundVerification() {
        // Uses execute with the observer first and an empty Params(), the same argument order as
        // getBankAccount and logout.
        fundVerificationScreenUseCase.execute(object : DisposableSingleObserver<FundVerificationResponse>() {
            override fun onSuccess(response: FundVerificationResponse) {
                navigator?.onFundVerificationLoaded(response)
            }

            override fun onError(e: Throwable) {
                navigator?.showErrorMessage(ErrorHelper.fromThrowable(e))
            }
        }, GetFundVerificationScreenUseCase.Params())
    }
    fun fetchVerificationEstimation() {
        // The estimated verification time goes to onVerificationTimeLoaded; errors are shown as
        // for the mission-settings request.
        kycFlowUseCase.executeSingle(kycFlowUseCase.buildSingle(kycFlowUseCase.onBoardingRepository.verificationEstimation),
                object : DisposableSingleObserver<VerificationTimeResponse>() {
                    override fun onSuccess(response: VerificationTimeResponse) {
                        navigator?.onVerificationTimeLoaded(response)
                    }

                    override fun onError(e: Throwable) {
                        navigator?.showErrorMessage(ErrorHelper.fromThrowable(e))
                    }
                })
    }

    fun fetchWealthAndTrustedContact() {
        wealthAndTrustedContactUseCase
                .executeSingle(wealthAndTrustedContactUseCase.fetchWealthAndTrustedContact(),
                        object : DisposableSingleObserver<WealthAndTrustedContactData>() {
                    override fun onSuccess(response: WealthAndTrustedContactData) {
                        navigator?.onWealthDataLoaded(response)
                    }

                    override fun onError(e: Throwable) {
                        // As in fetchOccupation, failure is signalled by passing null to
                        // onWealthDataLoaded, with no error message shown.
                        navigator?.onWealthDataLoaded(null)
                    }
                })
    }

    // Results and errors of the local cleanup tasks are ignored
    private fun runLocalDatabaseTask(single: Single<*>) {
        // Each call builds a fresh observer, so the tasks do not share a subscription; since
        // onError is empty, a failing task neither reaches the user nor affects the other tasks.
        localDatabaseUseCase.executeSingle(localDatabaseUseCase.buildSingle(single), object : DisposableSingleObserver<Any>() {
            override fun onSuccess(response: Any) {
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    fun clearLocalDatabase() {
        // Seven tasks are submitted one after another, with no result gating the next: two count
        // queries followed by five deletions of cached asset tables. Because runLocalDatabaseTask
        // discards every outcome, the two counts are not used here and a failed delete goes
        // unreported.
        val single1 = localDatabaseUseCase.localDatabaseRepository.countExploreTiles()
        runLocalDatabaseTask(single1)

        val single2 = localDatabaseUseCase.localDatabaseRepository.countWatchlistItems()
        runLocalDatabaseTask(single2)

        val single3 = localDatabaseUseCase.localDatabaseRepository.deleteGoldKeyStatsFromLocal()
        runLocalDatabaseTask(single3)

        val single4 = localDatabaseUseCase.localDatabaseRepository.deleteKeyStatsTableFromLocal()
        runLocalDatabaseTask(single4)

        val single5 = localDatabaseUseCase.localDatabaseRepository.deleteRiskMetricsTableFromLocal()
        runLocalDatabaseTask(single5)

        val single6 = localDatabaseUseCase.localDatabaseRepository.deleteReturnTimelineTableFromLocal()
        runLocalDatabaseTask(single6)

        val single7 = localDatabaseUseCase.localDatabaseRepository.deleteSimilarAssetsTableFromLocal()
        runLocalDatabaseTask(single7)
    }


}
