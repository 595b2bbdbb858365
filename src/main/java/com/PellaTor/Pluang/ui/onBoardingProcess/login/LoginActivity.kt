/*
 * Runs the login screen: phone-number login that leads to a choice of OTP medium, Facebook and
 * Google sign-in, a language toggle and a looping onboarding text carousel.
 * validatePhoneAndContinue sends a signed phone check to the view model, which answers through
 * onStringDataReceived; that opens the OTP type dialog, and submitLogin then sends the chosen
 * medium so onLoginSuccess can open OTP verification. Social sign-in results arrive in
 * onSocialLoginSuccess, which either opens registration or, once an encrypted alias is stored,
 * routes through navigateAfterLogin. Fields such as phoneNumber, loginRequest, socialProvider and
 * socialLoginResponse carry state between these callbacks, so each must be set before the callback
 * that reads it runs.
 */
package com.pellator.Pluang.ui.onBoardingProcess.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.CookieManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dispatch.StartDispatchRunnable
import app.dispatch.SocialLoginRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks.LoginEditorActionHandler
import com.PellaTor.R
import com.PellaTor.databinding.ActivityLoginBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.maskNumber
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showToast
import com.pellator.data.utils.NdkData
import com.pellator.data.utils.PluangSignature
import com.pellator.domain.model.StringDataResponse
import com.pellator.domain.model.onBoarding.login.GojekLoginResponse
import com.pellator.domain.model.onBoarding.login.LoginRequest
import com.pellator.domain.model.onBoarding.login.LoginResponse
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest
import com.pellator.domain.model.onBoarding.login.SocialLoginResponse
import com.pellator.domain.model.userProfile.EncryptedTokenVal
import com.pellator.domain.model.userProfile.FacebookAccount
import com.pellator.domain.model.userProfile.GoogleAccount
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import java.util.Locale
import javax.inject.Inject
import listeners.key.OtpTypeDialogKeyListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.login.listeners.LoginClickListener

class LoginActivity : BaseActivity<LoginViewModel>(), LoginNavigator {

    /**
     * Filled by the component injection in onCreate, which must run before the ViewModelProvider
     * lookup that uses this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: LoginViewModel
    lateinit var binding: ActivityLoginBinding

    /**
     * Created in onCreate and used by onActivityResult for every request code other than the
     * Google one, so Facebook login results reach the registered callback.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Set in onCreate from an existing Facebook session, sent by loginWithFacebook, copied onto
     * the Facebook account before registration, and cleared by the token tracker when the session
     * ends.
     */
    var facebookAccessToken: String? = null
    var googleToken: String? = null
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * Kept after submitLogin so onLoginSuccess can pass the same request on to OTP verification.
     */
    var loginRequest: LoginRequest? = null
    /**
     * Holds a successful social response while the encryption key is fetched, because
     * onTokenReceived navigates with this stored value, not with a parameter.
     */
    var socialLoginResponse: SocialLoginResponse? = null
    var otpTypeDialog: BaseFullScreenDialog? = null
    var phoneNumber: String? = null
    /**
     * Records whether the OTP type dialog should be visible, so onResume can show it again after
     * the activity returns to the foreground.
     */
    var dialogShowing = false
    var slideInAnimation: Animation? = null
    var onboardingPages: ArrayList<Pair<String, String>>? = null
    /**
     * Index of the carousel page now on screen; the loop in onCreate updates it, running from 0 up
     * to the page count minus one.
     */
    var currentPage = 0
    /**
     * Either "google" or "facebook" (checked ignoring case) chooses the registration route and the
     * success event; any other value skips both.
     */
    var socialProvider: String = ""
    var otpType: String = ""
    private var accessTokenTracker: AccessTokenTracker? = null

    /**
     * Shares the value 1 with googleSignInRequestCode; onActivityResult treats any result with
     * request code 1 as a Google sign-in.
     */
    val permissionRequestCode = 1

    companion object {
        val googleSignInRequestCode = 1

        @JvmStatic
        fun newIntent(activity: Activity): Intent {
            return Intent(activity, LoginActivity::class.java)
        }
    }

