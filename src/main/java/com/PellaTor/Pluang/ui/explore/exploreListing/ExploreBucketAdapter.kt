/*
 * Renders a horizontal strip of bucket chips and keeps at most one of them marked selected. Each
 * bind loads the item's black icon, then styles the chip from the item's own isSelected flag.
 * Selected chips get a primary-colour title, a blue-stroke background and a tinted icon; other
 * chips get the selector background, the text colour and a black tint. A tap works out the new
 * selectedPosition, flips isSelected on the previous and new items, and asks for those rows to be
 * rebound. It then passes the bucket code and the new position (or -1) to onChipClicked. Selection
 * state lives in the two public position fields and in the BucketItem objects, and outside code
 * sets both directly.
 */
package com.pellator.Pluang.ui.explore.exploreListing

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreListBucketBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.explore.BucketItem

/**
 * A null items list shows no rows. onChipClicked receives the tapped bucket code (empty when the
 * item has none) and the selected position, which is -1 when the tap cleared the selection.
 */
class ExploreBucketAdapter(val items: List<BucketItem>?, val onChipClicked: (String, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index chosen by the latest tap, or -1 when none. A tap on the index already held here clears
     * it back to -1.
     */
    var selectedPosition: Int = -1  // Track the selected position
    /**
     * Index whose isSelected flag the next tap clears before marking the new one. It keeps its
     * value when a tap clears the selection, so the following tap deselects and rebinds that row
     * again.
     */
    var lastSelectedPosition: Int = -1

    class ExploreBucketViewHolder(val binding: ItemExploreListBucketBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        companion object {
            const val DEFAULT_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExploreListBucketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExploreBucketViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates ExploreBucketViewHolder.
        val bucketViewHolder = (holder as ExploreBucketViewHolder)
        items?.get(position)?.let { data ->
            val icon = data.icon
            val context = bucketViewHolder.context
            val binding = bucketViewHolder.binding
            icon?.let {
                ImageHelper.loadImageWithFade(
                    context,
                    it.blackIcon,
                    binding.ivIcon,
                    R.color.greyF0
                )
            }
            // Styling follows the item's flag, not selectedPosition, so rows rebound after
            // notifyItemChanged show whatever flags the click handler wrote.
            if (data.isSelected){
                val primaryColor = ContextCompat.getColor(context, R.color.primaryColor)
                binding.tvTitle.setTextColor(primaryColor)
                val background = ContextCompat.getDrawable(
                    context,
                    R.drawable.background_rect_gray_stroke_blue_32_solid_body
                )
                binding.clMain.background = background
                // The layer paint tints the whole view with SRC_ATOP, recolouring the image's
                // non-transparent pixels to the primary colour.
                binding.ivIcon.setLayerPaint(Paint().apply {
                    colorFilter = PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
                })

            }else{
                // Both branches set background, text colour and tint because a recycled holder
                // still carries the look of the row it showed before.
                binding.clMain.background= ContextCompat.getDrawable(context, R.drawable.tab_drawable_selector)
                // Reset the color when unselected
                binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                binding.ivIcon.setLayerPaint(Paint().apply {
                    colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(context, R.color.black00),
                        PorterDuff.Mode.SRC_ATOP
                    )
                })
            }
            // A null name hides the title instead of leaving text from a recycled row.
            data.name?.let{
                binding.tvTitle.showView()
                binding.tvTitle.text = it
            } ?: binding.tvTitle.hideView()

            binding.root.setOnClickListener {
                // The position is read at tap time because the bind-time position can be stale
                // after inserts or moves. Example: last is 2 and the user taps 5, so selected
                // becomes 5, row 2 is cleared, row 5 is set, last becomes 5 and the callback gets
                // 5. Tapping 5 again sets selected to -1 and flags row 5 false; last is still 5,
                // so row 5 is cleared again and the callback gets -1.
                val position = bucketViewHolder.bindingAdapterPosition
                // Update selection state
                selectedPosition = if (selectedPosition == position) -1 else position
                data.isSelected=selectedPosition == position

                // Notify adapter to refresh views
                notifyItemChanged(position)
                // The previous item is cleared before the new one is set, so when both indices are
                // equal the item ends up selected.
                if (lastSelectedPosition != -1) {
                    items?.get(lastSelectedPosition)?.isSelected = false // Deselect the previously selected item
                    notifyItemChanged(lastSelectedPosition)  // Refresh the previously selected item
                }
                if (selectedPosition != -1) {
                    items?.get(selectedPosition)?.isSelected = true // Select the new item
                    notifyItemChanged(selectedPosition) // Refresh the newly selected item
                    lastSelectedPosition = selectedPosition // Update the last selected position
                }
                // The callback runs after the flags are updated, so it sees the new selection.
                onChipClicked.invoke(data.bucketCode ?: "", selectedPosition)
            }
        }
    }
}
