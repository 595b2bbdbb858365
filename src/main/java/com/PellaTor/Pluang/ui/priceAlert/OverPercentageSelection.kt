/*
 * Handles picking the 24-hour percentage-rise alert type by forwarding the four type buttons and
 * selectors to the activity's selectAlertType.
 */
package com.pellator.Pluang.ui.priceAlert

import android.view.View
import android.widget.RadioButton

class OverPercentageSelection(private val activity: CreatePriceAlertsActivity) :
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
        // The price-over button and selector are placed first in their groups, followed by the
        // rest, with the rise type string last.
        activity.selectAlertType(
            priceOverButton, dropsToButton, risesToButton, priceBelowButton,
            priceOverSelector, risesToSelector, dropsToSelector, priceBelowSelector,
            "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER"
        )
    }
}
