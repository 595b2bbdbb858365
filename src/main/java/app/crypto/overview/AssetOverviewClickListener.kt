/*
 * Handles every tap on the crypto asset overview screen with one View.OnClickListener type, where
 * the action index fixed at construction picks the branch that onClick runs. Most branches log a
 * tracking event and then open an info dialog through the fragment, built from string resources
 * and sometimes the asset name. Others start the news or web view activity, show bottom sheets,
 * move the view pager to another tab, or pass the fragment's current expanded flag to its toggle
 * method for that section. All state is read from the fragment at click time, and `fragment` and
 * `mParent` refer to the same object.
 */
package app.crypto.overview

import android.content.Intent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoNewsActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletInReviewDialog
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.showDialogSafely

// One listener class for the overview screen; the action index selects which view was clicked.
class AssetOverviewClickListener(
    val mParent: CryptoAssetOverviewFragment,
    val action: Int,
) : View.OnClickListener {
    /**
     * The branch depends only on action, so one instance always does the same thing for whatever
     * view it is attached to. Pairs such as 14 and 15, 19 and 20, or 28 and any unmatched index
     * run identical code.
     */
    override fun onClick(v: View?) {
        val fragment = mParent
        when (action) {
            // Each info branch logs the dialog title as the tracking event before opening the
            // dialog. A null third argument means the dialog gets no extra details.
            0 ->
            {
                mParent.trackCryptoEvent(mParent.getString(R.string.rewards_received))
                mParent.showInfoDialog(
                    mParent.getString(R.string.rewards_received),
                    mParent.getString(R.string.reward_received_popup_desc),
                    null
                )
            }
            1 ->
            {
                mParent.trackCryptoEvent(mParent.getString(R.string.balance_in_review))
                // Only this dialog chooses its description by theme and passes details from remote
                // config as the third argument.
                mParent.showInfoDialog(
                    mParent.getString(R.string.balance_in_review),
                    mParent.getString(
                        if (isDarkMode()) {
                            R.string.balance_in_review_popup_desc_dark
                        } else {
                            R.string.balance_in_review_popup_desc
                        }
                    ),
                    mParent.remoteConfigHelper.balanceInReviewDetails()
                )
            }
            2 ->
            {
                // The dialog is built from the fragment's asset symbol, and no event is logged in
                // this branch.
                val dialog = CryptoWalletInReviewDialog.newInstance(
                    null,
                    true,
                    mParent.assetSymbol
                )
                showDialogSafely(dialog, mParent.parentFragmentManager, "InReviewScreen")
            }
            3 ->
            {
                mParent.trackShowMoreClick("News")
                val activity = mParent.activity
                // Fragment.activity is null when the fragment is not attached to an activity, so
                // the click then does nothing beyond the tracking call above.
                if (activity != null) {
                    val symbol = mParent.assetSymbol
                    val name = mParent.assetName
                    val assetId = mParent.overviewViewModel.assetId
                    val intent = Intent(activity, CryptoNewsActivity::class.java)
                    // The asset id, symbol and display name go to the news screen as extras under
                    // these literal keys.
                    intent.putExtra("assetId", assetId)
                    intent.putExtra("cryptoCurrency", symbol)
                    intent.putExtra("cryptoCurrencyName", name)
                    fragment.startActivity(intent)
                }
            }
            4 ->
            {
                mParent.trackCryptoEvent(mParent.getString(R.string.quantity))
                mParent.showInfoDialog(
                    mParent.getString(R.string.quantity),
                    String.format(
                        mParent.getString(R.string.quantity_desc_bitcoin),
                        mParent.assetName
                    ),
                    null
                )
            }
            5 ->
            {
                mParent.trackCryptoEvent(mParent.getString(R.string.market_value_text))
                mParent.showInfoDialog(
                    mParent.getString(R.string.market_value_text),
                    String.format(
                        mParent.getString(R.string.value_desc_bitcoin),
                        mParent.assetName
                    ),
                    null
                )
            }
            6 ->
            {
                mParent.trackCryptoEvent(mParent.getString(R.string.average_buy_price))
                mParent.showInfoDialog(
                    mParent.getString(R.string.average_buy_price),
                    mParent.getString(R.string.total_amount_invested_divide_total_no_of_unit),
                    null
                )
            }
            7 ->
            {
                mParent.trackCryptoEvent(mParent.getString(R.string.unrealized_pl))
                mParent.showInfoDialog(
                    mParent.getString(R.string.unrealized_pl),
                    String.format(
                        mParent.getString(R.string.unrealized_profit_bitcoin),
                        mParent.assetName,
                        mParent.assetName
                    ),
                    null
                )
            }
            8 ->
            {
                mParent.trackCryptoEvent(mParent.getString(R.string.today_pl))
                mParent.showInfoDialog(
                    mParent.getString(R.string.today_pl),
                    String.format(
                        mParent.getString(R.string.today_return_desc_bitcoin),
                        mParent.assetName
                    ),
                    null
                )
            }
            9 ->
            {
                mParent.trackCryptoEvent(mParent.getString(R.string.available_for_sale))
                mParent.showInfoDialog(
                    mParent.getString(R.string.available_for_sale),
                    mParent.getString(R.string.units_available_for_Sale_popup_desc),
                    null
                )
            }
            10 ->
            {
                mParent.trackCryptoEvent(mParent.getString(R.string.pending_orders))
                mParent.showInfoDialog(
                    mParent.getString(R.string.pending_orders),
                    mParent.getString(R.string.pending_orders_popup_desc),
                    null
                )
            }
            11 ->
            {
                mParent.trackCryptoEvent(mParent.getString(R.string.held_in_pockets))
                mParent.showInfoDialog(
                    mParent.getString(R.string.held_in_pockets),
                    mParent.getString(R.string.units_held_in_pocket_popup_desc),
                    null
                )
            }
            12 ->
            {
                val context = mParent.activity
                if (context != null) {
                    // The terms URL is read from remote config at click time, so a changed config
                    // value applies without rebuilding the listener.
                    val url = mParent.remoteConfigHelper.remoteConfig.getString(
                        "TOKOCRYPTO_TNC"
                    )
                    mParent.startActivity(
                        WebViewActivity.createIntent(
                            context,
                            url,
                            mParent.getString(R.string.term_and_condition_text)
                        )
                    )
                }
            }
            // Each toggle gets the fragment's current expanded flag, and the fragment's method
            // decides the new state.
            13 -> fragment.toggleRecommendationSection(
                mParent.recommendationExpanded
            )
            14 -> fragment.toggleNewsSection(mParent.newsExpanded)
            15 -> fragment.toggleNewsSection(mParent.newsExpanded)
            16 -> fragment.toggleKeyStatsSection(mParent.keyStatsExpanded)
            17 -> fragment.toggleKeyStatsSection(mParent.keyStatsExpanded)
            18 ->
            {
                // The Description tab is index 3 when the user has asset access and index 2
                // otherwise, so access adds one tab before it. Nothing moves if the pager is null,
                // but the click is still tracked.
                val viewPager = mParent.viewPager
                if (viewPager != null) {
                    viewPager.setCurrentItem(
                        if (mParent.hasAssetAccess) 3 else 2
                    )
                }
                mParent.trackShowMoreClick("Description")
            }
            19 -> fragment.showPerformancePopup()
            20 -> fragment.showPerformancePopup()
            21 -> {
                mParent.toggleUserPositionSection(mParent.userPositionExpanded)
            }
            22 -> fragment.togglePerformanceSection(
                mParent.performanceExpanded
            )
            23 -> fragment.togglePerformanceSection(
                mParent.performanceExpanded
            )
            24 -> fragment.toggleTechnicalIndicators(
                mParent.technicalsExpanded
            )
            25 -> fragment.toggleTechnicalIndicators(
                mParent.technicalsExpanded
            )
            26 -> {
                // Title and description are null when there is no technicals response or summary.
                // The sheet is still shown with them while the fragment is added.
                val title = mParent.technicalsResponse?.overallSummary?.popUpTitle
                val description =
                    mParent.technicalsResponse?.overallSummary?.popUpDescription
                if (mParent.isAdded) {
                    BaseSingleButtonBottomSheetDialog(
                        mParent.activity,
                        title,
                        description,
                        ""
                    ).show()
                }
                // Both events are logged only when a title exists, with the same title and
                // opposite boolean flags.
                mParent.technicalsResponse?.overallSummary?.popUpTitle?.let {
                    mParent.trackButtonEvent(
                        "technical_info",
                        it,
                        false
                    )
                    mParent.trackButtonEvent("product_technicals_viewed", it, true)
                }
            }
            27 -> {
                val viewPager = mParent.viewPager
                if (viewPager != null) {
                    // This tab is index 1 without asset access and 2 with it, one before the
                    // Description tab chosen in branch 18.
                    viewPager.setCurrentItem(if (!mParent.hasAssetAccess) 1 else 2)
                }
            }
            28 -> fragment.toggleAnalystCoverage(mParent.analystExpanded)
            else -> fragment.toggleAnalystCoverage(mParent.analystExpanded)
        }
    }
}
