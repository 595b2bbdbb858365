/*
 * Sends the coin page's analytics through the injected EventTracker. trackEvent merges four
 * optional asset fields into both a property map and the caller's Bundle, then makes one tracker
 * call; logError sends one event with an optional message.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.os.Bundle
import com.pellator.Pluang.utils.events.EventTracker

/** The coin page's events and logged errors, sent through the app's EventTracker. */
class AnalyticsHelper(private val eventTracker: EventTracker) {

    fun trackEvent(
        customEventName: String,
        productName: String?,
        assetCode: String?,
        assetType: String?,
        navigationName: String?,
        extras: MutableMap<String, Any>,
        parameters: Bundle
    ) {
        // Copies extras, so the caller's map is left unchanged. A named field below replaces an
        // extras entry with the same key, a null field is left out of both, and the Bundle is
        // written in place.
        val properties = HashMap<String, Any>(extras)
        productName?.let { properties["product_name"] = it; parameters.putString("product_name", it) }
        assetCode?.let { properties["asset_code"] = it; parameters.putString("asset_code", it) }
        assetType?.let { properties["asset_type"] = it; parameters.putString("asset_type", it) }
        navigationName?.let { properties["navigation_name"] = it; parameters.putString("navigation_name", it) }
        eventTracker.trackEventWithParamsAndBundle(customEventName, properties, parameters)
    }

    fun logError(eventName: String, message: String?) {
        val properties = HashMap<String, Any>()
        message?.let { properties["error_message"] = it }
        eventTracker.trackEventWithParams(eventName, properties)
    }
}
