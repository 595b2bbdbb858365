/*
 * Routes a click on the buy/sell screen. Type 0 may open the order-type picker, and any other type
 * acts as a back press.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity

class BuySellClickListener(private val activity: GlobalStockBuySellActivity, private val type: Int):View.OnClickListener {
    override fun onClick(v: View?) {

        when(type){
            0->{
                // The picker opens only outside both amend flows and only when the response lists
                // two or more order types.
                if (!activity.isMarketAmendFlow && !activity.isLimitAmendFlow) {
                    if (activity.hasOrderTypes() && activity.cryptoOrderTypesResponse?.orderTypes!!.size > 1 ) {
                        activity.showChangeOrderTypeDialog()
                    }
                }
            }

            else->{
                activity.onBackPressed()
            }
        }
    }
}