    /**
     * The server accepted the login request, so the screen re-enables the button and opens OTP
     * verification in login mode. It passes the stored loginRequest, the email from the response
     * and the chosen otpType. The OTP dialog is dismissed after the new activity starts, and
     * dialogShowing is cleared so onResume does not show it again.
     */
    override fun onLoginSuccess(loginResponse: LoginResponse) {
        hideLoading()
        binding.activityLoginBtn.isClickable = true
        val intent = Intent(this, VerifyOtpActivity::class.java)
        intent.putExtra("mode", "login")
        intent.putExtra("serializable", loginRequest)
        intent.putExtra("registerChannel", "b2c")
        intent.putExtra("email", loginResponse.data?.email)
        intent.putExtra("otpType", otpType)
        startActivity(intent)
        otpTypeDialog?.dismiss()
        dialogShowing = false
    }


    /**
     * Handles any failed call. It closes an open OTP dialog and makes the login button clickable
     * again. Error code "0401", matched ignoring case, sends the typed phone number to
     * registration with a registration event. Any other error shows its message only when
     * statusCode is non-zero, so a zero status fails silently.
     */
    override fun showError(e: ErrorModel) {
        hideLoading()
        if (otpTypeDialog != null && otpTypeDialog?.isShowing == true) {
            otpTypeDialog?.dismiss()
            dialogShowing = false
        }
        binding.activityLoginBtn.isClickable = true
        if (e.errorCode.equals("0401", ignoreCase = true)) {
            val attributes: HashMap<String, Any> = HashMap()
            attributes["isRegistration"] = true
            attributes["isLogin"] = false
            val params = Bundle()
            params.putBoolean("isRegistration", true)
            params.putBoolean("isLogin", false)
            eventTracker.trackEventWithParamsAndBundle("onboarding_phone_number_entered", attributes, params)
            val intent = Intent(this, RegistrationActivity::class.java)
            intent.putExtra("phoneNo", binding.phoneNumberEt.text.toString())
            startActivity(intent)
        } else if (e.statusCode != 0) {
            Toast.makeText(applicationContext, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Cookies are removed and flushed before the web view opens, so the page starts without
     * WebView cookies left from an earlier visit.
     */
    override fun openUrl(data: String) {
        hideLoading()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        startActivity(
            WebViewActivity.createIntent(this@LoginActivity, data, "")
        )
    }

    /**
     * Second step of a social login when no alias was stored: the fetched encrypted token is saved
     * as the alias, then the response kept by onSocialLoginSuccess is used to navigate.
     */
    override fun onTokenReceived(encryptedTokenVal: EncryptedTokenVal) {
        hideLoading()
        sharedPreferenceHelper.samplePreference.setAlias(encryptedTokenVal.encryptedToken)
        navigateAfterLogin(socialLoginResponse)
    }

    /**
     * A non-null token means an existing user. If no alias is stored yet, navigation waits for
     * fetchEncryptionKey to call onTokenReceived; otherwise it happens at once. A null token means
     * the social account is unknown, so the user goes to registration with that provider's account
     * data. For Facebook, the saved access token is attached to the account first.
     */
    override fun onSocialLoginSuccess(socialLoginResponseNew: SocialLoginResponse) {
        // socialLoginResponse is assigned before fetchEncryptionKey is called, because
        // onTokenReceived reads that field when the key arrives.
        if (socialLoginResponseNew.token != null) {
            socialLoginResponse = socialLoginResponseNew
            if (sharedPreferenceHelper.samplePreference.getAlias() == null) {
                viewModel.fetchEncryptionKey()
            } else {
                hideLoading()
                navigateAfterLogin(socialLoginResponseNew)
            }
        } else {
            hideLoading()
            when {
                socialProvider.equals("google", ignoreCase = true) -> {
                    val account = socialLoginResponseNew.googleAccount
                    socialLoginResponseNew.token = googleToken
                    navigateToRegistration("Google", account, null)
                }
                socialProvider.equals("facebook", ignoreCase = true) -> {
                    val facebookAccount = socialLoginResponseNew.facebookAccount
                    facebookAccount?.accessToken = facebookAccessToken
                    navigateToRegistration("facebook", null, facebookAccount)
                }
            }
        }
    }

    /**
     * Always records Facebook as the provider, even when isClick is false. onCreate uses that mode
     * to mark an existing session without sending a login request; only a click shows loading,
     * tracks the click and calls socialLogin with the stored token.
     */
    fun loginWithFacebook(isClick: Boolean) {
        socialProvider = "facebook"
        if (!isClick) {
            return
        }
        showLoading()
        trackSocialLoginClicked("facebook")
        viewModel.socialLogin(SocialLoginRequest(facebookAccessToken), "facebook")
    }

    /**
     * The first button gets the circle background and blue text, and the second the transparent
     * background and white text, so callers pass the language to highlight first. With
     * switchLanguage true the locale is set, the switch is tracked and pushed as a profile
     * property, and recreate() rebuilds the activity so its strings load in the new locale.
     * onCreate passes false so that it only paints the buttons.
     */
    fun highlightLanguage(
        enButton: AppCompatTextView?, inButton: AppCompatTextView?, isInHighlighted: Boolean,
        switchLanguage: Boolean,
    ) {
        if (enButton != null) {
            enButton.background = resources.getDrawable(R.drawable.ic_translation_circle)
            enButton.setTextColor(resources.getColor(R.color.blue45Light))
        }
        if (inButton != null) {
            inButton.setTextColor(resources.getColor(R.color.whiteLight))
            inButton.background = resources.getDrawable(R.drawable.ic_translation_transparent)
        }
        if (switchLanguage) {
            if (isInHighlighted) {
                setLocale("in", true)
                trackLanguageSwitched("ID")
                eventTracker.pushProfileProperty("Bahasa", "language")
            } else {
                setLocale("en", true)
                trackLanguageSwitched("EN")
                eventTracker.pushProfileProperty("English", "language")
            }
            recreate()
        }
    }

    /**
     * The phone is trimmed of leading and trailing characters up to space, then checked for
     * emptiness and by Helper.isValidPhoneLength. A valid number disables the button until a
     * callback re-enables it. A number starting with "0" is kept as typed and any other gets "+62"
     * in front, so "81234567890" becomes "+6281234567890". The request is signed with the SHA-256
     * of the endpoint path, the number and the signature key, so both parts must stay in that
     * order.
     */
    fun validatePhoneAndContinue(button: AppCompatButton) {
        binding.phoneTextInputLayout.error = null
        val phone = binding.phoneNumberEt.text.toString().trim { it <= ' ' }
        if (phone.isEmpty()) {
            binding.phoneTextInputLayout.error = getString(R.string.phone_required)
        } else if (Helper.isValidPhoneLength(phone)) {
            button.isClickable = false
            val phoneFetched: String =
                if (phone.startsWith(
                        "0"
                    )
                ) phone else "+62".plus(phone)
            // Stored so the OTP dialog can show it masked and submitLogin can reuse the same
            // normalised number.
            phoneNumber = phoneFetched
            showLoading()
            viewModel.validatePhone(
                LoginRequest(
                    phoneFetched, null,
                    PluangSignature.sha256(
                        "v4/user/login/validate/phone" + phoneFetched + PluangSignature.signatureKey
                    )
                )
            )
            val attributes: HashMap<String, Any> = HashMap()
            attributes["isLogin"] = true
            attributes["isRegistration"] = false
            val params = Bundle()
            params.putBoolean("isLogin", true)
            params.putBoolean("isRegistration", false)
            eventTracker.trackEventWithParamsAndBundle("onboarding_phone_number_entered", attributes, params)
            eventTracker.trackEvent("login_otp_medium_selection")
        } else {
            binding.phoneTextInputLayout.error = getString(R.string.phone_invalid)
        }
    }

    /**
     * Routes a logged-in user. An account that has not accepted the bappebti terms goes to the
     * terms screen, passing the user's pin when it is set. Otherwise a known user without a pin is
     * sent to set one, and every other case, including a null user, goes to biometric validation.
     * The first two routes finish this activity; the last leaves it on the back stack. The success
     * event is tracked afterwards only for Google or Facebook.
     */
    fun navigateAfterLogin(response: SocialLoginResponse?) {
        val user = response?.user
        val account = response?.account

        // The KYC flag is set only when the user has a non-empty bappebtiKycStatus.
        if (!response?.user?.bappebtiKycStatus.isNullOrEmpty())  {
            sharedPreferenceHelper.samplePreference.setBasicKycUploaded(true)
        }

        // A user id of 0 is treated as no user and is not sent as the tracking identity.
        if (user != null && user.id != 0L) {
            eventTracker.setUserIdentity(user.id.toString(), true)
        }
        if (account != null && !account.bappebtiTnc) {
            if (user?.pin != null) startActivity(
                TncActivity.createAfterRegistrationIntent(
                    this,
                    user?.pin,
                    account?.displayTncUpdate
                )
            ) else  startActivity(
                TncActivity.createAfterRegistrationIntent(
                    this,
                    null,
                    account?.displayTncUpdate
                )
            )
            finish()
        } else if (user != null && user.pin == null) {
            startActivity(PinActivity.createIntentToHome(this, "SetPin"))
            finish()
        } else {
            startActivity(PinActivity.createIntentToHome(this, "ValidateBiometric"))
        }
        when {
            socialProvider.equals("google", ignoreCase = true) -> {
                trackSocialLoginSuccess("Google")
            }
            socialProvider.equals("facebook", ignoreCase = true) -> {
                trackSocialLoginSuccess("facebook")
            }
        }
    }

    /**
     * Loading is hidden first, and handleSignInResult shows it again for the Google case. A null
     * data intent gives a null result, which that method treats as a failure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        hideLoading()
        if (requestCode == googleSignInRequestCode) {
            val result =
                if (data != null) Auth.GoogleSignInApi.getSignInResultFromIntent(data) else null
            handleSignInResult(result)
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On success, the signed-in account is handed to a StartDispatchRunnable that runs on
     * AsyncTask's background executor, so its work stays off the main thread. A failed or null
     * result logs the status code and message as a generic exception; a null result logs "null
     * null", and loading is hidden again.
     */
    private fun handleSignInResult(result: GoogleSignInResult?) {
        showLoading()
        if (result != null && result.status.isSuccess) {
            // The signed in account is stored in the result.
            val user = result.signInAccount
            AsyncTask.execute(
                StartDispatchRunnable(7, user,
                    this
                )
            )
        } else {
            eventTracker.trackContentDescription(
                "exception_generic",
                (result?.status?.statusCode.toString() + " " + result?.status?.statusMessage)
            )
            hideLoading()
        }
    }

    /**
     * Back first closes a visible OTP dialog and clears dialogShowing; only when no dialog is up
     * does the default back handling run.
     */
    override fun onBackPressed() {
        if (otpTypeDialog != null && otpTypeDialog?.isShowing == true) {
            otpTypeDialog?.dismiss()
            dialogShowing = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)

        // Depends on the injection line above, since the factory is a lateinit field.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(LoginViewModel::class.java)
        // Gives the view model this activity as its reference; the LoginNavigator callbacks in
        // this class are its answers.
        viewModel.setReference(this)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The stored language picks which button is highlighted; "in", matched ignoring case,
        // highlights the Indonesian button and any other value highlights English. Passing false
        // for switchLanguage avoids a recreate loop on every start.
        if (sharedPreferenceHelper.samplePreference.getLanguage().equals("in", ignoreCase = true)) {
            highlightLanguage(binding.idTv, binding.enTv, true, false)
        } else {
            highlightLanguage(binding.enTv, binding.idTv, false, false)
        }

        // The notification permission only exists from API 33, so the request is made only on
        // those versions, through the base class permission list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList = arrayListOf(Manifest.permission.POST_NOTIFICATIONS)
            requestPermissionList(permissionRequestCode)
        }

        // Reports the first launch of the app only once
        try {
            val appPreference = sharedPreferenceHelper.appPreference
            // The stored flag defaults to false, so the event is sent on the first launch and the
            // flag is written as true straight after. Any failure is logged and does not stop
            // onCreate.
            if (!appPreference.getPreferences().getBoolean(appPreference.isAppAlreadyTriggeredKey, false)) {
                val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                val attributes: HashMap<String, Any> = HashMap()
                // The version is a fixed string here; it does not come from the package info.
                attributes["app_version"] = "580"
                attributes["device_id"] = androidId
                val params = Bundle()
                params.putString("app_version", "580")
                params.putString("device_id", androidId)
                eventTracker.trackEventWithParamsAndBundle("app_triggered_first_open", attributes, params)
                appPreference.getPreferences().edit().putBoolean(appPreference.isAppAlreadyTriggeredKey, true).apply()
            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
        }

        // The Facebook SDK is initialised before the callback manager and the button callback that
        // need it.
        FacebookSdk.sdkInitialize(this)
        callbackManager = CallbackManager.Factory.create()

        val loginCallbackManager = callbackManager

        loginCallbackManager?.let {
            // The Facebook button asks only for the public profile and email permissions.
            binding.fbLoginButton.setReadPermissions(listOf("public_profile", "email"))

            val fbCallbackInstance = object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                    ErrorLogger.getInstance().logException(exception)

                    showToast(
                        Toast.LENGTH_SHORT,
                        getString(R.string.oops_message)
                    )
                }

                // The follow-up is posted to the main looper with a 100 ms delay as a
                // SocialLoginRunnable, not run inside the callback.
                override fun onSuccess(result: LoginResult) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        SocialLoginRunnable(
                            this@LoginActivity,
                            10
                        ), 100
                    )
                }
            }

            binding.fbLoginButton.registerCallback(it, fbCallbackInstance)
        }

