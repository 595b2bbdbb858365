package com.pellator.Pluang.ui.watchlist.addWatchList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.explore.ExploreAssetModel

/**
 * A tap on an asset row of the add-to-watchlist list (the last case of the merged
 * app.stock.buysell.MultiActionClickListener): a chosen asset is dropped, another is chosen
 * while the watchlist has room, else the limit is told.
 */
class WatchlistAssetClickListener(
    val target: Any,
    val itemHolder: Any,
    val position: Int,
    val root: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        run {
                val assetResponse = target as ExploreAssetModel.AssetResponse
                val chipAdapter = itemHolder as AddWatchlistAdapter
                val viewHolder = root as RecyclerView.ViewHolder
                // The if is used as the return value, and every branch yields Unit.
                return if (assetResponse.subAssetItem.favourite) {
                    chipAdapter.clickListener.onItemClicked(assetResponse.subAssetItem)
                    assetResponse.subAssetItem.favourite = false
                    chipAdapter.notifyItemChanged((viewHolder as AddWatchlistAdapter.WatchlistAssetViewHolder).absoluteAdapterPosition)
                } else if (chipAdapter.viewModel.favouriteAssetCodes.size < chipAdapter.mode) {
                    chipAdapter.clickListener.onItemClicked(assetResponse.subAssetItem)
                    assetResponse.subAssetItem.favourite = !assetResponse.subAssetItem.favourite
                    chipAdapter.notifyItemChanged((viewHolder as AddWatchlistAdapter.WatchlistAssetViewHolder).absoluteAdapterPosition)
                } else
                    chipAdapter.clickListener.onSearchClicked2()
        }
    }
}
