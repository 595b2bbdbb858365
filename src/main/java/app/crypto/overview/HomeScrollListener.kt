/*
 * Detects when a screen's scroll view reaches the bottom and logs analytics for the crypto, gold
 * or funds screen chosen by kind. Each branch measures how far the last child's bottom edge lies
 * below the visible window, and only an exact 0 counts as the bottom. The crypto and gold branches
 * each set a flag on their activity, so their events fire once while that flag stays true. The
 * funds branch keeps no flag.
 */
package app.crypto.overview

import android.os.Bundle
import android.view.ViewTreeObserver
import com.pellator.Pluang.utils.CommonHelpers
import androidx.viewbinding.ViewBinding
import com.PellaTor.databinding.ActivityCryptoHomeBinding
import com.PellaTor.databinding.ActivityFundsHomeBinding
import com.PellaTor.databinding.ActivityGoldHomeBinding
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity

class HomeScrollListener(
    private val binding: ViewBinding,
    private val activity: BaseActivity<*>,
    private val kind: Int
): ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        when (kind) {
            0 -> {
                with(binding as (ActivityCryptoHomeBinding)) {
                    // This assumes the scroll view has at least one child; the last child is the
                    // one measured.
                    val view = scrollView.getChildAt(scrollView.childCount - 1)
                    // Example: a child bottom of 2400, a view height of 1800 and a scrollY of 600
                    // give 2400 - 2400 = 0, which is the bottom. A scrollY of 590 gives 10, so the
                    // bottom is not yet reached.
                    val diff: Int = (view.bottom - (scrollView.height + scrollView.scrollY))
                    // isKycRestricted works as a once-only latch here: both impressions are
                    // logged, then it is set true below.
                    if (diff == 0 && !(activity as CryptoHomeActivity).isKycRestricted) {
                        val contextOfTracking = "News"
                        activity.eventHelper.trackProductEvent(
                            event = "product_news_impression",
                            productName = activity.cryptoName,
                            productSymbol = activity.cryptoSymbol,
                            productCategory = "Crypto",
                            productSubcategory = null,
                            params = hashMapOf<String, Any>("type" to contextOfTracking),
                            logEventParams = CommonHelpers.bundleOf("type", contextOfTracking)
                        )
                        activity.eventHelper.trackProductEvent(
                            event = "people_also_bought_impression",
                            productName = activity.cryptoName,
                            productSymbol = activity.cryptoSymbol,
                            productCategory = "Crypto",
                            productSubcategory = null,
                            params = hashMapOf<String, Any>(),
                            logEventParams = Bundle()
                        )
                        // The flag is set after tracking, so later bottom hits skip both events.
                        activity.isKycRestricted = true
                    }
                }
            }
            1->{
                with(binding as (ActivityGoldHomeBinding)) {
                    val view = scrollView.getChildAt(scrollView.childCount - 1)
                    val diff: Int = (view.bottom - (scrollView.height + scrollView.scrollY))
                    // Gold sets its flag before tracking, so the event is logged at most once
                    // while isKycCheckPending stays true.
                    if (diff == 0 && !(activity as (GoldHomeActivity)).isKycCheckPending) {
                        activity.isKycCheckPending = true
                        activity.eventHelper.trackProductEvent(
                            event = "product_scroll_to_bottom",
                            productName = "Gold",
                            productSymbol = "Gold",
                            productCategory = "Gold",
                            productSubcategory = null,
                            params = hashMapOf<String, Any>(),
                            logEventParams = Bundle()
                        )
                    }
                }
            }
            else->{
                with(binding as (ActivityFundsHomeBinding)) {
                    val view = scrollView.getChildAt(scrollView.childCount - 1)
                    val diff: Int = (view.bottom - (scrollView.height + scrollView.scrollY))
                    // With no flag, trackUspOpened is called on every scroll callback while the
                    // view sits exactly at the bottom.
                    if (diff == 0) {
                        (activity as (FundsHomeActivity)).trackUspOpened("product_scroll_to_bottom")
                    }
                }
            }
        }

    }
}
