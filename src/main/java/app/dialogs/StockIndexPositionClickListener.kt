package app.dialogs

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.StockIndexOverviewFragment

/**
 * Selector 21 of the merged click dispatcher app.dialogs.ActionClickListener (a tap on the stock
 * index overview's position: its title and description in a sheet), lines unchanged, taken out so
 * that the index page does not wait for the screens of the dispatcher's other selectors.
 */
class StockIndexPositionClickListener(private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val selector: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (selector) {
             21 ->{
                val fragment = firstArg as StockIndexOverviewFragment
                val title = secondArg as String?
                val description = thirdArg as String?
                val dialog = BaseSingleButtonBottomSheetDialog(
                    fragment.requireActivity(),
                    title, description, ""
                )
                dialog.show()
            }
        }
    }
}
