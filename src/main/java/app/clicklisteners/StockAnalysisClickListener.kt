/*
 * Handles taps on the stock analysis screen, with behaviour chosen by a variant number fixed at
 * construction. Variants 0 and 1 fill bottom sheet dialogs from the fragment's analyst coverage.
 * They also attach new listeners with variants 8 and 9 to the dialog disclaimers, so a later tap
 * opens the second disclaimer CTA link in a web view. The remaining variants toggle sections using
 * the view model's collapsed flags, forward a selection, or open the terms page.
 */
package app.clicklisteners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.GlobalStockAnalysisFragment
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.setHtmlText

/**
 * One class serves many views through the variant; any value not matched from 0 to 8, including 9,
 * falls through to the price target disclaimer branch.
 */
class StockAnalysisClickListener(
    private val fragment: GlobalStockAnalysisFragment,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                // Analyst info dialog
                val act = fragment.activity ?: return
                // Both info dialogs reuse this layout and differ only in which part of analyst
                // coverage feeds the title, description and disclaimer; missing data shows as
                // empty text.
                val dialog = BaseBottomSheetDialog(act, R.layout.bottom_dialog_price_target)
                val info = fragment.analystCoverage?.analystRating?.analystsInfo
                dialog.findViewById<AppCompatTextView?>(R.id.tv_title)?.let { it.text = info?.title ?: "" }
                dialog.findViewById<AppCompatTextView?>(R.id.tv_desc)?.let {
                    // Every break tag is doubled to leave a blank line between paragraphs, so
                    // "a<br/>b" becomes "a<br/><br/>b" before it is rendered as HTML.
                    it.setHtmlText((info?.description ?: "").replace("<br/>", "<br/><br/>"))
                }
                val disclaimer = dialog.findViewById<AppCompatTextView?>(R.id.tv_disclaimer)?.also {
                    it.setHtmlText(info?.disclaimer ?: "")
                }
                // The disclaimer listener is attached only if the view was found, and it reads
                // analyst coverage again at tap time rather than reusing the values shown here.
                disclaimer?.setOnClickListener(StockAnalysisClickListener(fragment, 8))
                dialog.show()
            }
            1 -> {
                // Price target info dialog
                val act = fragment.activity ?: return
                val dialog = BaseBottomSheetDialog(act, R.layout.bottom_dialog_price_target)
                val info = fragment.analystCoverage?.priceTarget?.info
                dialog.findViewById<AppCompatTextView?>(R.id.tv_title)?.let { it.text = info?.title ?: "" }
                // Unlike the analyst dialog, this description is set as plain text, so any markup
                // in it appears as is.
                dialog.findViewById<AppCompatTextView?>(R.id.tv_desc)?.let { it.text = info?.description ?: "" }
                val disclaimer = dialog.findViewById<AppCompatTextView?>(R.id.tv_disclaimer)?.also {
                    it.setHtmlText(info?.disclaimer ?: "")
                }
                disclaimer?.setOnClickListener(StockAnalysisClickListener(fragment, 9))
                dialog.show()
            }
            // The current collapsed flag is handed to the fragment, which does the toggling; this
            // listener never changes the flag itself.
            2 -> {
                // Toggle analyst rating section
                fragment.toggleAnalystRating(fragment.globalStockHomeViewModel.isAnalystCollapsed)
            }
            3 -> {
                // Toggle chart group section
                fragment.toggleChartGroup(fragment.globalStockHomeViewModel.isChartCollapsed)
            }
            4 -> {
                // Forward to the overview item click listener
                fragment.itemClickListener?.onSelected(1)
            }
            5 -> {
                // Terms and conditions
                val url = fragment.globalStockHomeViewModel.pairLiveData.value?.second
                // A null or empty terms URL makes the tap do nothing.
                if (!url.isNullOrEmpty()) {
                    fragment.startActivity(
                        WebViewActivity.createIntent(
                            fragment.requireActivity(),
                            url,
                            fragment.getString(R.string.term_and_condition_text)
                        )
                    )
                }
            }
            // Variants 6 and 7 behave the same.
            6 -> {
                // Toggle signals section
                fragment.toggleSignalsList(fragment.globalStockHomeViewModel.isSignalsCollapsed)
            }
            7 -> {
                // Toggle signals section
                fragment.toggleSignalsList(fragment.globalStockHomeViewModel.isSignalsCollapsed)
            }
            8 -> {
                // Analyst info disclaimer CTA
                val ctaMap = fragment.analystCoverage?.analystRating?.analystsInfo?.disclaimerCta
                // Takes the second value in the map's iteration order. With fewer than two
                // entries there is no link.
                val secondLink = ctaMap?.values?.toList()?.getOrNull(1)
                // For example, a map with values "x" then "y" opens "y". A blank value opens
                // nothing, and so does a fragment that is no longer attached to an activity.
                if (!secondLink.isNullOrEmpty()) {
                    fragment.activity?.let { act ->
                        val title = fragment.analystCoverage?.analystRating?.analystsInfo?.title ?: ""
                        fragment.startActivity(WebViewActivity.createIntent(act, secondLink, title))
                    }
                }
            }
            else -> {
                // Price target info disclaimer CTA (case 9)
                val ctaMap = fragment.analystCoverage?.priceTarget?.info?.disclaimerCta
                // Same rule as variant 8: the second value is used, if there is one.
                val secondLink = ctaMap?.values?.toList()?.getOrNull(1)
                // The price target info title labels the web view and falls back to empty text.
                if (!secondLink.isNullOrEmpty()) {
                    fragment.activity?.let { act ->
                        val title = fragment.analystCoverage?.priceTarget?.info?.title ?: ""
                        fragment.startActivity(WebViewActivity.createIntent(act, secondLink, title))
                    }
                }
            }
        }
    }
}
