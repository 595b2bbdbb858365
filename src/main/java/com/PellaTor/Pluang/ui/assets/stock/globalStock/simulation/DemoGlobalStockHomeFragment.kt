/*
 * Shows a stock in the demo-trading mode: a price graph over a selectable period, the stock's
 * description and its current buy or sell price. onResume asks the GlobalStockHomeViewModel for
 * price history, description and current price, and connects the socket; onPause unsubscribes the
 * socket events. Results come back through LiveData observers that call into the fragment's public
 * methods and fields. Each period's history is kept in its own field, and the graph is redrawn
 * only when that period's radio button is checked. The buy or sell button and its price are shown
 * once a description has arrived.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityDemoGlobalStockHomeBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.GuideView
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import app.demo.trade.DemoGlobalStockHomeClickListener
import app.demo.trade.DemoGlobalStockObserver
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.DemoGlobalStockPriceHistoryResponse
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.wallet.RdnAccountBalanceInformation
import javax.inject.Inject

/**
 * Also acts as a GuideListener, so it is called back when a GuideView is dismissed.
 */
class DemoGlobalStockHomeFragment : BaseAndroidFragment(), GuideListener {

	/**
	 * Set in onViewCreated; all ViewModel calls go through getGlobalStockHomeViewModel, so nothing
	 * may call it before onViewCreated.
	 */
	lateinit var globalStockHomeViewModel: GlobalStockHomeViewModel
	lateinit var stockGraphHelper: DemoGlobalStockGraphHelper
	/**
	 * Cleared by loadGlobalStockData and read by updateBuySellButtons; while null, both price
	 * labels are hidden.
	 */
	var currentPrice: GlobalStockCurrentPriceResponse? = null
	/**
	 * Comes from the "stockId" argument and falls back to 0 when the argument is missing, so every
	 * request is then made for id 0.
	 */
	var stockId: Int = 0
	var globalIndexName: String? = null
	var iconUrl: String? = null
	/**
	 * Matched against "sell" ignoring case; any other value, including empty, shows the buy
	 * button.
	 */
	var mode: String = ""
	var stockBalance: Double = 0.0
	var globalStockDescription: GlobalStockDescriptionResponse? = null
	/**
	 * Set from outside this class (by the observers), since nothing here reads or writes it.
	 */
	var rdnAccountBalances: List<RdnAccountBalanceInformation>? = null
	var isLoaded = false
	var oneDayPriceHistory: DemoGlobalStockPriceHistoryResponse? = null
	/**
	 * Must be one of the seven strings that onPriceHistoryLoaded matches, or a loaded history is
	 * dropped.
	 */
	var selectedPeriod = "ONE_DAY"
	/**
	 * One cache per period, so switching back to a period keeps its last result until the new
	 * request answers.
	 */
	private var oneWeekPriceHistory: DemoGlobalStockPriceHistoryResponse? = null
	private var oneMonthPriceHistory: DemoGlobalStockPriceHistoryResponse? = null
	private var threeMonthPriceHistory: DemoGlobalStockPriceHistoryResponse? = null
	private var oneYearPriceHistory: DemoGlobalStockPriceHistoryResponse? = null
	private var yearTillDatePriceHistory: DemoGlobalStockPriceHistoryResponse? = null
	private var allPriceHistory: DemoGlobalStockPriceHistoryResponse? = null
	lateinit var binding: ActivityDemoGlobalStockHomeBinding
	var globalIndexSymbol: String? = null
	var guideView: GuideView? = null
	var demoTrading: DemoTradingResponse? = null
	var timestamp: Long = 0
	/**
	 * Socket event names that onPause unsubscribes; filled from outside this class, and while null
	 * or empty nothing is unsubscribed.
	 */
	var listOfEvents: ArrayList<String?>? = null


	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory


	/**
	 * Keeps the binding in a field so that the later lifecycle methods and the observers can reach
	 * the views.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = ActivityDemoGlobalStockHomeBinding.inflate(layoutInflater)
		return binding.root
	}

	/**
	 * Dismisses any guide still showing, so that it does not outlive the view it points at.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		guideView?.dismiss()
	}

	/**
	 * Dismissing a guide needs no follow-up on this screen.
	 */
	override fun onDismiss(view: View) {
	}

	/**
	 * Stops the socket subscriptions while the screen is not visible; onResume reconnects.
	 */
	override fun onPause() {
		super.onPause()

		if (listOfEvents != null && listOfEvents?.size!! > 0) {
			getGlobalStockHomeViewModel().unSubscribeSocket(listOfEvents!! as ArrayList<String>)
		}
	}

