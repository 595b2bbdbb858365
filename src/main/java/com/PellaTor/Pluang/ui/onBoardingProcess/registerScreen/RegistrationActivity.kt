/*
 * Runs the registration screen: a form for name, email, phone and an optional referral code, plus
 * Google and Facebook sign-in that can prefill the name and email. Submitting validates the form,
 * builds validateRequest and sends a phone check through viewModel.validPhoneUseCase. When
 * onStringDataReceived gets a response with a message, it copies validateRequest into
 * signUpRequest and opens a dialog for choosing the OTP medium. signUp then sends signUpRequest
 * with that medium, and onRegisterSuccess opens VerifyOtpActivity. The dialogShowing flag and
 * otpTypeDialog together keep that dialog open across onResume and back presses.
 */
package com.pellator.Pluang.ui.onBoardingProcess.registerScreen

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.webkit.CookieManager
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dispatch.StartDispatchRunnable
import app.dispatch.SocialLoginRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.ActivityRegistrationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.maskNumber
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.data.utils.NdkData
import com.pellator.data.utils.PluangSignature
import com.pellator.domain.model.StringDataResponse
import com.pellator.domain.model.onBoarding.login.SocialLoginResponse
import com.pellator.domain.model.onBoarding.register.RegisterReferralResponse
import com.pellator.domain.model.onBoarding.register.RegisterRequest
import com.pellator.domain.model.userProfile.FacebookAccount
import com.pellator.domain.model.userProfile.GoogleAccount
import com.pellator.domain.usecases.onBoarding.SignUpUseCase
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import app.ui.clicks.GoogleAccountDialogClickListener
import app.stock.buysell.RegisteredAccountClickListener
import app.ui.editor.TextInputFilter
import listeners.key.OtpTypeDialogKeyListener
import app.click.LoginDialogClickDispatcher
import app.ui.listeners.EditorActionListener

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

/**
 * Each of the callbacks from onRegisterSuccess to onStringDataReceived begins with hideLoading, so
 * a loading state started by a submit or sign-in is cleared whichever result arrives.
 */
class RegistrationActivity : BaseActivity<RegistrationViewModel>(), RegistrationNavigator {
    //region Declarations
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built in onCreate from the injected factory, so the injection at the start of onCreate must
     * run before this field or viewModelFactory is read.
     */
    lateinit var viewModel: RegistrationViewModel
    /**
     * Set from intent extras, or by the Facebook branch of onSocialLoginSuccess; when non-null,
     * onRegisterSuccess reports the medium as "fb" and onStringDataReceived copies its access
     * token into signUpRequest.
     */
    var facebookAccount: FacebookAccount? = null
    /**
     * Set only from intent extras; when non-null and facebookAccount is null, onRegisterSuccess
     * reports "google".
     */
    var googleAccount: GoogleAccount? = null
    /**
     * Receives every activity result whose request code is not 1, which is the Google sign-in
     * code.
     */
    lateinit var callbackManager: CallbackManagerImpl
    var facebookAccessToken: String? = null
    /**
     * Copied into response.token in the Google branch of onSocialLoginSuccess when the server
     * returns no token.
     */
    var socialToken: String? = null
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Created fresh on each non-empty onStringDataReceived response, and stays null until the
     * first one.
     */
    var otpTypeDialog: BaseFullScreenDialog? = null
    /**
     * Assigned in validateAndSubmit after the +62 step and read in onStringDataReceived, so that
     * order is required; reading this lateinit before the first submit would throw.
     */
    lateinit var phoneNumber: String
    var binding: ActivityRegistrationBinding? = null
    /**
     * Compared case-insensitively against "google" and "facebook" in onSocialLoginSuccess; any
     * other value, including the empty default, skips the analytics events there.
     */
    var socialLoginMethod: String = ""
    /**
     * Sent by signUp; filled from validateRequest only once the phone check has answered.
     */
    val signUpRequest = RegisterRequest()
    /**
     * Rebuilt on every valid submit and used as the payload of the phone check.
     */
    val validateRequest = RegisterRequest()
    var referralCode: String = ""
    /**
     * True while the OTP-type dialog should be visible; onResume re-shows the dialog when it is
     * set, and each dismissal path clears it.
     */
    var dialogShowing = false

    companion object {
        const val defaultFlag = 0
    }
    //endregion

