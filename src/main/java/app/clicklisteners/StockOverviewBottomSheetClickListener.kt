/*
 * Opens a single-button bottom sheet with the given title and message on each click, hosted by the
 * fragment's activity.
 */
package app.clicklisteners

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment

class StockOverviewBottomSheetClickListener(val fragment: StockOverviewFragment, val title : String, val message : String, val variant: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // requireActivity throws if the fragment is detached when the click arrives.
        BaseSingleButtonBottomSheetDialog(
            fragment.requireActivity(), title,
            message,"").show()    }
}