	/**
	 * Runs after onViewCreated, so the ViewModel is set; each return to the screen reloads every
	 * piece of data.
	 */
	override fun onResume() {
		super.onResume()
		loadGlobalStockData()
		getGlobalStockHomeViewModel().connectSocket()
	}
	/**
	 * Clears the description, the current price and the one-day history first, so stale values are
	 * not shown while the new ones load. The history request uses selectedPeriod, so a user on
	 * ONE_YEAR reloads only that period.
	 */
	fun loadGlobalStockData() {
		this.globalStockDescription = null
		this.currentPrice = null
		this.oneDayPriceHistory = null
		getGlobalStockHomeViewModel().getDemoPriceHistory(stockId, this.selectedPeriod)
		getGlobalStockHomeViewModel().getStockDescription(stockId)
		getGlobalStockHomeViewModel().getGlobalStockCurrentPrice(stockId)
	}
	/**
	 * The JvmName keeps this function's JVM name apart from the Kotlin getter of the property with
	 * the same name, which would otherwise clash.
	 */
	@JvmName("globalStockHomeViewModelOf") fun getGlobalStockHomeViewModel(): GlobalStockHomeViewModel {
		return this.globalStockHomeViewModel
	}
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (!isAdded && activity == null) {
			return
		}

		(activity?.applicationContext as MainApplication).component.inject(this)
		// Must come after the inject call above, because viewModelFactory is only available after
		// injection.
		globalStockHomeViewModel =
			ViewModelProvider(this, viewModelFactory).get(GlobalStockHomeViewModel::class.java)

		val context = context ?: return
		// The graph helper draws into the same binding, so it must be created after onCreateView.
		this.stockGraphHelper = DemoGlobalStockGraphHelper(context, binding)
		// Reads the keys that newInstance writes; a missing key leaves the field's default value
		// in place.
		arguments?.let { bundle ->
			stockId = bundle.getInt("stockId", 0)

			bundle.getString("globalIndexSymbol")?.let { globalIndexSymbol = it }
			bundle.getString("globalIndexName")?.let { globalIndexName = it }
			iconUrl = bundle.getString(iconUrlArgKey)
			bundle.getBoolean("isDemo", false)
			mode = bundle.getString("Mode") ?: ""
			stockBalance = bundle.getDouble("stockBalance", 0.0)
			demoTrading = bundle.getSerializable("demoTrading") as? DemoTradingResponse
		}


