/*
 * Applies a time-in-force option from a bottom sheet. The mode becomes a list position, 0 for mode
 * 0 and 1 for anything else. That option's tag and display value are copied into the view model,
 * the label shows the new value, and the sheet closes.
 */
package app.stock.buysell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockExitStrategyFragment

class ExitStrategyTimeInForceListener(
    val viewOne: AppCompatImageView?,
    val viewTwo: AppCompatImageView?,
    val fragment: GlobalStockExitStrategyFragment,
    val dialog: BaseBottomSheetDialog,
    // 0 selects the first time in force option, anything else the second
    val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val position = if (mode == 0) 0 else 1
        viewOne?.visibility = View.VISIBLE
        viewTwo?.visibility = View.GONE

        // A null options list leaves both fields null; a list holding a single option throws for
        // position 1.
        fragment.viewModel.selectedOrderType = fragment.viewModel.timeInForceOptions?.get(position)?.tag
        fragment.viewModel.selectedTransactionId = fragment.viewModel.timeInForceOptions?.get(position)?.displayValue
        fragment.binding!!.timeInForceText.text = fragment.viewModel.selectedTransactionId
        dialog.dismiss()
    }
}
