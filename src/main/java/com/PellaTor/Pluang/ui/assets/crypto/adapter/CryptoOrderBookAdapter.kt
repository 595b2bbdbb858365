/*
 * Shows an order book as rows that pair a bid (lot and price) with an ask (price and lot), and
 * draws a depth bar behind each lot. The caller sets items, maxBidLot and maxAskLot, and
 * onBindViewHolder reads them each time a row is bound; setting them does not refresh any rows.
 * Each bar's fill comes from getPercentage, scaled into a drawable level. Tapping a bid or ask
 * price sends that price to OnItemClick.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoBuySellBidBinding
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.CryptoOrderBookItem

class CryptoOrderBookAdapter(
    val itemClick: OnItemClick,
    val lotDecimals: Int,
    val priceDecimals: Int,
    val cumulative: Boolean
) : RecyclerView.Adapter<CryptoOrderBookAdapter.BidHolder>() {
    /**
     * Denominator for the bid bars; while it is 0.0, getPercentage returns 0 and every bid bar
     * stays empty.
     */
    var maxBidLot: Double = 0.0
    var maxAskLot: Double = 0.0
    var items: List<CryptoOrderBookItem> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BidHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // A missing lot hides its bar and clears its text, so a recycled holder does not keep
            // the previous row's value.
            item.bidLot?.let {
                showView(viewBackgroundOne)
                tvBidLotValue.text = NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithRounding(it, lotDecimals, 0)
                )
            } ?: run {
                hideView(viewBackgroundOne)
                tvBidLotValue.text = ""
            }
            item.bidPrice?.let {
                this.bidValueTv.text = NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithRounding(
                        it, priceDecimals, 0
                    )
                )
            } ?: run { this.bidValueTv.text = "" }
            item.askPrice?.let {
                this.askValueTv.text =
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithRounding(
                            it, priceDecimals, 0
                        )
                    )
            } ?: run { this.askValueTv.text = "" }
            item.askLot?.let {
                showView(viewBackgroundTwo)
                askLotValueTv.text = NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithRounding(it, lotDecimals, 0)
                )
            } ?: run {
                hideView(viewBackgroundTwo)
                askLotValueTv.text = ""
            }

            // Colours, bar drawables and listeners are set again on every bind, so no holder keeps
            // state from an earlier row.
            this.askValueTv.setTextColor(
                ContextCompat.getColor(
                    this.root.context, R.color.redFF5
                )
            )

            val askBackground = ContextCompat.getDrawable(
                this.root.context, R.drawable.background_orderbook_redfff6_left_level
            )
            viewBackgroundTwo.background = askBackground

            // Drawable levels run from 0 to 10000, so a percentage maps to a level by multiplying
            // by 100; toInt truncates first. For example, askLot 2.5 with maxAskLot 10 gives 25.0,
            // which becomes level 2500, and 33.7 gives level 3300.
            viewBackgroundTwo.background.level =
                getPercentage(position, maxAskLot) { it.askLot }.toInt() * 100
            val defaultColor = ContextCompat.getColor(
                this.root.context, R.color.green1FC
            )

            this.bidValueTv.setTextColor(defaultColor)

            val bidBackground = ContextCompat.getDrawable(
                this.root.context, R.drawable.background_orderbook_greend8_right_level
            )
            viewBackgroundOne.background = bidBackground

            viewBackgroundOne.background.level =
                getPercentage(position, maxBidLot) { it.bidLot }.toInt() * 100

            bidValueTv.isHapticFeedbackEnabled = true
            askValueTv.isHapticFeedbackEnabled = true

            // The listeners capture this bind's item; tapping a cell whose price is null does
            // nothing.
            askValueTv.setOnClickListener {
                item.askPrice?.let { itemClick.onPriceSelected(it) }
            }
            bidValueTv.setOnClickListener {
                item.bidPrice?.let { itemClick.onPriceSelected(it) }
            }

        }
    }

    // Share of the total in percent: the row's own lot when cumulative is set, else the lots of all rows up to this one
    private fun getPercentage(position: Int, total: Double, lot: (CryptoOrderBookItem) -> Double?): Double {
        // With cumulative set, only this row's lot is used: lot 3 with total 12 gives 25.0. A null
        // lot counts as 0.
        if (cumulative) {
            return if (total == 0.0) 0.0 else (lot(items[position]) ?: 0.0) / total * 100
        }
        // Rows 0 to position are summed on every call, so each bind costs time proportional to the
        // list size. For example, lots 1, 2 and 3 with total 6 at position 1 give a sum of 3,
        // which is 50.0.
        var sum = 0.0
        items.forEachIndexed { index, orderBookItem ->
            if (index <= position) {
                sum += lot(orderBookItem) ?: 0.0
            }
        }
        return if (total == 0.0) 0.0 else sum / total * 100
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BidHolder = BidHolder(
        ItemCryptoBuySellBidBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    /**
     * Holds one row's binding, which covers both the bid and the ask side.
     */
    inner class BidHolder(itemBinding: ItemCryptoBuySellBidBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    ) {
        val binding: ItemCryptoBuySellBidBinding = itemBinding
    }

    /**
     * Gets the price the user tapped, as a raw Double before any formatting.
     */
    interface OnItemClick {
        fun onPriceSelected(price: Double)
    }
}