        // An existing Facebook session only supplies the token and marks the provider;
        // loginWithFacebook(false) returns before any request is made.
        if (AccessToken.getCurrentAccessToken() != null) {
            facebookAccessToken = AccessToken.getCurrentAccessToken()?.token
            loginWithFacebook(false)
        }

        // The web client id from NdkData is passed to requestIdToken so Google returns an ID token
        // issued for that server, along with the email.
        val serverClientId = NdkData.getWebClientId()
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId)
            .requestEmail().build()

        googleSignInClient = GoogleSignIn.getClient(
            this, gso
        )
        // Sets up the token tracker that clears facebookAccessToken; onDestroy stops it.
        trackFbLogout()

        binding.languageSelectorParentCv.setOnClickListener(LoginClickListener(this, binding, 4))
        binding.idTv.setOnClickListener(LoginClickListener(this, binding, 5))
        binding.enTv.setOnClickListener(LoginClickListener(this, binding, 6))


        val itemOneTitle  = getString(R.string.investment_super_app)
        val itemOneDesc = getString(R.string.investment_super_app_desc)
        // Three pages of title and description pairs, in display order, feed the carousel loop
        // below.
        onboardingPages = ArrayList()
        onboardingPages?.add(Pair(itemOneTitle, itemOneDesc))
        val itemTwoTitle  = getString(R.string.onboard_vp_item_two_title)
        val itemTwoDesc = getString(R.string.our_product_desc)
        onboardingPages?.add(Pair(itemTwoTitle, itemTwoDesc))
        val itemThreeTitle  = getString(R.string.start_your_journey)
        val itemThreeDesc = getString(R.string.register_verify)
        onboardingPages?.add(Pair(itemThreeTitle, itemThreeDesc))

        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
        // The same slide-in animation object is given to the animation view, the bottom layout,
        // the title and the description.
        with(binding) {
            onboardingAnimation.setAnimation("onboarding.json")
            onboardingAnimation.setAnimation(slideInAnimation)
            clBottomLayout.setAnimation(slideInAnimation)
            tvTitle.setAnimation(slideInAnimation)
            val contentView = binding.tvDescription

            contentView.setAnimation(slideInAnimation)

            // The loop lives in lifecycleScope, so it is cancelled when the activity is destroyed
            // despite while (true). Each page takes 500 ms to fade out, then its text is swapped,
            // then 3300 ms pass during which the 500 ms fade-in runs. That makes about 3.8 s a
            // page and about 11.4 s for the three pages.
            lifecycleScope.launch {
                // Cycles through the onboarding pages over and over
                while (true) {
                    // The list is read each cycle with a non-null assertion, so onboardingPages
                    // must stay non-null while the loop runs.
                    val pageCount = onboardingPages!!.size
                    for (index in 0 until pageCount) {
                        currentPage = index
                        // Start exit animations for previous content
                        val fadeOutQuick = AlphaAnimation(1.0f, 0.0f).apply {
                            duration = 500 // Duration for quick fade out
                            repeatCount = 0
                            repeatMode = Animation.REVERSE
                        }
                        binding.tvTitle.startAnimation(fadeOutQuick)
                        val fadeOutQuick1 = AlphaAnimation(1.0f, 0.0f).apply {
                            duration = 500 // Duration for quick fade out
                            repeatCount = 0
                            repeatMode = Animation.REVERSE
                        }
                        binding.tvDescription.startAnimation(fadeOutQuick1)

                        // The text only changes after the fade-out finishes, so the old text never
                        // shows at full opacity with the new content.
                        delay(500) // Wait for the quick fade-out to complete

                        binding.tvTitle.setHtmlText(onboardingPages!![index].first)
                        binding.tvDescription.setHtmlText(onboardingPages!![index].second)

                        val fadeInQuick = AlphaAnimation(0.0f, 1.0f).apply {
                            duration = 500 // Duration for quick fade in
                            repeatCount = 0
                            repeatMode = Animation.REVERSE
                        }
                        binding.tvTitle.startAnimation(fadeInQuick)
                        val fadeInQuick1 = AlphaAnimation(0.0f, 1.0f).apply {
                            duration = 500 // Duration for quick fade in
                            repeatCount = 0
                            repeatMode = Animation.REVERSE
                        }
                        binding.tvDescription.startAnimation(fadeInQuick1)

                        // Wait for the full page duration
                        delay(3300)
                    }
                }
            }

            contentView.setOnClickListener(LoginOptionClickListener(this@LoginActivity, 0))

            // Input is limited to signed numbers, so the keyboard shows digits and a sign key.
            phoneNumberEt.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED

            phoneNumberEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The button is activated and made clickable from nine characters up. Below
                    // that it is disabled, so the screen does not call validatePhoneAndContinue
                    // for short numbers.
                    if (s.length >= 9) {
                        binding.activityLoginBtn.isActivated = true
                        binding.activityLoginBtn.isClickable = true
                    } else {
                        binding.activityLoginBtn.isActivated = false
                        binding.activityLoginBtn.isClickable = false
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            ivBack.setOnClickListener(LoginClickListener(this@LoginActivity, binding, 0))
            tvExplorePluang.setOnClickListener(LoginOptionClickListener(this@LoginActivity, 1))
            phoneNumberEt.setOnEditorActionListener(
                LoginEditorActionHandler(2, this@LoginActivity, binding)
            )

            clMotion.setOnClickListener(LoginClickListener(binding, this@LoginActivity))
            gojekIv.setOnClickListener(LoginOptionClickListener(this@LoginActivity, 2))
            facebookIv.setOnClickListener(LoginClickListener(this@LoginActivity, binding, 2))
            googleIv.setOnClickListener(LoginOptionClickListener(this@LoginActivity, 3))
            activityLoginBtn.setOnClickListener(LoginClickListener(this@LoginActivity, binding, 3))
        }
    }

    // Clears the stored Facebook token once the user is logged out of Facebook
    private fun trackFbLogout() {
        // Only a change to a null token (a logout) clears the stored token; a token refresh leaves
        // the old value in place.
        accessTokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(
                oldAccessToken: AccessToken?,
                currentAccessToken: AccessToken?,
            ) {
                if (currentAccessToken == null) {
                    facebookAccessToken = null
                }
            }
        }
    }

    /**
     * A valid phone check opens a fresh, non-cancelable OTP type dialog. Because it cannot be
     * cancelled, closing it goes through the back view, the key listener and onBackPressed. The
     * title shows the masked number only when masking gives a non-null value. The WhatsApp and SMS
     * rows hand the choice to LoginOptionClickListener, which can reach submitLogin.
     */
    override fun onStringDataReceived(validatePhone: StringDataResponse) {
        hideLoading()
        otpTypeDialog = BaseFullScreenDialog(this, R.layout.dialog_for_otp_type)
        otpTypeDialog?.setCancelable(false)

        val whatsappCons = otpTypeDialog?.findViewById<ConstraintLayout>(R.id.cons_whats_app)
        val smsCons = otpTypeDialog?.findViewById<ConstraintLayout>(R.id.cons_sms)
        val tvOtpTitle = otpTypeDialog?.findViewById<AppCompatTextView>(R.id.tv_receive_otp_via)
        val ivBack = otpTypeDialog?.findViewById<AppCompatImageView>(
            R.id.back_iv
        )
        val ivHelp = otpTypeDialog?.findViewById<AppCompatImageView>(
            R.id.iv_help
        )

        val phoneDisplay = phoneNumber.maskNumber()

        if (phoneDisplay != null) {
            tvOtpTitle?.text = getString(R.string.receive_otp_via).format(phoneDisplay)
        }

        ivHelp?.setOnClickListener(LoginOptionClickListener(this, 4))
        whatsappCons?.setOnClickListener(LoginOptionClickListener(this@LoginActivity, 5))
        smsCons?.setOnClickListener(LoginOptionClickListener(this@LoginActivity, 6))
        ivBack?.setOnClickListener(LoginOptionClickListener(this@LoginActivity, 7))
        otpTypeDialog?.setOnKeyListener(OtpTypeDialogKeyListener(this, 1))

        binding.activityLoginBtn.isClickable = true
        otpTypeDialog?.show()
        // Set after show so onResume displays the dialog again if the activity pauses while it is
        // open.
        dialogShowing = true
    }

    override fun onGojekLoginSuccess(gojekLoginResponse: GojekLoginResponse) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the notification request made in onCreate uses this request code.
        if (requestCode == permissionRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }
    }

    /**
     * Shows the OTP dialog again when dialogShowing is still true, keeping it on screen after the
     * activity returns.
     */
    override fun onResume() {
        super.onResume()
        if (otpTypeDialog != null && dialogShowing && otpTypeDialog != null) {
            otpTypeDialog?.show()
        }
    }

    /**
     * Stops the token tracker before the activity is destroyed so it no longer writes to
     * facebookAccessToken.
     */
    override fun onDestroy() {
        accessTokenTracker?.stopTracking()
        super.onDestroy()
    }

    /**
     * Sends the method both as a map attribute and as a Bundle extra, which is the shape
     * trackEventWithParamsAndBundle takes everywhere in this class.
     */
    fun trackSocialLoginSuccess(method: String) {
        val attributes: HashMap<String, Any> = HashMap()
        attributes["method"] = method
        val params = Bundle()
        params.putString("method", method)
        eventTracker.trackEventWithParamsAndBundle(
            "social_login_success",
            attributes, params
        )
    }

    fun trackSocialLoginClicked(social_provider: String) {
        val attributes: HashMap<String, Any> = HashMap()
        attributes["method"] = social_provider
        val params = Bundle()
        params.putString("method", social_provider)
        eventTracker.trackEventWithParamsAndBundle(
            "social_login_btn_clicked",
            attributes, params
        )
    }

    fun trackLanguageSwitched(languageSwitched: String) {
        val attributes: HashMap<String, Any> = HashMap()
        attributes["language"] = languageSwitched
        val params = Bundle()
        params.putString("language", languageSwitched)
        eventTracker.trackEventWithParamsAndBundle(
            "language_switched",
            attributes, params
        )
    }

    /**
     * The medium is uppercased with the default locale, so "sms" is logged as "SMS". The screen
     * name is set before the event is tracked.
     */
    fun trackSubmitOtpRequested(otpMedium: String) {
        val attributes: HashMap<String, Any> = HashMap()
        val createBundle = Bundle()
        attributes["otp_medium"] = otpMedium.uppercase(Locale.getDefault())
        createBundle.putString("otp_medium", otpMedium.uppercase(Locale.getDefault()))
        eventTracker.setCurrentScreen(
            this,
            "login_otp_selection_screen"
        )
        eventTracker.trackEventWithParamsAndBundle(
            "login_otp_requested",
            attributes, createBundle
        )
    }

    /**
     * The check is for exactly "Google" and is case-sensitive, so any other method, including
     * "facebook", sends the Facebook account. The activity is not finished, so back returns to
     * login.
     */
    fun navigateToRegistration(
        method: String,
        accountGoogle: GoogleAccount?,
        accountFacebook: FacebookAccount?,
    ) {
        val bundle = Bundle()
        if (method == "Google")
            bundle.putSerializable("GoogleAccount", accountGoogle)
        else {
            bundle.putSerializable("FacebookAccount", accountFacebook)
        }
        val intent = Intent(this, RegistrationActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)

        val attributes: HashMap<String, Any> = HashMap()
        val params = Bundle()
        attributes[EventTracker.keySource] = method
        params.putString(EventTracker.keySource, method)
        eventTracker.trackEventWithParamsAndBundle(
            "registration_success_social",
            attributes, params
        )
    }

    /**
     * A new request holds the stored normalised number, the chosen medium and a null signature. It
     * is kept in loginRequest before the call because onLoginSuccess passes it on to OTP
     * verification.
     */
    fun submitLogin(otpMedium: String) {
        loginRequest = LoginRequest(phoneNumber, otpMedium, null)
        showLoading()
        viewModel.submitLogin(loginRequest)
    }
}
