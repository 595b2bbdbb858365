package com.pellator.Pluang.ui.signals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.databinding.ItemSignalsBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.signals.BottomSheetInfoResponse
import com.pellator.domain.model.signals.InfoBottomSheetType
import com.pellator.domain.model.signals.SignalsAssetItem

/**
 * A null items list is shown as empty. listener may be null, in which case taps do nothing.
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

    override fun getItemCount(): Int {
        // With no list the count is 0, so onBindViewHolder is never called while items is null.
        return items?.size ?: DEFAULT_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates SignalsListViewHolder, so this cast holds for every
        // holder.
        val binding = (holder as SignalsListViewHolder)

        //Dynamically set the visibility of show analytics view and place order button
        val selectedItem = items?.get(position)
        holder.bindItem(context, selectedItem, showAnalytics, true)
        with(binding.binding) {
            if (showAnalytics) clPercentageAnalytics.showView()
            else clPercentageAnalytics.hideView()

            // The active button shows only when both showPlaceOrder and isClosed are true.
            // Otherwise the grey button shows, and tapping it calls onRefresh instead.
            if (showPlaceOrder && isClosed) {
                btnPlaceOrderGrey.hideView()
                btnPlaceOrder.showView()
            } else{
                btnPlaceOrderGrey.showView()
                btnPlaceOrder.hideView()
            }

            // Click listeners are set again on every bind, so a recycled row never keeps handlers
            // that capture another row's position or item.
            btnPlaceOrderGrey.setOnClickListener {
                listener?.onRefresh()
            }

            btnPlaceOrder.setOnClickListener {
                // position is captured at bind time. If rows move without being rebound, the
                // reported position can differ from the row's current one.
                listener?.onItemSelected(position, null, true)
            }

            // The icon, title and breakout layout all report the checkbox's text and checked state
            // as they are at tap time.
            assetIcon.setOnClickListener {
                listener?.onAssetChecked(binding.checkbox.text.toString(), binding.checkbox.isChecked)
            }

            assetTitle.setOnClickListener {
                listener?.onAssetChecked(binding.checkbox.text.toString(), binding.checkbox.isChecked)
            }

            priceActionBreakoutLayout.setOnClickListener {
                listener?.onAssetChecked(binding.checkbox.text.toString(), binding.checkbox.isChecked)
            }

            currentPriceValue.setOnClickListener {
                // Each title, value and info icon pair opens the same info type, carrying the item
                // captured at bind.
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.CURRENT_PRICE))
            }

            currentPriceTitle.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.CURRENT_PRICE))
            }

            targetPriceValue.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.TARGET_PRICE))
            }

            targetPriceTitle.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.TARGET_PRICE))
            }

            upsideTitle.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.UPSIDE))
            }

            upsideValue.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.UPSIDE))
            }

            winRate.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.WIN_RATE))
            }

            winRateValue.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.WIN_RATE))
            }

            signalUpsideTitle.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.UPSIDE_SIGNALS))
            }

            signalUpsideValue.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.UPSIDE_SIGNALS))
            }

            maxDrawDownTitle.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.MAX_DRAW_DOWN))
            }

            maxDrawDownValue.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.MAX_DRAW_DOWN))
            }

            infoTargetPriceIcon.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.TARGET_PRICE))
            }

            infoUpsideIcon.setOnClickListener {
                listener?.onInfoClicked(BottomSheetInfoResponse(data = selectedItem, type = InfoBottomSheetType.UPSIDE))
            }

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
