/*
 * Shows one filter chip per FilterItem, styled as selected or unselected, and reports taps.
 * onBindViewHolder paints each row from its item's isSelected and title. A tap hands the title and
 * the row's current position to onChipClicked. The adapter never changes isSelected itself, so the
 * caller updates the items and notifies the adapter to redraw.
 */
package com.pellator.Pluang.ui.signals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemTransactionHistoryListBucketBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.transactionHistory.FilterItem

class SignalsFilterAdapter(
    filterList: ArrayList<FilterItem>,
    private val onChipClicked: (String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller's list is kept by reference, not copied, so the caller's edits to it appear here
     * once the adapter is notified.
     */
    private val filterItems: List<FilterItem> = filterList

    override fun getItemCount(): Int {
        return filterItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds SignalsFilterViewHolder.
        val viewHolder = (holder as SignalsFilterViewHolder)
        val item = filterItems[position]

        viewHolder.apply {
            // Both branches set the text colour, arrow icon and background, since a recycled
            // holder keeps the last row's styling and any property left unset would carry over.
            if (item.isSelected) {
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primaryColor
                    )
                )
                binding.dropDownIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        binding.root.resources,
                        R.drawable.ic_arrow_down_blue,
                        null
                    )
                )
                binding.mainLayout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.background_rect_gray_stroke_blue_32_solid_body
                )
            } else {
                binding.mainLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.tab_drawable_selector)
                binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.green06))
                binding.dropDownIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        binding.root.resources,
                        R.drawable.ic_arrow_down_hutan_green,
                        null
                    )
                )
            }

            // A null title hides the label, and the show call on the other path undoes a hide left
            // by an earlier row.
            item.title?.let { title ->
                binding.tvTitle.showView()
                binding.tvTitle.text = title
            } ?: run { binding.tvTitle.hideView() }

            binding.root.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after inserts or moves; it is RecyclerView.NO_POSITION (-1) once the row is
                // removed. A null title is passed as "".
                onChipClicked(item.title.orEmpty(), bindingAdapterPosition)
            }

        }
    }

    inner class SignalsFilterViewHolder(val binding: ItemTransactionHistoryListBucketBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTransactionHistoryListBucketBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SignalsFilterViewHolder(binding)
    }

    companion object {
        const val viewType = 0
    }

}
