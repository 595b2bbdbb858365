/*
 * Routes a click on a crypto pro estimate to its fragment. Type 0 places the order using the
 * estimate captured at construction, and any other type passes the disclaimer URL, which may be
 * null, to onInfoClicked.
 */
package app.crypto.buysell

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.domain.model.assets.crypto.EstimateCryptoBuySellProResponse

class EstimateClickListener(val fragment: CryptoBuySellProFragment, val response: EstimateCryptoBuySellProResponse
                            ,val type:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                fragment.placeOrder(response)
            }
            else->{
                // Opens the disclaimer link, if any
                fragment.onInfoClicked(response.disclaimer?.url)
            }
        }
    }
}
