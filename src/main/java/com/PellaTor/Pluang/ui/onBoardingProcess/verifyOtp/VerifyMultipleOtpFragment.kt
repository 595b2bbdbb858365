/*
 * Runs the screen where a user types two four-digit one-time codes, one sent by SMS and one by
 * email, before going on. The fragment reads its helper texts, mode, destination class and crypto
 * symbol from arguments built by newInstance. It wires its fields, buttons and four view-model
 * LiveData streams to helper listeners and observers, each given this fragment and an index. A
 * 30-second countdown keeps the resend link disabled, and enableResend turns it back on. Error and
 * resend handlers clear both fields and disable Continue until both codes are full again.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pellator.Pluang.utils.CommonHelpers

import com.PellaTor.R
import com.PellaTor.databinding.FragmentVerifyMultipleOtpBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.showDefaultToast

import app.crypto.overview.ViewUtils.appendLong
import app.mapper.ViewUtils
import app.mapper.ViewUtils.getTrimmedLength

import app.otp.listeners.OtpHelperFocusListener
import app.otp.listeners.VerifyOtpStateObserver

class VerifyMultipleOtpFragment : BaseAndroidFragment() {

    /**
     * Read from the "destinationClass" argument in onViewCreated, and left null when that argument
     * is absent.
     */
    var destinationClass: Class<*>? = null
    var mode: String? = null
    var isLoading = false
    /**
     * Holds at most one countdown, because startResendTimer cancels the old one before it makes a
     * new one.
     */
    private var resendTimer: CountDownTimer? = null
    var phoneHelperText: String? = null
    var emailHelperText: String? = null
    /**
     * Set in onCreateView, so any use before that point throws because the property is not yet
     * initialized.
     */
    lateinit var binding: FragmentVerifyMultipleOtpBinding
    lateinit var verifyOtpViewModel: VerifyOtpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = arguments?.getString("mode")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifyMultipleOtpBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here means no later tick calls requireActivity after the fragment is gone,
        // which would throw.
        resendTimer?.cancel()
        resendTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded && activity == null) return
        // The ViewModel is scoped to the host activity, so other fragments in that activity share
        // this instance and its state.
        verifyOtpViewModel = ViewModelProvider(requireActivity())[VerifyOtpViewModel::class.java]


        if (isAdded) {
            binding.apply {
                etSmsOtp.onFocusChangeListener =
                    OtpHelperFocusListener(this, 0)
                etEmailOtp.onFocusChangeListener =
                    OtpHelperFocusListener(this, 1)
                showDefaultToast(requireActivity(), getString(R.string.otp_sent_withdrawal))
                etSmsOtp.requestFocus()
                // newInstance turns a null helper text into "", and isNullOrEmpty skips it, so the
                // layout keeps its own default text.
                if (!arguments?.getString("phoneHelperText").isNullOrEmpty()) {
                    tvSmsHelper.text = arguments?.getString("phoneHelperText")
                }
                if (!arguments?.getString("emailHelperText").isNullOrEmpty()) {
                    tvEmailHelper.text = arguments?.getString("emailHelperText")
                }
                arguments?.let {
                    val serializable = it.getSerializable("destinationClass")
                    if (serializable != null) {
                        // getSerializable returns a Serializable, and a Class is serializable, so
                        // the cast recovers the value stored by newInstance.
                        destinationClass = serializable as Class<*>
                    }
                }
            }
        }

        // Starting the countdown here disables resend at once, because the first tick runs as soon
        // as the timer starts.
        startResendTimer()
        binding.apply {
            // The four click targets share one listener class and are told apart only by the index
            // passed with the fragment.
            tvHelp.setOnClickListener(VerifyOtpClickListener(this@VerifyMultipleOtpFragment, 0))
            btnContinue.setOnClickListener(VerifyOtpClickListener(this@VerifyMultipleOtpFragment, 1))
            toolbarLayout.backButton.setOnClickListener(VerifyOtpClickListener(this@VerifyMultipleOtpFragment, 2))
            tvResendOtp.setOnClickListener(VerifyOtpClickListener(this@VerifyMultipleOtpFragment, 3))
            // Both fields share the same kind of watcher, because either edit can complete or
            // break the pair of codes.
            etSmsOtp.addTextChangedListener(
                otpChangeWatcher(
                    this
                )
            )
            etEmailOtp.addTextChangedListener(
                otpChangeWatcher(
                    this
                )
            )
        }

        // Each stream gets its own observer index from 0 to 3. The observers are bound to the view
        // lifecycle, so they stop when the view is destroyed.
        verifyOtpViewModel.walletOtpState
            .observe(viewLifecycleOwner, VerifyOtpStateObserver(this, 0))

        verifyOtpViewModel.secondaryWalletOtpState
            .observe(viewLifecycleOwner, VerifyOtpStateObserver(this, 1))

        verifyOtpViewModel.loginResultState
            .observe(viewLifecycleOwner, VerifyOtpStateObserver(this, 2))


        verifyOtpViewModel.verifyOtpState
            .observe(
                viewLifecycleOwner,
                VerifyOtpStateObserver(this, 3)
            )
    }

    private fun otpChangeWatcher(
        binding: FragmentVerifyMultipleOtpBinding
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            /**
             * Example: with an SMS length of 4 and an email length of 3, the check is false and
             * Continue is disabled.
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Both codes must have four digits before continuing
                val isOtpComplete =
                    binding.etEmailOtp.getTrimmedLength() == 4 &&
                        binding.etSmsOtp.getTrimmedLength() == 4
                setSubmitEnabled(isOtpComplete)
            }

            override fun afterTextChanged(s: Editable) {}
        }
    }

    /**
     * Continue is enabled and activated together, so its look and whether it can be tapped always
     * match.
     */
    private fun setSubmitEnabled(isOtpComplete: Boolean) {
        if (!isAdded) return
        if (isOtpComplete) {
            if (isAdded) {
                binding.apply {
                    btnContinue.isEnabled = true
                    btnContinue.isActivated = true
                }
            }
        } else {
            disableSubmit()
        }
    }

    private fun disableSubmit() {
        if (!isAdded) return
        binding.apply {
            btnContinue.isEnabled = false
            btnContinue.isActivated = false
        }
    }

    /**
     * Also used as the timer's onFinish action, with false. When true, the timer is cancelled and
     * onFinish is called by hand, so the link opens at once without waiting out the countdown.
     */
    fun enableResend(cancelTimer: Boolean) {
        if (!isAdded) return
        binding.apply {
            tvResendOtp.isEnabled = true
            val mobileTimerText = getString(R.string.resend_code)

            tvResendOtp.text = mobileTimerText

            tvResendOtp.setTextColor(ContextCompat.getColor(requireActivity(), R.color.primaryColor))

            if (cancelTimer) {
                resendTimer?.cancel()
                resendTimer?.onFinish()
            }
        }
    }

    /**
     * The fields are cleared before any message is chosen, so the user starts again whatever the
     * error.
     */
    fun handleVerifyError(throwable: Throwable?) {
        if (!isAdded) return
        isLoading = false
        resetOtpFields()
        val error = ErrorHelper.fromThrowable(throwable)

        // A statusCode of 0 shows no message at all. The error code "10001" gets a bottom sheet
        // with the server text, and any other code gets a toast.
        if (error.statusCode != 0) {
            if (error.errorCode == "10001") {
                val incorrectOtpMessage = getString(R.string.incorrect_otp_codes)

                val incorrectOtpDescription = error.errorMessage

                // The sheet is shown only when the server gave a description, so a null
                // errorMessage for this code shows nothing.
                if (isAdded && incorrectOtpDescription != null) {
                    BaseSingleButtonBottomSheetDialog(
                        activity,
                        incorrectOtpMessage,
                        incorrectOtpDescription,
                        getString(R.string.try_again_text)
                    )
                        .show()
                }
            } else {
                showDefaultToast(requireActivity(), error.errorMessage)
            }
        }
    }

    /**
     * Clears both fields and shows the same sent toast as the first load, so a resend starts from
     * empty input.
     */
    fun handleOtpResent() {
        if (!isAdded) return
        dismissActivityDialog()
        isLoading = false
        resetOtpFields()
        showDefaultToast(requireActivity(), getString(R.string.otp_sent_withdrawal))
    }

    /**
     * setText("") fires the watchers, which already disable Continue; disableSubmit makes that
     * state certain either way.
     */
    private fun resetOtpFields() {
        if (!isAdded) return
        binding.apply {
            dismissActivityDialog()
            etSmsOtp.setText("")
            etEmailOtp.setText("")
            etSmsOtp.requestFocus()
            disableSubmit()
        }
    }



    /**
     * Logs "otp_continue_click" with the given status flag, the user id, the fixed category
     * "Crypto" and the symbol from arguments.
     */
    fun trackContinueClick(flag: String) {
        if (!isAdded) return
        val bundle = CommonHelpers.bundleOf("otp_status", flag)
        bundle.putString("user_id", sharedPreferenceHelper.samplePreference.getUserId().toString())
        bundle.putString("product_category", "Crypto")
        bundle.putString("product_symbol", arguments?.getString("cryptoSymbol"))
        eventHelper.logFirebaseEvent(bundle, "otp_continue_click")
    }

    fun startResendTimer() {
        if (!isAdded) return
        resendTimer?.cancel()
        binding.apply {
            // Runs for 30000 ms and ticks every 1000 ms. Example: millisUntilFinished 15200 gives
            // 15 seconds and the label "Resend code (00:15)". Values under 10 get a "0" prefix
            // through appendLong.
            resendTimer = object : CountDownTimer(30000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // The link is disabled again on every tick, so an enableResend call made
                    // during the countdown stays in force only until the next tick.
                    tvResendOtp.isEnabled = false
                    val seconds = millisUntilFinished / 1000
                    val timerText = "00:" + if (seconds < 10) appendLong(
                        "0",
                        seconds
                    ) else seconds.toString()
                    val mobileTimerText = "${getString(R.string.resend_code)} ($timerText)"
                    tvResendOtp.setText(mobileTimerText)
                    tvResendOtp.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayA0A4AB))
                }

                override fun onFinish() {
                    enableResend(false)
                }
            }.start()
        }
    }

    companion object {
        /**
         * Null helper texts are stored as "", while mode, destinationClass and symbol are stored
         * as given, null included.
         */
        fun newInstance(
            phoneOtpHelperText: String?, emailOtpHelperText: String?,
            mode: String?,
            destinationClass: Class<*>?,
            symbol: String?
        ): VerifyMultipleOtpFragment {
            val verifyOtpFragment = VerifyMultipleOtpFragment()
            val args = ViewUtils.createBundleWithStrings(
                "phoneHelperText",
                phoneOtpHelperText ?: "",
                "emailHelperText",
                emailOtpHelperText ?: ""
            )
            args.apply {
                putString("mode", mode)
                putSerializable("destinationClass", destinationClass)
                putString("cryptoSymbol", symbol)
            }
            verifyOtpFragment.arguments = args
            return verifyOtpFragment
        }
    }
}
