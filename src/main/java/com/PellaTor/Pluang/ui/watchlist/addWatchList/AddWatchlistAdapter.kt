/*
 * Feeds a paged RecyclerView list that mixes asset rows and section headers, both held as
 * ExploreAssetModel values. getItemViewType maps each item to ITEM or HEADER, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills asset rows itself while handing headers
 * to AssetSepratorViewHolder.bind. Asset rows show a filled or unfilled star from the item's
 * favourite flag and route taps through WatchlistAssetClickListener with the item, adapter,
 * position and holder. COMPARATOR lets paging diff page updates, matching asset rows by
 * watchlistAssetCode.
 */
package com.pellator.Pluang.ui.watchlist.addWatchList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreHeaderBinding
import com.PellaTor.databinding.ItemSearchAssetBinding
import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.Pluang.ui.watchlist.WatchlistViewModel
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setStarAnimation
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.explore.SubAssetItem

class AddWatchlistAdapter (
    val clickListener: ClickListener,
    val viewModel: WatchlistViewModel,
    val mode: Int

) :
    PagingDataAdapter<ExploreAssetModel, RecyclerView.ViewHolder>(COMPARATOR) {


    /**
     * View type codes; getItemViewType and onCreateViewHolder must agree on them, and any code
     * other than ITEM gets the header layout.
     */
    private val ITEM = 0
    private val HEADER = 1

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Anything that is not an AssetResponse is typed HEADER, including a null from getItem,
        // which then matches neither branch in onBindViewHolder and binds nothing.
        return if (item is ExploreAssetModel.AssetResponse) ITEM else HEADER
    }



    /**
     * Callback contract supplied as clickListener; onItemClicked receives the tapped asset's
     * SubAssetItem.
     */
    interface ClickListener {
        fun onItemClicked(exploreAsset: SubAssetItem)
        fun onSearchClicked2()
    }




    /**
     * The casts in each branch rely on onCreateViewHolder having built the holder for the same
     * view type that getItemViewType reported for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item is ExploreAssetModel.AssetResponse) {
            val viewHolder = holder as WatchlistAssetViewHolder
            val model = item.subAssetItem
            // The animation is started here, but both favourite branches below hide heartAnim and
            // show the static heartIv instead.
            viewHolder.binding.heartAnim.setStarAnimation()
            with(viewHolder.binding) {
                val context = containerLayout.context

                // The icon source may be null because info is optional; ic_gold is passed as the
                // drawable resource for the load.
                ImageHelper.loadImageWithFade(
                    context,
                    model.info?.icon,
                    viewHolder.binding.assetIcon,
                    R.drawable.ic_gold
                )
                // Matching is case-insensitive, so "Fund" or "FUND" both take the single-name
                // layout. Each branch sets every visibility because a recycled holder keeps the
                // previous row's state.
                if (model.assetCategory.equals("fund", true)) {
                    viewHolder.binding.tvAssetName.hideView()
                    viewHolder.binding.tvAssetCode.hideView()
                    viewHolder.binding.tvMfAssetName.showView()
                    viewHolder.binding.tvMfAssetName.text = model.info?.name
                } else {
                    viewHolder.binding.tvMfAssetName.hideView()
                    viewHolder.binding.tvAssetName.showView()
                    viewHolder.binding.tvAssetCode.showView()
                    // For example displaySymbol "btc" is shown as "BTC"; a null info leaves the
                    // text null.
                    viewHolder.binding.tvAssetCode.text = model.info?.displaySymbol?.uppercase()
                    viewHolder.binding.tvAssetName.text = model.info?.name
                }
                // A null favourite counts as not favourite, so only an explicit true gets the
                // filled star.
                val isFavourite = model.favourite == true
                if (isFavourite) {
                    viewHolder.binding.heartAnim.hideView()
                    viewHolder.binding.heartIv.showView()
                    viewHolder.binding.heartIv.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_star_filled
                        )
                    )
                } else {
                    viewHolder.binding.heartAnim.hideView()
                    viewHolder.binding.heartIv.showView()
                    viewHolder.binding.heartIv.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_star_unfilled
                        )
                    )
                }

                // A new listener is made on every bind so it captures this bind's item and
                // position rather than those of a row the holder showed earlier.
                holder.binding.containerLayout.setOnClickListener(
                    WatchlistAssetClickListener(
                        item,
                        this@AddWatchlistAdapter,
                        position,
                        holder
                    )
                )
            }
        } else if (item is ExploreAssetModel.AssetSeparator) {
            val viewHolder = holder as AssetSepratorViewHolder
            viewHolder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than ITEM falls through to the header layout.
        return when (viewType) {
            ITEM -> {
                val binding = ItemSearchAssetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WatchlistAssetViewHolder(binding)
            }

            else -> {
                val binding1 = ItemExploreHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AssetSepratorViewHolder(binding1)
            }


        }
    }

    /**
     * Holds only the binding; all row filling happens in onBindViewHolder.
     */
    class WatchlistAssetViewHolder(val binding: ItemSearchAssetBinding) :
        RecyclerView.ViewHolder(binding.containerLayout)


    inner class AssetSepratorViewHolder(val binding: ItemExploreHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The position-0 block sets padding and a first visibility for the logos and "Powered By",
         * then the items block runs last and decides their final visibility, so an empty items
         * list hides them even on the first header.
         */
        fun bind(separator: ExploreAssetModel.AssetSeparator, position: Int) {
            val header = separator.title
            val items = separator.items

            // Show “Powered By” for the very first header (position 0)
            if (position == 0) {
                binding.ivLogoTwoHeader.showView()
                binding.ivLogoHeader.showView()
                binding.tvPoweredBy.showView()

                // The first header gets 4dp top padding and later headers 20dp, which spaces
                // sections apart; left 20dp and bottom 8dp are the same in both cases.
                binding.assetTitle.setPadding(
                    dpToPxApp(20f),
                    dpToPxApp(4f),
                    0,
                    dpToPxApp(8f)
                )

            } else {
                binding.ivLogoTwoHeader.hideView()
                binding.ivLogoHeader.hideView()
                binding.tvPoweredBy.hideView()
                binding.assetTitle.setPadding(
                    dpToPxApp(20f),
                    dpToPxApp(20f),
                    0,
                    dpToPxApp(8f)
                )
            }

            // Set section title
            if (header.isNullOrEmpty()) {
                binding.assetTitle.hideView()
            } else {
                binding.assetTitle.showView()
                binding.assetTitle.text = header
            }

            // Handle assetLogo + poweredBy
            if (!items.isNullOrEmpty()) {
                // items holds logo sources: two or more entries load both logos, one entry hides
                // the second logo, and a null or empty list hides the text and both logos.
                binding.tvPoweredBy.showView()
                binding.ivLogoHeader.showView()
                binding.tvPoweredBy.text = "Powered By"

                // First logo
                ImageHelper.loadImageWithFade(
                    binding.assetTitle.context,
                    items[0],
                    binding.ivLogoHeader,
                    R.drawable.ic_gold
                )

                // Second logo if available
                if (items.size >= 2) {
                    // Only the first two entries are ever shown; extra entries are ignored.
                    binding.ivLogoTwoHeader.showView()
                    ImageHelper.loadImageWithFade(
                        binding.assetTitle.context,
                        items[1],
                        binding.ivLogoTwoHeader,
                        R.drawable.ic_gold
                    )
                } else {
                    binding.ivLogoTwoHeader.hideView()
                }
            } else {
                binding.tvPoweredBy.hideView()
                binding.ivLogoHeader.hideView()
                binding.ivLogoTwoHeader.hideView()
            }
        }
    }

    companion object {
        /**
         * Identity is the asset's watchlistAssetCode, so two assets whose info is null compare as
         * the same item because null equals null. Any pair involving a separator returns false, so
         * headers are never matched across updates and are diffed as a removal plus an insertion.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<ExploreAssetModel>() {

            override fun areItemsTheSame(
                oldItem: ExploreAssetModel,
                newItem: ExploreAssetModel
            ): Boolean {
                if (oldItem is ExploreAssetModel.AssetResponse && newItem is ExploreAssetModel.AssetResponse) {
                    val oldItem1: ExploreAssetModel.AssetResponse = oldItem
                    val newItem1: ExploreAssetModel.AssetResponse = newItem
                    return oldItem1.subAssetItem.info?.watchlistAssetCode == newItem1.subAssetItem.info?.watchlistAssetCode
                }
                return false
            }

            override fun areContentsTheSame(
                oldItem: ExploreAssetModel,
                newItem: ExploreAssetModel
            ): Boolean {
                // A rebind after a change, such as a flipped favourite flag, happens only when
                // ExploreAssetModel's equals reports the two values as different.
                return oldItem == newItem
            }
        }
    }
}
