/*
 * Shows paged portfolio holdings through a PagingDataAdapter, where each PortfolioAssetModel
 * subtype picks its row: AssetHeader becomes a sort header, AssetResponse an asset row and
 * AssetBottom a footer line. getItemViewType and onCreateViewHolder share the keys 0, 1 and 2, and
 * onBindViewHolder casts the holder back by the same subtype check. The header text comes from
 * sortLabel when it is set. Tapping the header passes its position to onSortSelected unless
 * hideSort is set. COMPARATOR lets DiffUtil match asset rows across updates by tile id.
 */
package com.pellator.Pluang.ui.portfolio.adapter.holdings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.PellaTor.R
import com.PellaTor.databinding.ItemPortfolioAssetBinding
import com.PellaTor.databinding.ItemPortfolioValueObtainBinding
import com.PellaTor.databinding.ItemSortByPortfolioHoldingsBinding
import com.pellator.Pluang.ui.portfolio.adapter.viewHolders.RowItemViewHolder
import com.pellator.Pluang.ui.portfolio.adapter.viewHolders.SortByViewHolder
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.portfolio.PortfolioAssetModel
import kotlin.reflect.KFunction0

class PortfolioPagingAdapter(
    private val onSortSelected: (Int) -> Unit,
    private val onAssetSelected: (TileInfo?, ClickAction?, isHome: Boolean) -> Unit,
    private val hideSort: Boolean
) : PagingDataAdapter<PortfolioAssetModel, RecyclerView.ViewHolder>(COMPARATOR) {

    /**
     * Read only when the header binds, so a new value shows only after the header is rebound. Null
     * gives way to the header's own title; when sorting is shown, null there falls back to the
     * high-to-low label.
     */
    var sortLabel: String? = null

    /**
     * Null placeholders and unknown subtypes fall to 0, the asset row layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PortfolioAssetModel.AssetResponse -> 0
            is PortfolioAssetModel.AssetHeader -> 1
            is PortfolioAssetModel.AssetBottom -> 2
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemSortByPortfolioHoldingsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SortByViewHolder(binding, onSortSelected)
            }
            // The footer binding is assembled by hand, and a missing tv_value_obtain view throws
            // with its resource name.
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_portfolio_value_obtain, parent, false)
                val missingId: Int
                missingId = R.id.tv_value_obtain
                val tvValueObtain: AppCompatTextView =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_value_obtain)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view.resources.getResourceName(
                                    missingId
                                )
                            )
                        )
                val binding = ItemPortfolioValueObtainBinding(view as ConstraintLayout, tvValueObtain)
                return BottomViewHolder(binding)
            }
            else -> {
                val binding = ItemPortfolioAssetBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RowItemViewHolder(binding, onAssetSelected)
            }
        }
    }

    inner class BottomViewHolder(val binding: ItemPortfolioValueObtainBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * getItem returns null for a placeholder, which hits the empty else branch and leaves the
         * holder showing its previous content.
         */
        val item = getItem(position)

        /**
         * sortLabel takes precedence over the item's title. For example, sortLabel = "A" with
         * title "B" shows "A", and sortLabel = null shows "B".
         */
        when (item) {
            is PortfolioAssetModel.AssetResponse -> {
                (holder as RowItemViewHolder).bindData(item.assetCategoryData)
            }
            is PortfolioAssetModel.AssetHeader -> {
                (holder as SortByViewHolder).bindHeader(sortData = sortLabel ?: item.title)
            }
            is PortfolioAssetModel.AssetBottom -> {
                (holder as BottomViewHolder).bindText(item.text)
            }
            else -> {}
        }

    }

    private fun SortByViewHolder.bindHeader(sortData: String?) {
        with(binding) {
            binding.root.showView()
            // With hideSort set, the text is applied as given, even when null, and no click
            // listener is attached.
            if (hideSort) {
                sortLabel.text = sortData
                ivArrow.hideView()
                sortTv.hideView()
            } else {
                ivArrow.showView()
                sortTv.showView()
                // sortData is null only when both sortLabel and the item title are null, and then
                // the value_high_to_low string is shown.
                if (sortData != null) sortLabel.text = sortData
                else {
                    sortLabel.text = root.context.getString(R.string.value_high_to_low)
                }
                // bindingAdapterPosition is read at tap time, not bind time, so it gives the
                // header's position when tapped.
                root.setOnClickListener { onSortSelected(bindingAdapterPosition) }
            }
        }
    }


    private fun BottomViewHolder.bindText(text: String?) {
        with(binding) {
            root.showView()
            tvValueObtain.text = text
        }
    }


    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<PortfolioAssetModel>() {
            override fun areItemsTheSame(
                oldItem: PortfolioAssetModel,
                newItem: PortfolioAssetModel,
            ): Boolean {
                // Only two AssetResponse items with equal tile ids count as the same item. Headers
                // and footers never match, so DiffUtil replaces them instead of updating them in
                // place. Two assets whose tileInfo or id is null on both sides also match, since
                // null == null.
                return oldItem is PortfolioAssetModel.AssetResponse
                        && newItem is PortfolioAssetModel.AssetResponse
                        && oldItem.assetCategoryData.tileInfo?.id == newItem.assetCategoryData.tileInfo?.id
            }

            // Relies on the model's equals, so a matched asset with changed fields is rebound.
            override fun areContentsTheSame(
                oldItem: PortfolioAssetModel,
                newItem: PortfolioAssetModel,
            ): Boolean = oldItem == newItem
        }
    }
}
