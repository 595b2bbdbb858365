/*
 * Renders one row per Asset in the horizontal list that ExploreDiscoverAdapter attaches to each
 * discover section. Name, percentage and price are each shown when present and hidden when null.
 * The percentage and price text colors come from color strings. An arrow image is loaded through
 * ImageHelper when the asset has one.
 */
package com.pellator.Pluang.ui.explore.discover.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreDiscoverItemBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.explore.Asset

class ExploreDiscoverItemAdapter(
    val assets: List<Asset>?,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null assets list gives 0 rows, which leaves a section's nested list empty.
     */
    override fun getItemCount(): Int {
        return assets?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates a DiscoverViewHolder.
        val viewHolder = holder as DiscoverViewHolder
        assets?.get(position)?.let { item ->
            item.name?.let { name ->
                showView(viewHolder.binding.tvAssetName)
                viewHolder.binding.tvAssetName.text = name
            } ?: hideView(viewHolder.binding.tvAssetName)

            item.percentageChange?.let { percentage ->
                showView(viewHolder.binding.tvPercentage)
                viewHolder.binding.tvPercentage.text = percentage
            } ?: hideView(viewHolder.binding.tvPercentage)

            item.formattedValue?.let { value ->
                showView(viewHolder.binding.tvPrice)
                viewHolder.binding.tvPrice.text = value
            } ?: hideView(viewHolder.binding.tvPrice)

            // Both colors go through Color.parseColor, which throws IllegalArgumentException for
            // text it cannot parse. When a color string is null, the view keeps the color it had
            // before.
            item.percentageColor?.let {
                viewHolder.binding.tvPercentage.setTextColor(Color.parseColor(it))
            }
            item.valueColor?.let {
                viewHolder.binding.tvPrice.setTextColor(Color.parseColor(it))
            }
            // White is the placeholder while the arrow loads. When arrowImage is null, ivArrow is
            // hidden on this bind.
            item.arrowImage?.let {
                ImageHelper.loadImageWithFade(
                    viewHolder.binding.root.context,
                    it,
                    viewHolder.binding.ivArrow,
                    R.color.white
                )
                // The arrow view is made visible right after the load is started.
                showView(viewHolder.binding.ivArrow)
            } ?: hideView(viewHolder.binding.ivArrow)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemExploreDiscoverItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_explore_discover_item, parent, false)
            )

        return DiscoverViewHolder(binding)

    }

    /**
     * A nested class rather than an inner one, so the holder keeps no reference to the adapter.
     */
    class DiscoverViewHolder(val binding: ItemExploreDiscoverItemBinding) : RecyclerView.ViewHolder(binding.root)
}
