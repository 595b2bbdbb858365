/*
 * Handles taps on the pocket confirmation screen, and the constructor's action code picks what a
 * tap does. Code 0 backs out of the host activity that matches the fragment's buy type, and 1
 * opens a disclaimer bottom sheet. Code 2 opens the buy/sell terms from remote config, and any
 * other code opens the terms URL from the review response. Action 1 and the fallback read
 * fragment.pocketReviewResponse, so they rely on the review having been loaded and stored first.
 * The sheet from action 1 wires its description text back to this class with code 3.
 */
package app.pocket

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.pocket.OneTimePocketBuyActivty
import com.pellator.Pluang.ui.pocket.PocketConfirmationFragment
import com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity
import com.pellator.Pluang.ui.pocket.PocketSellActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlWithBullets

class PocketConfirmationClickListener(
    private val fragment: PocketConfirmationFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The safe casts mean a host of another type makes the tap do nothing; for
                // example, buyType "recurring" hosted in OneTimePocketBuyActivty leaves the screen
                // open. Any buyType other than the two literals, including null, is treated as a
                // sell flow.
                when (fragment.buyType) {
                    "one-time" -> (fragment.activity as? OneTimePocketBuyActivty)?.onBackPressed()
                    "recurring" -> (fragment.activity as? PocketRecurringBuyActivity)?.onBackPressed()
                    else ->  (fragment.activity as? PocketSellActivity)?.onBackPressed()
                }
            }
            1 -> {
                fragment.activity?.let {
                    // Skips the sheet once the fragment is detached or its activity is finishing,
                    // because requireActivity and getString need an attached fragment.
                    if (fragment.isAdded && it.isFinishing.not()) {
                        BaseSingleButtonBottomSheetDialog(
                            fragment.requireActivity(),
                            fragment.getString(R.string.disclaimers),
                            fragment.pocketReviewResponse?.tncUrl,
                            fragment.getString(R.string.understood)
                        ).apply {
                            with(findViewById<AppCompatTextView>(R.id.desc_tv)) {
                                // If desc_tv is not in the sheet layout, this block is skipped and
                                // the sheet is still shown. Inside the inlined apply and let, the
                                // elvis return exits onClick itself, so a null readMore means the
                                // sheet is never shown.
                                this?.let { view ->
                                    setHtmlWithBullets(
                                        view,
                                        fragment.pocketReviewResponse?.readMore ?: return
                                    )
                                    removeLinksUnderline(view)
                                    view.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                                    // Code 3 falls to the else branch, so tapping the description
                                    // opens tncUrl in the web view.
                                    view.setOnClickListener(
                                        PocketConfirmationClickListener(
                                            fragment,
                                            3
                                        )
                                    )
                                }
                            }
                            show()
                        }
                    }
                }
            }
            2 -> {
                // The URL is read on each tap from the remote config value POCKET_BUY_SELL_TNC,
                // not from the review response.
                fragment.startActivity(
                    WebViewActivity.createIntent(
                        fragment.requireActivity(),
                        fragment.remoteConfigHelper.remoteConfig.getString("POCKET_BUY_SELL_TNC"),
                        ""
                    )
                )
            }
            else -> {
                // tncUrl is passed as it is, so with no review response stored createIntent
                // receives a null URL.
                fragment.startActivity(
                    WebViewActivity.createIntent(
                        fragment.requireActivity(),
                        fragment.pocketReviewResponse?.tncUrl,
                        ""
                    )
                )
            }
        }
    }

}
