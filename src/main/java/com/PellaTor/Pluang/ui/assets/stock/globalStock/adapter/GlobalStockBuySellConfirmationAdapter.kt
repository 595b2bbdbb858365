/*
 * Shows each ConfirmationDetails entry of a fixed list as one key/value row in a RecyclerView of
 * buy/sell confirmation details. onCreateViewHolder inflates ItemGlobalStockConfirmationBinding
 * and stores the parent's context in the holder, and onBindViewHolder uses that context for fonts,
 * colors and image loading. Binding shows or hides the optional parts of a row (sub key, sub
 * value, info icon, symbol image, separator, tag) depending on whether their data is present. The
 * info icon passes the row's info fields to the optional OnItemClick listener.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.R
import com.PellaTor.databinding.ItemGlobalStockConfirmationBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseColorOrDefault
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails
import com.pellator.domain.model.assets.stock.globalStock.InfoRow
import com.pellator.domain.model.pocket.BuyingPowerPopupRowData

/**
 * The list is only read, and getItemCount reports its size, so a change in row count means
 * building a new adapter. When onItemClick is null the info icon still shows but a tap does
 * nothing.
 */
class GlobalStockBuySellConfirmationAdapter(
    private val details: List<ConfirmationDetails>,
    val onItemClick: OnItemClick?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    inner class ConfirmationViewHolder(
        internal val binding: ItemGlobalStockConfirmationBinding,
        internal val context: Context
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ConfirmationViewHolder(
            ItemGlobalStockConfirmationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder builds nothing but ConfirmationViewHolder
        // and no other view type is declared.
        val viewHolder = holder as ConfirmationViewHolder
        // If the position is past the end, getOrNull returns null and the row keeps whatever a
        // recycled holder showed before.
        details.getOrNull(position)?.let { data ->
            viewHolder.binding.apply {
                tvKey.setHtmlText(data.key)
                tvValue.setHtmlText(data.value)
                // A null isBold counts as false, so the row gets the regular font.
                if (data.isBold == true) {
                    tvKey.typeface = ResourcesCompat.getFont(viewHolder.context, R.font.founders_grotesk_pro_medium)
                    tvValue.typeface = ResourcesCompat.getFont(viewHolder.context, R.font.founders_grotesk_pro_medium)
                } else {
                    tvKey.typeface = ResourcesCompat.getFont(viewHolder.context, R.font.founders_grotesk_pro_regular)
                    tvValue.typeface = ResourcesCompat.getFont(viewHolder.context, R.font.founders_grotesk_pro_regular)
                }

                if (data.subkey.isNullOrEmpty()) {
                    tvSubKey.hideView()
                } else {
                    tvSubKey.showView()
                    tvKey.setPadding(0, 0, 0, 0)
                    tvSubKey.text = data.subkey
                }

                if (data.subValue.isNullOrEmpty()) {
                    tvSubValue.hideView()
                } else {
                    tvSubValue.showView()
                    tvSubValue.text = data.subValue
                }

                if (data.isFree == true) {
                    // OR sets the strike-through bit and AND with its inverse clears it, which
                    // leaves the view's other paint flags unchanged. Both branches must run
                    // because a recycled view may still carry the previous row's strike-through
                    // and gray color.
                    tvValue.paintFlags = tvValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvValue.setTextColor(ContextCompat.getColor(viewHolder.context, R.color.grayA0A4AB))
                } else {
                    tvValue.paintFlags = tvValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    tvValue.setTextColor(ContextCompat.getColor(viewHolder.context, R.color.black00))
                }

                if (data.info != null) {
                    ivInfo.showView()
                    // The callback maps fields by position: identifier becomes heading, info.title
                    // becomes subHeading, info.rows becomes details, info.details becomes
                    // disclaimer and info.url becomes actionDesc.
                    ivInfo.setOnClickListener { v ->
                        onItemClick?.onItemClick(
                            data.identifier, data.info?.title, data.info?.description, data.info?.rows, data.info?.details, data.info?.url
                        )
                    }
                } else {
                    ivInfo.hideView()
                }

                if (data.image.isNullOrEmpty()) {
                    ivSymbol.hideView()
                } else {
                    ivSymbol.showView()
                    ImageHelper.loadImage(viewHolder.context, data.image, ivSymbol, R.color.greyEF)
                }

                if (data.isSeperator == true) {
                    separator.showView()
                    // grayE6 is passed as the default value alongside the row's separatorColor
                    // string.
                    separator.setBackgroundColor(
                        parseColorOrDefault(ContextCompat.getColor(viewHolder.context, R.color.grayE6), data.separatorColor)
                    )
                } else {
                    separator.hideView()
                }

                if (data.tag.isNullOrEmpty()) {
                    tvTag.hideView()
                } else {
                    tvTag.showView()
                    tvTag.text = data.tag
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return details.size
    }

    interface OnItemClick {
        /**
         * Every argument is nullable because the adapter sends the row's fields exactly as they
         * are, with no checks.
         */
        fun onItemClick(heading: String?, subHeading: String?, description: String?, details: List<BuyingPowerPopupRowData>?, disclaimer: List<InfoRow>?, actionDesc: String?)
    }
}
