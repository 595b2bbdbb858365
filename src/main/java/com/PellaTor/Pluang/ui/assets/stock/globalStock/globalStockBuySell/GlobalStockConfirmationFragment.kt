/*
 * Shows the confirmation step of a global stock buy or sell order. It reads the order parameters
 * from its arguments and asks the activity-scoped GlobalStockBuySellViewModel to price the order.
 * It then binds the returned calculation into a details list, a disclaimer and either the buying
 * power, the available shares or the fill amount. A completed upward swipe submits the buy or sell
 * using the stored calculation, and the swipe control can be hidden behind a terms checkbox.
 * Success opens the completed screen, while error states reset the swipe and go through
 * handleError to a dialog or a toast, and every info tap is routed through onItemClick, which
 * picks one of three bottom sheets.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityGlobalStockConfirmationBinding
import com.PellaTor.databinding.BottomPocketBuyingPowerPopupsBinding
import com.PellaTor.databinding.ItemPocketBuyingPowerPopupBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.domain.base.uiStates.UIState
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.model.assets.stock.globalStock.InfoRow
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.pellator.domain.model.pocket.BuyingPowerPopupRowData
import com.pellator.domain.utils.GssStockType
import com.google.gson.Gson
import java.math.BigDecimal

/**
 * Implements OnItemClick so the details adapter can send row taps back here. Its order state lives
 * in fields that onViewCreated fills once from the arguments written by newInstance.
 */
