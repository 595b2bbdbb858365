/*
 * Renders the overview tab for one stock: the user's position, a 52-week performance bar, about
 * text, key stats, news, related assets, open orders, technicals and analyst coverage. All data
 * comes from a GlobalStockHomeViewModel scoped to the host activity. onViewCreated attaches the
 * click handlers, the RecyclerViews and one LiveData observer per state, then calls onDataRefresh;
 * each observer stores the value in a field and calls a bind or shimmer method. Each section's
 * collapse flag lives in the view model, so it outlasts this view. The toggle methods take a
 * section's current collapsed flag and flip it. Signal orders are a two-step flow: onItemSelected
 * stores gssSignalsData and makes a view-model request, and the signalPlaceOrderState observer
 * then calls openBuySell. The view binding exists only from onCreateView until onDestroyView, and
 * most methods dereference it with !!.
 */
package com.pellator.Pluang.ui.assets.stock

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockOverviewBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.GlobalStockKeyStatsAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.stock.adapter.StockOverviewNewsAdapter
import com.pellator.Pluang.ui.assets.stock.adapter.StockOverviewPeopleOwnAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.ui.signals.adapter.TechnicalsSignalsAdapter
import com.pellator.Pluang.ui.technicalIndicators.adapter.TechnicalsTimeFramesAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.PendingTransactionsAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionHistoryAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.addPagerTouchGuard
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.getAndroidId
import com.pellator.Pluang.utils.getUrlHash
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.truncateString
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.data.utils.CacheUtils
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse
import com.pellator.domain.model.signals.BottomSheetInfoResponse
import com.pellator.domain.model.signals.GssSignalsData
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import com.pellator.domain.model.technicalIndicators.TechnicalsRequest
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse
import com.pellator.domain.model.technicalIndicators.TimeFrames
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.utils.GssStockType
import java.math.BigDecimal
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Implements the adapters' click interfaces, so each adapter built with this sends its clicks back
 * to the override methods below.
 */
