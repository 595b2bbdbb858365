/*
 * Handles the tap on a single-button error bottom sheet over the stock input fragment. It
 * dismisses the sheet, clears the fragment's isAmendmentPending flag, and goes back when the shown
 * error's code matches the expected one. Both branches of action run the same steps, so its value
 * does not change the outcome.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.utils.error.ErrorModel

class ErrorDialogClickListener(
    private val dialog: BaseSingleButtonBottomSheetDialog,
    private val fragment: GlobalStockInputFragment,
    private val errorModel: ErrorModel,
    private val errorCode: String,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                with(fragment) {
                    dialog.dismiss()
                    isAmendmentPending = false
                    // The match ignores case, so "abc" equals "ABC". A null activity skips the
                    // back navigation.
                    if (errorModel.errorCode.equals(errorCode, ignoreCase = true)) {
                        activity?.onBackPressed()
                    }
                }
            }
            else -> {
                with(fragment) {
                    dialog.dismiss()
                    isAmendmentPending = false
                    if (errorModel.errorCode.equals(errorCode, ignoreCase = true)) {
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }
}
