/*
 * Handles taps on the stock overview screen through a single View.OnClickListener class: each
 * instance is built with a fragment and an integer action code, and onClick dispatches on that
 * code. Most codes flip a collapsible section by passing the view model's current collapsed flag
 * to the matching toggle method on the fragment. The other codes open a screen with an Intent,
 * switch tabs through the fragment's listener, show a bottom-sheet dialog, or record analytics
 * events. Every value is read from the fragment at tap time, not when the listener is created. Any
 * code not listed, including negative ones, falls to the last branch.
 */
package app.clicklisteners

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.GlobalStockNewsActivity
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.recurring.RecurringBuyActivity
import com.pellator.Pluang.ui.recurring.RecurringOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFragments
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFragmentsEtf
import com.pellator.domain.utils.KycFlowType

/**
 * The action code is fixed when the listener is built, and nothing checks that it fits the view it
 * is attached to. Several codes share a behaviour (0 and 14, 4 and 5, 8 and 9, 18 and 19), so two
 * different views can trigger the same toggle.
 */
class StockOverviewClickListener(private val fragment: StockOverviewFragment, private val action:Int): View.OnClickListener {
    override fun onClick(view: View?) {

        when (action){
            // Passes the current collapsed flag as it is, not its inverse, so the toggle method
            // gets the state before the tap.
            0 -> fragment.toggleUserPosition(fragment.globalStockHomeViewModel.isUserPositionCollapsed)
            1 -> {
                val intent = Intent(fragment.activity, GlobalStockNewsActivity::class.java)
                // stockId is converted to a String before it is put, so it arrives as a String
                // extra whatever its stored type.
                intent.putExtra("stockid", fragment.stockId.toString())
                intent.putExtra("stockSymbol", fragment.stockSymbol)
                // The display name is null when no stock description has loaded yet, and the extra
                // is then null.
                intent.putExtra("stockName", fragment.stockDescription?.displayName)
                intent.putExtra("isPalnStock", fragment.isPalnStock)
                fragment.startActivity(intent)
                // The event is recorded after the start request, so tracking runs even while the
                // new screen is opening.
                fragment.trackSeeMoreEvent("See All News")
            }
            2 -> fragment.toggleRecurringAdd(fragment.globalStockHomeViewModel.isRecurringAddCollapsed)
            3 -> fragment.toggleRecurringTransaction(fragment.globalStockHomeViewModel.isRecurringCollapsed)
            4 -> fragment.toggleTechnicalIndicators(fragment.globalStockHomeViewModel.isTechnicalsCollapsed)
            5 -> fragment.toggleTechnicalIndicators(fragment.globalStockHomeViewModel.isTechnicalsCollapsed)
            6 -> {
                // Both texts come through safe calls, so either can be null when the technicals
                // response or its summary is missing; the dialog is still built with them.
                val popUpTitle = fragment.technicalsResponse?.overallSummary?.popUpTitle
                val popUpDescription = fragment.technicalsResponse?.overallSummary?.popUpDescription
                // Showing the dialog is guarded by isAdded, but the event tracking below is not.
                if (fragment.isAdded) {
                    BaseSingleButtonBottomSheetDialog(fragment.activity, popUpTitle, popUpDescription, "").show()
                }
                // Both events fire only when a title exists, and they share that title, differing
                // only in the boolean flag.
                fragment.technicalsResponse?.overallSummary?.popUpTitle?.let { title ->
                    fragment.trackEvent("technical_info", title, false)
                    fragment.trackEvent("product_technicals_viewed", title, true)
                }
            }
            7 -> {
                // equals on a nullable String returns false for a null securityType, so a missing
                // description counts as non-ETF. The comparison ignores case, so "etf" also
                // matches.
                if (!fragment.stockDescription?.securityType.equals("ETF", true)) {
                    fragment.listener?.onSelected(GlobalStockFragments.TECHNICAL.position)
                } else {
                    fragment.listener?.onSelected(GlobalStockFragmentsEtf.TECHNICAL.position)
                }
            }
            8 -> fragment.toggleAnalystRating(fragment.globalStockHomeViewModel.analystRatingCollapsed)
            9 -> fragment.toggleAnalystRating(fragment.globalStockHomeViewModel.analystRatingCollapsed)
            10 -> fragment.toggleOpenPosition(fragment.globalStockHomeViewModel.isOpenPositionCollapsed)
            11 -> {
                // The same properties go into a map and a Bundle because
                // trackEventWithParamsAndBundle takes both. In the map a null symbol becomes the
                // text "null" through toString(), while the Bundle stores null.
                val properties: HashMap<String, Any> = HashMap()
                val prop: Bundle = Bundle()
                properties[EventTracker.CT_SOURCE] = "USSS"
                properties["product_symbol"] = fragment.stockSymbol.toString()
                prop.putString(EventTracker.CT_SOURCE, "USSS")
                prop.putString("product_symbol", fragment.stockSymbol)
                fragment.eventHelper.trackEventWithParamsAndBundle("transactions_button_clicked", properties, prop)

                // Collect the ids of the products held, depending on the kind of holding
                val listIds = ArrayList<Int>()
                // The branch depends on the enum's ordinal, so reordering its constants changes
                // which ids are collected. Any ordinal above 3 adds nothing, which leaves the id
                // array empty.
                when (fragment.resolveStockType().ordinal) {
                    0 -> {
                        fragment.stockDescription?.cfd?.let { listIds.add(it.stockId.toInt()) }
                    }
                    1 -> {
                        fragment.stockDescription?.paln?.let { listIds.add(it.stockId.toInt()) }
                    }
                    2 -> {
                        fragment.stockDescription?.cfdLeverage?.let { listIds.add(it.stockId.toInt()) }
                    }
                    // Ordinal 3 collects both ids. For example, paln id 12 and cfdLeverage id 12
                    // give the list [12, 12].
                    3 -> {
                        fragment.stockDescription?.paln?.let { listIds.add(it.stockId.toInt()) }
                        fragment.stockDescription?.cfdLeverage?.let { listIds.add(it.stockId.toInt()) }
                    }
                }
                // toHashSet drops duplicate ids, so [12, 12] becomes a single 12. The resulting
                // array does not keep insertion order.
                fragment.startActivity(NewTransactionActivity.createIntent(fragment.requireActivity(), "global-stock", globalStockSymbol = fragment.stockSymbol, stock_ids = listIds.toHashSet().toIntArray()))
            }
            12 -> fragment.toggleNews(fragment.globalStockHomeViewModel.isNewsCollapsed)
            13 -> fragment.toggleAboutSection(fragment.globalStockHomeViewModel.isAboutCollapsed)
            14 -> fragment.toggleUserPosition(fragment.globalStockHomeViewModel.isUserPositionCollapsed)
            15 -> fragment.togglePerformance(fragment.globalStockHomeViewModel.isPerformanceCollapsed)
            // true and false here pick between the two position types the fragment supports.
            16 -> fragment.selectPositionType(true)
            17 -> fragment.selectPositionType(false)
            18 -> fragment.toggleKeyStats(fragment.globalStockHomeViewModel.isKeyStatsCollapsed)
            19 -> fragment.toggleKeyStats(fragment.globalStockHomeViewModel.isKeyStatsCollapsed)
            20 -> {
                val url = fragment.stockDescription?.tncUrl
                // A null or empty URL makes the tap do nothing.
                if(!url.isNullOrEmpty()){
                    fragment.startActivity(WebViewActivity.createIntent(fragment.activity, url, fragment.getString(R.string.term_and_condition_text)))
                }
            }
            21 -> {
                // Same ETF test as code 7, with the branches in the opposite order. A null
                // securityType therefore goes to the GlobalStockFragments tab.
                if (fragment.stockDescription?.securityType.equals("ETF", true)) {
                    fragment.listener?.onSelected(GlobalStockFragmentsEtf.ABOUT.position)
                } else {
                    fragment.listener?.onSelected(GlobalStockFragments.ABOUT.position)
                }
                fragment.trackSeeMoreEvent("See Complete Profile")
            }
            22 -> {
                fragment.toggleRecommendation(fragment.globalStockHomeViewModel.isRecommendationCollapsed)
            }
            23 -> {
                if (fragment.isAdded) {
                    val properties: HashMap<String, Any> = HashMap()
                    val prop: Bundle = Bundle()

                    properties["product_symbol"] = fragment.stockSymbol ?: ""
                    prop.putString("product_symbol", fragment.stockSymbol)

                    properties["product_category"] = "USSS"
                    prop.putString("product_category", "USSS")

                    properties["product_name"] = fragment.stockDescription?.displayName ?: ""
                    prop.putString("product_name", fragment.stockDescription?.displayName)

                    fragment.eventHelper.trackEventWithParamsAndBundle("recurring_adp", properties, prop)
                    if (fragment.isAdded) {
                        // Without a session the login dialog is shown. With a session, a null user
                        // shows an error toast, a user allowed to transact goes to recurring buy,
                        // and anyone else is sent to KYC level one.
                        if (fragment.hasUserSession()) {
                            val user = fragment.user
                            if (user == null) {
                                showDefaultToast(fragment.requireActivity(), fragment.getString(R.string.oops_message))
                            } else if (user.allowTransaction) {
                                // Uses the nullable activity, so a detached fragment starts
                                // nothing instead of throwing, unlike the requireActivity calls in
                                // the other branches.
                                fragment.activity?.let { activity ->
                                    fragment.startActivity(RecurringBuyActivity.createIntent(activity, fragment.stockId, "global-stock", true, fragment.stockDescription?.displayName))
                                }
                            } else {
                                fragment.startActivity(KycLevelOneActivity.newIntent(fragment.requireActivity(), KycFlowType.GSS, false, false, source = "ADP"))
                            }
                        } else {
                            (fragment.activity as? BaseAppCompatActivity)?.showLoginRequiredDialog()
                        }
                    }
                }
            }
            24 -> {
                // ETF stocks have no action for this code, so a tap on an ETF does nothing.
                if (!fragment.stockDescription?.securityType.equals("ETF", true)) {
                    val stockSymbol = fragment.stockSymbol
                    // The event needs a non-null symbol, but the tab switch below runs either way.
                    if (stockSymbol != null) {
                        val properties: HashMap<String, Any> = HashMap()
                        val prop: Bundle = Bundle()
                        properties["product_symbol"] = stockSymbol
                        properties["product_category"] = "USSS"

                        prop.putString("product_symbol", stockSymbol)
                        prop.putString("product_category", "USSS")

                        fragment.eventHelper.trackEventWithParamsAndBundle( "fundementals_more_clicked",properties,prop)
                    }
                    fragment.listener?.onSelected(GlobalStockFragments.ANALYSIS.position)
                }
            }
            25 -> {
                fragment.showSignalInfo(fragment.technicalSignalsResponse?.technicalSignalInfoButton)
            }
            26 -> {
                if (fragment.isAdded) {
                    val activity = fragment.requireActivity()
                    // The id is null when there is no paln holding or it has no recurring order,
                    // and it is passed on as null.
                    val id:String? = fragment.stockDescription?.paln?.recurringOrderId
                    fragment.startActivity(RecurringOrderDetailActivity.createIntent(fragment.stockId,activity,"global-stock",id))
                }
            }
            27 -> {
                // The URL is checked here and then read again inside the let. The title falls back
                // to an empty string when missing.
                if (!fragment.stockDescription?.promotionsBanner?.url.isNullOrEmpty()) {
                    fragment.activity?.let { activity ->
                        val promoUrl:String?  = fragment.stockDescription?.promotionsBanner?.url
                        val promoTitle = fragment.stockDescription?.promotionsBanner?.title ?: ""
                        fragment.startActivity(WebViewActivity.createIntent(activity, promoUrl, promoTitle))
                    }
                }
            }
            28 -> {
                // Shows the consensus estimation info, which is null if the signals response or
                // its analyst info has not loaded.
                fragment.showSignalInfo(fragment.technicalSignalsResponse?.analystSignalInfo?.consensusEstimation)
            }
            else -> {
                // Reached for code 29 and for any other unlisted value, including negatives.
                fragment.showSignalInfo(fragment.technicalSignalsResponse?.analystSignalInfo?.lowestEstimation)
            }
        }
    }
}
