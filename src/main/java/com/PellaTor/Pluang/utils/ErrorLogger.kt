/*
 * Singleton that reports errors to Firebase Crashlytics and sends a matching analytics event
 * through EventHelper. API errors from an ErrorModel and a request string go through logApiError.
 * API errors that come with a throwable go through logApiThrowable. Plain exceptions go through
 * logException. Both API paths pass through recordError, which can record the error as an
 * InvalidUserInputException instead.
 */
package com.pellator.Pluang.utils

import android.os.Bundle
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.events.EventHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import javax.inject.Inject

class ErrorLogger private constructor() {

    @Inject
    lateinit var eventHelper: EventHelper

    /**
     * Fills eventHelper from the application component, so the first getInstance call needs
     * MainApplication.instance to be ready.
     */
    init {
        MainApplication.instance.component.inject(this)
    }

    companion object {
        private lateinit var instance: ErrorLogger

        /**
         * The instance is checked again inside the lock, so that two threads racing on first use
         * still create only one logger.
         */
        fun getInstance(): ErrorLogger {
            if (!::instance.isInitialized) {
                synchronized(this) {
                    if (!::instance.isInitialized) {
                        instance = ErrorLogger()
                    }
                }
            }
            return instance
        }

        /** Records the exception as logException does. */
        fun log(e: Throwable) = getInstance().logException(e)
    }

    fun logApiError(
        model: ErrorModel,
        reqCall: String?
    ) {

        val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("Api Error", true)
        val errorCode = model.errorCode
        crashlytics.log("Error code:$errorCode")
        val errorMessage = model.errorMessage
        crashlytics.log("Error message:$errorMessage")
        crashlytics.log("Request:$reqCall")

        // A null request becomes an empty string, which matches none of the path rules, so the
        // plain ApiErrorException is recorded.
        recordError(errorCode, reqCall ?: "", ApiErrorException(), crashlytics)

        val trackEventMap: HashMap<String, Any> = HashMap()
        trackEventMap["error_code"] = errorCode
        if (errorMessage != null)
            trackEventMap["error_message"] = errorMessage

        // The analytics bundle gets the same keys as the event map, and error_message is left out
        // in both when it is null.
        val fbAnalyticsBundle = CommonHelpers.bundleOf("error_code", errorCode)
        if (errorMessage != null)
            fbAnalyticsBundle.putString("error_message", errorMessage)

        eventHelper.trackFirebaseAndCleverTap("Api Error", trackEventMap, fbAnalyticsBundle)
    }

    fun logApiThrowable(e: Throwable, model: ErrorModel) {

        val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("Api Error", true)
        val errorCode = model.errorCode
        crashlytics.log("Error code:$errorCode")
        val errorMessage = model.errorMessage
        crashlytics.log("Error message:$errorMessage")
        // Only an HttpException carries a request to log and match against the path rules; any
        // other throwable is recorded unchanged.
        if (e is HttpException) {
            val request = e.response()?.raw()?.request
            crashlytics.log("Request:$request")
            // With no request, the string template gives "null", so no path rule matches.
            recordError(errorCode, "${request?.url}", e, crashlytics)
        } else {
            crashlytics.recordException(e)
        }

        val trackEventMap: HashMap<String, Any> = HashMap()
        trackEventMap["error_code"] = errorCode
        if (errorMessage != null)
            trackEventMap["error_message"] = errorMessage

        val fbAnalyticsBundle = CommonHelpers.bundleOf("error_code", errorCode)
        if (errorMessage != null)
            fbAnalyticsBundle.putString("error_message", errorMessage)

        eventHelper.trackFirebaseAndCleverTap("Api Error", trackEventMap, fbAnalyticsBundle)
    }

    /**
     * Sends the exception's string form as an "Exception" event next to the Crashlytics record.
     */
    fun logException(e: Throwable) {

        FirebaseCrashlytics.getInstance().setCustomKey("Exception", true)
        FirebaseCrashlytics.getInstance().recordException(e)

        val trackEventMap: HashMap<String, Any> = HashMap()
        trackEventMap["Exception"] = e.toString()

        val fbAnalyticsBundle = Bundle()
        fbAnalyticsBundle.putString("Exception", e.toString())

        eventHelper.trackFirebaseAndCleverTap("Exception", trackEventMap, fbAnalyticsBundle)
    }

    /**
     * Certain code and path pairs are recorded as InvalidUserInputException, wrapping the error's
     * string. For example, code "0004" on a request containing "user/verify-pin" is recorded this
     * way. Paths are matched as substrings, and every other case records the error as given.
     */
    private fun recordError(errorCode:String?,reqCall:String, error: Exception, crashlytics: FirebaseCrashlytics){

        if (errorCode == "0004" && reqCall.contains("user/verify-pin")){
            crashlytics.recordException(InvalidUserInputException(error.toString()))
        }
        else if (errorCode == "10001" &&
            (reqCall.contains("user/login/verify-otp") ||
                    reqCall.contains("user/signup/verify-otp") ||
                    reqCall.contains("user/phone-change/verify-otp") ||
                    reqCall.contains("user/email-change/verify-otp")||
                    reqCall.contains("/user/forgot-pin/verify-otp"))){
            crashlytics.recordException(InvalidUserInputException(error.toString()))
        }
        else if (errorCode == "1119"
            && reqCall.contains("/user/forgot-pin/verify-otp")){
            crashlytics.recordException(InvalidUserInputException(error.toString()))
        }
        else
            crashlytics.recordException(error)
    }
}
