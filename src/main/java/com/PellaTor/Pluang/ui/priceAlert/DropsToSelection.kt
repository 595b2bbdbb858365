/*
 * Handles picking the drops-to alert type by forwarding the four type buttons and selectors to the
 * activity's selectAlertType.
 */
package com.pellator.Pluang.ui.priceAlert

import android.view.View
import android.widget.RadioButton

class DropsToSelection(private val activity: CreatePriceAlertsActivity) :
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
        // The drops-to button and selector are placed first in their groups, then the remaining
        // three, with the type string last.
        activity.selectAlertType(
            dropsToButton, risesToButton, priceOverButton, priceBelowButton,
            dropsToSelector, risesToSelector, priceOverSelector, priceBelowSelector,
            "DROPS_TO"
        )
    }
}
