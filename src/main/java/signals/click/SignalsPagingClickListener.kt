/*
 * Turns a tap on a signals list row into one call on adapter.onClick, with the callback chosen by
 * the integer action set at construction. The holder supplies the row's bindingAdapterPosition at
 * the moment of the tap, and the item's fields become the callback arguments. Action 0 places an
 * order, 10 and 11 open the symbol, and 13 shows strategy info. Every other value, including any
 * unlisted one, reports a named event through onItemAction.
 */
package signals.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.signals.adapter.SignalsListViewHolder
import com.pellator.Pluang.ui.signals.adapter.SignalsPagingAdapter
import com.pellator.domain.model.signals.SignalsAssetItem

/**
 * holder is cast to SignalsListViewHolder in every branch, so it must be one or the tap throws
 * ClassCastException; item may be null, and action picks the branch in onClick.
 */
class SignalsPagingClickListener(
	val holder : RecyclerView.ViewHolder,
	val adapter : SignalsPagingAdapter,
	val item : SignalsAssetItem?,
	val action: Int
): View.OnClickListener {

    /**
     * Shorthand that fixes action to 0, so onClick takes the onPlaceOrder path.
     */
    constructor(
        item: SignalsAssetItem?,
        adapter: SignalsPagingAdapter,
        holder: RecyclerView.ViewHolder
    ) : this(
        holder = holder,
        adapter = adapter,
        item = item,
        action = 0
    )


    /**
     * Position is read at tap time, not at bind time, because rows can move after binding. For
     * example, action 5 on a row now at position 3 sends onItemAction("onSignalUpsideClick", 3,
     * item?.symbol, item?.assetCategory).
     */
    override fun onClick(v: View?) {
        when(action) {
			0 -> {
				// This branch guards on item instead of on position, because every argument except
				// the position comes from item; the position passed can therefore be NO_POSITION.
				if(item != null) {
					adapter.onClick.onPlaceOrder(item.assetCategory,item.symbol,item.name,item.assetId,(holder as SignalsListViewHolder).bindingAdapterPosition,item.signalId,item.analystSignalId,item.stopPriceValue,item.limitPriceValue,item.takeProfitValue,item.stopLossValue)
				}
			}
			1 -> {
				// NO_POSITION means the row has been removed or is not bound, so the tap is
				// dropped; a null item still goes through with a null symbol and category.
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onUpsideClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			2 -> {
				// Actions 2 and 3 send the same name, as do 4 and 5, 6 and 7, and 12 and 14; 8, 15
				// and 16 share one name, and 1, 9 and any unlisted value all send onUpsideClick.
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onWinRateClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			3 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onWinRateClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			4 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onSignalUpsideClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			5 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onSignalUpsideClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			6 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onMaxDdClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			7 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onMaxDdClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			8 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onTargetPriceClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			9 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onUpsideClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			10 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					// Sends the item's name, ids, symbol and category with the position; each of
					// them is null when item is null.
					adapter.onClick.onSymbolClicked(item?.name,item?.assetId,item?.symbol,item?.assetCategory,item?.analystSignalId,holder.bindingAdapterPosition)
				}
			}
			11 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onSymbolClicked(item?.name,item?.assetId,item?.symbol,item?.assetCategory,item?.analystSignalId,holder.bindingAdapterPosition)
				}
			}
			12 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onCurrentPriceClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			13 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					// Only strategyInfo is sent here; the position check just stops taps on rows
					// that are no longer bound.
					adapter.onClick.onBottomSheetInfo(item?.strategyInfo)
				}
			}
			14 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onCurrentPriceClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			15 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onTargetPriceClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			16 -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onTargetPriceClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
			else -> {
				if((holder as SignalsListViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.onClick.onItemAction("onUpsideClick",holder.bindingAdapterPosition,item?.symbol,item?.assetCategory)
				}
			}
		}
    }
}
