/*
 * Runs a four-box OTP entry screen for three flows chosen by the "mode" argument: register, login
 * and forget_pin, where forget_pin can add a second row of four boxes for an email code.
 * onViewCreated reads the arguments, wires the boxes so that a typed digit moves focus forward and
 * an emptied box moves it back, fills the boxes from an auto-detected SMS and starts a 30-second
 * resend countdown. When every needed box holds one character, submitOtpIfComplete sends a
 * VerifyOTPRequest through the activity-shared VerifyOtpViewModel. Its navigator callbacks then
 * route to the next activity, show a toast, or mark the boxes red and shake them.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.otp.listeners.OtpActionClickListener
import app.otp.listeners.OtpBackspaceKeyListener
import app.otp.listeners.OtpEditorActionListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentVerifySingleOtpBinding
import com.PellaTor.databinding.ToolbarBackButtonBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.BaseFragment
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.maskNumber
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showKeyboardDelayed
import com.pellator.data.utils.PluangSignature
import com.pellator.data.utils.SplitCountryCodeFromNumber
import com.pellator.domain.model.onBoarding.login.ForgetPinRequest
import com.pellator.domain.model.onBoarding.login.LoginRequest
import com.pellator.domain.model.onBoarding.register.RegisterRequest
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPRequest
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPResponse
import com.pellator.domain.model.userProfile.EncryptedTokenVal
import com.pellator.domain.utils.DateHelper

/**
 * onViewCreated passes this instance to the view model through setReference. The result callbacks
 * below (onOtpVerificationSucceeded, onVerifyOtpResponse, onEncryptedTokenReceived,
 * onLoginSucceeded and showError) each return at once when the fragment is not added.
 */
class VerifySingleOtpFragment : BaseFragment(), VerifyOtpNavigator {

    // ── Auto-detect SMS ────────────────────────────────────────────────
    private var autoDetectReceiver: AutoDetectOTPReceiver? = null

    // ── Request fields ─────────────────────────────────────────────────
    private var verifyOtpResponse: VerifyOTPResponse? = null
    /**
     * Loaded fresh from R.anim.shake on every error that is not the resend case in showError. It
     * is started on the phone box row, and also on the email box row when that row is in use.
     */
    private var shakeAnimation: Animation? = null
    /**
     * Obtained from the activity-scoped ViewModelProvider in onViewCreated, so it is shared with
     * the host activity. It is null until then.
     */
    private var viewModel: VerifyOtpViewModel? = null
    /**
     * Returns whatever viewModel holds at the time of the call, so a call made before
     * onViewCreated gets null.
     */
    override fun createViewModel(): ViewModel? = viewModel

    /**
     * Holds only the 30-second resend countdown. startResendTimer cancels a running one through it
     * before starting another, and onDestroyView stops it; the two-second field-clearing timer in
     * showError is not stored here.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Built by hand at the end of onCreateView and set back to null in onDestroyView. It is read
     * through the binding getter, whose !! throws while the field is null.
     */
    private var viewBinding: FragmentVerifySingleOtpBinding? = null

    // Only valid between onCreateView and onDestroyView
    val binding: FragmentVerifySingleOtpBinding get() = viewBinding!!

    /**
     * Flow selector from the "mode" argument: "register", "login" or "forget_pin". isLogin,
     * isForgetPin and the register checks compare it ignoring case. A null mode matches none of
     * the flows, so submitOtpIfComplete sends nothing and requestOtpResend does nothing.
     */
    private var mode: String? = null
    /**
     * Either "MASKING_SMS" or "WHATSAPP_MESSAGE", derived from otpType in onViewCreated. It picks
     * the alternative medium offered in the countdown labels, the wording of the resend toasts,
     * the analytics label, and the medium used when showError triggers an automatic resend.
     */
    var otpMedium: String = ""
    /**
     * Read from the "showEmailView" argument, defaulting to false. Only together with forget_pin
     * mode does it show and wire the four email boxes and require an email code before submitting.
     */
    private var showEmailView: Boolean = false
    /**
     * Deserialized from the "serializable" argument in register mode. requestOtpResend sets its
     * messageMedium and sends it again, and a non-null value is what turns on the
     * registration_success event in handleVerifyOtpResponse.
     */
    private var registerRequest: RegisterRequest? = null
    /**
     * Deserialized from the same "serializable" argument in login mode. requestOtpResend sends it
     * again with an updated messageMedium.
     */
    private var loginRequest: LoginRequest? = null
    /**
     * The latest four-character code. submitOtpIfComplete sets it from the boxes, and the SMS
     * callback sets it briefly to the raw SMS code. It is hashed into the signature and passed to
     * the forget-pin intent in onLoginSucceeded.
     */
    private var otp: String? = null
    /**
     * The joined email code, set only in the forget_pin email branch of submitOtpIfComplete.
     * Otherwise it stays null and is passed to createForgetPinIntent as null.
     */
    private var emailOtp: String? = null
    /**
     * The phone sent in every VerifyOTPRequest and mixed into the register and login signatures.
     * It comes from the request argument in register and login mode, and from shared preferences
     * in forget_pin mode.
     */
    var phoneNumber: String? = null
    /**
     * The masked phone shown in the description text. It stays "" when the phone is null or empty,
     * or when maskNumber returns null.
     */
    private var maskedPhone: String = ""
    /**
     * The raw "otpType" argument. It decides otpMedium and, in login and register mode, is
     * inserted unchanged into the description text.
     */
    private var otpType: String? = ""
    /**
     * The optional "email" argument, read in login mode only. When it is non-empty, the
     * description uses otp_page_description, which also shows the email.
     */
    var email: String? = null
    /**
     * Sent as "channel" in both the parameter map and the Bundle of the registration_success
     * event.
     */
    private var registerChannel: String? = null
    /**
     * The forget-pin target read from the "destinationClass" argument. When it is null,
     * onLoginSucceeded finishes the activity without starting PinActivity.
     */
    private var destinationClass: Class<*>? = null

    // Set while an OTP request is in flight to avoid submitting twice
    private var isSubmitting: Boolean = false

