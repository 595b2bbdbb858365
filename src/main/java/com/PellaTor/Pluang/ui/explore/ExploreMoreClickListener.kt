package com.pellator.Pluang.ui.explore

import android.view.View
import com.PellaTor.databinding.ActivityExploreCategoryDetailsBinding
import com.pellator.Pluang.utils.hideView

/**
 * The "more" link under a category's description (case 10 of the merged
 * app.stock.buysell.ClickDispatcher, lines unchanged).
 */
class ExploreMoreClickListener(
    val target: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        run {
                val binding = target as ActivityExploreCategoryDetailsBinding
                // Expand the description and hide the "more" toggle
                binding.tvDescription.maxLines = Int.MAX_VALUE
                hideView(binding.tvMore)
        }
    }
}
