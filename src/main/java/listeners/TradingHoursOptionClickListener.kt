package listeners

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours

/**
 * A row of the US stock order screen's trading-hours sheet: [option] 0 is regular hours, any other
 * the extended hours. It ticks its row, keeps the choice in the view model and closes the sheet.
 */
class TradingHoursOptionClickListener(
    private val firstOn: AppCompatImageView?,
    private val firstOff: AppCompatImageView?,
    private val secondOn: AppCompatImageView?,
    private val secondOff: AppCompatImageView?,
    private val fragment: GlobalStockInputFragment,
    private val dialog: BaseBottomSheetDialog,
    private val option: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val isRegular = option == 0
        firstOn?.visibility = if (isRegular) View.VISIBLE else View.GONE
        firstOff?.visibility = if (isRegular) View.GONE else View.VISIBLE
        secondOn?.visibility = if (isRegular) View.GONE else View.VISIBLE
        secondOff?.visibility = if (isRegular) View.VISIBLE else View.GONE
        fragment.viewModel?.tradingHours =
            if (isRegular) GssTradingHours.REGULAR_HOURS else GssTradingHours.INCLUDE_EXTENDED_HOURS
        fragment.showTradingHoursChangePopup(!isRegular)
        dialog.dismiss()
    }
}
