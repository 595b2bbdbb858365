/*
 * Runs a crypto return simulator screen: it loads currency details through WeldaFenViewModel,
 * shows a live sell price from a socket, and converts what the user types between coin units and
 * rupiah. onCreate wires the binding, the indexed click and observer dispatchers, and the
 * unit/rupiah tab switch. Those dispatchers call back into this activity's public fields and
 * methods. currentPrice, set from socket data, feeds both the live preview in updateBalanceText
 * and the request built by calculateEstimation. onResume connects the socket, and onPause hands
 * the subscribed event list back to the view model and empties it.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoCuanSimulatorBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.crypto.weldaFen.DefiCurrencyDetailsResponse
import com.pellator.domain.model.socket.SocketData
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import app.weldafen.observers.CheckedChangeDispatcher
import app.weldafen.observers.WeldaFenObserver
import app.weldafen.observers.WeldaFenSimulatorClickListener

class WeldaFenSimulatorActivity : BaseActivity<WeldaFenViewModel>() {

    /**
     * Both lateinit properties are assigned in onCreate, so any access before that throws.
     */
    lateinit var binding: ActivityCryptoCuanSimulatorBinding
    lateinit var weldaFenViewModel: WeldaFenViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var isSimulatorShown = false
    var defiDetailsResponse: DefiCurrencyDetailsResponse? = null
    /**
     * Sent as a plain decimal string when the calculation runs in unit mode.
     */
    var quantity: Double = 0.0
    /**
     * Sent as-is when the calculation runs in rupiah mode.
     */
    var rupiahAmount: Long = 0L
    var isUnitMode: Boolean = false
    var isYieldIncluded = true
    /**
     * Whole-rupiah sell price from the socket; 0 means no usable price yet, and updateBalanceText
     * then shows a zero preview.
     */
    var currentPrice: Long = 0L
    var appreciationPercent: Int = 0
    /**
     * The seek bar listener keeps this a multiple of 5.
     */
    var seekBarProgress = 30
    var isSocketConnected = false
    var lastUpdateTime = 0L
    var lastRequestTime = 0L
    /**
     * Last appreciation that triggered a calculation; a seek bar release that lands on the same
     * value does not recalculate.
     */
    var previousAppreciation = 0
    var isFromDefiDetail = false
    /**
     * Drives both the precision of the unit preview and the maximum length of the unit input in
     * updateInputFilter.
     */
    var decimalPlaces = 8
    var amountTextWatcher: AssetDecimalTextWatcher? = null

    /**
     * Created in onCreate only after loadDefiDetails has run, which is why onPause checks
     * isInitialized before touching it.
     */
    lateinit var listOfEvents: ArrayList<String>
    var primaryEvent: String? = null
    var secondaryEvent: String? = null
    var isSocketSubscribed = false
    var selectedTab = 0
    /**
     * Overwritten by the intent extra when present; any value other than BTC, in any case, is
     * treated as the second currency.
     */
    var cryptoCurrency = "BTC"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        weldaFenViewModel = ViewModelProvider(this, viewModelFactory).get(WeldaFenViewModel::class.java)

        binding = ActivityCryptoCuanSimulatorBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Without the extra, the BTC default stays.
        intent.getStringExtra("cryptoCurrency")?.let {
            cryptoCurrency = it
        }
        isFromDefiDetail = intent.getBooleanExtra("isFromDefiDetailActivity", false)
        binding.headerLayout.headerText.text = getString(R.string.pluang_cuan_calculator)
        initBaseViews()
        // Needs binding and the view model, so it must come after both are set.
        loadDefiDetails()
        listOfEvents = ArrayList()
        // Both animated price views get the same 0-9 character list, and each gets its own
        // OvershootInterpolator instance.
        val listOfCharacterList = arrayOf("0123456789")
        binding.livePriceTv.setCharacterLists(*listOfCharacterList)
        binding.tvCalculatePrice.setCharacterLists(*listOfCharacterList)
        val animationInterpolator = OvershootInterpolator()
        binding.livePriceTv.setAnimationInterpolator(animationInterpolator)
        val animationInterpolator2 = OvershootInterpolator()
        binding.tvCalculatePrice.setAnimationInterpolator(animationInterpolator2)

        // Set listeners
        setMultipleClickListener()
        // Index 0 is the only thing that tells this dispatcher apart from other
        // CheckedChangeDispatcher uses.
        binding.scAppreciation.setOnCheckedChangeListener(CheckedChangeDispatcher(0, this, binding))
        // Each of the six streams gets its own WeldaFenObserver, told apart only by the index 0 to
        // 5, so an index must stay paired with its stream.
        weldaFenViewModel.currencyDetails.observe(this, WeldaFenObserver(this, 0))
        weldaFenViewModel.calculateResult.observe(this, WeldaFenObserver(this, 1))
        weldaFenViewModel.socketResponse.observe(this, WeldaFenObserver(this, 2))
        weldaFenViewModel.socketData.observe(this, WeldaFenObserver(this, 3))
        weldaFenViewModel.currencyDetailsError.observe(this, WeldaFenObserver(this, 4))
        weldaFenViewModel.socketError.observe(this, WeldaFenObserver(this, 5))
        // Position 0 shows the unit field and labels it BTC or ETH; every other position shows the
        // rupiah field labelled IDR. The visibility has to change before updateBalanceText,
        // because that method picks its mode from which field is visible. This listener updates
        // selectedTab, not isUnitMode.
        binding.slidingTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.tvError.visibility = View.GONE
                val position = tab.position
                val currency = binding.tvUnit
                val period = binding.etRupiah
                val amount = binding.etNoOfUnits

                if (position == 0) {
                    // Unit tab selected
                    selectedTab = 0
                    amount.visibility = View.VISIBLE
                    period.visibility = View.GONE
                    amount.requestFocus()
                    currency.text = if (isBtcSelected()) "BTC" else "ETH"
                } else {
                    // Rupiah tab selected
                    selectedTab = 1
                    amount.visibility = View.GONE
                    period.visibility = View.VISIBLE
                    currency.text = "IDR"
                    period.requestFocus()
                }
                updateBalanceText()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The skip link shows only when the screen was not opened from the defi detail screen.
        if(isFromDefiDetail){
            binding.tvSkip.hideView()
        }else{
            binding.tvSkip.showView()
        }
    }

    /**
     * Each index identifies the action WeldaFenSimulatorClickListener runs. Back uses 7 and
     * calculate uses 6, so the numbers do not follow view order.
     */
    fun setMultipleClickListener(){
                    binding.ivCross.setOnClickListener(WeldaFenSimulatorClickListener(this, 0))
            binding.btnInterested.setOnClickListener(WeldaFenSimulatorClickListener(this, 1))
            binding.clBitcoinTile.setOnClickListener(WeldaFenSimulatorClickListener(this, 2))
            binding.clEthereumTile.setOnClickListener(WeldaFenSimulatorClickListener(this, 3))
            binding.ivAssetInfo.setOnClickListener(WeldaFenSimulatorClickListener(this, 4))
            binding.ivInfo.setOnClickListener(WeldaFenSimulatorClickListener(this, 5))
            binding.headerLayout.backButton.setOnClickListener(WeldaFenSimulatorClickListener(this, 7))
            binding.btnCalculate.setOnClickListener(WeldaFenSimulatorClickListener(this, 6))
            binding.tvSkip.setOnClickListener(WeldaFenSimulatorClickListener(this, 8))
    }

    /**
     * Starts the shimmer, and the details arrive later through the currencyDetails observer.
     */
    fun loadDefiDetails() {
        setAndRefreshShimmerState(ShimmerState.SHOW)
        binding.tvUnit.text = cryptoCurrency
        weldaFenViewModel.getDefiCurrencyDetails()
    }

    /**
     * Highlights the first tile's texts and dims the second; setSecondTabTextColors does the
     * reverse.
     */
    fun setFirstTabTextColors() {
        binding.tvBitcoin.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor))
        binding.tvBitcoinRate.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor))
        binding.tvEthereum.setTextColor(ContextCompat.getColor(this, R.color.secondaryTextColor))
        binding.tvEthereumRate.setTextColor(ContextCompat.getColor(this, R.color.secondaryTextColor))
    }

    fun setSecondTabTextColors() {
        binding.tvEthereum.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor))
        binding.tvEthereumRate.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor))
        binding.tvBitcoin.setTextColor(ContextCompat.getColor(this, R.color.secondaryTextColor))
        binding.tvBitcoinRate.setTextColor(ContextCompat.getColor(this, R.color.secondaryTextColor))
    }

    /**
     * Appends each non-null event name to listOfEvents and asks for socket data only when the list
     * has at least one entry.
     */
    fun subscribeToPricing() {

        primaryEvent?.let { listOfEvents.add(it) }
        secondaryEvent?.let { listOfEvents.add(it) }
        if (!listOfEvents.isNullOrEmpty()) {
            weldaFenViewModel.receiveSocketData(
                listOfEvents
            )
        }


    }

    /**
     * Normalizes the unit text and then parses it; empty or unparseable text yields 0.0 instead of
     * throwing.
     */
    fun parseInputAmount(): Double {
        return try {
            NumberFormatHelper.normalizeDecimalInput(
                binding.etNoOfUnits.text.toString().trim()
            ).toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    fun hideKeyboard() {
        // Skipped while finishing; both fields are cleared of the keyboard because either one may
        // hold focus.
        if (!isFinishing) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etRupiah.windowToken, 0)
            imm.hideSoftInputFromWindow(binding.etNoOfUnits.windowToken, 0)
        }
    }

    /**
     * showLoading always runs, but if no details have loaded yet, nothing else happens. The yield
     * comes from entry 0 for BTC and entry 1 otherwise, so the response needs at least two
     * entries. The event sends fractions: an appreciation of 30 becomes 0.3.
     */
    fun calculateEstimation(isUnit: Boolean){
        showLoading()
        defiDetailsResponse?.let { response ->
            val interestYield = if (isBtcSelected()) {
                response.cryptocurrencies[0].yield
            } else {
                response.cryptocurrencies[1].yield
            }
            val eventDataHashMap = HashMap<String, Any?>()
            eventDataHashMap["crypto_asset_type"] = cryptoCurrency
            eventDataHashMap["price_appreciation"] = appreciationPercent.toDouble()/100
            eventDataHashMap["joined_user"] = sharedPreferenceHelper.samplePreference.isCuanActive
            eventDataHashMap["interest_percentage"] = interestYield/100
            if (isUnit){
                // Double.toBigDecimal goes through the double's string form, so 1.0E-5 becomes
                // "0.000010" rather than scientific notation.
                eventDataHashMap["amount"] = quantity.toBigDecimal().toPlainString()
                eventDataHashMap["input_type"] = "Unit"
                eventTracker.trackEventWithParams("pc_calculator_calculate_clicked",eventDataHashMap)
                // Unit mode passes the quantity and null rupiah; the rupiah branch passes the
                // reverse.
                weldaFenViewModel.calculateDefi(
                    cryptoCurrency,
                    "unit",
                    interestYield,
                    quantity.toBigDecimal().toPlainString(),
                    null,
                    currentPrice,
                    isYieldIncluded,
                    appreciationPercent
                )
            }else {
                eventDataHashMap["amount"] = rupiahAmount
                eventDataHashMap["input_type"] = "IDR"
                eventTracker.trackEventWithParams("pc_calculator_calculate_clicked",eventDataHashMap)
                weldaFenViewModel.calculateDefi(
                    cryptoCurrency,
                    "rupiah",
                    interestYield,
                    null,
                    rupiahAmount,
                    currentPrice,
                    isYieldIncluded,
                    appreciationPercent
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Returns the subscribed events to the view model and resets the list so the next
        // subscription starts empty. The keyboard is hidden whether or not this runs.
        if (::listOfEvents.isInitialized && listOfEvents.size > 0) {
            weldaFenViewModel.sendSocketList(listOfEvents)
            listOfEvents.clear()
            isSocketSubscribed = false
        }
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        weldaFenViewModel.connectSocket()
    }

    fun isBtcSelected(): Boolean {
        return cryptoCurrency.equals("BTC", ignoreCase = true)
    }

    /**
     * A hidden first screen means the result view is showing, so back slides the first screen in
     * again instead of leaving.
     */
    override fun onBackPressed() {
        if (binding.clFirstScreen.visibility == View.GONE) {
            slideDown()
        } else {
            super.onBackPressed()
        }
    }
    fun onSocketDataReceived(data: SocketData, currency:String) {
        if (data.success) {
            isSocketConnected = true
            // A null price becomes 0, and any fraction of the sell price is dropped by toLong.
            currentPrice = data.currentPrice?.sellPrice?.toLong().toLongOrZero()

            val balanceInRupiah = getString(R.string.rupiah_balance_format_per_crypto).format(
                NumberFormatHelper.formatLongString(currentPrice.toString()),
                currency
            )
            binding.livePriceTv.text = balanceInRupiah
            updateBalanceText()
        } else {
            // A failed message only clears the flag; the last price and text stay on screen.
            isSocketConnected = false
        }
    }

    fun onSocketError(throwable: Throwable?) {
        isSocketConnected = false
        throwable?.let {
            // Only a non-null throwable is tracked, using its localized message.
            eventTracker.trackContentDescription("exception_socket_connection", it.localizedMessage)
        }
    }

    /**
     * The mode comes from which input is visible. Rupiah example: 1,000,000 at a price of
     * 500,000,000 gives 0.002 units, shown with decimalPlaces digits. Unit example: 0.5 units at
     * that price gives 250,000,000 rupiah, truncated to a whole number.
     */
    fun updateBalanceText() {
        if (binding.etRupiah.visibility == View.VISIBLE) {
            // Rupiah mode: calculate units available
            val rupiahText =
                NumberFormatHelper.removeGroupSeparators(binding.etRupiah.text.toString())
            val hasValidAmount = try {
                rupiahText != "" && rupiahText.toLong() != 0L
            } catch (e: NumberFormatException) {
                false
            }

            // Empty, zero or non-numeric input, or no price yet, falls through to a zero preview
            // instead of dividing by zero.
            if (hasValidAmount && currentPrice != 0L) {
                val amount = rupiahText.toLong().toDouble()
                val unitsAvailable = amount / currentPrice
                val unitText = getString(R.string.crypto_balance_format).format(
                    NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(unitsAvailable, decimalPlaces)),
                    cryptoCurrency
                )
                binding.tvCalculatePrice.text = unitText
            } else {
                val unitText = getString(R.string.crypto_balance_format).format(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(0.0, decimalPlaces)), cryptoCurrency)
                binding.tvCalculatePrice.text = unitText
            }
        } else {
            // Unit mode: calculate rupiah value
            if (binding.etNoOfUnits.text.toString() != "" && parseInputAmount() != 0.0) {
                val totalBalance = currentPrice.toDouble() * parseInputAmount()
                val rupiahText =
                    getString(R.string.rupiah_balance_format).format(NumberFormatHelper.formatLongString(totalBalance.toLong().toString()))
                binding.tvCalculatePrice.text = rupiahText
            } else {
                val unitText = getString(R.string.rupiah_balance_format).format("0")
                binding.tvCalculatePrice.text = unitText
            }
        }
    }

    /**
     * STOP shows a still, non-animating shimmer. Other states change nothing.
     */
    fun setAndRefreshShimmerState(shimmerState: ShimmerState) {
        // The shimmer and swipeLayout are shown alternately; SHOW and STOP differ only in whether
        // the shimmer animates.
        val listContainer = binding.swipeLayout
        val shimmerFrameLayout = binding.cryptoSimulatorShimmerLayout
        when (shimmerState) {
            ShimmerState.SHOW -> {
                shimmerFrameLayout.showView()
                shimmerFrameLayout.startShimmer()
                listContainer.hideView()
            }

            ShimmerState.HIDE -> {
                shimmerFrameLayout.hideView()
                shimmerFrameLayout.stopShimmer()
                listContainer.showView()
            }

            ShimmerState.STOP -> {
                shimmerFrameLayout.showView()
                shimmerFrameLayout.stopShimmer()
                listContainer.hideView()
            }
            else -> {}
        }
    }

    fun updateInputFilter() {
        // With 8 decimal places the unit field accepts 15 characters; with 0 it accepts 6.
        // Assigning the array replaces every filter the field had.
        val decimalInputFilter =
            if (decimalPlaces != 0) {
                InputFilter.LengthFilter(decimalPlaces + 7)
            } else {
                InputFilter.LengthFilter(6)
            }
        binding.etNoOfUnits.filters = arrayOf<InputFilter>(decimalInputFilter)
    }
    /**
     * Both animations start together, but only the end of the slide-out animation brings back the
     * first screen, hides the keyboard and refocuses whichever input is visible.
     */
    fun slideDown() {
        isSimulatorShown = false
        val animation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide_out_down)
        binding.clFirstScreen.startAnimation(animation)
        val animation2 =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_down)
        binding.bottomCons.startAnimation(animation2)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.clFirstScreen.visibility = View.VISIBLE
                this@WeldaFenSimulatorActivity.hideKeyboard()
                val editText: View = if (binding.etRupiah.visibility == View.VISIBLE) {
                    binding.etRupiah
                } else {
                    binding.etNoOfUnits
                }
                editText.requestFocus()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    companion object {

        // Tints the left compound drawable of the text view
        @JvmStatic
        fun AppCompatTextView.tintDrawableLeft(@ColorInt color: Int) {
            // Requires a left compound drawable. mutate() keeps the tint from reaching other views
            // that share the same drawable state.
            compoundDrawables[0].mutate().run {
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
