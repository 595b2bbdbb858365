/*
 * Turns LiveData emissions from the technical-indicators screen into updates on a
 * TechnicalIndicatorsFragment. The caseIndex given at construction fixes which handler in
 * onChanged runs, so each stream needs its own instance built with the matching index. Every
 * handler casts the value to UIState and branches on Loading, Success and Error. From there it
 * drives shimmers, section visibility, RecyclerView adapters, dialogs and navigation through the
 * fragment's binding and helper methods. Results are also written back to fragment fields such as
 * technicalsResponse, timeFrames, signalsSearchResponse and globalStockDescription. Most view work
 * is guarded by isAdded, a non-null binding or a resumed view lifecycle, because an emission can
 * land when the view is not there.
 */
package app.indicator

import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity
import com.pellator.Pluang.ui.technicalIndicators.TechnicalIndicatorsFragment
import com.pellator.Pluang.ui.technicalIndicators.adapter.TechnicalsAdapter
import com.pellator.Pluang.ui.technicalIndicators.adapter.TechnicalsTimeFramesAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.signals.CombinedGssDescTechnicalSearchResponse
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse
import com.pellator.domain.model.technicalIndicators.TimeFrames
import com.pellator.domain.model.userProfile.User

// One observer class serving several LiveData streams of the fragment, selected by caseIndex
class TechnicalIndicatorsObserver(
    val fragment: TechnicalIndicatorsFragment,
    val caseIndex: Int
) : Observer<Any?> {

    /**
     * Dispatches only on caseIndex, never on the runtime type of value, and each branch casts
     * value to UIState<*>, so an instance must only observe a stream that emits UIState. Index 0
     * renders the technicals. Index 1 handles crypto signal validation, 2 the global stock order
     * step, 3 time frames and 4 the disclaimer data. Indexes 5 and 6 handle the signal lists, and
     * every other index handles the user profile.
     */
    public override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                val state = value as UIState<*>
                // With no binding, the whole emission is ignored for every state.
                fragment.binding?.let { binding ->
                    when (state) {
                        is UIState.Success<*> -> {
                            // Hidden here only for the first load; once the user has picked a time
                            // frame this check leaves the shimmer alone, though it is hidden again
                            // below once the fragment is found attached.
                            if (!fragment.hasUserSelectedTimeFrame) {
                                fragment.hideTechnicalsShimmer()
                            }
                            // All section views are switched on and the no-data panel hidden
                            // before the response is examined. Sections whose data turns out null
                            // are hidden again further down, so the final visibility depends on
                            // this show-first-then-hide order.
                            setVisibilityOnViews(
                                View.VISIBLE,
                                binding.rvTimeFrames,
                                binding.layoutTechnicalsSummaryOverall,
                                binding.viewOverallSummaryDivider,
                                binding.clSupportResistance,
                                binding.ivSupportResistanceInfo,
                                binding.tvSupportResistance,
                                binding.rvSupportResistance,
                                binding.viewSupportResistanceDivider,
                                binding.clMovingAverageBar,
                                binding.ivMovingAverage,
                                binding.liMovingAverage,
                                binding.chipsMovingAverage,
                                binding.rvMovingAverage,
                                binding.viewMovingAverageDivider,
                                binding.layoutOscilatorTitle,
                                binding.ivOscillatorBar,
                                binding.liIvOscillatorBar,
                                binding.rvOscilator,
                                binding.layoutTechnicalsSummary
                            )
                            binding.clNoData.hideView()
                            // The nullable cast accepts a null payload, which leads to the no-data
                            // panel below rather than an exception.
                            val response: TechnicalsResponse? = state.data as TechnicalsResponse?
                            if (!fragment.isAdded) {
                                // Returning here leaves the views switched on above while nothing
                                // is bound or stored.
                                return
                            }
                            // Runs regardless of hasUserSelectedTimeFrame, so once an attached
                            // fragment reaches this point the shimmer is hidden.
                            fragment.hideTechnicalsShimmer()
                            fragment.binding?.let {
                                // A Success with null data stops all further rendering: only
                                // showNoData runs, and technicalsResponse keeps its previous
                                // value.
                                if (response == null) {
                                    fragment.showNoData()
                                    return
                                }
                                it.clTechnicalsShimmer.hideView()
                                // Stored before any section renders, so the fragment holds the
                                // latest response even when later steps hide sections.
                                fragment.technicalsResponse = response
                                if (fragment.isAdded) {
                                    fragment.binding?.let {
                                        when {
                                            // A missing overall summary calls showNoData but does
                                            // not return, so the support/resistance,
                                            // moving-average and oscillator blocks below still
                                            // render from the same response.
                                            response.overallSummary == null -> fragment.showNoData()
                                            else -> {
                                                // bindSummaryCounts is resolved in the fragment's
                                                // scope through with(fragment). It receives the
                                                // title, the signal, and a green colour, which is
                                                // null when the fragment has no context. It also
                                                // receives three text views of the binding, the
                                                // icon, the target image view and the buy, sell and
                                                // neutral counts.
                                                response.overallSummary?.let { item ->
                                                    with(fragment) { it.tvSummaryOverall.bindSummaryCounts(
                                                        item.title,
                                                        item.signal,
                                                        fragment.context?.let { context ->
                                                            ContextCompat.getColor(context, R.color.green06)
                                                        },
                                                        it.valueText,
                                                        it.ratingText,
                                                        it.periodText,
                                                        item.icon,
                                                        it.ivOverallSummary,
                                                        item.buyCount,
                                                        item.sellCount,
                                                        item.neutralCount
                                                    ) }
                                                }
                                                // These tab titles are refreshed only when an
                                                // overall summary exists; with a null summary the
                                                // simple and exponential labels keep their earlier
                                                // text.
                                                response.movingAverages?.simpleIndicatorsInfo?.title?.let { simpleIndicatorTitle ->
                                                    it.tvSimple.text = simpleIndicatorTitle
                                                }
                                                response.movingAverages?.exponentialIndicatorsInfo?.title?.let { exponential ->
                                                    it.tvExponential.text = exponential
                                                }
                                            }
                                        }
                                    }
                                }

                                if (fragment.isAdded) {
                                    fragment.binding?.let {
                                        // Each section follows the same rule: a null block hides
                                        // that section's views. A block that is present but has a
                                        // null summary leaves the views visible from the step
                                        // above, with no new content bound. For example,
                                        // supportAndResistance present but
                                        // supportAndResistanceSummary null keeps the header shown
                                        // and leaves the list adapter unchanged.
                                        when (response.supportAndResistance) {
                                            null -> {
                                                setVisibilityOnViews(
                                                    View.GONE,
                                                    it.ivSupportResistanceInfo,
                                                    it.clSupportResistance,
                                                    it.rvSupportResistance,
                                                    it.viewSupportResistanceDivider
                                                )
                                            }

                                            else -> {
                                                // Support and resistance passes null for all three
                                                // counts, so only the title, signal and icon are
                                                // bound. The list adapter is set up only inside this
                                                // summary branch.
                                                response.supportAndResistance?.supportAndResistanceSummary?.let { item ->
                                                    with(fragment) { it.tvSupportResistance.bindSummaryCounts(
                                                        item.title,
                                                        item.signal,
                                                        fragment.context?.let { context ->
                                                            ContextCompat.getColor(context, R.color.green06)
                                                        },
                                                        it.titleText,
                                                        it.changeText,
                                                        it.neutralText,
                                                        item.icon,
                                                        it.ivOscillatorBar,
                                                        null,
                                                        null,
                                                        null
                                                    ) }
                                                    val indicators =
                                                        response.supportAndResistance?.indicators
                                                    if (fragment.isAdded) {
                                                        fragment.binding?.let {
                                                            // When isSupportResistanceExpanded is true the list
                                                            // is collapsed with a down arrow; when false it is
                                                            // shown with an up arrow. The flag's value at the
                                                            // time data arrives therefore decides the list state
                                                            // on every emission.
                                                            if (fragment.isSupportResistanceExpanded) {
                                                                it.rvSupportResistance.hideView()
                                                                it.ivDropDownSupportResistance.setImageResource(R.drawable.ic_arrow_black_down)
                                                            } else {
                                                                it.rvSupportResistance.showView()
                                                                it.ivDropDownSupportResistance.setImageResource(R.drawable.ic_black_arrow_up)
                                                            }
                                                            // A new adapter is built on every emission from the
                                                            // response's indicators, which may be null. The last
                                                            // argument is false here and true for the oscillator
                                                            // list, the only difference between the two adapters
                                                            // built in this method.
                                                            it.rvSupportResistance.adapter = TechnicalsAdapter(
                                                                fragment,
                                                                indicators,
                                                                fragment.isCryptoAsset,
                                                                false
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                if (fragment.isAdded) {
                                    fragment.binding?.let {
                                        // With no movingAverages block, every moving-average view
                                        // is hidden, including the chips, list and divider.
                                        when (response.movingAverages) {
                                            null -> {
                                                setVisibilityOnViews(
                                                    View.GONE,
                                                    it.clMovingAverageBar,
                                                    it.ivMovingAverage,
                                                    it.liMovingAverage,
                                                    it.chipsMovingAverage,
                                                    it.rvMovingAverage,
                                                    it.viewMovingAverageDivider
                                                )
                                            }
                                            else -> {
                                                response.movingAverages?.movingAveragesSummary?.let { item ->
                                                    with(fragment) { it.tvMovingAverage.bindSummaryCounts(
                                                        item.title,
                                                        item.signal,
                                                        fragment.context?.let { context ->
                                                            ContextCompat.getColor(context, R.color.green06)
                                                        },
                                                        it.subtitleText,
                                                        it.dateText,
                                                        it.signalText,
                                                        item.icon,
                                                        it.ivMovingAverage,
                                                        item.buyCount,
                                                        item.sellCount,
                                                        item.neutralCount
                                                    ) }
                                                    // Only the simple indicators are passed to
                                                    // showMovingAverageIndicators; when they are null,
                                                    // the moving-average list is left as it was. The
                                                    // exponential indicators are not read in this
                                                    // method.
                                                    response.movingAverages?.simpleIndicators?.let { simpleIndicators ->
                                                        fragment.showMovingAverageIndicators(
                                                            simpleIndicators
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                if (fragment.isAdded) {
                                    fragment.binding?.let {
                                        when (response.oscillators) {
                                            null -> {
                                                setVisibilityOnViews(
                                                    View.GONE,
                                                    it.ivOscillatorBar,
                                                    it.liIvOscillatorBar,
                                                    it.rvOscilator,
                                                    it.layoutOscilatorTitle
                                                )
                                            }
                                            else -> {
                                                // Unlike support and resistance, oscillators bind
                                                // the summary with all three counts, while reusing
                                                // the titleText, changeText and neutralText views.
                                                response.oscillators?.oscillatorsSummary?.let { item ->

                                                    with(fragment) { it.tvTitleOscilator.bindSummaryCounts(
                                                        item.title,
                                                        item.signal,
                                                        fragment.context?.let { context ->
                                                            ContextCompat.getColor(context, R.color.green06)
                                                        },
                                                        it.titleText,
                                                        it.changeText,
                                                        it.neutralText,
                                                        item.icon,
                                                        it.ivOscillatorBar,
                                                        item.buyCount,
                                                        item.sellCount,
                                                        item.neutralCount
                                                    ) }
                                                    val indicatorsOscillator =
                                                        response.oscillators?.indicators
                                                    if (fragment.isAdded) {
                                                        fragment.binding?.let {
                                                            // Same rule as support and resistance:
                                                            // isOscillatorExpanded true collapses the list with
                                                            // a down arrow, and false shows it with an up arrow.
                                                            if (fragment.isOscillatorExpanded) {
                                                                it.rvOscilator.hideView()
                                                                it.ivDropDownOscilator.setImageResource(R.drawable.ic_arrow_black_down)
                                                            } else {
                                                                it.rvOscilator.showView()
                                                                it.ivDropDownOscilator.setImageResource(R.drawable.ic_black_arrow_up)
                                                            }
                                                            it.rvOscilator.adapter = TechnicalsAdapter(
                                                                fragment,
                                                                indicatorsOscillator,
                                                                fragment.isCryptoAsset,
                                                                true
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
                        is UIState.Error<*> -> {
                            // On Error no fragment field is touched. Exactly the views the Success
                            // branch shows are hidden, and only the no-data panel is shown.
                            if (!fragment.hasUserSelectedTimeFrame) {
                                fragment.hideTechnicalsShimmer()
                            }
                            setVisibilityOnViews(
                                View.GONE,
                                binding.rvTimeFrames,
                                binding.layoutTechnicalsSummaryOverall,
                                binding.viewOverallSummaryDivider,
                                binding.clSupportResistance,
                                binding.ivSupportResistanceInfo,
                                binding.tvSupportResistance,
                                binding.rvSupportResistance,
                                binding.viewSupportResistanceDivider,
                                binding.clMovingAverageBar,
                                binding.ivMovingAverage,
                                binding.liMovingAverage,
                                binding.chipsMovingAverage,
                                binding.rvMovingAverage,
                                binding.viewMovingAverageDivider,
                                binding.layoutOscilatorTitle,
                                binding.ivOscillatorBar,
                                binding.liIvOscillatorBar,
                                binding.rvOscilator,
                                binding.layoutTechnicalsSummary
                            )
                            binding.clNoData.showView()
                        }
                        is UIState.Loading<*> -> {
                            // During a user-triggered time-frame change this handler shows no
                            // shimmer, so the current content stays on screen until the Success or
                            // Error arrives.
                            if (!fragment.hasUserSelectedTimeFrame) {
                                fragment.showTechnicalsShimmer()
                            }
                        }
                    }
                }
            }

            1 -> {
                val state = value as UIState<*>
                // The whole handler is skipped unless the fragment's view is RESUMED. A validation
                // result that arrives while the screen is only started or stopped therefore starts
                // no buy flow and dismisses no dialog.
                if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                    return
                }
                when (state) {
                    is UIState.Success<*> -> {
                        // The dialog is dismissed for any Success, even when validation fails or
                        // the payload is null; only validate == true moves on.
                        fragment.dismissActivityDialog()
                        val signalValidateResponse: SignalValidateResponse? =
                            state.data as SignalValidateResponse?
                        if (signalValidateResponse != null && signalValidateResponse.validate) {
                            // The host activity is cast to CryptoHomeActivity, so this case
                            // assumes the fragment sits in that activity. The buy flow starts with
                            // the fragment's signalId.
                            val CryptoHomeActivity = fragment.activity as CryptoHomeActivity
                            CryptoHomeActivity.startBuyFlow(fragment.signalId)
                        }
                    }

                    is UIState.Error<*> -> {
                        fragment.handleError(state.error!!)

                    }

                    is UIState.Loading<*> -> fragment.resetActivityState()
                }
            }

            2 -> {
                val state = value as UIState<*>
                // Same RESUMED guard as the validation handler. The success value here is a Pair
                // of a CombinedPlaceOrderResponse and a string that selects what happens next.
                if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                    return
                }
                when (state) {
                    is UIState.Success<*> -> {
                        (state.data as Pair<*, *>?)?.let {
                            // The dialog is dismissed only when the Pair itself is non-null; a
                            // null payload leaves it open.
                            fragment.dismissActivityDialog()
                            // Only the exact string "transaction" leads to navigation; any other
                            // second value, including null, shows a toast instead.
                            if (it.second == "transaction") {
                                // If either the validation response or its order type is missing,
                                // the order type built with the signal data stays.
                                (it.first as CombinedPlaceOrderResponse).signalValidateResponse?.orderType?.let { orderType ->
                                    fragment.gssSignalsData?.orderType = orderType.toString()
                                }
                                (it.first as CombinedPlaceOrderResponse).globalStockDescriptionResponse?.let { globalStockDescription ->
                                    if (fragment.sharedPreferenceHelper.samplePreference.userSettings?.isGssProModeEnabled == true) {
                                        // The pro-mode setting picks the newer buy/sell screen. If
                                        // the settings object or the flag is null, the comparison
                                        // with true fails and the older screen is used. A null
                                        // assetId is sent as 0L, and the signal data carries any
                                        // order type copied from the validation response above.
                                        fragment.startActivity(
                                            NewGlobalStockBuySellActivity.createBuySignalIntent(
                                                fragment.requireActivity(),
                                                globalStockDescription,
                                                fragment.assetSymbol,
                                                globalStockDescription.displayName,
                                                fragment.assetId?.toLong() ?: 0L,
                                                fragment.gssSignalsData!!,
                                                false,
                                                fragment.influencerCode
                                            )
                                        )
                                    } else {

                                        // Older screen path, with the same description, symbol,
                                        // display name, asset id, signal data and influencer code.
                                        // The only difference is that it passes the nullable
                                        // fragment.activity as the context.
                                        fragment.startActivity(
                                            GlobalStockBuySellActivity.newSignalIntent(
                                                fragment.activity,
                                                globalStockDescription,
                                                fragment.assetSymbol,
                                                globalStockDescription.displayName,
                                                fragment.assetId?.toLong() ?: 0L,
                                                fragment.gssSignalsData!!,
                                                false,
                                                fragment.influencerCode
                                            )
                                        )
                                    }
                                }

                            } else {
                                // With no description or no banner message, the toast is shown
                                // with an empty string.
                                val message= (it.first as CombinedPlaceOrderResponse).globalStockDescriptionResponse?.bottomBannerMessage?.message ?: ""
                                val toast = Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        }
                    }

                    is UIState.Error<*> -> {
                        fragment.handleError(state.error!!)

                    }

                    is UIState.Loading<*> -> fragment.resetActivityState()
                }
            }

            3 -> {
                val state = value as UIState<*>
                when (state) {
                    is UIState.Loading<*> -> {
                        fragment.binding?.let {
                            // Loading hides every technicals section before the shimmer appears,
                            // the same views the Error branch below hides. layoutTechnicalsSummary
                            // is not in this list, unlike in the technicals handler.
                            setVisibilityOnViews(
                                View.GONE,
                                it.rvTimeFrames,
                                it.layoutTechnicalsSummaryOverall,
                                it.viewOverallSummaryDivider,
                                it.clSupportResistance,
                                it.ivSupportResistanceInfo,
                                it.tvSupportResistance,
                                it.rvSupportResistance,
                                it.viewSupportResistanceDivider,
                                it.clMovingAverageBar,
                                it.ivMovingAverage,
                                it.liMovingAverage,
                                it.chipsMovingAverage,
                                it.rvMovingAverage,
                                it.viewMovingAverageDivider,
                                it.layoutOscilatorTitle,
                                it.ivOscillatorBar,
                                it.liIvOscillatorBar,
                                it.rvOscilator
                            )
                        }
                        // Shown unconditionally, unlike in the technicals handler, which skips the
                        // shimmer after a user time-frame pick.
                        fragment.showTechnicalsShimmer()
                    }

                    is UIState.Success<*> -> {
                        // timeFrames is stored on the fragment even when it is not attached; only
                        // the adapter setup needs an attached fragment and a binding.
                        val timeFrame: TimeFrames? = state.data as TimeFrames?
                        fragment.timeFrames = timeFrame
                        if (fragment.isAdded) {
                            fragment.binding?.let {
                                it.rvTimeFrames.showView()
                                // The adapter is kept on the fragment as well as set on the list.
                                // A null TimeFrames gives the adapter a null list.
                                fragment.timeFramesAdapter = TechnicalsTimeFramesAdapter(
                                    timeFrame?.timeFrames,
                                    fragment
                                )
                                it.rvTimeFrames.adapter = fragment.timeFramesAdapter
                            }
                        }
                        // Called after the adapter swap, and also when the fragment is detached
                        // and no adapter was created.
                        fragment.updateTimeFrameSelection()
                    }

                    is UIState.Error<*> -> {
                        // On a time-frame error the shimmer is hidden and the no-data panel shown;
                        // without a binding, only the shimmer call runs.
                        fragment.hideTechnicalsShimmer()
                        fragment.binding?.let {
                            setVisibilityOnViews(
                                View.GONE,
                                it.rvTimeFrames,
                                it.layoutTechnicalsSummaryOverall,
                                it.viewOverallSummaryDivider,
                                it.clSupportResistance,
                                it.ivSupportResistanceInfo,
                                it.tvSupportResistance,
                                it.rvSupportResistance,
                                it.viewSupportResistanceDivider,
                                it.clMovingAverageBar,
                                it.ivMovingAverage,
                                it.liMovingAverage,
                                it.chipsMovingAverage,
                                it.rvMovingAverage,
                                it.viewMovingAverageDivider,
                                it.layoutOscilatorTitle,
                                it.ivOscillatorBar,
                                it.liIvOscillatorBar,
                                it.rvOscilator
                            )
                            it.clNoData.showView()
                        }
                    }
                }
            }

            4 -> {
                val state = value as UIState<*>
                // Without a binding every state is ignored, and Loading and Error do nothing even
                // with one.
                if(fragment.binding != null) {
                    when (state) {
                        is UIState.Success<*> -> {
                            val constData = state.data as AssetHomeConstData?
                            constData?.let {
                                // disclaimerLogo only decides the visibility of ivPoweredBy: null
                                // or empty hides it, and any other value shows it.
                                val iconUrl = it.disclaimerLogo
                                val licencedByDesc = it.disclaimer
                                if (fragment.activity != null && fragment.isAdded) {
                                    fragment.binding?.let {
                                        if (iconUrl.isNullOrEmpty()) {
                                            it.ivPoweredBy.hideView()
                                        } else {
                                            it.ivPoweredBy.showView()
                                        }
                                        // A null disclaimer hides the text. An empty one is still
                                        // shown, with only the terms text after the space.
                                        if (licencedByDesc != null) {
                                            it.tvLicencedByDesc.showView()
                                            // The disclaimer and the light or dark terms string
                                            // are joined with one space, then parsed as HTML so
                                            // markup in either part is rendered. For disclaimer
                                            // "A" and terms text "B", the input is "A B".
                                            val htmlConverterLicencedBy =
                                                String.format(
                                                    "%s %s",
                                                    licencedByDesc,
                                                    if (isDarkMode()) fragment.getString(R.string.view_read_tnc_dark) else fragment.getString(R.string.view_read_tnc)
                                                )
                                            it.tvLicencedByDesc.text =
                                                Html.fromHtml(htmlConverterLicencedBy)
                                        } else {
                                            it.tvLicencedByDesc.hideView()
                                        }
                                    }
                                }
                            }
                        }
                        is UIState.Loading<*> -> {
                        }
                        is UIState.Error<*> -> {
                        }
                    }
                }
            }

            5 -> {
                val state = value as UIState<*>
                when (state) {
                    is UIState.Success<*> -> {
                        fragment.hideSignalsShimmer()
                        // The response, possibly null, is stored on the fragment, and the same
                        // value is passed to updateSignals.
                        fragment.signalsSearchResponse = state.data as TechnicalSignalsSearchResponse?
                        fragment.updateSignals(fragment.signalsSearchResponse)
                    }

                    is UIState.Loading<*> -> fragment.showSignalsShimmer()
                    is UIState.Error<*> -> {
                        // On Error the signals container is shown anyway, holding whatever
                        // updateSignals last put in it; signalsSearchResponse is not cleared.
                        fragment.binding?.let {
                            it.shimmerTechnicalsSignals.hideView()
                            it.clSignalsTechnicals.showView()
                        }
                    }

                }
            }
            6 -> {
                val state = value as UIState<*>
                when (state) {
                    is UIState.Success<*> -> {
                        fragment.hideSignalsShimmer()
                        // Both the global stock description and the signals response come from one
                        // combined payload. A null payload sets both fields to null before
                        // updateSignals runs.
                        fragment.globalStockDescription = (state.data as CombinedGssDescTechnicalSearchResponse?)?.globalStockDescriptionResponse
                        fragment.signalsSearchResponse =
                            state.data?.technicalSignalsSearchResponse
                        fragment.updateSignals(fragment.signalsSearchResponse)
                    }

                    is UIState.Loading<*> -> fragment.showSignalsShimmer()
                    is UIState.Error<*> -> {
                        fragment.binding?.let {
                            it.shimmerTechnicalsSignals.hideView()
                            it.clSignalsTechnicals.showView()
                        }
                    }

                }
            }
            else -> {
                // Any caseIndex outside 0 to 6 lands here, and the value is treated as a
                // user-profile state.
                val state = value as UIState<*>
                when (state) {
                    is UIState.Success<*> -> {
                        (state.data as User?)?.let {
                            // A non-null User starts a signals request only when the
                            // technical-signals setting is on. The category "global_stock" picks
                            // the request that also fetches the stock description; any other
                            // category gets the plain signals request. A null User does nothing
                            // and leaves the shimmer as it is.
                            if (fragment.sharedPreferenceHelper.samplePreference.isTechnicalSignalsEnabledStatus()) {
                                if (fragment.assetCategory == "global_stock") {
                                    fragment.viewModel.getGssDescTechnicalSignals(fragment.assetId)
                                } else {
                                    fragment.viewModel.getTechnicalsSignals(fragment.assetId)
                                }
                            } else {
                                // With the setting off, no request is made and the signals shimmer
                                // is simply removed.
                                fragment.hideSignalsShimmer()
                            }
                        }
                    }

                    is UIState.Error<*> -> {
                        // Error hides the shimmer without showing the signals container, unlike
                        // the Error branches of the signal-list handlers.
                        fragment.hideSignalsShimmer()
                    }

                    is UIState.Loading<*> -> {
                        // The shimmer shown here stays until a later Success or Error from this
                        // handler or a signal-list handler hides it.
                        fragment.showSignalsShimmer()

                    }
                    else -> {}
                }
            }
        }
    }
}
