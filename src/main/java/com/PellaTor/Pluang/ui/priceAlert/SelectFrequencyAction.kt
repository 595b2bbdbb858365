/*
 * Adapts a six-argument callback to the activity's frequency selection, passing the three item
 * views and three radio buttons through unchanged along with the fixed value "ALWAYS".
 */
package com.pellator.Pluang.ui.priceAlert

import android.view.View
import android.widget.RadioButton

    internal class SelectFrequencyAction(private val activity: CreatePriceAlertsActivity) : Function6<View, View, View, RadioButton, RadioButton, RadioButton, Unit> {
        override fun invoke(firstItem: View, secondItem: View, thirdItem: View, firstRadio: RadioButton, secondRadio: RadioButton, thirdRadio: RadioButton) {
                activity.selectFrequency(firstItem, secondItem, thirdItem, firstRadio, secondRadio, thirdRadio, "ALWAYS")
        }
    }
