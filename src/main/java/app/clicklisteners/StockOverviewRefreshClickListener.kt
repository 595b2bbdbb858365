/*
 * Toggles the fragment's spread cards on click, but only when the supplied list is non-null and
 * has at least one element.
 */
package app.clicklisteners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment

class StockOverviewRefreshClickListener(val data: List<*>?, val fragment: StockOverviewFragment, val variant: Int) :View.OnClickListener{
    override fun onClick(v: View?) {
        val data = data
        if(data != null && data.isNotEmpty()) {
            fragment.toggleSpreadCards()
        }
    }
}
