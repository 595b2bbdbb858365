/*
 * Routes LiveData emissions for a crypto asset overview screen into view updates on the fragment
 * that owns it. One observer class serves three streams, chosen by an integer kind. Kind 0 takes
 * socket messages and forwards their payloads to the fragment by channel tag. Kind 1 takes the
 * technical-signals search state and fills the analyst consensus card, the price estimates and the
 * horizontal signals list. Any other kind takes a signal validation state and either starts the
 * buy flow or shows an outdated-signal dialog. Every branch reads and writes the fragment's
 * binding and fields directly, so it relies on that binding being available whenever a value
 * arrives.
 */
package app.crypto.overview

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeViewModel
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.ui.signals.adapter.TechnicalsSignalsAdapter
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.socket.SocketData
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoOverviewClickListener
import java.util.TreeMap
import kotlin.math.roundToInt

/**
 * The kind value is fixed at construction and decides how every emitted value is cast and handled.
 * The observer is typed Any? so one class can be registered on streams of different element types.
 * A value of the wrong type for its kind fails at the cast.
 */
class CryptoOverviewObserver(
    val fragment: CryptoAssetOverviewFragment,
    val viewModel: CryptoHomeViewModel,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Dispatches on kind for every emission. The observer keeps no state of its own between calls;
     * anything that persists is written to the fragment.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The value is cast without a null check, so a null emission on a kind-0 stream
                // throws here. The response is then destructured into its channel tag and payload.
                val (tag, data) = value as SocketDataResponse
                // A null payload is ignored entirely, so neither tracking nor any section update
                // happens for it.
                if (data == null) return
                if (data is Exception) {
                    // An exception delivered as the payload is only reported through the event
                    // helper with its localized message; no UI section is refreshed for that
                    // emission.
                    fragment.eventHelper.trackContentDescription("exception_socket_connection", data.localizedMessage)
                } else if (
                    tag != null &&
                    fragment.assetConstData?.socketChannels != null &&
                    fragment.assetConstData?.socketChannels?.descriptionScreen != null &&
                    tag == fragment.assetConstData?.socketChannels?.descriptionScreen
                ) {
                    // A tag matching the configured description channel refreshes the position
                    // section. When the constant data or its channel config is missing, the null
                    // checks skip this branch and the next. Because this branch is tested first, a
                    // tag equal to both configured channels only reaches the position section. The
                    // safe cast hands over null for a payload that is not SocketData.
                    fragment.handleSocketData(data as? SocketData, "your_position_section")
                } else if (
                    tag != null &&
                    fragment.assetConstData?.socketChannels != null &&
                    fragment.assetConstData?.socketChannels?.marketStatsScreen != null &&
                    tag == fragment.assetConstData?.socketChannels?.marketStatsScreen
                ) {
                    // A tag matching the market stats channel refreshes the performance section,
                    // under the same config checks as above.
                    fragment.handleSocketData(data as? SocketData, "performance_section")
                } else if (tag == "asset_price:crypto:${viewModel.assetId}") {
                    // The per-asset price channel is built from the view model's asset id, so
                    // asset id 7 gives the tag asset_price:crypto:7, and no section name is
                    // passed. Tags matching none of the three cases are dropped silently.
                    fragment.handleSocketData(data as? SocketData, null)
                }
            }

            1 -> {
                // The nullable cast lets a null state through to the empty else branch, which
                // ignores it.
                when (val state = value as UIState<*>?) {
                    is UIState.Success -> {
                        // On success the analyst shimmer is hidden, and the signals shimmer layout
                        // is hidden and stopped, before any content is bound.
                        fragment.updateAnalystShimmer(ShimmerState.HIDE)
                        fragment.binding.technicalIndicatorsSection.signalsSection.signalsShimmerLayout
                            .apply { hideView(); stopShimmer() }
                        fragment.binding.apply {
                            // The response is stored on the fragment first, because the checks
                            // further down read it from there rather than from the state.
                            fragment.technicalSignalsSearchResponse =
                                state.data as TechnicalSignalsSearchResponse?
                            val secondaryAnalysisText =
                                fragment.technicalSignalsSearchResponse?.percentageAnalystsInfo?.analystCoverageText
                            // The analystRating label lets the activity fallbacks below abandon
                            // this whole block. If the fragment has no activity when a progress
                            // drawable is needed, several steps are skipped: the consensus text,
                            // the progress values, the estimate texts and all six estimate click
                            // listeners. Execution then resumes at the analyst-signals check after
                            // the block.
                            analystCoverage.apply analystRating@{
                                if (secondaryAnalysisText != null) {
                                    // Coverage text is the switch for the whole analysis area.
                                    // When it is present, the analysis container, the view-more
                                    // link and the price target divider are shown. When it is
                                    // absent, the else branch hides all three.
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        clAnalysisMain,
                                        tvSignalsViewMore,
                                        divPriceTarget,
                                    )

                                    // Re-reads the stored response; this block runs only when its
                                    // percentage info is present.
                                    fragment.technicalSignalsSearchResponse?.percentageAnalystsInfo?.let { percentageAnalystsInfo ->
                                        fragment.binding.analystCoverage.apply {
                                            setVisibilityOnViews(
                                                View.VISIBLE,
                                                clMain,
                                                layoutTechnicalAnalysisTitle,
                                            )
                                            // Each share is its count divided by the total
                                            // consensus count, or null when either is missing. For
                                            // example, a total of 20 and a buy count of 12 give
                                            // 0.6, which the progress line further down turns into
                                            // 60 on a bar whose max is 100. A total of 0 yields an
                                            // infinite or NaN ratio rather than an error.
                                            val buyPercentage =
                                                percentageAnalystsInfo.totalConsensusValue?.toDouble()
                                                    ?.let { total ->
                                                        percentageAnalystsInfo.buyConsensusValue
                                                            ?.toDouble()
                                                            ?.div(total)
                                                    }
                                            val sellPercentage =
                                                percentageAnalystsInfo.totalConsensusValue?.toDouble()
                                                    ?.let { total ->
                                                        percentageAnalystsInfo.sellConsensusValue
                                                            ?.toDouble()
                                                            ?.div(total)
                                                    }
                                            val holdPercentage =
                                                percentageAnalystsInfo.totalConsensusValue?.toDouble()
                                                    ?.let { total ->
                                                        percentageAnalystsInfo.holdConsensusValue
                                                            ?.toDouble()
                                                            ?.div(total)
                                                    }

                                            // Whole-number counts, defaulting to 0 when missing,
                                            // are used only to pick the leading consensus; the
                                            // fractional shares above drive the bars.
                                            val sellGraph =
                                                percentageAnalystsInfo.sellConsensusValue?.toInt() ?: 0
                                            val buyGraph = percentageAnalystsInfo.buyConsensusValue?.toInt() ?: 0
                                            val holdGraph =
                                                percentageAnalystsInfo.holdConsensusValue?.toInt() ?: 0

                                            // The value under the largest count tells the leading consensus: 0 sell, 1 buy, 2 hold
                                            val sortedList =
                                                TreeMap(mapOf(sellGraph to 0, buyGraph to 1, holdGraph to 2))
                                            // mapOf keeps the last value for a repeated key, so
                                            // equal counts resolve toward the later entry. For
                                            // example, sell 5, buy 5 and hold 2 give the map {5 to
                                            // 1, 2 to 2}, and the highest key 5 picks buy. Hold
                                            // wins any tie it is part of. When all three counts
                                            // are 0, the single key 0 maps to hold.
                                            when (sortedList[sortedList.lastKey()]) {
                                                // Sell leads: the percentage badge and text turn
                                                // red, and the buy and hold bars get their alpha_30
                                                // drawables. The sell bar keeps whatever drawable it
                                                // already has.
                                                0 -> {
                                                    percentageLayout.backgroundTintList =
                                                        ColorStateList.valueOf(fragment.resources.getColor(R.color.redFFDB))
                                                    percentageText.setTextColor(fragment.resources.getColor(R.color.redFF5))
                                                    buyProgress.setProgressDrawable(
                                                        ContextCompat.getDrawable(
                                                            fragment.activity ?: return@analystRating,
                                                            R.drawable.background_green_progress_alpha_30,
                                                        ),
                                                    )
                                                    holdProgress.setProgressDrawable(
                                                        ContextCompat.getDrawable(
                                                            fragment.activity ?: return@analystRating,
                                                            R.drawable.background_gray_progress_alpha_30,
                                                        ),
                                                    )
                                                }

                                                // Hold leads: the badge and text take the gray and
                                                // secondary colors, and the sell and buy bars get
                                                // their alpha_30 drawables.
                                                2 -> {
                                                    percentageLayout.backgroundTintList =
                                                        ColorStateList.valueOf(fragment.resources.getColor(R.color.gray7E8))
                                                    percentageText.setTextColor(fragment.resources.getColor(R.color.secondaryTextColor))
                                                    sellProgress.setProgressDrawable(
                                                        ContextCompat.getDrawable(
                                                            fragment.activity ?: return@analystRating,
                                                            R.drawable.background_red_progress_alpha_30,
                                                        ),
                                                    )
                                                    buyProgress.setProgressDrawable(
                                                        ContextCompat.getDrawable(
                                                            fragment.activity ?: return@analystRating,
                                                            R.drawable.background_green_progress_alpha_30,
                                                        ),
                                                    )
                                                }

                                                else -> {
                                                    // Only value 1, buy, can reach this branch, so the
                                                    // check always passes. The text turns green, and the
                                                    // sell and hold bars get their alpha_30 drawables.
                                                    // Unlike the other two branches, the badge tint of
                                                    // percentageLayout is not set here, so it keeps
                                                    // whatever tint it had.
                                                    val positivePercentage = sortedList[sortedList.lastKey()]
                                                    if (positivePercentage == 1) {
                                                        percentageText.setTextColor(fragment.resources.getColor(R.color.green1FC))
                                                        sellProgress.setProgressDrawable(
                                                            ContextCompat.getDrawable(
                                                                fragment.activity ?: return@analystRating,
                                                                R.drawable.background_red_progress_alpha_30,
                                                            ),
                                                        )
                                                        holdProgress.setProgressDrawable(
                                                            ContextCompat.getDrawable(
                                                                fragment.activity ?: return@analystRating,
                                                                R.drawable.background_gray_progress_alpha_30,
                                                            ),
                                                        )
                                                    }
                                                }
                                            }

                                            // An absent coverage text clears the label instead of
                                            // leaving the previous response's text in place.
                                            percentageText.text =
                                                (percentageAnalystsInfo.analystCoverageText) ?: ""
                                            // progress takes the ratio computed above, scaled to the
                                            // bar's max and rounded. A missing or non-finite ratio
                                            // gives 0.
                                            buyProgress.progress = buyPercentage?.takeIf { it.isFinite() }?.times(buyProgress.max)?.roundToInt() ?: 0
                                            sellProgress.progress = sellPercentage?.takeIf { it.isFinite() }?.times(sellProgress.max)?.roundToInt() ?: 0
                                            holdProgress.progress = holdPercentage?.takeIf { it.isFinite() }?.times(holdProgress.max)?.roundToInt() ?: 0

                                            // Consensus labels are assigned as given, including
                                            // null values. The three estimate texts below are only
                                            // assigned when present, so a missing estimate keeps
                                            // the text from an earlier response.
                                            buyLabel.text = (percentageAnalystsInfo.buyConsensus)
                                            holdLabel.text = (percentageAnalystsInfo.holdConsensus)
                                            sellLabel.text = (percentageAnalystsInfo.sellConsensus)
                                            percentageAnalystsInfo.highestEstimation
                                                ?.also { highestValue.text = it }
                                            percentageAnalystsInfo.lowestEstimation
                                                ?.also { lowestValue.text = it }
                                            percentageAnalystsInfo.consensusEstimation
                                                ?.also { consensusValue.text = it }
                                        }
                                    }

                                    // Each estimate value, and below each estimate label, gets its
                                    // own click listener with a distinct code. These listeners are
                                    // set only inside the coverage-present branch. When coverage
                                    // is absent, listeners from an earlier response stay attached
                                    // to the now hidden views.
                                    consensusValue.setOnClickListener(
                                        CryptoAssetClickListener(
                                            fragment,
                                            13,
                                        ),
                                    )
                                    lowestValue.setOnClickListener(
                                        CryptoAssetClickListener(
                                            fragment,
                                            14,
                                        ),
                                    )
                                    highestValue.setOnClickListener(
                                        CryptoAssetClickListener(
                                            fragment,
                                            15,
                                        ),
                                    )
                                    analystCoverage.apply {
                                        consensusLabel.setOnClickListener(
                                            CryptoAssetClickListener(
                                                fragment,
                                                16,
                                            ),
                                        )
                                        lowestLabel.setOnClickListener(
                                            CryptoAssetClickListener(
                                                fragment,
                                                17,
                                            ),
                                        )
                                        highestLabel.setOnClickListener(
                                            CryptoAssetClickListener(
                                                fragment,
                                                18,
                                            ),
                                        )
                                    }
                                } else {
                                    // With no coverage text, the analysis container, the view-more
                                    // link and the divider are hidden; the consensus card's own
                                    // clMain is left to the check below.
                                    setVisibilityOnViews(
                                        View.GONE,
                                        clAnalysisMain,
                                        tvSignalsViewMore,
                                        divPriceTarget,
                                    )
                                }
                            }

                            // The consensus card is hidden only when there are neither analyst
                            // signals nor coverage text. With signals but no coverage text, it
                            // keeps whatever visibility it had before.
                            if (fragment.technicalSignalsSearchResponse?.analystSignals.isNullOrEmpty() && fragment.technicalSignalsSearchResponse?.percentageAnalystsInfo?.analystCoverageText == null) {
                                fragment.binding.analystCoverage.clMain.hideView()
                            }
                            fragment.binding.analystCoverage.tvSignalsViewMore.apply {
                                // The view-more listener is attached on every success, whether or
                                // not the link is visible.
                                setOnClickListener(
                                    CryptoOverviewClickListener(
                                        7,
                                        fragment,
                                        viewModel,
                                    ),
                                )
                            }

                            // An empty or missing technical signals list hides the signals
                            // container; otherwise the container is shown and the list is rebuilt.
                            if (fragment.technicalSignalsSearchResponse?.technicalSignals.isNullOrEmpty()) {
                                fragment.binding.technicalIndicatorsSection.signalsSection.clSignalsContainer.hideView()
                            } else {
                                fragment.binding.technicalIndicatorsSection.signalsSection.clSignalsContainer.showView()

                                state.data.let { signalData ->
                                    if (fragment.isAdded) {
                                        fragment.binding.technicalIndicatorsSection.signalsSection.apply {
                                            setVisibilityOnViews(
                                                View.VISIBLE,
                                                clSignalsContainer,
                                                rvSignals,
                                            )
                                            // A new horizontal, non-reversed layout manager is set
                                            // on every successful result.
                                            rvSignals.layoutManager =
                                                LinearLayoutManager(
                                                    fragment.context,
                                                    LinearLayoutManager.HORIZONTAL,
                                                    false,
                                                )
                                            if (signalData?.technicalSignals.isNullOrEmpty()
                                                    .not()
                                            ) {
                                                // Padding is in raw pixels. More than one signal
                                                // gives left 45 and right 70; a single signal gives
                                                // 45 on both sides. The outer else gives the same 45
                                                // on both sides as a single signal.
                                                if ((signalData?.technicalSignals?.size ?: 0) > 1) {
                                                    rvSignals.setPadding(45, 0, 70, 0)
                                                } else {
                                                    rvSignals.setPadding(45, 0, 45, 0)
                                                }
                                            } else {
                                                rvSignals.setPadding(45, 0, 45, 0)
                                            }
                                            // The adapter is built from the response's signal list
                                            // and two flags. With no context, the adapter is set
                                            // to null and the list shows nothing.
                                            rvSignals.adapter =
                                                fragment.context?.let {
                                                    // The first flag is true only when a user is present
                                                    // and its bappebtiKycStatus equals VERIFIED,
                                                    // ignoring case. The second is true only when
                                                    // enableBuy is exactly true, so missing constant
                                                    // data or a null enableBuy counts as false.
                                                    TechnicalsSignalsAdapter(
                                                        it,
                                                        signalData?.technicalSignals,
                                                        fragment,
                                                        true,
                                                        (
                                                            fragment.user != null &&
                                                                fragment.user?.bappebtiKycStatus != null &&
                                                                fragment.user?.bappebtiKycStatus.equals("VERIFIED", true)
                                                        ),
                                                        fragment.assetConstData?.enableBuy == true,
                                                    )
                                                }
                                        }
                                    }
                                }
                            }

                            // The info icon listener is set on every success, whether or not any
                            // signals exist.
                            technicalIndicatorsSection.signalsSection.signalsInfoIcon.setOnClickListener(
                                CryptoAssetClickListener(
                                    fragment,
                                    10,
                                ),
                            )
                        }
                    }

                    is UIState.Loading -> {
                        fragment.binding
                        // Loading shows the analyst shimmer and hides the signals container until
                        // a result arrives.
                        fragment.updateAnalystShimmer(ShimmerState.SHOW)
                        fragment.binding.technicalIndicatorsSection.signalsSection.clSignalsContainer.hideView()
                        fragment.binding.technicalIndicatorsSection.signalsSection.signalsShimmerLayout
                            .apply { ViewUtils.stopShimmer(this, "", this) }
                    }

                    is UIState.Error -> {
                        // On error, the analyst shimmer is stopped and the signals container is
                        // hidden, so no signals from an earlier result stay visible.
                        fragment.updateAnalystShimmer(ShimmerState.STOP)
                        fragment.binding.apply {
                            technicalIndicatorsSection.signalsSection.clSignalsContainer.hideView()
                            technicalIndicatorsSection.signalsSection.signalsShimmerLayout
                                .apply { ViewUtils.startShimmer(this, "", this) }
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                // This uses the same nullable cast as kind 1; null and any other states fall
                // through to the empty else.
                when (val responseUIState = value as UIState<*>?) {
                    is UIState.Success -> {
                        // The progress dialog is dismissed on success and on error alike, before
                        // the result is acted on.
                        fragment.dismissActivityDialog()
                        // The buy flow starts only when validate is true; false or a missing value
                        // just leaves the dialog closed. The activity is cast without a check, so
                        // this step throws when the fragment is detached or hosted by a different
                        // activity.
                        val signalValidateResponse = responseUIState.data as SignalValidateResponse?
                            signalValidateResponse?.validate?.let { validate ->
                            if (validate) {
                                (fragment.activity as CryptoHomeActivity).startBuyFlow(
                                    fragment.selectedSignalAsset,
                                )
                            }
                        }
                    }

                    is UIState.Error -> {
                        fragment.dismissActivityDialog()
                        // Converts the throwable into the helper's error model so its code can be
                        // compared.
                        val error = ErrorHelper.fromThrowable(responseUIState.error)
                        // Error code 10003 is compared as a string and leads to the
                        // outdated-signal dialog. The dialog appears only when the fragment is
                        // added, has a context, and the view model has an asset name. If any of
                        // these is missing, the error produces no visible response.
                        if (error.errorCode == "10003") {
                            if (fragment.isAdded) {
                                fragment.context?.also { context ->
                                    viewModel.assetName?.let {
                                        SignalsHelper.showSignalOutdatedDialog(
                                            context,
                                            fragment.activity,
                                            it,
                                        )
                                    }
                                }
                            }
                        } else {
                            ErrorHelper.fromThrowable(responseUIState.error)
                        }
                    }

                    is UIState.Loading -> {
                        // Loading resets the fragment's activity state while the validation
                        // request is still pending.
                        fragment.resetActivityState()
                    }

                    else -> {}
                }
            }
        }
    }
}