    /**
     * The resend timer is cancelled and the SMS receiver unregistered here, with the view that
     * onViewCreated started them for. The timer's onTick returns early once the fragment is not
     * added. unregisterReceiver throws IllegalArgumentException for a receiver
     * that is not registered, so that case is caught instead of crashing on destroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops further ticks and the onFinish that writes to views through
        // binding, which is nulled at the end of this method.
        countDownTimer?.cancel()
        countDownTimer = null

        // autoDetectReceiver is null when onViewCreated skipped its registration block because the
        // fragment was not added, and then nothing is unregistered.
        autoDetectReceiver?.let { receiver ->
            try {
                // A receiver is unregistered only when the wrapper actually holds one, using the
                // context the wrapper was created with in onViewCreated.
                receiver.receiver?.let {
                    receiver.context.unregisterReceiver(it)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        autoDetectReceiver = null
        // From here until the next onCreateView, the binding getter throws a NullPointerException.
        viewBinding = null
    }

    // ── ViewModel Setup ────────────────────────────────────────────────
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, not the fragment, so the same VerifyOtpViewModel instance serves
        // every fragment of that activity and outlives this view.
        viewModel = ViewModelProvider(requireActivity()).get(VerifyOtpViewModel::class.java)
        // Registers this fragment as the view model's navigator, so the view model's calls can
        // reach the override methods below.
        viewModel?.setReference(this)

        // Without an activity nothing below runs: no arguments are read, and no listeners,
        // receiver or timer are set up.
        if (activity == null) return

        // Reading mode through filling the description text runs only when arguments exist.
        // Without them, mode stays null and no flow matches later.
        arguments?.let { args ->
            mode = args.getString("mode")
            otpType = args.getString("otpType")
            // Mapping: an otpType of "" or one equal to the sms string gives "MASKING_SMS". A null
            // otpType, or any other value, gives "WHATSAPP_MESSAGE".
            otpMedium = if (otpType != null && (otpType == "" || otpType == getString(R.string.sms))) {
                "MASKING_SMS"
            } else {
                "WHATSAPP_MESSAGE"
            }

            showEmailView = args.getBoolean("showEmailView", false)

            // The email row is shown and wired only for forget_pin with showEmailView. In every
            // other case the else branch hides it and its boxes get no listeners.
            if (isForgetPin() && showEmailView) {
                binding.clEmailOtpParent.visibility = View.VISIBLE
                if (isAdded) {
                    // Each email box's cursor is set to the position given by etEmailOne's text
                    // length, which is 0 while the boxes are empty.
                    binding.etEmailOne.setSelection(binding.etEmailOne.text?.length ?: 0)
                    binding.etEmailTwo.setSelection(binding.etEmailOne.text?.length ?: 0)
                    binding.etEmailThree.setSelection(binding.etEmailOne.text?.length ?: 0)
                    binding.etEmailFour.setSelection(binding.etEmailOne.text?.length ?: 0)
                    // The editor action listeners use indices 3 to 5. The backspace listeners run
                    // from etEmailFour back to etEmailTwo, also with 3 to 5, which keeps them
                    // apart from the 0 to 2 used for the phone boxes.
                    binding.etEmailOne.setOnEditorActionListener(OtpEditorActionListener(this, 3))
                    binding.etEmailTwo.setOnEditorActionListener(OtpEditorActionListener(this, 4))
                    binding.etEmailThree.setOnEditorActionListener(OtpEditorActionListener(this, 5))
                    binding.etEmailFour.setOnKeyListener(OtpBackspaceKeyListener(this, 3))
                    binding.etEmailThree.setOnKeyListener(OtpBackspaceKeyListener(this, 4))
                    binding.etEmailTwo.setOnKeyListener(OtpBackspaceKeyListener(this, 5))

                    binding.etEmailOne.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        // This runs on every text change. An empty box means a deletion, so only a
                        // non-empty box moves focus forward and tries a submit.
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            if (binding.etEmailOne.text.toString().isEmpty()) return
                            binding.etEmailTwo.requestFocus()
                            submitOtpIfComplete()
                        }
                        // etEmailOne has no earlier box, so its afterTextChanged does nothing,
                        // unlike the three boxes after it.
                        override fun afterTextChanged(s: Editable) {}
                    })

                    binding.etEmailTwo.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            if (binding.etEmailTwo.text.toString().isEmpty()) return
                            binding.etEmailThree.requestFocus()
                            submitOtpIfComplete()
                        }
                        // Emptying this box sends focus back to the previous one, so repeated
                        // deletes walk the cursor left. This also runs when clearEmailOtpFields
                        // empties the boxes.
                        override fun afterTextChanged(s: Editable) {
                            if (s.isEmpty()) {
                                binding.etEmailTwo.clearFocus()
                                binding.etEmailOne.requestFocus()
                            }
                        }
                    })

                    binding.etEmailThree.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            if (binding.etEmailThree.text.toString().isEmpty()) return
                            binding.etEmailFour.requestFocus()
                            submitOtpIfComplete()
                        }
                        override fun afterTextChanged(s: Editable) {
                            if (s.isEmpty()) {
                                binding.etEmailThree.clearFocus()
                                binding.etEmailTwo.requestFocus()
                            }
                        }
                    })

                    binding.etEmailFour.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // The last email box has no box after it, so it only attempts the
                            // submit. That submit goes out once all eight boxes hold one
                            // character.
                            if (binding.etEmailFour.text.toString().isEmpty()) return
                            submitOtpIfComplete()
                        }
                        override fun afterTextChanged(s: Editable) {
                            if (s.isEmpty()) {
                                binding.etEmailFour.clearFocus()
                                binding.etEmailThree.requestFocus()
                            }
                        }
                    })
                }
            } else {
                binding.clEmailOtpParent.visibility = View.GONE
            }

            registerChannel = args.getString("registerChannel")

            // Login: the "serializable" argument is cast to LoginRequest, and the cast throws
            // ClassCastException if another type was passed.
            if (isLogin()) {
                if (args.getSerializable("serializable") != null) {
                    loginRequest = args.getSerializable("serializable") as LoginRequest
                    // phoneNumber is copied from the request, so the verify call and its signature
                    // use the phone carried by the login request.
                    val phone = loginRequest?.phone
                    phoneNumber = phone
                    if (!phone.isNullOrEmpty()) {
                        // maskNumber is called only on a non-empty phone, so maskedPhone keeps ""
                        // otherwise.
                        maskedPhone = phone.maskNumber() ?: ""
                    }
                    loginRequest?.signature
                    email = args.getString("email")
                    // Description choice: a non-empty email gives otp_page_description with the
                    // masked phone, otpType and the email. Otherwise it gives
                    // otp_page_description_forget_pin with the masked phone and otpType.
                    if (!email.isNullOrEmpty()) {
                        binding.otpActivityDescriptionTv.setHtmlText(
                            getString(R.string.otp_page_description, maskedPhone, otpType, email)
                        )
                    } else {
                        binding.otpActivityDescriptionTv.setHtmlText(
                            getString(R.string.otp_page_description_forget_pin, maskedPhone, otpType)
                        )
                    }
                }
            } else if (mode != null && mode.equals("register", ignoreCase = true)) {
                if (args.getSerializable("serializable") != null) {
                    registerRequest = args.getSerializable("serializable") as RegisterRequest
                    val phone = registerRequest?.phone
                    phoneNumber = phone
                    if (!phone.isNullOrEmpty()) {
                        maskedPhone = phone.maskNumber() ?: ""
                    }
                    registerRequest?.signature
                    binding.otpActivityDescriptionTv.setHtmlText(
                        getString(R.string.otp_page_description_forget_pin, maskedPhone, otpType)
                    )
                }
            } else if (isForgetPin()) {
                // Forget_pin takes the phone from shared preferences rather than from the
                // arguments. It fills the description with otpMedium, such as "MASKING_SMS",
                // instead of otpType.
                val storedPhone = sharedPreferenceHelper.samplePreference.getMyPhoneNumber()
                phoneNumber = storedPhone
                if (!storedPhone.isNullOrEmpty()) {
                    maskedPhone = storedPhone.maskNumber() ?: ""
                }
                if (args.getSerializable("destinationClass") != null) {
                    destinationClass = args.getSerializable("destinationClass") as Class<*>?
                }
                binding.otpActivityDescriptionTv.setHtmlText(
                    getString(R.string.otp_page_description_forget_pin, maskedPhone, otpMedium)
                )
            }
        }

        if (isAdded) {
            // OtpActionClickListener receives the fragment and an index: 0 for helpTextTv, 1 for
            // the toolbar back button, 2 for resendOtp and 3 for otpModeTv.
            binding.helpTextTv.setOnClickListener(OtpActionClickListener(this, 0))
            binding.toolbar.backButton.setOnClickListener(OtpActionClickListener(this, 1))
            binding.resendOtp.setOnClickListener(OtpActionClickListener(this, 2))
            binding.otpModeTv.setOnClickListener(OtpActionClickListener(this, 3))
        }

        if (isAdded) {
            // The receiver is created with this fragment's context, which onDestroyView later uses
            // to unregister it.
            autoDetectReceiver = AutoDetectOTPReceiver(requireContext())
            autoDetectReceiver!!.registerReceiver(object : VerifySingleOtpFragmentSmsCallback(this) {
                // Fills the four boxes from the first four characters of the code, and substring
                // throws for a code shorter than four. For "123456", et1 to et4 get 1, 2, 3 and 4,
                // and the rest is ignored. Each setText fires that box's TextWatcher, so et1 logs
                // enter_otp_start and the et4 change triggers the submit. The otp set here is then
                // overwritten by submitOtpIfComplete.
                override fun onSmsReceived(smsCode: String) {
                    if (!isAdded) return
                    otp = smsCode
                    binding.et1.setText(smsCode.substring(0, 1))
                    binding.et2.setText(smsCode.substring(1, 2))
                    binding.et3.setText(smsCode.substring(2, 3))
                    binding.et4.setText(smsCode.substring(3, 4))
                }
            })
        }

        binding.et1.requestFocus()
        showKeyboardDelayed(requireActivity(), binding.et1)

        // CountDownTimer calls onTick right after start, so resendOtp and otpModeTv are disabled
        // immediately and stay off for 30 seconds.
        startResendTimer()

        binding.et1.setSelection(binding.et1.text?.length ?: 0)
        binding.et2.setSelection(binding.et1.text?.length ?: 0)
        binding.et3.setSelection(binding.et1.text?.length ?: 0)
        binding.et4.setSelection(binding.et1.text?.length ?: 0)

        // The phone boxes use editor indices 0 to 2, and backspace indices 0 to 2 from et4 back to
        // et2. et1 gets no backspace listener and et4 gets no editor action listener.
        binding.et1.setOnEditorActionListener(OtpEditorActionListener(this, 0))
        binding.et2.setOnEditorActionListener(OtpEditorActionListener(this, 1))
        binding.et3.setOnEditorActionListener(OtpEditorActionListener(this, 2))
        binding.et4.setOnKeyListener(OtpBackspaceKeyListener(this, 0))
        binding.et3.setOnKeyListener(OtpBackspaceKeyListener(this, 1))
        binding.et2.setOnKeyListener(OtpBackspaceKeyListener(this, 2))

        binding.et1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // A non-empty first box logs enter_otp_start with mode as the source, in both a map
            // and a Bundle. It fires each time et1 gains a digit, including SMS fill and re-entry
            // after the boxes are cleared.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.et1.text.toString().isEmpty()) return
                eventHelper.trackEventWithParamsAndBundle(
                    "enter_otp_start",
                    HashMap<String, Any?>().apply { put(EventTracker.keySource, mode) },
                    Bundle().apply { putString(EventTracker.keySource, mode) }
                )
                binding.et2.requestFocus()
                submitOtpIfComplete()
            }
            override fun afterTextChanged(s: Editable) {}
        })

        binding.et2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.et2.text.toString().isEmpty()) return
                binding.et3.requestFocus()
                submitOtpIfComplete()
            }
            // An emptied box hands focus back to the previous box. This runs on user deletion and
            // also when clearOtpFields empties the boxes.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    binding.et2.clearFocus()
                    binding.et1.requestFocus()
                }
            }
        })

        binding.et3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.et3.text.toString().isEmpty()) return
                binding.et4.requestFocus()
                submitOtpIfComplete()
            }
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    binding.et3.clearFocus()
                    binding.et2.requestFocus()
                }
            }
        })

        binding.et4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.et4.text.toString().isEmpty()) return
                // After the fourth phone digit, focus moves to the first email box only if that
                // box is empty. When the email row is GONE, requestFocus cannot give it focus, so
                // focus stays where it is.
                if (binding.etEmailOne.length() == 0) binding.etEmailOne.requestFocus()
                submitOtpIfComplete()
            }
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    binding.et4.clearFocus()
                    binding.et3.requestFocus()
                }
            }
        })
    }

    // ── Helpers ────────────────────────────────────────────────────────
    // Shows the host screen's loading indicator while a request is in flight
    private fun requestLoadingState() {
        (activity as? BaseAppCompatActivity)?.showLoading()
    }


    /**
     * Matches "forget_pin" ignoring case. A null mode is never forget_pin.
     */
    fun isForgetPin(): Boolean = mode != null && mode.equals("forget_pin", ignoreCase = true)

