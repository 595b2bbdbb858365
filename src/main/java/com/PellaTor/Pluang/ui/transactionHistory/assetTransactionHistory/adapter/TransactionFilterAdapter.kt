/*
 * Shows a row of filter chips for the transaction history and reports taps without changing
 * selection itself. Each chip's styling comes from its model's isSelected and its label from
 * filterItem.title. A tap calls onChipClicked with that title and the chip's position, so the
 * caller must update the models and refresh the adapter to move the highlight.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemTransactionHistoryListBucketBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.transactionHistory.FilterItemTransactionHistory

class TransactionFilterAdapter(
    private val filterItems: ArrayList<FilterItemTransactionHistory>?,
    private val onChipClicked: (String, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TransactionBucketViewHolder(val binding: ItemTransactionHistoryListBucketBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Cached once per holder for the colour and drawable lookups in onBindViewHolder.
         */
        val context: Context = binding.root.context
    }

    override fun getItemCount(): Int {
        // A null list shows no chips.
        return filterItems?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TransactionBucketViewHolder(ItemTransactionHistoryListBucketBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TransactionBucketViewHolder
        val currentItem = filterItems?.get(position)
        currentItem?.let { model ->
            viewHolder.binding.apply {
                // Both branches set text colour, arrow and background, since a recycled chip view
                // keeps the previous chip's styling.
                if (model.isSelected) {
                    tvTitle.setTextColor(ContextCompat.getColor(holder.context, R.color.primaryColor))
                    dropDownIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            root.resources,
                            R.drawable.ic_arrow_down_blue,
                            null,
                        ),
                    )
                    mainLayout.background = ContextCompat.getDrawable(holder.context, R.drawable.background_rect_gray_stroke_blue_32_solid_body)
                } else {
                    mainLayout.background = ContextCompat.getDrawable(holder.context, R.drawable.tab_drawable_selector)
                    tvTitle.setTextColor(ContextCompat.getColor(holder.context, R.color.green06))
                    dropDownIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            root.resources,
                            R.drawable.ic_arrow_down_hutan_green,
                            null,
                        ),
                    )
                }
                // A chip without a title keeps its background and arrow but hides the text.
                model.filterItem?.title?.let { title ->
                    showView(tvTitle)
                    tvTitle.text = title
                } ?: run {
                    hideView(tvTitle)
                }

                root.setOnClickListener {
                    // bindingAdapterPosition is read at tap time, so it follows moves made after
                    // binding, and it is RecyclerView.NO_POSITION once the chip has left the
                    // adapter. A missing title is sent as an empty string.
                    onChipClicked.invoke(model.filterItem?.title.orEmpty(), viewHolder.bindingAdapterPosition)
                }
            }
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
