/*
 * Handles a tap on the single button of an error bottom sheet. It closes the sheet and, only when
 * the model's error code matches the code it was given, sends the host activity back from the
 * confirmation screen.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockConfirmationFragment
import com.pellator.Pluang.utils.error.ErrorModel

class ErrorDismissClickListener(
    val dialog: BaseSingleButtonBottomSheetDialog,
    val errorModel: ErrorModel,
    val errorCode: String,
    val fragment: GlobalStockConfirmationFragment,
    val caseId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Both branches run the same steps, so caseId does not change the outcome.
        when (caseId) {
            0 -> {
                GlobalStockConfirmationFragment.Companion.apply {
                    dialog.dismiss()
                    // The match ignores case, so "abc" equals "ABC". On a mismatch the user stays
                    // on the screen, and a null activity skips the back press.
                    if (errorModel.errorCode.equals(errorCode, ignoreCase = true)) {
                        fragment.activity?.onBackPressed()
                    }
                }
            }
            else -> {
                GlobalStockConfirmationFragment.Companion.apply {
                    dialog.dismiss()
                    if (errorModel.errorCode.equals(errorCode, ignoreCase = true)) {
                        fragment.activity?.onBackPressed()
                    }
                }
            }
        }

    }

}