		binding.apply {
			tvAssetName.text = globalIndexName
			appBarLayout.isNestedScrollingEnabled = false
			val filTxt = getString(R.string.demo_trading_exit_text)
			tvSimulationText.text = filTxt
			// Gives the ticker the digit set that it animates through; the buy and sell labels
			// below get the same set.
			assetGraphLayout.ticker.setCharacterLists("0123456789")

			this@DemoGlobalStockHomeFragment.context?.let { mediumContext ->
				val boldTypeface = ResourcesCompat.getFont(
					mediumContext,
					R.font.founders_grotesk_pro_medium
				)
				assetGraphLayout.ticker.typeface = boldTypeface
				assetGraphLayout.ticker.animationInterpolator = OvershootInterpolator()
				assetBuySellButton.tvBuyPrice.setCharacterLists("0123456789")
				assetBuySellButton.tvBuyPrice.animationInterpolator = OvershootInterpolator()
				this@DemoGlobalStockHomeFragment.context?.let { buyContext ->
					val regularTypeface = ResourcesCompat.getFont(
						buyContext,
						R.font.founders_grotesk_pro_regular
					)
					assetBuySellButton.tvBuyPrice.typeface = regularTypeface
					assetBuySellButton.tvSellPrice.setCharacterLists("0123456789")
					assetBuySellButton.tvSellPrice.animationInterpolator = OvershootInterpolator()
					this@DemoGlobalStockHomeFragment.context?.let { sellContext ->
						val sellTypeface = ResourcesCompat.getFont(
							sellContext,
							R.font.founders_grotesk_pro_regular
						)
						assetBuySellButton.tvSellPrice.typeface = sellTypeface
					}
				}
			}
			// Hides the header actions that this demo screen does not use.
			ivHeaderTransactionHistory.hideView()
			ivHeader.apply {
				heartIv.hideView()
				starAnim.hideView()
			}
			// Closing the simulation overlay resets selectedPeriod to ONE_DAY; the checked radio
			// button is not changed here.
			simulationLayout.setOnClickListener {
				binding.simulationLayout.hideView()
				selectedPeriod = "ONE_DAY"
			}
			// Sets the title to the history text before the back action is dispatched.
			ivHeaderBack.setOnClickListener {
				binding.tvAssetName.text = getString(R.string.stocks_history)
				activity?.onBackPressed()
			}
			// Tapping the delayed-price label reloads all the data, the same as pull-to-refresh.
			assetGraphLayout.tvDelayed.setOnClickListener {
				loadGlobalStockData()
			}
			// buy, sell and the advanced chart, as DemoGlobalStockHomeClickListener opens them (3, 4, else)
			assetBuySellButton.buySnpBtn.setOnClickListener(DemoGlobalStockHomeClickListener(this@DemoGlobalStockHomeFragment, 3))
			assetBuySellButton.sellSnpBtn.setOnClickListener(DemoGlobalStockHomeClickListener(this@DemoGlobalStockHomeFragment, 4))
			assetGraphLayout.ivTradingView.setOnClickListener(DemoGlobalStockHomeClickListener(this@DemoGlobalStockHomeFragment, 5))
			// Starts on the one-day range, which matches the initial value of selectedPeriod.
			assetGraphLayout.radioButton1.isChecked = true
			assetGraphLayout.rangeChangeTv.text = getResources().getText(R.string.fund_past_one_day)
			// The radio buttons do not map in order: 1 is one day, 3 is one week, 2 is one month,
			// 5 is three months, 4 is one year, 7 is year-to-date and 6 is all.
			// onPriceHistoryLoaded checks the same buttons, so the two must be changed together.
			assetGraphLayout.assetRadioGroup.setOnCheckedChangeListener { _ ,checkedId ->
				when (checkedId) {
					assetGraphLayout.radioButton1.id -> {
						assetGraphLayout.rangeChangeTv.text =
							getResources().getText(R.string.fund_past_one_day)
						selectedPeriod = "ONE_DAY"
						getGlobalStockHomeViewModel().getDemoPriceHistory(stockId,selectedPeriod)
					}
					assetGraphLayout.radioButton3.id -> {
						selectedPeriod = "ONE_WEEK"
						getGlobalStockHomeViewModel().getDemoPriceHistory(stockId,selectedPeriod)

						assetGraphLayout.rangeChangeTv.text =
							getResources().getText(R.string.fund_past_one_week)
					}

					assetGraphLayout.radioButton2.id -> {
						selectedPeriod = "ONE_MONTH"
						getGlobalStockHomeViewModel().getDemoPriceHistory(stockId,selectedPeriod)
						assetGraphLayout.rangeChangeTv.text =
							getResources().getText(R.string.fund_past_one_month)
					}

					assetGraphLayout.radioButton4.id -> {
						selectedPeriod = "ONE_YEAR"
						getGlobalStockHomeViewModel().getDemoPriceHistory(stockId,selectedPeriod)
						assetGraphLayout.rangeChangeTv.text =
							getResources().getText(R.string.fund_past_one_year)
					}

					assetGraphLayout.radioButton5.id -> {
						selectedPeriod = "THREE_MONTH"
						getGlobalStockHomeViewModel().getDemoPriceHistory(stockId,selectedPeriod)
						assetGraphLayout.rangeChangeTv.text =
							getResources().getText(R.string.fund_past_three_months)
					}

					assetGraphLayout.radioButton6.id -> {
						selectedPeriod = "ALL"
						getGlobalStockHomeViewModel().getDemoPriceHistory(stockId,selectedPeriod)
						assetGraphLayout.rangeChangeTv.text =
							getResources().getText(R.string.fund_all_value)
					}
					assetGraphLayout.radioButton7.id -> {
						selectedPeriod = "YEAR_TILL_DATE"
						getGlobalStockHomeViewModel().getDemoPriceHistory(stockId,selectedPeriod)
						assetGraphLayout.rangeChangeTv.text =
							getResources().getText(R.string.year_till_date)
					}
				}

			}

			stocksRefreshLayout.setOnRefreshListener {
				loadGlobalStockData()
			}
		}
		// Observers use viewLifecycleOwner so they detach when the view is destroyed and do not
		// pile up on re-creation.
		// The ViewModel's states, each through DemoGlobalStockObserver's matching case (socket 0 and 1,
		// description 2, current price 3 with the delayed-price balances, price history).
		getGlobalStockHomeViewModel().socketResponse.observe(this.viewLifecycleOwner, DemoGlobalStockObserver(this, 0))
		getGlobalStockHomeViewModel().socketData.observe(this.viewLifecycleOwner, DemoGlobalStockObserver(this, 1))
		getGlobalStockHomeViewModel().stockDescription.observe(this.viewLifecycleOwner, DemoGlobalStockObserver(this, 2))
		getGlobalStockHomeViewModel().currentPrice.observe(this.viewLifecycleOwner, DemoGlobalStockObserver(this, 3))
		getGlobalStockHomeViewModel().demoPriceHistory.observe(this.viewLifecycleOwner, DemoGlobalStockObserver(this, 4))
		getGlobalStockHomeViewModel().errors.observe(this.viewLifecycleOwner, ::showError)

	}
	/**
	 * screenName is passed as the event name, and eventName is stored under demo_screen_name in
	 * both the parameter map and the bundle.
	 */
	fun trackScreenEvent(screenName: String?,eventName: String?) {
		val params: MutableMap<String, String?> = HashMap()
		val screenParam = "demo_screen_name"
		val bundle = bundleOf(
			screenParam to eventName
		)
		params[screenParam] = eventName
		eventTracker.trackEventWithParamsAndBundle(screenName, params as HashMap<String, Any>, bundle)
	}
	/**
	 * SHOW hides the graph with setInvisible, so it keeps its space while the shimmer runs. Any
	 * other state leaves the views as they are.
	 */
	fun setShimmerState(state: ShimmerState) {
		val layout = binding.assetGraphLayout
		when (state) {
			ShimmerState.SHOW -> {
				layout.graphLayout.setInvisible()
				layout.graphShimmerLayout.showView()
				layout.graphShimmerLayout.startShimmer()
				binding.ivAddPriceAlert.hideView()
			}

			// HIDE only stops the animation; the shimmer stays visible until STOP swaps the graph
			// back in.
			ShimmerState.HIDE -> layout.graphShimmerLayout.stopShimmer()
			ShimmerState.STOP -> {
				layout.graphShimmerLayout.stopShimmer()
				layout.graphShimmerLayout.hideView()
				layout.graphLayout.showView()
				binding.ivAddPriceAlert.hideView()
			}
			else -> {}
		}
	}
	/**
	 * The bottom bar is always shown, but the buttons and prices appear only once a description
	 * has loaded; with no description, nothing further changes.
	 */
	fun updateBuySellButtons() {

		binding.bottomLayout.showView()
		this.globalStockDescription?.let {
			binding.assetBuySellButton.root.showView()
			// For example, a mode of "SELL" or "sell" shows only the sell button, and "buy" or ""
			// shows only the buy button.
			val isSell = this.mode.equals("sell", ignoreCase = true)
			val sellSnpBtn = binding.assetBuySellButton.sellSnpBtn
			val buySnpBtn = binding.assetBuySellButton.buySnpBtn
			if (isSell) {
				sellSnpBtn.showView()
				buySnpBtn.hideView()
			} else {
				buySnpBtn.showView()
				sellSnpBtn.hideView()
			}
			val priceResponse = this.currentPrice
			val pricelayout =  binding.assetBuySellButton
			val tvBuyPrice = pricelayout.tvBuyPrice
			val tvSellPrice = pricelayout.tvSellPrice
			priceResponse?.let { price ->
				// Each price shows with its button: the one the mode hides takes its price with it.
				tvSellPrice.visibility = sellSnpBtn.visibility
				tvBuyPrice.visibility = buySnpBtn.visibility
				// The sell label shows quoteBuyBackPrice and the buy label shows quoteSellPrice.
				// Each price is rounded to 2 decimals, then formatted for the locale and placed in
				// the USD format string.
				tvSellPrice.text = String.format(
					getString(R.string.usd_balance_format),
					NumberFormatHelper.formatAmountForLocale(
						NumberFormatHelper.formatWithPrecision(
							price.quoteBuyBackPrice, 2
						)
					)
				)
				tvBuyPrice.text =
					String.format(
						getString(R.string.usd_balance_format),
						NumberFormatHelper.formatAmountForLocale(
							NumberFormatHelper.formatWithPrecision(price.quoteSellPrice, 2)
						)
					)
			} ?: run {
				// With no current price yet, both labels take up no space.
				setVisibilityOnViews(View.GONE, tvSellPrice, tvBuyPrice)
			}
		}
	}


	/**
	 * Errors that carry a status code of 0 are not shown, and none is shown once the fragment has
	 * lost its context.
	 */
	fun showError(error: Throwable) {
		val errorModel = ErrorHelper.fromThrowable(error)
		if (errorModel.statusCode != 0) {
			val context = this.context ?: return
			Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show()
		}
	}

	// Keeps the history of the loaded period and redraws the graph when that period is selected.
	fun onPriceHistoryLoaded(data: Pair<String, DemoGlobalStockPriceHistoryResponse?>) {
		// A period string that matches no branch is ignored, with nothing cached and nothing
		// drawn.
		when (val period = data.first) {
			"ONE_DAY" -> {
				val priceHistoryResponse = data.second
				// Only a non-empty one-day history updates the helper's lastUpdated, taken from
				// the first entry's priceStatDate, and marks data as pending.
				if (priceHistoryResponse?.priceHistory?.isNotEmpty() == true) {

					priceHistoryResponse.let { response ->
						response.priceHistory?.get(0)?.priceStatDate?.let { lastTimestamp ->
							stockGraphHelper.lastUpdated = lastTimestamp
							stockGraphHelper.hasPendingData = true
						}
					}
				}
				this.oneDayPriceHistory = priceHistoryResponse
				// The previous day's closing price becomes the graph's open price; if it is null,
				// the helper keeps its old value.
				priceHistoryResponse?.lastDayClosingPrice?.let { stockGraphHelper.openPrice = it }
				// The result is cached even when another period is selected, but the graph is
				// drawn only if the one-day button is still checked.
				if (binding.assetGraphLayout.radioButton1.isChecked) {
					val priceHistory = this.oneDayPriceHistory?.priceHistory
					stockGraphHelper.loadHistory(period, priceHistory)
				}
			}

				"ONE_WEEK" -> {
					// A result for an unselected period is only cached here, so a slow reply
					// cannot overwrite the graph of the period now shown.
					this.oneWeekPriceHistory = data.second

			if (binding.assetGraphLayout.radioButton3.isChecked) {
				val priceHistory = this.oneWeekPriceHistory?.priceHistory
				stockGraphHelper.loadHistory(data.first, priceHistory)
			}
		}

			"ONE_MONTH"	-> {
				this.oneMonthPriceHistory = data.second
						if (binding.assetGraphLayout.radioButton2.isChecked) {
							val priceHistory = this.oneMonthPriceHistory?.priceHistory
							stockGraphHelper.loadHistory(data.first, priceHistory)
						}
					}

			"THREE_MONTH" -> {
				this.threeMonthPriceHistory = data.second

			if (binding.assetGraphLayout.radioButton5.isChecked) {
				val priceHistory = this.threeMonthPriceHistory?.priceHistory
				stockGraphHelper.loadHistory(data.first, priceHistory)
			}
		}

			"ONE_YEAR" -> {
				this.oneYearPriceHistory = data.second

			if (binding.assetGraphLayout.radioButton4.isChecked) {
				val priceHistory = this.oneYearPriceHistory?.priceHistory
				stockGraphHelper.loadHistory(data.first, priceHistory)
			}
		}

			"YEAR_TILL_DATE" -> {
				this.yearTillDatePriceHistory = data.second

				if (binding.assetGraphLayout.radioButton7.isChecked) {
					val priceHistory = this.yearTillDatePriceHistory?.priceHistory
					stockGraphHelper.loadHistory(data.first, priceHistory)
				}
			}

			"ALL" -> {
				this.allPriceHistory = data.second

				if (binding.assetGraphLayout.radioButton6.isChecked) {
					val priceHistory = this.allPriceHistory?.priceHistory
					stockGraphHelper.loadHistory(data.first, priceHistory)
				}
			}
			}
		}

	/**
	 * The argument keys below must match those read in onViewCreated.
	 */
	companion object {
		const val iconUrlArgKey = "iconUrl"


		/**
		 * Builds the fragment with its arguments in a Bundle, so that they survive the fragment
		 * being recreated.
		 */
		fun newInstance(
			globalIndexSymbol: String?,
			globalIndexName: String?,
			stockId: Int,
			iconUrl: String,
			mode: String,
			stockBalance: Double,
			demoTrading: DemoTradingResponse?
		): DemoGlobalStockHomeFragment {
			val fragment = DemoGlobalStockHomeFragment()
			val args = Bundle()
			args.apply {
				putInt("stockId", stockId)
				putString("globalIndexSymbol", globalIndexSymbol)
				putString("globalIndexName", globalIndexName)
				// Always set to true here; onViewCreated reads it but does not keep the value.
				putBoolean("isDemo", true)
				putString(iconUrlArgKey, iconUrl)
				putString("Mode", mode)
				putDouble("stockBalance", stockBalance)
				putSerializable("demoTrading", demoTrading)
			}
			fragment.arguments = args
			return fragment
		}
	}
}
