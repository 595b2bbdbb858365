package app.priceAlert.listeners

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper

/**
 * "Allow" on the create-alert screen's notification sheet: case 17 of the merged
 * app.ui.clicks.DispatchingClickListener, lines unchanged ([first] the sheet, [second] its action).
 */
class AllowNotificationClickListener(val first: Any, val second: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        val baseSingleButtonBottomSheetDialog = first as BaseSingleButtonBottomSheetDialog
        val okButtonAction = second as () -> Unit

        PriceAlertHelper.run {
            baseSingleButtonBottomSheetDialog.dismiss()
            okButtonAction()
        }
    }
}