class StockOverviewFragment : BaseAndroidFragment(), StockOverviewNewsAdapter.OnItemClick,
    StockOverviewPeopleOwnAdapter.OnItemClick,
    TransactionHistoryAdapter.OnItemClick, GlobalStockKeyStatsAdapter.OnItemClick,
    TechnicalsTimeFramesAdapter.OnTimeFrameItemClick, TechnicalsSignalsAdapter.onItemClick {

    /**
     * Set by the technicalsState observer; registerPageListener does nothing until this and
     * stockDescription are both non-null.
     */
    var technicalsResponse: TechnicalsResponse? = null
    /**
     * Read by onItemSelected to find a signal by id, and by onAssetChecked for the info-sheet
     * contents; set by the technicalSignalsState observer.
     */
    var technicalSignalsResponse: TechnicalSignalsSearchResponse? = null
    /**
     * Both performance fields get the same value in the performanceState observer;
     * cachedPerformance is the one rebound when the time chip selection changes.
     */
    private var assetPerformance: GlobalStockAssetPerformance? = null
    private var cachedPerformance: GlobalStockAssetPerformance? = null
    /**
     * The three prices are filled by bindPerformance from the performance payload;
     * updatePerformanceBar and bindPerformanceLabels read them, so they must be assigned before
     * either runs.
     */
    private var low52Week = 0.0
    private var currentPrice = 0.0
    private var high52Week = 0.0
    /**
     * Set by the descriptionState observer. It drives resolveStockType, the leverage selector, the
     * insurance banner, openBuySell and the restriction dialog.
     */
    var stockDescription: GlobalStockDescriptionResponse? = null
    /**
     * Here it is only used as a non-null gate for the insurance banner, together with the
     * description's promotionsBanner.
     */
    private var keyStats: List<AssetKeyStatsResponse>? = null
    var user: GssUser? = null
    /**
     * Rebuilt on every timeFramesState emission; updateTimeFrameSelection notifies it after the
     * selection flags change.
     */
    private var timeFramesAdapter : TechnicalsTimeFramesAdapter? = null
    private var timeFrames: TimeFrames? = null
    /**
     * Index into timeFrames.timeFrames. It starts at 0, so the first time frame is marked selected
     * when the list first arrives; onTimeFrameClick replaces it with the tapped position.
     */
    private var selectedTimeFrame: Int = 0
    /**
     * Assigned only in onItemSelected and read by openBuySell. Because it is lateinit, it has to
     * be assigned before openBuySell reads it.
     */
    private lateinit var gssSignalsData: GssSignalsData
    private var technicalsLoaded: Boolean = false
    /**
     * True when the latest pending-orders list was non-empty; it controls whether the open-orders
     * shimmer may appear.
     */
    private var isOpenOrdersVisible = false
    /**
     * Non-null only between onCreateView and onDestroyView; the bind and toggle methods
     * dereference it with !!, so they must run only while the view exists.
     */
    private var binding: FragmentStockOverviewBinding? = null
    /**
     * The host context, cast in onAttach. Several "view more" and card clicks call
     * onSelected(stockId) on it.
     */
    var listener: OnItemClick? = null
    /**
     * Obtained from the activity's ViewModelProvider in onViewCreated, so it is shared with the
     * host and outlives this fragment's view. It stores the collapse flags and the asset name and
     * category used in events.
     */
    lateinit var globalStockHomeViewModel: GlobalStockHomeViewModel
    /**
     * stockId and stockSymbol come from the arguments Bundle in onCreate; stockSymbol is attached
     * to most analytics events and to quantity text.
     */
    var stockId: Int = 0
    var stockSymbol: String? = null
    var isPalnStock = false
    /**
     * Set only by newInstance, not through arguments, so it is null when the fragment is created
     * another way; the calls on it here use ?. .
     */
    private var viewPager: ViewPager2? = null
    /**
     * Latest position from positionState; toggleLeverageSelector reads it to decide whether the
     * leverage selector may be shown.
     */
    private var gssPositionResponse: GlobalStocksPositionResponse? = null
    /**
     * From stockTypeState. CFD_LEVERAGE switches the value label to "exposure" and is passed as
     * isLeveraged when a position is bound.
     */
    private var gssStockType: GssStockType? = null
    /**
     * The adapters are created once per fragment instance and attached to the new RecyclerViews
     * each time onViewCreated runs.
     */
    private val keyStatsAdapter: GlobalStockKeyStatsAdapter = GlobalStockKeyStatsAdapter(this)
    private val peopleOwnAdapter: StockOverviewPeopleOwnAdapter =
        StockOverviewPeopleOwnAdapter(this)
    private val pendingTransactionsAdapter: PendingTransactionsAdapter =
        PendingTransactionsAdapter(this)
    /**
     * Digit count passed to formatWithPrecision for every money value on the position card.
     */
    private val decimalPlaces = 2
    /**
     * Registered on the host pager by registerPageListener. Selecting page index 2, the same page
     * the technicals and analyst views jump to, logs technical_icon_click through trackEvent's
     * EventTracker.keyName branch.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == 2) {
                trackEvent("technical_icon_click", "icon", false)
            }
        }
    }

    /**
     * Opens the order restriction dialog from the "facilitated by" text. A missing user or
     * description turns each flag into false and the banner message into "".
     */
    override fun onDismiss2() {
        // Without this, context and activity may be null on a detached fragment and the dialog
        // could not be built.
        if (!isAdded) return

        val isUserProfileVerified = user?.allowTransaction
        val context = context
        val activity = activity
        if (context != null && activity != null) {
            SignalsHelper.showOrderRestrictionDialog(
                context,
                "global_stock",
                activity,
                isUserProfileVerified ?: false,
                stockDescription?.enableBuy ?: false,
                stockDescription?.bottomBannerMessage?.message ?: "", false, false
            )
        }
    }

    /**
     * Favouriting a related asset has no effect on this screen.
     */
    override fun onFavouriteClick(recommendationResponse: AssetRecommendationResponse, index: Int) {

    }

    /**
     * SHOW reveals the section and runs a placeholder over hidden content. STOP keeps the
     * placeholder visible but frozen and hides clUserPosition. HIDE swaps back to the real
     * content.
     */
    private fun bindUserPositionShimmer(state: ShimmerState) {
        when (state) {
            ShimmerState.SHOW -> {
                binding!!.userPositionLayout.root.showView()
                binding!!.viewMyPositionDivider.showView()
                binding!!.userPositionLayout.shimmerLayoutAssetUserPosition.showView()
                binding!!.userPositionLayout.clMyPositionContent.hideView()
                binding!!.userPositionLayout.shimmerLayoutAssetUserPosition.startShimmer()
            }


            ShimmerState.STOP -> {
                binding!!.userPositionLayout.shimmerLayoutAssetUserPosition.showView()
                binding!!.userPositionLayout.clUserPosition.hideView()
                binding!!.userPositionLayout.shimmerLayoutAssetUserPosition.stopShimmer()
            }


            ShimmerState.HIDE -> {
                binding!!.userPositionLayout.shimmerLayoutAssetUserPosition.hideView()
                binding!!.userPositionLayout.clUserPosition.showView()
                binding!!.userPositionLayout.clMyPositionContent.showView()
                binding!!.viewMyPositionDivider.showView()
                binding!!.userPositionLayout.shimmerLayoutAssetUserPosition.stopShimmer()
            }


        }
    }
    /**
     * Same three-state pattern for the performance card: only HIDE makes
     * layoutPerformanceContentParent visible again.
     */
    private fun bindPerformanceShimmer(state: ShimmerState) {
        when (state) {
            ShimmerState.SHOW -> {
                binding!!.performanceLayout.shimmerLayoutAssetPerformance.showView()
                binding!!.performanceLayout.layoutPerformanceContentParent.hideView()
                binding!!.performanceLayout.shimmerLayoutAssetPerformance.startShimmer()
            }

            ShimmerState.STOP -> {
                binding!!.performanceLayout.shimmerLayoutAssetPerformance.showView()
                binding!!.performanceLayout.layoutPerformanceContentParent.hideView()
                binding!!.performanceLayout.shimmerLayoutAssetPerformance.stopShimmer()
            }

            ShimmerState.HIDE -> {
                binding!!.performanceLayout.shimmerLayoutAssetPerformance.hideView()
                binding!!.performanceLayout.layoutPerformanceContentParent.showView()
                binding!!.performanceLayout.shimmerLayoutAssetPerformance.stopShimmer()
            }
        }
    }
    /**
     * Fills the position card from positionResponse. It picks the quantity text, the equity label
     * and value, the average price, and colored signed P&L values, and attaches description
     * clicks. It then rebuilds the spread cards and reapplies the stored collapse flag. If
     * hideSection is set, the whole block is hidden instead.
     */
    private fun bindUserPosition(positionResponse: GlobalStocksPositionResponse, isLeveraged: Boolean) {
        if (!isAdded) {
            return
        }
        with(binding!!) {
            // hideSection true takes the else branch at the end, which hides the shimmer, content,
            // divider and spacer together.
            if (!positionResponse.hideSection) {
                userPositionLayout.root.showView()
                userPositionLayout.tvTransactionHistory.hideView()
                // Only an explicit true hides today's P&L, unrealized P&L and average price; null
                // counts as visible.
                val realtimeFieldsVisibility =
                    if (positionResponse.hideRealtimeFields != true) View.VISIBLE else View.GONE
                setVisibilityOnViews(
                    realtimeFieldsVisibility,
                    userPositionLayout.clTodayPnl,
                    userPositionLayout.clUnrealizedPl,
                    userPositionLayout.clAvgPrice
                )
                // Runs before the shimmer is hidden so the leverage selector is already in place
                // when the content appears.
                toggleLeverageSelector(isLeveraged)
                bindUserPositionShimmer(ShimmerState.HIDE)
                // A server-formatted displayQuantity wins. Otherwise quantity.value is formatted
                // from a BigDecimal, and a missing value becomes 0.
                val quantityText = if (!positionResponse.displayQuantity.isNullOrEmpty()) {
                    context?.getString(R.string.crypto_units_holder).toString().format(
                        positionResponse.displayQuantity,
                        stockSymbol
                    )
                } else {
                    context?.getString(R.string.crypto_units_holder).toString().format(
                        NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(positionResponse.quantity?.value.toDoubleOrZero())),
                        stockSymbol
                    )
                }
                userPositionLayout.unitsOwnedText.text = quantityText
                setDescriptionClick(
                    userPositionLayout.clQuantity,
                    positionResponse.quantity?.title,
                    positionResponse.quantity?.description
                )

                // CFD_LEVERAGE positions label this value as exposure; every other stock type,
                // including a not-yet-known null type, shows it as equity value.
                if (gssStockType==GssStockType.CFD_LEVERAGE){
                    userPositionLayout.marketValueText.text = getString(R.string.exposure)
                }else {
                    userPositionLayout.marketValueText.text = getString(R.string.equity_value)
                }
                // The sign is taken before abs() so it is printed outside the currency symbol:
                // -12.5 becomes "-$" followed by the formatted 12.5, not "$-12.5".
                val equityValue = NumberFormatHelper.roundToTwoDecimals(positionResponse.equityValue?.value.toDoubleOrZero(), 0)
                val equityFormat = if (equityValue < 0.0) "-\$%s" else "\$%s"
                userPositionLayout.tvTotalValue.text = String.format(
                    equityFormat,
                    NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(abs(equityValue), decimalPlaces))
                )

                // Missing averageBuyPrice becomes 0 and is shown through the usd_balance_format
                // string resource.
                val averagePrice = positionResponse.averageBuyPrice?.value.toDoubleOrZero()
                val averageBuyPriceValue = context?.getString(R.string.usd_balance_format).toString().format(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            NumberFormatHelper.roundToTwoDecimals(
                                averagePrice,
                                0
                            ), decimalPlaces
                        )
                    )
                )
                userPositionLayout.avgBuyPriceText.text = averageBuyPriceValue
                setDescriptionClick(
                    userPositionLayout.clAvgPrice,
                    positionResponse.averageBuyPrice?.title,
                    positionResponse.averageBuyPrice?.description
                )

                // Zero counts as a gain here, so a flat value is shown in the green color.
                if (positionResponse.unrealizedProfit?.value.toDoubleOrZero() < 0) {
                    setChangeColor(userPositionLayout.tvUnrealisedProfitValue, false)
                } else {
                    setChangeColor(userPositionLayout.tvUnrealisedProfitValue, true)
                }
                if (positionResponse.todaysProfit?.value.toDoubleOrZero() < 0) {
                    setChangeColor(userPositionLayout.tvTodaysPnlValue, false)
                } else {
                    setChangeColor(userPositionLayout.tvTodaysPnlValue, true)
                }

                // Gains get an explicit "+$" prefix and losses "-$", with the absolute value
                // formatted; 0 prints as "+$" plus the formatted 0.
                val unrealizedProfit = positionResponse.unrealizedProfit?.value.toDoubleOrZero()
                userPositionLayout.tvUnrealisedProfitValue.text = String.format(
                    if (unrealizedProfit < 0.0) "-\$%s" else "+\$%s",
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            NumberFormatHelper.roundToTwoDecimals(abs(unrealizedProfit), 0), decimalPlaces
                        )
                    )
                )
                setDescriptionClick(
                    userPositionLayout.clUnrealizedPl,
                    positionResponse.unrealizedProfit?.title,
                    positionResponse.unrealizedProfit?.description
                )

                // The negated test gives the same split as above: todayProfit of -3.2 takes "-$",
                // and 0 or more takes "+$".
                val todayProfit = positionResponse.todaysProfit?.value.toDoubleOrZero()
                userPositionLayout.tvTodaysPnlValue.text = String.format(
                    if (!(todayProfit < 0.0)) "+\$%s" else "-\$%s",
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            NumberFormatHelper.roundToTwoDecimals(abs(todayProfit), 0), decimalPlaces
                        )
                    )
                )
                setDescriptionClick(
                    userPositionLayout.clTodayPnl,
                    positionResponse.todaysProfit?.title,
                    positionResponse.todaysProfit?.description
                )
                // Each spread entry becomes a card under the quantity row; when present, the
                // quantity row and its arrow become an expand/collapse control.
                val spread = positionResponse.quantity?.spread

                // Checked again before touching the inflater, which needs the fragment to still be
                // attached.
                if (isAdded) {
                    with(binding!!.userPositionLayout) {
                        if (!spread.isNullOrEmpty()) {
                            // With cards shown, the quantity row keeps only top padding; the cards
                            // sit directly below it.
                            clQuantity.setPadding(
                                0,
                                dpToPxApp(14f).toInt(),
                                0,
                                0
                            )
                            llCards.showView()
                            icUnitsDropDownChild.showView()
                            // Old cards are cleared first so rebinding on each positionState
                            // emission does not stack duplicates.
                            llCards.removeAllViews()
                            for (position in spread) {
                                // Both the card callback and a tap on the card report stockId to
                                // the host listener.
                                val itemView = YourPositionQuantityAdapter().getView(layoutInflater, position) {
                                    listener?.onSelected(stockId)
                                }
                                // Cards are only added for non-null spread entries
                                if (itemView != null) {
                                    llCards.addView(itemView)
                                    itemView.setOnClickListener { listener?.onSelected(stockId) }
                                }
                            }
                        } else {
                            // Without spread entries the arrow and cards are hidden and the row
                            // gets symmetric 14dp padding, matching the collapsed layout in
                            // toggleSpreadCards.
                            icUnitsDropDownChild.hideView()
                            clQuantity.setPadding(0, dpToPxApp(14f).toInt(), 0, dpToPxApp(14f).toInt())
                            llCards.hideView()
                        }
                        // The arrow keeps a listener in both cases, but it only toggles when
                        // spread entries exist.
                        icUnitsDropDownChild.setOnClickListener {
                            if (!spread.isNullOrEmpty()) toggleSpreadCards()
                        }
                        // A view holds a single click listener, so this replaces the
                        // description-sheet listener that setDescriptionClick may have put on
                        // clQuantity above.
                        if (!spread.isNullOrEmpty()) {
                            clQuantity.setOnClickListener { toggleSpreadCards() }
                        }
                    }
                }
                // The market value row uses the bottom-sheet variant of the info popup, unlike the
                // other rows, which use setDescriptionClick.
                setRowClick(
                    userPositionLayout.clMarketValue,
                    positionResponse.equityValue?.title,
                    positionResponse.equityValue?.description
                )
                // The toggle methods expand when passed true. Passing the negated stored flag
                // reapplies it: stored false gives toggleUserPosition(true), which expands and
                // keeps the flag false.
                toggleUserPosition(!globalStockHomeViewModel.isUserPositionCollapsed)
            } else {
                // The shimmer is hidden here too, so a SHOW state from shimmerState does not leave
                // a placeholder over an empty section.
                setVisibilityOnViews(
                    View.GONE,
                    userPositionLayout.shimmerLayoutAssetUserPosition,
                    userPositionLayout.clUserPosition,
                    viewMyPositionDivider,
                    spacer
                )
                userPositionLayout.shimmerLayoutAssetUserPosition.stopShimmer()
            }
        }
    }

    /**
     * Maps the current price onto a 0–100 seekbar between the 52-week low and high. For example,
     * low 100, high 200 and current 150 give (50 / 100) * 100 = 50.
     */
    private fun updatePerformanceBar() {
        try {
            // If high and low are equal and the price matches, 0/0 gives NaN; roundToInt throws on
            // NaN and the outer catch logs it, leaving the bar as it was. Values outside 0–100 are
            // constrained by the seekbar's own range.
            val progress = (currentPrice - low52Week) / (high52Week - low52Week) * 100
            binding!!.performanceLayout.seekbar.progress = progress.roundToInt()
            // The marker label shows the raw current price in full plain-string form inside
            // usd_balance_format, not rounded to two places.
            val sliderPosition = String.format(
                getString(R.string.usd_balance_format),
                NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(currentPrice).toPlainString())
            )

            activity?.let {
                with(binding!!.performanceLayout) {
                    try {
                        // The marker text is set 200 ms later on the calling thread's looper and
                        // skipped if the activity is finishing by then.
                        val handler = Handler()
                        handler.postDelayed(
                            {
                                if (!it.isFinishing) {
                                    marker.progressText.text = sliderPosition
                                }
                            },
                            200
                        )
                    } catch (e: Exception) {
                        ErrorLogger.getInstance().logException(e)
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
        }
    }

    /**
     * Binds the performance card. It shows or hides the ROI row and loads the 52-week range into
     * fields before drawing the bar and labels. It then reapplies the stored collapse flag. It
     * returns early when the payload is missing or marked hidden.
     */
    private fun bindPerformance(performance: GlobalStockAssetPerformance?) {
        if (!isAdded) {
            return
        }
        with(binding!!.performanceLayout) {
            // A null payload or hidePerformanceSection hides the card and its divider and skips
            // the collapse step.
            if (performance == null || performance.hidePerformanceSection) {
                root.hideView()
                binding!!.viewPerformanceDivider.hideView()
                return
            }
            root.showView()
            // The market row and its separator are always hidden in this card.
            llMarket.hideView()
            llRoiMarketSep.hideView()
            // The seekbar only displays the price position and ignores touches
            seekbar.setOnTouchListener { _, _ -> true }
            if (performance.roi != null) {
                layoutRoiMarket.showView()
                performance.roi?.let {
                    if (it.title != null) {
                        // The default title stays in place when the ROI has no title.
                        tvBitcoinRio.text = it.title
                    }
                    tvBitcoinRioValue.text = it.value
                    // Color.parseColor throws IllegalArgumentException unless the server sends a
                    // color string it accepts, such as #RRGGBB.
                    tvBitcoinRioValue.setTextColor(Color.parseColor(it.color))
                }
            } else {
                layoutRoiMarket.hideView()
            }

            // Fields are assigned before updatePerformanceBar and bindPerformanceLabels, because
            // both read them.
            performance.performance?.let {
                high52Week = it.high52W.toDoubleOrZero()
                low52Week = it.low52W.toDoubleOrZero()
                // The current price comes from the outer payload's currentMidPrice, not from the
                // nested performance object.
                currentPrice = performance.currentMidPrice
                updatePerformanceBar()
                binding!!.viewPerformanceDivider.showView()
                shimmerLayoutAssetPerformance.hideView()
                layoutPerformanceContentParent.showView()
                bindPerformanceLabels()
                tvAtlDate.text = it.lowDate ?: ""
                tvAthDate.text = it.highDate ?: ""
                tvPercentageFromAthValue.setHtmlText(it.percentageFrom52WeekHigh ?: "")
            } ?: run {
                groupPerformance.hideView()
            }
            // Reapplies the stored collapse flag with the same negation as in bindUserPosition.
            togglePerformance(!globalStockHomeViewModel.isPerformanceCollapsed)
        }
    }


    /**
     * Shows a server-provided explanation sheet; null info does nothing, as does a missing context
     * or activity.
     */
    fun showSignalInfo(informationResponse: BottomSheetInfoResponse?) {
        if (informationResponse == null) return
        context?.let {
            activity?.let { it1 ->
                SignalsHelper.showBottomSheetInfo(
                    informationResponse,
                    it,
                    it1
                )
            }
        }
    }

    /**
     * Only asset orders whose technical signal has the id orderType copy it into gssSignalsData
     * and ask the view model for a combined signal order. A null item is sent as 0. The buy/sell screen then opens from
     * the signalPlaceOrderState observer. Analyst orders only log the event.
     */
    override fun onItemSelected(item: Int?, orderType: String?, isAssetOrder: Boolean) {
        if (isAssetOrder){
            technicalSignalsResponse?.technicalSignals?.firstOrNull { it.signalId == orderType }?.let { signal ->
                gssSignalsData = GssSignalsData(
                    signal.stopLossValue,
                    signal.takeProfitValue,
                    signal.limitPriceValue,
                    signal.stopPriceValue,
                    "",
                    orderType,
                    null
                )
                globalStockHomeViewModel.getCombineSignalPlaceOrder(
                    item?.toLong() ?: 0L,
                    TechnicalSignalsValidateRequest(orderType)
                )
            }
        }
        // Logging runs for both technical and analyst orders, and is skipped when stockSymbol is
        // null.
        stockSymbol?.let {
            val signalSource = if(isAssetOrder) "technical" else "analyst"
            SignalsHelper.logPlaceOrderTechnical("USSS", it, signalSource, "adp_overview", null, eventHelper)
        }
    }

    /**
     * Handles taps on signal card fields. A checked tap shows the matching server info sheet and
     * sets an event name; an unchecked tap shows a fixed text sheet for four keys and does nothing
     * for the others. Only checked taps are logged.
     */
    override fun onAssetChecked(item: String, isChecked: Boolean) {
        if (!isAdded) return
        var eventName = ""
        when(item){
            "onWinRateClick" -> {
                if(isChecked) {
                    eventName = "win_rate"
                    showSignalInfo(technicalSignalsResponse?.technicalSignalInfo?.winRate)
                }

            }

            "onUpsideClick" -> {
                // Unchecked shows the static upside text; checked logs stop_loss and shows the
                // stopLoss info.
                if (!isChecked){
                    SignalsHelper.showInformationBottomSheet(
                        activity,
                        context,
                        getString(R.string.upside_text),
                        getString(R.string.upside_description),
                        remoteConfigHelper.signalsDisclaimer,
                        true
                    )
                }else{
                    eventName = "stop_loss"
                    showSignalInfo(technicalSignalsResponse?.technicalSignalInfo?.stopLoss)
                }

            }

            "onSignalUpsideClick" -> {
                // This key has no unchecked branch; only a checked tap does anything.
                if(isChecked) {
                    eventName = "upside"
                    showSignalInfo(technicalSignalsResponse?.technicalSignalInfo?.upSide)
                }

            }

            "onTargetPriceClick" -> {
                // Unchecked shows the static target-price text; checked logs take_profit and shows
                // the takeProfit info.
                if (!isChecked){
                    SignalsHelper.showInformationSheet(
                        activity,
                        context,
                        getString(R.string.target_price_text),
                        getString(R.string.target_price_description),
                        remoteConfigHelper.signalsDisclaimer
                    )
                }else{
                    eventName = "take_profit"
                    showSignalInfo(technicalSignalsResponse?.technicalSignalInfo?.takeProfit)
                }

            }

            "onMaxDdClick" -> {
                if(isChecked) {
                    eventName = "max_drawdown"
                    showSignalInfo(technicalSignalsResponse?.technicalSignalInfo?.maxDd)
                }

            }

            "onCurrentPriceClick" -> {
                // Unchecked shows the static current-price text; checked logs entry_price and
                // shows the entryPrice info.
                if (!isChecked){
                    SignalsHelper.showInformationSheet(
                        activity,
                        context,
                        getString(R.string.current_price_text),
                        getString(R.string.current_price_description),
                        remoteConfigHelper.signalsDisclaimer
                    )
                }else{
                    eventName = "entry_price"
                    showSignalInfo(technicalSignalsResponse?.technicalSignalInfo?.entryPrice)
                }

            }
            else -> {}
        }

        // An unrecognised item with isChecked true still reaches here and is logged with an empty
        // event name.
        if (isChecked) {
            stockSymbol?.let {
                SignalsHelper.logSignalCardClicked(eventName, "adp_overview", "technical", it, "USSS", null, eventHelper)
            }
        }
    }

    /**
     * About section placeholder. Only HIDE makes clMainLayout visible; SHOW and STOP keep it
     * hidden under the shimmer.
     */
    private fun bindAboutShimmer(state: ShimmerState) {
        when (state) {
            ShimmerState.SHOW -> {
                with(binding!!.layoutAbout) {
                    shimmerAboutParent.showView()
                    clMainLayout.hideView()
                    shimmerAboutParent.startShimmer()
                }

            }

            ShimmerState.STOP -> {
                with(binding!!.layoutAbout) {
                    shimmerAboutParent.showView()
                    clMainLayout.hideView()
                    shimmerAboutParent.stopShimmer()
                }
            }

            ShimmerState.HIDE -> {
                with(binding!!.layoutAbout) {
                    shimmerAboutParent.hideView()
                    clMainLayout.showView()
                    shimmerAboutParent.stopShimmer()
                }
            }
        }
    }
    /**
     * Shows the promotion banner inside the key stats block once both the description with a
     * banner and the key stats have arrived. Both observers call it, so whichever arrives second
     * makes it appear.
     */
    private fun bindInsuranceBanner() {
        with(binding!!) {
            if (stockDescription?.promotionsBanner != null && keyStats != null) {
                keyStatsLayout.insuranceLayout.root.showView()

                keyStatsLayout.insuranceLayout.apply {
                    // The background drawable is set each time the banner is bound.
                    layout.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.background_rect_blue006f_corners16dp_solid_body,
                        null
                    )

                    // The fallback drawable is what the image view shows when the banner icon
                    // cannot be used.
                    ImageHelper.loadImage(
                        requireContext(),
                        stockDescription?.promotionsBanner?.icon ?: "",
                        iconImage,
                        R.drawable.ic_insurance_banner
                    )

                    titleText.text = stockDescription?.promotionsBanner?.title
                    descText.text = stockDescription?.promotionsBanner?.description

                    // A tap on the banner reports stockId to the host listener.
                    layout.setOnClickListener {
                        listener?.onSelected(stockId)
                    }
                }
            }
        }
    }

    /**
     * The analyst placeholder only shows or hides the shimmer itself; it never hides or shows the
     * analyst content.
     */
    private fun bindAnalystShimmer(state: ShimmerState) {
        when (state) {
            ShimmerState.SHOW -> {
                with(binding!!.analystCoverage) {
                    shimmerAnalystCoverage.showView()
                    shimmerAnalystCoverage.startShimmer()
                }

            }

            ShimmerState.STOP -> {
                with(binding!!.analystCoverage) {
                    shimmerAnalystCoverage.showView()
                    shimmerAnalystCoverage.stopShimmer()
                }
            }

            ShimmerState.HIDE -> {
                with(binding!!.analystCoverage) {
                    shimmerAnalystCoverage.hideView()
                    shimmerAnalystCoverage.stopShimmer()
                }
            }
        }
    }

    /**
     * The two SHOW branches run the same steps. Together they start the placeholder when
     * hideOpenOrders is true, or when it is false and there are open orders; otherwise SHOW leaves
     * the section untouched.
     */
    private fun bindOpenPositionShimmer(state: ShimmerState) {
        when (state) {
            ShimmerState.SHOW -> {
                with(binding!!.openOrdersLayout) {
                    if (!globalStockHomeViewModel.hideOpenOrders && isOpenOrdersVisible) {
                        root.showView()
                        binding!!.viewOpenOrderDivider.showView()
                        shimmerLayoutAssetUserPosition.showView()
                        clOpenPosition.hideView()
                        shimmerLayoutAssetUserPosition.startShimmer()
                    }else if(globalStockHomeViewModel.hideOpenOrders) {
                        root.showView()
                        binding!!.viewOpenOrderDivider.showView()
                        shimmerLayoutAssetUserPosition.showView()
                        clOpenPosition.hideView()
                        shimmerLayoutAssetUserPosition.startShimmer()
                    }

                }

            }

            ShimmerState.STOP -> {
                with(binding!!.openOrdersLayout) {
                    shimmerLayoutAssetUserPosition.showView()
                    clOpenPosition.hideView()
                    shimmerLayoutAssetUserPosition.stopShimmer()
                }
            }

            // HIDE only removes the placeholder; clOpenPosition is left in whatever visibility it
            // had.
            ShimmerState.HIDE -> {
                with(binding!!.openOrdersLayout) {
                    shimmerLayoutAssetUserPosition.hideView()
                    shimmerLayoutAssetUserPosition.stopShimmer()
                }
            }
        }
    }

    private fun bindKeyStatsShimmer(state: ShimmerState) {
        when (state) {
            ShimmerState.SHOW -> {
                with(binding!!.keyStatsLayout) {
                    assetKeyStatsShimmerLayout.showView()
                    assetKeyStatsLayout.hideView()
                    assetKeyStatsShimmerLayout.startShimmer()
                }
            }

            ShimmerState.STOP -> {
                with(binding!!.keyStatsLayout) {
                    assetKeyStatsShimmerLayout.showView()
                    assetKeyStatsLayout.hideView()
                    assetKeyStatsShimmerLayout.stopShimmer()
                }
            }

            ShimmerState.HIDE -> {
                with(binding!!.keyStatsLayout) {
                    assetKeyStatsShimmerLayout.hideView()
                    assetKeyStatsLayout.showView()
                    assetKeyStatsShimmerLayout.stopShimmer()
                }
            }
        }
    }

    /**
     * STOP hides the whole clNews block along with its parts; HIDE brings clNews back.
     */
    private fun bindNewsShimmer(state: ShimmerState) {
        when (state) {
            ShimmerState.SHOW -> {
                with(binding!!.newsLayout) {
                    assetNewsShimmerLayout.showView()
                    rvAssetNews.hideView()
                    tvMoreNews.hideView()
                    tvNewsTitle.hideView()
                    assetNewsShimmerLayout.startShimmer()
                }
            }

            ShimmerState.STOP -> {
                with(binding!!.newsLayout) {
                    assetNewsShimmerLayout.showView()
                    rvAssetNews.hideView()
                    tvNewsTitle.hideView()
                    tvMoreNews.hideView()
                    assetNewsShimmerLayout.stopShimmer()
                    clNews.hideView()
                }
            }

            ShimmerState.HIDE -> {
                with(binding!!.newsLayout) {
                    assetNewsShimmerLayout.hideView()
                    rvAssetNews.showView()
                    tvNewsTitle.showView()
                    tvMoreNews.showView()
                    assetNewsShimmerLayout.stopShimmer()
                    clNews.showView()
                }
            }
        }
    }

    /**
     * Related-assets placeholder: SHOW and HIDE also force the section root visible.
     */
    private fun bindRecommendationShimmer(state: ShimmerState) {
        when (state) {
            ShimmerState.SHOW -> {
                with(binding!!.recommendationLayout) {
                    shimmerLayoutRecommendationFeed.showView()
                    layoutRecommendation.hideView()
                    rvRecommendationSection.hideView()
                    shimmerLayoutRecommendationFeed.startShimmer()
                    root.showView()
                }
            }

            ShimmerState.STOP -> {
                with(binding!!.recommendationLayout) {
                    shimmerLayoutRecommendationFeed.showView()
                    layoutRecommendation.hideView()
                    rvRecommendationSection.hideView()
                    shimmerLayoutRecommendationFeed.stopShimmer()
                }
            }

            ShimmerState.HIDE -> {
                with(binding!!.recommendationLayout) {
                    shimmerLayoutRecommendationFeed.hideView()
                    layoutRecommendation.showView()
                    rvRecommendationSection.showView()
                    shimmerLayoutRecommendationFeed.stopShimmer()
                    root.showView()
                }
            }
        }
    }

    /**
     * Logs a "see more" tap for a section, with the asset code and guest flag. The map holds a
     * Boolean guest flag and the Bundle holds the same flag as a string.
     */
    fun trackSeeMoreEvent(sectionName: String) {
        val params = HashMap<String, Any>()
        stockSymbol?.let { params["asset_code"] = it }
        params["guest_user"] = !hasUserSession()

        val bundle = Bundle()
        bundle.putString("asset_code", stockSymbol)
        bundle.putString("guest_user", (!hasUserSession()).toString())

        params["see_more"] = sectionName
        bundle.putString("see_more", sectionName)

        eventHelper.trackEventWithParamsAndBundle("usss_overview_see_more", params, bundle)
    }

    /**
     * Shows and animates the technicals placeholder; skipped when detached, because binding may be
     * gone.
     */
    private fun showTechnicalsShimmer() {
        if (!isAdded) return
        binding!!.technicalIndicatorsLayout.apply {
            shimmerTechnicals.showView()
            shimmerTechnicals.startShimmer()
        }

    }

    /**
     * Runs once the time frames arrive; the placeholder is only hidden, not stopped.
     */
    private fun hideTimeFrameShimmer() {
        binding!!.technicalIndicatorsLayout.shimmerTechnicalsTimeFrame.hideView()
    }

    private fun hideTechnicalsShimmer() {
        if (!isAdded) return
        binding!!.technicalIndicatorsLayout.apply {
            shimmerTechnicals.hideView()
            shimmerTechnicals.stopShimmer()
        }
    }

    /**
     * Reloads every section through the view model; the results come back through the observers
     * registered in onViewCreated.
     */
    override fun onDataRefresh() {
        globalStockHomeViewModel.loadStockData(stockId, hasUserSession())
    }

    /**
     * listed chooses the parameter key: "button_name" when true, EventTracker.keyName otherwise.
     */
    fun trackEvent(eventName : String, params:String, listed:Boolean){
        val orderTypeParams = HashMap<String, Any>()
        val orderEventBundle = Bundle()
        if(listed){
            orderTypeParams["button_name"]=params
            orderEventBundle.putString("button_name",params)
        }else{
            orderTypeParams[EventTracker.keyName] = params
            orderEventBundle.putString(EventTracker.keyName,params)
        }

        eventHelper.trackEventWithParamsAndBundle(
            eventName,
            orderTypeParams,
            orderEventBundle
        )
    }

    /**
     * Logs the transaction view and opens the order detail screen. A null id becomes "" in the map
     * and the intent and stays null in the Bundle.
     */
    override fun onTransactionClick(transactionsListData: TransactionsListData) {
        val params = HashMap<String, Any>()
        val bundle = Bundle()
        params["product_symbol"] = stockSymbol ?: ""
        bundle.putString("product_symbol", stockSymbol)
        params["order_id"] = transactionsListData.id.orEmpty()
        bundle.putString("order_id", transactionsListData.id)
        eventHelper.trackEventWithParamsAndBundle("transactions_view", params, bundle)

        startActivity(
            StockOrderDetailActivity.createIntent(
                requireActivity(),
                "global-stock",
                transactionsListData.id.orEmpty(),
                0,
                false,
                true
            )
        )
    }

    private fun setUsdValue(view: AppCompatTextView, value: Double) {
        view.text = String.format(
            context?.getString(R.string.usd_balance_format).toString(),
            NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(NumberFormatHelper.roundToTwoDecimals(value, -1), decimalPlaces)
            )
        )
    }

    /**
     * When title and description are both non-empty and the fragment is attached, it logs the
     * overview-tab event at bind time, not on click, then makes the row open an info bottom sheet.
     * Otherwise no listener is set and any earlier one stays.
     */
    private fun setRowClick(view: ConstraintLayout, title:String?,description:String?){
        if ((!title.isNullOrEmpty() && !description.isNullOrEmpty()) && isAdded) {
            trackOverviewTab(title)
            view.setOnClickListener {
                context?.let { context->
                    activity?.let { activity->
                        SignalsHelper.showInformationBottomSheet(activity, context, title, description, remoteConfigHelper.signalsDisclaimer, true)
                    }
                }
            }
        }
    }

    /**
     * Same gate and bind-time logging as setRowClick, but the click opens
     * SignalsHelper.showInformationSheet instead of the bottom-sheet variant.
     */
    private fun setDescriptionClick(view: ConstraintLayout, title:String?,description:String?){
           if ((!title.isNullOrEmpty() && !description.isNullOrEmpty()) && isAdded) {
            trackOverviewTab(title)
            view.setOnClickListener {
                context?.let { context->
                    activity?.let { activity->
                            SignalsHelper.showInformationSheet(activity, context, title, description, remoteConfigHelper.signalsDisclaimer)
                    }
                }
            }
        }
    }
    /**
     * Sends product_visit_overview_tab_clicked with the row title as overview_position, tagged
     * with the view model's asset name and category and the "USSS" class.
     */
    private fun trackOverviewTab(title: String) {
        val params = HashMap<String, Any>()
        val orderEventBundle = Bundle()
        params["overview_position"] = title
        orderEventBundle.putString("overview_position",title)
        eventHelper.trackProductEvent(
            "product_visit_overview_tab_clicked",
            globalStockHomeViewModel.assetName,
            stockSymbol,
            "USSS",
            globalStockHomeViewModel.assetCategory,
            params,
            orderEventBundle
        )
    }

    /**
     * Clears isSelected on every time frame and sets it on selectedTimeFrame, then redraws the
     * whole list. selectedTimeFrame has to be a valid index, because the list get throws on an
     * out-of-range index, including on an empty list.
     */
    private fun updateTimeFrameSelection() {
        timeFrames?.timeFrames?.let { timeFramesList ->
            for (i in timeFramesList.indices) {
                timeFrames?.timeFrames?.get(i)?.isSelected = false
            }
            timeFramesList[selectedTimeFrame].isSelected = true
            timeFramesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs from both the description and technicals observers. It registers only once both values
     * exist, and unregisters first so the pager never holds the callback twice.
     */
    private fun registerPageListener() {
        if (stockDescription == null || technicalsResponse == null || !isAdded || activity == null) return
        viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
        viewPager?.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Requests technicals for the tapped time frame and marks it selected right away, before the
     * response. A null time frame is ignored.
     */
    override fun onTimeFrameClick(position: Int, timeFrame: String?) {
        if (timeFrame != null) {
            selectedTimeFrame = position
            technicalsLoaded = true
            // The asset type is sent as the lowercase form, "global_stock".
            val request = TechnicalsRequest("GLOBAL_STOCK".lowercase(), stockId.toString(), null, timeFrame)
            globalStockHomeViewModel.getTechnicals(request)
            updateTimeFrameSelection()
            // The two events use different keys: the first goes under EventTracker.keyName, the
            // second under button_name.
            trackEvent("technical_icon_click", timeFrame, false)
            trackEvent("product_technicals_viewed", timeFrame, true)
        }
    }

    /**
     * Wires the view in a fixed order: view model, click handlers, RecyclerViews, observers, and
     * finally the first data load. The load comes last so every observer already exists when
     * results arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded || activity == null) return
        // Activity scope makes this the same instance the host and other tabs use, so collapse
        // flags and loaded data are shared.
        globalStockHomeViewModel = ViewModelProvider(requireActivity())[GlobalStockHomeViewModel::class.java]
        with(binding!!) {
            // Taps pass the section's current collapsed flag, so a collapsed section expands and
            // an open one collapses. A long press applies that same flag to every section.
            userPositionLayout.myPositionDropdownIcon.setOnClickListener {
                toggleUserPosition(globalStockHomeViewModel.isUserPositionCollapsed)
            }
            userPositionLayout.myPositionDropdownIcon.setOnLongClickListener {
                toggleAllSections(globalStockHomeViewModel.isUserPositionCollapsed)
                true
            }
            userPositionLayout.tvViewRoiBreakdown.setOnClickListener { listener?.onSelected(stockId) }
            userPositionLayout.leveragedItemText.setOnClickListener {
                selectPositionType(true)
            }
            userPositionLayout.nonLeveragedItemText.setOnClickListener {
                selectPositionType(false)
            }

            keyStatsLayout.dropdownIcon.setOnClickListener {
                toggleKeyStats(globalStockHomeViewModel.isKeyStatsCollapsed)
            }
            keyStatsLayout.dropdownIcon.setOnLongClickListener {
                toggleAllSections(globalStockHomeViewModel.isKeyStatsCollapsed)
                true
            }
            keyStatsLayout.layoutKeyStatsSectionTitle.setOnClickListener {
                toggleKeyStats(globalStockHomeViewModel.isKeyStatsCollapsed)
            }
            // The "facilitated by" text opens the same restriction dialog that onDismiss2 builds.
            tvFacilitatedBy.setOnClickListener { onDismiss2() }

            layoutAbout.titleText.setOnClickListener {
                toggleAboutSection(globalStockHomeViewModel.isAboutCollapsed)
            }

            newsLayout.tvMoreNews.setOnClickListener {
                listener?.onSelected(stockId)
            }

            addRecurringLayout.dropDownIcon.setOnClickListener { toggleRecurringAdd(globalStockHomeViewModel.isRecurringAddCollapsed) }
            addRecurringLayout.dropDownIcon.setOnLongClickListener {
                toggleAllSections(globalStockHomeViewModel.isRecurringAddCollapsed)
                true
            }

            recurringTransactionLayout.dropDownIcon.setOnClickListener { toggleRecurringTransaction(globalStockHomeViewModel.isRecurringCollapsed) }
            recurringTransactionLayout.dropDownIcon.setOnLongClickListener {
                toggleAllSections(globalStockHomeViewModel.isRecurringCollapsed)
                true
            }

            // Changing the time chip rebinds the last performance payload; no new request is made
            // here.
            binding!!.performanceLayout.chipgroupSelectTime.setOnCheckedChangeListener { _, _ ->
                bindPerformance(cachedPerformance)
            }

            with(technicalIndicatorsLayout) {
                layoutOverallSummary.setOnClickListener {
                    // Page index 2 of the host pager is the target for the technicals summary, its
                    // icon, its "view more" and the analyst card.
                    viewPager?.currentItem = 2
                }
                ivTechnicalsDropdown.setOnClickListener {
                    toggleTechnicalIndicators(globalStockHomeViewModel.isTechnicalsCollapsed)
                }
                ivTechnicalsDropdown.setOnLongClickListener {
                    toggleAllSections(globalStockHomeViewModel.isTechnicalsCollapsed)
                    true
                }
                ivOverallSummary.setOnClickListener {
                    viewPager?.currentItem = 2
                }
                tvIndicatorsViewMore.setOnClickListener {
                    viewPager?.currentItem = 2
                }
            }

            with(analystCoverage) {
                clMain.setOnClickListener {
                    viewPager?.currentItem = 2
                }
                technicalDropdown.setOnClickListener {
                    toggleAnalystRating(globalStockHomeViewModel.analystRatingCollapsed)
                }
                technicalDropdown.setOnLongClickListener {
                    toggleAllSections(globalStockHomeViewModel.analystRatingCollapsed)
                    true
                }
            }

            openOrdersLayout.dropdownIcon.setOnClickListener {
                toggleOpenPosition(globalStockHomeViewModel.isOpenPositionCollapsed)
            }
            openOrdersLayout.dropdownIcon.setOnLongClickListener {
                toggleAllSections(globalStockHomeViewModel.isOpenPositionCollapsed)
                true
            }
            openOrdersLayout.viewMore.setOnClickListener {
                listener?.onSelected(stockId)
            }

            binding!!.newsLayout.ivNews.setOnClickListener {
                toggleNews(globalStockHomeViewModel.isNewsCollapsed)
            }
            binding!!.newsLayout.ivNews.setOnLongClickListener {
                toggleAllSections(globalStockHomeViewModel.isNewsCollapsed)
                true
            }

            layoutAbout.aboutIcon.setOnClickListener { toggleAboutSection(globalStockHomeViewModel.isAboutCollapsed) }
            layoutAbout.aboutIcon.setOnLongClickListener {
                toggleAllSections(globalStockHomeViewModel.isAboutCollapsed)
                true
            }

            performanceLayout.ivPerformance.setOnClickListener {
                togglePerformance(globalStockHomeViewModel.isPerformanceCollapsed)
            }
            performanceLayout.ivPerformance.setOnLongClickListener {
                toggleAllSections(globalStockHomeViewModel.isPerformanceCollapsed)
                true
            }
        }

        // Adapters created at construction are attached to the freshly inflated lists here, since
        // a new view is inflated each time.
        with(binding!!) {
            keyStatsLayout.statsRecyclerView.adapter = keyStatsAdapter
            val keyStatsLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            keyStatsLayout.statsRecyclerView.layoutManager = keyStatsLayoutManager
            keyStatsLayout.statsRecyclerView.itemAnimator = DefaultItemAnimator()
        }
        with(binding!!.recommendationLayout.rvRecommendationSection) {
            adapter = peopleOwnAdapter
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
            // The horizontal related-assets list is passed the host pager through
            // addPagerTouchGuard.
            addPagerTouchGuard(this@StockOverviewFragment.viewPager)
        }
        binding!!.technicalIndicatorsLayout.rvTimeFrames.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding!!.openOrdersLayout.ordersList.adapter = pendingTransactionsAdapter
        binding!!.openOrdersLayout.ordersList.layoutManager = LinearLayoutManager(context)

        // When the view model says so, the key stats section and its divider are hidden for the
        // whole view lifetime.
        if (globalStockHomeViewModel.hideStatsDivider) {
            with(binding!!) {
                viewStatsDivider.hideView()
                keyStatsLayout.root.hideView()
            }
        }

        // Any emission opens the buy/sell screen; the value itself is ignored and gssSignalsData
        // supplies the order details.
        globalStockHomeViewModel.signalPlaceOrderState.observe(viewLifecycleOwner) {
            openBuySell()
        }
        globalStockHomeViewModel.gssUserState.observe(viewLifecycleOwner) {
            user = it
        }
        globalStockHomeViewModel.descriptionState.observe(viewLifecycleOwner) {
            stockDescription = it
            bindInsuranceBanner()
            registerPageListener()
        }
        // A null position is stored but does not rebind the card. Open orders are requested only
        // when the position reports pending ones.
        globalStockHomeViewModel.positionState.observe(viewLifecycleOwner) {
            gssPositionResponse = it
            it?.let { position ->
                bindUserPosition(position, gssStockType == GssStockType.CFD_LEVERAGE)
                if (position.isPendingOrdersAvailable) globalStockHomeViewModel.getGlobalStockOpenTransaction(arrayListOf(stockId.toString()))
            }
        }
        globalStockHomeViewModel.performanceState.observe(viewLifecycleOwner) {
            cachedPerformance = it
            assetPerformance = it
            bindPerformance(assetPerformance)
        }
        globalStockHomeViewModel.keyStatsState.observe(viewLifecycleOwner) {
            keyStats = it
            // A null stats list is stored but leaves the adapter's rows as they were.
            it?.let { stats -> keyStatsAdapter.stats = stats; keyStatsAdapter.notifyDataSetChanged() }
            bindInsuranceBanner()
        }
        globalStockHomeViewModel.newsState.observe(viewLifecycleOwner) {
            // A new news adapter is built for every emission, with the emitted list.
            binding?.newsLayout?.rvAssetNews?.adapter = StockOverviewNewsAdapter(this@StockOverviewFragment, it)
        }
        globalStockHomeViewModel.recommendationState.observe(viewLifecycleOwner) {
            peopleOwnAdapter.recommendations = it
            peopleOwnAdapter.notifyDataSetChanged()
        }
        globalStockHomeViewModel.pendingOrdersState.observe(viewLifecycleOwner) {
            // A null list becomes empty. The visibility flag is updated before HIDE so later SHOW
            // calls see the current count.
            pendingTransactionsAdapter.items = it.orEmpty()
            pendingTransactionsAdapter.notifyDataSetChanged()
            isOpenOrdersVisible = !it.isNullOrEmpty()
            bindOpenPositionShimmer(ShimmerState.HIDE)
        }
        // A technicals response also hides the technicals placeholder and may complete the pager
        // listener registration.
        globalStockHomeViewModel.technicalsState.observe(viewLifecycleOwner) {
            technicalsResponse = it
            technicalsLoaded = true
            hideTechnicalsShimmer()
            registerPageListener()
        }
        globalStockHomeViewModel.technicalSignalsState.observe(viewLifecycleOwner) {
            technicalSignalsResponse = it
        }
        globalStockHomeViewModel.timeFramesState.observe(viewLifecycleOwner) {
            timeFrames = it
            // Each emission builds a new adapter, and the stored selectedTimeFrame is reapplied to
            // the new list.
            timeFramesAdapter = TechnicalsTimeFramesAdapter(timeFrames?.timeFrames, this@StockOverviewFragment)
            binding?.technicalIndicatorsLayout?.rvTimeFrames?.adapter = timeFramesAdapter
            hideTimeFrameShimmer()
            updateTimeFrameSelection()
        }
        globalStockHomeViewModel.stockTypeState.observe(viewLifecycleOwner) {
            gssStockType = it
        }
        globalStockHomeViewModel.errorState.observe(viewLifecycleOwner) {
            // Errors are shown as a toast by showError; null emissions are skipped.
            it?.let { error -> showError(error) }
        }
        globalStockHomeViewModel.technicalsLoaderState.observe(viewLifecycleOwner) {
            if (it == true) showTechnicalsShimmer() else hideTechnicalsShimmer()
        }
        // One loading state drives the placeholders of every section listed here at once; a null
        // state is skipped.
        globalStockHomeViewModel.shimmerState.observe(viewLifecycleOwner) { state ->
            state?.let {
                bindPerformanceShimmer(it)
                bindAboutShimmer(it)
                bindKeyStatsShimmer(it)
                bindNewsShimmer(it)
                bindRecommendationShimmer(it)
                bindAnalystShimmer(it)
                bindOpenPositionShimmer(it)
                bindUserPositionShimmer(it)
            }
        }
        onDataRefresh()
    }

    /**
     * Switches the position card between leveraged and non-leveraged holdings. It expands the
     * spread cards, asks for the position of the matching product id and highlights the chosen
     * label. A missing product id is sent as 0. For example, with paln and cfdLeverage set and cfd
     * null, passing false resolves to PALN and uses paln.stockId.
     */
    fun selectPositionType(isLeveraged:Boolean){
        val userPositionLayout = binding!!.userPositionLayout
        globalStockHomeViewModel.isSpreadCollapsed = false
        binding!!.userPositionLayout.icUnitsDropDownChild.setImageResource(R.drawable.ic_black_arrow_up)

        // This local stockId shadows the fragment's field, which stays unchanged.
        val stockType: GssStockType
        val stockId: Long
        if (isLeveraged) {
            stockType = GssStockType.CFD_LEVERAGE
            stockId = stockDescription?.cfdLeverage?.stockId.toLongOrZero()
        } else if (resolveStockType() == GssStockType.PALN_AND_CFD_LEVERAGE || resolveStockType() == GssStockType.PALN) {
            stockType = GssStockType.PALN
            stockId = stockDescription?.paln?.stockId.toLongOrZero()
        } else {
            stockType = GssStockType.CFD
            stockId = stockDescription?.cfd?.stockId.toLongOrZero()
        }
        // The Long id is narrowed back to Int for the view model call.
        globalStockHomeViewModel.getStockPosition(stockId.toInt(), false, stockType)
        val greenColor = ResourcesCompat.getColor(
            resources, R.color.primaryColor, null
        )
        val blackColor1 = ResourcesCompat.getColor(
            resources, R.color.black00, null
        )
        userPositionLayout.leveragedItemText.setTextColor(if (isLeveraged) greenColor else blackColor1)
        userPositionLayout.nonLeveragedItemText.setTextColor(if (isLeveraged) blackColor1 else greenColor)
    }

    /**
     * Flips the spread cards using the flag kept in the view model. Expanding drops the row's
     * bottom padding and points the arrow up; collapsing restores 14dp bottom padding and points
     * it down.
     */
    fun toggleSpreadCards(){
        with(binding!!) {
            if (globalStockHomeViewModel.isSpreadCollapsed) {
                userPositionLayout.clQuantity.setPadding(0, dpToPxApp(14f).toInt(), 0, 0)
                userPositionLayout.llCards.showView()
                globalStockHomeViewModel.isSpreadCollapsed=false
                userPositionLayout.icUnitsDropDownChild.setImageResource(R.drawable.ic_black_arrow_up)
            } else {
                userPositionLayout.clQuantity.setPadding(0,dpToPxApp(14f).toInt(), 0, dpToPxApp(14f).toInt())
                userPositionLayout.icUnitsDropDownChild.setImageResource(R.drawable.ic_arrow_black_down)
                userPositionLayout.llCards.hideView()
                globalStockHomeViewModel.isSpreadCollapsed=true
            }
        }
    }

    /**
     * Each resume requests a fresh layout pass of the content and logs product_tab_clicked with
     * tab "Overview", so returning to this tab logs the event again.
     */
    override fun onResume() {
        super.onResume()
        binding!!.contentLayout.requestLayout()
        val params = HashMap<String, Any>()
        stockSymbol?.let {
            params["product_symbol"] = it
        }
        params["guest_user"] = !hasUserSession()

        val bundle = Bundle()
        bundle.putString("product_symbol", stockSymbol)
        bundle.putString("guest_user", (!hasUserSession()).toString())

        params["tab"] = "Overview"
        bundle.putString("tab", "Overview")

        eventHelper.trackEventWithParamsAndBundle("product_tab_clicked", params, bundle)
    }

    /**
     * Passes one flag to every toggle, so a long press on a collapsed section expands all of them
     * and one on an open section collapses all. The event name follows the same flag: true logs
     * expand_all.
     */
    fun toggleAllSections(collapsed: Boolean) {
        toggleUserPosition(collapsed)
        toggleAboutSection(collapsed)
        toggleRecommendation(collapsed)
        toggleNews(collapsed)
        togglePerformance(collapsed)
        toggleKeyStats(collapsed)
        toggleTechnicalIndicators(collapsed)
        toggleAnalystRating(collapsed)
        toggleRecurringAdd(collapsed)
        toggleRecurringTransaction(collapsed)
        toggleOpenPosition(collapsed)

        val orderEventBundle = Bundle()
        orderEventBundle.putString("adp_tab","Overview")
        val orderTypeParams = HashMap<String, Any>()
        orderTypeParams["adp_tab"] = "Overview"
        // Unlike the other events here, this one uses "GSS" as the asset class and sends no
        // category.
        eventHelper.trackProductEvent(
            if (collapsed) "expand_all" else "collapse_all",
            globalStockHomeViewModel.assetName,
            stockSymbol,
            "GSS",
            null,
            orderTypeParams,
            orderEventBundle
        )

    }

    /**
     * The toggles share one convention: true shows the content, points the arrow up and stores
     * collapsed = false; false does the opposite and stores true.
     */
    fun toggleAboutSection(collapse: Boolean) {
        with(binding!!.layoutAbout) {
            if (collapse) {
                aboutGroup.visibility = View.VISIBLE
                aboutIcon.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isAboutCollapsed = false
            } else {
                aboutGroup.visibility = View.GONE
                aboutIcon.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isAboutCollapsed = true
            }
        }
    }

    /**
     * Only clMyPositionContent is toggled; the header with the dropdown stays visible.
     */
    fun toggleUserPosition(collapsed: Boolean) {
        with(binding!!.userPositionLayout) {
            if (collapsed) {
                clMyPositionContent.visibility = View.VISIBLE
                myPositionDropdownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isUserPositionCollapsed = false
            } else {
                clMyPositionContent.visibility = View.GONE
                myPositionDropdownIcon.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isUserPositionCollapsed = true
            }
        }

    }

    /**
     * Only the horizontal list is hidden; the section title row and its icon remain.
     */
    fun toggleRecommendation(collapsed: Boolean) {
        with(binding!!.recommendationLayout) {
            if (collapsed) {
                rvRecommendationSection.visibility = View.VISIBLE
                dropDownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isRecommendationCollapsed = false
            } else {
                rvRecommendationSection.visibility = View.GONE
                dropDownIcon.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isRecommendationCollapsed = true
            }
        }
    }

    fun toggleNews(collapsed: Boolean) {
        with(binding!!.newsLayout) {
            if (collapsed) {
                groupNews.visibility = View.VISIBLE
                ivNews.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isNewsCollapsed = false
            } else {
                groupNews.visibility = View.GONE
                ivNews.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isNewsCollapsed = true
            }
        }
    }

    /**
     * Toggles the inner content of the open orders block; the shimmer and root visibility are
     * handled by bindOpenPositionShimmer.
     */
    fun toggleOpenPosition(collapsed: Boolean) {
        with(binding!!.openOrdersLayout) {
            if (collapsed) {
                contentLayout.visibility = View.VISIBLE
                dropdownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isOpenPositionCollapsed = false
            } else {
                contentLayout.visibility = View.GONE
                dropdownIcon.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isOpenPositionCollapsed = true
            }
        }
    }

    /**
     * Toggles layoutPerformanceContent, which is separate from layoutPerformanceContentParent, the
     * view switched by the shimmer states.
     */
    fun togglePerformance(collapsed: Boolean) {
        with(binding!!.performanceLayout) {
            if (collapsed) {
                layoutPerformanceContent.visibility = View.VISIBLE
                ivPerformance.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isPerformanceCollapsed = false
            } else {
                layoutPerformanceContent.visibility = View.GONE
                ivPerformance.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isPerformanceCollapsed = true
            }
        }
    }

    fun toggleKeyStats(collapsed: Boolean) {
        with(binding!!.keyStatsLayout) {
            if (collapsed) {
                statsRecyclerView.visibility = View.VISIBLE
                dropdownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isKeyStatsCollapsed = false
            } else {
                statsRecyclerView.visibility = View.GONE
                dropdownIcon.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isKeyStatsCollapsed = true
            }
        }
    }

    /**
     * Three views change together: the analysis block, its "view more" link and the signal block.
     */
    fun toggleTechnicalIndicators(collapsed: Boolean) {
        with(binding!!.technicalIndicatorsLayout) {
            if (collapsed) {
                setVisibilityOnViews(
                    View.VISIBLE,
                    clTechnicalAnalysis,
                    tvIndicatorsViewMore,
                    clTechnicalSignal
                )
                ivTechnicalsDropdown.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isTechnicalsCollapsed = false
            } else {
                setVisibilityOnViews(
                    View.GONE,
                    clTechnicalAnalysis,
                    tvIndicatorsViewMore,
                    clTechnicalSignal
                )
                ivTechnicalsDropdown.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isTechnicalsCollapsed = true
            }
        }
    }

    /**
     * Shows or hides the "view more" link and the main analyst block through showView and
     * hideView, not direct visibility assignment.
     */
    fun toggleAnalystRating(collapsed: Boolean) {
        val viewModel = globalStockHomeViewModel
        with(binding!!.analystCoverage) {
            if (collapsed) {
                tvSignalsViewMore.showView()
                clAnalysisMain.showView()
                technicalDropdown.setImageResource(R.drawable.ic_black_arrow_up)
                viewModel.analystRatingCollapsed = false
            } else {
                tvSignalsViewMore.hideView()
                clAnalysisMain.hideView()
                technicalDropdown.setImageResource(R.drawable.ic_arrow_black_down)
                viewModel.analystRatingCollapsed = true
            }
        }
    }


    /**
     * The recurring add and recurring transaction sections toggle a view group inside each layout
     * and keep separate flags.
     */
    fun toggleRecurringAdd(collapsed: Boolean) {
        with(binding!!) {
            if (collapsed) {
                addRecurringLayout.groupRecurringDropDown.visibility = View.VISIBLE
                addRecurringLayout.dropDownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isRecurringAddCollapsed = false
            } else {
                addRecurringLayout.groupRecurringDropDown.visibility = View.GONE
                addRecurringLayout.dropDownIcon.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isRecurringAddCollapsed = true
            }
        }
    }

    fun toggleRecurringTransaction(collapsed: Boolean) {
        with(binding!!) {
            if (collapsed) {
                recurringTransactionLayout.groupRecurringDropDown.visibility = View.VISIBLE
                recurringTransactionLayout.dropDownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isRecurringCollapsed = false
            } else {
                recurringTransactionLayout.groupRecurringDropDown.visibility = View.GONE
                recurringTransactionLayout.dropDownIcon.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isRecurringCollapsed = true
            }
        }
    }

    /**
     * Shows the leveraged/non-leveraged selector only for PALN_AND_CFD_LEVERAGE stocks with a
     * visible position. It highlights the leveraged label when isLeveraged is true and otherwise
     * leaves the label colors as they are. This method never hides the selector.
     */
    private fun toggleLeverageSelector(isLeveraged:Boolean){
        if (stockDescription != null) {
            val positionResponse = gssPositionResponse
            if (positionResponse != null && !positionResponse.hideSection && resolveStockType() == GssStockType.PALN_AND_CFD_LEVERAGE) {
                if (isLeveraged) {
                    val greenColor = ResourcesCompat.getColor(
                        resources, R.color.primaryColor, null
                    )
                    val blackColor1 = ResourcesCompat.getColor(
                        resources, R.color.black00, null
                    )
                    binding!!.userPositionLayout.leveragedItemText.setTextColor(greenColor)
                    binding!!.userPositionLayout.nonLeveragedItemText.setTextColor(blackColor1)
                }
                binding!!.userPositionLayout.clLeverageSelector.showView()
            }
        }
    }
    /**
     * Derives the product mix from which of cfd, paln and cfdLeverage the description has. Exactly
     * one present gives CFD, PALN or CFD_LEVERAGE; paln plus cfdLeverage without cfd gives
     * PALN_AND_CFD_LEVERAGE. Every other mix, including none at all or all three, falls back to
     * PALN.
     */
    fun resolveStockType(): GssStockType {
        return when {
            (stockDescription?.cfd != null) && ((stockDescription?.paln == null) && (stockDescription?.cfdLeverage == null)) -> {
                GssStockType.CFD
            }

            (stockDescription?.paln != null) && ((stockDescription?.cfd == null) && stockDescription?.cfdLeverage == null) -> {
                GssStockType.PALN
            }

            (stockDescription?.cfdLeverage != null) && ((stockDescription?.paln == null) && stockDescription?.cfd == null) -> {
                GssStockType.CFD_LEVERAGE

            }
            (stockDescription?.cfdLeverage != null) && ((stockDescription?.paln != null) && stockDescription?.cfd == null) -> {
                GssStockType.PALN_AND_CFD_LEVERAGE
            }

            else -> {
                GssStockType.PALN
            }
        }
    }

    /**
     * Opens the buy/sell screen for a signal order using the stored gssSignalsData. It returns if
     * detached or before the description has arrived. The pro-mode user setting chooses the newer
     * screen; both screens get the same arguments.
     */
    private fun openBuySell() {
        if (!isAdded) return
        val description = stockDescription ?: return
        if (sharedPreferenceHelper.samplePreference.userSettings?.isGssProModeEnabled == true){
            startActivity(
                NewGlobalStockBuySellActivity.createBuySignalIntent(
                    requireActivity(),
                    description,
                    stockSymbol,
                    description.displayName,
                    stockId.toLong(),
                    gssSignalsData,
                    false,
                    globalStockHomeViewModel.stockSource
                )
            )
        }else{
            startActivity(
                GlobalStockBuySellActivity.newSignalIntent(
                    activity,
                    description,
                    stockSymbol,
                    description.displayName,
                    stockId.toLong(),
                    gssSignalsData,
                    false,
                    globalStockHomeViewModel.stockSource
                )
            )
        }

    }

    /**
     * Logs the news click twice: a product event, then an outbound_link event with device, source
     * and article details. It then opens the article in the in-app web view.
     */
    override fun onNewsClick(position: Int, url: String, source: String) {
        val logEventParams = HashMap<String, Any>()
        val bundle = Bundle()
        eventHelper.trackProductEvent("Product_news_clicked", globalStockHomeViewModel.assetName, stockSymbol, "USSS", globalStockHomeViewModel.assetCategory, logEventParams, bundle)


        val userId = sharedPreferenceHelper.samplePreference.getUserId()
        val params = HashMap<String, Any>()
        // A user id of 0 is left out of both the map and the Bundle.
        if (userId != 0L) params["user_id"] = userId
        params["device_id"] = getAndroidId(context)
        params[EventTracker.keySource] = "asset_page"
        params[EventTracker.keyAssetClass] = "USSS"
        params["asset_specific"] = stockSymbol ?: ""
        // The article hash and id are added only for a non-empty URL.
        if (url.isNotEmpty()) {
            params["article_hash"] = getUrlHash(url)
            params["article_id"] = url.truncateString()
        }
        // The rank is 1-based: the first card, position 0, is sent as 1, as a number in the map
        // and a string in the Bundle.
        params["news_card_rank"] = position+1

        val bundleParams = Bundle()
        if (userId != 0L) bundleParams.putString("user_id", userId.toString())
        bundleParams.putString("device_id", getAndroidId(context))
        bundleParams.putString(EventTracker.keySource, "asset_page")
        bundleParams.putString(EventTracker.keyAssetClass, "USSS")
        bundleParams.putString("asset_specific", stockSymbol)
        if (url.isNotEmpty()) {
            bundleParams.putString("article_id", url.truncateString())
            bundleParams.putString("article_hash", getUrlHash(url))
        }
        bundleParams.putString("news_card_rank", (position+1).toString())
        eventHelper.trackEventWithParamsAndBundle("outbound_link", params, bundleParams)

        startActivity(WebViewActivity.createIntent(activity, url, source))
    }

    /**
     * Writes the 52-week low and high labels from the fields set in bindPerformance, each shown in
     * full plain-string form inside usd_balance_format.
     */
    private fun bindPerformanceLabels() {
        binding!!.performanceLayout.apply {
            tvPercentageFromAthTitle.text =
                getString(R.string.percentage_from_52_week_high)
            tvAtl.text =
                String.format(getString(R.string.week_low_value), String.format(
                    getString(R.string.usd_balance_format),
                    NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(low52Week).toPlainString())
                ))
            tvAth.text = String.format(getString(R.string.week_high_value), String.format(
                getString(R.string.usd_balance_format),
                NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(high52Week).toPlainString())
            ))
        }
    }

    /**
     * Pull-to-refresh does nothing here; reloading goes through onDataRefresh.
     */
    override fun onRefresh() {}

    /**
     * Shows a key stat's explanation in a bottom sheet titled with the stat key. It does nothing
     * when detached or when the key or description is null.
     */
    override fun onStatsClick(response: AssetKeyStatsResponse?) {
        if (!isAdded) return
        val context = requireContext()
        val key = response?.key ?: return
        val description = response?.description ?: return
        val keyStatsBottomSheet = BaseSingleButtonBottomSheetDialog(context, key, description, "")
        val descTv = keyStatsBottomSheet.findViewById<AppCompatTextView>(R.id.desc_tv)
        // The description view is filled again as HTML, so markup in the text is rendered rather
        // than shown raw.
        descTv?.setHtmlText(response.description ?: "")

        descTv?.setPadding(0, 0, 0, dpToPxApp(48f).toInt())
        keyStatsBottomSheet.show()
    }

    /**
     * Logs product_visit for the tapped related asset and opens its home screen. The category must
     * be exactly "CRYPTO" or "GSS"; any other category is only logged.
     */
    override fun onRecommendationClick(recommendationResponse: AssetRecommendationResponse) {
        activity?.let {
            val logEventParams = HashMap<String, Any>()
            logEventParams[EventTracker.keySource] = "people_also_own"
            logEventParams["people_also_own"] = stockSymbol.toString()
            logEventParams["guest_user"] = !hasUserSession()

            val bundle = Bundle()
            bundle.putString(EventTracker.keySource, "people_also_own")
            bundle.putString("guest_user", (!hasUserSession()).toString())
            bundle.putString("people_also_own", stockSymbol)

            eventHelper.trackProductEvent(
                "product_visit",
                recommendationResponse.assetName,
                recommendationResponse.assetSymbol,
                "USSS",
                globalStockHomeViewModel.assetCategory,
                logEventParams,
                bundle
            )

            // "Crypto".uppercase() is "CRYPTO", so only that upper-case category matches.
            if(recommendationResponse.assetCategory == "Crypto".uppercase()){
                startActivity(
                    CryptoHomeActivity.createIntent(
                        it,
                        recommendationResponse.assetSymbol,
                        recommendationResponse.assetName,
                        recommendationResponse.assetId.toString(),
                        null
                    )
                )
            }else if(recommendationResponse.assetCategory == "GSS"){
                startActivity(
                        GlobalStockHomeActivity.createIntent(
                            it,
                            recommendationResponse.assetSymbol,
                            recommendationResponse.assetName,
                            recommendationResponse.assetId
                        )
                )
            }


        }
    }

    /**
     * Converts the throwable with ErrorHelper and shows its message as a short toast. A code of 0
     * is not shown, and nothing happens without an activity.
     */
    private fun showError(throwable: Throwable) {
        val errorModel = ErrorHelper.fromThrowable(throwable)
        if (errorModel.code != 0) {
            val applicationContext = activity?.applicationContext ?: return
            Toast.makeText(applicationContext, errorModel.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A light/dark mode change clears the cached data before reloading, so the reload does not use
     * cached entries.
     */
    override fun onSystemUiModeChanged() {
        CacheUtils.clearCache(MainApplication.instance)
        onDataRefresh()
    }

    override fun onInfoClicked(informationResponse: BottomSheetInfoResponse?) {
        showSignalInfo(informationResponse)
    }

    /**
     * Green for zero or positive values and red for negative ones, as chosen by the callers in
     * bindUserPosition.
     */
    private fun setChangeColor(textView: AppCompatTextView, isSuccess: Boolean) = with(textView) {
        setTextColor(
            ContextCompat.getColor(
                context, if (isSuccess) R.color.green1FC else R.color.redFF5
            )
        )
    }

    /**
     * The host must implement OnItemClick; the as cast throws ClassCastException otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as OnItemClick
    }

    /**
     * Missing argument keys leave the Bundle defaults: 0 for stockId, null for stockSymbol and
     * false for isPalnStock.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stockId = it.getInt("stockId")
            stockSymbol = it.getString("stockSymbol")
            isPalnStock = it.getBoolean("isPalnStock")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStockOverviewBinding.inflate(inflater, container, false)
        // The binding is assigned just above, so the !! here cannot fail.
        return binding?.root!!
    }

    /**
     * Unregisters the pager callback before the view is gone and drops the binding. The observers
     * were tied to viewLifecycleOwner, so they stop with this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (viewPager != null && activity != null) {
            viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
        }
        binding = null
    }

    companion object {
        /**
         * Stores the ids in arguments so they survive recreation. The pager is set directly on the
         * new instance, because a ViewPager2 cannot go into a Bundle.
         */
        fun newInstance(
            stockId: Int,
            stockSymbol: String?,
            viewPager2: ViewPager2,
            isPalnStock: Boolean
        ): StockOverviewFragment {
            val fragment = StockOverviewFragment()
            val bundle = Bundle()
            bundle.putInt("stockId", stockId)
            bundle.putString("stockSymbol", stockSymbol)
            bundle.putBoolean("isPalnStock", isPalnStock)
            fragment.arguments = bundle
            fragment.viewPager = viewPager2
            return fragment
        }
    }

    /**
     * The host implements this; onSelected receives stockId from the various "view more" and card
     * taps.
     */
    interface OnItemClick {
        fun onSelected(item: Int?)
    }
}
