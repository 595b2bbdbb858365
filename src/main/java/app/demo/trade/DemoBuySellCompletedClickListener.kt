/*
 * Handles clicks on the demo buy/sell completion screen, with the integer mode given at
 * construction choosing the action. Mode 0 is the continue action: after a buy it opens the
 * portfolio holdings screen built from trade details read off the fragment, and after a sell it
 * clears the demo flow from the back stack and opens the last-step demo home. Any other mode
 * clears the same back stack entries and reopens the first-step demo home. Each of these paths
 * records a tracking event first and does nothing unless the fragment is added.
 */
package app.demo.trade

import android.view.View
import androidx.fragment.app.FragmentManager
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellCompletedFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoPortfolioHoldingsFragment
import com.pellator.Pluang.utils.replaceFragment

/**
 * The listener holds the fragment itself, so every value it passes on is read from the fragment at
 * click time, not when the listener is built.
 */
class DemoBuySellCompletedClickListener(private val fragment: DemoGlobalStockBuySellCompletedFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The outer check also admits a detached fragment that still has an activity, but
                // the inner isAdded check stops that case, so only an added fragment acts.
                if (fragment.isAdded || fragment.activity != null) {
                    if (fragment.isAdded) {
                        // Any mode text other than "buy" (case ignored) falls into the sell
                        // branch.
                        if (fragment.mode.equals("buy", ignoreCase = true)) {
                            fragment.trackScreen("demo_continue_clicked", "demo_buy_success")
                            val stockId = fragment.stockId
                            // A missing symbol or name is passed on as an empty string.
                            val symbol = fragment.globalStockSymbol ?: ""
                            val name = fragment.globalStockName ?: ""
                            val iconUrl = fragment.iconUrl
                            val units = fragment.units
                            val demoTradingResponse = fragment.demoTradingResponse
                            val stockValue = fragment.stockValue
                            // The fragment's sellPrice is what the holdings screen receives as the
                            // executed price.
                            val executedPrice = fragment.sellPrice
                            val midPrice = fragment.midPrice


                            DemoPortfolioHoldingsFragment.newInstance(
                                stockId = stockId,
                                globalStockSymbol = symbol,
                                globalStockName = name,
                                iconUrl = iconUrl,
                                stockBalance = units,
                                demoTrading = demoTradingResponse,
                                stockValue = stockValue,
                                executedPrice = executedPrice,
                                midPrice = midPrice
                            ).run {

                                // Inside run, this is the new holdings fragment; if the activity
                                // is gone by now, the null-checked call skips navigation.
                                fragment.activity?.replaceFragment(
                                    R.id.activity_kyc_flow_frame, this, "DemoPortfolioHoldingsFragment", true
                                )
                            }

                        } else {
                            fragment.trackScreen("demo_continue_clicked", "demo_sell_success")
                            // An inclusive pop removes the entry tagged DemoHomeFirstStepFragment
                            // and every entry above it, so the new home screen does not pile onto
                            // the finished trade flow.
                            fragment.activity?.supportFragmentManager?.popBackStack(
                                "DemoHomeFirstStepFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                            // Both flags are true here, while the back path below passes false for
                            // both.
                            val newFragment =
                                DemoHomeFragment.newInstance(true, true, fragment.demoTradingResponse)
                            fragment.activity?.replaceFragment(
                                R.id.activity_kyc_flow_frame, newFragment, "DemoHomeLastStepFragment", true
                            )
                        }
                    }
                }
            }

            else -> {
                // This branch checks only isAdded, so a detached fragment ignores the click.
                if (fragment.isAdded) {
                    // The pop runs before tracking and before the new screen is added, so the
                    // replacement is not removed by it.
                    fragment.activity?.supportFragmentManager?.popBackStack(
                        "DemoHomeFirstStepFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    if (fragment.mode.equals("buy", ignoreCase = true)) {
                        fragment.trackScreen("demo_back_clicked", "demo_buy_success")
                    } else {
                        fragment.trackScreen("demo_back_clicked", "demo_sell_success")
                    }

                    // Tagging the new screen DemoHomeFirstStepFragment lets a later inclusive pop
                    // with that name find and remove it.
                    val newFragment = DemoHomeFragment.newInstance(
                        isRestart = false, isLastStep = false, demoTradingResponse = fragment.demoTradingResponse
                    )
                    fragment.activity?.replaceFragment(
                        R.id.activity_kyc_flow_frame, newFragment, "DemoHomeFirstStepFragment", true
                    )
                }
            }
        }
    }
}
