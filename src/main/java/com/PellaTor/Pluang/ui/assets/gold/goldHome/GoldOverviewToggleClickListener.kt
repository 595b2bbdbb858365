/*
 * Toggles three parts of the gold overview tab, chosen by action: 19 swaps the about section's
 * text between two strings of the fragment, 20 shows or hides the user's position and its history
 * link, and 21 shows or hides the key stats. Each case reads a Boolean on
 * GoldHomeOverviewFragment, changes the views, then flips that Boolean, so the fragment's flag
 * keeps the state between taps.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.FragmentGoldHomeOverviewBinding
import com.PellaTor.databinding.GoldUserPositionLayoutBinding
import com.PellaTor.databinding.LayoutGoldAssetKeyStatsBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

/**
 * The gold overview tab's show-more of the description (19), the position section (20) and the key
 * stats section (21): cases 19 to 21 of the merged app.dialogs.ClickDispatcher2, lines unchanged,
 * taken out so that the gold page does not wait for the screens of its other cases.
 */
class GoldOverviewToggleClickListener(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any other action matches no branch, so the tap does nothing; target and argument must be
        // the fragment and the binding type cast in the chosen branch.
        when (action) {
            19 -> {
                val fragment = target as GoldHomeOverviewFragment
                val binding = argument as FragmentGoldHomeOverviewBinding
                // While the flag is false, the tap tracks a show-more event (only if the fragment
                // is added), shows pendingFilter without an ellipsis and labels the link view
                // less.
                if (!fragment.isDataRequested) {
                    if (fragment.isAdded) {
                        val params = HashMap<String, Any>()
                        params["type"] = "Description"
                        val bundle = Bundle()
                        bundle.putString("type", "Description")
                        fragment.eventHelper.trackProductEvent("product_show_more", "Gold", "Gold", "Gold", null, params, bundle)
                    }
                    binding.aboutSection.titleText.apply {
                        ellipsize = null
                        text = fragment.pendingFilter
                    }
                    binding.aboutSection.bodyText.text = fragment.getString(R.string.view_less)
                    fragment.isDataRequested = true
                } else {
                    // On the next tap pendingSource comes back and the link reads view more;
                    // ellipsize stays null in this branch too.
                    binding.aboutSection.titleText.apply {
                        ellipsize = null
                        text = fragment.pendingSource
                    }
                    binding.aboutSection.bodyText.text = fragment.getString(R.string.view_more)
                    fragment.isDataRequested = false
                }
            }
            20 -> {
                val fragment = target as GoldHomeOverviewFragment
                val binding = argument as GoldUserPositionLayoutBinding
                // A true flag shows the section with an up arrow; the flip at the end sends the
                // next tap to the other branch, which hides it with a down arrow.
                if (fragment.isSimilarAssetsShown) {
                    binding.positionContainer.showView()
                    binding.positionIcon.setImageResource(R.drawable.ic_black_arrow_up)
                    binding.tvTransactionHistory.showView()
                } else {
                    binding.positionContainer.hideView()
                    binding.tvTransactionHistory.hideView()
                    binding.positionIcon.setImageResource(R.drawable.icon_black_arrow_down)
                }
                fragment.isSimilarAssetsShown = !fragment.isSimilarAssetsShown
            }
            21 -> {
                val fragment = target as GoldHomeOverviewFragment
                val binding = argument as LayoutGoldAssetKeyStatsBinding
                // Same pattern as the position section: a true isPerformanceExpanded before the
                // tap shows the stats, and a false one hides them.
                if (fragment.isPerformanceExpanded) {
                    binding.llKeyStats.showView()
                    binding.dropdownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                } else {
                    binding.llKeyStats.hideView()
                    binding.dropdownIcon.setImageResource(R.drawable.icon_black_arrow_down)
                }
                fragment.isPerformanceExpanded = !fragment.isPerformanceExpanded
            }
        }
    }
}
