/*
 * Shows rows of financial data in a RecyclerView, picking one of four layouts for each row from
 * its viewType string. getItemViewType turns that string into an Int code, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder switches on the same string, casts the holder
 * and fills the columns and text colour. A dropdown row keeps its open or closed flag on the row
 * item itself. When open, it hosts a nested adapter of this same class over the row's
 * dropdownList, with dividers turned off.
 */
package com.pellator.Pluang.ui.assets.stock

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemDropdownBinding
import com.PellaTor.databinding.ItemFinancialThreeColumnBinding
import com.PellaTor.databinding.ItemFinancialThreeColumnSubheaderBinding
import com.PellaTor.databinding.ItemHeaderFinancialBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseColorOrDefault
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.StockFinancialRowItemData

/**
 * A null rowItems acts as an empty list. showDividers only affects subheader rows.
 */
class StockFinancialAdapter(private val rowItems: List<StockFinancialRowItemData>?, private val showDividers:Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are matched against rowItem.viewType. Any other value, including null, falls through
     * to the plain three-column row.
     */
    private val headerViewType = "header"
    private val subHeaderViewType = "subheader"
    private val dropDownViewType = "dropdown"
    /**
     * Int codes returned by getItemViewType. The header uses zeroValue (0), so these must stay
     * distinct from 0 and from each other, or two layouts would share one holder type.
     */
    private val subHeaderItemType = 1
    private val rowItemType = 2
    private val dropDownItemType = 3


    override fun getItemCount(): Int {
        // A null list reports zero rows, so no bind is ever attempted.
        return rowItems?.size ?: zeroValue
    }

    override fun getItemViewType(position: Int): Int {

        // The null-safe call only covers a null list. An out-of-range position still throws from
        // get.
        val rowItem = rowItems?.get(position)

        // For example, "subheader" gives 1, "dropdown" gives 3, and "total" or null gives 2.
        return when (rowItem?.viewType) {
            headerViewType -> {
                zeroValue
            }
            subHeaderViewType -> {
                subHeaderItemType
            }
            dropDownViewType -> {
                dropDownItemType
            }
            else -> {
                rowItemType
            }
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The item is looked up by bindingAdapterPosition, while the divider check below uses the
        // position argument.
        rowItems?.let { rowItemList ->
            rowItemList[holder.bindingAdapterPosition]?.also { rowItem ->
                when (rowItem.viewType) {
                    headerViewType -> {
                        // Each cast relies on getItemViewType and onCreateViewHolder using the
                        // same string-to-code mapping. If they differ, the cast throws
                        // ClassCastException.
                        val headerViewHolder = holder as HeaderViewHolder
                        headerViewHolder.binding.title.text = rowItem.column1
                    }
                    subHeaderViewType -> {
                        val subHeaderViewHolder = holder as SubHeaderViewHolder
                        subHeaderViewHolder.binding.apply {
                            tvColumnOne.text = rowItem.column1
                            tvColumnTwo.text = rowItem.column2
                            tvColumnThree.text = rowItem.column3
                            // The colour comes from parseColorOrDefault, with Color.WHITE passed
                            // as the default argument and column3Colour as the value.
                            tvColumnThree.setTextColor(parseColorOrDefault(
                                Color.WHITE,
                                rowItem.column3Colour
                            ))

                            // The spacer appears under each subheader except the last item. For
                            // example, with 5 items, position 4 hides it. Nested adapters pass
                            // false, so their subheaders never show it.
                            if (showDividers && position != itemCount - 1) {
                                viewEmptyRow.visibility = View.VISIBLE
                            } else {
                                viewEmptyRow.visibility = View.GONE
                            }
                        }

                    }
                    dropDownViewType -> {
                        val dropDownViewHolder = holder as DropDownViewHolder
                        dropDownViewHolder.binding.apply {
                            tvTitle.text = rowItem.column1
                            tvColumnTwo.text = rowItem.column2
                            tvColumnThree.text = rowItem.column3

                            // The current flag decides which one of the two arrow icons is
                            // visible.
                            if (rowItem.isDropDownListVisible){
                                ivDropDownExpand.hideView()
                                ivDropDownShrink.showView()
                            }else{
                                ivDropDownShrink.hideView()
                                ivDropDownExpand.showView()
                            }

                            // Toggles the nested list and redraws this row
                            llItemDropDown.setOnClickListener {
                                // The flag is stored on the shared row object, so it survives
                                // recycling. notifyItemChanged with a payload rebinds this row,
                                // which reads the flipped flag and swaps the icons and the nested
                                // list.
                                rowItem.isDropDownListVisible = rowItem.isDropDownListVisible.not()
                                this@StockFinancialAdapter.notifyItemChanged(
                                    dropDownViewHolder.adapterPosition,
                                    dropDownViewHolder
                                )
                            }

                            if (rowItem.isDropDownListVisible){
                                recyclerView.visibility = View.VISIBLE
                                // Each bind of an open row builds a fresh layout manager and
                                // adapter. A dropdownList can itself contain dropdown rows, which
                                // nest again the same way.
                                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
                                recyclerView.adapter =
                                    StockFinancialAdapter(rowItem.dropdownList, showDividers = false)
                            }
                            else{
                                // A closed row only hides the nested list. Any adapter set earlier
                                // stays attached.
                                recyclerView.visibility = View.GONE
                            }

                            tvColumnThree.setTextColor(parseColorOrDefault(
                                Color.WHITE,
                                rowItem.column3Colour
                            ))
                        }
                    }
                    else -> {
                        val rowItemViewHolder = holder as RowItemViewHolder
                        rowItemViewHolder.binding.apply {
                            tvColumnOne.text = rowItem.column1
                            tvColumnTwo.text = rowItem.column2
                            tvColumnThree.text = rowItem.column3
                            tvColumnThree.setTextColor(parseColorOrDefault(
                                Color.WHITE,
                                rowItem.column3Colour
                            ))
                        }
                    }
                }
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // zeroValue is the header code returned by getItemViewType.
            zeroValue -> {
                val binding = ItemHeaderFinancialBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            subHeaderItemType -> {
                val binding = ItemFinancialThreeColumnSubheaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SubHeaderViewHolder(binding)
            }
            dropDownItemType -> {
                val binding = ItemDropdownBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DropDownViewHolder(binding)
            }
            else -> {
                // This branch covers rowItemType and any unmatched code.
                val binding =
                    ItemFinancialThreeColumnBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                RowItemViewHolder(binding)
            }
        }
    }

    /**
     * Each holder just exposes its generated binding, so onBindViewHolder can reach the views
     * after the cast.
     */
    inner class SubHeaderViewHolder(val binding: ItemFinancialThreeColumnSubheaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(val binding: ItemHeaderFinancialBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class RowItemViewHolder(val binding: ItemFinancialThreeColumnBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class DropDownViewHolder(val binding: ItemDropdownBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Used both as the item count for a null list and as the header view-type code.
         */
        private const val zeroValue = 0
    }

}