    //region Overridden Methods and Navigator Listeners
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        // The reference assignment on the next line gives the view model this activity as its
        // RegistrationNavigator.
        viewModel = ViewModelProvider(this, viewModelFactory)[RegistrationViewModel::class.java]
        viewModel.reference = this
        val binding = ActivityRegistrationBinding.inflate(layoutInflater)
        this.binding = binding
        // The local binding is used inside the listeners below, while the field copy serves the
        // other methods, which all read it with !!.
        setContentView(binding.root)
        binding.tvTitle.removeLinksUnderline()
        // A phone number passed by the caller prefills the phone field.
        if (intent.getStringExtra("phoneNo") != null) {
            binding.etField3.setText(intent.getStringExtra("phoneNo"))
        }
        // Chooses the dark-theme HTML string for the terms title when dark mode is on.
        if (isDarkMode())
            binding.tvTitle.text = (Html.fromHtml(getString(R.string.tnc_registration_text_dark)))
        else
            binding.tvTitle.text = (Html.fromHtml(getString(R.string.tnc_registration_text)))
        binding.tvLabel1.setOnClickListener(RegistrationActionListener(this, 1))
        binding.tvLabel3.setOnClickListener(RegistrationActionListener(this, 4))
        binding.ivIcon2.setOnClickListener(RegistrationActionListener(this, 5))
        binding.tvTerms.setOnClickListener(RegistrationActionListener(this, 6))
        binding.socialLoginLayout.gojekIv.setOnClickListener(RegistrationActionListener(this, 7))
        binding.socialLoginLayout.facebookIv.setOnClickListener(RegistrationActionListener(this, 8))
        binding.socialLoginLayout.googleIv.setOnClickListener(RegistrationActionListener(this, 9))
        binding.headerLayout.backButton.setOnClickListener(RegistrationActionListener(this, 2))
        binding.btnSocial.setOnClickListener(RegistrationActionListener(this, 11))
        binding.btnSubmit.setOnClickListener(RegistrationActionListener(this, 12))
        binding.headerLayout.protectedText.setOnClickListener(RegistrationActionListener(this, 10))
        binding.ivIcon1.setOnClickListener(RegistrationActionListener(this, 3))

        //google signIn
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(NdkData.getWebClientId())
                .requestEmail().build()
        // The client is used by signInWithGoogle when no Google account is already signed in; the
        // ID token request uses NdkData.getWebClientId().
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        //google signIn end

        //facebook login
        FacebookSdk.sdkInitialize(this)
        callbackManager = CallbackManagerImpl()
        binding.socialLoginLayout.fbLoginButton.setReadPermissions(
            listOf(
                "public_profile", "email"
            )
        )
        //facebook login end
        if (AccessToken.getCurrentAccessToken() != null) {
            facebookAccessToken = AccessToken.getCurrentAccessToken()!!.token
        }
        facebookAccount = intent.getSerializableExtra("FacebookAccount") as FacebookAccount?
        googleAccount = intent.getSerializableExtra("GoogleAccount") as GoogleAccount?
        binding.etField3.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED

        // The Google check runs second, so if both extras are present the Google name and email
        // overwrite the Facebook ones; the name becomes first and last name joined by a space.
        if (facebookAccount != null) {
            binding.etField2.setText(facebookAccount!!.email)
            binding.etField1.setText(facebookAccount!!.name)
        }
        if (googleAccount != null) {
            binding.etField2.setText(googleAccount!!.email)
            binding.etField1.setText(googleAccount!!.firstName + " " + googleAccount!!.lastName)
        }
        //manage logic if email or fb details found in account but phone not found then
        if (binding.etField3.text != null && binding.etField2.text != null && binding.etField3.text != null) {
            // Social prefill can fill the name and email but not the phone. For example, name "A
            // B", email set and phone empty opens the incomplete-data dialog; any other mix
            // focuses the name field and titles the screen as register.
            if (binding.etField3.text.toString().trim()
                    .isEmpty() && !binding.etField2.text.toString().trim()
                    .isEmpty() && !binding.etField1.text.toString().trim().isEmpty()
            ) {
                showIncompleteDataDialog()
            } else {
                binding.etField1.requestFocus()
                binding.headerLayout.headerText.setText(R.string.register)
            }
        }

