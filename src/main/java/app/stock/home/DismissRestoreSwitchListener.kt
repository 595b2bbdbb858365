/*
 * When a dialog is dismissed and the activity isn't loading, resets the pro mode switch to the
 * activity's price alert state; while loading, the switch is left untouched.
 */
package app.stock.home

import android.content.DialogInterface

import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity

class DismissRestoreSwitchListener(private val activity: GlobalStockHomeActivity) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        if (!activity.isLoading) {
            activity.proModeSwitch?.isChecked = activity.isPriceAlertSet
        }
    }
}
