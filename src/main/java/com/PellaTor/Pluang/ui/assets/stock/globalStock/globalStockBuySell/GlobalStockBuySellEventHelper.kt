/*
 * Sends the order-type onboarding analytics event for the buy/sell screen through EventHelper,
 * putting the same properties into a HashMap and a Bundle so both event payloads match.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import com.pellator.Pluang.utils.events.EventHelper

class GlobalStockBuySellEventHelper(context: GlobalStockBuySellActivity, private val eventHelper: EventHelper) {

    fun trackOrderTypeOnboarding(name: String, symbol: String, orderTypeText: String) {
        val eventProperties = HashMap<String, Any>()
        // The Bundle ends up holding orderTypeText under onboarding_source, because the later
        // putString with the same key replaces this first value.
        val eventPropertiesXm = Bundle().apply {
            putString("onboarding_source", "CT_ONBOARDING_SOURCE")
        }
        eventProperties["onboarding_source"] = orderTypeText
        eventPropertiesXm.putString("onboarding_source", orderTypeText)

        eventHelper.trackProductEvent(
            event = "order_type_onboarding",
            productName = "us paln",
            productSymbol = null,
            productCategory = "USSS",
            productSubcategory = null,
            params = eventProperties.apply {
                // The name and symbol arguments are stored as the previous screen name and
                // previous section name in both payloads.
                name?.let { put("previous_screen_name", it); eventPropertiesXm.putString("previous_screen_name", it) }
                symbol?.let { put("previous_section_name", it); eventPropertiesXm.putString("previous_section_name", it) }
            },
            logEventParams = eventPropertiesXm
        )
    }
}
