package common

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.pellator.Pluang.MainApplication

/**
 * The static analytics calls of the occupation step (OccupationModuleFragment): each event goes to
 * Firebase Analytics, with its parameters as the bundle.
 */
object Analytics {
    fun logEvent(eventName: String) {
        FirebaseAnalytics.getInstance(MainApplication.instance).logEvent(eventName, null)
    }

    fun logEventWithParams(eventName: String, params: HashMap<String, Any?>, bundle: Bundle) {
        FirebaseAnalytics.getInstance(MainApplication.instance).logEvent(eventName, bundle)
    }
}
