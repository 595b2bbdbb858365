/*
 * Renders a flat, mixed list of portfolio rows as headers, asset rows and a see-all button,
 * choosing the row kind from each item's runtime type. getItemViewType maps String items to
 * headers, SeeAll to the button and everything else to assets. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts it back with the same type check. The showPl flag
 * and both callbacks are fixed at construction and read during binding, so changing them needs a
 * new adapter.
 */
package com.pellator.Pluang.ui.portfolio.adapter.holdings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.PellaTor.R
import com.PellaTor.databinding.ItemPortfolioAssetBinding
import com.PellaTor.databinding.ItemPortfolioHeaderBinding
import com.PellaTor.databinding.ItemSeeAllTransactionButtonLayoutBinding
import com.pellator.Pluang.ui.portfolio.adapter.viewHolders.RowItemViewHolder
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategoryData
import com.pellator.domain.model.synoRio.synoRioTiles.SeeAll
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import kotlin.reflect.KFunction1

class PortfolioAllTabAdapter(
    private val items: List<Any>?,
    private val showPl: Boolean,
    private val onAssetSelected: (TileInfo?, ClickAction?, isHome: Boolean) -> Unit,
    private val onSeeAllSelected: (SeeAll) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type keys. onCreateViewHolder treats any value other than assetType and seeAllType as a
     * header, including the 0 returned for position 0.
     */
    private val headerType: Int = 1
    private val assetType: Int = 2
    private val seeAllType: Int = 3


    override fun getItemCount(): Int {
        // A null list and an empty list both yield zero rows.
        if (!items.isNullOrEmpty()) return items.size
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 always maps to 0, which matches no key above, so the first row is always
        // built as a header whatever its item is. onBindViewHolder then needs that item to be a
        // String for its HeaderViewHolder cast to match.
        return when (position) {
            0 -> 0
            else -> {
                when (items?.get(position)) {
                    is String -> headerType
                    is SeeAll -> seeAllType
                    else -> assetType
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == assetType) {
            val binding = ItemPortfolioAssetBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            holder = RowItemViewHolder(binding, onAssetSelected)
        } else if (viewType == seeAllType) {
            val binding = ItemSeeAllTransactionButtonLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            holder = SeeAllViewHolder(binding)
        } else {
            // Header views are looked up by ID and wrapped in a hand-built binding. missingId is
            // set before each lookup so the exception names the view that was not found.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_portfolio_header, parent, false)
            var missingId: Int
            missingId = R.id.tv_header
            val tvHeader: AppCompatTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_header)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                missingId
                            )
                        )
                    )
            missingId = R.id.tv_value_pl_header
            val tvValuePlHeader: AppCompatTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_value_pl_header)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                missingId
                            )
                        )
                    )
            val binding = ItemPortfolioHeaderBinding(
                view as LinearLayoutCompat,
                tvHeader,
                tvValuePlHeader
            )
            // Returns at once, bypassing the shared holder variable that the other two branches
            // assign.
            return HeaderViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {//position in list
        // Reads the item at bindingAdapterPosition rather than the position argument, and a null
        // list or null element leaves the holder unbound. Items of any type other than the three
        // below also stay unbound, although getItemViewType gave them an asset row.
        val data = items?.get(holder.bindingAdapterPosition) ?: return

        when (data) {
            is String -> {
                (holder as HeaderViewHolder).bindHeader(data)
            }
            is SeeAll -> {
                (holder as SeeAllViewHolder).bindTotalSpread(data)
            }
            is AssetCategoryData -> {
                (holder as RowItemViewHolder).bindData(data)
            }
        }
    }

    private fun HeaderViewHolder.bindHeader(item: String) {
        with(binding) {
            // The tvValuePlHeader column title is shown on every header only while showPl is true.
            if (showPl) tvValuePlHeader.showView() else tvValuePlHeader.hideView()
            tvHeader.text = item
        }

    }

    private fun SeeAllViewHolder.bindTotalSpread(seeAll: SeeAll) {
        with(binding) {
            sellAllButton.text = root.context.getString(R.string.see_all_text)
            // The listener is set again on every bind, so a recycled button reports the SeeAll
            // item it currently shows.
            sellAllButton.setOnClickListener { onSeeAllSelected(seeAll) }
        }
    }

    inner class HeaderViewHolder(val binding: ItemPortfolioHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SeeAllViewHolder(val binding: ItemSeeAllTransactionButtonLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
