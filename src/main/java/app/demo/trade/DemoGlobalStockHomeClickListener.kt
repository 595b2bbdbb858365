/*
 * Handles taps on the demo global stock home screen, with one listener class that picks its action
 * from an actionId fixed at construction. Each click reads the current fields of the
 * DemoGlobalStockHomeFragment it holds, such as price, balances, stock description and the demo
 * trading response. It then either navigates, shows a bottom sheet or starts an activity. Fragment
 * navigation goes through replaceFragment into activity_kyc_flow_frame with a back-stack tag. The
 * listener keeps no state of its own, so every value comes from the fragment at the moment of the
 * click.
 */
package app.demo.trade

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.TradingViewActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockHomeFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeFragment
import com.pellator.Pluang.ui.wallet.RdnBalanceInformationAdapter
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.toDoubleOrZero
import app.crypto.buysell.BottomSheetDismissClickListener

/**
 * The action is fixed per instance, so screens needing several actions attach separate listeners
 * built on the same fragment with different ids.
 */
class DemoGlobalStockHomeClickListener (@JvmField val homeFragment: DemoGlobalStockHomeFragment, @JvmField val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Ids 0 to 4 have their own branches; any other value, including a negative one, falls to
        // the chart branch at the end.
        when (actionId) {
            // back to the demo home screen
            0 -> {
                // Only this branch requires isAdded on its own; the other guarded branches also
                // proceed when just an activity is present.
                if (homeFragment.isAdded) {
                    // The inclusive pop removes the entry tagged "DemoHomeFirstStepFragment" and
                    // everything above it, and the same tag is reused below, so a later back click
                    // finds and pops this new entry again.
                    homeFragment.activity?.supportFragmentManager?.popBackStack(
                        "DemoHomeFirstStepFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    homeFragment.trackScreenEvent("demo_back_clicked",
                        "demo_asset")
                    // Both flags are false and the fragment's demoTrading is passed on, so the
                    // home screen is rebuilt from the same response.
                    val demoHomeFragment =
                        DemoHomeFragment.newInstance(
                            isRestart = false,
                            isLastStep = false,
                            demoTradingResponse = homeFragment.demoTrading
                        )

                    homeFragment.activity?.let {

                        replaceFragment(
                            it,
                            R.id.activity_kyc_flow_frame,
                            demoHomeFragment,
                            "DemoHomeFirstStepFragment", true
                        )

                    }
                }
            }
            1 -> {
                // There is no isAdded guard here; when the fragment has no activity the safe call
                // makes the click do nothing.
                homeFragment.activity?.onBackPressed()
            }

            // price information bottom sheet
            2 -> {
                // Either condition is enough, so a detached fragment that still reports an
                // activity passes this check.
                if (homeFragment.isAdded ||
                    homeFragment.activity != null
                ) {
                    // The sheet appears only for the exact status "DELAYED"; a null currentPrice
                    // or any other status makes the click do nothing.
                    if(homeFragment.currentPrice?.priceStatus == "DELAYED") {
                        val title = homeFragment.getString(R.string.price_information_text)
                       // The balances are read once before the dialog is built. If they are null,
                       // the dialog is created below but never shown.
                       val accountBalances = homeFragment.rdnAccountBalances
                      homeFragment.context?.let { dialogContext ->
                        val rdnBottomSheetDialog =
                            BaseBottomSheetDialog(dialogContext, R.layout.bottom_dialog_rdn_balance_information, true)
                        if (accountBalances != null) {
                            val recyclerViewInformation: RecyclerView? =
                                rdnBottomSheetDialog.findViewById(R.id.rv_info)
                            val textTitle: AppCompatTextView? =
                                rdnBottomSheetDialog.findViewById(R.id.tv_title)
                            textTitle?.text = title
                            recyclerViewInformation?.visibility = View.VISIBLE
                            // The cancel icon gets a dismiss listener bound to this dialog
                            // instance; if the layout lacks the icon, nothing is attached.
                            rdnBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_cancel)
                                ?.setOnClickListener(
                                    BottomSheetDismissClickListener(rdnBottomSheetDialog, 25)
                                )

                            val layoutManger =
                                LinearLayoutManager(homeFragment.context, LinearLayoutManager.VERTICAL, false)
                            recyclerViewInformation?.layoutManager = layoutManger
                            // The adapter receives a mutable copy of the balances. show() runs
                            // only when a context is still available at this point.
                            homeFragment.context?.let {
                               val rdnBalanceInformationAdapter =
                                    RdnBalanceInformationAdapter(it, accountBalances.toMutableList())
                                recyclerViewInformation?.adapter = rdnBalanceInformationAdapter
                                rdnBottomSheetDialog.show()
                            }
                        }
                      }
                    }
                }
            }

            // buy
            3 -> {
                if (homeFragment.isAdded ||
                    homeFragment.activity != null
                ) {
                    // The tracking event is sent before the fragment is built, so it is recorded
                    // even if the activity lookup below yields null.
                    homeFragment.trackScreenEvent("demo_continue_clicked", "demo_asset_buy")
                    val globalStockBuySellFragment =
                        DemoGlobalStockBuySellFragment.newInstance(
                            mode = homeFragment.mode,
                            stockDescriptionResponse = homeFragment.globalStockDescription,
                            stockId = homeFragment.stockId.toLong(),
                            globalIndexSymbol = homeFragment.globalIndexSymbol,
                            globalIndexName = homeFragment.globalIndexName,
                            availableUsdBalance = homeFragment.demoTrading?.assetTransactionPage?.balance.toDoubleOrZero(),
                            buybackPrice = homeFragment.currentPrice?.quoteBuyBackPrice?: 0.0,
                            sellPrice = homeFragment.currentPrice?.quoteSellPrice?:0.0,
                            iconUrl = homeFragment.iconUrl ?: "",
                            globalStockBalance = 0.0, // current stock balance (only in case of sell)
                            demoTradingResponse = homeFragment.demoTrading,
                            midPrice = homeFragment.currentPrice?.midPrice ?: 0.0
                        )
                    // The "GlobalStockBuyFragment" tag keeps the buy entry distinct from the sell
                    // entry on the back stack.
                    homeFragment.activity?.let {
                        replaceFragment(
                            it,
                            R.id.activity_kyc_flow_frame,
                            globalStockBuySellFragment,
                            "GlobalStockBuyFragment", true
                        )
                    }

                }
            }
            // sell
            4 -> {
                if (homeFragment.isAdded ||
                    homeFragment.activity != null
                ) {
                    // Sell uses its own event label, so analytics can tell it apart from buy.
                    homeFragment.trackScreenEvent("demo_continue_clicked", "demo_asset_sell")

                    // Identical to the buy arguments except that the fragment's stockBalance is
                    // passed as the held balance and the sell tag is used.
                    val globalStockBuySellFragment =
                        DemoGlobalStockBuySellFragment.newInstance(
                            mode = homeFragment.mode,
                            stockDescriptionResponse = homeFragment.globalStockDescription,
                            stockId = homeFragment.stockId.toLong(),
                            globalIndexSymbol = homeFragment.globalIndexSymbol,
                            globalIndexName = homeFragment.globalIndexName,
                            availableUsdBalance = homeFragment.demoTrading?.assetTransactionPage?.balance.toDoubleOrZero(),
                            buybackPrice = homeFragment.currentPrice?.quoteBuyBackPrice?: 0.0,
                            sellPrice = homeFragment.currentPrice?.quoteSellPrice?:0.0,
                            iconUrl = homeFragment.iconUrl ?: "",
                            globalStockBalance = homeFragment.stockBalance, // current stock balance (only in case of sell)
                            demoTradingResponse = homeFragment.demoTrading,
                            midPrice = homeFragment.currentPrice?.midPrice ?: 0.0
                        )
                    homeFragment.activity?.let {
                        replaceFragment(
                            it,
                            R.id.activity_kyc_flow_frame,
                            globalStockBuySellFragment,
                            "GlobalStockSellFragment", true
                        )
                    }

                }
            }
            // open the advanced chart
            else -> {
                if (homeFragment.isAdded ||
                    homeFragment.activity != null
                ) {
                    // The chart opens only when the description, its advancedChartDetails and the
                    // advancedChartUrl are all non-null; otherwise the click does nothing.
                    homeFragment.globalStockDescription?.let {
                        it.advancedChartDetails?.let { advanceChart ->
                            if (homeFragment.activity != null) {
                                // requireActivity follows the null check just above, so here it
                                // returns the activity that check saw.
                                val activity: FragmentActivity = homeFragment.requireActivity()
                                advanceChart.advancedChartUrl?.let { it1 ->
                                    val showTradingViewBetaLabel: Boolean =
                                        advanceChart.showTradingViewBetaLabel
                                    // The intent carries the chart URL, the global index name and
                                    // the beta label flag taken from the chart details.
                                    homeFragment.startActivity(
                                        TradingViewActivity.createIntent(
                                            activity,
                                            it1,
                                            homeFragment.globalIndexName,
                                            showTradingViewBetaLabel
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
