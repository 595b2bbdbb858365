package app.stock.listeners2

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellDialogHelper
import com.pellator.data.sharedpreference.SharedPreferenceHelper

/**
 * Case 6 of the merged app.dialogs2.DialogClickListener (the US stock order screen's action-needed
 * sheet, its proceed button), lines unchanged but for the preference call, mended to
 * SamplePreference's setBooleanValue; the merged listener stays out with the other parts' screens.
 */
class ActionNeededProceedClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
                val bottomDialog: BaseBottomSheetDialog = first as BaseBottomSheetDialog
                val sharedPreferenceHelper: SharedPreferenceHelper = second as SharedPreferenceHelper
                val isCheckBoxChecked: BooleanArray = third as BooleanArray
                val dialogHelper: GlobalStockBuySellDialogHelper =
                    fourth as GlobalStockBuySellDialogHelper
                // The preference is stored whether or not a listener is attached. The proceed
                // action only fires when the helper has a listener.
                bottomDialog.dismiss()
                sharedPreferenceHelper.samplePreference.setBooleanValue("is_show_action_needed_for_balance_gss", isCheckBoxChecked[0])
                val dialogListener: GlobalStockBuySellDialogHelper.DialogListener? = dialogHelper.dialogListener
                if (dialogListener != null) {
                    dialogListener.onActionWithBundle(null, "id_conversion_proceed")
                }
                return
    }
}
