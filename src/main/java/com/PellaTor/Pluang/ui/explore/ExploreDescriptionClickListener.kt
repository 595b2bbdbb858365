/*
 * Toggles a category description on tap: a collapsed one becomes the whole text with an HTML less
 * link, an expanded one is collapsed again.
 */
package com.pellator.Pluang.ui.explore

import android.text.Html
import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.ActivityExploreCategoryDetailsBinding
import com.pellator.Pluang.utils.isDarkMode

/**
 * A tap on a category's description (case 7 of the merged app.click.ClickDispatcher, lines
 * unchanged): a long description toggles between collapsed and full.
 */
class ExploreDescriptionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        run {
                val binding = first as ActivityExploreCategoryDetailsBinding
                val activity = second as ExploreCategoryDetailsActivity
                val desc = third as String
                val currentText = binding.tvDescription.text.toString()
                val moreText = activity.getString(R.string.more_text)
                val isCollapsed = currentText.contains(moreText)
                val tvDescription = binding.tvDescription
                // Expanded means neither the more_text string nor the literal Selengkapnya appears
                // in the shown text; either marker leads to the else branches.
                if (!isCollapsed && !tvDescription.text.toString().contains("Selengkapnya")) {
                    // Only descriptions over 100 characters are truncated; one of 80 characters is
                    // set as it is, without any link.
                    if (desc.length > 100) {
                        activity.setTruncatedDescription(tvDescription, desc)
                    } else {
                        tvDescription.text = desc
                    }
                } else if (isDarkMode()) {
                    tvDescription.text = Html.fromHtml(desc + activity.getString(R.string.less_dark))
                } else {
                    tvDescription.text = Html.fromHtml(desc + activity.getString(R.string.less))
                }
        }
    }
}
