/*
 * Renders the stock index overview screen from several LiveData streams, with one observer
 * instance per stream and its constructor id choosing which branch of onChanged handles the
 * emitted value. Ids 0 to 4 unwrap a UIState: Loading shows that section's shimmer, Error stops it
 * and Success fills the views. Ids 5 and 7 take a plain value, id 6 takes live socket prices, and
 * any other id stores the user. Results are kept on the fragment so later emissions can use them:
 * the position saved by id 0 and the 52-week range saved by id 2 feed the socket updates of id 6.
 * Branches 0 to 3 and 6 check fragment.isAdded before touching views through fragment.binding!!,
 * while the others write to the binding directly.
 */
package app.clicklisteners

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.StockIndexOverviewFragment
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper.formatBigDecimalAmount
import com.pellator.Pluang.utils.helpers.NumberFormatHelper.roundToTwoDecimalsBig
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse
import com.pellator.domain.model.assets.stock.StockProfileResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexCurrentPriceResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.utils.DateHelper
import com.PellaTor.databinding.ItemRecurringOrderBinding
import java.math.BigDecimal

/**
 * The id is fixed at construction and must match the payload type of the stream being observed.
 * Each branch casts t directly, so a value of the wrong type, or a null where a non-null cast is
 * used, throws instead of being ignored.
 */
