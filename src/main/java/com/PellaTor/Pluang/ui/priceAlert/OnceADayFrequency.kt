/*
 * Selects the once-a-day alert frequency by forwarding the three frequency buttons and selectors
 * to the activity's selectFrequency.
 */
package com.pellator.Pluang.ui.priceAlert

import android.view.View
import android.widget.RadioButton

class OnceADayFrequency(private val activity: CreatePriceAlertsActivity) :
    (View, View, View, RadioButton, RadioButton, RadioButton) -> Unit {
    override fun invoke(
        onlyOnceButton: View,
        onceADayButton: View,
        onceAWeekButton: View,
        onlyOnceSelector: RadioButton,
        onceADaySelector: RadioButton,
        onceAWeekSelector: RadioButton
    ) {
        // The views go in their fixed order, so only the constant differs from the call in
        // OnlyOnceFrequency.
        activity.selectFrequency(
            onlyOnceButton, onceADayButton, onceAWeekButton,
            onlyOnceSelector, onceADaySelector, onceAWeekSelector,
            "ONCE_A_DAY"
        )
    }
}
