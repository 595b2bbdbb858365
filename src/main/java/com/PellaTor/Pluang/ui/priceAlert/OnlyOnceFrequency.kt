/*
 * Selects the only-once alert frequency by forwarding the three frequency buttons and selectors to
 * the activity's selectFrequency.
 */
package com.pellator.Pluang.ui.priceAlert

import android.view.View
import android.widget.RadioButton

class OnlyOnceFrequency(private val activity: CreatePriceAlertsActivity) :
    (View, View, View, RadioButton, RadioButton, RadioButton) -> Unit {
    override fun invoke(
        onlyOnceButton: View,
        onceADayButton: View,
        onceAWeekButton: View,
        onlyOnceSelector: RadioButton,
        onceADaySelector: RadioButton,
        onceAWeekSelector: RadioButton
    ) {
        // The views go in the same order as in OnceADayFrequency, and only this constant tells the
        // two calls apart.
        activity.selectFrequency(
            onlyOnceButton, onceADayButton, onceAWeekButton,
            onlyOnceSelector, onceADaySelector, onceAWeekSelector,
            "ONLY_ONCE"
        )
    }
}