    /**
     * Matches "login" ignoring case. A null mode is never login.
     */
    fun isLogin(): Boolean = mode != null && mode.equals("login", ignoreCase = true)

    // Sends the OTP once all digit boxes are filled
    fun submitOtpIfComplete() {
        // Every box's TextWatcher calls this, so most calls arrive with boxes still incomplete and
        // return at the length check below.
        if (!isAdded) return
        val d1 = binding.et1.text.toString().trim()
        val d2 = binding.et2.text.toString().trim()
        val d3 = binding.et3.text.toString().trim()
        val d4 = binding.et4.text.toString().trim()

        // Each box must hold exactly one non-blank character after trimming. For "4", " ", "1",
        // "9", the second box trims to "" and nothing is sent.
        if (d1.length != 1 || d2.length != 1 || d3.length != 1 || d4.length != 1) return
        // A "-" in the last phone box also stops the submit.
        if (d4 == "-") return
        // Blocks a second request while one is in flight. onOtpVerificationSucceeded,
        // handleVerifyOtpResponse, onLoginSucceeded and showError clear the flag.
        if (isSubmitting) return

        // Register and login lock the flag here. Forget_pin locks it inside its own branches, so
        // the email variant can return below, still unlocked, while the email boxes are
        // incomplete.
        if (!isForgetPin()) {
            BaseAppCompatActivity.hideKeyboard(requireActivity())
            isSubmitting = true
        }

        // Digits are joined in box order, so boxes holding 5, 0, 2 and 8 give "5028".
        otp = d1 + d2 + d3 + d4

        // Every branch sends this request with otp and phone. Register and login add a signature,
        // and the email variant adds emailOtp.
        val request = VerifyOTPRequest().apply {
            this.otp = this@VerifySingleOtpFragment.otp
            this.phone = this@VerifySingleOtpFragment.phoneNumber
        }

        when {
            mode?.equals("register", ignoreCase = true) == true -> {
                requestLoadingState()
                // The signature is the sha256 of the endpoint path, phone, otp and signatureKey
                // joined with no separators. Kotlin string concatenation turns a null phoneNumber
                // into the text "null" inside that input.
                val signature = PluangSignature.sha256(
                    "v3/user/signup/verify-otp" + phoneNumber + otp + PluangSignature.signatureKey
                )
                request.signature = signature
                viewModel?.performSignUpVerifyOtp(request)
            }
            isLogin() -> {
                requestLoadingState()
                // Same scheme as register but with the login path, so the hashed string differs
                // from the register one even for the same phone and code.
                val signature = PluangSignature.sha256(
                    "v3/user/login/verify-otp" + phoneNumber + otp + PluangSignature.signatureKey
                )
                request.signature = signature
                viewModel?.performLoginVerifyOtp(request)
            }
            isForgetPin() && !showEmailView -> {
                // The keyboard is hidden and isSubmitting is locked here because the check above
                // skipped both for forget_pin.
                BaseAppCompatActivity.hideKeyboard(requireActivity())
                isSubmitting = true
                requestLoadingState()
                // Phone-only forget_pin adds no signature. Both forget_pin branches pass false as
                // the second argument of verifyForgetPinOtp.
                viewModel?.verifyForgetPinOtp(request, false)
            }
            // The email boxes get the same one-character and "-" checks. Returning here leaves
            // isSubmitting false, so the next email box change can submit. Only when all eight
            // boxes are valid is the email code joined and sent along with the phone code.
            isForgetPin() && showEmailView -> {
                val e1 = binding.etEmailOne.text.toString().trim()
                val e2 = binding.etEmailTwo.text.toString().trim()
                val e3 = binding.etEmailThree.text.toString().trim()
                val e4 = binding.etEmailFour.text.toString().trim()
                if (e1.length != 1 || e2.length != 1 || e3.length != 1 || e4.length != 1) return
                if (e4 == "-") return
                if (isSubmitting) return
                isSubmitting = true
                BaseAppCompatActivity.hideKeyboard(requireActivity())
                emailOtp = e1 + e2 + e3 + e4
                requestLoadingState()
                request.emailOtp = emailOtp
                viewModel?.verifyForgetPinOtp(request, false)
            }
        }
    }