class StockIndexObserver(val fragment: StockIndexOverviewFragment, val id: Int) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Dispatch depends only on id; the runtime type of t is never inspected before the cast.
        when (id) {
            // Id 0: the user's holding in this stock index, delivered as a UIState wrapping
            // GlobalStocksPositionResponse.
            0 -> {
                val stateObject = t as UIState<*>
                when {
                    stateObject is UIState.Success<*> -> {
                        // A Success whose data is null falls to the else branch below, which only
                        // stops the shimmer and leaves the section as it was.
                        val response = stateObject.data as GlobalStocksPositionResponse?
                        if (response != null) {
                            // The shimmer is hidden before the isAdded check, so this happens even
                            // when the views are not bound.
                            fragment.setUserPositionState(ShimmerState.HIDE)
                            // Stored before the isAdded check so that socket price updates in id 6
                            // can recompute the position even if this emission arrived while the
                            // fragment was detached.
                            fragment.positionResponse = response
                            if (fragment.isAdded) {
                                with(fragment.binding!!.userPositionSection) {
                                    // hideSection hides the shimmer, the position card and both
                                    // surrounding divider views, then returns so none of the
                                    // fields below are bound.
                                    if (response.hideSection) {
                                        setVisibilityOnViews(
                                            View.GONE,
                                            shimmerLayoutAssetUserPosition,
                                            clUserPosition,
                                            fragment.binding!!.viewMyPositionDivider,
                                            fragment.binding!!.spacer
                                        )
                                        shimmerLayoutAssetUserPosition.stopShimmer()
                                        // Leaves onChanged entirely, not just this block.
                                        return
                                    } else {
                                        root.showView()
                                        fragment.setUserPositionState(ShimmerState.HIDE)

                                        quantityText.text = fragment.getString(R.string.available_quantity)
                                        unitsOwnedText.text =
                                            if (!response.displayQuantity.isNullOrEmpty()) {
                                                fragment.context?.getString(R.string.crypto_units_holder)
                                                    .toString()
                                                    .format(
                                                        response.displayQuantity,
                                                        fragment.stockSymbol
                                                    )
                                            } else {
                                                fragment.context?.getString(R.string.crypto_units_holder)
                                                    .toString().format(
                                                        formatBigDecimalAmount(BigDecimal.valueOf((toDoubleOrZero(response.availableQuantity?.value)))),
                                                        fragment.stockSymbol
                                                    )
                                            }
                                        // Each metric row gets a click handler built from that
                                        // metric's own title and description, either of which may
                                        // be null.
                                        fragment.setOverviewPositionClick(
                                            clQuantity,
                                            response.availableQuantity?.title,
                                            response.availableQuantity?.description
                                        )

                                        // Market value is passed through roundToTwoDecimalsBig
                                        // before formatBigDecimalAmount and then inserted into
                                        // usd_balance_format.
                                        tvTotalValue.text = fragment.context?.getString(R.string.usd_balance_format)
                                            .toString()
                                            .format(
                                                formatBigDecimalAmount(
                                                    BigDecimal.valueOf(
                                                        roundToTwoDecimalsBig(toDoubleOrZero(response.marketValue?.value), 0)
                                                    )
                                                )
                                            )
                                        fragment.setOverviewPositionClick(
                                            clMarketValue,
                                            response.marketValue?.title,
                                            response.marketValue?.description
                                        )

                                        // Average buy price uses the same round, format and
                                        // usd_balance_format chain as market value.
                                        avgBuyPriceText.text = fragment.context?.getString(R.string.usd_balance_format)
                                            .toString()
                                            .format(
                                                formatBigDecimalAmount(
                                                    BigDecimal.valueOf(
                                                        roundToTwoDecimalsBig(toDoubleOrZero(response.averageBuyPrice?.value), 0)
                                                    )
                                                )
                                            )
                                        fragment.setOverviewPositionClick(
                                            clAvgPrice,
                                            response.averageBuyPrice?.title,
                                            response.averageBuyPrice?.description
                                        )


                                        // The colour is picked from the raw value's text. Any '-'
                                        // counts as a loss (false), and anything else counts as a
                                        // gain (true), including a null value, whose toString is
                                        // "null".
                                        if (response.unrealizedProfit?.value.toString()
                                                .contains("-")
                                        ) {
                                            fragment.setChangeColor(tvUnrealisedProfitValue, false)
                                        } else {
                                            fragment.setChangeColor(tvUnrealisedProfitValue, true)
                                        }

                                        // Same text-based sign test, applied to today's profit.
                                        if (response.todaysProfit?.value.toString().contains("-")
                                        ) {
                                            fragment.setChangeColor(tvTodaysPnlValue, false)
                                        } else {
                                            fragment.setChangeColor(tvTodaysPnlValue, true)
                                        }
                                        // The amount is formatted from its absolute value and the
                                        // sign is added back afterwards. For example, a value of
                                        // -12.5 gives '-$' followed by the formatted 12.5, and 8
                                        // gives '+$' followed by the formatted 8.
                                        tvUnrealisedProfitValue.text =
                                            "$%s".format(
                                                formatBigDecimalAmount(
                                                    BigDecimal.valueOf(
                                                        roundToTwoDecimalsBig(
                                                            kotlin.math.abs(
                                                                toDoubleOrZero(
                                                                    response.unrealizedProfit?.value
                                                                )
                                                            ),
                                                            0
                                                        )
                                                    )
                                                )
                                            ).let {
                                                // The prefix comes from the numeric value rather
                                                // than the text, so an exact zero gets '+'.
                                                if (toDoubleOrZero(response.unrealizedProfit?.value) < 0.0)
                                                    "-$it"
                                                else
                                                    "+$it"
                                            }
                                        fragment.setOverviewPositionClick(
                                            clUnrealizedPl,
                                            response.unrealizedProfit?.title,
                                            response.unrealizedProfit?.description
                                        )

                                        // Today's P&L follows the same abs-then-prefix pattern as
                                        // unrealized profit.
                                        tvTodaysPnlValue.text =
                                            "$%s".format(
                                                formatBigDecimalAmount(
                                                    BigDecimal.valueOf(
                                                        roundToTwoDecimalsBig(
                                                            kotlin.math.abs(
                                                                toDoubleOrZero(
                                                                    response.todaysProfit?.value
                                                                )
                                                            ),
                                                            0
                                                        )
                                                    )
                                                )
                                            ).let {
                                                if (toDoubleOrZero(response.todaysProfit?.value) < 0.0)
                                                    "-$it"
                                                else
                                                    "+$it"
                                            }
                                        fragment.setOverviewPositionClick(
                                            clTodayPnl,
                                            response.todaysProfit?.title,
                                            response.todaysProfit?.description
                                        )
                                    }
                                }
                            } else {
                                // Detached fragment: the response is already stored in
                                // positionResponse, so only the view binding is skipped.
                                return
                            }
                        } else {
                            fragment.setUserPositionState(ShimmerState.STOP)
                        }
                    }
                    // The toast is shown only when ErrorHelper reports a non-zero statusCode and
                    // the fragment still has an activity; the shimmer is stopped in either case.
                    stateObject is UIState.Error -> {
                        ErrorHelper.fromThrowable(stateObject.error).let {
                            if (it.statusCode != 0) fragment.activity?.let { activity -> showCustomToast(100, activity, it.errorMessage) }
                        }
                        fragment.setUserPositionState(ShimmerState.STOP)
                    }
                    stateObject is UIState.Loading -> {
                        // Loading turns the position shimmer on; Success later hides it.
                        fragment.setUserPositionState(ShimmerState.SHOW)
                    }
                }
            }

            // Id 1: the About section, built from StockProfileResponse.
            1 -> {
                val stateObject = t as UIState<*>
                when {
                    stateObject is UIState.Success<*> -> {
                        // Hidden before the isAdded check, as in id 0, so the shimmer state
                        // changes even without bound views.
                        fragment.setAboutState(ShimmerState.HIDE)
                        val response = stateObject.data as StockProfileResponse?
                        if (fragment.isAdded) {
                            with(fragment.binding!!.layoutAbout) {
                                // A null profile hides the whole About section rather than showing
                                // empty title and description text.
                                if (response == null) {
                                    root.hideView()
                                } else {
                                    titleText.text = response.title
                                    descriptionLayoutDescTv.text = response.description
                                }
                            }
                        } else {
                            return
                        }
                    }
                    stateObject is UIState.Error -> {
                        // Error only stops the shimmer here; unlike id 0, no toast is shown.
                        fragment.setAboutState(ShimmerState.STOP)
                    }
                    stateObject is UIState.Loading -> {
                        fragment.setAboutState(ShimmerState.SHOW)
                    }
                }
            }

            // Id 2: the 52-week performance block and the ROI row.
            2 -> {
                val stateObject = t as UIState<*>
                when {
                    stateObject is UIState.Success<*> -> {
                        fragment.setPerformanceState(ShimmerState.HIDE)
                        val response = stateObject.data as GlobalStockAssetPerformance?
                        if (fragment.isAdded) {
                            with(fragment.binding!!) {
                                with(assetPerformanceSection) {
                                    // The time chip group is hidden on every Success, whatever the
                                    // response contains.
                                    chipgroupSelectTime.hideView()
                                    // A null response or hidePerformanceSection hides the section
                                    // and its divider, then returns. In that case the ROI and
                                    // range fields on the fragment keep their previous values.
                                    if (response != null && response.hidePerformanceSection.not()) {
                                        root.showView()
                                    } else {
                                        root.hideView()
                                        viewPerformanceDivider.hideView()
                                        return
                                    }

                                    // The market and separator views are hidden each time, so only
                                    // the ROI part of that row can appear.
                                    llMarket.hideView()
                                    llRoiMarketSep.hideView()
                                    // Returning true for MOVE and UP consumes those events in the
                                    // listener, so the SeekBar's own handler never receives them
                                    // and the thumb cannot be dragged. DOWN and CANCEL return
                                    // false and still reach the SeekBar.
                                    seekbar.setOnTouchListener { view, event ->
                                        when (event.action) {
                                            MotionEvent.ACTION_MOVE,
                                            MotionEvent.ACTION_UP -> true
                                            MotionEvent.ACTION_DOWN,
                                            MotionEvent.ACTION_CANCEL -> false
                                            else -> false
                                        }
                                    }

                                    // The ROI row is shown only when roi exists, and
                                    // roiMarketHidden records that choice on the fragment.
                                    if (response.roi != null) {
                                        layoutRoiMarket.showView()
                                        fragment.binding!!.let {
                                            // The label is replaced only when a title is present;
                                            // otherwise the layout's existing text stays.
                                            if (response.roi?.title != null)
                                                tvBitcoinRio.text = response.roi?.title
                                            // '+' is prepended only when the value is present and
                                            // contains no '-'. For example, '3.2%' becomes
                                            // '+3.2%', while '-1.1%' stays as it is.
                                            tvBitcoinRioValue.text =
                                                "${if (response.roi?.value?.contains("-") == false) "+" else ""}${response.roi?.value}"
                                            // roi.color must be a string that Color.parseColor
                                            // accepts, such as '#RRGGBB'; anything else throws and
                                            // aborts the rest of this branch.
                                            tvBitcoinRioValue.setTextColor(
                                                Color.parseColor(
                                                    response.roi?.color
                                                )
                                            )
                                        }
                                        fragment.roiMarketHidden = false
                                    } else {
                                        layoutRoiMarket.hideView()
                                        fragment.roiMarketHidden = true
                                    }


                                    // The 52-week high, the low and the current mid price are
                                    // written to the fragment first. These are the same fields
                                    // that id 6 later moves with live prices and redraws through
                                    // the same two calls.
                                    if (response.performance != null) {
                                        fragment.weekHigh = toDoubleOrZero(response.performance?.high52W)
                                        fragment.weekLow = toDoubleOrZero(response.performance?.low52W)
                                        fragment.currentPrice = response.currentMidPrice

                                        // Called after the three fields are assigned, so it runs
                                        // with this response's values.
                                        fragment.updateProgressBar()
                                        fragment.binding!!.viewPerformanceDivider.showView()
                                        shimmerLayoutAssetPerformance.hideView()
                                        layoutPerformanceContentParent.showView()

                                        // bindWeekRange is also called by id 6 on every handled
                                        // price.
                                        fragment.bindWeekRange()

                                        // The low date goes to tvAtlDate and the high date to
                                        // tvAthDate, and a missing date shows empty text. Id 6
                                        // overwrites these labels when a live price breaks the
                                        // range.
                                        tvAtlDate.text = response.performance?.lowDate ?: ""
                                        tvAthDate.text = response.performance?.highDate ?: ""
                                        // The text is set with setHtmlText, so the field's value
                                        // is treated as markup rather than plain text.
                                        tvPercentageFromAthValue.setHtmlText(
                                            response.performance?.percentageFrom52WeekHigh ?: ""
                                        )
                                    } else {
                                        // Without performance data only groupPerformance is
                                        // hidden; the shimmer and divider are not touched in this
                                        // path.
                                        groupPerformance.hideView()
                                    }
                                }
                            }
                        } else {
                            return
                        }
                    }

                    stateObject is UIState.Error -> {
                        // Error stops the performance shimmer and leaves the other views
                        // untouched.
                        fragment.setPerformanceState(ShimmerState.STOP)
                    }
                    stateObject is UIState.Loading -> {
                        fragment.setPerformanceState(ShimmerState.SHOW)
                    }
                }
            }

            // Id 3: the key statistics list.
            3 -> {
                val stateObject = t as UIState<*>
                when {
                    stateObject is UIState.Success<*> -> {
                        // The list is stored on the fragment, and bindPromotionsBanner is called,
                        // before the isAdded check, so both happen even when the view is gone.
                        // Generic erasure means the element type is not checked by this cast.
                        fragment.keyStats = stateObject.data as List<AssetKeyStatsResponse>?

                        fragment.bindPromotionsBanner()
                        fragment.setKeyStatsState(ShimmerState.HIDE)
                        val response = stateObject.data
                        if (fragment.isAdded) {
                            with(fragment.binding!!) {
                                with(assetKeyStatsSection) {
                                    // A non-empty list stops and hides the shimmer, shows the
                                    // section and its divider, and hands the whole list to
                                    // keyStatsAdapter.
                                    if (response.isNullOrEmpty().not()) {
                                        assetKeyStatsShimmerLayout.stopShimmer()
                                        assetKeyStatsShimmerLayout.visibility = View.GONE
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            root,
                                            assetKeyStatsLayout,
                                            fragment.binding!!.viewKeyStatsDivider
                                        )
                                        fragment.keyStatsAdapter.apply {
                                            stats = response ?: emptyList()
                                            // notifyDataSetChanged rebinds every row, since the
                                            // list is replaced wholesale.
                                            notifyDataSetChanged()
                                        }
                                        val homeConstData = fragment.stockIndexHomeViewModel.assetHomeConstLiveData.value
                                    } else {
                                        // A null or empty list hides the whole section, including
                                        // insuranceLayout and the divider, then returns.
                                        setVisibilityOnViews(
                                            View.GONE,
                                            assetKeyStatsShimmerLayout,
                                            assetKeyStatsLayout,
                                            root,
                                            insuranceLayout.root,
                                            fragment.binding!!.viewKeyStatsDivider
                                        )
                                        assetKeyStatsShimmerLayout.stopShimmer()
                                        return
                                    }
                                }
                            }
                        } else {
                            return
                        }
                    }
                    stateObject is UIState.Error -> {
                        // Error stops the key stats shimmer.
                        fragment.setKeyStatsState(ShimmerState.STOP)
                    }
                    stateObject is UIState.Loading -> {
                        fragment.setKeyStatsState(ShimmerState.SHOW)
                    }
                }
            }
            // Id 4: the recommendations list.
            4 -> {
                val stateObject = t as UIState<*>
                when {
                    stateObject is UIState.Success<*> -> {
                        val response = stateObject.data as List<AssetRecommendationResponse>?
                        if (response == null) return
                        // An empty list hides the layout and its divider and returns without
                        // calling setRecommendationState. This path does not check isAdded.
                        if (response.isEmpty()) {
                            with(fragment.binding!!.recommendationLayout) {
                                root.hideView()
                                fragment.binding!!.viewRecommendationDivider.hideView()
                            }
                            return
                        } else {
                            // For a non-empty list the shimmer is hidden before the isAdded check.
                            fragment.setRecommendationState(ShimmerState.HIDE)
                            if (fragment.isAdded) {
                                with(fragment.binding!!) {
                                    with(recommendationLayout) {
                                        dropDownIcon.showView()
                                        // Replaces the adapter's whole list and rebinds every row.
                                        fragment.peopleOwnAdapter.apply {
                                            recommendations = response
                                            notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    stateObject is UIState.Error -> {
                        fragment.setRecommendationState(ShimmerState.STOP)
                    }
                    stateObject is UIState.Loading -> {
                        fragment.setRecommendationState(ShimmerState.SHOW)
                    }
                }
            }
            // Id 5: an optional HTML string for tvFacilitatedBy, where null hides the view. This
            // branch does not check isAdded.
            5 -> {
                val stateObject = t as String?
                if (stateObject != null) {
                    fragment.binding!!.tvFacilitatedBy.showView()
                    fragment.binding!!.tvFacilitatedBy.setHtmlText(stateObject.toString())
                } else {
                    fragment.binding!!.tvFacilitatedBy.hideView()
                }
            }

            // Id 6: live price pushes. The value must be a non-null SocketDataResponse.
            6 -> {
                val stateObject = t as SocketDataResponse
                // Only events that carry data and whose eventName equals the view model's
                // socketEventName are handled; all other events return immediately.
                if (stateObject.data != null && stateObject.eventName != null && stateObject.eventName == fragment.stockIndexHomeViewModel.socketEventName) {
                    val currentPriceResponse = stateObject.data as StockIndexCurrentPriceResponse?

                    fragment.positionResponse?.let { assetUserPositionResponse ->
                        if (fragment.isAdded) {
                            // Recomputes the position card from the positionResponse stored by id
                            // 0 and the pushed mid price, and does nothing until a position has
                            // arrived. Example: quantity 2, mid price 150, average buy price 120
                            // and last close 145 give a total of 300. Today's P&L is 2 × (150 −
                            // 145) = 10, and unrealized P&L is 300 − 240 = 60, shown as '+$'
                            // followed by the formatted 60.
                            fragment.binding!!.userPositionSection.apply {
                                val availableQuantity =
                                    toDoubleOrZero(assetUserPositionResponse.availableQuantity?.value)
                                val currentPrice = toDoubleOrZero(currentPriceResponse?.midPrice)
                                val averageBuyPrice =
                                    toDoubleOrZero(assetUserPositionResponse.averageBuyPrice?.value)
                                // The market value is recomputed from the live price rather than
                                // taken from the stored response.
                                val totalAmount = availableQuantity * currentPrice

                                tvTotalValue.text = fragment.context?.getString(R.string.usd_balance_format)
                                    .toString()
                                    .format(
                                        formatBigDecimalAmount(
                                            BigDecimal.valueOf(roundToTwoDecimalsBig(totalAmount, 0))
                                        )
                                    )

                                // The per-unit change against lastDaysClosingPrice, which is
                                // multiplied by the quantity below.
                                val todaysProfit =
                                    currentPrice - toDoubleOrZero(assetUserPositionResponse.lastDaysClosingPrice)
                                val todaysProfitAmount = roundToTwoDecimalsBig(
                                    availableQuantity * todaysProfit,
                                    0
                                )

                                // The colour uses the text of the rounded amount, as in id 0.
                                if (todaysProfitAmount.toString().contains("-")
                                ) {
                                    fragment.setChangeColor(tvTodaysPnlValue, false)
                                } else {
                                    fragment.setChangeColor(tvTodaysPnlValue, true)
                                }

                                // Update unrealized PnL
                                val unrealizedPnl =
                                    roundToTwoDecimalsBig(
                                        totalAmount - (availableQuantity * averageBuyPrice),
                                        0
                                    )

                                // The same text-based sign test, applied to the rounded unrealized
                                // P&L.
                                if (unrealizedPnl.toString().contains("-")
                                ) {
                                    fragment.setChangeColor(tvUnrealisedProfitValue, false)
                                } else {
                                    fragment.setChangeColor(tvUnrealisedProfitValue, true)
                                }

                                // The same abs-then-sign formatting as id 0's Success path, but
                                // built from the locally computed values.
                                tvUnrealisedProfitValue.text =
                                    "$%s".format(
                                        formatBigDecimalAmount(
                                            BigDecimal.valueOf(kotlin.math.abs(unrealizedPnl))
                                        )
                                    ).let {
                                        // The prefix is chosen numerically, so zero shows '+'.
                                        if (unrealizedPnl < 0.0)
                                            "-$it"
                                        else
                                            "+$it"
                                    }

                                tvTodaysPnlValue.text =
                                    "$%s".format(
                                        formatBigDecimalAmount(
                                            BigDecimal.valueOf(kotlin.math.abs(todaysProfitAmount))
                                        )
                                    ).let {
                                        if (todaysProfitAmount < 0.0)
                                            "-$it"
                                        else
                                            "+$it"
                                    }
                            }
                        }
                    }

                    // This part runs whether or not a position exists, so the range can move with
                    // no holding. A price below weekLow becomes the new low and stamps tvAtlDate
                    // with the formatted event timestamp, and a price above weekHigh does the same
                    // for the high and tvAthDate. Example: with a low of 100, a high of 200 and a
                    // price of 95, the low becomes 95 and the high is unchanged.
                    if (fragment.isAdded && currentPriceResponse != null) {
                        // currentPrice is replaced on every handled event, which is before either
                        // bound is compared.
                        fragment.currentPrice = currentPriceResponse.midPrice

                        if (fragment.currentPrice < fragment.weekLow) {
                            fragment.weekLow = fragment.currentPrice
                            fragment.binding!!.assetPerformanceSection.tvAtlDate.text =
                                DateHelper.formatDate(currentPriceResponse.timestamp, "")
                        }

                        if (fragment.currentPrice > fragment.weekHigh) {
                            fragment.weekHigh = fragment.currentPrice
                            fragment.binding!!.assetPerformanceSection.tvAthDate.text =
                                DateHelper.formatDate(currentPriceResponse.timestamp, "")
                        }
                        // The range text and the progress bar are redrawn on every handled price,
                        // even when neither bound moved.
                        fragment.bindWeekRange()
                        fragment.updateProgressBar()
                    }
                } else {
                    // An ignored event leaves all views and fragment fields unchanged.
                    return
                }
            }


            // Id 7: home constant data that controls the recurring-order area and the promotions
            // banner.
            7 -> {
                val stateObject = t as AssetHomeConstData?
                if (stateObject != null) {
                    // Stored first, because the code below reads it back through
                    // fragment.homeConstData.
                    fragment.homeConstData = stateObject

                    // When recurringEnabled is false only the divider is hidden; the add and
                    // transaction sections keep their current visibility.
                    if ((stateObject.recurringEnabled)) {
                        fragment.binding!!.viewRecurringDivider.showView()

                        with(fragment.binding!!) {
                            // A missing hasRecurringOrder counts as false, which shows the add
                            // section.
                            val hasRecurringOrder = fragment.homeConstData?.hasRecurringOrder ?: false
                            val addSection = addRecurringLayout
                            val transactionSection = recurringTransactionLayout

                            // Exactly one of the two sections is shown: existing orders list their
                            // details, and otherwise the add prompt appears.
                            if (hasRecurringOrder) {
                                transactionSection.root.showView()
                                addSection.root.hideView()
                                // The list is cleared first so that a repeated emission does not
                                // append duplicate rows.
                                transactionSection.layoutTransaction.removeAllViews()

                                // Add transaction items to layout
                                fragment.homeConstData?.recurringOrderDetails?.forEach { item ->
                                    ItemRecurringOrderBinding.inflate(
                                        fragment.layoutInflater
                                    ).apply {
                                        root.apply {
                                            // Each recurringOrderDetails entry becomes one
                                            // inflated row showing its key and value.
                                            findViewById<AppCompatTextView>(R.id.tv_key).text = item.key
                                            findViewById<AppCompatTextView>(R.id.tv_value).text = item.value
                                            transactionSection.layoutTransaction.addView(root)
                                        }
                                    }
                                }

                                // The details link gets StockIndexClickListener with id 11; the
                                // add section below uses id 13.
                                transactionSection.tvRipDetails.setOnClickListener(
                                    StockIndexClickListener(
                                        fragment,
                                        11
                                    )
                                )

                            } else {
                                // The visibility swap runs before, and outside, the isAdded check
                                // below.
                                addSection.root.showView()
                                transactionSection.root.hideView()

                                // Only the add section's content and click handler are guarded by
                                // isAdded.
                                if (fragment.isAdded) {
                                    with(fragment.binding!!) {
                                        with(addSection) {
                                            tvTitle.text = fragment.homeConstData?.recurringInfo?.title
                                            subtitleText.text =
                                                fragment.homeConstData?.recurringInfo?.description
                                            // Loads recurringInfo.icon into recurringIcon, passing
                                            // R.drawable.ic_gold as the drawable argument.
                                            ImageHelper.loadImageWithFade(
                                                fragment.context,
                                                fragment.homeConstData?.recurringInfo?.icon,
                                                recurringIcon,
                                                R.drawable.ic_gold
                                            )
                                            root.setOnClickListener(
                                                StockIndexClickListener(
                                                    fragment,
                                                    13
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // Only the divider is hidden; the recurring sections are left in whatever
                        // state earlier emissions set.
                        fragment.binding!!.viewRecurringDivider.hideView()
                    }
                    // Called after either recurring branch, and also by id 3, so the banner is
                    // rebound whenever home data or key stats arrive.
                    fragment.bindPromotionsBanner()
                } else {
                    // A null emission leaves the earlier homeConstData on the fragment.
                    return
                }
            }

            else -> {
                // Any other id stores the possibly null user on the fragment and makes no view
                // changes.
                val stateObject = t as GssUser?
                fragment.user = stateObject
            }
        }
    }

}
