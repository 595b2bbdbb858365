/*
 * Handles clicks on the gold mini wallet screen, with action choosing the behavior. 0 closes it, 1
 * logs and opens gold transaction history, 2 opens a recurring plan or a new recurring buy, 3 logs
 * and opens EldaVelListActivity, 4 opens QuataRelActivity, 5 masks or reveals the balance, and any
 * other value opens the reports screen. It reads isTransactionsLoaded and pendingRequestId from
 * the activity and flips its isBalanceVisible flag, so repeated clicks on action 5 alternate
 * between the two views.
 */
package app.gold.listeners

import com.pellator.Pluang.ui.reports.ReportsActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldMiniWalletActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelListActivity
import com.pellator.Pluang.ui.assets.gold.quataRel.QuataRelActivity
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.model.pocket.PocketBuyRequest

class GoldMiniWalletClickListener(
    private val activity: GoldMiniWalletActivity,
    private val action: Int
) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0 -> activity.finish()
            1 -> {
                val properties = HashMap<String, Any>()
                val bundle = Bundle()
                properties[EventTracker.keySource] = "Gold"
                properties["product_symbol"] = "Gold"
                bundle.putString(EventTracker.keySource, "Gold")
                bundle.putString("product_symbol", "Gold")

                activity.eventHelper.trackEventWithParamsAndBundle("transactions_button_clicked", properties, bundle)
                activity.startActivity(
                    NewTransactionActivity.createIntent(
                        activity,
                        "gold"
                    )
                )

            }
            2-> {
                // When isTransactionsLoaded is true, the existing plan for pendingRequestId is
                // shown. Otherwise a new recurring buy starts from a fixed IDR request.
                if (activity.isTransactionsLoaded)
                    activity.startActivity(
                        RecurringPlanDetailActivity.createIntent(
                            activity,
                            AssetEnumType.GOLD,
                            activity.pendingRequestId,
                            null,
                            "IDR"
                        )
                    )
                else
                    activity.startActivity(
                        PocketRecurringBuyActivity.createIntent(
                            activity,
                            AssetEnumType.GOLD,
                            false,
                            PocketBuyRequest(null, null, "IDR", 10000L, null, null, null, null)
                        )
                    )

            }
            3-> {
                activity.eventHelper.trackEvent("gold_loan_clicked_via_gold_screen")
                activity.startActivity(Intent(activity, EldaVelListActivity::class.java))
            }

            // Action 5 is listed before 4, which does not matter because each when branch matches
            // one exact value.
            5->{
                val binding = activity.binding
                // True here means the figures are currently masked. The click then shows the
                // balance texts, hides the dot placeholders, sets the visible-eye icon and clears
                // the flag; false does the reverse and sets the flag.
                if (activity.isBalanceVisible) {
                    activity.isBalanceVisible = false
                    setVisibilityOnViews(View.VISIBLE, binding.tvBalanceText, binding.tvBalanceRpValue)
                    setVisibilityOnViews(View.GONE, binding.ivQuantityDots, binding.ivTotalDots)
                    binding.ivEye.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_visible_portfolio
                        )
                    )
                } else {
                    activity.isBalanceVisible = true
                    // The balance texts become INVISIBLE rather than GONE, so they keep their
                    // layout space while the dots stand in for them.
                    setVisibilityOnViews(View.INVISIBLE, binding.tvBalanceText, binding.tvBalanceRpValue)
                    setVisibilityOnViews(View.VISIBLE, binding.ivQuantityDots, binding.ivTotalDots)
                    binding.ivEye.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_hide_portfolio
                        )
                    )
                }
            }
            4-> {
                activity.startActivity(Intent(activity, QuataRelActivity::class.java))

            }
            else->{
                // Any action outside 0 to 5 lands here and opens reports with the flag set to
                // true.
                activity.startActivity(ReportsActivity.createIntent(activity,true))
            }
        }
    }

}
