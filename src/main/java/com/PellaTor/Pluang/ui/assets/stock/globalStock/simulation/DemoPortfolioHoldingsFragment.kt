/*
 * Shows one simulated stock holding as a portfolio screen. It reads the buy's values from the
 * fragment arguments, works out the unrealised return, its percentage and its colours, and packs
 * them into one header and one asset tile for a holdings adapter. Three fixed tabs are added with
 * the second selected, and touches on them are consumed, so the tab strip only displays. Tapping
 * the tile logs an event and replaces this screen with the demo stock home, passing "sell" with
 * the same symbol, name, id, icon, balance and demo response.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentDemoPortfolioHoldingsBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.explore.BottomDialogOptionPickerAdapterV5
import com.pellator.Pluang.ui.portfolio.adapter.PortfolioHoldingParticularAssetAdapter
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategoryData
import com.pellator.domain.model.synoRio.synoRioTiles.Display
import com.pellator.domain.model.synoRio.synoRioTiles.LastPriceAndPercentageChange
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.portfolio.TotalValueAndProfit

/**
 * The option picker callbacks are implemented with empty bodies, so picks from that dialog change
 * nothing here.
 */
class DemoPortfolioHoldingsFragment : BaseAndroidFragment(), BottomDialogOptionPickerAdapterV5.onItemClick {
    private var portfolioAdapter: PortfolioHoldingParticularAssetAdapter? = null
    /**
     * These fields keep their defaults until onViewCreated copies the arguments into them, and
     * every value below is derived after that copy.
     */
    private var stockId = 0L
    private var midPrice = 0.0
    private var iconUrl = ""
    private var globalIndexSymbol = ""
    private var globalIndexName = ""
    private var stockBalance = 0.0
    private var demoTradingResponse : DemoTradingResponse? = null
    /**
     * The amount the return is measured against. If it is zero, the Kotlin double division for the
     * percentage gives Infinity or NaN rather than throwing.
     */
    private var stockValue = 0.0

    companion object {
        /** The demo holding after a buy, with the values the buy's completed screen hands on. */
        fun newInstance(
            stockId: Long, globalStockSymbol: String, globalStockName: String, iconUrl: String?, stockBalance: Double,
            demoTrading: DemoTradingResponse?, stockValue: Double, executedPrice: Double, midPrice: Double
        ) = DemoPortfolioHoldingsFragment().apply {
            // These keys must match the getters in onViewCreated. A renamed key silently falls
            // back to an empty string, zero or null there.
            arguments = bundleOf(
                "stockId" to stockId, "globalIndexSymbol" to globalStockSymbol, "globalIndexName" to globalStockName,
                "iconUrl" to iconUrl, "stockBalance" to stockBalance, "demoTrading" to demoTrading,
                "stockValue" to stockValue, "executedPrice" to executedPrice, "midPrice" to midPrice
            )
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The `!!` uses below rely on
     * onViewCreated running inside that window.
     */
    private var binding: FragmentDemoPortfolioHoldingsBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDemoPortfolioHoldingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.tabsSliding.newTab().let {
            it.text = resources.getString(R.string.overview)
            binding!!.tabsSliding.addTab(it)
        }

        binding!!.tabsSliding.newTab().let {
            it.text = resources.getString(R.string.assets)
            binding!!.tabsSliding.addTab(it)
        }

        binding!!.tabsSliding.newTab().let {
            it.text = resources.getString(R.string.pockets_text)
            binding!!.tabsSliding.addTab(it)
        }

        // Index 1 is the assets tab, the second of the three added above.
        binding!!.tabsSliding.selectTab(binding!!.tabsSliding.getTabAt(1))

        // The first child of the tab layout is expected to be the LinearLayout holding the tab
        // views. If it is anything else, the loop is skipped and the tabs stay clickable.
        val tabLayout = binding!!.tabsSliding.getChildAt(0)
        if (tabLayout is LinearLayout) {
            for (i in 0 until tabLayout.childCount) {
                // Consume touches on the tab views
                tabLayout.getChildAt(i)?.setOnTouchListener { _, _ -> true }
            }
        }
        // With no arguments the fields keep their defaults. Missing strings become empty, and a
        // demo response that is not a DemoTradingResponse becomes null through the safe cast.
        val bundle = arguments
        bundle?.run {
            iconUrl = getString("iconUrl") ?: ""
            globalIndexSymbol = getString("globalIndexSymbol") ?: ""
            globalIndexName = getString("globalIndexName") ?: ""
            stockId = getLong("stockId")
            stockBalance = getDouble("stockBalance")
            demoTradingResponse = getSerializable("demoTrading") as? DemoTradingResponse
            stockValue = getDouble("stockValue")
            getDouble("executedPrice")
            midPrice = getDouble("midPrice")
        }

        // Example: midPrice 150 and stockBalance 2 give a market value of 300. With stockValue 280
        // the return is 20.0, and the percentage is 100 × 20 / 280 ≈ 7.14.
        val returnValueTotal = midPrice * stockBalance
        val returnValue = NumberFormatHelper.roundToTwoDecimals(returnValueTotal - stockValue, 1)
        val returnValueText = String.format(
            getString(R.string.usd_balance_format),
            NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(
                    returnValue, 2
                )
            )
        )
        val profitLossPercent =
            (100 * ((returnValue / stockValue)))
        val returnColor: String
        // Positive returns are green and negative ones red in both themes. Only the zero case
        // changes grey with the theme. The zero test is an exact comparison on the rounded return.
        returnColor = when (isDarkMode()) {
            true -> {
                when {
                    returnValue > 0 -> "#00cd73"
                    returnValue == 0.0 -> "#B3B3B3"
                    else -> "#f55431"
                }
            }

            else -> {
                when {
                    returnValue > 0 -> "#00cd73"
                    returnValue == 0.0 -> "#7E8288"
                    else -> "#f55431"
                }
            }
        }
        // Rebuilds the current value from the rounded return, so it matches the shown return
        // exactly. In the example 280 + 20 gives 300, which is then formatted through
        // usd_balance_format.
        val currentValuefinal = String.format(
            getString(R.string.usd_balance_format),
            NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(
                    stockValue + returnValue, 2
                )
            )
        )

