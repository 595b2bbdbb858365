package app.crypto.adapters

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.domain.model.assets.crypto.OrderTypesModel

/**
 * Both kinds report the trading-halt title and description to the adapter's listener. Both are
 * sent as empty strings when tradingHalt is absent, and the call is still made.
 */
class OrderTypeClickListener : View.OnClickListener {

    val kind: Int
    val adapter: CryptoOrderTypesAdapter
    val model: OrderTypesModel

    constructor(adapter: CryptoOrderTypesAdapter, model: OrderTypesModel, kind: Int) {
        this.kind = kind
        this.adapter = adapter
        this.model = model
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val listener = adapter.clickListener
                val tradingHalt = model.tradingHalt
                listener.onLabelClick(tradingHalt?.title.orEmpty(), tradingHalt?.description.orEmpty())
            }
            else -> {
                val listener = adapter.clickListener
                val tradingHalt2 = model.tradingHalt
                listener.onLabelClick(tradingHalt2?.title.orEmpty(), tradingHalt2?.description.orEmpty())
            }
        }
    }
}
