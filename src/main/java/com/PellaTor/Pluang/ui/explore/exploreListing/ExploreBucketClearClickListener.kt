/*
 * Clears the listing's selected bucket: the chip is unselected and redrawn, the cross hidden, the
 * chip row's spacing reset and the assets reloaded for the same category and sort without a
 * bucket.
 */
package com.pellator.Pluang.ui.explore.exploreListing

import android.view.View
import com.PellaTor.databinding.FragmentExploreBinding
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setMarginsInDp

/**
 * The cross beside the listing's bucket chips (case 12 of the merged
 * app.stock.buysell.ClickDispatcher): clears the selected bucket and reloads without it.
 */
class ExploreBucketClearClickListener(
    val target: Any?,
    val arg: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        run {
                val fragment = target as ExploreFragment
                val binding = arg as FragmentExploreBinding
                val bucketAdapter = fragment.bucketAdapter
                // With no bucket adapter the tap does nothing.
                if (bucketAdapter != null) {
                    // Clear the selected bucket and reload without it
                    fragment.bucketItems?.get(fragment.selectedChipPosition)?.isSelected = false
                    bucketAdapter.notifyItemChanged(fragment.selectedChipPosition)
                    // Must come before loadAssetData, which is passed selectedBucket and so gets
                    // null.
                    fragment.selectedBucket = null
                    hideView(binding.ivCross)
                    // Spacing is reset only when a context exists, as dpToPx needs one; e.g. 24dp
                    // left and 16dp right padding, 12dp top margin. The reload runs either way.
                    fragment.context?.let { context ->
                        val rvBucket = binding.rvBucket
                        rvBucket.setMarginsInDp(0f, 12f, 0f, 0f)
                        rvBucket.setPadding(dpToPx(context, 24f), 0, dpToPx(context, 16f), 0)
                    }
                    fragment.loadAssetData(
                        fragment.selectedCategory,
                        fragment.defaultSortOrder,
                        fragment.sortKey,
                        fragment.selectedBucket
                    )
                }
        }
    }
}
