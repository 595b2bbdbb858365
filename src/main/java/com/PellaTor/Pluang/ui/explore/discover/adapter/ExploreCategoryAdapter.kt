/*
 * Binds a nullable list of BucketItem into category rows, one row per item. onCreateViewHolder
 * inflates item_explore_category into a CategoryViewHolder, and onBindViewHolder casts the holder
 * back and fills in the name, icon and percentage. Each of these views is shown when its field is
 * present and hidden when it is null, so a recycled row never keeps the previous item's values.
 * Tapping a row passes the item's name, or an empty string when the name is null, to onItemClick.
 */
package com.pellator.Pluang.ui.explore.discover.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreCategoryBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.explore.BucketItem

class ExploreCategoryAdapter(
    val bucketItems: List<BucketItem>?,
    val onItemClick: (item: String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * A null list counts as zero rows: bucketItems = null gives 0, and a list of three gives 3.
     */
    override fun getItemCount(): Int {
        var size = DEFAULT_VALUE
        this.bucketItems?.let {
            size = it.size
        }
        return size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever builds a CategoryViewHolder.
        val viewHolder = holder as CategoryViewHolder
        bucketItems?.get(position)?.let {
            it.name?.let { name ->
                showView(viewHolder.binding.tvName)
                viewHolder.binding.tvName.text = name
            } ?: hideView(viewHolder.binding.tvName)

            it.icon?.let { icon ->
                showView(viewHolder.binding.ivIconBg)
                showView(viewHolder.binding.ivIcon)
                // The icon background and the icon are shown or hidden together, and the image is
                // loaded from coloredIcon.
                ImageHelper.loadImageWithFade(
                    viewHolder.binding.root.context,
                    icon.coloredIcon,
                    viewHolder.binding.ivIcon,
                    R.color.greyF0,
                )
            } ?: let {
                hideView(viewHolder.binding.ivIconBg)
                hideView(viewHolder.binding.ivIcon)
            }

            it.percentageChange?.let { name ->
                showView(viewHolder.binding.tvPercentage)
                viewHolder.binding.tvPercentage.text = name
            } ?: hideView(viewHolder.binding.tvPercentage)

            // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for others. With a null color, the text keeps the color it
            // already had.
            it.color?.let { color ->
                viewHolder.binding.tvPercentage.setTextColor(Color.parseColor(color))
            }
            // The listener captures this item, so a tap reports the name bound at the most recent
            // bind of this holder.
            viewHolder.binding.root.setOnClickListener { _ -> onItemClick(it.name.orEmpty()) }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemExploreCategoryBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_explore_category, parent, false)
            )

        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(val binding: ItemExploreCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
