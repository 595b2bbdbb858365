/*
 * Handles picking the 24-hour percentage-drop alert type by forwarding to the activity's
 * selectAlertType, and is used as an eight-argument function.
 */
package com.pellator.Pluang.ui.priceAlert

import android.view.View
import android.widget.RadioButton

class BelowPercentageSelection(private val activity: CreatePriceAlertsActivity) :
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
        // The price-below button and selector lead their groups, ahead of the other three, and the
        // string names the chosen type.
        activity.selectAlertType(
            priceBelowButton, risesToButton, dropsToButton, priceOverButton,
            priceBelowSelector, risesToSelector, dropsToSelector, priceOverSelector,
            "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW"
        )
    }
}
