/*
 * Handles clicks on the gold overview fragment, with action choosing the behavior. 0 opens gold
 * transaction history, 1 hands the fragment's clickAction to AssetClickHelper, 2 opens the gold
 * terms page in a web view, 3 and 4 toggle two recurring dropdown sections, 5 starts or gates a
 * recurring buy, and any other value opens the recurring plan detail. It reads and writes fragment
 * state directly: it flips isPerformanceLoaded and isCardsLoaded and reads isRecurringEnabled and
 * recurringBuyResponse. Branches that use the binding, requireActivity or fragment.startActivity
 * first return when the fragment is not added, since those calls need an attached fragment.
 */
package app.gold.listeners

import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeOverviewFragment
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeUtils
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.pocket.PocketBuyRequest

class GoldHomeOverviewClickListener(
    private val fragment: GoldHomeOverviewFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                if (!fragment.isAdded) return
                // The same two key-value pairs go into both a map and a Bundle, and both are
                // handed to the tracker together.
                val properties = HashMap<String, Any>()
                val bundle = Bundle()
                properties[EventTracker.keySource] = "Gold"
                properties["product_symbol"] = "Gold"
                bundle.putString(EventTracker.keySource, "Gold")
                bundle.putString("product_symbol", "Gold")
                fragment.eventHelper.trackEventWithParamsAndBundle("transactions_button_clicked", properties, bundle)
                // The screen is launched only if the fragment still has an activity; otherwise the
                // click only logs the event.
                fragment.activity?.let {
                    fragment.startActivity(NewTransactionActivity.createIntent(it, "gold"))
                }
            }
            1 -> {
                // Nothing happens unless both activity and context are present. The login state is
                // read at click time from hasUserSession.
                fragment.activity?.let { activity ->
                    fragment.context?.let { context ->
                        AssetClickHelper.handleAssetClick(
                            activity = activity,
                            eventHelper = fragment.eventHelper,
                            context = context,
                            action = fragment.clickAction,
                            info = null,
                            source = GoldHomeOverviewFragment::class.java.simpleName,
                            isLoggedIn = fragment.hasUserSession()
                        )
                    }
                }
            }
            2 -> {
                // The terms URL is read from remote config under GOLD_ACTIVE_CONSENT_TNC on each
                // click and shown with the localized terms title.
                fragment.activity?.let {
                    fragment.context?.let { it1 ->
                        it1.startActivity(
                            WebViewActivity.createIntent(
                                it,
                                fragment.remoteConfigHelper.remoteConfig.getString("GOLD_ACTIVE_CONSENT_TNC"),
                                fragment.getString(R.string.term_and_condition_text)
                            )
                        )
                    }
                }
            }
            3 -> {
                if (!fragment.isAdded) return
                fragment.binding!!.apply {
                    // The flag holds the state the next click applies. True shows the section with
                    // the icon at 0 degrees, and false hides it with the icon turned 180 degrees;
                    // the flag is then inverted. For example, starting from false, the first click
                    // hides the section and sets true, and the second shows it and sets false.
                    if (fragment.isPerformanceLoaded) {
                        showView(addRecurringLayout.groupRecurringDropDown)
                        addRecurringLayout.dropDownIcon.rotation = 0F
                    } else {
                        hideView(addRecurringLayout.groupRecurringDropDown)
                        addRecurringLayout.dropDownIcon.rotation = 180F
                    }
                    fragment.isPerformanceLoaded = !fragment.isPerformanceLoaded
                }
            }
            4 -> {
                if (!fragment.isAdded) return
                fragment.binding!!.apply {
                    // Same toggle as action 3, applied to the recurring transaction section and
                    // the isCardsLoaded flag.
                    if (fragment.isCardsLoaded) {
                        showView(recurringTransactionLayout.groupRecurringDropDown)
                        recurringTransactionLayout.dropDownIcon.rotation = 0F
                    } else {
                        hideView(recurringTransactionLayout.groupRecurringDropDown)
                        recurringTransactionLayout.dropDownIcon.rotation = 180F
                    }
                    fragment.isCardsLoaded = !fragment.isCardsLoaded
                }
            }
            5 -> {
                // The recurring_adp event is logged for every click on an added fragment, before
                // the session check and regardless of its result.
                if (!fragment.isAdded) return
                if (fragment.isAdded) {
                    val properties = HashMap<String, Any>()
                    val bundle = Bundle()
                    properties["product_symbol"] = "gold"
                    bundle.putString("product_symbol", "gold")
                    properties["product_category"] = "gold"
                    bundle.putString("product_category", "gold")
                    properties["product_name"] = "gold"
                    bundle.putString("product_name", "gold")
                    properties[EventTracker.keySource] = "gold adp"
                    bundle.putString(EventTracker.keySource, "gold adp")
                    fragment.eventHelper.trackEventWithParamsAndBundle("recurring_adp", properties, bundle)
                }
                if (!fragment.isAdded) return
                // There are three outcomes. Signed in with recurring enabled opens the recurring
                // buy screen with a fixed IDR request, and signed in without it shows the
                // verification dialog. With no session the login dialog is shown, or nothing
                // happens if the host activity is not a BaseAppCompatActivity.
                if (fragment.hasUserSession()) {
                    if (fragment.isRecurringEnabled) {
                        fragment.startActivity(
                            PocketRecurringBuyActivity.createIntent(
                                fragment.requireActivity(),
                                AssetEnumType.GOLD,
                                false,
                                PocketBuyRequest(null, null, "IDR", 10000L, null, null, null, null)
                            )
                        )
                    } else {
                        GoldHomeUtils.showVerificationRequiredDialog(
                            fragment.requireActivity()
                        )
                    }
                } else {
                    (fragment.activity as? BaseAppCompatActivity)?.showLoginRequiredDialog()
                }
            }
            else -> {
                if (!fragment.isAdded) return
                // If recurringBuyResponse is null, the plan id passed is null as well.
                fragment.startActivity(
                    RecurringPlanDetailActivity.createIntent(
                        fragment.activity,
                        AssetEnumType.GOLD,
                        fragment.recurringBuyResponse?.recurringOrderId,
                        null,
                        "IDR"
                    )
                )
            }
        }
    }
}