class GlobalStockConfirmationFragment : BaseAndroidFragment(),
    GlobalStockBuySellConfirmationAdapter.OnItemClick {
    /**
     * Set in onCreateView and cleared in onDestroyView. Methods that use binding!! must only run
     * between those two calls, or they throw.
     */
    var binding: ActivityGlobalStockConfirmationBinding? = null
    /** Whether a swipe is under way; read by app.crypto.buysell.SwipeLayoutListener (this screen does not set it). */
    var isSwiping = false
    /**
     * When either amend flag is true, the shown buying power or share balance adds lockedAmount,
     * and a completed swipe also sends the amend tracking event.
     */
    private var limitAmendFlow: Boolean = false
    private var marketAmendFlow: Boolean = false
    private var walletFlow: Boolean = false
    private var usdWalletBalance: Double = 0.0
    /**
     * Added to displayBuyingPower in buy mode, or to globalStockBalance in sell mode, but only in
     * the limit or market amend flows.
     */
    private var lockedAmount: Double = 0.0
    /**
     * Buying power shown in buy mode, read from the "displayBuyingPower" argument that newInstance
     * fills from its buyingPower parameter.
     */
    private var displayBuyingPower: Double = 0.0
    private var conversionRate: Long = 0
    private var transactionId: String? = null
    /**
     * Null means not set. The arguments carry 0.0 for a missing value, and onViewCreated maps 0.0
     * back to null.
     */
    private var stopLoss: Double? = null
    private var takeProfit: Double? = null
    private var stopPrice: Double? = null
    private var isLeverage: Boolean = false
    private var descriptionResponse: GlobalStockDescriptionResponse? = null
    /**
     * When it starts with FILL_BY_AMOUNT (any case), the screen shows the calculated amount
     * instead of a balance. For stock types other than CFD and CFD_LEVERAGE it is also sent to the
     * calculation as feeType.
     */
    private var orderSubType: String? = null
    /**
     * Sent as inputFiatAmount, but only for stock types other than CFD and CFD_LEVERAGE.
     */
    private var inputDollarAmount: Double = 0.0
    private var globalStockBalance: Double = 0.0

    private var sellViewModel: GlobalStockBuySellViewModel? = null
    private var units: Double = 0.0
    /**
     * Last successful buy calculation. The swipe handler passes it to globalStockBuy, so it stays
     * null if the swipe completes before a result arrives.
     */
    private var primaryCalculateResponse: GlobalStockPriceCalculateResponse? = null
    /**
     * Last successful sell calculation, passed to globalStockSell on a completed swipe in sell
     * mode.
     */
    private var secondaryCalculateResponse: GlobalStockPriceCalculateResponse? = null
    private var buySellPrice: Double = 0.0
    /**
     * Checked by a case-insensitive "buy" prefix in isBuyMode. Any other value, including null, is
     * treated as a sell.
     */
    private var mode: String? = ""
    private var globalStockName: String? = ""
    private var globalStockSymbol: String? = ""
    private var orderType: String? = ""
    private var timeInForce: String? = null
    private var limitPrice: Double = 0.0
    /**
     * Number of decimals used to format units for the calculation and the share balance for
     * display.
     */
    private var precision = 0
    /**
     * Filled from the view model's stopPriceDouble in onViewCreated. It is sent to the calculation
     * only when isLeverage is true, and it is also used for the leverage tracking label.
     */
    private var leverage: Double = 0.0
    private var buyingPowerDescription: String? = null
    /**
     * Set to true when a buy calculation succeeds and back to false on any error state.
     */
    private var isConfirmed: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ActivityGlobalStockConfirmationBinding.inflate(layoutInflater).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. After this point, any late callback
        // that reaches binding!! would throw.
        binding = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to observe its socket responses again each time the screen resumes.
        sellViewModel?.observeSocketResponse()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops setup when the fragment is no longer attached, so requireActivity below cannot
        // fail.
        if (!isAdded || activity == null) {
            return
        }
        // Scoped to the activity, so this screen shares state with the rest of the flow, such as
        // stockType, tradingHours, leverageOptions and the calculation and order states.
        sellViewModel = ViewModelProvider(requireActivity()).get(GlobalStockBuySellViewModel::class.java)
        (activity as? GlobalStockBuySellActivity)?.let { BaseAppCompatActivity.hideKeyboard(it) }
        // The listeners below capture this local, non-null reference instead of reading the field
        // each time.
        val binding = binding!!
        binding.swipeToComplete.setSwipeUpArrowAnimation()
        arguments?.let {
            // String fields keep their initial values when a key is missing or null.
            if (it.getString("mode") != null) {
                mode = it.getString("mode")
            }
            if (it.getString("globalStockName") != null) {
                globalStockName = it.getString("globalStockName")
            }
            if (it.getString("globalStockSymbol") != null) {
                globalStockSymbol =
                    it.getString("globalStockSymbol")
            }
            if (it.getString("orderType") != null) {
                orderType = it.getString("orderType")
            }
            // Missing boolean keys default to false, and missing double keys default to 0.0.
            limitAmendFlow = it.getBoolean("limitAmendFlow", false)
            marketAmendFlow = it.getBoolean("marketAmendFlow", false)
            walletFlow = it.getBoolean("walletFlow", false)
            it.getDouble("netUsdBalance", 0.0)
            conversionRate = it.getLong("conversionRate", 0)
            it.getString("transactionId")?.let { id ->
                transactionId = id
            }
            timeInForce = it.getString("timeInForce")
            limitPrice = it.getDouble("limitPrice", 0.0)
            buySellPrice = it.getDouble("buySellPrice", 0.0)
            units = it.getDouble("units", 0.0)
            // newInstance stores 0.0 for a null value. These three reads are turned back into null
            // below, so a genuine 0.0 level is also treated as not set.
            stopLoss = it.getDouble("stopLoss", 0.0)
            takeProfit = it.getDouble("takeProfit", 0.0)
            stopPrice = it.getDouble("stopPrice", 0.0)
            it.getString("iconUrl")
            isLeverage = it.getBoolean("is_leverage", false)
            usdWalletBalance = it.getDouble("usdWalletBalance", 0.0)
            lockedAmount = it.getDouble("lockedAmount", 0.0)
            displayBuyingPower = it.getDouble("displayBuyingPower", 0.0)

            // Hides the shared transaction header while this step is on screen.
            sellViewModel?.transactionHeaderState?.value = TransactionHeaderState.GONE
            // Example: newInstance(stopLoss = null) stores 0.0, which is read back as 0.0 and
            // becomes null here; a stop loss of 12.5 is kept.
            stopLoss = stopLoss.takeIf { it != 0.0 }
            takeProfit = takeProfit.takeIf { it != 0.0 }
            stopPrice = stopPrice.takeIf { it != 0.0 }
            orderSubType = it.getString("orderSubType")
            inputDollarAmount = it.getDouble("inputDollarAmount", 0.0)
            // The description response is stored as Gson JSON by newInstance and rebuilt here;
            // without the key it stays null.
            if (it.getString("response") != null) {
                descriptionResponse =
                    Gson().fromJson(
                        it.getString("response"),
                        GlobalStockDescriptionResponse::class.java
                    )
            }
            globalStockBalance = it.getDouble("globalStockBalance", 0.0)
            buyingPowerDescription = it.getString("buyingPowerDescription")
            leverage = sellViewModel?.stopPriceDouble.toDoubleOrZero()
        }
        binding.orderProcessing.setLoadingLogoAnimation()
        binding.swipeToComplete.setSwipeUpArrowAnimation()
        binding.header.backIcon.setOnClickListener {
            requireActivity().finish()
        }
        // With auto-convert on in buy mode, the screen starts with the grey hint and the swipe
        // control hidden until the checkbox is ticked. Otherwise the swipe keeps the visibility
        // set by the layout.
        if (sellViewModel?.isAutoConvert == true && isBuyMode())
            showGreyCheckboxHint()

        val swipeLayoutListener = object : SwipeLayout.DiscreteSwipeListener {
            override fun onBeginSwipe(swipeLayout: SwipeLayout?, moveToRight: Boolean) {
            }

            override fun onEndSwipe(swipeLayout: SwipeLayout?, moveToRight: Boolean) {
                // Submits only when the swipe ends fully open and the swipe control is visible.
                // Hiding it through showGreyCheckboxHint therefore blocks submission, and any
                // other end state snaps the layout closed.
                if (swipeLayout?.openStatus == SwipeLayout.Status.Open &&
                    binding.swipeToComplete.visibility == View.VISIBLE
                ) {
                    if (limitAmendFlow || marketAmendFlow) {
                        trackAmendSwipeUp(orderType)
                    }
                    // The review event is sent with no cta, tooltip or source before the order
                    // request starts.
                    trackConfirmationReview(null, null, null)
                    // Hides both the shimmer and the main layout so that only the processing
                    // overlay shows while the order is in flight.
                    hideAllLoading()
                    binding.orderProcessing.visibility = View.VISIBLE
                    if (isBuyMode()) {
                        // Sends the stored calculation for the current mode. The result arrives
                        // through buyResponse or sellResponse, and failures arrive through
                        // errorState or throwableState.
                        sellViewModel?.globalStockBuy(primaryCalculateResponse)
                    } else {
                        sellViewModel?.globalStockSell(secondaryCalculateResponse)
                    }
                } else {
                    swipeLayout?.close(true)
                }
            }
        }

        binding.swipeLayout.setSwipeListener(swipeLayoutListener)
        // Closes the swipe layout once, without animation, after its first layout pass, then
        // unregisters itself. It reads the field binding and returns early if the view has already
        // been destroyed.
        val swipeViewTreeObserver = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val currentBinding = this@GlobalStockConfirmationFragment.binding ?: return
                currentBinding.swipeLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                currentBinding.swipeLayout.close(false)
            }
        }
        binding.swipeLayout.viewTreeObserver.addOnGlobalLayoutListener(swipeViewTreeObserver)
        // Ticking the box restores the normal background, clears the hint text and shows the swipe
        // control. Unticking it hides the control again through showGreyCheckboxHint.
        binding.tncRb.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.clBottomLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_rectangle)
                binding.clickTv.text = null
                binding.swipeToComplete.visibility = View.VISIBLE
            } else
                showGreyCheckboxHint()
        }
        // Makes the links inside the HTML disclaimer clickable.
        binding.informationTv.movementMethod = LinkMovementMethod.getInstance()
        // The 8 fallback applies only when there are no arguments. With arguments but no
        // "precision" key, getInt returns 0.
        precision = arguments?.getInt("precision") ?: 8
        // Starts the buy or sell calculation. The observers registered below take in the result.
        onDataRefresh()
        // Only Success states are handled here. Failures of the calculation arrive through
        // errorState or throwableState.
        sellViewModel?.calculateBuyState?.observe(viewLifecycleOwner) { state ->
            val response = (state as? UIState.Success)?.data ?: return@observe
            primaryCalculateResponse = response
            // Only the buy path sets this flag; the sell observer below does not.
            isConfirmed = true
            showMainLayout()
            bindCalculateResponse(response)
        }
        sellViewModel?.calculateSellState?.observe(viewLifecycleOwner) { state ->
            val response = (state as? UIState.Success)?.data ?: return@observe
            secondaryCalculateResponse = response
            showMainLayout()
            bindCalculateResponse(response)
        }
        // The current mode is passed along so that the completed screen shows the same side of the
        // order.
        sellViewModel?.buyResponse?.observe(viewLifecycleOwner) { response ->
            hideAllLoading()
            openCompletedScreen(response, mode.orEmpty())
        }
        sellViewModel?.sellResponse?.observe(viewLifecycleOwner) { response ->
            hideAllLoading()
            openCompletedScreen(response, mode.orEmpty())
        }
        // Clears the flag, hides the processing overlay, closes the swipe so the user can try
        // again and brings back the main layout before showing the error.
        sellViewModel?.errorState?.observe(viewLifecycleOwner) { error ->
            isConfirmed = false
            binding.orderProcessing.visibility = View.GONE
            binding.swipeLayout.close(true)
            showMainLayout()
            handleError(error)
        }
        // Same reset as errorState, but a raw Throwable is first turned into an ErrorModel by
        // handleError.
        sellViewModel?.throwableState?.observe(viewLifecycleOwner) { error ->
            isConfirmed = false
            binding.orderProcessing.visibility = View.GONE
            binding.swipeLayout.close(true)
            showMainLayout()
            handleError(error)
        }
    }

    /**
     * Rounds the balance through roundToTwoDecimals, formats it with two decimals, applies the
     * locale's number format and puts the result into the usd_balance_format string.
     */
    fun formatUsdBalance(
        view: AppCompatTextView,
        balance: Double,
    ) {
        view.text = String.format(
            getString(R.string.usd_balance_format),
            NumberFormatHelper
                .formatAmountForLocale(
                    NumberFormatHelper
                        .formatWithPrecision(
                            NumberFormatHelper.roundToTwoDecimals(
                                balance,
                                -1,
                            ),
                            2,
                        ),
                ),
        )
    }

    /**
     * Returns null when the fragment is detached, so resources are never read without a host.
     */
    fun createErrorDialog(errorModel: ErrorModel, title: String?): BaseSingleButtonBottomSheetDialog? {
        if (isAdded) {
            return BaseSingleButtonBottomSheetDialog(
                activity,
                title,
                errorModel.getMessage(),
                resources.getString(R.string.understood_text),
            )
        }
        return null
    }

    /**
     * The title always comes from the view model's insufficientBalanceInfo. The description is the
     * leverage-fee string when isLeverageFeeError is true and that info's description otherwise.
     * Both buttons only dismiss the dialog.
     */
    fun showInsufficientBalanceDialog(isLeverageFeeError: Boolean) {
        if (!isAdded) return
        val currentActivity = activity
        // Returns without a dialog when there is no activity or the activity is finishing.
        if (currentActivity == null || currentActivity.isFinishing) return
        val orderTypesModel = sellViewModel?.orderTypes
        val description =
            if (isLeverageFeeError) {
                getString(R.string.leverage_fees_error)
            } else {
                orderTypesModel?.insufficientBalanceInfo?.description
            }
        val title = orderTypesModel?.insufficientBalanceInfo?.title
        val dialog =
            BaseTwoButtonBottomSheetDialog(
                activity,
                title,
                description,
                getString(R.string.cancel_text),
                getString(R.string.topup),
            )
        // Sets the description again as HTML, so the markup in it is rendered instead of shown as
        // plain text.
        dialog.findViewById<AppCompatTextView>(R.id.tv_desc)?.setHtmlText(description)
        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<AppCompatButton>(R.id.first_btn)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows the day-trade info sheet first, then sends the "daytrade_info" event with the
     * transaction-flow source, and fills the title, description and image last.
     */
    fun showIntradayInfoDialog(title: String?, description: String?, imageUrl: String?) {
        if (!isAdded) return
        val currentActivity = activity
        // Returns when the host activity is finishing; a null activity is caught by the next line.
        if (currentActivity != null && currentActivity.isFinishing) return
        val act = activity ?: return
        val dialog = BaseBottomSheetDialog(act, R.layout.dialog_intraday_info)
        dialog.show()
        val properties = HashMap<String, Any?>()
        val bundle = Bundle()
        val source = getString(R.string.transaction_flow)
        properties["source"] = source
        bundle.putString("source", getString(R.string.transaction_flow))
        eventHelper.sendProductEvent(
            "daytrade_info",
            globalStockName,
            globalStockSymbol,
            "USSS",
            sellViewModel?.transactionType,
            properties,
            bundle,
        )
        val okButton = dialog.findViewById<AppCompatButton>(R.id.ok_btn)
        val titleView = dialog.findViewById<AppCompatTextView>(R.id.title_tv)
        val descView = dialog.findViewById<AppCompatTextView>(R.id.desc_tv)
        val imageView = dialog.findViewById<AppCompatImageView>(R.id.iv_image)
        // With no context this returns after the sheet is already shown and the event already
        // sent, leaving the sheet's views unfilled.
        val context = context ?: return
        ImageHelper.loadImage(context, imageUrl, imageView, R.color.graycc)
        okButton?.setOnClickListener {
            dialog.dismiss()
        }
        titleView?.text = title
        descView?.text = description
    }

    /**
     * Binds one calculation result to the screen and is called for both buy and sell results. It
     * uses three layouts: fill-by-amount shows the calculated amount, buy shows the buying power,
     * and sell shows the available shares.
     */
    fun bindCalculateResponse(response: GlobalStockPriceCalculateResponse) {
        val binding = binding!!
        with(binding) {
            with(tvLeverageValue) {
                // The leverage chip shows the view model's leverageOptions key. Tapping it opens
                // the LEVERAGE dialog in onItemClick, with leverageOptions.info as the chip
                // details.
                if (isLeverage) {
                    showView()
                    val text = sellViewModel?.leverageOptions?.key
                    this.setText(text)
                    this.setOnClickListener {
                        onItemClick(
                            "LEVERAGE",
                            sellViewModel?.leverageOptions?.title,
                            sellViewModel?.leverageOptions?.description,
                            null,
                            sellViewModel?.leverageOptions?.info,
                            null,
                        )
                    }
                } else {
                    hideView()
                }
            }

            informationTv.setHtmlText(response.disclaimer?.text)
            // The terms link from remote config travels through onItemClick's number parameter,
            // which that method uses as the link to open.
            val url = remoteConfigHelper.globalStockTnc
            // Forwards the bottom card's action. Because chipDetails is null here, an action
            // starting with LEVERAGE shows nothing.
            informationTv.setOnClickListener {
                onItemClick(
                    response.bottomCard?.action,
                    response.bottomCard?.title,
                    response.bottomCard?.description,
                    null,
                    null,
                    url,
                )
            }
            if (response.details != null) {
                val itemAdapter =
                    GlobalStockBuySellConfirmationAdapter(
                        response.details ?: emptyList(),
                        this@GlobalStockConfirmationFragment,
                    )
                rvDetails.adapter = itemAdapter
                // Returning here exits bindCalculateResponse entirely, so without an activity the
                // layout manager and the balance section below are not bound.
                val activity = activity ?: return
                rvDetails.layoutManager = LinearLayoutManager(activity)
            }

            val isFillByAmount = isFillByAmount()
            val infoButton = ivBuyingPowerInfo

            // Fill by amount shows the calculated displayAmount with the USD label and hides the
            // buying-power info button. The balance views are not shown in this branch.
            if (isFillByAmount) {
                val amountValue = etAmountValue
                amountValue.showView()
                binding.tvUsd.showView()
                infoButton.hideView()
                amountValue.text = response.displayAmount
            } else {
                val titleText = response.title ?: ""
                tvBuyStockText.text = titleText
                if (isBuyMode()) {
                    val buyingPower =
                        if (!limitAmendFlow && !marketAmendFlow) {
                            getString(
                                R.string.usd_balance_format,
                                NumberFormatHelper.formatAmountForLocale(
                                    NumberFormatHelper.roundToTwoDecimalsBig(displayBuyingPower, 0).toString(),
                                ),
                            )
                        } else {
                            val format = resources.getString(R.string.usd_balance_format)
                            String.format(
                                format,
                                NumberFormatHelper.formatBigDecimalAmount(
                                    BigDecimal.valueOf(
                                        NumberFormatHelper.roundToTwoDecimalsBig(displayBuyingPower + lockedAmount, 0),
                                    ),
                                ),
                            )
                        }
                    tvBuyingPower.text = getString(R.string.buying_power_leverage, buyingPower)
                } else {
                    // Sell mode labels the balance as available shares. In an amend flow
                    // lockedAmount is added, so 3.5 held and 1.5 locked are formatted as 5.0 to
                    // precision decimals.
                    tvBuyingPower.text = "${getString(R.string.available_shares)}:"
                    tvBalanceTwo.text =
                        NumberFormatHelper.formatWithPrecision(
                            if (!marketAmendFlow && !limitAmendFlow) globalStockBalance else globalStockBalance + lockedAmount,
                            precision,
                        )
                }

                tvBalanceTwo.showView()
                infoButton.showView()
                tvBuyingPower.showView()
                tvBuyStockText.showView()
                // Passes an empty action and no info rows, so onItemClick falls through to its
                // single-button sheet with the buying-power title and description.
                infoButton.setOnClickListener {
                    onItemClick(
                        "",
                        getString(R.string.buying_power),
                        buyingPowerDescription,
                        null,
                        null,
                        null,
                    )
                }
            }
        }
    }

    /**
     * Case-insensitive prefix match; a null mode gives false, so the screen treats it as a sell.
     */
    private fun isBuyMode() = mode?.startsWith("buy", true) == true

    fun isLimitOrder() = orderType?.startsWith("LIMIT", true) == true

    fun isMarketOrder() = orderType?.startsWith("MARKET", true) == true

    private fun isFillByAmount() = orderSubType?.startsWith("FILL_BY_AMOUNT", true) == true

    /**
     * Starts the completed screen with the order context. stopLoss and takeProfit are reduced to
     * flags that are true only when the value is non-zero. redirectStockId comes from the cfd part
     * of the description for CFD stocks and from the paln part for all other types, with
     * toLongOrZero turning a missing id into 0.
     */
    fun openCompletedScreen(
        response: GlobalStockBuySellResponse,
        mode: String,
    ) {
        val activity = activity ?: return
        startActivity(
            GlobalStockBuySellCompletedActivity.newMyIntent(
                activity,
                mode = mode,
                globalStockSymbol = globalStockSymbol,
                globalStockName = globalStockName,
                data = response,
                orderType = orderType,
                timeInForce = timeInForce,
                limitAmendFlow = limitAmendFlow,
                marketAmendFlow = marketAmendFlow,
                walletFlow = walletFlow,
                transactionId = transactionId,
                limitPrice = limitPrice,
                stopPrice = stopPrice,
                stopLoss = stopLoss.toDoubleOrZero() != 0.0,
                takeProfit = takeProfit.toDoubleOrZero() != 0.0,
                isPaln = sellViewModel?.stockType == GssStockType.PALN,
                isFillByAmount = isFillByAmount(),
                isCfdLeverage = isLeverage,
                isExtendedHoursSelected = sellViewModel?.tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS,
                leverage = leverage,
                redirectStockId =
                    when (sellViewModel?.stockType) {
                        GssStockType.CFD -> descriptionResponse?.cfd?.stockId.toLongOrZero()
                        else -> descriptionResponse?.paln?.stockId.toLongOrZero()
                    },
                transactionStockIds = sellViewModel?.decimalPlaces,
                stockTypeString = sellViewModel?.transactionType,
                isSignalListingFlow = sellViewModel?.isSignalListingFlow.toBooleanOrFalse(),
                isFromAsset = sellViewModel?.isFromAsset.toBooleanOrFalse(),
                isIntraday = sellViewModel?.isAutoConvert.toBooleanOrFalse(),
                influencerCode = sellViewModel?.exchangeCode,
            ),
        )
    }

    /**
     * Ends the shimmer and shows the main layout. This runs on each calculation result and on each
     * error.
     */
    fun showMainLayout() {
        binding!!.apply {
            cryptoConfirmationShimmerLayout.stopShimmer()
            cryptoConfirmationShimmerLayout.visibility = View.GONE
            mainLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Swaps the main layout for a running shimmer placeholder.
     */
    fun showShimmerLoading() {
        binding!!.apply {
            cryptoConfirmationShimmerLayout.startShimmer()
            mainLayout.visibility = View.GONE
            cryptoConfirmationShimmerLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both the shimmer and the main layout, leaving space for the order-processing overlay
     * or the next screen.
     */
    fun hideAllLoading() {
        binding!!.apply {
            cryptoConfirmationShimmerLayout.stopShimmer()
            cryptoConfirmationShimmerLayout.visibility = View.GONE
            mainLayout.visibility = View.GONE
        }
    }

    /**
     * Requests a price calculation for the current side. CFD and CFD_LEVERAGE send no feeType,
     * fiat amount or trading hours; all other types send orderSubType, inputDollarAmount and the
     * trading hours. In both cases the sell path sends no stopLoss or takeProfit, and units are
     * formatted to precision decimals.
     */
    override fun onDataRefresh() {
        if (sellViewModel?.stockType == GssStockType.CFD_LEVERAGE || sellViewModel?.stockType == GssStockType.CFD) {
            if (isBuyMode()) {
                sellViewModel?.calculateGlobalStockBuy(
                    orderType,
                    limitPrice,
                    NumberFormatHelper.formatWithPrecision(units, precision),
                    sellViewModel?.stockId.toLongOrZero(),
                    timeInForce,
                    feeType = null,
                    inputFiatAmount = null,
                    stopPrice = stopPrice,
                    leverage = if (isLeverage) leverage else null,
                    tradingHours = null,
                    stopLoss = stopLoss,
                    takeProfit = takeProfit,
                )
            } else {
                sellViewModel?.calculateGlobalStockSell(
                    orderType,
                    limitPrice,
                    NumberFormatHelper.formatWithPrecision(units, precision),
                    sellViewModel?.stockId.toLongOrZero(),
                    timeInForce,
                    feeType = null,
                    inputFiatAmount = null,
                    stopPrice = stopPrice,
                    leverage = if (isLeverage) leverage else null,
                    tradingHours = null,
                )
            }
        } else {
            // Starts from the view model's trading hours name, which may be null.
            var businessTradingHours = sellViewModel?.tradingHours?.name
            // Example: when INCLUDE_EXTENDED_HOURS is selected and the paln description marks
            // post-market as disabled, the name sent becomes INCLUDE_PRE_MARKET. Every other
            // combination is sent unchanged.
            val isPostMarketDisabledWithExtendedHours = descriptionResponse?.paln?.isPostMarketDisabled == true && businessTradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS.name
            businessTradingHours =
                if (isPostMarketDisabledWithExtendedHours) {
                    GssTradingHours.INCLUDE_PRE_MARKET.name
                } else {
                    businessTradingHours
                }
            if (isBuyMode()) {
                sellViewModel?.calculateGlobalStockBuy(
                    orderType,
                    limitPrice,
                    NumberFormatHelper.formatWithPrecision(units, precision),
                    sellViewModel?.stockId.toLongOrZero(),
                    timeInForce,
                    feeType = orderSubType,
                    inputFiatAmount = inputDollarAmount,
                    stopPrice = stopPrice,
                    leverage = if (isLeverage) leverage else null,
                    tradingHours = businessTradingHours,
                    stopLoss = stopLoss,
                    takeProfit = takeProfit,
                )
            } else {
                sellViewModel?.calculateGlobalStockSell(
                    orderType,
                    limitPrice,
                    NumberFormatHelper.formatWithPrecision(units, precision),
                    sellViewModel?.stockId.toLongOrZero(),
                    timeInForce,
                    feeType = orderSubType,
                    inputFiatAmount = inputDollarAmount,
                    stopPrice = stopPrice,
                    leverage = if (isLeverage) leverage else null,
                    tradingHours = businessTradingHours,
                )
            }
        }
    }

    /**
     * Picks one of three sheets. An action starting with "LEVERAGE" (case-sensitive) shows the
     * leverage sheet, a non-empty infoRows list shows the row list sheet, and anything else shows
     * a single-button sheet. In the last two, number is used as the link opened when the
     * description is tapped.
     */
    override fun onItemClick(
        action: String?,
        title: String?,
        message: String?,
        infoRows: List<BuyingPowerPopupRowData>?,
        chipDetails: List<InfoRow>?,
        number: String?,
    ) {
        if (action?.startsWith("LEVERAGE", false) == true) {
            if (!isAdded) return
            val activity = activity
            // The leverage sheet needs at least one chip detail; with null or empty chipDetails
            // nothing is shown. Only the first entry is ever used.
            if (activity == null || activity.isFinishing || chipDetails == null || chipDetails.isEmpty()) return
            val act = getActivity() ?: return

            val dialog = BaseBottomSheetDialog(act, R.layout.dialog_leverage_info)
            dialog.show()
            val textView = dialog.findViewById<AppCompatButton>(R.id.ok_btn)
            val key = dialog.findViewById<AppCompatTextView>(R.id.tv_key)
            val value = dialog.findViewById<AppCompatTextView>(R.id.tv_value)
            val free = dialog.findViewById<AppCompatTextView>(R.id.tv_free)
            val title1 = dialog.findViewById<AppCompatTextView>(R.id.title_tv)
            val desc = dialog.findViewById<AppCompatTextView>(R.id.desc_tv)
            textView?.setOnClickListener {
                dialog.dismiss()
            }
            key?.text = chipDetails.getOrNull(0)?.key
            value?.text = chipDetails.getOrNull(0)?.value
            title1?.text = title
            desc?.text = message
            // A free chip shows the free label and strikes through the value. Otherwise the label
            // is hidden and the strike-through bit is cleared without touching the other paint
            // flags.
            val isFree = chipDetails.getOrNull(0)?.isFree == true
            if (isFree) {
                free?.showView()
                if (value != null) {
                    value.paintFlags = value.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            } else {
                free?.hideView()
                if (value != null) {
                    value.paintFlags = value.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }
        } else if (infoRows?.isNotEmpty() == true) {
            // A missing link becomes an empty string, which openLink ignores.
            val link = number ?: ""
            val layoutInflater = LayoutInflater.from(context ?: return)
            val bottomSheetDialogView = BottomPocketBuyingPowerPopupsBinding.inflate(layoutInflater)
            val bottomSheetDialog = BaseBottomSheetDialog(context ?: return, bottomSheetDialogView)
            bottomSheetDialogView.apply {
                headingText.text = title
                descText.setHtmlText(message)
                descText.setOnClickListener {
                    openLink(link)
                }
                // Inflates one row per info row. A null context at any point returns from the
                // whole method, so the sheet is never shown.
                for (index in infoRows.indices) {
                    val layoutInflater1 = LayoutInflater.from(context ?: return)
                    val itemBinding = ItemPocketBuyingPowerPopupBinding.inflate(layoutInflater1)
                    val model = infoRows[index]
                    // An empty title or value uses setInvisible rather than hideView, so the row
                    // keeps its column layout.
                    if (model.title.isNullOrEmpty()) {
                        itemBinding.tvOne.setInvisible()
                    } else {
                        itemBinding.tvOne.text = model.title
                    }

                    if (model.chipDetail?.text.isNullOrEmpty()) {
                        itemBinding.tvBanner.hideView()
                    } else {
                        itemBinding.tvBanner.showView()
                        itemBinding.tvBanner.text = model.chipDetail?.text
                    }
                    if (model.value.isNullOrEmpty()) {
                        itemBinding.tvTwo.setInvisible()
                    } else {
                        itemBinding.tvTwo.text = model.value
                    }

                    // bold rows use the medium font, others the regular one
                    val isBold = model.isRowBold
                    if (isBold == true) {
                        itemBinding.tvOne.typeface =
                            ResourcesCompat.getFont(
                                context ?: return,
                                R.font.founders_grotesk_pro_medium,
                            )
                        itemBinding.tvTwo.typeface =
                            ResourcesCompat.getFont(
                                context ?: return,
                                R.font.founders_grotesk_pro_medium,
                            )
                    } else {
                        itemBinding.tvOne.typeface =
                            ResourcesCompat.getFont(
                                context ?: return,
                                R.font.founders_grotesk_pro_regular,
                            )
                        itemBinding.tvTwo.typeface =
                            ResourcesCompat.getFont(
                                context ?: return,
                                R.font.founders_grotesk_pro_regular,
                            )
                    }

                    // A missing subtitle or sub-value uses setInvisible on the last row and
                    // hideView on earlier rows.
                    if (!model.subtitle.isNullOrEmpty()) {
                        itemBinding.tvThree.text = model.subtitle
                    } else if (index == infoRows.lastIndex) {
                        itemBinding.tvThree.setInvisible()
                    } else {
                        itemBinding.tvThree.hideView()
                    }

                    if (!model.subValue.isNullOrEmpty()) {
                        itemBinding.tvFour.text = model.subValue
                    } else if (index == infoRows.lastIndex) {
                        itemBinding.tvFour.setInvisible()
                    } else {
                        itemBinding.tvFour.hideView()
                    }
                    val symbol = model.icon
                    val ivSymbol = itemBinding.ivSymbol
                    if (symbol != null) {
                        ivSymbol.loadImage(symbol, android.R.color.transparent)
                        ivSymbol.showView()
                    } else {
                        ivSymbol.hideView()
                    }

                    // Shows the separator only when showSeperator is exactly true; null counts as
                    // false.
                    if (model.showSeperator == true) {
                        itemBinding.view.showView()
                    } else {
                        itemBinding.view.hideView()
                    }
                    // The same margins are set again on every pass; they do not depend on the row.
                    itemsLayout.setMarginsInDp(0F, 0F, 0F, 0F)
                    descText.setMarginsInDp(24F, 0F, 24F, 0F)
                    itemsLayout.addView(itemBinding.root)
                }
            }
            bottomSheetDialog.show()
        } else {
            // Null title, message and link become empty strings. The button text is empty, and the
            // title and description are then set again as HTML.
            val dialogTitle = title ?: ""
            val dialogMessage = message ?: ""
            val link = number ?: ""
            val activity = getActivity() ?: return
            val singleButtonBottomSheet =
                BaseSingleButtonBottomSheetDialog(
                    activity,
                    dialogTitle,
                    dialogMessage,
                    "",
                )
            val indicatorView = singleButtonBottomSheet.findViewById<AppCompatTextView>(R.id.title_tv)
            indicatorView?.setHtmlText(dialogTitle)

            val desc = singleButtonBottomSheet.findViewById<AppCompatTextView>(R.id.desc_tv)
            desc?.setHtmlText(dialogMessage)
            desc?.setOnClickListener {
                openLink(link)
            }
            singleButtonBottomSheet.show()
        }
    }

    /**
     * Does nothing for an empty link. Otherwise it starts an ACTION_VIEW intent for the parsed
     * URI.
     */
    private fun openLink(link: String) {
        if (link.isEmpty()) {
            return
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /**
     * Converts the throwable to an ErrorModel and goes through the same handling.
     */
    fun handleError(it: Throwable) = handleError(ErrorHelper.fromThrowable(it))

    /**
     * Acts only when statusCode is non-zero; a zero status shows nothing. An error code starting
     * with "10040" opens the margin call sheet with getMessage(), one starting with "10071" opens
     * the transaction failed sheet with message, and any other code shows message as a short
     * toast.
     */
    fun handleError(errorModel: ErrorModel) {
        val errorCode = errorModel.errorCode
        val httpCode = errorModel.statusCode

        if (httpCode != 0 && errorCode.startsWith("10040", true)) {
            val act = getActivity() ?: return

            val dialog = BaseSingleButtonBottomSheetDialog(act, getString(R.string.margin_call), errorModel.getMessage(), getString(R.string.understood_text))
            dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
            return
        }
        val message = errorModel.message
        if (httpCode != 0 && errorCode.startsWith("10071", true)) {
            val act = getActivity() ?: return
            val dialog = BaseSingleButtonBottomSheetDialog(act, getString(R.string.transaction_failed), message, getString(R.string.understood_text))
            dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
            return
        }
        if (httpCode != 0) {
            // Uses the application context, so the toast does not hold a reference to the
            // activity.
            Toast.makeText(activity?.application, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends the "amend_review_swipeup" event with the order type and id. Kotlin's toString on a
     * null transactionId gives the text "null", so a missing id is sent as that string.
     */
    fun trackAmendSwipeUp(orderTypeName: String?) {
        val properties = HashMap<String, Any?>()
        val bundle = Bundle()
        properties["order_type"] = orderTypeName
        properties["order_id"] = transactionId.toString()
        bundle.putString("order_type", orderTypeName)
        bundle.putString("order_id", transactionId.toString())
        eventHelper.sendProductEvent(
            "amend_review_swipeup",
            globalStockName,
            globalStockSymbol,
            "USSS",
            null,
            properties,
            bundle,
        )
    }

    /**
     * Builds the swipe-tracking payload. A stop loss or take profit that is null or zero gives a
     * null label. The price goes in the buy or sell slot depending on the mode. The leverage label
     * is the formatted leverage followed by "X" only for CFD_LEVERAGE and "None" for any other
     * stock type. A null stopPrice is sent as "null", and a limitPrice of 0.0 as "0.0".
     */
    fun trackConfirmationReview(
        cta: String? = null,
        tooltip: String? = null,
        source: String? = null,
    ) {
        val isBuy = isBuyMode()
        val stopLossStr = if ((stopLoss.toDoubleOrZero() == 0.0)) null else "Stop Loss"
        val takeProfitStr = if ((takeProfit.toDoubleOrZero() == 0.0)) null else "Take Profit"
        val transactionType = sellViewModel?.transactionType
        val buyPricStr = if (isBuyMode()) buySellPrice.toString() else null
        val sellPricStr = if (!isBuyMode()) buySellPrice.toString() else null
        val timeInForceValue = timeInForce
        val tradingHours = sellViewModel?.tradingHours?.name
        val limitPriceValue = limitPrice.toString()
        val stopPriceValue = stopPrice.toString()
        val leverageValue = if (sellViewModel?.stockType == GssStockType.CFD_LEVERAGE) "${GlobalStockHelper.formatUnits(leverage)}X" else "None"
        val rateTypeValue = sellViewModel?.exchangeCode

        eventHelper.trackSwipe(
            isBuy,
            globalStockName,
            globalStockSymbol,
            "USSS",
            transactionType,
            source,
            limitPriceValue,
            stopPriceValue,
            timeInForceValue,
            tradingHours,
            null,
            cta,
            tooltip,
            buyPricStr,
            sellPricStr,
            stopLossStr,
            takeProfitStr,
            leverageValue,
            rateTypeValue,
        )
    }

    /**
     * Puts the bottom area into its blocked state: grey background, tick-checkbox hint in grey,
     * and the swipe control set to INVISIBLE so its space is kept. The onEndSwipe visibility check
     * then rejects any swipe.
     */
    fun showGreyCheckboxHint() {
        val binding = binding!!

        // A null context returns before the hint or the visibility change is applied.
        binding.clBottomLayout.background = ContextCompat.getDrawable(context ?: return, R.drawable.background_grey_top_corner_24)

        val message = getString(R.string.please_tick_checkbox)
        binding.clickTv.text = message
        binding.clickTv.setTextColor(ContextCompat.getColor(context ?: return, R.color.gray9BA))
        binding.swipeToComplete.visibility = View.INVISIBLE
    }

    companion object {
        /**
         * Packs the order parameters into arguments under the keys onViewCreated reads;
         * buyingPower is stored as "displayBuyingPower". Null stopLoss, takeProfit, stopPrice,
         * inputFiatAmount and globalStockBalance become 0.0, and the description response is
         * stored as Gson JSON only when it is non-null.
         */
        @JvmStatic
        fun newInstance(
            mode: String?,
            buySellPrice: Double,
            globalStockSymbol: String?,
            globalStockName: String?,
            precision: Int,
            orderType: String?,
            limitPrice: Double,
            timeInForce: String?,
            units: Double,
            limitAmendFlow: Boolean,
            marketAmendFlow: Boolean,
            transactionId: String?,
            walletFlow: Boolean,
            netUsdBalance: Double,
            conversionRate: Long,
            stopLoss: Double?,
            takeProfit: Double?,
            stopPrice: Double?,
            iconUrl: String?,
            isLeverage: Boolean,
            usdWalletBalance: Double,
            lockedAmount: Double,
            buyingPower: Double,
            response: GlobalStockDescriptionResponse?,
            orderSubType: String?,
            inputFiatAmount: Double? = 0.0,
            globalStockBalance: Double? = 0.0,
            buyingPowerDescription: String?,
        ): GlobalStockConfirmationFragment {
            val fragment = GlobalStockConfirmationFragment()
            val args = Bundle()
            args.putString("mode", mode)
            args.putString("globalStockSymbol", globalStockSymbol)
            args.putString("globalStockName", globalStockName)
            args.putDouble("units", units)
            args.putDouble("buySellPrice", buySellPrice)
            args.putInt("precision", precision)
            args.putString("orderType", orderType)
            args.putDouble("limitPrice", limitPrice)
            args.putString("timeInForce", timeInForce)
            args.putBoolean("limitAmendFlow", limitAmendFlow)
            args.putBoolean("marketAmendFlow", marketAmendFlow)
            args.putBoolean("walletFlow", walletFlow)
            args.putString("transactionId", transactionId)
            args.putDouble("netUsdBalance", netUsdBalance)
            args.putLong("conversionRate", conversionRate)
            args.putDouble("stopLoss", stopLoss.toDoubleOrZero())
            args.putDouble("takeProfit", takeProfit.toDoubleOrZero())
            args.putDouble("stopPrice", stopPrice.toDoubleOrZero())
            args.putString("iconUrl", iconUrl)
            args.putBoolean("is_leverage", isLeverage)
            args.putDouble("usdWalletBalance", usdWalletBalance)
            args.putDouble("lockedAmount", lockedAmount)
            args.putDouble("displayBuyingPower", buyingPower)
            if (response != null) {
                args.putString("response", Gson().toJson(response))
            }
            args.putString("orderSubType", orderSubType)
            args.putDouble("inputDollarAmount", inputFiatAmount.toDoubleOrZero())
            args.putDouble("globalStockBalance", globalStockBalance.toDoubleOrZero())
            args.putString("buyingPowerDescription", buyingPowerDescription)
            fragment.arguments = args

            return fragment
        }
    }
}
