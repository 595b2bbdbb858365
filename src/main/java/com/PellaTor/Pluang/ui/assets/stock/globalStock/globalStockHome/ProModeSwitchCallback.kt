/*
 * Stores the given pro mode switch on the activity and checks it to match isPriceAlertSet; a null
 * switch is stored and nothing is checked.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import androidx.appcompat.widget.SwitchCompat

internal class ProModeSwitchCallback(private val activity: GlobalStockHomeActivity) : (SwitchCompat?) -> Unit {
    override fun invoke(proMode: SwitchCompat?) {
        activity.proModeSwitch = proMode
        activity.proModeSwitch?.isChecked = activity.isPriceAlertSet
    }
}
