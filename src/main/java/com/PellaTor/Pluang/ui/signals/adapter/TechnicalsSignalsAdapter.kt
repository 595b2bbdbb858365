/*
 * Fills a RecyclerView with signal asset rows. Each row is first bound by SignalsListViewHolder
 * and then wired up by onBindViewHolder. The constructor flags apply the same way to every row:
 * they decide whether the analytics layout is shown and which of the two place-order buttons
 * appears. Every tap goes to the optional onItemClick listener. Asset taps carry the row's
 * displayed title, info taps carry the item's strategyInfo, and button taps either carry the bind
 * position or ask for a refresh.
 */
package com.pellator.Pluang.ui.signals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.databinding.ItemSignalsBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.signals.BottomSheetInfoResponse
import com.pellator.domain.model.signals.SignalsAssetItem

/**
 * items may be null, which gives an empty list, and listener may be null, in which case every tap
 * is dropped. showAnalytics is also sent along with asset taps, while showPlaceOrder and isClosed
 * only choose which button is shown.
 */
class TechnicalsSignalsAdapter(
    val context: Context,
    val items: ArrayList<SignalsAssetItem>?,
    val listener: onItemClick?,
    val showAnalytics: Boolean,
    private val showPlaceOrder: Boolean,
    private val isClosed: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for row taps; this adapter calls onItemSelected, onAssetChecked, onRefresh and
     * onInfoClicked.
     */
    interface onItemClick {
        fun onItemSelected(position: Int?, label: String?, selected: Boolean)
        fun onAssetChecked(assetName: String, checked: Boolean)
        fun onRefresh()
        fun onInfoClicked(info: BottomSheetInfoResponse?)
        fun onDismiss2()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSignalsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SignalsListViewHolder(binding)
    }

    /**
     * A null items list yields DEFAULT_VALUE, that is 0 rows, so onBindViewHolder is never reached
     * for it.
     */
    override fun getItemCount(): Int {
        return items?.size ?: DEFAULT_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SignalsListViewHolder; here
        // binding is the holder, and binding.binding is its view binding.
        val binding = (holder as SignalsListViewHolder)

        //Dynamically set the visibility of show analytics view and place order button
        val selectedItem = items?.get(position)
        holder.bindItem(context, selectedItem, showAnalytics, true)
        with(binding.binding) {
            if (showAnalytics) percentageAnalyticsLayout.showView()
            else percentageAnalyticsLayout.hideView()

            // Example: showPlaceOrder true and isClosed true shows btnPlaceOrder; any other mix,
            // such as isClosed false, shows the grey button, whose tap only asks the listener to
            // refresh.
            if (showPlaceOrder && isClosed) {
                btnPlaceOrderGrey.hideView()
                btnPlaceOrder.showView()
            } else{
                btnPlaceOrderGrey.showView()
                btnPlaceOrder.hideView()
            }

            btnPlaceOrderGrey.setOnClickListener {
                listener?.onRefresh()
            }

            // Sends the position this row had when it was bound, with a null label and selected
            // set to true.
            btnPlaceOrder.setOnClickListener {
                listener?.onItemSelected(position, null, true)
            }

            // The icon, title and breakout area all report the title text currently on screen
            // rather than a field of the item, together with showAnalytics.
            assetIcon.setOnClickListener {
                listener?.onAssetChecked(binding.binding.assetTitle.text.toString(), showAnalytics)
            }

            assetTitle.setOnClickListener {
                listener?.onAssetChecked(binding.binding.assetTitle.text.toString(), showAnalytics)
            }

            clPriceActionBreakout.setOnClickListener {
                listener?.onAssetChecked(binding.binding.assetTitle.text.toString(), showAnalytics)
            }

            // This and every info view below send the same strategyInfo of this row's item, which
            // may be null.
            currentPriceValue.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            currentPriceTitle.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            targetPriceValue.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            targetPriceTitle.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            upsideTitle.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            upsideValue.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            tvWinRate.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            tvWinRateValue.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            tvSignalUpsideTitle.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            tvSignalUpsideValue.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            tvMaxDrawDownTitle.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            tvMaxDrawDownValue.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            infoTargetPriceIcon.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

            infoUpsideIcon.setOnClickListener {
                listener?.onInfoClicked(selectedItem?.strategyInfo)
            }

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
