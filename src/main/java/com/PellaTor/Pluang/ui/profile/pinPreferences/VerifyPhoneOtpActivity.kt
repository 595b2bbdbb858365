/*
 * Runs a four-box one-time-code screen for changing a phone number or email address, with the
 * target kept in changeType from the "toChange" extra. onCreate wires each box so that typing
 * moves focus forward and emptying moves it back, and every entry calls submitOtp, which sends a
 * code only when all four boxes hold one character. Results from the view model's four LiveData
 * streams go to OtpStateObserver instances. showError, showSuccessMessage and resendOtp share the
 * isRequestInProgress flag with submitOtp, which blocks a second send while one is pending. The
 * resend cooldown and error-reset CountDownTimers are cancelled in onDestroy.
 */
package com.pellator.Pluang.ui.profile.pinPreferences

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityVerifyPhoneOtpBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.domain.model.userProfile.PhoneChangeModuleRequest
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.userProfile.VerifyPhoneNumberOTPRequest
import javax.inject.Inject
import app.listeners.KeyDispatchListener
import app.listeners.OtpClickListener
import app.listeners.OtpEditorActionListener
import app.listeners.OtpStateObserver

class VerifyPhoneOtpActivity : BaseActivity<VerifyPhoneOtpViewModel>() {
    lateinit var binding: ActivityVerifyPhoneOtpBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: VerifyPhoneOtpViewModel
    /**
     * The 30-second resend cooldown from resendOtp; it is cancelled and replaced on each resend
     * and cancelled again in onDestroy.
     */
    private var resendTimer: CountDownTimer? = null
    private var errorTimer: CountDownTimer? = null
    /**
     * passport, nik, country and isIndonesian come from the intent in init and are used only by
     * resendOtp to build the phone-change request.
     */
    var passport: String? = null
    var nik: String? = null
    var country: String? = null
    var isIndonesian = true
    var phone: String? = null
    /**
     * Set to true before every request (submitOtp, resendOtp, the email code request at startup)
     * and cleared in showError and showSuccessMessage; while it is true, submitOtp returns early,
     * so more typing cannot start duplicate verifications.
     */
    var isRequestInProgress = false
    /**
     * Only "email" and "phone" are compared; any other value, null included, leads to email
     * verification in submitOtp but to the phone-change request in resendOtp.
     */
    var changeType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(VerifyPhoneOtpViewModel::class.java)
        // The binding must be inflated before init() and the listener setup below, since all of
        // them dereference binding.
        initViewBinding()
        init()
        binding.etOne.requestFocus()
        showKeyboard(this)
        binding.etOne.setSelection(binding.etOne.text!!.length)
        binding.etTwo.setSelection(binding.etOne.text!!.length)
        binding.etThree.setSelection(binding.etOne.text!!.length)
        binding.etFour.setSelection(binding.etOne.text!!.length)
        binding.etOne.setOnEditorActionListener(OtpEditorActionListener(binding, 0))
        binding.etOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Clearing a box with setText("") also fires onTextChanged; returning here keeps
                // focus from jumping forward and skips a useless submit.
                if (binding.etOne.text.toString().isEmpty()) return
                binding.etTwo.requestFocus()
                // Submitting after every box, not only the last, means whichever box is filled
                // last still triggers the send.
                submitOtp()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.etTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (binding.etTwo.text.toString().isEmpty()) return
                binding.etThree.requestFocus()
                submitOtp()
            }

            override fun afterTextChanged(editable: Editable?) {
                // When this box becomes empty, focus steps back one box, so repeated deletes walk
                // leftward from the fourth box to the first.
                if (editable?.isEmpty().toBooleanOrFalse()) {
                    binding.etTwo.clearFocus()
                    binding.etOne.requestFocus()
                }
            }
        })
        binding.etThree.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (binding.etThree.text.toString().isEmpty()) return
                binding.etFour.requestFocus()
                submitOtp()
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable?.isEmpty().toBooleanOrFalse()) {
                    binding.etThree.clearFocus()
                    binding.etTwo.requestFocus()
                }
            }
        })
        binding.etFour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // The last box has no next box to focus, so it only tries to submit.
                if (binding.etFour.text.toString().isEmpty()) return
                submitOtp()
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable?.isEmpty().toBooleanOrFalse()) {
                    binding.etFour.clearFocus()
                    binding.etThree.requestFocus()
                }
            }
        })
        binding.etTwo.setOnEditorActionListener(OtpEditorActionListener(binding, 1))
        binding.etThree.setOnEditorActionListener(OtpEditorActionListener(binding, 2))
        binding.etFour.setOnKeyListener(KeyDispatchListener(binding, 0))
        binding.etThree.setOnKeyListener(KeyDispatchListener(binding, 1))
        binding.etTwo.setOnKeyListener(KeyDispatchListener(binding, 2))
        viewModel.emailOtpResult.observe(this, OtpStateObserver(this, 0))
        viewModel.phoneChangeResult.observe(this, OtpStateObserver(this, 1))
        viewModel.emailChangeVerifyResult.observe(this, OtpStateObserver(this, 2))
        viewModel.phoneChangeVerifyResult.observe(this, OtpStateObserver(this, 3))
        if (intent != null) {
            changeType = intent.getStringExtra("toChange")
        }
        // For an email change, the code is requested as soon as the screen opens, and the flag is
        // set so that digits typed before the response cannot submit; for a phone change, nothing
        // is sent here.
        if (changeType == "email") {
            isRequestInProgress = true
            viewModel.requestEmailChangeOtp()
        }
    }

    // Sends the code for verification once all four boxes hold a digit.
    fun submitOtp() {
        val digit1 = binding.etOne.text.toString().trim()
        val digit2 = binding.etTwo.text.toString().trim()
        val digit3 = binding.etThree.text.toString().trim()
        val digit4 = binding.etFour.text.toString().trim()
        // Each box must hold exactly one non-blank character after trim; for example, boxes
        // "1","2","","4" give a third length of 0 and return without sending.
        if (digit1.length != 1 || digit2.length != 1 || digit3.length != 1 || digit4.length != 1 || digit4 == "-" || isRequestInProgress) return
        showLoader()
        isRequestInProgress = true
        // The digits are joined in box order, so 1,2,3,4 becomes "1234", and are sent with the
        // phone value from the intent.
        val request = VerifyPhoneNumberOTPRequest(phone, digit1 + digit2 + digit3 + digit4)
        if (changeType == "phone") {
            viewModel.verifyPhoneOTPForPhoneChange(request)
        } else {
            viewModel.verifyPhoneOTPForEmailChange(request)
        }
    }

    fun showError(errorModel: ErrorModel) {
        // Clearing the flag first lets the user retry after any error.
        isRequestInProgress = false
        // Error code "10002" (compared ignoring case) skips the red error state: the boxes are
        // emptied and a new code is requested at once, which sets the flag again and starts the
        // cooldown.
        if (errorModel.errorCode.equals("10002", true)) {
            clearOtpFields()
            resendOtp()
        } else {
            hideLoader()
            // For other errors, the boxes get a red border and the row shakes; two seconds later
            // clearOtpFields restores the normal borders and empties the boxes.
            binding.etFour.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)
            binding.etOne.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)
            binding.etTwo.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)
            binding.etThree.setBackgroundResource(R.drawable.background_rect_red_corner_12_empty_body)
            val animation = AnimationUtils.loadAnimation(this, R.anim.shake)
            binding.otpLayout.startAnimation(animation)
            errorTimer = object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    clearOtpFields()
                }
            }
            errorTimer?.start()
            // A toast is shown only when the error carries a non-empty message.
            if (errorModel.errorMessage.isNotEmpty()) {
                Toast.makeText(application, errorModel.errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initViewBinding() {
        binding = ActivityVerifyPhoneOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun init() {
        if (intent != null) {
            // The phone extra is put into the page description through String.format and is later
            // sent with every verification request.
            phone = intent.getStringExtra("phone")
            val strResendMessage =
                String.format(getString(R.string.phone_otp_page_description), phone)
            binding.otpActivityDescriptionTv.text = strResendMessage
            passport = intent.getStringExtra("passport")
            nik = intent.getStringExtra("nik")
            country = intent.getStringExtra("country")
            // This defaults to true when the extra is absent, which selects the nik branch in
            // resendOtp.
            isIndonesian = intent.getBooleanExtra("isIndonesian", true)
            binding.resendOtp.setOnClickListener(OtpClickListener(this, 0))
            binding.toolbar.backButton.setOnClickListener(OtpClickListener(this, 1))
        }
    }

    fun showSuccessMessage(successResponse: SuccessResponse?) {
        // Clears the flag and the loader; a toast appears only when both the response and its
        // message are non-null.
        isRequestInProgress = false
        hideLoader()
        if (successResponse?.message != null) {
            Toast.makeText(
                applicationContext,
                successResponse.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Sets the flag, so submitOtp stays blocked until a result comes back, and restarts the
     * cooldown before sending the new request.
     */
    fun resendOtp() {
        isRequestInProgress = true
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(30000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left are zero-padded under ten: 9400 ms gives 9 and then "09",
                // shown as "00:09", while 25000 ms gives "00:25"; the fixed "00:" prefix holds
                // because the timer never exceeds 30 seconds.
                var seconds = (millisUntilFinished / 1000L)
                    .toString()
                if (seconds.toInt() < 10) {
                    seconds = "0" + millisUntilFinished / 1000L
                }
                // The resend button stays disabled on every tick and is enabled again only in
                // onFinish, so no resend can start during the cooldown.
                binding.resendOtp.isEnabled = false
                val otpTime = "00:$seconds"
                binding.resendOtp.text = "${getString(R.string.request_new_code_in)} $otpTime"
                binding.resendOtp.setTextColor(resources.getColor(R.color.gray99))
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                binding.resendOtp.isEnabled = true
                binding.resendOtp.text = getString(R.string.request_new_code)
                binding.resendOtp.setTextColor(resources.getColor(R.color.primaryColor))
            }
        }
        (resendTimer as CountDownTimer).start()
        if (changeType == "email") {
            viewModel.requestEmailChangeOtp()
        } else {
            // Indonesian users send nik with a null passport, and others send passport with a null
            // nik.
            val changePhoneData: PhoneChangeModuleRequest = if (isIndonesian) {
                PhoneChangeModuleRequest(phone, null, nik, country)
            } else {
                PhoneChangeModuleRequest(phone, passport, null, country)
            }
            viewModel.postPhoneChangeData(changePhoneData)
        }
    }

    fun clearOtpFields() {
        hideLoader()
        // Emptying the boxes fires their watchers, whose empty-text guard prevents a submit; the
        // final requestFocus puts the cursor back in the first box whatever focus the watchers
        // set.
        binding.etOne.setText("")
        binding.etTwo.setText("")
        binding.etThree.setText("")
        binding.etFour.setText("")
        binding.etFour.setTextColor(resources.getColor(R.color.textColor))
        binding.etOne.setTextColor(resources.getColor(R.color.textColor))
        binding.etTwo.setTextColor(resources.getColor(R.color.textColor))
        binding.etThree.setTextColor(resources.getColor(R.color.textColor))
        binding.etFour.setBackgroundResource(R.drawable.background_otp_box_selector)
        binding.etOne.setBackgroundResource(R.drawable.background_otp_box_selector)
        binding.etTwo.setBackgroundResource(R.drawable.background_otp_box_selector)
        binding.etThree.setBackgroundResource(R.drawable.background_otp_box_selector)
        binding.etOne.requestFocus()
    }

    /**
     * Cancelling the timers stops their callbacks from touching the binding after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (resendTimer != null) {
            resendTimer!!.cancel()
            resendTimer = null
        }
        if (errorTimer != null) {
            errorTimer!!.cancel()
            errorTimer = null
        }
    }

    companion object {
        /** The header's back button: leaves the screen. */
        @JvmStatic
        fun handleBackClick(activity: VerifyPhoneOtpActivity) {
            activity.onBackPressed()
        }
    }
}
