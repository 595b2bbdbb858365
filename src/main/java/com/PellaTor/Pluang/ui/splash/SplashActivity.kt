/*
 * Starts the app by applying the saved appearance and language, choosing a splash layout and
 * wiring SplashViewModel. It also starts two startup threads and a force-update check, then
 * observes the view model's four LiveData streams. When a profile reaches onUserLoaded, it records
 * user details in preferences and crash reporting. It then moves on to a delayed
 * SplashStartupRunnable step, KYC level one or HomeActivity. Every delayed step is posted on one
 * Handler, whose pending callbacks onDestroy removes while also interrupting both threads.
 */
package com.pellator.Pluang.ui.splash

import com.pellator.Pluang.utils.CommonHelpers
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import app.dispatch.TaskCallbackDispatcher
import app.dispatch.StartDispatchRunnable
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.ForceUpdateCheck
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.data.utils.NdkData
import com.pellator.data.utils.SplitCountryCodeFromNumber
import com.pellator.domain.model.synoRio.UserDataList
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.utils.KycFlowType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import splash.SplashObserver
import splash.SplashStartupRunnable

@Instrumented
open class SplashActivity : BaseActivity<SplashViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SplashViewModel
    @JvmField
    var user: User? = null
    private var forceUpdateCheck: ForceUpdateCheck? = null
    /**
     * Shared by navigateAfterDelay and the onboarding steps, so a single
     * removeCallbacksAndMessages in onDestroy cancels all of them.
     */
    private val handler = Handler()
    private var initThread: Thread? = null
    private var loadThread: Thread? = null
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * A null user does nothing. Checks run in order: if the account has not accepted bappebtiTnc,
     * step 2 runs after 1 s; otherwise, if there is no pin, step 3 runs after 1 s; otherwise
     * onboarding is marked complete and the KYC status decides the screen.
     */
    fun onUserLoaded(user: User?) {
        if (user != null) {
            // true is passed when the user has no clevertapId yet, false when one exists.
            if (user.clevertapId.isNullOrEmpty())
                eventTracker.setUserIdentity(user.id.toString(), true)
            else
                eventTracker.setUserIdentity(user.id.toString(), false)
            this.user = user
            sharedPreferenceHelper?.let {
                it.samplePreference.setTechnicalSignalsEnabled(user.isTechnicalSignalEnabled)
                SplitCountryCodeFromNumber.savePhoneAndCountryCode(it, user.phone)
                FirebaseCrashlytics.getInstance().setCustomKey("user_phone_number", user.phone.orEmpty())
                FirebaseCrashlytics.getInstance().setCustomKey("user_email", user.email.orEmpty())
                // The flag persists in preferences, so a later load whose KYC status is null can
                // still treat KYC as submitted.
                if (!user.bappebtiKycStatus.isNullOrEmpty()) it.samplePreference.setBooleanValue("bappebti_kyc_submitted", true)
                // onCreate reads this flag on the next launch to choose the Pluang-plus splash
                // theme and layout.
                it.samplePreference.setBooleanValue("is_plaung_plus_user", user.isPriority)
            }
            if (this.user == null) {
                navigateAfterDelay(LoginActivity::class.java, 1000)
            }

            if (!this.user!!.account!!.bappebtiTnc)
                handler?.postDelayed(
                    SplashStartupRunnable(
                        this,
                        2
                    ), 1000
                )
            else if (this.user!!.pin == null) {
                handler?.postDelayed(
                    SplashStartupRunnable(
                        this,
                        3
                    ), 1000
                )
            } else {
                // Reached only once terms are accepted and a pin exists.
                sharedPreferenceHelper!!.let { it1 ->
                    it1.samplePreference.setBooleanValue("onboarding_completed", true)
                    if (this.user!!.bappebtiKycStatus == null) {
                        // With a null status and the stored flag, a priority user goes home after
                        // 3000 ms and others after 1000 ms. Without the flag, KYC level one opens
                        // at once and the splash finishes.
                        if (it1.samplePreference.getBooleanValue("bappebti_kyc_submitted"))
                            if (this.user!!.isPriority) navigateAfterDelay(
                                HomeActivity::class.java,
                                3000
                            )
                            else navigateAfterDelay(
                                HomeActivity::class.java,
                                1000
                            )
                        else {
                            startActivity(
                                KycLevelOneActivity.newDefaultIntent(
                                    this@SplashActivity,
                                    KycFlowType.BASIC_VERIFICATION
                                )
                            )
                            finish()
                        }
                    } else if (this.user!!.isPriority) navigateAfterDelay(
                        HomeActivity::class.java,
                        3000
                    )
                    else navigateAfterDelay(HomeActivity::class.java, 1000)
                }
            }
            //newRelic user id
            val userId = this.user!!.id
            // The remote config string is parsed as a UserDataList, and NewRelic starts only when
            // the user's id, as a string, is among its ids. A parse failure is only logged.
            try {
                val userList = GsonInstrumentation.fromJson(
                    Gson(),
                    remoteConfigHelper.remoteConfig.getString("PERFORMANCE_METRIC_NR_USERS_ANDROID"),
                    UserDataList::class.java
                )
                if (userList != null && userList.ids.isNotEmpty() && userList.ids.contains(
                        userId.toString()
                    )
                ) NewRelic.withApplicationToken(NdkData.newRelicToken).start(applicationContext)
            } catch (e: Exception) {
                CommonHelpers.logException(ErrorLogger.Companion, e)
            }
        }
    }

    /**
     * Each call makes a new ForceUpdateCheck, kept in the field so onActivityResult can reach it.
     * Observation is skipped while the activity is finishing.
     */
    override fun checkForceUpdate() {
        super.checkForceUpdate()
        forceUpdateCheck = ForceUpdateCheck()
        if (!isFinishing) {
            forceUpdateCheck!!.checkForceUpdate(this).observe(this, SplashObserver(this, 4))
        }

    }

    /**
     * When logged in with no stored alias, the profile and encryption key are fetched together and
     * reach userAndKeyLiveData; otherwise the plain profile reaches userLiveData. Settings are
     * fetched in both cases. A logged-out user goes to login after 1 s.
     */
    fun loadUserData() {
        if (isLoggedIn()) {
            if (sharedPreferenceHelper!!.samplePreference.getAlias() == null)
                viewModel.getUserProfileWithEncryptedKey()
            else
                viewModel.fetchUserProfile()
            viewModel.fetchUserSettings()
        } else {
            navigateAfterDelay(LoginActivity::class.java, 1000)
        }
        // Records the login state as a Crashlytics key for both branches.
        if (isLoggedIn()) FirebaseCrashlytics.getInstance().setCustomKey("user_status", "logged_in")
        else FirebaseCrashlytics.getInstance().setCustomKey("user_status", "guest_user")
    }

    /**
     * Posts a StartDispatchRunnable with code 12 for the target class, turning the int delay into
     * milliseconds.
     */
    fun navigateAfterDelay(activity: Class<*>, delay: Int) {
        handler?.postDelayed(StartDispatchRunnable(12, this, activity), delay.toLong())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK result for request 11 tracks optional_update_dismiss_clicked, stores the
        // dismissal and sets _updateCheckResult to true.
        if (requestCode == 11) {
            if (resultCode != RESULT_OK) {
                forceUpdateCheck?.let {
                    it.eventHelper.trackEvent("optional_update_dismiss_clicked")
                    it.sharedPreferenceHelper.samplePreference.setDismissMinorUpdate(true)
                    it._updateCheckResult.value = true
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The fullscreen flags are set before super.onCreate.
     */
    override fun onCreate(savedInstances: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstances)
        // "light" and "dark" force the night mode, and any other stored value follows the system.
        // When nothing is stored, "system_default" is saved and the system mode is used.
        sharedPreferenceHelper!!.appPreference.getAppAppearance()?.let {
            when (it) {
                "light" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    delegate.applyDayNight()
                }

                "dark" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    delegate.applyDayNight()
                }

                else -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    delegate.applyDayNight()
                }
            }
        } ?: run {
            sharedPreferenceHelper!!.appPreference.setAppAppearance("system_default")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            delegate.applyDayNight()
        }
        MainApplication.fetchRemoteConfig()
        // setTheme runs before setContentView so the layout inflates with that theme. The
        // Pluang-plus flag takes precedence over dark mode.
        if (sharedPreferenceHelper!!.samplePreference.getBooleanValue("is_plaung_plus_user")) {
            setTheme(R.style.SplashThemeOblaLix)
            setContentView(R.layout.activity_splash_pluang_plus)
        } else if (isDarkMode()) {
            setTheme(R.style.SplashTheme)
            setContentView(R.layout.activity_splash_dark)
        } else {
            setTheme(R.style.SplashTheme)
            setContentView(R.layout.activity_splash)
        }
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]
        viewModel.setReference(this)
        // On success, the Firebase app instance id goes to TaskCallbackDispatcher with code 25.
        FirebaseAnalytics.getInstance(applicationContext).appInstanceId
            .addOnSuccessListener(TaskCallbackDispatcher(this, 25))
        // Only "in" is kept; any other stored value, or none, is normalised to "en", saved and
        // applied.
        if (sharedPreferenceHelper!!.samplePreference.getLanguage() == "in") {
            sharedPreferenceHelper!!.samplePreference.setLanguage("in")
            setLocale("in", false)
        } else {
            sharedPreferenceHelper!!.samplePreference.setLanguage("en")
            setLocale("en", false)
        }
        // Two threads run SplashStartupRunnable steps 0 and 1 in parallel with the rest of
        // onCreate; onDestroy interrupts them.
        initThread = Thread(
            SplashStartupRunnable(
                this,
                0
            )
        ).apply {
            start()

        }
        loadThread = Thread(
            SplashStartupRunnable(
                this,
                1
            )
        ).apply {
            start()
        }
        checkForceUpdate()
        // Each SplashObserver gets a distinct code from 0 to 3, one per LiveData stream.
        viewModel.userLiveData.observe(
            this,
            SplashObserver(this, 0)
        )
        viewModel.userSettingsLiveData.observe(
            this,
            SplashObserver(this, 1)
        )
        viewModel.errorLiveData.observe(
            this,
            SplashObserver(this, 2)
        )
        viewModel.userAndKeyLiveData.observe(
            this,
            SplashObserver(this, 3)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all callbacks stops pending navigation and onboarding steps from firing after
        // destroy. Both threads are then interrupted and their references cleared.
        handler.removeCallbacksAndMessages(null)
        loadThread?.interrupt()
        loadThread = null
        initThread?.interrupt()
        initThread = null
    }
}