    // ── Navigator Callbacks ────────────────────────────────────────────
    override fun onOtpVerificationSucceeded() {
        if (!isAdded) return

        isSubmitting = false
        // dismissActivityDialog ends the loading state shown by requestLoadingState when the
        // resend was requested.
        dismissActivityDialog()

        // When the email row is in use, only otp_sent_withdrawal is shown and the medium is
        // ignored.
        if (isForgetPin() && showEmailView) {
            Toast.makeText(requireActivity(), getString(R.string.otp_sent_withdrawal), Toast.LENGTH_SHORT).show()
            return
        }
        // Otherwise the template depends on mode and the inserted word on otpMedium. For example,
        // login with "MASKING_SMS" formats new_otp_login with the sms string, and register with
        // "WHATSAPP_MESSAGE" formats new_otp_sent with the whatsapp string.
        if (otpMedium.equals("MASKING_SMS", ignoreCase = true)) {
            if (mode == "login") {
                Toast.makeText(requireActivity(),
                    String.format(getString(R.string.new_otp_login), getString(R.string.sms)),
                    Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireActivity(),
                    String.format(getString(R.string.new_otp_sent), getString(R.string.sms)),
                    Toast.LENGTH_SHORT).show()
            }
        } else {
            if (mode == "login") {
                Toast.makeText(requireActivity(),
                    String.format(getString(R.string.new_otp_login), getString(R.string.whatsapp)),
                    Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireActivity(),
                    String.format(getString(R.string.new_otp_sent), getString(R.string.whatsapp)),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onVerifyOtpResponse(response: VerifyOTPResponse) {
        if (!isAdded) return
        // The response is stored before any key fetch because onEncryptedTokenReceived reads it
        // back with !!.
        verifyOtpResponse = response
        // A stored alias lets the response be handled now. Without one, the encryption key is
        // requested first, and onEncryptedTokenReceived then stores the token and handles the
        // saved response.
        val encryptedToken = sharedPreferenceHelper.samplePreference.getAlias()
        if (encryptedToken != null) {
            handleVerifyOtpResponse(response)
        } else {
            viewModel?.getEncryptionKey()
        }
    }

    override fun onEncryptedTokenReceived(encryptedTokenVal: EncryptedTokenVal) {
        if (!isAdded) return
        // The alias is saved before handling, so a later onVerifyOtpResponse finds it and skips
        // the key request.
        sharedPreferenceHelper.samplePreference.setAlias(encryptedTokenVal.encryptedToken)
        handleVerifyOtpResponse(verifyOtpResponse!!)
    }

    fun handleVerifyOtpResponse(response: VerifyOTPResponse) {
        if (activity == null || !isAdded) return

        // Clears the in-flight flag and dismisses the loading dialog, whichever of the routes
        // below is taken.
        isSubmitting = false
        dismissActivityDialog()

        // Identifies the user for analytics by response.userId as a string, before any navigation
        // starts.
        eventHelper.setUserIdentity(response.userId.toString(), true)

        // The phone and its country code are saved only when the response carries a phone.
        if (response.phone != null) {
            SplitCountryCodeFromNumber.savePhoneAndCountryCode(sharedPreferenceHelper, response.phone)
        }

        // registerRequest is set only in register mode, so registration_success is logged only
        // there.
        if (registerRequest != null && isAdded) {
            val registerParams = HashMap<String, Any?>().apply {
                put("full_name", response.name)
                put("user_id", response.userId)
                put("account_id", response.accountId)
                put("phone", response.phone)
                put("client_id", response.clientId)
                put("registration_start_date", DateHelper.formatDateSlash(response.createdAt))
                put("channel", registerChannel)
            }
            val registerBundle = Bundle()
            val referralCode = registerRequest?.referral
            // A non-empty referral code sets referral to true and adds referral_code to both the
            // map and the Bundle. Otherwise only referral=false is sent. The Bundle carries no
            // user fields, only referral and channel.
            if (!referralCode.isNullOrEmpty()) {
                registerParams["referral"] = true
                registerParams["referral_code"] = referralCode
                registerBundle.putBoolean("referral", true)
                registerBundle.putString("referral_code", referralCode)
            } else {
                registerParams["referral"] = false
                registerBundle.putBoolean("referral", false)
            }
            registerBundle.putString("channel", registerChannel)
            eventHelper.trackEventWithParamsAndBundle(
                "registration_success", registerParams, registerBundle
            )
        }

        // Three outcomes. When tnc is false, the flow goes to TncActivity. When tnc is true and
        // there is no pin, it goes to PinActivity in "SetPin" mode. When tnc is true and a pin is
        // present, it goes to PinActivity in "ValidateBiometric" mode.
        if (!response.tnc) {
            val intent = if (response.pin != null) {
                TncActivity.createAfterRegistrationIntent(
                    requireActivity(), response.pin, response.displayTncUpdate
                )
            } else {
                TncActivity.createAfterRegistrationIntent(
                    requireActivity(), null, response.displayTncUpdate
                )
            }
            // NEW_TASK combined with CLEAR_TASK starts the target as the root of a fresh task and
            // clears the current task's activities. This branch does not call finish itself.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            // register_otp_verified is tracked after startActivity. The SetPin branch below tracks
            // no event.
            eventHelper.trackEvent("register_otp_verified")

        } else if (response.pin == null) {
            val intent = PinActivity.createIntentToHome(requireActivity(), "SetPin")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            // finish runs after startActivity. The ValidateBiometric branch does the same and then
            // logs login_otp_verified.
            requireActivity().finish()

        } else {
            // A non-empty bappebtiKycStatus marks basic KYC as uploaded in preferences before
            // navigating.
            if (!response.bappebtiKycStatus.isNullOrEmpty()) {
                sharedPreferenceHelper.samplePreference.setBasicKycUploaded(true)
            }
            val intent = PinActivity.createIntentToHome(requireActivity(), "ValidateBiometric")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            requireActivity().finish()
            eventHelper.trackEvent("login_otp_verified")
        }
    }

    /**
     * Ends the forget_pin flow. createForgetPinIntent gets both codes and destinationClass, and
     * the host activity is finished whether or not a destination was given.
     */
    override fun onLoginSucceeded() {
        if (!isAdded) return
        isSubmitting = false
        dismissActivityDialog()
        if (destinationClass != null) {
            startActivity(
                PinActivity.createForgetPinIntent(
                    requireActivity(), otp, emailOtp, destinationClass
                )
            )
        }
        requireActivity().finish()
    }

    override fun showError(errorModel: ErrorModel) {
        if (!isAdded) return

        // Cleared first, so either branch below starts from not-in-flight. The 10002 branch sets
        // it again.
        isSubmitting = false

        // Error code "10002", in any case, skips the red error display. The boxes are cleared, the
        // countdown restarts, and a new code is requested at once through the current otpMedium.
        // isSubmitting is set to block submits until a callback clears it.
        if (errorModel.errorCode.equals("10002", ignoreCase = true)) {
            // Both rows are emptied first. clearEmailOtpFields does nothing unless the email row
            // is in use.
            clearOtpFields()
            clearEmailOtpFields()
            if (isAdded) {
                isSubmitting = true
                startResendTimer()
                requestLoadingState()
                // Resends over otpMedium, the medium derived when the screen opened, through
                // requestOtpResend.
                requestOtpResend(otpMedium)
            }
        } else {
            if (isAdded) {
                dismissActivityDialog()
                // Any other error turns the phone boxes red and shakes them, and does the same for
                // the email boxes when that row is in use.
                shakeAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake)

                binding.et4.setTextColor(resources.getColor(R.color.redF5))
                binding.et1.setTextColor(resources.getColor(R.color.redF5))
                binding.et2.setTextColor(resources.getColor(R.color.redF5))
                binding.et3.setTextColor(resources.getColor(R.color.redF5))

                binding.et1.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)
                binding.et2.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)
                binding.et3.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)
                binding.et4.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)

                binding.otpLayout.startAnimation(shakeAnimation)

                if (isForgetPin() && showEmailView) {
                    binding.etEmailFour.setTextColor(resources.getColor(R.color.redF5))
                    binding.etEmailOne.setTextColor(resources.getColor(R.color.redF5))
                    binding.etEmailTwo.setTextColor(resources.getColor(R.color.redF5))
                    binding.etEmailThree.setTextColor(resources.getColor(R.color.redF5))

                    binding.etEmailOne.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)
                    binding.etEmailTwo.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)
                    binding.etEmailThree.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)
                    binding.etEmailFour.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)

                    binding.clEmailOtp.startAnimation(shakeAnimation)
                }

                // After two seconds, both rows are cleared, which also restores their normal text
                // color and selector background.
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        clearOtpFields()
                        clearEmailOtpFields()
                    }
                }.start()
            }

            // A toast with the error message appears only when statusCode differs from
            // DEFAULT_VALUE.
            if (errorModel.statusCode != DEFAULT_VALUE) {
                Toast.makeText(requireActivity(), errorModel.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // ── Timer ──────────────────────────────────────────────────────────
    fun startResendTimer() {
        if (!isAdded) return
        // Cancelling the previous timer keeps a single countdown writing to the labels when this
        // is called again, as showError does for error 10002.
        countDownTimer?.cancel()
        // Runs for 30000 ms with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (!isAdded) return
                binding.resendOtp.isEnabled = false
                binding.otpModeTv.isEnabled = false
                // Whole seconds left, zero-padded below ten: 25400 ms gives "25" and 9000 ms gives
                // "09", so the label ends in " (00:25)" or " (00:09)". The fixed "00:" prefix fits
                // because the countdown never exceeds 30 seconds.
                val seconds = (millisUntilFinished / 1000).let {
                    if (it < 10) "0$it" else "$it"
                }
                binding.resendOtp.text = getString(R.string.resend_code)
                binding.resendOtp.setTextColor(resources.getColor(R.color.grayA0A4AB))
                // The switch text offers the other medium: while on "MASKING_SMS" it shows
                // try_using_whatsApp, otherwise try_using_sms.
                if (otpMedium.equals("MASKING_SMS", ignoreCase = true)) {
                    binding.otpModeTv.text = getString(R.string.try_using_whatsApp) + " (00:$seconds)"
                } else {
                    binding.otpModeTv.text = getString(R.string.try_using_sms) + " (00:$seconds)"
                }
                binding.otpModeTv.setTextColor(resources.getColor(R.color.grayA0A4AB))
            }

            // Re-enables both actions and restores the primary color. tvOr and otpModeTv are made
            // visible only outside forget_pin.
            override fun onFinish() {
                binding.resendOtp.isEnabled = true
                binding.otpModeTv.isEnabled = true
                binding.resendOtp.text = getString(R.string.resend_code)
                if (!isForgetPin()) {
                    binding.tvOr.visibility = View.VISIBLE
                    binding.otpModeTv.visibility = View.VISIBLE
                }
                if (otpMedium.equals("MASKING_SMS", ignoreCase = true)) {
                    binding.otpModeTv.setText(R.string.try_using_whatsApp)
                } else {
                    binding.otpModeTv.setText(R.string.try_using_sms)
                }
                binding.resendOtp.setTextColor(resources.getColor(R.color.primaryColor))
                binding.otpModeTv.setTextColor(resources.getColor(R.color.primaryColor))
            }
        }.start()
    }


    /**
     * Empties the four phone boxes, resets the text color and selector background, and dismisses
     * the loading dialog.
     */
    fun clearOtpFields() {
        if (!isAdded) return
        dismissActivityDialog()
        // Each setText("") fires that box's empty path, which passes focus backwards box by box.
        // The final requestFocus then fixes focus on et1.
        binding.et1.setText("")
        binding.et2.setText("")
        binding.et3.setText("")
        binding.et4.setText("")

        val textColor = resources.getColor(R.color.textColor)
        binding.et4.setTextColor(textColor)
        binding.et1.setTextColor(textColor)
        binding.et2.setTextColor(textColor)
        binding.et3.setTextColor(textColor)

        binding.et1.setBackgroundResource(R.drawable.background_otp_box_selector)
        binding.et2.setBackgroundResource(R.drawable.background_otp_box_selector)
        binding.et3.setBackgroundResource(R.drawable.background_otp_box_selector)
        binding.et4.setBackgroundResource(R.drawable.background_otp_box_selector)

        binding.et1.requestFocus()
    }

    fun clearEmailOtpFields() {
        if (!isAdded) return
        // Does nothing unless the email row is in use. When it is, focus ends on the first phone
        // box et1, not on the first email box.
        if (isForgetPin() && showEmailView) {
            dismissActivityDialog()
            binding.etEmailOne.setText("")
            binding.etEmailTwo.setText("")
            binding.etEmailThree.setText("")
            binding.etEmailFour.setText("")

            val textColor = resources.getColor(R.color.textColor)
            binding.etEmailFour.setTextColor(textColor)
            binding.etEmailOne.setTextColor(textColor)
            binding.etEmailTwo.setTextColor(textColor)
            binding.etEmailThree.setTextColor(textColor)

            binding.etEmailOne.setBackgroundResource(R.drawable.background_otp_box_selector)
            binding.etEmailTwo.setBackgroundResource(R.drawable.background_otp_box_selector)
            binding.etEmailThree.setBackgroundResource(R.drawable.background_otp_box_selector)
            binding.etEmailFour.setBackgroundResource(R.drawable.background_otp_box_selector)

            binding.et1.requestFocus()
        }
    }

    fun requestOtpResend(messageMedium: String) {
        if (!isAdded) return

        // Register resends the whole registerRequest through performSignUp with the new
        // messageMedium. The !! throws if no request was deserialized.
        if (mode != null && mode.equals("register", ignoreCase = true)) {
            registerRequest!!.messageMedium = messageMedium
            viewModel?.performSignUp(registerRequest)
            sendResendAnalytics(true)

        } else if (isLogin()) {
            // Login resends only when a loginRequest exists. With none, nothing is sent and no
            // analytics event fires.
            loginRequest?.let {
                it.messageMedium = messageMedium
                viewModel?.performLogin(it)
                sendResendAnalytics(false)
            }

        } else if (isForgetPin()) {
            // Forget_pin builds a fresh ForgetPinRequest holding just the medium, and logs no
            // resend analytics.
            val forgotModel = ForgetPinRequest(messageMedium)
            viewModel?.performForgetPin(forgotModel, false)
        }
    }

    fun sendResendAnalytics(isSignUpFlow: Boolean) {
        if (!isAdded) return
        // Labels the event by the otpMedium field ("SMS" or "WHATSAPP"), not by the medium passed
        // to requestOtpResend.
        val mediumLabel = if (otpMedium.equals("MASKING_SMS", ignoreCase = true)) {
            "SMS"
        } else {
            "WHATSAPP"
        }
        // The same label goes into the map and the Bundle under "otp_medium". The flag picks
        // register_otp_resend or login_otp_resend.
        val params = HashMap<String, Any?>().apply { put("otp_medium", mediumLabel) }
        val bundle = Bundle().apply { putString("otp_medium", mediumLabel) }
        if (isSignUpFlow) {
            eventHelper.trackEventWithParamsAndBundle("register_otp_resend", params, bundle)
        } else {
            eventHelper.trackEventWithParamsAndBundle("login_otp_resend", params, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Builds the view binding by hand. Each required id is looked up in the inflated tree, and
        // the first missing one raises NullPointerException with "Missing required view with ID: "
        // plus its resource name. attachToRoot is false because the fragment attaches the returned
        // view itself.
        val rootView = layoutInflater.inflate(R.layout.fragment_verify_single_otp, container, false)
        val root = rootView
        // cl_email_otp is checked first. Each later lookup happens only once every earlier one has
        // succeeded, so the nesting order decides which id is reported when several are absent.
        val clEmailOtp = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_email_otp)
        if (clEmailOtp == null) {
            val errorId = "Missing required view with ID: "
            val finalErrorString = errorId.plus(root.resources.getResourceName(R.id.cl_email_otp))
            throw NullPointerException(finalErrorString)
        } else {
            val clEmailOtpParent = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_email_otp_parent)
            if (clEmailOtpParent == null) {
                val errorId = "Missing required view with ID: "
                val finalErrorString =
                    errorId.plus(root.resources.getResourceName(R.id.cl_email_otp_parent))
                throw NullPointerException(finalErrorString)
            } else {
                val et1 = ViewBindings.findChildViewById<AppCompatEditText>(root, R.id.et1)
                if (et1 == null) {
                    val errorId = "Missing required view with ID: "
                    val finalErrorString = errorId.plus(root.resources.getResourceName(R.id.et1))
                    throw NullPointerException(finalErrorString)
                } else {
                    val et2 = ViewBindings.findChildViewById<AppCompatEditText>(root, R.id.et2)
                    if (et2 == null) {
                        val errorId = "Missing required view with ID: "
                        val finalErrorString = errorId.plus(root.resources.getResourceName(R.id.et2))
                        throw NullPointerException(finalErrorString)
                    } else {
                        val et3 = ViewBindings.findChildViewById<AppCompatEditText>(root, R.id.et3)
                        if (et3 == null) {
                            val errorId = "Missing required view with ID: "
                            val finalErrorString =
                                errorId.plus(root.resources.getResourceName(R.id.et3))
                            throw NullPointerException(finalErrorString)
                        } else {
                            val et4 = ViewBindings.findChildViewById<AppCompatEditText>(root, R.id.et4)
                            if (et4 == null) {
                                val errorId = "Missing required view with ID: "
                                val finalErrorString =
                                    errorId.plus(root.resources.getResourceName(R.id.et4))
                                throw NullPointerException(finalErrorString)
                            } else {
                                val etEmailFour =
                                    ViewBindings.findChildViewById<AppCompatEditText>(root, R.id.et_email_four)
                                if (etEmailFour == null) {
                                    val errorId = "Missing required view with ID: "
                                    val finalErrorString =
                                        errorId.plus(root.resources.getResourceName(R.id.et_email_four))
                                    throw NullPointerException(finalErrorString)
                                } else {
                                    val etEmailOne =
                                        ViewBindings.findChildViewById<AppCompatEditText>(root, R.id.et_email_one)
                                    if (etEmailOne == null) {
                                        val errorId = "Missing required view with ID: "
                                        val finalErrorString =
                                            errorId.plus(root.resources.getResourceName(R.id.et_email_one))
                                        throw NullPointerException(finalErrorString)
                                    } else {
                                        val etEmailThree =
                                            ViewBindings.findChildViewById<AppCompatEditText>(root, R.id.et_email_three)
                                        if (etEmailThree == null) {
                                            val errorId = "Missing required view with ID: "
                                            val finalErrorString =
                                                errorId.plus(root.resources.getResourceName(R.id.et_email_three))
                                            throw NullPointerException(finalErrorString)
                                        } else {
                                            val etEmailTwo =
                                                ViewBindings.findChildViewById<AppCompatEditText>(root, R.id.et_email_two)
                                            if (etEmailTwo == null) {
                                                val errorId = "Missing required view with ID: "
                                                val finalErrorString =
                                                    errorId.plus(root.resources.getResourceName(R.id.et_email_two))
                                                throw NullPointerException(finalErrorString)
                                            } else {
                                                val helpTextTv =
                                                    ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.help_text_tv)
                                                if (helpTextTv == null) {
                                                    val errorId = "Missing required view with ID: "
                                                    val finalErrorString =
                                                        errorId.plus(root.resources.getResourceName(R.id.help_text_tv))
                                                    throw NullPointerException(finalErrorString)
                                                } else {
                                                    val otpActivityDescriptionTv =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.otp_activity_description_tv)
                                                    if (otpActivityDescriptionTv == null) {
                                                        val errorId =
                                                            "Missing required view with ID: "
                                                        val finalErrorString =
                                                            errorId.plus(root.resources.getResourceName(R.id.otp_activity_description_tv))
                                                        throw NullPointerException(finalErrorString)
                                                    } else {
                                                        val otpLayout =
                                                            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.otp_layout)
                                                        if (otpLayout == null) {
                                                            val errorId =
                                                                "Missing required view with ID: "
                                                            val finalErrorString =
                                                                errorId.plus(
                                                                    root.resources.getResourceName(R.id.otp_layout)
                                                                )
                                                            throw NullPointerException(
                                                                finalErrorString
                                                            )
                                                        } else {
                                                            val otpModeTv =
                                                                ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.otp_mode_tv)
                                                            if (otpModeTv == null) {
                                                                val errorId =
                                                                    "Missing required view with ID: "
                                                                val finalErrorString =
                                                                    errorId.plus(
                                                                        root.resources.getResourceName(
                                                                            R.id.otp_mode_tv
                                                                        )
                                                                    )
                                                                throw NullPointerException(
                                                                    finalErrorString
                                                                )
                                                            } else {
                                                                val resendOtp =
                                                                    ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.resend_otp)
                                                                if (resendOtp == null) {
                                                                    val errorId =
                                                                        "Missing required view with ID: "
                                                                    val finalErrorString =
                                                                        errorId.plus(
                                                                            root.resources.getResourceName(
                                                                                R.id.resend_otp
                                                                            )
                                                                        )
                                                                    throw NullPointerException(
                                                                        finalErrorString
                                                                    )
                                                                } else {
                                                                    // resend_tv, resent_otp_layout, sv_otp, title and
                                                                    // tv_otp_email_description must exist, but none of
                                                                    // them is passed to the binding constructor.
                                                                    val resendTv =
                                                                        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.resend_tv)
                                                                    if (resendTv == null) {
                                                                        val errorId =
                                                                            "Missing required view with ID: "
                                                                        val finalErrorString =
                                                                            errorId.plus(
                                                                                root.resources.getResourceName(
                                                                                    R.id.resend_tv
                                                                                )
                                                                            )
                                                                        throw NullPointerException(
                                                                            finalErrorString
                                                                        )
                                                                    } else {
                                                                        val resentOtpLayout =
                                                                            ViewBindings.findChildViewById<ConstraintLayout>(
                                                                                root, R.id.resent_otp_layout
                                                                            )
                                                                        if (resentOtpLayout == null) {
                                                                            val errorId =
                                                                                "Missing required view with ID: "
                                                                            val finalErrorString =
                                                                                errorId.plus(
                                                                                    root.resources.getResourceName(
                                                                                        R.id.resent_otp_layout
                                                                                    )
                                                                                )
                                                                            throw NullPointerException(
                                                                                finalErrorString
                                                                            )
                                                                        } else {
                                                                            val svOtp =
                                                                                ViewBindings.findChildViewById<NestedScrollView>(
                                                                                    root, R.id.sv_otp
                                                                                )
                                                                            if (svOtp == null) {
                                                                                val errorId =
                                                                                    "Missing required view with ID: "
                                                                                val finalErrorString =
                                                                                    errorId.plus(
                                                                                        root.resources.getResourceName(
                                                                                            R.id.sv_otp
                                                                                        )
                                                                                    )
                                                                                throw NullPointerException(
                                                                                    finalErrorString
                                                                                )
                                                                            } else {
                                                                                val title =
                                                                                    ViewBindings.findChildViewById<AppCompatTextView>(
                                                                                        root, R.id.title
                                                                                    )
                                                                                if (title == null) {
                                                                                    val errorId =
                                                                                        "Missing required view with ID: "
                                                                                    val finalErrorString =
                                                                                        errorId.plus(
                                                                                            root.resources.getResourceName(
                                                                                                R.id.title
                                                                                            )
                                                                                        )
                                                                                    throw NullPointerException(
                                                                                        finalErrorString
                                                                                    )
                                                                                } else {
                                                                                    val toolbar =
                                                                                        ViewBindings.findChildViewById<View>(
                                                                                            root, R.id.toolbar
                                                                                        )
                                                                                    if (toolbar == null) {
                                                                                        val errorId =
                                                                                            "Missing required view with ID: "
                                                                                        val finalErrorString =
                                                                                            errorId.plus(
                                                                                                root.resources.getResourceName(
                                                                                                    R.id.toolbar
                                                                                                )
                                                                                            )
                                                                                        throw NullPointerException(
                                                                                            finalErrorString
                                                                                        )
                                                                                    } else {
                                                                                        // The toolbar include is bound with
                                                                                        // ToolbarBackButtonBinding. This local binding
                                                                                        // shadows the fragment's binding property inside
                                                                                        // this block and is what onViewCreated later reaches
                                                                                        // as binding.toolbar.backButton.
                                                                                        val binding =
                                                                                            ToolbarBackButtonBinding.bind(
                                                                                                toolbar
                                                                                            )
                                                                                        val tvOr =
                                                                                            ViewBindings.findChildViewById<AppCompatTextView>(
                                                                                                root, R.id.tv_or
                                                                                            )
                                                                                        if (tvOr == null) {
                                                                                            val errorId =
                                                                                                "Missing required view with ID: "
                                                                                            val finalErrorString =
                                                                                                errorId.plus(
                                                                                                    root.resources.getResourceName(
                                                                                                        R.id.tv_or
                                                                                                    )
                                                                                                )
                                                                                            throw NullPointerException(
                                                                                                finalErrorString
                                                                                            )
                                                                                        } else if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                                                                root, R.id.tv_otp_email_description
                                                                                            ) == null
                                                                                        ) {
                                                                                            val errorId =
                                                                                                "Missing required view with ID: "
                                                                                            val finalErrorString =
                                                                                                errorId.plus(
                                                                                                    root.resources.getResourceName(
                                                                                                        R.id.tv_otp_email_description
                                                                                                    )
                                                                                                )
                                                                                            throw NullPointerException(
                                                                                                finalErrorString
                                                                                            )
                                                                                        } else {
                                                                                            // The layout root must be a ConstraintLayout; any
                                                                                            // other type makes this cast throw
                                                                                            // ClassCastException.
                                                                                            val rootLayout =
                                                                                                root as ConstraintLayout
                                                                                            // Arguments are positional, so their order must
                                                                                            // match the parameter order of the
                                                                                            // FragmentVerifySingleOtpBinding constructor.
                                                                                            viewBinding =
                                                                                                FragmentVerifySingleOtpBinding(
                                                                                                    rootLayout,
                                                                                                    clEmailOtp,
                                                                                                    clEmailOtpParent,
                                                                                                    et1,
                                                                                                    et2,
                                                                                                    et3,
                                                                                                    et4,
                                                                                                    etEmailFour,
                                                                                                    etEmailOne,
                                                                                                    etEmailThree,
                                                                                                    etEmailTwo,
                                                                                                    helpTextTv,
                                                                                                    otpActivityDescriptionTv,
                                                                                                    otpLayout,
                                                                                                    otpModeTv,
                                                                                                    resendOtp,
                                                                                                    binding,
                                                                                                    tvOr
                                                                                                )
                                                                                            // The returned root becomes the fragment's view, and
                                                                                            // viewBinding stays non-null from here until
                                                                                            // onDestroyView.
                                                                                            return rootLayout
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }

                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

            }
        }

    }

    companion object {

        /**
         * showError shows no toast for a status code equal to this value.
         */
        private const val DEFAULT_VALUE = 0
    }
}
