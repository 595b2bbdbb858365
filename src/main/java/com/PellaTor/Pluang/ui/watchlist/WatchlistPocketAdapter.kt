/*
 * Shows a paged watchlist pocket list of asset rows and section headers, and lets the user star or
 * unstar an asset by tapping its row. getItemViewType picks the row kind from the item's type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder to that
 * kind before filling it. A tap calls the view model's unFav or addToFav, and its callback goes to
 * onFavouritePosted. That method reports the click, flips the item's favourite flag in place and
 * redraws the row. Adds are refused once the loaded rows already hold MAX_WATCHLIST favourites.
 */
package com.pellator.Pluang.ui.watchlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreHeaderBinding
import com.PellaTor.databinding.ItemPocketWatchlistBinding
import com.pellator.Pluang.ui.explore.helpers.ExplorePocketAssetModel
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setStarAnimation
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.explore.PocketItem

/**
 * The viewType property is separate from the viewType parameter RecyclerView passes to
 * onCreateViewHolder, which shadows it there; COMPARATOR lets paging diff pages by asset id.
 */
class WatchlistPocketAdapter(
    val onPocketItemClick: (Int, PocketItem?) -> Unit,
    val maxReachToast: () -> Unit,
    val viewModel: WatchlistViewModel,
    val viewType: Int
) :
    PagingDataAdapter<ExplorePocketAssetModel, RecyclerView.ViewHolder>(COMPARATOR) {

    inner class PocketAssetViewHolder(val binding: ItemPocketWatchlistBinding) :
        RecyclerView.ViewHolder(binding.root)
    inner class AssetSepratorViewHolder(val binding: ItemExploreHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    // 0: pocket asset row, 1: separator header
    override fun getItemViewType(position: Int): Int {
        /**
         * getItem can return null for a placeholder; null matches no branch but the else, so it
         * gets code 1 and a header holder.
         */
        return when (getItem(position)) {
            is ExplorePocketAssetModel.AssetResponse -> 0
            else -> 1
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Codes must match getItemViewType: 0 gets a pocket row and anything else a header.
        return when (viewType) {
            0 -> {
                val binding =
                    ItemPocketWatchlistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PocketAssetViewHolder(binding)
            }
            else -> {
                val binding = ItemExploreHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AssetSepratorViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The casts below rely on getItemViewType having chosen the holder from the same item's
        // type; a null item enters neither branch, so the recycled view keeps its old content.
        val data = getItem(position)
        if (data is ExplorePocketAssetModel.AssetResponse) {
            (holder as PocketAssetViewHolder).onAssetBind(
                data.pocketItem,
                this,
                position
            )
        } else if (data is ExplorePocketAssetModel.AssetSeparator) {
            (holder as AssetSepratorViewHolder).onBind(
                data.title,
                position
            )
        }
    }

    private fun PocketAssetViewHolder.onAssetBind(
        item: PocketItem?,
        adapter: WatchlistPocketAdapter,
        position: Int
    ) {
        val animationView = binding.heartAnim
        // The star animation view is set up on every bind, but both favourite branches below hide
        // it and show the static ivHeart instead.
        setStarAnimation(animationView)
        val context = binding.root.context

        // title
        binding.tvTitle.text = item?.tileInfo?.name
        // category
        binding.tvCategory.text = item?.tileInfo?.displayCategory

        //leading image
        ImageHelper.loadImageWithFade(
            context,
            item?.tileInfo?.icon,
            binding.assetIcon,
            R.color.green06
        )
        //fav image
        val isFav = item?.favourite ?: false
        // Example: favourite = true shows ic_star_filled, while false or a null item shows
        // ic_star_unfilled.
        if (isFav) {
            animationView.hideView()
            binding.ivHeart.showView()
            binding.ivHeart.setImageDrawable(context.getDrawable(R.drawable.ic_star_filled))
        } else {
            animationView.hideView()
            binding.ivHeart.showView()
            binding.ivHeart.setImageDrawable(context.getDrawable(R.drawable.ic_star_unfilled))
        }
        // listeners
        binding.root.setOnClickListener {
            // The item checked here is the one captured at this bind; a favourite tap removes it,
            // and any other tap goes on to the limit check and the add.
            if (item != null && item.favourite) {
                adapter.viewModel.unFav(
                    item.tileInfo?.assetId,
                    onFavUnfavResp = { assetId: Long, map: Map<String, Any> ->
                        onFavouritePosted(
                            assetId,
                            position,
                            adapter.onPocketItemClick,
                            item,
                            itemPosition = adapter.snapshot().items.indexOfFirst { it1 ->
                                (it1 as? ExplorePocketAssetModel.AssetResponse)?.pocketItem?.tileInfo?.assetId == assetId
                            },
                            this
                        )
                    })

            } else {
                // Only loaded rows marked favourite are counted. Once MAX_WATCHLIST of them are
                // loaded, the toast fires and the add is stopped.
                if (adapter.snapshot().items.count { it1 ->
                        (it1 as? ExplorePocketAssetModel.AssetResponse)?.pocketItem?.favourite == true
                    } >= MAX_WATCHLIST) {
                    // Returning from the lambda label stops only this click, so the row is left as
                    // it is.
                    adapter.maxReachToast.invoke()
                    return@setOnClickListener
                }
                // The callback runs when the view model reports the result; the row index is then
                // looked up again by asset id in the current snapshot, because the list may have
                // changed since this bind.
                adapter.viewModel.addToFav(
                    item as PocketItem,
                    onFavUnfavResp = { assetId: Long, map: Map<String, Any> ->
                        onFavouritePosted(
                            assetId,
                            position,
                            adapter.onPocketItemClick,
                            item,
                            itemPosition = adapter.snapshot().items.indexOfFirst { it1 ->
                                (it1 as? ExplorePocketAssetModel.AssetResponse)?.pocketItem?.tileInfo?.assetId == assetId
                            },
                            this
                        )
                    })
            }
        }
    }

    /** A pocket asset's pick is settled: the screen is told, the asset toggled and its row redrawn. */
    private fun onFavouritePosted(
        assetId: Long,
        position: Int,
        onPocketItemClick: (Int, PocketItem) -> Unit,
        item: PocketItem,
        itemPosition: Int,
        holder: PocketAssetViewHolder
    ) {
        // The screen callback gets the item before the flag flips, so favourite still holds its
        // old value there.
        onPocketItemClick(position, item)
        item.favourite = !item.favourite
        // itemPosition is -1 when no loaded row has the asset id, and the holder's current adapter
        // position is used then; the position captured at bind reaches only onPocketItemClick.
        notifyItemChanged(if (itemPosition >= 0) itemPosition else holder.absoluteAdapterPosition)
    }

    private fun AssetSepratorViewHolder.onBind(data: String?, position: Int) {
        // The first row's header gets 4dp top padding and later headers 20dp; left is 20dp and
        // bottom 8dp in both cases.
        if (position == 0) binding.assetTitle.setPadding(
            dpToPxApp(20f),
            dpToPxApp(4f),
            0,
            dpToPxApp(8f)
        ) else binding.assetTitle.setPadding(dpToPxApp(20f), dpToPxApp(20f), 0, dpToPxApp(8f))
        // A null or empty title hides only the text, so the header row still takes its place in
        // the list.
        if (data.isNullOrEmpty()) binding.assetTitle.hideView() else {
            binding.assetTitle.showView()
            binding.assetTitle.text = data
        }
    }

    companion object {
        /** The most favourites the pocket list takes picks up to. */
        const val MAX_WATCHLIST = 50
        val COMPARATOR = object : DiffUtil.ItemCallback<ExplorePocketAssetModel>() {
            override fun areItemsTheSame(
                oldItem: ExplorePocketAssetModel,
                newItem: ExplorePocketAssetModel
            ): Boolean {
                // Only two asset rows can count as the same item, matched by asset id; a header is
                // never the same as any item, so DiffUtil treats headers as removed and inserted.
                return if (oldItem is ExplorePocketAssetModel.AssetResponse && newItem is ExplorePocketAssetModel.AssetResponse) {
                    oldItem.pocketItem?.tileInfo?.assetId == newItem.pocketItem?.tileInfo?.assetId
                } else false
            }

            override fun areContentsTheSame(
                oldItem: ExplorePocketAssetModel,
                newItem: ExplorePocketAssetModel
            ): Boolean {
                // Contents are compared with the model's own equals.
                return oldItem == newItem
            }
        }
    }
}