        binding.etField4.setOnEditorActionListener(
            EditorActionListener(
                this, 2
            )
        )
        // The submit button is enabled only while the terms checkbox is checked.
        binding.cbTerms.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                binding.btnSubmit.isEnabled = isChecked
            }
        })
        binding.tvTitle.setOnClickListener(RegistrationActionListener(this, 0))
        binding.etField5.filters = arrayOf<InputFilter>(TextInputFilter(1))
        binding.etField5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The onTextChanged listener shows tvTerms only while the referral text is non-empty,
            // matching toggleReferralSection. Any edit also hides tvLabel2, so an earlier referral
            // result from onReferralValidated does not stay on screen.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    binding.tvTerms.visibility = View.VISIBLE
                } else {
                    binding.tvTerms.visibility = View.GONE
                }
                if (binding.tvLabel2.visibility == View.VISIBLE) binding.tvLabel2.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.headerLayout.backButton.visibility = View.VISIBLE
        // Both remote-config flags false hides the social row. SHOW_SOCIAL_SIGN_IN_REGISTRATION is
        // checked first, so when both are true the inline social icons win over the single social
        // button.
        if (!remoteConfigHelper.remoteConfig.getBoolean("SHOW_SOCIAL_SIGN_IN_REGISTRATION_POPUP") && !remoteConfigHelper.remoteConfig.getBoolean(
                "SHOW_SOCIAL_SIGN_IN_REGISTRATION"
            )
        ) binding.layoutRow.visibility =
            View.GONE else {
            binding.layoutRow.visibility = View.VISIBLE
            if (remoteConfigHelper.remoteConfig.getBoolean("SHOW_SOCIAL_SIGN_IN_REGISTRATION")) {
                binding.socialLoginLayout.root.visibility =
                    View.VISIBLE
                binding.btnSocial.visibility = View.GONE
            } else if (remoteConfigHelper.remoteConfig.getBoolean("SHOW_SOCIAL_SIGN_IN_REGISTRATION_POPUP")) {
                binding.socialLoginLayout.root.visibility =
                    View.GONE
                binding.btnSocial.visibility = View.VISIBLE
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onNewIntent repeats the prefill from onCreate for a reused instance but skips the
        // incomplete-data check and the focus handling; binding is already set because onCreate
        // ran for this instance.
        if (intent == null) return
        facebookAccount = intent.getSerializableExtra("FacebookAccount") as FacebookAccount?
        googleAccount = intent.getSerializableExtra("GoogleAccount") as GoogleAccount?
        if (facebookAccount != null) {
            binding!!.etField2.setText(facebookAccount!!.email)
            binding!!.etField1.setText(facebookAccount!!.name)
        }
        if (googleAccount != null) {
            binding!!.etField2.setText(googleAccount!!.email)
            binding!!.etField1.setText(googleAccount!!.firstName + " " + googleAccount!!.lastName)
        }
    }

    override fun onBackPressed() {
        // While the OTP-type dialog is visible, back closes only the dialog and clears
        // dialogShowing so onResume will not reopen it.
        if (null != otpTypeDialog && otpTypeDialog!!.isShowing) {
            otpTypeDialog!!.dismiss()
            dialogShowing = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // This restores the OTP-type dialog after returning to the activity, since dialogShowing
        // stays true until a dismissal path clears it.
        if (null != otpTypeDialog && dialogShowing) {
            otpTypeDialog!!.show()
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        // Loading is hidden first for every result, then shown again only for a Google result that
        // is being processed.
        hideLoading()
        // Request code 1 is the one signInWithGoogle passes to startActivityForResult.
        if (requestCode == 1) {
            val googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
            showLoading()
            val status = googleSignInResult!!.status
            if (status.isSuccess) {
                // On success, the signed-in account goes to StartDispatchRunnable with code 8 on
                // AsyncTask's background executor.
                AsyncTask.execute(StartDispatchRunnable(8, this, googleSignInResult.signInAccount))
            } else {
                // On failure, the status code and message are logged together as one string, for
                // example a code and message separated by a space.
                eventTracker.trackContentDescription("exception_generic", status.statusCode.toString() + " " + status.statusMessage)
                hideLoading()
            }
        } else {
            // Every other result goes to the Facebook callback manager, and SocialLoginRunnable
            // with code 11 is then posted on the main looper after 100 ms.
            callbackManager.onActivityResult(requestCode, resultCode, data)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(SocialLoginRunnable(this, 11), 100)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRegisterSuccess() {
        hideLoading()
        binding!!.btnSubmit.isClickable = true
        // The medium label depends on which account is set: Facebook is checked first, so "fb"
        // wins when both are set, and "b2c" is used when neither is.
        if (facebookAccount != null) startActivity(
            VerifyOtpActivity.createRegisterIntent(
                this,
                signUpRequest,
                "fb",
                referralCode
            )
        ) else if (googleAccount != null) startActivity(
            VerifyOtpActivity.createRegisterIntent(
                this,
                signUpRequest,
                "google",
                referralCode
            )
        ) else
            startActivity(
                VerifyOtpActivity.createRegisterIntent(
                    this,
                    signUpRequest,
                    "b2c",
                    referralCode
                )
            )
        // The OTP-type dialog is closed after VerifyOtpActivity starts, and dialogShowing is
        // cleared so onResume does not reopen it.
        if (otpTypeDialog != null) {
            otpTypeDialog!!.dismiss()
            dialogShowing = false
        }
    }

    override fun onReferralValidated(response: RegisterReferralResponse) {
        hideLoading()
        // The referral error is cleared for every result, but the label is updated only when
        // response.valid is true.
        binding!!.tilField4.error = null
        if (response.valid) {
            binding!!.tvLabel2.visibility = View.VISIBLE
            binding!!.tvLabel2.setTextColor(resources.getColor(R.color.green00C))
            // promotionType is matched case-insensitively. A valid response with any other type
            // turns the label green but keeps whatever text it had, which is empty after a submit.
            if (response.promotionType.equals("REFERRAL_CODE", ignoreCase = true)) binding!!.tvLabel2.text =
                getString(R.string.referral_code_of) + " " + response.referrer?.name else if (response.promotionType.equals(
                    "PROMO_CODE", ignoreCase = true
                )
            ) binding!!.tvLabel2.text =
                getString(R.string.promo_code_inserted) else if (response.promotionType.equals(
                    "MISSION_CODE", ignoreCase = true
                )
            ) binding!!.tvLabel2.text = getString(R.string.mission_code_valid)
        }
    }

    override fun showError(errorModel: ErrorModel) {
        hideLoading()
        binding!!.btnSubmit.isClickable = true
        // Any open OTP-type dialog is closed before the error is shown, so the user sees the form
        // again.
        if (otpTypeDialog != null && otpTypeDialog!!.isShowing) {
            otpTypeDialog!!.dismiss()
            dialogShowing = false
        }
        val errorCode = errorModel.errorCode
        // Codes are checked in order. 1120 and 1175 set errors on tilField4, the same field
        // validateAndSubmit flags for an overlong referral code. Both are checked before the
        // empty-code and message test, so they apply even without a message.
        if (errorCode.equals("1120", ignoreCase = true)) {
            binding!!.tilField4.error = getString(R.string.code_invalid)
        } else if (errorCode.equals("1175", ignoreCase = true)) {
            binding!!.tilField4.error = getString(R.string.mission_code_error)
        } else if (!errorCode.isEmpty() && errorModel.message != null) {
            // With a non-empty code and a message, 0402 opens a bottom sheet whose OK button gets
            // RegisteredAccountClickListener with code 29, and any other code shows a toast.
            if (errorCode.equals("0402", ignoreCase = true)) {
                val baseSingleButtonBottomSheetDialog =
                    BaseSingleButtonBottomSheetDialog(
                        this,
                        getString(R.string.account_already_register),
                        getString(R.string.account_already_register_desc),
                        getString(R.string.login)
                    )
                baseSingleButtonBottomSheetDialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener(
                    RegisteredAccountClickListener(29, this, baseSingleButtonBottomSheetDialog)
                )
                baseSingleButtonBottomSheetDialog.show()
            } else {
                Toast.makeText(this, errorModel.message, Toast.LENGTH_SHORT).show()
            }
        } else if (errorModel.statusCode != 0) {
            Toast.makeText(application, errorModel.message, Toast.LENGTH_SHORT).show()
        }
    }

    @Suppress("deprecation")
    override fun onSocialLoginSuccess(response: SocialLoginResponse) {
        hideLoading()
        // A token means the account already exists, and the three branches below each finish this
        // activity. Without the Bappebti terms accepted the user goes to the terms screen; with no
        // PIN they go to PIN setup; otherwise HomeActivity starts as a new task that clears the
        // back stack.
        if (response.token != null) {
            val user = response.user
            val account = response.account
            // The user identity is set only for a non-null user whose id is not zero.
            if (user != null && user.id != 0L) eventTracker.setUserIdentity(
                user.id.toString(), true
            )
            if (!account!!.bappebtiTnc) {
                val intent = TncActivity.createModeIntent(this, "TNC_AFTER_REGISTRATION")
                startActivity(intent)
                finish()
            } else if (user!!.pin == null) {
                val intent = PinActivity.createIntentToHome(this, "SetPin")
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
            // The success event carries the method name in both the map and the bundle, with
            // "Google" capitalised for Google and "facebook" in lower case for Facebook.
            if (socialLoginMethod.equals("google", ignoreCase = true)) {
                val map = HashMap<String, Any>()
                val bundle = Bundle()
                map["method"] = "Google"
                bundle.putString("method", "Google")
                eventTracker.trackEventWithParamsAndBundle(
                    "social_login_success", map, bundle
                )
            } else if (socialLoginMethod.equals("facebook", ignoreCase = true)) {
                val map = HashMap<String, Any>()
                val bundle = Bundle()
                map["method"] = "facebook"
                bundle.putString("method", "facebook")
                eventTracker.trackEventWithParamsAndBundle(
                    "social_login_success", map, bundle
                )
            }
        } else {
            // With no token, the user must finish the form: the incomplete-data dialog hides the
            // social entry points and focuses the phone field, and the returned account prefills
            // the name and email.
            showIncompleteDataDialog()
            if (socialLoginMethod.equals("google", ignoreCase = true)) {
                val socialGoogleAccount = response.googleAccount!!
                response.token = socialToken
                binding!!.etField2.setText(socialGoogleAccount.email)
                binding!!.etField1.setText(socialGoogleAccount.firstName + " " + socialGoogleAccount.lastName)
                val map = HashMap<String, Any>()
                val bundle = Bundle()
                // The event's map value is "google" while its bundle value is "Google".
                map[EventTracker.keySource] = "google"
                bundle.putString(EventTracker.keySource, "Google")
                eventTracker.trackEventWithParamsAndBundle(
                    "registration_success_social", map, bundle
                )
            } else if (socialLoginMethod.equals("facebook", ignoreCase = true)) {
                // The returned Facebook account is given the stored access token and kept as
                // facebookAccount. Because of that, a later onStringDataReceived copies the token
                // into signUpRequest and onRegisterSuccess reports "fb".
                val socialFacebookAccount = response.facebookAccount!!
                socialFacebookAccount.accessToken = facebookAccessToken
                facebookAccount = socialFacebookAccount
                binding!!.etField2.setText(socialFacebookAccount.email)
                binding!!.etField1.setText(socialFacebookAccount.name)

                val map = HashMap<String, Any>()
                val bundle = Bundle()
                map[EventTracker.keySource] = "facebook"
                bundle.putString(EventTracker.keySource, "facebook")
                eventTracker.trackEventWithParamsAndBundle(
                    "registration_success_social", map, bundle
                )
            }
        }
    }

    override fun openUrl(url: String) {
        hideLoading()
        // All cookies are removed and flushed before the WebViewActivity starts, so the page opens
        // without cookies from earlier sessions.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        startActivity(WebViewActivity.createIntent(this, url, ""))
    }

    override fun onStringDataReceived(response: StringDataResponse?) {
        hideLoading()
        // A null response or a null message does nothing beyond hiding the loading state, and the
        // OTP-type dialog is not created.
        if (response != null && response.message != null) {
            val email = validateRequest.email
            signUpRequest.email = email
            signUpRequest.name = validateRequest.name
            signUpRequest.phone = validateRequest.phone
            signUpRequest.referral = validateRequest.referral
            // The Facebook access token is added only when an account with a non-null token is
            // present; otherwise signUpRequest keeps whatever token it already had.
            if (facebookAccount != null && facebookAccount!!.accessToken != null) {
                signUpRequest.facebookAccessToken = facebookAccount!!.accessToken
            }
            otpTypeDialog = BaseFullScreenDialog(this, R.layout.dialog_for_otp_type)
            // The dialog is not cancelable, so it closes only through its own buttons, the key
            // listener, onBackPressed or the result callbacks.
            otpTypeDialog!!.setCancelable(false)
            val whatsAppLayout = otpTypeDialog!!.findViewById<ConstraintLayout>(R.id.cons_whats_app)
            val smsLayout = otpTypeDialog!!.findViewById<ConstraintLayout>(R.id.cons_sms)
            val receiveOtpViaText = otpTypeDialog!!.findViewById<AppCompatTextView>(R.id.tv_receive_otp_via)
            val backButton = otpTypeDialog!!.findViewById<AppCompatImageView>(R.id.back_iv)
            val helpButton = otpTypeDialog!!.findViewById<AppCompatImageView>(R.id.iv_help)
            // The masked phoneNumber set by the last validateAndSubmit fills the "receive OTP via"
            // text.
            receiveOtpViaText.text = String.format(getString(R.string.receive_otp_via), phoneNumber.maskNumber())
            backButton.setOnClickListener(RegistrationActionListener(this, 13))
            helpButton.setOnClickListener(RegistrationActionListener(this, 14))
            smsLayout.setOnClickListener(RegistrationActionListener(this, 15))
            whatsAppLayout.setOnClickListener(RegistrationActionListener(this, 16))
            otpTypeDialog!!.setOnKeyListener(OtpTypeDialogKeyListener(this, 2))
            // This re-enables the submit button that validateAndSubmit disabled, before the dialog
            // appears.
            binding!!.btnSubmit.isClickable = true
            otpTypeDialog!!.show()
            dialogShowing = true
        }
    }

    //endregion

    //region Helper Methods

    fun signInWithGoogle() {
        // When a Google account is already signed in, the user confirms it in a two-button dialog
        // whose positive button gets LoginDialogClickDispatcher with code 18. Otherwise the
        // sign-in flow starts with request code 1, which onActivityResult handles.
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            val dialog = BaseTwoButtonDialog(this)
            dialog.showTwoButtonDialog(this,
                "Google Login?",
                getString(R.string.use_google_account_desc) + " " + account.email,
                getString(R.string.ok_text),
                getString(R.string.cancel_text)
            )
            dialog.findViewById<View>(R.id.dialog_button_positive)?.setOnClickListener(
                LoginDialogClickDispatcher(
                    this, dialog, account, 18
                )
            )
            dialog.findViewById<View>(R.id.dialog_button_negative)?.setOnClickListener(
                GoogleAccountDialogClickListener(
                    0, this, dialog
                )
            )
        } else {
            val signInIntent = googleSignInClient.signInIntent
            startActivityForResult(signInIntent, 1)
        }
    }

    fun toggleReferralSection() {
        // Opening the referral section shows tvTerms only when the referral text is non-empty;
        // closing it always hides both the field and tvTerms and changes the arrow icon.
        if (binding!!.tilField4.visibility == View.GONE) {
            binding!!.tilField4.visibility = View.VISIBLE
            if (binding!!.etField5.text.toString().isNotEmpty()) {
                binding!!.tvTerms.visibility = View.VISIBLE
            } else {
                binding!!.tvTerms.visibility = View.GONE
            }
            binding!!.ivIcon2.setImageResource(R.drawable.ic_green1f_arrow_up)
        } else {
            binding!!.tilField4.visibility = View.GONE
            binding!!.tvTerms.visibility = View.GONE
            binding!!.ivIcon2.setImageResource(R.drawable.ic_gray_arrow_down)
        }
    }

    fun logOtpMediumSelected(otpType: String) {
        val map = HashMap<String, Any>()
        val bundle = Bundle()
        // The medium is uppercased with the default locale for both the map and the bundle, so
        // "sms" is logged as "SMS". The current screen is set before the event is tracked.
        map["otp_medium"] = otpType.uppercase(Locale.getDefault())
        bundle.putString("otp_medium", otpType.uppercase(Locale.getDefault()))
        eventTracker.setCurrentScreen(this, "registration_otp_selection_screen")
        eventTracker.trackEventWithParamsAndBundle("register_otp_requested", map, bundle)
    }

    fun validateAndSubmit(btnSubmit: AppCompatButton) {
        try {
            // All field errors are cleared first, so only the first failed check below shows an
            // error. For example, an empty name with an empty phone reports only the name.
            binding!!.tilField3.error = null
            binding!!.tilField2.error = null
            binding!!.tilField1.error = null
            binding!!.tilField4.error = null
            // Trimming with it <= ' ' removes spaces and control characters at both ends.
            val name = binding!!.etField1.text.toString().trim { it <= ' ' }
            var phone = binding!!.etField3.text.toString().trim { it <= ' ' }
            val email = binding!!.etField2.text.toString().trim { it <= ' ' }
            val referralCode = binding!!.etField5.text.toString().trim { it <= ' ' }
            // Checks run in order: name non-empty and at most 50 characters, phone non-empty and
            // of valid length, email non-empty and matching Patterns.EMAIL_ADDRESS, then referral
            // at most 50 characters. The name errors go on etField1 itself, while the others go on
            // the til layouts.
            if (name.isEmpty()) {
                binding!!.etField1.error = getString(R.string.name_required)
            } else if (name.length > 50) binding!!.etField1.error =
                getString(R.string.name_long_error) else if (phone.isEmpty()) binding!!.tilField3.error =
                getString(R.string.phone_required) else if (!Helper.isValidPhoneLength(phone)) binding!!.tilField3.error =
                getString(R.string.phone_invalid) else if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(
                        email
                    ).matches()
            ) binding!!.tilField2.error = getString(R.string.invalid_email_text) else if (referralCode.length > 50) binding!!.tilField4.error =
                getString(R.string.invalid_input_text) else {
                // Blocks double submits. It is re-enabled by onRegisterSuccess, showError,
                // onStringDataReceived and the catch below.
                btnSubmit.isClickable = false
                // A phone not starting with "0" gets "+62" in front, so "8123" becomes "+628123",
                // while "08123" is left unchanged.
                if (!phone.startsWith("0")) {
                    phone = "+62" + phone
                }
                phoneNumber = phone
                // The email is lowercased with the default locale only in the request; the text
                // shown in the field is left as typed.
                validateRequest.email = email.lowercase(Locale.getDefault())
                validateRequest.name = name
                validateRequest.phone = phone
                validateRequest.referral = referralCode
                // The hash input is the endpoint path, the final phone, the literal "IDR" and
                // PluangSignature.signatureKey joined in that order, so any change to the phone's
                // form or to that order changes the signature.
                validateRequest.signature = PluangSignature.sha256(
                    "v4/user/signup/validate/phone"
                            + phone
                            + "IDR"
                            + PluangSignature.signatureKey
                )
                showLoading()
                val validPhoneUseCase = viewModel.validPhoneUseCase
                // The Single is built from the repository's validatePhoneRegister call and run
                // with a StringDataObserver over the view model.
                val single = validPhoneUseCase.buildSingle(
                    validPhoneUseCase.appRepository.validatePhoneRegister(validateRequest)
                )
                validPhoneUseCase.executeSingle(single, StringDataObserver(viewModel))
                // The referral result label is blanked on each valid submit.
                binding!!.tvLabel2.text = ""
                eventTracker.trackEvent("register_otp_medium_selection")
            }
        } catch (e: Exception) {
            // Any exception is logged and tracked, and the submit button is made clickable again
            // so the user can retry.
            ErrorLogger.getInstance().logException(e)
            eventTracker.trackContentDescription("exception_generic", e.message)
            e.printStackTrace()
            btnSubmit.isClickable = true
        }
    }

    fun showIncompleteDataDialog() {
        // The header changes to complete-data mode and both social entry points are hidden, so the
        // user can only finish by entering a phone number.
        binding!!.headerLayout.headerText.setText(R.string.complete_data)
        binding!!.socialLoginLayout.root.visibility = View.GONE
        binding!!.btnSocial.visibility = View.GONE
        val dialogObj: BaseSingleButtonBottomSheetDialog = BaseSingleButtonBottomSheetDialog(
            this,
            getString(R.string.incomplete_data),
            getString(R.string.incomplete_data_desc),
            getString(R.string.understand_text)
        )
        dialogObj.show()
        // The phone field is focused but the soft keyboard is hidden, so the bottom sheet shown
        // just above is not covered.
        binding!!.etField3.requestFocus()
        hideSoftKeyboard(this, binding!!.etField3)
    }

    fun signUp(messageMedium: String?) {
        showLoading()
        // signUpRequest must already have been filled in by onStringDataReceived; only the medium is
        // set here.
        signUpRequest.messageMedium = messageMedium
        // The result comes back through RegisterObserver over the view model.
        val signUpObserver = RegisterObserver(viewModel)
        val params = SignUpUseCase.Params(signUpRequest)
        viewModel.signUpUseCase.execute(signUpObserver, params)
    }

    //endregion

}
