/*
 * Routes a click on a confirmation row to the adapter's itemClickListener. Which constructor built
 * the instance decides the callback: key/value details for one, and the info URL for the other.
 */
package app.crypto.adapters

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails

class ConfirmationClickListener : View.OnClickListener {

    val kind: Int
    val item: ConfirmationDetails
    val adapter: CryptoBuySellConfirmationAdapter

    /**
     * Passing the item first sets kind 1, the info-link branch. The two constructors differ only
     * in parameter order.
     */
    constructor(item: ConfirmationDetails, adapter: CryptoBuySellConfirmationAdapter) {
        this.kind = 1
        this.item = item
        this.adapter = adapter
    }

    constructor(adapter: CryptoBuySellConfirmationAdapter, item: ConfirmationDetails) {
        this.kind = 0
        this.item = item
        this.adapter = adapter
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // A null title or description is forwarded as an empty string.
                adapter.itemClickListener?.onKeyValueClicked(
                    this.item.info?.title.orEmpty(),
                    this.item.info?.description.orEmpty()
                )
            }
            else -> {
                val leftChildChip = this.item.leftChildChip
                val url = leftChildChip?.url
                // No callback fires when the chip or its url is null, and a null itemClickListener
                // also skips it.
                if (url != null) {
                    adapter.itemClickListener?.onInfoClicked(url)
                }
            }
        }
    }
}
