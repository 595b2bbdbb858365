/*
 * Drives a six-digit PIN pad whose behaviour is chosen by the "mode" intent extra: setting a PIN,
 * resetting a forgotten one, changing it, or checking it before a protected action or app entry.
 * Each key press extends enteredPin and redraws the six dots; the sixth digit hands the PIN to
 * PinViewModel through submitPin or validatePin. The view model answers through the PinNavigator
 * callbacks, which either reset the pad with feedback or move on by returning a result, opening a
 * destination or starting KYC. digitCount, enteredPin and oldPinPending are the shared state that
 * these callbacks and updateTitle read and reset.
 */
package com.pellator.Pluang.ui.pinScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityPinBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.vibrateDevice
import com.pellator.domain.model.onBoarding.login.LoginResponse
import com.pellator.domain.utils.KycFlowType
import javax.inject.Inject
import kotlin.system.exitProcess
import pin.click.PinBiometricClickListener
import app.click.LoginDialogClickDispatcher

/**
 * Used both as the navigator for PinViewModel and as the listener for biometric prompt results.
 */
class PinActivity : BaseActivity<PinViewModel>(), PinNavigator, BiometricAuthListener {

    /**
     * Must be injected before the ViewModelProvider call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PinViewModel

    /**
     * Number of digits typed so far, from 0 to 6; every change here is paired with a change to
     * enteredPin so that digitCount equals enteredPin.length.
     */
    var digitCount = 0

    /**
     * Stays empty when the intent has no "mode" extra. No branch of updateTitle or onDigitEntered
     * matches an empty mode, so a full PIN then triggers no request.
     */
    private var mode: String = ""
    /**
     * Codes taken from the launching intent and forwarded to submitPin; only createForgetPinIntent
     * in this class puts them there.
     */
    private var otp: String? = null
    private var emailOtp: String? = null
    /**
     * Screen opened after success. When it is null, navigateNext goes to HomeActivity and
     * openDestination only finishes.
     */
    private var destination: Class<*>? = null

