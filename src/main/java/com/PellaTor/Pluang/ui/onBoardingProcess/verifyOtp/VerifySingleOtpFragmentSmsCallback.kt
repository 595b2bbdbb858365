package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp

/**
 * The SMS callback of VerifySingleOtpFragment: AutoDetectOTPReceiver parses the retrieved SMS with
 * the fragment's separator string and hands the four-digit code to onSmsReceived, which the
 * fragment fills its boxes from.
 */
abstract class VerifySingleOtpFragmentSmsCallback(val fragment: VerifySingleOtpFragment) :
    AutoDetectOTPReceiver.SmsCallback
