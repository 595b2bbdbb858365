/*
 * Handles taps on the price and quantity views of an order-book bid row. It gives haptic feedback
 * and passes the stored value to the adapter's itemClick. The kind argument picks which view
 * vibrates, and both branches send the same value to onPriceSelected.
 */
package app.crypto.adapters

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemCryptoBuySellBidBinding
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderBookAdapter

class OrderBookBidClickListener : View.OnClickListener {

    val kind: Int
    val holder: CryptoOrderBookAdapter.BidHolder
    val binding: ItemCryptoBuySellBidBinding
    /**
     * Value handed to onPriceSelected. When it is null the tap still vibrates but reports nothing.
     */
    val value: Double?
    val adapter: CryptoOrderBookAdapter

    constructor(
        holder: CryptoOrderBookAdapter.BidHolder,
        binding: ItemCryptoBuySellBidBinding,
        value: Double?,
        adapter: CryptoOrderBookAdapter,
        kind: Int
    ) {
        this.kind = kind
        this.holder = holder
        this.binding = binding
        this.value = value
        this.adapter = adapter
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // NO_POSITION means the holder is no longer bound to an item, so the click is
                // dropped with no feedback.
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // performHapticFeedback with CONTEXT_CLICK needs API 23 (M), so older devices
                    // still get the selection but without vibration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        this.binding.bidPriceView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    }
                    this.value?.let { adapter.itemClick.onPriceSelected(it) }
                }
            }
            else -> {
                // Any kind other than 0 is treated as the quantity view, and it also reports
                // through onPriceSelected.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.bidQuantityView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    }
                    this.value?.let { this.adapter.itemClick.onPriceSelected(it) }
                }
            }
        }
    }
}
