package instrument.report

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

/**
 * actionType 0 expects action to be an InstrumentData; any other value expects an ArrayList of
 * ErrorReportData, or the cast throws.
 */
class InstrumentUploadCallback(val action: Any, val actionType: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        // 0: a single instrument report, otherwise a list of error reports
        when (actionType) {
            0 -> {
                val instrumentData = action as InstrumentData
                try {
                    // Data is removed only when the response has no error and "success" is true; a
                    // null body or false keeps it, and a missing key throws JSONException.
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        instrumentData.clear()
                    }
                } catch (e: JSONException) {
                    // Unreadable response: local data is kept
                }
            }
            else -> {
                val validReports = action as ArrayList<ErrorReportData>
                try {
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        for (report in validReports) {
                            report.clear()
                        }
                    }
                } catch (e: JSONException) {
                    // Unreadable response: local data is kept
                }
            }
        }
    }

}
