package app.otp.listeners

import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.AutoDetectOTPReceiver
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

class SmsCallbackListener(private val callback : AutoDetectOTPReceiver.SmsCallback) :
    OnSuccessListener<Void?>, OnFailureListener {
    // Nothing to do when the SMS retriever fails to start
    override fun onFailure(e: Exception) {}

    /**
     * Success is ignored too. The stored callback is never called from this class.
     */
    override fun onSuccess(p0: Void?) {}

}
