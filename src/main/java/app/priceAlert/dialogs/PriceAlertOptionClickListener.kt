/*
 * Records the chosen alert condition in the shared PriceAlertData, opens CreatePriceAlertsActivity
 * with that data, then closes the selector sheet.
 */
package app.priceAlert.dialogs

import com.pellator.Pluang.ui.priceAlert.CreatePriceAlertsActivity
import android.app.Activity
import android.view.View
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleSelectorBottomSheetDialogRadioButton
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertData

class PriceAlertOptionClickListener(
    val priceAlertData: PriceAlertData,
    activity: BaseActivity<*>,
    val dialog: BaseSingleSelectorBottomSheetDialogRadioButton,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Stored as a plain Activity, which is all that startActivity and createIntent use here.
     */
    val activity: Activity = activity

    override fun onClick(v: View?) {
        // Kind picks the type: 0 rises, 1 drops, 2 is the 24-hour change over, and 3 or any other
        // value falls to the 24-hour change below.
        priceAlertData.priceAlertType = when (kind) {
            0 -> "RISES_TO"
            1 -> "DROPS_TO"
            2 -> "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER"
            else -> "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW"
        }
        // The type is set before the intent is built, so the intent carries the new type.
        activity.startActivity(
            CreatePriceAlertsActivity.createIntent(activity, priceAlertData)
        )
        dialog.dismiss()
    }
}
