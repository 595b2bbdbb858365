package listeners

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.utils.error.ErrorModel

/**
 * The button of the US stock order screen's error sheet. It closes the sheet; a closed market
 * ([marketClosedCode]) turns the order into a limit order, a margin call ([leaveCode]) leaves the
 * screen.
 */
class DialogActionClickListener(
    private val dialog: BaseSingleButtonBottomSheetDialog,
    private val errorModel: ErrorModel,
    private val marketClosedCode: String,
    private val leaveCode: String,
    private val fragment: GlobalStockInputFragment,
    @Suppress("UNUSED_PARAMETER") action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        if (errorModel.errorCode.equals(marketClosedCode, ignoreCase = true)) {
            fragment.updateOrderType("LIMIT")
            fragment.refreshOrderState()
        } else if (errorModel.errorCode.equals(leaveCode, ignoreCase = true)) {
            fragment.activity?.onBackPressed()
        }
    }
}