    lateinit var binding: ActivityPinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            decorView
        }
        binding = ActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (applicationContext as MainApplication).component.inject(this)

        // The view model is scoped to this activity, and setReference runs before any key can be
        // pressed, so callbacks have a target.
        viewModel = ViewModelProvider(this, viewModelFactory)[PinViewModel::class.java]
        viewModel.setReference(this)

        // Destination, otp and emailOtp are read only when a mode is present; extras!! relies on
        // the mode check having proved that extras exist.
        if (intent != null && intent.getStringExtra("mode") != null) {
            mode = intent.getStringExtra("mode")!!
            if (intent.extras!!["destination"] != null) {
                destination = intent.extras!!["destination"] as Class<*>?
            }
            if (intent.extras!!["otp"] != null) {
                otp = intent.extras!!["otp"] as String?
            }
            if (intent.extras!!["emailOtp"] != null) {
                emailOtp = intent.extras!!["emailOtp"] as String?
            }

        }

        binding.one.setOnClickListener { onDigitEntered("1") }
        binding.two.setOnClickListener { onDigitEntered("2") }
        binding.three.setOnClickListener { onDigitEntered("3") }
        binding.four.setOnClickListener { onDigitEntered("4") }
        binding.five.setOnClickListener { onDigitEntered("5") }
        binding.six.setOnClickListener { onDigitEntered("6") }
        binding.seven.setOnClickListener { onDigitEntered("7") }
        binding.eight.setOnClickListener { onDigitEntered("8") }
        binding.nine.setOnClickListener { onDigitEntered("9") }
        binding.zero.setOnClickListener { onDigitEntered("0") }
        // Removes the last digit. For example, with "123" digitCount becomes 2 and enteredPin
        // becomes "12". Pressing delete on an empty pad does nothing but vibrate.
        binding.delete.setOnClickListener {
            vibrateDevice(100L)
            if (digitCount > 0) {
                updateDotsEnabled(--digitCount)
                enteredPin = enteredPin.substring(0, digitCount)
            }
        }
        // Shown only for the three entry modes, where updateTitle sets it to VISIBLE.
        binding.forgotPinText.setOnClickListener(PinKeypadListener(this, 2))

        // The first call also starts the ChangePin phase: it sets oldPinPending when the view
        // model has no validated PIN yet.
        updateTitle()
    }


    /**
     * Matches mode case-sensitively, unlike the ignoreCase checks in onDigitEntered. It is not a
     * pure refresh, because in ChangePin it toggles oldPinPending, so each extra call moves that
     * flag.
     */
    private fun updateTitle() {
        when (mode) {
            "SetPin" -> binding.titleTv.text = getString(R.string.set_pin)
            "forget_pin" -> binding.titleTv.text = getString(R.string.set_pin)
            "ChangePin" -> {
                // Order matters. A pending old-PIN entry moves to "new PIN" and clears the flag;
                // an empty validatedPin asks for the old PIN and sets it; awaitingConfirm asks for
                // confirmation.
                when {
                    oldPinPending -> {
                        binding.titleTv.text = getString(R.string.set_new_pin)
                        oldPinPending = false
                    }
                    viewModel.validatedPin.isEmpty() -> {
                        binding.titleTv.text = getString(R.string.enter_old_pin)
                        oldPinPending = true
                    }
                    viewModel.awaitingConfirm -> {
                        binding.titleTv.text = getString(R.string.confirm_pin)
                    }

                    else -> binding.titleTv.text = getString(R.string.set_new_pin)
                }
            }
            "withdrawal", "ValidateBiometric", "ValidatePin" -> {
                // These modes only check an existing PIN, so the forgot-PIN link is offered.
                binding.titleTv.text = getString(R.string.enter_pin)
                binding.forgotPinText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Digits typed so far, sent unchanged to the view model once six are in. It is cleared on
     * every error or reset path.
     */
    var enteredPin: String = ""
    /**
     * True while ChangePin is waiting for the current PIN. It decides whether the sixth digit
     * validates or submits, and both updateTitle and onError change it.
     */
    private var oldPinPending = false

    /**
     * Extra digits past the sixth are ignored, so the pad stays full until a view-model callback
     * resets it or delete is pressed.
     */
    fun onDigitEntered(number: String) {
        vibrateDevice(100L)

        if (digitCount < 6) {
            enteredPin += number
            updateDotsEnabled(++digitCount)

            // Only the sixth digit sends anything. Loading is shown before each call and is hidden
            // by whichever callback answers.
            if (digitCount == 6) {

                if (mode.equals(
                        "SetPin",
                        ignoreCase = true
                    ) || mode.equals(
                        "forget_pin",
                        ignoreCase = true
                    )
                ) {
                    showLoading()
                    viewModel.submitPin(
                        enteredPin,
                        mode,
                        otp,
                        emailOtp
                    )
                } else if (mode.equals(
                        "ValidatePin",
                        ignoreCase = true
                    ) || mode.equals(
                        "ValidateBiometric",
                        ignoreCase = true
                    ) || mode.equals("withdrawal", ignoreCase = true)
                ) {
                    showLoading()
                    viewModel.validatePin(
                        enteredPin
                    )

                } else if (mode.equals(
                        "ChangePin",
                        ignoreCase = true
                    )
                ) {
                    // First round of ChangePin checks the old PIN. After onPinValidated clears the
                    // flag through updateTitle, the next six digits go to submitPin.
                    if (oldPinPending) {
                        showLoading()
                        viewModel.validatePin(
                            enteredPin
                        )
                    } else {
                        showLoading()
                        // Change-PIN sends no email code, only the otp extra, which may be null.
                        viewModel.submitPin(
                            enteredPin,
                            mode, otp, null
                        )
                    }
                }
            }
        }
    }

    /**
     * super already finishes the screen. In ValidateBiometric mode (exact, case-sensitive match)
     * the whole task is closed and the process exits with status UNSET_CODE, so the app cannot be
     * entered past this gate.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (mode == "ValidateBiometric") {
            finishAffinity()
            exitProcess(UNSET_CODE)
        }
    }


    /**
     * Runs on every resume, so the system prompt is offered again whenever the gate screen returns
     * to the foreground. It needs both stored biometric data and the enabled flag.
     */
    override fun onResume() {
        super.onResume()
        if (mode.equals("ValidateBiometric", ignoreCase = true) && BiometricManager.getBiometricData(sharedPreferenceHelper) != null && BiometricManager.isBiometricEnabled(
                sharedPreferenceHelper)
        ) {

            val biometricPromptInfo: BiometricPrompt.PromptInfo =
                BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.Biometric_verification))
                    .setDescription(getString(R.string.biometric_dialog_desc))
                    .setNegativeButtonText(getString(R.string.cancel_upper_case)).build()

            // A cancel or failure leaves the user on the PIN pad, with the error shown above it.
            BiometricPrompt(this, ContextCompat.getMainExecutor(this), BiometricPromptCallback(this))
                .authenticate(biometricPromptInfo)
        }
    }


    /**
     * Disables the first count dots and enables the rest. For example, count 3 disables dot1–dot3
     * and leaves dot4–dot6 enabled. Any other value, including 0, enables all six.
     */
    fun updateDotsEnabled(count: Int) {
        when (count) {
            1 -> {
                binding.dot1.isEnabled = false
                binding.dot2.isEnabled = true
                binding.dot3.isEnabled = true
                binding.dot4.isEnabled = true
                binding.dot5.isEnabled = true
                binding.dot6.isEnabled = true
            }
            2 -> {
                binding.dot1.isEnabled = false
                binding.dot2.isEnabled = false
                binding.dot3.isEnabled = true
                binding.dot4.isEnabled = true
                binding.dot5.isEnabled = true
                binding.dot6.isEnabled = true
            }
            3 -> {
                binding.dot1.isEnabled = false
                binding.dot2.isEnabled = false
                binding.dot3.isEnabled = false
                binding.dot4.isEnabled = true
                binding.dot5.isEnabled = true
                binding.dot6.isEnabled = true
            }
            4 -> {
                binding.dot1.isEnabled = false
                binding.dot2.isEnabled = false
                binding.dot3.isEnabled = false
                binding.dot4.isEnabled = false
                binding.dot5.isEnabled = true
                binding.dot6.isEnabled = true
            }
            5 -> {
                binding.dot1.isEnabled = false
                binding.dot2.isEnabled = false
                binding.dot3.isEnabled = false
                binding.dot4.isEnabled = false
                binding.dot5.isEnabled = false
                binding.dot6.isEnabled = true
            }
            6 -> {
                binding.dot1.isEnabled = false
                binding.dot2.isEnabled = false
                binding.dot3.isEnabled = false
                binding.dot4.isEnabled = false
                binding.dot5.isEnabled = false
                binding.dot6.isEnabled = false
            }
            else -> {
                binding.dot1.isEnabled = true
                binding.dot2.isEnabled = true
                binding.dot3.isEnabled = true
                binding.dot4.isEnabled = true
                binding.dot5.isEnabled = true
                binding.dot6.isEnabled = true
            }
        }
    }

    /**
     * Paints all dots red and shakes their row. The timer then puts back the selector drawable
     * that shows the enabled state again.
     */
    private fun showErrorShake() {
        binding.dot1.background = resources.getDrawable(R.drawable.ic_red_circle)
        binding.dot2.background = resources.getDrawable(R.drawable.ic_red_circle)
        binding.dot3.background = resources.getDrawable(R.drawable.ic_red_circle)
        binding.dot4.background = resources.getDrawable(R.drawable.ic_red_circle)
        binding.dot5.background = resources.getDrawable(R.drawable.ic_red_circle)
        binding.dot6.background = resources.getDrawable(R.drawable.ic_red_circle)

        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.dotsLayout.startAnimation(shake)
        // Restore the normal dot look after two seconds
        object : CountDownTimer(2000, 1000) {
            // Only onFinish matters; the one-second ticks do nothing.
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                binding.dot1.background =
                    resources.getDrawable(R.drawable.ic_pin_image_view_selector)
                binding.dot2.background =
                    resources.getDrawable(R.drawable.ic_pin_image_view_selector)
                binding.dot3.background =
                    resources.getDrawable(R.drawable.ic_pin_image_view_selector)
                binding.dot4.background =
                    resources.getDrawable(R.drawable.ic_pin_image_view_selector)
                binding.dot5.background =
                    resources.getDrawable(R.drawable.ic_pin_image_view_selector)
                binding.dot6.background =
                    resources.getDrawable(R.drawable.ic_pin_image_view_selector)
            }


        }.start()
    }

    /**
     * Resets oldPinPending before updateTitle, so ChangePin goes back to asking for the old PIN
     * whenever validatedPin is empty. The pad is always cleared.
     */
    override fun onError(error: ErrorModel) {
        hideLoading()
        oldPinPending = false
        // A status code of 0 clears the pad silently, with no vibration, shake or message.
        if (error.statusCode != 0) {
            vibrateDevice(200L)
            showErrorShake()
            Toast.makeText(application, error.message, Toast.LENGTH_SHORT).show()
        }
        updateTitle()
        enteredPin = ""
        digitCount = 0
        updateDotsEnabled(0)
    }


    override fun onPinSet() {
        navigateNext()
    }

    /**
     * Same reset as onError but keeps oldPinPending, so updateTitle continues the current
     * ChangePin phase.
     */
    override fun onPinMismatch() {
        vibrateDevice(200L)
        hideLoading()
        Toast.makeText(
            this,
            getString(R.string.pin_dont_match_validation),
            Toast.LENGTH_SHORT
        ).show()
        showErrorShake()
        updateTitle()
        digitCount = 0
        updateDotsEnabled(0)
        enteredPin = ""
    }

    override fun onForgetPinVerified() {
        navigateNext()
    }

    /**
     * Only ChangePin reaches this. The screen closes with no result set.
     */
    override fun onPinUpdated() {
        hideLoading()
        eventHelper.trackEvent("pin_change_success")
        Toast.makeText(
            this,
            getString(R.string.pin_update_success_text),
            Toast.LENGTH_SHORT
        ).show()
        finish()
    }

    /**
     * Shows a one-button sheet about the sent codes. Its OK button takes over with the login
     * response, so the next step depends on that listener.
     */
    override fun onLoginSuccess(loginResponse: LoginResponse) {
        hideLoading()
        val dialog = BaseSingleButtonBottomSheetDialog(
            this, getString(
                R.string.otp_sent_text
            ), getString(R.string.otp_sent_email_sms), getString(R.string.ok_text)
        )
        // Throws if the sheet's layout has no ok_btn.
        val confirmButton: View = dialog.findViewById<View>(R.id.ok_btn)!!

        confirmButton.setOnClickListener(LoginDialogClickDispatcher(this, dialog, loginResponse, 19))
        dialog.show()
    }

    /**
     * Clears the pad through showMessageResId and leaves the title as the set-PIN text.
     */
    override fun onInvalidInput() {
        vibrateDevice(200L)
        hideLoading()

        Toast.makeText(
            this,
            getString(R.string.pin_dont_match_validation),
            Toast.LENGTH_SHORT
        ).show()
        showErrorShake()

        showMessageResId(R.string.set_pin)
    }


    /**
     * Shared success path for SetPin and forget_pin. It records that an app PIN exists before any
     * navigation.
     */
    private fun navigateNext() {
        hideLoading()
        sharedPreferenceHelper.samplePreference.setAppPinSet(true)
        if (mode.equals(
                "SetPin",
                ignoreCase = true
            )
        ) {
            // Biometric data is saved as enabled only on first setup and only when the device
            // supports it.
            if (BiometricManager.isBiometricAvailable(this)) {
                BiometricManager.saveBiometricData(sharedPreferenceHelper, true)
            }
        }

        if (destination != null) {
            // A non-home destination gets the update toast and event; home gets the first-setup
            // event.
            if (destination != HomeActivity::class.java) {
                eventHelper.trackEvent("pin_forget_new_set_success")
                Toast.makeText(
                    this,
                    getString(R.string.pin_update_success_text),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                eventHelper.trackEvent("user_set_pin")
            }
            // A destination of PinActivity itself starts nothing and just finishes, returning to
            // the screen that launched it.
            if (destination != PinActivity::class.java) {
                if (mode.equals(
                        "SetPin",
                        ignoreCase = true
                    ) && destination == HomeActivity::class.java
                ) {
                    // isBasicKycUploadedStatus() != true treats both false and null as "not
                    // uploaded". The two branches differ only in the source tag passed to
                    // KycLevelOneActivity.
                    if (remoteConfigHelper.isKycAfterRegistration() && sharedPreferenceHelper.samplePreference.isBasicKycUploadedStatus() != true) {
                        startActivity(
                            KycLevelOneActivity.newIntent(
                                this,
                                KycFlowType.BASIC_VERIFICATION,
                                false,
                                false,
                                true,
                                "experiment_2"
                            )
                        )
                    } else {
                        startActivity(
                            KycLevelOneActivity.newIntent(
                                this,
                                KycFlowType.BASIC_VERIFICATION,
                                false,
                                false,
                                true,
                                "registration"
                            )
                        )
                    }
                } else
                    startActivity(Intent(this, destination))
            }

            finish()

        } else {
            // With no destination extra, success always goes to the home screen.
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * Result handling depends on mode. ChangePin moves to new-PIN entry, ValidatePin and
     * withdrawal return the PIN to the caller, and all other modes go through the biometric check
     * below.
     */
    override fun onPinValidated() {
        hideLoading()
        when {
            mode.equals(
                "ChangePin",
                ignoreCase = true
            ) -> {
                // Through showMessageResId this runs updateTitle, which clears oldPinPending, so
                // the next full PIN is submitted as the new one.
                showMessageResId(R.string.set_pin)
            }
            mode.equals("ValidatePin", ignoreCase = true) || mode.equals(
                "withdrawal",
                ignoreCase = true
            ) -> {
                // The caller gets the plain PIN under "Pin", with RESULT_CODE rather than
                // RESULT_OK, and must check for that code.
                val resultIntent = Intent()
                resultIntent.putExtra("Pin", enteredPin)
                setResult(RESULT_CODE, resultIntent)
                finish()
                eventHelper.trackEvent("pin_success")
            }
            else -> {
                // Saved again here because this path can unlock the app even without going through
                // navigateNext.
                sharedPreferenceHelper.samplePreference.setAppPinSet(true)
                val biometricData: Pair<String, Boolean>? = BiometricManager.getBiometricData(
                    sharedPreferenceHelper
                )
                val userId = biometricData?.first

                // The stored answer counts only when it was saved for the signed-in user's phone.
                // Otherwise it belongs to another account and the enable offer is shown instead.
                if (biometricData != null && userId != null && userId == sharedPreferenceHelper.samplePreference.getMyPhoneNumber()
                ) {
                    // Biometrics already belong to this user, so there is nothing to offer. The
                    // gate opens the destination; other modes return an empty result.
                    if (mode.equals(
                            "ValidateBiometric",
                            ignoreCase = true
                        )
                    ) {
                        openDestination()
                    } else {
                        val resultIntent = Intent()
                        setResult(RESULT_CODE, resultIntent)
                        finish()
                    }
                } else {
                    if (mode.equals(
                            "ValidateBiometric",
                            ignoreCase = true
                        )
                    ) {
                        // Offered only in ValidateBiometric mode and only when the device supports
                        // biometrics; otherwise the destination opens at once.
                        if (BiometricManager.isBiometricAvailable(this)) {
                            val dialog = BaseFullScreenDialog(
                                this, R.layout.dialog_for_enable_biometrics
                            )

                            val bioMetricActiveBtn: View =
                                dialog.findViewById<AppCompatButton>(R.id.active_biometrics_btn)
                            val ivClose: View = dialog.findViewById<AppCompatImageView>(R.id.iv_close)

                            // The answer is stored (enabled or not) before the destination opens.
                            bioMetricActiveBtn.setOnClickListener(PinBiometricClickListener(this, dialog, 0))
                            ivClose.setOnClickListener(PinBiometricClickListener(this, dialog, 1))
                            // Not cancelable, so the user must choose one of the two buttons.
                            dialog.setCancelable(false)
                            dialog.show()
                        } else {
                            openDestination()
                        }
                    } else {
                        val resultIntent = Intent()
                        setResult(RESULT_CODE, resultIntent)
                        finish()
                    }
                }
                // Tracked as soon as this branch runs, even while the enable dialog is still open.
                eventHelper.trackEvent("pin_success")
            }
        }
    }

    /**
     * Clears the pad and sets the title, but calls updateTitle first so the ChangePin phase still
     * moves forward before the given message replaces its text.
     */
    override fun showMessageResId(message: Int) {
        hideLoading()
        updateTitle()
        enteredPin = ""
        digitCount = 0
        updateDotsEnabled(0)
        binding.titleTv.text = getString(message)
    }

    /**
     * Unlike navigateNext, this checks only the KYC upload flag and not remote config. The
     * activity always finishes, even when there is no destination.
     */
    fun openDestination() {
        if (destination != null) {
            val kycNeeded =
                destination == HomeActivity::class.java && sharedPreferenceHelper.samplePreference.isBasicKycUploadedStatus() != true
            if (kycNeeded) {
                val intent =
                    KycLevelOneActivity.newIntent(
                        this@PinActivity,
                        KycFlowType.BASIC_VERIFICATION,
                        false,
                        false,
                        true,
                        "experiment_2"
                    )
                        .apply {
                            // Clearing the task means Back from KYC cannot return to this gate or
                            // to screens below it.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                startActivity(intent)
            } else {
                val moveIntent = Intent(this, destination)
                startActivity(moveIntent)
            }
            finish()
        } else {
            finish()
        }
    }

    companion object {

        /**
         * Also used as the process exit status in onBackPressed.
         */
        const val UNSET_CODE = 0

        /**
         * Custom result code, not Activity.RESULT_OK (-1). Callers must match 2.
         */
        private const val RESULT_CODE = 2


        /**
         * Builds an intent that starts forget_pin mode and carries the codes to submitPin. The
         * destination Class is stored as a Serializable and read back in onCreate.
         */
        @JvmStatic
        fun createForgetPinIntent(
            activity: FragmentActivity,
            otp: String?,
            emailOtp: String?,
            destination: Class<*>?
        ): Intent {
            val intent = Intent(activity, PinActivity::class.java)
            intent.putExtra("mode", "forget_pin")
            intent.putExtra("otp", otp)
            intent.putExtra("emailOtp", emailOtp)
            intent.putExtra("destination", destination)
            return intent
        }

        /**
         * Builds an intent with no destination, so success leads to home through navigateNext, or
         * only finishes through openDestination.
         */
        @JvmStatic
        fun createIntent(activity: Activity, mode: String): Intent {
            val intent = Intent(activity, PinActivity::class.java)
            intent.putExtra("mode", mode)
            return intent
        }

        /**
         * Builds an intent whose destination is always HomeActivity. In SetPin mode this sends
         * success into KYC instead of straight home.
         */
        @JvmStatic
        fun createIntentToHome(activity: Activity, mode: String): Intent {
            val intent = Intent(activity, PinActivity::class.java)
            intent.putExtra("mode", mode)
            intent.putExtra("destination", HomeActivity::class.java)
            return intent
        }
    }

}
