/*
 * Reports a tap on a technicals row to the adapter's listener as an event name, chosen by the
 * integer action, through onAssetChecked together with the adapter's showAnalytics flag. No item
 * data and no position are sent. The holder is used only to drop taps on rows that are no longer
 * bound, and a null listener makes every tap do nothing.
 */
package signals.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.signals.adapter.SignalsListViewHolder
import com.pellator.Pluang.ui.signals.adapter.TechnicalsSignalsAdapter

/**
 * action is a val, so an instance always reports the same name; only the NO_POSITION check can
 * change between taps.
 */
class TechnicalsClickListener(
	val holder : SignalsListViewHolder,
	val adapter : TechnicalsSignalsAdapter,
	val action: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        // For codes 0 to 8, each name is the one SignalsPagingClickListener sends for the next
        // code up, so 4 here and 5 there both give onSignalUpsideClick. Codes 9 to 12 differ, with
        // 9 and 10 giving onCurrentPriceClick.
        when(action) {
			0 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onUpsideClick", adapter.showAnalytics)
				}
			}
			1 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onWinRateClick", adapter.showAnalytics)
				}
			}
			2 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onWinRateClick", adapter.showAnalytics)
				}
			}
			3 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onSignalUpsideClick", adapter.showAnalytics)
				}
			}
			4 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onSignalUpsideClick", adapter.showAnalytics)
				}
			}
			5 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onMaxDdClick", adapter.showAnalytics)
				}
			}
			6 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onMaxDdClick", adapter.showAnalytics)
				}
			}
			7 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onTargetPriceClick", adapter.showAnalytics)
				}
			}
			8 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onUpsideClick", adapter.showAnalytics)
				}
			}
			9 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onCurrentPriceClick", adapter.showAnalytics)
				}
			}
			10 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onCurrentPriceClick", adapter.showAnalytics)
				}
			}
			11 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onTargetPriceClick", adapter.showAnalytics)
				}
			}
			12 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onTargetPriceClick", adapter.showAnalytics)
				}
			}
			else -> {
				// Any code above 12 or below 0 sends onUpsideClick, the same as 0 and 8.
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onAssetChecked("onUpsideClick", adapter.showAnalytics)
				}
			}
		}
    }
}
