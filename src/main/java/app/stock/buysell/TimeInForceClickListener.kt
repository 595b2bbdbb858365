/*
 * Handles a tap on a time-in-force choice in a bottom sheet. It shows one check image and hides
 * the other, then stores the chosen option's tag as the view model's selected order type. It then
 * opens the buy or sell confirmation according to fragment.isBuy() and closes the sheet.
 */
package app.stock.buysell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.ShareInputFragment

class TimeInForceClickListener (
    val visibleView: AppCompatImageView?,
    val hiddenView: AppCompatImageView?,
    val fragment: ShareInputFragment,
    val dialog: BaseBottomSheetDialog,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // caseId 0 picks the first timeInForceOptions entry and any other value picks the second;
        // get fails if the list has fewer entries than that index.
        when (caseId) {
            0 -> ShareInputFragment.apply {
                visibleView?.visibility = View.VISIBLE
                hiddenView?.visibility = View.GONE
                // A null viewModel skips this write, while a null options list or tag stores null.
                fragment.viewModel?.selectedOrderType =
                    fragment.viewModel?.timeInForceOptions?.get(0)?.tag
                if(fragment.isBuy()) {
                    fragment.navigateToBuyConfirmation()
                }else {
                    fragment.navigateToSellConfirmation()
                }
                // The sheet is dismissed only after navigation has been started.
                dialog.dismiss()
            }
            else ->ShareInputFragment.apply {
                visibleView?.visibility = View.VISIBLE
                hiddenView?.visibility = View.GONE
                fragment.viewModel?.selectedOrderType =
                    fragment.viewModel?.timeInForceOptions?.get(1)?.tag
                if(fragment.isBuy()) {
                    fragment.navigateToBuyConfirmation()
                }else {
                    fragment.navigateToSellConfirmation()
                }
                dialog.dismiss()
            }
        }

    }

}
