package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import app.otp.listeners.SmsCallbackListener
import app.platform.compat.PlatformApiHelper
import com.PellaTor.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

/**
 * smsCallback must be set before any broadcast reaches SmsReceiver; registerReceiver sets it.
 */
class AutoDetectOTPReceiver(val context: Context) {

    interface SmsCallback {
        fun onSmsReceived(smsCode: String)
    }

    lateinit var receiver: SmsReceiver
    lateinit var intentFilter: IntentFilter
    lateinit var smsCallback: SmsCallback

    init {
        MutableLiveData<String>()
    }

    /**
     * Listens for the SMS that the SMS Retriever hands over (for about five minutes after it
     * starts) and passes its code to smsCallback.
     */
    fun registerReceiver(smsCallback: SmsCallback) {
        this.smsCallback = smsCallback
        receiver = SmsReceiver(this)
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        PlatformApiHelper.registerOtpReceiver(context, receiver, intentFilter)
        val listener = SmsCallbackListener(smsCallback)
        SmsRetriever.getClient(context).startSmsRetriever()
            .addOnSuccessListener(listener)
            .addOnFailureListener(listener)
    }

    class SmsReceiver(private val autoDetectOTPReceiver: AutoDetectOTPReceiver): BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                // An SMS_RETRIEVED_ACTION broadcast must carry extras, or the !! throws.
                val extras = intent.extras!!
                val status = extras[SmsRetriever.EXTRA_STATUS] as Status

                // Only SUCCESS can fill the OTP fields. Any other status leaves them unchanged.
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // smsCallback must be a VerifySingleOtpFragmentSmsCallback, or the cast
                        // below throws.
                        val message: String = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                        (autoDetectOTPReceiver.smsCallback as VerifySingleOtpFragmentSmsCallback).fragment.apply {

                            if(message.contains(this.getString(R.string.sms_split_char))){
                                // The separator is treated as a regular expression
                                val autoOtp = Pattern.compile(this.getString(R.string.sms_split_char)).split(message)
                                // Only the text after the first separator is used. If it is " 1234
                                // more", trimming gives "1234 more", and its first four characters
                                // fill the four fields.
                                if(autoOtp[1].isNotEmpty() && autoOtp[1].trim().length >= 4 ) {
                                    val otpString = autoOtp[1].trim()
                                    val otpFxdDigitString = otpString.substring(0, 4)
                                    // If any of the four characters is not a digit, the fields
                                    // stay untouched.
                                    if (otpFxdDigitString[0].isDigit() && otpFxdDigitString[1].isDigit()
                                        && otpFxdDigitString[2].isDigit() && otpFxdDigitString[3].isDigit()) {
                                        autoDetectOTPReceiver.smsCallback.onSmsReceived(otpFxdDigitString)
                                    }
                                }
                            }
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // Reading the callback throws if it was never set
                        if(autoDetectOTPReceiver.smsCallback == null)
                            return
                    }
                }
            }
        }
    }

}

/**
 * The SMS callback of VerifySingleOtpFragment: AutoDetectOTPReceiver parses the retrieved SMS with
 * the fragment's separator string and hands the four-digit code to onSmsReceived, which the
 * fragment fills its boxes from.
 */
abstract class VerifySingleOtpFragmentSmsCallback(val fragment: VerifySingleOtpFragment) :
    AutoDetectOTPReceiver.SmsCallback
