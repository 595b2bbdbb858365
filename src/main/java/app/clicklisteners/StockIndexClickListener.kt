/*
 * Handles clicks on the stock index overview screen, with behaviour chosen by the integer action
 * given at construction. Most actions toggle one section: the setter receives that section's
 * current collapsed flag, so a collapsed section expands and an expanded one collapses. The other
 * actions open screens. These are a terms page and a promotions page built from a URL, the
 * recurring order detail, and the transactions list. One more handles the recurring-buy entry,
 * which first logs an event and then branches on the session, the user and whether transactions
 * are allowed. Screen launches check fragment.isAdded or a non-null activity, so a detached
 * fragment starts nothing.
 */
package app.clicklisteners

import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.assets.stock.StockIndexOverviewFragment
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.recurring.RecurringBuyActivity
import com.pellator.Pluang.ui.recurring.RecurringOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.domain.utils.KycFlowType
import java.util.HashMap

/** Click handlers of the stock index overview screen, selected by [action]. */
class StockIndexClickListener(
    private val fragment: StockIndexOverviewFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * The view argument is never read; only action decides what happens.
     */
    override fun onClick(view: View?) {
        when (action) {
            // Toggle pattern: passing recommendationCollapsed = true asks for the expanded state,
            // and passing false asks for the collapsed state.
            1 -> StockIndexOverviewFragment.run { fragment.setRecommendationExpanded(fragment.recommendationCollapsed) }
            3 -> StockIndexOverviewFragment.run { fragment.setRecurringTransactionExpanded(fragment.recurringTransactionCollapsed) }
            4 -> StockIndexOverviewFragment.run { fragment.setPerformanceExpanded(fragment.performanceCollapsed) }
            // Action 0 toggles this same user-position section.
            5 -> StockIndexOverviewFragment.run { fragment.setUserPositionExpanded(fragment.userPositionCollapsed) }
            7 -> StockIndexOverviewFragment.run { fragment.setKeyStatsExpanded(fragment.keyStatsCollapsed) }
            // Actions 7 and 8 both toggle key stats.
            8 -> StockIndexOverviewFragment.run { fragment.setKeyStatsExpanded(fragment.keyStatsCollapsed) }
            9 -> StockIndexOverviewFragment.run {
                // The URL is the remote-config string under "SNP_TNC", and the page title is the
                // terms-and-condition text.
                if (fragment.isAdded) fragment.startActivity(
                    WebViewActivity.createIntent(fragment.activity, fragment.remoteConfigHelper.remoteConfig.getString("SNP_TNC"), fragment.getString(R.string.term_and_condition_text))
                )
            }
            10 -> StockIndexOverviewFragment.run { fragment.setAboutExpanded(fragment.aboutCollapsed) }
            11 -> StockIndexOverviewFragment.run {
                if (fragment.isAdded) fragment.startActivity(
                    RecurringOrderDetailActivity.createIntent(fragment.homeConstData?.id
                        ?: 0, fragment.requireActivity(), "stock-index",
                        fragment.homeConstData?.recurringOrderId))
            }
            0 -> StockIndexOverviewFragment.run { fragment.setUserPositionExpanded(fragment.userPositionCollapsed) }
            2 -> StockIndexOverviewFragment.run { fragment.setRecurringAddExpanded(fragment.recurringAddCollapsed) }
            12 -> StockIndexOverviewFragment.run {
                // Nothing opens when the banner, its URL or the host activity is missing, or when
                // the URL is empty.
                fragment.homeConstData?.promotionsBanner?.url?.takeIf { it.isNotEmpty() }?.let {
                    fragment.activity?.let { activity ->
                        fragment.startActivity(
                            WebViewActivity.createIntent(activity, fragment.homeConstData?.promotionsBanner?.url, fragment.homeConstData?.promotionsBanner?.title
                                ?: "")
                        )
                    }
                }
            }
            6 -> {
                StockIndexOverviewFragment.run {
                    // The same source ("USSS") and symbol go into both the map and the bundle, and
                    // trackEventWithParamsAndBundle receives both.
                    HashMap<String, Any>().also { properties ->
                        properties[EventTracker.keySource] = "USSS"
                        properties[EventTracker.CT_PRODUCT_SYMBOL] = fragment.stockSymbol
                        Bundle().also { bundle ->
                            bundle.putString(EventTracker.keySource, "USSS")
                            bundle.putString(EventTracker.CT_PRODUCT_SYMBOL, fragment.stockSymbol)
                            fragment.eventHelper.trackEventWithParamsAndBundle("transactions_button_clicked", properties, bundle)
                        }
                    }
                    // The event above is logged even when the fragment is not added; only the
                    // navigation is skipped.
                    if (fragment.isAdded) fragment.startActivity(NewTransactionActivity.createIntent(fragment.requireActivity(), "stock-index", fragment.stockSymbol))
                }
            }
            else -> {
                // Every action not matched above lands here, including any value outside the
                // listed ones. The "recurring_adp" event is logged before the session check.
                StockIndexOverviewFragment.run {
                    if (fragment.isAdded) {
                        val properties = HashMap<String, Any>()
                        val bundle = Bundle()
                        properties[EventTracker.CT_PRODUCT_SYMBOL] = fragment.stockSymbol
                        bundle.putString(EventTracker.CT_PRODUCT_SYMBOL, fragment.stockSymbol)
                        properties[EventTracker.CT_PRODUCT_CATEGORY] = "USSS"
                        bundle.putString(EventTracker.CT_PRODUCT_CATEGORY, "USSS")
                        properties[EventTracker.CT_PRODUCT_NAME] = fragment.stockName
                        bundle.putString(EventTracker.CT_PRODUCT_NAME, fragment.stockName)
                        fragment.eventHelper.trackEventWithParamsAndBundle("recurring_adp", properties, bundle)
                        if (fragment.isAdded) {
                            if (fragment.hasUserSession()) {
                                when {
                                    // No user object even though a session exists: show the
                                    // generic error toast and navigate nowhere.
                                    fragment.user == null -> showDefaultToast(fragment.requireActivity(), fragment.getString(R.string.oops_message))
                                    // Only an explicit false sends the user to KYC level one (GSS
                                    // flow). A null allowTransaction falls through to the
                                    // recurring-buy screen.
                                    fragment.user?.allowTransaction == false -> KycLevelOneActivity.newIntent(fragment.requireActivity(), KycFlowType.GSS).let { fragment.startActivity(it) }
                                    else -> fragment.activity?.let { activity ->
                                        RecurringBuyActivity.createIntent(activity, fragment.homeConstData?.id
                                            ?: 0, "stock-index", true, fragment.stockName).let { fragment.startActivity(it) }
                                    }
                                }
                            } else {
                                // Without a user session the hosting activity takes over.
                                (fragment.activity as? BaseAppCompatActivity)?.openLogin()
                            }
                        }
                    }
                }
            }
        }
    }
}
