/*
 * Feeds a RecyclerView from one flat list of PriceCategoryList items, where each item's viewType
 * picks its layout: 0 inflates a header holder and any other value a row holder. Binding passes
 * the item and the stored category to the holder. For rows, it also wires the delete button and
 * the action layout to the OnViewClick callbacks, using that item's fields. updateSelectedCategory
 * only stores the value, and rows read it the next time they are bound, so the caller has to
 * trigger a rebind before the change shows.
 */
package com.pellator.Pluang.ui.priceAlert.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemPriceAlertBinding
import com.PellaTor.databinding.ItemPriceAlertHeaderBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.model.priceAlert.PriceCategoryList

class PriceAlertListAdapter(
    onClick: OnViewClick,
    private val dataLists: List<PriceCategoryList>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives every row action; apart from the list and the category, the adapter keeps no alert
     * state of its own.
     */
    val viewClickListener: OnViewClick = onClick
    /**
     * onBindViewHolder treats this view type value as an alert row, while header items use 0.
     */
    private val listViewType: Int = 1
    /**
     * The screen's tab; in "ALL" the row holder shows each item's label.
     */
    private var selectedCategory: String = "ALL"

    fun updateSelectedCategory(category: String) {
        selectedCategory = category
    }

    /**
     * The host screen implements this. Rows call deletePriceAlert and createPriceAlert on click,
     * and the row at position 1 passes its content and delete views to showCoachMark and
     * getDeleteView.
     */
    interface OnViewClick {
        fun deletePriceAlert(
            alertId: Long?,
        )

        fun createPriceAlert(
            alertId: Long?,
            assetSymbol: String?,
            assetName: String?,
            assetCategory: String?,
            assetSubcategory: String?,
            icon: String?,
            targetPrice: Double?,
            currency: String?,
            stockId: String?,
            priceAlertType: String?,
            priceAlertFrequency: String?,
            displaySymbol: String?,
        )

        fun getDeleteView(
            view: View?,
        )

        fun showCoachMark(
            view: View?,
        )
    }

    class PriceAlertHeaderViewHolder(
        private val binding: ItemPriceAlertHeaderBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows the item's title when it has one and otherwise calls hideView on the header text;
         * a null item leaves the view untouched, and category is not read here.
         */
        fun bind(priceAlertCategory: PriceCategoryList?, category: String) {
            priceAlertCategory?.let {
                it.title?.let { title ->
                    binding.tvHeaderTitle.visibility = View.VISIBLE
                    binding.tvHeaderTitle.text = title
                } ?: binding.tvHeaderTitle.hideView()
            }
        }
    }

    /**
     * Headers and rows share one list, so the count includes both.
     */
    override fun getItemCount() = dataLists.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val authViewBinding = ItemPriceAlertHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PriceAlertHeaderViewHolder(authViewBinding)
        } else {
            val authViewBinding = ItemPriceAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PriceAlertListViewHolder(authViewBinding)
        }
    }

    /**
     * Each item decides its own layout, so the order of the list sets where headers fall.
     */
    override fun getItemViewType(position: Int): Int {
        return dataLists[position].viewType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int,
    ) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as PriceAlertHeaderViewHolder).bind(dataLists[position], selectedCategory)
            }

            listViewType -> {
                val priceAlert = dataLists[position]
                (holder as PriceAlertListViewHolder).bind(dataLists[position], selectedCategory)
                val binding = holder.binding

                // The second row carries the coach mark for the delete action
                if (position == 1) {
                    // This runs on every bind of position 1, so scrolling that row back into view
                    // calls both callbacks again.
                    viewClickListener.showCoachMark(binding.clItemContent)
                    viewClickListener.getDeleteView(binding.deleteBtn)
                }

                // Listeners are set anew on each bind and capture this position's item, so a
                // recycled holder never keeps the previous item's id.
                binding.deleteBtn.setOnClickListener {
                    viewClickListener.deletePriceAlert(priceAlert.id)
                }
                // Passes the alert's current fields, with icon and stockId taken from meta; a null
                // meta passes null for both.
                binding.actionLayout.setOnClickListener {
                    viewClickListener.createPriceAlert(
                        priceAlert.id,
                        priceAlert.assetSymbol,
                        priceAlert.assetName,
                        priceAlert.assetCategory,
                        priceAlert.assetSubcategory,
                        priceAlert.meta?.icon,
                        priceAlert.targetPrice,
                        priceAlert.currency,
                        priceAlert.meta?.stockId,
                        priceAlert.priceAlertType,
                        priceAlert.priceAlertNotificationFrequency,
                        priceAlert.displaySymbol,
                    )
                }
            }
        }
    }
}
