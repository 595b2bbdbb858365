/*
 * Renders a paged list of explore assets mixed with section headers in a RecyclerView.
 * getItemViewType sorts each item into an asset row or a header row, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills that binding. The fromActivity string picks
 * between a star view and an arrow view on each row, and it also decides whether the trading label
 * can appear. Taps go out through SearchClickListener: the star calls onAssetClicked, and the row
 * hands the adapter, item and holder to SearchItemClickListener. The DiffUtil comparator treats
 * asset rows as the same item when their watchlist asset codes match.
 */
package com.pellator.Pluang.ui.explore.exploreListing.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.search.adapter.SearchItemClickListener
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreHeaderBinding
import com.PellaTor.databinding.ItemSearchAssetBinding
import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo

class SearchAdapter(
    val onAssetClick: SearchClickListener,
    val isCompact: Boolean,
    val fromActivity: String
) : PagingDataAdapter<ExploreAssetModel, RecyclerView.ViewHolder>(COMPARATOR) {

    /**
     * getItemViewType and onCreateViewHolder must agree on these two values, because they pick the
     * holder class that onBindViewHolder later casts to.
     */
    private val viewTypeAsset = 0
    private val viewTypeSeparator = 1

    /**
     * Any item that is not an AssetResponse gets the separator type and is inflated as a header
     * row, including a null slot from getItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is ExploreAssetModel.AssetResponse) viewTypeAsset
        else viewTypeSeparator
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == viewTypeAsset) {
            SearchAssetViewHolder(
                ItemSearchAssetBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            AssetSepratorViewHolder(
                ItemExploreHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }


    /**
     * The holder casts below rely on getItemViewType having sent the same item to the matching
     * holder. A null item falls to the empty else branch, so its row is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (val item = getItem(position)) {
            is ExploreAssetModel.AssetResponse -> {
                holder as SearchAssetViewHolder
                val data = item.subAssetItem
                val context = holder.binding.containerLayout.context
                // The match is exact and case-sensitive, so any other spelling takes the arrow
                // branch.
                val isWatchlistScreen = fromActivity == "Watchlist"
                // In watchlist mode the arrow and the animation are hidden and the star is shown.
                // The two branches differ only in whether the star drawable is filled, which
                // follows data.favourite.
                if (isWatchlistScreen) {
                    hideView(holder.binding.ivArrow)
                    if (data.favourite) {
                        hideView(holder.binding.heartAnim)
                        showView(holder.binding.heartIv)
                        holder.binding.heartIv.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_star_filled))
                    } else {
                        hideView(holder.binding.heartAnim)
                        showView(holder.binding.heartIv)
                        holder.binding.heartIv.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_star_unfilled))
                    }
                } else {
                    showView(holder.binding.ivArrow)
                }
                // The greyF0 colour fills the icon view while the image loads.
                ImageHelper.loadImageWithFade(
                    context, data.info?.icon,
                    holder.binding.assetIcon,
                    R.color.greyF0
                )

                // Fund and Indonesian equity rows match case-insensitively and show only the name,
                // in tvMfAssetName. All other rows show tvAssetName, plus an uppercased symbol
                // when one exists.
                if (data.assetCategory.equals("fund", true) || data.assetCategory.equals(
                        "indonesian_equity",
                        true
                    )
                ) {
                    setVisibilityOnViews(
                        View.GONE,
                        holder.binding.tvAssetCode,
                        holder.binding.tvAssetName
                    )
                    showView(holder.binding.tvMfAssetName)
                    holder.binding.tvMfAssetName.text = data.info?.name
                } else {
                    showView(holder.binding.tvAssetName)
                    hideView(holder.binding.tvMfAssetName)
                    // The check is for null only, so an empty symbol still shows an empty code
                    // view.
                    if (data.info?.displaySymbol != null) {
                        showView(holder.binding.tvAssetCode)
                        holder.binding.tvAssetCode.text = data.info?.displaySymbol?.uppercase()
                    } else
                        hideView(holder.binding.tvAssetCode)
                    holder.binding.tvAssetName.text = data.info?.name
                }
                // The label is only shown for crypto assets listed on the explore screen
                val isNudge = !data.clickAction?.target.isNullOrEmpty() && data.clickAction?.target == "CRYPTO_HOME_SCREEN" && fromActivity == "EXPLORE_FRAGMENT"
                // A label needs both the nudge condition and non-null labelData. In every other
                // case it is hidden, so a recycled row does not keep an earlier label.
                val labelData = data.labelData
                if(isNudge && labelData!=null){
                    showView(holder.binding.tvAssetTitleTrading)
                    // The background is reset to the shape resource and then mutated before its
                    // colour is set. This tints only this view's drawable, not the other drawables
                    // loaded from the same resource.
                    holder.binding.tvAssetTitleTrading.setBackgroundResource(R.drawable.background_rect_purple1ea_100_solid_body)
                    (holder.binding.tvAssetTitleTrading.background.mutate() as GradientDrawable).setColor(Color.parseColor(labelData.backgroundColor))
                    holder.binding.tvAssetTitleTrading.setTextColor(Color.parseColor(labelData.textColor))
                    holder.binding.tvAssetTitleTrading.text = labelData.name
                }else{
                    hideView(holder.binding.tvAssetTitleTrading)
                }

                // The star listener is set on every bind, whatever the screen, and it passes the
                // asset to onAssetClicked.
                holder.binding.heartIv.setOnClickListener {
                    onAssetClick.onAssetClicked(item.subAssetItem)
                }
                // Row tap (SearchItemClickListener's case 1): on explore and the recurring list the
                // row opens the asset through its tile action; elsewhere it is reported as an asset click.
                holder.binding.containerLayout.setOnClickListener(SearchItemClickListener(this, item, holder))
            }

            is ExploreAssetModel.AssetSeparator -> {
                holder as AssetSepratorViewHolder

                val title = item.title
                holder.binding.assetTitle.apply {
                    // The first header gets 8dp of top padding and later headers get 20dp to set
                    // them apart from the section above. Left padding is 20dp and bottom padding
                    // is 8dp in both cases.
                    if(position == 0)
                        setPadding(dpToPxApp(20f),dpToPxApp(8f),0,dpToPxApp(8f))
                    else
                        setPadding(dpToPxApp(20f),dpToPxApp(20f),0,dpToPxApp(8f))
                    text = title
                }
            }

            else -> {}
        }
    }

    inner class SearchAssetViewHolder(
        val binding: ItemSearchAssetBinding
    ) : RecyclerView.ViewHolder(binding.containerLayout)

    inner class AssetSepratorViewHolder(
        val binding: ItemExploreHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)


    companion object {
        /**
         * Only two AssetResponse items can count as the same item, so a header is never matched
         * and a changed header is treated as a removal plus an insertion. Two assets whose info is
         * null compare as null == null and are treated as the same item.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<ExploreAssetModel>() {
            override fun areItemsTheSame(
                oldItem: ExploreAssetModel,
                newItem: ExploreAssetModel
            ): Boolean {
                return oldItem is ExploreAssetModel.AssetResponse &&
                        newItem is ExploreAssetModel.AssetResponse &&
                        oldItem.subAssetItem.info?.watchlistAssetCode == newItem.subAssetItem.info?.watchlistAssetCode
            }

            override fun areContentsTheSame(
                oldItem: ExploreAssetModel,
                newItem: ExploreAssetModel
            ): Boolean {
                // Content equality follows the model's own equals.
                return oldItem == newItem
            }
        }
    }

    /**
     * The adapter calls onAssetClicked from the star tap. The row tap is routed through
     * SearchItemClickListener.
     */
    interface SearchClickListener {
        fun onSearchClicked()
        fun onAssetClicked(item: SubAssetItem?)
        fun onTileActionClicked(clickAction: ClickAction?, tileInfo: TileInfo?)
    }

}