        // The same percentage string is rebuilt inline for the header, so the tile and the header
        // show the same figure.
        val currentProfitPercentage = NumberFormatHelper.roundToTwoDecimals(
            profitLossPercent, 1
        ).toString() + "%"


        // Positional arguments: the value and its colour, the return text, the percentage, the
        // return colour, and two label strings.
        val header = TotalValueAndProfit(
            currentValuefinal,
            when (isDarkMode()) {
                true -> "#FFFFFF"
                else -> "#333333"
            },
            returnValueText,
            (
                    NumberFormatHelper.roundToTwoDecimals(
                        profitLossPercent,
                        1
                    ).toString() + "%"),
            returnColor,
            getString(R.string.us_stocks_value),
            getString(R.string.unrealised_pnl)
        )


        // A click action with empty strings. Taps on the tile are handled by the adapter's
        // onAssetSelected lambda, not by this action.
        val tradeCopyData =
            ClickAction(
                "", "", null
            )

        // Only the display strings and colours carry the computed figures. Every raw numeric field
        // is zero and every other field is null.
        val latestPriceAndPercentageChangeModel = LastPriceAndPercentageChange(
            percentage = currentProfitPercentage,
            percentageColor = returnColor,
            rawValue = 0.0,
            value = currentValuefinal,
            valueColor = when (isDarkMode()) {
                true -> "#FFFFFF"
                else -> "#333333"
            },
            profitValue = returnValueText,
            arrowImage = null, arrowIcon = null, rawPercentageChange = 0.0, percentageChangeValue = null,
            currentPriceDisplay = null, currentPrice = 0.0, percentageChange = 0.0, percentageDisplay = null,
            lastDayClosingPrice = null, lastClosingPrice = null, dividendAmount = null,
        )


        // The tile id takes the form "globalStock -<stockId>". stockId.toInt() keeps only the low
        // 32 bits of the Long, so ids beyond the Int range change value.
        val listItem = AssetCategoryData(
            tileInfo = TileInfo(
                "globalStock -$stockId",
                stockId.toInt(),
                null,
                globalIndexName,
                globalIndexSymbol,
                globalIndexSymbol,
                null,
                iconUrl,
                null,
                null,
                true,
                "",
                null,
                null,
                0,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                ""
            ),

            clickAction = tradeCopyData,
            display = Display(
                lastPriceAndPercentageChange = null,
                yourPosition = null,
                totalReturn = null,
                todaysReturn = null,
                valueAndProfit = latestPriceAndPercentageChangeModel
            ),
            assetSubcategory = "", assets = null, isAssetSubcategory = false, title = null, info = null,
            assetCode = null, quantity = null, logo = null, banners = null,
        )
        // Sorting starts unselected over a one-item list. The adapter's sort callback is routed to
        // onDataRefresh.
        portfolioAdapter = PortfolioHoldingParticularAssetAdapter(
            sortSelected = false,
            assetCategories = arrayListOf(listItem),
            totalValueAndProfit = header,
            onAssetSelected = { _, _, _ ->
                activity?.run {
                    // The same screen name goes into both the attribute map and the bundle handed
                    // to the tracker.
                    val attributes = HashMap<String, Any>()
                    attributes["demo_screen_name"] = "demo_portfolio"
                    val eventBundle = Bundle()
                    eventBundle.putString("demo_screen_name", "demo_portfolio")
                    eventTracker.trackEventWithParamsAndBundle("demo_continue_clicked", attributes, eventBundle)
                    // Adding to the back stack lets back navigation return to this holdings screen
                    // from the stock home.
                    this.replaceFragment(
                        fragment = DemoGlobalStockHomeFragment.newInstance(
                            globalIndexSymbol, globalIndexName, (stockId).toInt(),
                            iconUrl, "sell", stockBalance, demoTradingResponse
                        ),
                        tag = "DemoGlobalStockHomeFragment", container = R.id.activity_kyc_flow_frame,
                        addToBackStack = true
                    )
                }
            },
            onSortSelected = ::onDataRefresh
        )
        // Shows empty text when the demo response or its task-two banner is missing.
        binding!!.tvDemoTrading.text = demoTradingResponse?.taskTwoBanner?.description ?: ""
        binding!!.recyclerView.showView()
        binding!!.recyclerView.adapter = this.portfolioAdapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    /**
     * No action is taken on a picker item click.
     */
    override fun onItemClicked(position: Int) {
    }

    /**
     * No action is taken on a picker selection.
     */
    override fun onItemSelected(position: Int, value: String) {

    }
}
