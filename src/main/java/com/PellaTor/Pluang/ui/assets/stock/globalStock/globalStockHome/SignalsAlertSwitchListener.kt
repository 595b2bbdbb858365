package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.widget.CompoundButton

/**
 * The stock page's notifications sheet, its signals-alert switch: case 7 of the merged
 * app.weldafen.observers.CheckedChangeDispatcher, moved here.
 */
class SignalsAlertSwitchListener(
    val branch: Int,
    val firstRef: Any,
    val secondRef: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (branch) {
            // The first function runs when checked and the second when unchecked. Both refs must
            // be zero-argument functions.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val thenEnable = firstRef as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val elseDisable = secondRef as () -> Unit
                if (isChecked) {
                    thenEnable()
                } else {
                    elseDisable()
                }
            }
        }
    }
}
