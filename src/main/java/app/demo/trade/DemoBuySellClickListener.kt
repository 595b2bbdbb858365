/*
 * Handles clicks on the demo buy/sell input screen, choosing its action by the type given at
 * construction: 0 validates the entered units and opens the confirmation screen, 1 returns to the
 * demo home screen, and any other value falls back to the activity's back press. Every value it
 * needs, such as mode, prices, limits, balances and order type, is read from the held
 * DemoGlobalStockBuySellFragment at click time. Those fields must be filled before a click. Failed
 * validation ends in a toast or a bottom-sheet dialog. Success replaces the content of
 * activity_kyc_flow_frame with a confirmation fragment.
 */
package app.demo.trade

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellConfirmationFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeFragment
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.showCustomToast
import listeners.MissionCodeSubmitClickListener
import java.math.BigDecimal

/**
 * type selects the onClick branch: 0 is continue, 1 is back to home, and any other value is plain
 * back.
 */
class DemoBuySellClickListener(
    private val fragment: DemoGlobalStockBuySellFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Exits only when the fragment is both detached and has no activity. A fragment
                // that still has an activity goes on.
                if (!fragment.isAdded && fragment.activity == null) return
                // Only the exact strings MARKET or STOP proceed. Any other order type, including a
                // different letter case, makes the click do nothing.
                if (fragment.orderType != "MARKET" && fragment.orderType != "STOP") return

                if (fragment.isBuyMode()) {
                    // Cost is units times sellPrice, the price a buy uses here. For example, 2.5
                    // units at 10.0 gives 25.0 before rounding, and this rounded total is what
                    // gets checked against the USD balance.
                    val totalAmount = NumberFormatHelper.roundToTwoDecimalsBig(
                        BigDecimal.valueOf(fragment.getUnitValue() * fragment.sellPrice).toDouble(), 1
                    )

                    // Checks run in order and the first match wins: empty amount, then the
                    // per-transaction cap, then funds. An over-cap order therefore never reaches
                    // the balance check.
                    when {
                        fragment.getUnitValue() == 0.0 -> {
                            Toast.makeText(fragment.activity, fragment.getString(R.string.please_add_amount_to_continue_text), Toast.LENGTH_SHORT).show()
                        }
                        // The buy cap is upperLimit, shown with the same message that the sell
                        // side uses for upperLimit.
                        fragment.getUnitValue() > fragment.upperLimit -> {
                            Toast.makeText(
                                fragment.requireActivity(),
                                String.format(fragment.getString(R.string.max_share_per_transaction),
                                    NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(fragment.upperLimit))),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // A balance exactly equal to the total is enough, since the test is >=.
                        fragment.getAvailableUsdBalance() >= totalAmount -> {
                            fragment.trackEvent("demo_continue_clicked", "demo_buy_input")
                            // The buy confirmation gets sellPrice as its price, plus buyAmount and
                            // midPrice. The sell branch passes buybackPrice, sellAmount and 0.0 in
                            // these slots.
                            val gsBuyConfirmationFragment = DemoGlobalStockBuySellConfirmationFragment.newInstance(
                                "buy", fragment.stockId, fragment.sellPrice, fragment.globalIndexSymbol,
                                fragment.globalIndexName, fragment.precision, fragment.iconUrl,
                                fragment.orderType, fragment.getUnitValue(), fragment.getAvailableUsdBalance(),
                                fragment.iconUrl, fragment.buyAmount, fragment.buybackPrice,
                                fragment.sellPrice, fragment.demoTradingResponse, fragment.midPrice
                            )
                            // The continue event is tracked before this step, so it is recorded
                            // even when activity is null and nothing opens.
                            fragment.activity?.replaceFragment(
                                R.id.activity_kyc_flow_frame, gsBuyConfirmationFragment,
                                "DemoGlobalStockBuyConfirmationFragment", true
                            )
                        }
                        // Reached only when funds are short. If the fragment is detached, nothing
                        // is shown.
                        fragment.isAdded -> {
                            val activity = fragment.activity
                            if (activity != null && !activity.isFinishing) {
                                // STOP orders, matched here ignoring case, get the message variant
                                // that takes pin_5 as its argument. Every other order type gets
                                // the plain message.
                                val insufficientFundsMessage = if (fragment.orderType.equals("STOP", true)) {
                                    fragment.getString(R.string.insufficient_balance_popup_desc_with_buffer,
                                        fragment.getString(R.string.pin_5))
                                } else {
                                    fragment.getString(R.string.insufficient_balance_popup_desc)
                                }
                                val baseDialog = BaseSingleButtonBottomSheetDialog(
                                    fragment.activity, fragment.getString(R.string.topup_insufficient),
                                    insufficientFundsMessage, fragment.getString(R.string.topup)
                                ).apply {
                                    // ok_btn is hidden when the layout has one. The sell-side
                                    // dialog instead keeps it and gives it a listener.
                                    findViewById<View?>(R.id.ok_btn)?.run { hideView(this) }
                                }
                                baseDialog.show()
                            }
                        }
                    }
                } else {
                    // Sell checks run in a different order from buy: holdings come before the cap.
                    // An amount that is both over the cap and above holdings therefore shows the
                    // insufficient-shares dialog.
                    when {
                        fragment.getUnitValue() == 0.0 -> {
                            fragment.activity?.let { activity ->
                                Toast.makeText(activity, fragment.getString(R.string.please_add_amount_to_continue_text), Toast.LENGTH_SHORT).show()
                            }
                        }
                        // Not enough shares held to sell the requested amount
                        !(fragment.globalStockBalance >= fragment.getUnitValue()) -> {
                            val activity = fragment.activity
                            // This return leaves onClick entirely, not just this case, when there
                            // is no live activity.
                            if (activity == null || activity.isFinishing) return
                            val baseDialog = BaseSingleButtonBottomSheetDialog(
                                fragment.activity, fragment.getString(R.string.insufficient_shares),
                                fragment.getString(R.string.insufficient_shares_popup_desc),
                                fragment.getString(R.string.understood_text)
                            )
                            // ok_btn, when present, gets a MissionCodeSubmitClickListener built
                            // with 3, this fragment and the dialog.
                            baseDialog.findViewById<View?>(R.id.ok_btn)?.setOnClickListener(
                                MissionCodeSubmitClickListener(3, fragment, baseDialog)
                            )
                            baseDialog.show()
                        }
                        fragment.getUnitValue() > fragment.upperLimit -> {
                            // Unlike the buy-side cap toast, this one uses showCustomToast with
                            // 100 and shows nothing when activity is null.
                            fragment.activity?.let { activity ->
                                showCustomToast(100,
                                    activity, String.format(
                                        fragment.getString(R.string.max_share_per_transaction),
                                        NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(fragment.upperLimit))
                                    )
                                )
                            }
                        }
                        else -> {
                            fragment.trackEvent("demo_continue_clicked", "demo_sell_input")
                            // The sell confirmation uses buybackPrice as its price and passes 0.0
                            // where the buy side passes midPrice.
                            val gsSellConfirmationFragment = DemoGlobalStockBuySellConfirmationFragment.newInstance(
                                "sell", fragment.stockId, fragment.buybackPrice, fragment.globalIndexSymbol,
                                fragment.globalIndexName, fragment.precision, fragment.iconUrl,
                                fragment.orderType, fragment.getUnitValue(), fragment.getAvailableUsdBalance(),
                                fragment.iconUrl, fragment.sellAmount, fragment.buybackPrice,
                                fragment.sellPrice, fragment.demoTradingResponse, 0.0
                            )
                            fragment.activity?.replaceFragment(
                                R.id.activity_kyc_flow_frame, gsSellConfirmationFragment,
                                "DemoGlobalStockSellConfirmationFragment", true
                            )
                        }
                    }
                }
            }

            1 -> {
                // Back tracking and navigation run only while the fragment is attached.
                if (!fragment.isAdded) return
                if (fragment.isBuyMode()) {
                    fragment.trackEvent("demo_back_clicked", "demo_buy_input")
                } else {
                    fragment.trackEvent("demo_back_clicked", "demo_sell_input")
                }
                // Pops entries down to and including the one named DemoHomeFirstStepFragment, then
                // adds a new home fragment under that same tag. popBackStack is queued rather than
                // run at once.
                fragment.activity?.supportFragmentManager?.popBackStack("DemoHomeFirstStepFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val demoHomeFragment = DemoHomeFragment.newInstance(false, false, fragment.demoTradingResponse)
                fragment.activity?.replaceFragment(
                    R.id.activity_kyc_flow_frame, demoHomeFragment,
                    "DemoHomeFirstStepFragment", true
                )
            }

            else -> {
                // Any type other than 0 or 1 defers to the activity's own back handling.
                fragment.activity?.onBackPressed()
            }
        }
    }
}
