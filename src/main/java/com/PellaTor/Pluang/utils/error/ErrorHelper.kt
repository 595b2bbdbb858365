/*
 * Turns failed API calls into ErrorModel values that carry a string resource id, the server code
 * and a message. Both public entry points send a call that has a response body to buildErrorModel,
 * and anything else to fromNetworkException. buildErrorModel parses the JSON body's code and
 * message and maps the code to a resource. For some codes it sends a local broadcast instead and
 * leaves the resource at 0. Broadcasts, including error toasts, are sent only while the process
 * lifecycle is RESUMED. Most paths log through ErrorLogger before returning; a null throwable with
 * no body is not logged.
 */
package com.pellator.Pluang.utils.error

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.domain.utils.CoroutinesErrorModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import org.json.JSONObject

object ErrorHelper {

    @JvmStatic
    fun fromCoroutinesError(coroutinesErrorModel: CoroutinesErrorModel): ErrorModel {

        // Only a non-empty body is parsed. A null or empty body falls back to mapping the
        // exception.
        val hasErrorInResponse: Boolean =
            coroutinesErrorModel.errorBody != null && !coroutinesErrorModel.errorBody.isNullOrEmpty()

        if (hasErrorInResponse) {
            return buildErrorModel(
                coroutinesErrorModel.errorBody,
                coroutinesErrorModel.url,
                coroutinesErrorModel.exception
            )
        } else {
            // If the exception is also null, the result is the generic "000" model.
            return fromNetworkException(coroutinesErrorModel.exception)
        }
    }

    @JvmStatic
    fun fromThrowable(e: Throwable?): ErrorModel {
        // An HttpException's body is parsed like a coroutine error body, but no url is passed.
        // Because the exception is non-null, logging goes through logApiThrowable.
        return when (e) {
            is HttpException -> {
                val responseBody = e.response().errorBody()

                buildErrorModel(responseBody?.string(), null, e)
            }
            else -> fromNetworkException(e)
        }
    }

    private fun buildErrorModel(
        responseBodyString: String?,
        url: String?,
        e: Throwable?
    ): ErrorModel {

        // These defaults survive any parse failure: an empty message, code "0000", and a resource
        // that the catch blocks reset to 0.
        var errorMessage = ""
        var errorCodeValue = R.string.ops_message
        var code = "0000"

        try {
            val jObjError = JSONObject(responseBodyString)
            jObjError.toString()

            // The code is read before the message, so a body without "code" throws here and leaves
            // both at their defaults.
            code = jObjError.getString("code")

            // The camelCase key wins over the snake_case one. If neither key is present, the
            // message stays empty.
            if (jObjError.has("errorMessage")) {
                errorMessage = jObjError.getString("errorMessage")
            } else if (jObjError.has("error_message")) {
                errorMessage = jObjError.getString("error_message")
            }

            // Codes that trigger a broadcast yield 0 instead of a resource, so callers show
            // nothing themselves. For example, {"code":"1169","errorMessage":"Update"} in the
            // foreground broadcasts UPDATE_APP_DIALOG_BROADCAST with message "Update", and the
            // resource is 0.
            errorCodeValue = when (code) {

                "002" -> R.string.code_002

                "0004" -> R.string.code_0004

                "007" -> R.string.code_007

                "0301" -> {
                    // In the background no broadcast is sent, but the result is still 0, so the
                    // event is dropped.
                    if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val intent = Intent("SHARED_PREFERENCE_CLEAR_TRIGGER")
                        LocalBroadcastManager.getInstance(MainApplication.instance)
                            .sendBroadcast(intent)
                    }

                    0
                }

                "0303" -> R.string.code_0303

                "0309" -> R.string.code_0404

                "0310" -> R.string.code_0310

                "0317" -> R.string.code_0317

                "0401" -> R.string.code_0401

                "0402" -> R.string.code_0402

                "0404" -> R.string.code_0404

                "6305" -> R.string.code_6305

                "7001" -> R.string.code_7001

                "3000" -> R.string.code_3000

                "3001" -> R.string.code_3001

                "3003" -> R.string.code_3003

                "3004" -> R.string.code_3045

                "3405" -> R.string.code_3405

                "3305" -> R.string.code_3305

                "1169" -> {
                    if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val intent = Intent("UPDATE_APP_DIALOG_BROADCAST")
                        // errorMessage was parsed before this when, so the extra holds the
                        // server's text, which may be empty.
                        intent.putExtra("message", errorMessage)
                        LocalBroadcastManager.getInstance(MainApplication.instance)
                            .sendBroadcast(intent)
                    }

                    0
                }

                "401", "403" -> {
                    if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val intent = Intent("LOGOUT_USER_DIALOG_BROADCAST")
                        LocalBroadcastManager.getInstance(MainApplication.instance)
                            .sendBroadcast(intent)
                    }

                    0
                }

                "1269" -> {
                    if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val intent = Intent("OPTIONAL_UPDATE_APP_DIALOG_BROADCAST")
                        intent.putExtra("message", errorMessage)
                        LocalBroadcastManager.getInstance(MainApplication.instance)
                            .sendBroadcast(intent)
                    }

