/*
 * Deletes the files behind every report in validReports once the Graph API upload answers with no
 * error and a success flag of true. Mode 0 wraps this work in the crash shield keyed to
 * ANRHandler, and any other mode runs it without that guard.
 */
package app.lorrarel

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import org.json.JSONException

class LorraRelCallback(private val validReports: List<InstrumentData>, private val mode: Int) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        when (mode) {
            // Mode 0 runs guarded by the crash shield of ANRHandler
            0 -> {
                // If ANRHandler is flagged as crashing, the callback does nothing and the files
                // are kept.
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        try {
                            // getBoolean throws JSONException when success is missing or is not a
                            // boolean, and that exception is swallowed, so the files stay. A null
                            // jsonObject also keeps them.
                            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                                for (report in validReports) {
                                    InstrumentUtility.deleteFile(report.filename)
                                }
                            }
                        } catch (e: JSONException) {
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ANRHandler::class.java, e)
                    }
                }
            }
            else -> {
                try {
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        for (report in validReports) {
                            InstrumentUtility.deleteFile(report.filename)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
