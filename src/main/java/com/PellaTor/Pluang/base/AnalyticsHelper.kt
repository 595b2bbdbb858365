package com.pellator.Pluang.base

import android.os.Bundle
import com.pellator.Pluang.utils.events.EventTracker

/**
 * The analytics calls that screens make through BaseAppCompatActivity.analyticsHelper, sent
 * through the app's EventTracker.
 */
class AnalyticsHelper(private val eventTracker: EventTracker) {

    /** An event with no properties. */
    fun logEvent(eventName: String) = eventTracker.trackEvent(eventName)

    /** An event with a message, such as an exception's. */
    fun logEvent(eventName: String, message: String?) =
        eventTracker.trackEventWithParams(eventName, hashMapOf<String, Any>("message" to (message ?: "")))

    /** An event with its properties (CleverTap, AppsFlyer) and its bundle (Firebase). */
    fun logEvent(eventName: String, properties: HashMap<String, Any>, bundle: Bundle) =
        eventTracker.trackEventWithParamsAndBundle(eventName, properties, bundle)

    fun trackEvent(eventName: String, properties: HashMap<String, Any>, bundle: Bundle) =
        eventTracker.trackEventWithParamsAndBundle(eventName, properties, bundle)

    /** An event with its properties (CleverTap, AppsFlyer) and its bundle (Firebase). */
    fun pushEvent(eventName: String, properties: HashMap<String, String>, bundle: Bundle) =
        eventTracker.trackEventWithParamsAndBundle(eventName, HashMap<String, Any>(properties), bundle)

    /** An event with its value, such as the amount of a transaction. */
    fun recordEvent(eventName: String, value: Double, properties: HashMap<String, Any>?) =
        eventTracker.trackEventWithValue(eventName, value.toLong(), properties)
}