                    0
                }

                "1180" -> R.string.phone_number_already_registered

                "1181" -> R.string.email_already_registered

                "429" -> {
                    if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val intent = Intent("ACCOUNT_BLOCKED_BROADCAST")
                        intent.putExtra("message", errorMessage)
                        LocalBroadcastManager.getInstance(MainApplication.instance)
                            .sendBroadcast(intent)
                    }

                    0
                }

                "503" -> {
                    if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val intent = Intent("SCHEDULE_MAINTENANCE_BROADCAST")
                        // This broadcast uses the extra key "errorMessage", unlike the "message"
                        // key used by the other broadcasts; receivers must read it under that
                        // name.
                        intent.putExtra("errorMessage", errorMessage)
                        LocalBroadcastManager.getInstance(MainApplication.instance)
                            .sendBroadcast(intent)
                    }

                    0
                }

                "4104" -> R.string.code_4104

                "4107" -> R.string.code_4107

                "4103" -> R.string.code_4103

                "10001" -> R.string.code_10001

                "10002" -> R.string.code_10002

                "10011" -> R.string.code_10011

                "10013" -> R.string.code_3001

                "5005" -> R.string.code_5005

                "5004" -> R.string.code_5004

                else -> R.string.ops_message
            }
        } catch (exception: JSONException) {
            // A body that is not JSON, or that lacks "code", ends here. The result gets resource 0
            // and a generic toast is requested.
            errorCodeValue = 0

            showErrorToast(R.string.ops_message)

            exception.printStackTrace()
        } catch (exception: IOException) {
            errorCodeValue = 0

            showErrorToast(R.string.ops_message)

            exception.printStackTrace()
        }

        // An empty message forces the resource to 0 even when the code matched. For example,
        // {"code":"002"} returns ErrorModel(0, "002", "") rather than code_002.
        val errorModel: ErrorModel = if (errorMessage.isEmpty()) {
            // With an exception present, the throwable is logged. Otherwise the error is logged
            // together with the request url, which may be null.
            if (e != null) {
                ErrorLogger.getInstance().logApiThrowable(
                    e,
                    ErrorModel(
                        0,
                        code,
                        errorMessage
                    )
                )
            } else {
                ErrorLogger.getInstance().logApiError(
                    ErrorModel(
                        0,
                        code,
                        errorMessage
                    ),
                    url
                )
            }

            ErrorModel(
                0,
                code,
                errorMessage
            )
        } else {
            // Only in this branch does the returned model carry the mapped resource id.
            if (e != null) {
                ErrorLogger.getInstance().logApiThrowable(
                    e,
                    ErrorModel(
                        errorCodeValue,
                        code,
                        errorMessage
                    )
                )
            } else {
                ErrorLogger.getInstance().logApiError(
                    ErrorModel(
                        0,
                        code,
                        errorMessage
                    ),
                    url
                )
            }

            ErrorModel(
                errorCodeValue,
                code,
                errorMessage
            )
        }

        return errorModel
    }

    /**
     * Used when there is no usable error body. Lookup failures and timeouts map to "408", SSL
     * failures to "499", and any other throwable, or none, to "000".
     */
    private fun fromNetworkException(e: Throwable?): ErrorModel {
        if (e != null) {
            when (e) {
                is UnknownHostException,
                is SocketTimeoutException -> {
                    // Lookup failures and timeouts share one analytics event, with the exception
                    // message as "content", which may be null.
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(MainApplication.instance)
                    val bundle = Bundle()

                    bundle.putString("content", e.message)

                    firebaseAnalytics.logEvent("exception_unknown_host", bundle)

                    // These two cases request the no-internet toast, while SSL failures request
                    // the generic one.
                    showErrorToast(R.string.no_internet_toast_message)

                    ErrorLogger.getInstance().logApiThrowable(
                        e,
                        ErrorModel(
                            0,
                            "408",
                            "Some error occurred"
                        )
                    )

                    return ErrorModel(
                        0,
                        "408",
                        "Some error occurred"
                    )
                }

                is SSLException -> {
                    showErrorToast(R.string.ops_message)

                    ErrorLogger.getInstance().logApiThrowable(
                        e,
                        ErrorModel(
                            0,
                            "499",
                            "Some error occurred:SSLException"
                        )
                    )

                    return ErrorModel(
                        0,
                        "499",
                        "Some error occurred:SSLException"
                    )
                }

                else -> {
                    // Any other throwable is logged with no toast.
                    ErrorLogger.getInstance().logApiThrowable(
                        e,
                        ErrorModel(
                            0,
                            "000",
                            "Some error occurred"
                        )
                    )

                    return ErrorModel(
                        0,
                        "000",
                        "Some error occurred"
                    )
                }
            }
        }

        // Reached only for a null throwable, which is neither logged nor toasted.
        return ErrorModel(
            0,
            "000",
            "Some error occurred"
        )
    }

    /**
     * The extra carries the resource id as an Int, not resolved text. Nothing is sent unless the
     * process is RESUMED.
     */
    private fun showErrorToast(errorMessage: Int) {
        if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED) {
            val intent = Intent("ERROR_TOAST_MESSAGE_BROADCAST")
            intent.putExtra("message", errorMessage)
            LocalBroadcastManager.getInstance(MainApplication.instance).sendBroadcast(intent)
        }
    }
}
