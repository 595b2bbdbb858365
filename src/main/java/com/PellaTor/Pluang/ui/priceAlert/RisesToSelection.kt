/*
 * Handles picking the rises-to alert type by forwarding the four type buttons and selectors to the
 * activity's selectAlertType.
 */
package com.pellator.Pluang.ui.priceAlert

import android.view.View
import android.widget.RadioButton

class RisesToSelection(private val activity: CreatePriceAlertsActivity) :
    (View, View, View, View, RadioButton, RadioButton, RadioButton, RadioButton) -> Unit {
    override fun invoke(
        risesToButton: View,
        dropsToButton: View,
        priceOverButton: View,
        priceBelowButton: View,
        risesToSelector: RadioButton,
        dropsToSelector: RadioButton,
        priceOverSelector: RadioButton,
        priceBelowSelector: RadioButton
    ) {
        // The rises-to button and selector are placed first in their groups, then the remaining
        // three, with the type string last.
        activity.selectAlertType(
            risesToButton, dropsToButton, priceOverButton, priceBelowButton,
            risesToSelector, dropsToSelector, priceOverSelector, priceBelowSelector,
            "RISES_TO"
        )
    }
}
