/*
 * Clears the activity's deleteDialog reference when the dialog is dismissed, so the activity holds
 * no closed dialog.
 */
package app.priceAlert.listeners

import android.content.DialogInterface
import com.pellator.Pluang.ui.priceAlert.PriceAlertActivity

class PriceAlertDismissListener(private val activity: PriceAlertActivity) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.deleteDialog = null
    }

}
