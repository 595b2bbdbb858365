/*
 * Handles taps on a search result row. The constructor used sets the behaviour through parameter
 * order: adapter, holder, item gives case 0, and adapter, item, holder gives case 1. Case 0 swaps
 * the heart icon for its animation in compact mode and reports a search click. Case 1 uses the
 * adapter's fromActivity string to choose between a tile action and an asset click. Both cases
 * cast the item to AssetResponse, so any other ExploreAssetModel subtype throws
 * ClassCastException.
 */
package app.search.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.Pluang.ui.explore.exploreListing.adapter.SearchAdapter
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView

class SearchItemClickListener : View.OnClickListener {

    val adapter: SearchAdapter
    val holder: RecyclerView.ViewHolder

    val item: ExploreAssetModel
    val switch: Int

    constructor(
        adapter: SearchAdapter,
        holder: RecyclerView.ViewHolder,
        item: ExploreAssetModel
    ) {
        this.switch = 0
        this.adapter = adapter
        this.item = item
        this.holder = holder
    }

    constructor(
        adapter: SearchAdapter,
        item: ExploreAssetModel,
        holder: RecyclerView.ViewHolder
    ) {
        this.switch = 1
        this.adapter = adapter
        this.item = item
        this.holder = holder
    }

    override fun onClick(view: View) {

        when (switch) {

            0 -> {

                // In compact mode the holder must be a SearchAssetViewHolder, or the cast throws.
                if (adapter.isCompact) {
                    val binding = (holder as SearchAdapter.SearchAssetViewHolder).binding
                    binding.heartIv.setInvisible()
                    binding.heartAnim.showView()
                }

                item as ExploreAssetModel.AssetResponse

                (holder as SearchAdapter.SearchAssetViewHolder).bindingAdapterPosition
                adapter.onAssetClick.onSearchClicked()

            }

            else -> {

                val screen = adapter.fromActivity

                when (screen) {
                    "EXPLORE_FRAGMENT", "RecurringAssetList" -> {

                        // The cast also smart-casts item, which gives access to subAssetItem
                        // below.
                        item as ExploreAssetModel.AssetResponse

                        val data = item.subAssetItem.info
                        adapter.onAssetClick.onTileActionClicked(item.subAssetItem.clickAction, data)
                    }
                    else -> {
                        item as ExploreAssetModel.AssetResponse

                        val asset = item.subAssetItem


                        (holder as SearchAdapter.SearchAssetViewHolder).bindingAdapterPosition
                        // The listener runs before favourite is flipped, so it sees the old value;
                        // afterwards the row is redrawn at the holder's absolute position.
                        adapter.onAssetClick.onAssetClicked(asset)

                        asset.favourite = !asset.favourite
                        adapter.notifyItemChanged(holder.absoluteAdapterPosition)
                    }
                }
            }
        }
    }
}
