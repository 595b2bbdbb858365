/*
 * Routes a tap on a technicals row to the adapter's listener. Actions 0 and 1 report the row's
 * shown asset title and the adapter's showAnalytics flag through onAssetChecked, and any other
 * action sends the item's strategyInfo to onInfoClicked.
 */
package signals.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.signals.adapter.SignalsListViewHolder
import com.pellator.Pluang.ui.signals.adapter.TechnicalsSignalsAdapter
import com.pellator.domain.model.signals.SignalsAssetItem

class TechnicalsAssetClickListener(
	val holder : SignalsListViewHolder,
	val adapter : TechnicalsSignalsAdapter,
	val item : SignalsAssetItem?,
	val action: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
			0 -> {
				// Taps on rows that are no longer bound are dropped, and nothing happens while
				// adapter.listener is null.
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.let { listener ->
						// the item's values are read but not handed to the listener
						item?.assetId
						item?.name
						item?.symbol
						item?.assetCategory
						// The title is read from the bound view, not from item, so it is whatever
						// text the row shows at the time of the tap.
						listener.onAssetChecked(holder.binding.assetTitle.text.toString(), adapter.showAnalytics)
					}
				}
			}
			1 -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.let { listener ->
						// the item's values are read but not handed to the listener
						item?.assetId
						item?.name
						item?.symbol
						item?.assetCategory
						listener.onAssetChecked(holder.binding.assetTitle.text.toString(), adapter.showAnalytics)
					}
				}
			}
			else -> {
				if(holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
					adapter.listener?.onInfoClicked(item?.strategyInfo)
				}
			}
		}
    }
}
