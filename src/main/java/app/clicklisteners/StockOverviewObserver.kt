/*
 * Turns LiveData emissions for a stock overview screen into view updates and state on the fragment
 * it wraps. Each instance serves one stream, picked by caseIndex. Most streams deliver a UIState,
 * and their handlers map Loading, Success and Error onto shimmer, content and no-data views.
 * Handlers also store their payload on the fragment, where later handlers read it. The stored
 * description steers socket channel matching and the signals adapter. The stored position feeds
 * the live profit figures. A preference written by the user stream decides whether the signals
 * list is shown. Several handlers use fragment.binding with !!, so the fragment's view must exist
 * when a value arrives.
 */
package app.clicklisteners

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.DispatchingClickListener
import app.crypto.overview.HtmlBuilder
import com.PellaTor.R
import com.PellaTor.databinding.ItemRecurringOrderBinding
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment
import com.pellator.Pluang.ui.assets.stock.adapter.StockOverviewNewsAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.ui.signals.adapter.TechnicalsSignalsAdapter
import com.pellator.Pluang.ui.technicalIndicators.adapter.TechnicalsTimeFramesAdapter
import com.pellator.Pluang.utils.clearTypefaceStyle
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.orZero
import com.pellator.Pluang.utils.setFakeBold
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.StockNewsResponse
import com.pellator.domain.model.assets.stock.StockProfileResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPositionWrapper
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse
import com.pellator.domain.model.technicalIndicators.TimeFrames
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.utils.DateHelper
import com.pellator.domain.utils.GssStockType
import java.util.TreeMap
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * caseIndex is fixed when the observer is built, so an instance always sends its values to the
 * same handler. The class is typed Observer<Any?> so one class can observe streams with different
 * payload types. Each handler casts the value itself, and a value of the wrong type throws a
 * ClassCastException at that cast.
 */
class StockOverviewObserver(
    val fragment: StockOverviewFragment,
    val caseIndex: Int
) : Observer<Any?> {
    /**
     * Indices 0 to 14 each select one handler. Any other index, including a negative one or 15 and
     * above, falls to onFacilitatedByState, which expects a Pair rather than a UIState.
     */
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> onUIState(value)
            1 -> onUIStateTechnicals(value)
            2 -> onUIStateDescription(value)
            3 -> onUserProfileState(value)
            4 -> onTimeFramesState(value)
            5 -> onTechnicalSignalsState(value)
            6 -> onTechnicalSignalState(value)
            7 -> onSocketData(value)
            8 -> onPositionState(value)
            9 -> onPendingTransactionsState(value)
            10 -> onProfileState(value)
            11 -> onPerformanceState(value)
            12 -> onKeyStatsState(value)
            13 -> onNewsState(value)
            14 -> onRecommendationState(value)
            else -> onFacilitatedByState(value)
        }
    }

    /**
     * Handles the order-placement stream. A Success carries a Pair whose second element is a tag
     * that selects the follow-up action. An Error is either code "10003", which gets its own
     * dialog, or a general error passed to handleError.
     */
    private fun onUIState(value: Any?) {
        val uiState = value as UIState<*>
        // All work is gated on the view lifecycle being RESUMED, and emissions in any other state
        // are dropped entirely. For example, a Loading that arrives while paused does not show the
        // loader, and a Success that arrives while paused does not hide a loader that is already
        // showing.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when (uiState) {
                is UIState.Success -> {
                    fragment.hideLoader()
                    (uiState.data as Pair<*, *>?)?.also {
                        // The tag is cast to String, so a non-String second element throws. A tag
                        // other than "transaction", "market" or "adp" does nothing beyond hiding
                        // the loader.
                        when (it.second as String) {
                            "transaction" -> {
                                // orderType is stored before navigating so the order screen can
                                // read it. A null orderType is stored as an empty one.
                                fragment.gssSignalsData.orderType =
                                    (it.first as CombinedPlaceOrderResponse).signalValidateResponse?.orderType.orEmpty()
                                fragment.navigateToOrder()
                            }

                            "market" -> {
                                // "market" navigates without touching gssSignalsData. Any
                                // orderType written by an earlier "transaction" result stays in
                                // place for the order screen.
                                fragment.navigateToOrder()
                            }

                            "adp" -> {
                                // The local named displayName holds the description's bottom
                                // banner message. The toast needs both that message and an
                                // attached activity, and if either is null nothing is shown.
                                val displayName =
                                    fragment.viewModel.descriptionState.value?.data?.bottomBannerMessage?.message
                                val activity = fragment.activity
                                if (activity != null && displayName != null) {
                                    showDefaultToast(
                                        activity,
                                        displayName
                                    )
                                }
                            }
                        }
                    }

                }

                is UIState.Error -> {
                    val error = uiState.error
                    // The loader is hidden before the isAdded check. It is therefore cleared even
                    // when the fragment is detached and no error is shown.
                    fragment.hideLoader()
                    if (fragment.isAdded) {
                        val displayName =
                            fragment.viewModel.descriptionState.value?.data?.displayName
                        val errorHelper = ErrorHelper.fromThrowable(error)
                        // Code "10003" bypasses handleError completely. The outdated-signal dialog
                        // needs both the description's displayName and a context. For example, if
                        // the description has not loaded yet, displayName is null, and a "10003"
                        // error produces no dialog and no error handling at all.
                        if (errorHelper.code == "10003") {
                            displayName?.also { dDisplayName ->
                                fragment.context?.also { context ->
                                    SignalsHelper.showSignalOutdatedDialog(
                                        context,
                                        fragment.activity,
                                        dDisplayName
                                    )
                                }
                            }
                        } else {
                            fragment.handleError(error)
                        }
                    }
                }

                is UIState.Loading -> {
                    // Only Loading shows the loader. Both Success and Error hide it, so a request
                    // that ends in either state clears it.
                    fragment.showLoader()
                }
            }
        }
    }

    /**
     * Handles the technicals summary stream. binding!! is read before the state is checked, so
     * every state, Loading included, needs a live view.
     */
    private fun onUIStateTechnicals(value: Any?) {
        val uiState = value as UIState<*>
        val binding = fragment.binding!!
        val technicalsLayout = binding.technicalsLayout
        when {
            uiState is UIState.Success -> {
                setVisibilityOnViews(
                    View.VISIBLE,
                    technicalsLayout.layoutOverallSummary,
                    technicalsLayout.layoutTechnicalsContentParent,
                    binding.viewTechnicalsDivider,
                    technicalsLayout.ivTechnicalsDropdown
                )
                setVisibilityOnViews(
                    View.GONE,
                    technicalsLayout.clNoData
                )
                // The shimmer is hidden here only while technicalsLoaded is false. Once the
                // fragment marks technicals as loaded, later successes and errors leave the
                // shimmer as it is.
                if (!fragment.technicalsLoaded) {
                    fragment.hideTechnicalsShimmer()
                }
                // Error disables the dropdown and title, and this re-enables them. A success that
                // follows an error therefore makes the section toggleable again.
                technicalsLayout.ivTechnicalsDropdown.isEnabled = true
                technicalsLayout.technicalsTitleLayout.isEnabled = true
                val technicalsResponse = uiState.data as TechnicalsResponse?
                if (fragment.activity != null && fragment.isAdded) {
                    // The response is stored only when an activity exists and the fragment is
                    // added. Otherwise fragment.technicalsResponse keeps its previous value.
                    fragment.technicalsResponse = technicalsResponse
                    fragment.binding!!.technicalsLayout.apply {
                        // The info icon is hidden when the stored summary has no title. Nothing in
                        // this handler shows it again.
                        if (fragment.technicalsResponse?.overallSummary?.title == null) {
                            ivOverallSummaryInfo.hideView()
                        }
                        // With no summary, only the summary row is hidden and the no-data panel is
                        // shown. The content parent, divider and dropdown made visible above stay
                        // visible.
                        if (technicalsResponse?.overallSummary == null) {
                            setVisibilityOnViews(
                                View.GONE,
                                layoutOverallSummary
                            )
                            clNoData.showView()
                        } else {
                            technicalsResponse.overallSummary?.also { summary ->
                                ImageHelper.loadImage(
                                    fragment.activity,
                                    technicalsResponse.overallSummary?.icon,
                                    overallSummaryIcon,
                                    R.color.graycc
                                )
                                // greenColor is null when the fragment has no context. In that
                                // case the counts are still written, but no label gets
                                // highlighted.
                                val greenColor = fragment.context?.let { con ->
                                    ContextCompat.getColor(
                                        con,
                                        R.color.green06
                                    )
                                }
                                // Each label reads "<text> (<count>)". For example, sellCount 3
                                // gives the bearish string followed by " (3)". A null count is
                                // printed as the text "null".
                                val bearishSt = fragment.resources.getString(R.string.bearish)
                                val bullishSt = fragment.resources.getString(R.string.bullish)
                                val neutralSt = fragment.resources.getString(R.string.neutral)

                                technicalsResponse.overallSummary?.also {
                                    // All three labels are reset to a cleared typeface and the
                                    // light appearance before the highlight is applied. This keeps
                                    // the weight from an earlier emission from carrying over to a
                                    // label that is no longer the signal.
                                    tvBearish.text =
                                        "$bearishSt (${it.sellCount})"
                                    tvBearish.clearTypefaceStyle()
                                    TextViewCompat.setTextAppearance(
                                        tvBearish,
                                        R.style.TextViewFoundersGroteskProLight
                                    )
                                    tvBullish.text =
                                        "$bullishSt (${it.buyCount})"
                                    tvBullish.clearTypefaceStyle()
                                    TextViewCompat.setTextAppearance(
                                        tvBullish,
                                        R.style.TextViewFoundersGroteskProLight
                                    )
                                    tvNeutral.text =
                                        "$neutralSt (${it.neutralCount})"
                                    tvNeutral.clearTypefaceStyle()
                                    TextViewCompat.setTextAppearance(
                                        tvNeutral,
                                        R.style.TextViewFoundersGroteskProLight
                                    )
                                }

                                // The signal is compared case-sensitively with upper-case
                                // constants, and any other value leaves every label in the light
                                // style. The matched label gets the medium appearance, fake bold
                                // and the same green colour, whichever of the three signals it is.
                                when (summary.signal) {
                                    "NEUTRAL" -> {
                                        greenColor?.also { green ->
                                            tvNeutral.setFakeBold()
                                            TextViewCompat.setTextAppearance(
                                                tvNeutral,
                                                R.style.TextViewFoundersGroteskProMedium
                                            )
                                            tvNeutral.setTextColor(green)
                                        }
                                    }

                                    "BEARISH" -> {
                                        greenColor?.also { green ->
                                            tvBearish.setFakeBold()
                                            TextViewCompat.setTextAppearance(
                                                tvBearish,
                                                R.style.TextViewFoundersGroteskProMedium
                                            )
                                            tvBearish.setTextColor(green)
                                        }
                                    }

                                    "BULLISH" -> {
                                        greenColor?.also { green ->
                                            tvBullish.setFakeBold()
                                            TextViewCompat.setTextAppearance(
                                                tvBullish,
                                                R.style.TextViewFoundersGroteskProMedium
                                            )
                                            tvBullish.setTextColor(green)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // These two calls run on every success, even when the activity and isAdded check
                // above failed. The expanded state is the inverse of
                // viewModel.technicalsCollapsed, so the section keeps its collapse state across
                // re-emissions.
                fragment.refreshSections()
                fragment.setTechnicalsExpanded(!fragment.viewModel.technicalsCollapsed)
            }

            // Error hides the summary, divider and dropdown, shows no-data, and disables toggling.
            // layoutTechnicalsContentParent is not in the hidden list.
            uiState is UIState.Error -> {
                setVisibilityOnViews(
                    View.GONE,
                    technicalsLayout.layoutOverallSummary,
                    binding.viewTechnicalsDivider,
                    technicalsLayout.ivTechnicalsDropdown
                )
                if (!fragment.technicalsLoaded) {
                    fragment.hideTechnicalsShimmer()
                }
                technicalsLayout.clNoData.showView()
                technicalsLayout.ivTechnicalsDropdown.isEnabled = false
                technicalsLayout.technicalsTitleLayout.isEnabled = false
            }

            uiState is UIState.Loading -> {
                // Loading swaps content for the shimmer only before technicalsLoaded is set. After
                // that, a refresh keeps the existing summary visible until the new result arrives.
                if (!fragment.technicalsLoaded) {
                    setVisibilityOnViews(
                        View.GONE,
                        technicalsLayout.layoutOverallSummary,
                        technicalsLayout.clNoData
                    )
                    fragment.showTechnicalsShimmer()
                }
            }
        }
    }

    /**
     * Handles the description stream, acting only on a Success with non-null data. Loading and
     * Error change nothing. The description stored here is read later by onSocketData for socket
     * channels and the update frequency, and by the signals adapter for enableBuy.
     */
    private fun onUIStateDescription(value: Any?) {
        val uiState = (value as UIState<*>)
        if (uiState is UIState.Success) {
            (uiState.data as GlobalStockDescriptionResponse?)?.also { description ->
                if (!fragment.viewModel.planCollapsed) {
                    // When the plan section is not collapsed, planArrowUp is cleared and the
                    // up-arrow icon is set on the units dropdown.
                    fragment.viewModel.planArrowUp = false
                    fragment.binding!!.userPositionLayout.icUnitsDropDownChild.setImageResource(R.drawable.ic_black_arrow_up)
                }
                if (fragment.resolveStockType() != GssStockType.PALN) {
                    fragment.resolveStockType()
                }
                // refreshSections runs before stockDescription is replaced, so it sees the
                // previous description, which is null on the first emission.
                // setDescriptionLoaded(true) follows the assignment.
                fragment.refreshSections()
                fragment.stockDescription = description
                fragment.setDescriptionLoaded(true)
                // The recurring block runs only when paln.recurringEnabled is exactly true. A null
                // paln or a false flag only hides the recurring divider. The recurring and
                // add-recurring layouts then keep whatever visibility they already had.
                if (description.paln?.recurringEnabled == true) {
                    fragment.binding!!.apply {
                        viewRecurringDivider.showView()
                        // stockDescription was just assigned from description, so this reads the
                        // same paln as the check above.
                        val hasRecurringOrder =
                            fragment.stockDescription?.paln?.hasRecurringOrder == true
                        if (hasRecurringOrder) {
                            recurringTransactionLayout.root.showView()
                            addRecurringLayout.root.hideView()
                            fragment.binding!!.recurringTransactionLayout.apply {
                                // Rows are removed before new ones are inflated, so repeated
                                // emissions do not stack duplicate rows. There is one row per
                                // recurringOrderDetails entry, with its key in tv_key and its
                                // value in tv_value. A null list leaves the container empty.
                                transactionLayout.removeAllViews()
                                fragment.stockDescription?.paln?.recurringOrderDetails?.forEach { detail ->
                                    val view = ItemRecurringOrderBinding.inflate(
                                        fragment.layoutInflater
                                    ).root
                                    view.findViewById<AppCompatTextView>(R.id.tv_key).text = detail.key
                                    view.findViewById<AppCompatTextView>(R.id.tv_value).text =
                                        detail.value
                                    transactionLayout.addView(view)
                                }
                                // setOnClickListener replaces any earlier listener, so rebinding
                                // on each emission leaves exactly one listener on detailsText.
                                detailsText.setOnClickListener(
                                    StockOverviewClickListener(
                                        fragment,
                                        26
                                    )
                                )
                            }
                            // The expanded state is restored from the inverse of
                            // viewModel.recurringTransactionCollapsed, so a re-emission does not
                            // reset the user's choice.
                            fragment.setRecurringTransactionExpanded(!fragment.viewModel.recurringTransactionCollapsed)
                        } else {
                            recurringTransactionLayout.root.hideView()
                            addRecurringLayout.root.showView()
                            // The visibility toggles above run whether or not the fragment is
                            // added. Only filling in the title, subtitle, icon and click listener
                            // is skipped when it is detached.
                            if (fragment.isAdded) {
                                fragment.binding!!.addRecurringLayout.apply {
                                    titleText.text =
                                        fragment.stockDescription?.paln?.recurringInfo?.title
                                    subtitleText.text =
                                        fragment.stockDescription?.paln?.recurringInfo?.description
                                    ImageHelper.loadImageWithFade(
                                        fragment.context,
                                        fragment.stockDescription?.paln?.recurringInfo?.icon,
                                        fragment.binding!!.addRecurringLayout.recurringIcon,
                                        R.drawable.ic_gold
                                    )
                                    root.setOnClickListener(
                                        StockOverviewClickListener(fragment, 23)
                                    )
                                }
                            }
                            // Same restore pattern as above, using recurringAddCollapsed for the
                            // add-recurring card.
                            fragment.setRecurringAddExpanded(!fragment.viewModel.recurringAddCollapsed)
                        }
                    }
                } else {
                    fragment.binding!!.viewRecurringDivider.hideView()
                }
                // refreshDividers runs after the recurring divider's visibility is settled in both
                // branches, so the divider logic sees the final state.
                fragment.refreshDividers()
            }
        }
    }

    /**
     * The stored GssUser is read later by the signals adapter for allowTransaction. If signals
     * bind before this arrives, transactions are treated as not allowed. Loading is ignored.
     */
    private fun onUserProfileState(value: Any?) {
        val uiState = value as UIState<*>
        if (uiState is UIState.Success) {
            fragment.user = uiState.data as GssUser?
        } else if (uiState is UIState.Error) {
            val error = uiState.error
            fragment.handleError(error)
        }
    }

    private fun onTimeFramesState(value: Any?) {
        val uiState = value as UIState<*>
        when {
            uiState is UIState.Success -> {
                // Unlike the technicals summary path, this hides the shimmer on every success,
                // without checking technicalsLoaded.
                fragment.hideTechnicalsShimmer()
                val timeFrames = uiState.data as TimeFrames?
                fragment.timeFrames = timeFrames
                if (fragment.isAdded) {
                    fragment.binding!!.technicalsLayout.apply {
                        rvTimeFrames.showView()
                        // A fresh adapter is built on each success and kept on
                        // fragment.timeFramesAdapter, so the fragment can reach the instance bound
                        // to rvTimeFrames. Null timeFrames passes a null list to the adapter.
                        val adapter = TechnicalsTimeFramesAdapter(timeFrames?.timeFrames, fragment)
                        fragment.timeFramesAdapter = adapter
                        rvTimeFrames.adapter = adapter
                    }
                }
                // onTimeFramesLoaded runs even when the fragment is not added and no adapter was
                // bound.
                fragment.onTimeFramesLoaded()
            }

            uiState is UIState.Loading -> {
                fragment.binding!!.also {
                    // Loading hides the summary, the time-frame list and no-data on every
                    // emission. It is not gated by technicalsLoaded the way the summary stream is.
                    setVisibilityOnViews(
                        View.GONE,
                        it.technicalsLayout.layoutOverallSummary,
                        it.technicalsLayout.rvTimeFrames,
                        it.technicalsLayout.clNoData
                    )
                }
                fragment.showTechnicalsShimmer()
            }

            uiState is UIState.Error -> {
                fragment.binding!!.also {
                    // Error also hides rvTimeFrames and disables toggling. A later technicals
                    // success re-enables the dropdown and title, but only a time-frames success
                    // shows rvTimeFrames again.
                    setVisibilityOnViews(
                        View.GONE,
                        it.technicalsLayout.layoutOverallSummary,
                        it.viewTechnicalsDivider,
                        it.technicalsLayout.rvTimeFrames,
                        it.technicalsLayout.ivTechnicalsDropdown
                    )
                    fragment.hideTechnicalsShimmer()
                    it.technicalsLayout.clNoData.showView()
                    it.technicalsLayout.ivTechnicalsDropdown.isEnabled = false
                    it.technicalsLayout.technicalsTitleLayout.isEnabled = false
                }
            }
        }
    }

    /**
     * Handles the signals search stream. It fills the analyst coverage card from
     * percentageAnalystsInfo and the horizontal technical signals list from technicalSignals. The
     * list is shown only when the stored preference allows it.
     */
    private fun onTechnicalSignalsState(value: Any?) {
        val uiState = value as UIState<*>
        when {
            uiState is UIState.Success -> {
                // The shimmer is hidden directly, and HIDE is also recorded through
                // setSignalsShimmer.
                fragment.hideSignalsShimmer()
                fragment.setSignalsShimmer(ShimmerState.HIDE)
                fragment.binding!!.also { binding ->
                    val technicalSignalsResponse = uiState.data as TechnicalSignalsSearchResponse?
                    fragment.technicalSignalsResponse = technicalSignalsResponse
                    // The coverage card is filled only when analystCoverageText is present.
                    // Otherwise the analysis body, view-more link and price-target divider are
                    // hidden.
                    if (technicalSignalsResponse?.percentageAnalystsInfo?.analystCoverageText != null) {
                        setVisibilityOnViews(
                            View.VISIBLE,
                            binding.analystCoverage.clAnalysisMain,
                            binding.analystCoverage.tvSignalsViewMore,
                            binding.analystCoverage.divPriceTarget
                        )
                        val response = fragment.technicalSignalsResponse
                        fragment.binding!!.analystCoverage.apply {
                            clMain.showView()
                            layoutTechnicalAnalysisTitle.showView()
                            response?.percentageAnalystsInfo?.apply analystInfo@{
                                // Each share is its count divided by totalConsensusValue. For
                                // example, buy 6, sell 3 and hold 1 out of 10 give 0.6, 0.3 and
                                // 0.1. A total of zero or null makes every share null, and a null
                                // count makes only that share null.
                                val buyPercentage = totalConsensusValue?.takeIf { it.toDouble() != 0.0 }?.let { total ->
                                    val totalValue = total.toDouble()
                                    buyConsensusValue?.let { it.toDouble() / totalValue }
                                }
                                val sellPercentage = totalConsensusValue?.takeIf { it.toDouble() != 0.0 }?.let { total ->
                                    val totalValue = total.toDouble()
                                    sellConsensusValue?.let { it.toDouble() / totalValue }
                                }
                                val holdPercentage = totalConsensusValue?.takeIf { it.toDouble() != 0.0 }?.let { total ->
                                    val totalValue = total.toDouble()
                                    holdConsensusValue?.let { it.toDouble() / totalValue }
                                }

                                // consensus count mapped to 0 = sell, 1 = buy, 2 = hold
                                val map = mapOf(
                                    Pair(sellConsensusValue?.toInt() ?: 0, 0),
                                    Pair(buyConsensusValue?.toInt() ?: 0, 1),
                                    Pair(holdConsensusValue?.toInt() ?: 0, 2)
                                )
                                // TreeMap orders its keys ascending, so lastKey is the largest
                                // count and the lookup returns that count's category. Equal counts
                                // collapse into one key, and mapOf keeps the later pair: hold wins
                                // any tie and buy beats sell. For example, sell 4, buy 4, hold 1
                                // gives {1 to 2, 4 to 1}, which is buy. All counts null give {0 to
                                // 2}, which is hold.
                                val sortedDescending = TreeMap(map)
                                val maxConsensus = sortedDescending[sortedDescending.lastKey()]

                                when (maxConsensus) {
                                    0 -> {
                                        // Sell leads: the badge gets a red tint and red text, and
                                        // the buy and hold bars get the faded drawables so the
                                        // sell bar stands out.
                                        percentageLayout.backgroundTintList =
                                            ColorStateList.valueOf(
                                                fragment.resources.getColor(R.color.redFFDB)
                                            )
                                        percentageText.setTextColor(
                                            fragment.resources.getColor(
                                                R.color.redFF5
                                            )
                                        )
                                        // return@analystInfo leaves the whole apply block when the
                                        // activity is gone. That skips the coverage text, progress
                                        // values, labels and estimations below. The listener
                                        // wiring after the block still runs.
                                        val activity = fragment.activity ?: return@analystInfo
                                        buyProgress.progressDrawable =
                                            ContextCompat.getDrawable(
                                                activity,
                                                R.drawable.background_green_progress_alpha_30
                                            )
                                        val nextActivity = fragment.activity ?: return@analystInfo
                                        holdProgress.progressDrawable =
                                            ContextCompat.getDrawable(
                                                nextActivity,
                                                R.drawable.background_gray_progress_alpha_30
                                            )
                                    }

                                    1 -> {
                                        // Buy leads: only the text colour is set. The badge tint
                                        // is left as it was, and the sell and hold bars get the
                                        // faded drawables.
                                        percentageText.setTextColor(fragment.resources.getColor(R.color.green1FC))
                                        val activity = fragment.activity ?: return@analystInfo
                                        sellProgress.progressDrawable =
                                            ContextCompat.getDrawable(
                                                activity,
                                                R.drawable.background_red_progress_alpha_30
                                            )
                                        val nextActivity = fragment.activity ?: return@analystInfo
                                        holdProgress.progressDrawable =
                                            ContextCompat.getDrawable(
                                                nextActivity,
                                                R.drawable.background_gray_progress_alpha_30
                                            )
                                    }

                                    2 -> {
                                        // Hold leads: the badge gets a gray tint and secondary
                                        // text colour, and the sell and buy bars are faded.
                                        percentageLayout.backgroundTintList =
                                            ColorStateList.valueOf(
                                                fragment.resources.getColor(R.color.gray7E8)
                                            )
                                        percentageText.setTextColor(fragment.resources.getColor(R.color.secondaryTextColor))
                                        val activity = fragment.activity ?: return@analystInfo
                                        sellProgress.progressDrawable =
                                            ContextCompat.getDrawable(
                                                activity,
                                                R.drawable.background_red_progress_alpha_30
                                            )
                                        val nextActivity = fragment.activity ?: return@analystInfo
                                        buyProgress.progressDrawable =
                                            ContextCompat.getDrawable(
                                                nextActivity,
                                                R.drawable.background_green_progress_alpha_30
                                            )
                                    }
                                }

                                percentageText.text = analystCoverageText ?: ""
                                // Shares become whole percentages, and a null share becomes 0.
                                // With the 0.6, 0.3, 0.1 example, the bars read 60, 30 and 10.
                                buyProgress.progress =
                                    (buyPercentage?.times(100))?.roundToInt() ?: 0
                                sellProgress.progress = (sellPercentage?.times(100))?.roundToInt()
                                    ?: 0
                                holdProgress.progress =
                                    (holdPercentage?.times(100))?.roundToInt() ?: 0
                                buyLabel.text = buyConsensus
                                holdLabel.text = holdConsensus
                                sellLabel.text = sellConsensus
                                // Each estimation overwrites its view only when it is non-null. A
                                // missing value leaves the text from an earlier emission in place.
                                highestEstimation?.also { estimation ->
                                    highestValue.text = estimation
                                }
                                lowestEstimation?.also { estimation ->
                                    lowestValue.text = estimation
                                }
                                consensusEstimation?.also { estimation ->
                                    consensusValue.text = estimation
                                }
                            }
                            // The value and label listeners are rebound on every success, each
                            // replacing the previous one.
                            consensusValue.setOnClickListener(
                                StockOverviewClickListener(
                                    fragment,
                                    28
                                )
                            )
                            lowestValue.setOnClickListener(
                                StockOverviewClickListener(
                                    fragment,
                                    29
                                )
                            )
                            highestValue.setOnClickListener(
                                StockOverviewAnalystEstimationClickListener(
                                    fragment,
                                    0
                                )
                            )
                            consensusLabel.setOnClickListener(
                                StockOverviewAnalystEstimationClickListener(
                                    fragment,
                                    1
                                )
                            )
                            lowestLabel.setOnClickListener(
                                StockOverviewAnalystEstimationClickListener(
                                    fragment,
                                    2
                                )
                            )
                            highestLabel.setOnClickListener(
                                StockOverviewAnalystEstimationClickListener(
                                    fragment,
                                    3
                                )
                            )
                            // The dispatching listener captures the response read above, so a
                            // click acts on the response from this emission.
                            percentageLayout.setOnClickListener(
                                DispatchingClickListener(
                                    13,
                                    response,
                                    fragment
                                )
                            )
                        }
                    } else {
                        setVisibilityOnViews(
                            View.GONE,
                            binding.analystCoverage.clAnalysisMain,
                            binding.analystCoverage.tvSignalsViewMore,
                            binding.analystCoverage.divPriceTarget
                        )
                    }


                    // The whole card is hidden only when there are no analyst signals and no
                    // coverage text. clMain is shown only inside the coverage branch above.
                    if (technicalSignalsResponse?.analystSignals.isNullOrEmpty() && technicalSignalsResponse?.percentageAnalystsInfo?.analystCoverageText == null) {
                        fragment.binding!!.analystCoverage.clMain.hideView()
                    }

                    binding.analystCoverage.tvSignalsViewMore.setOnClickListener(
                        StockOverviewClickListener(
                            fragment,
                            24
                        )
                    )

                    // This preference is written by onTechnicalSignalState. When it is false, the
                    // signals container's visibility is left untouched by this handler.
                    val signalsShowState: Boolean =
                        fragment.sharedPreferenceHelper.samplePreference.isTechnicalSignalEnabled
                    if (signalsShowState) {
                        if (!technicalSignalsResponse?.technicalSignals.isNullOrEmpty()) {
                            fragment.binding!!.technicalsLayout.signalsLayout.clSignalsContainer.showView()
                            (uiState.data as TechnicalSignalsSearchResponse?).also { data ->
                                if (fragment.isAdded) {
                                    fragment.binding!!.technicalsLayout.signalsLayout.apply {
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            clSignalsContainer,
                                            rvSignals
                                        )
                                        rvSignals.apply {
                                            // The list scrolls horizontally, and its 20dp
                                            // horizontal padding is applied only when it has
                                            // items.
                                            layoutManager =
                                                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                            if (!data?.technicalSignals.isNullOrEmpty()) {
                                                setPadding(
                                                    dpToPxApp(20f),
                                                    0,
                                                    dpToPxApp(20f),
                                                    0
                                                )
                                            }
                                            // Without a context, the adapter is null and setting
                                            // it clears the list. allowTransaction and enableBuy
                                            // are false when the user or description has not been
                                            // stored yet, so their arrival order affects what the
                                            // adapter is given.
                                            val adapter =
                                                fragment.context?.let {
                                                    TechnicalsSignalsAdapter(
                                                        it,
                                                        data?.technicalSignals,
                                                        fragment,
                                                        true,
                                                        fragment.user?.allowTransaction == true,
                                                        fragment.stockDescription?.enableBuy == true
                                                    )
                                                }
                                            this.adapter = adapter
                                        }
                                    }
                                }
                                // The expanded state is restored from the inverse of
                                // viewModel.technicalSignalsCollapsed after the list is bound.
                                fragment.setTechnicalSignalsExpanded(!fragment.viewModel.technicalSignalsCollapsed)
                            }
                        } else {
                            fragment.binding!!.technicalsLayout.signalsLayout.clSignalsContainer.hideView()
                        }
                    }
                    // The info icon's listener is bound on every success, whatever the preference
                    // says.
                    fragment.binding!!.technicalsLayout.signalsLayout.signalsInfoIcon.setOnClickListener(
                        StockOverviewClickListener(
                            fragment,
                            25
                        )
                    )
                }
            }

            uiState is UIState.Loading -> {
                fragment.binding!!.also { binding ->
                    binding.technicalsLayout.signalsLayout.signalsShimmerLayout.showView()
                    binding.technicalsLayout.signalsLayout.signalsShimmerLayout.c()
                }
                // Loading shows the signals shimmer layout and records SHOW. Error hides it and
                // records STOP.
                fragment.setSignalsShimmer(ShimmerState.SHOW)
            }

            uiState is UIState.Error -> {
                fragment.hideSignalsShimmer()
                fragment.setSignalsShimmer(ShimmerState.STOP)
            }
        }
    }

    /**
     * Handles the user stream that carries the technical-signal setting. Loading and Error drive
     * the same signals shimmer as onTechnicalSignalsState. Success only writes the preference that
     * the signals handler reads when deciding whether to show its list.
     */
    private fun onTechnicalSignalState(value: Any?) {
        when (val uiState = value as UIState<*>) {
            is UIState.Loading -> {
                fragment.binding!!.also {
                    it.technicalsLayout.signalsLayout.signalsShimmerLayout.showView()
                    it.technicalsLayout.signalsLayout.signalsShimmerLayout.c()
                }
                fragment.setSignalsShimmer(ShimmerState.SHOW)
            }

            is UIState.Error -> {
                fragment.hideSignalsShimmer()
                fragment.setSignalsShimmer(ShimmerState.STOP)
            }

            is UIState.Success -> {
                // A null user stores userData?.isTechnicalSignalEnabled as null.
                val userData = uiState.data as User?
                fragment.sharedPreferenceHelper.samplePreference.isTechnicalSignalEnabled =
                    userData?.isTechnicalSignalEnabled
            }

            else -> {}
        }
    }

    /**
     * Handles raw socket messages rather than a UIState, so the value is cast directly and must
     * not be null. A null payload is ignored.
     */
    private fun onSocketData(value: Any?) {
        val socketResponse = value as SocketDataResponse
        socketResponse.data.also { data ->
            if (data != null) {
                // An exception payload is only reported through eventHelper with its localized
                // message. No view changes.
                if (data is Exception) {
                    fragment.eventHelper.trackEventWithParamsAndBundle(
                        "exception_socket_connection",
                        data.localizedMessage
                    )
                } else {
                    val eventName = socketResponse.eventName
                    // A message counts as a price event only when its eventName equals the
                    // description screen channel. That channel comes from cfd when the resolved
                    // type is CFD_LEVERAGE and from paln otherwise, or falls back to a
                    // stockId-based name. For example, stockId 42 with no channel matches
                    // "asset_price:us_stock:42". A null eventName never matches.
                    val isPriceEvent = if (eventName != null) {
                        val resolvedType = fragment.resolveStockType()
                        val descriptionScreen =
                            if (resolvedType == GssStockType.CFD_LEVERAGE) fragment.stockDescription?.cfd?.socketChannels?.descriptionScreen
                            else fragment.stockDescription?.paln?.socketChannels?.descriptionScreen
                        eventName == (descriptionScreen ?: "asset_price:us_stock:${fragment.stockId}")
                    } else {
                        false
                    }

                    if (isPriceEvent) {
                        data.also { description ->
                            description as GlobalStockCurrentPriceResponse
                            // The tick is used when success is set or either the pre-market or
                            // post-market flag is true. A tick with none of these is dropped, and
                            // nothing happens until stockDescription is stored.
                            if (description.success || description.isPreMarketOpen || description.isPostMarketOpen) {
                                fragment.stockDescription?.also { stockDescription ->
                                    if (description.timestamp != null) {
                                        // The tick is throttled against the last accepted time.
                                        // For example, with lastPriceUpdateTime 1000 and
                                        // usStockPriceUpdateFrequency 500, a timestamp of 1400
                                        // (gap 400) is dropped and 1600 (gap 600) is accepted. A
                                        // tick with a null timestamp is dropped.
                                        if (description.timestamp!!.time - fragment.viewModel.lastPriceUpdateTime > stockDescription.usStockPriceUpdateFrequency) {
                                            // Only accepted ticks move lastPriceUpdateTime, so
                                            // each gap is measured from the last tick that was
                                            // shown.
                                            fragment.viewModel.lastPriceUpdateTime =
                                                description.timestamp!!.time
                                            if (fragment.isAdded) {
                                                fragment.positionResponse?.also { posRes ->
                                                    if (fragment.stockType != GssStockType.CFD_LEVERAGE) {
                                                        // For non-CFD stocks, the total value is midPrice
                                                        // times the position quantity. For example, 10 × 3
                                                        // gives 30.
                                                        val marketValue =
                                                            description.midPrice * posRes.quantity?.value.orZero()
                                                        fragment.setUsdValue(
                                                            fragment.binding!!.userPositionLayout.tvTotalValue,
                                                            marketValue
                                                        )
                                                    }

                                                    val positionRes =
                                                        fragment.positionResponse
                                                    fragment.binding!!.userPositionLayout.apply {
                                                        // When hideRealtimeFields is true, the today P&L,
                                                        // unrealised P&L and average price rows are hidden,
                                                        // and every calculation below is skipped, including
                                                        // the CFD total value.
                                                        if (positionRes?.hideRealtimeFields == true) {
                                                            setVisibilityOnViews(
                                                                View.GONE,
                                                                clTodayPnl,
                                                                clUnrealizedPl,
                                                                clAvgPrice
                                                            )
                                                        } else {
                                                            setVisibilityOnViews(
                                                                View.VISIBLE,
                                                                clTodayPnl,
                                                                clUnrealizedPl,
                                                                clAvgPrice
                                                            )

                                                            val amount = description.midPrice
                                                            val quantityFromReturns =
                                                                fragment.positionResponse?.quantityFromReturns.orZero()
                                                            val absoluteCost =
                                                                fragment.positionResponse?.absoluteCost.orZero()
                                                            // Unrealised P&L is the price times
                                                            // quantityFromReturns minus absoluteCost. For
                                                            // example, 10 × 3 − 25 gives 5.
                                                            val unrealisedProfit =
                                                                NumberFormatHelper.roundToTwoDecimalsBig(
                                                                    (amount * quantityFromReturns) - absoluteCost,
                                                                    0
                                                                )

                                                            // For CFD stocks, the total value is set here rather
                                                            // than above, and the market-value row click uses
                                                            // the equity value's title and description.
                                                            if (fragment.stockType == GssStockType.CFD_LEVERAGE) {
                                                                val totalUsdValue =
                                                                    description.midPrice * fragment.positionResponse?.quantity?.value.orZero()
                                                                fragment.setUsdValue(
                                                                    fragment.binding!!.userPositionLayout.tvTotalValue,
                                                                    totalUsdValue
                                                                )
                                                                fragment.setRowClick(
                                                                    fragment.binding!!.userPositionLayout.clMarketValue,
                                                                    fragment.positionResponse?.equityValue?.title,
                                                                    fragment.positionResponse?.equityValue?.description
                                                                )
                                                            }

                                                            // Realised gain for the main position uses
                                                            // yesterdaysQuantity as the known quantity and
                                                            // adpQuantity as the sold quantity, both priced at
                                                            // the tick's midPrice.
                                                            val realisedGainForMainPaln: Double =
                                                                GlobalStockHelper.calculateRealizedGain(
                                                                    estimatedPrice = description.midPrice,
                                                                    weightedCost = fragment.positionResponse?.weightedCost.orZero(),
                                                                    knownQuantity = fragment.positionResponse?.yesterdaysQuantity.orZero(),
                                                                    soldQuantity = fragment.positionResponse?.adpQuantity.orZero(),
                                                                    lastDayClosePrice = fragment.positionResponse?.lastDayClosePrice.orZero()
                                                                )

                                                            val pocketDetails =
                                                                fragment.positionResponse?.pocketDetails
                                                            val lastDayClosePrice =
                                                                fragment.positionResponse?.lastDayClosePrice.orZero()
                                                            // Each pocket is computed with its own weighted cost
                                                            // and quantities but the position's
                                                            // lastDayClosePrice, and the results are summed. A
                                                            // null or empty pocket list contributes 0.0.
                                                            val realisedGainForPockets: Double =
                                                                pocketDetails?.sumOf { pocket ->
                                                                    GlobalStockHelper.calculateRealizedGain(
                                                                        estimatedPrice = description.midPrice,
                                                                        weightedCost = pocket.weightedCost,
                                                                        knownQuantity = pocket.yesterdaysQuantity,
                                                                        soldQuantity = pocket.quantity,
                                                                        lastDayClosePrice = lastDayClosePrice
                                                                    )
                                                                } ?: 0.0

                                                            // Intraday gain is intradayQuantity times the gap
                                                            // between midPrice and intradayWeightedCost. For
                                                            // example, 2 × (10 − 9) gives 2.
                                                            val unrealisedGainForintradayData =
                                                                NumberFormatHelper.roundToTwoDecimalsBig(
                                                                    fragment.positionResponse?.intradayQuantity.orZero() *
                                                                            (description.midPrice -
                                                                                    fragment.positionResponse?.intradayWeightedCost.orZero()),
                                                                    0
                                                                )
                                                            // Today's P&L is main realised gain plus pocket
                                                            // realised gains plus intraday gain. For example,
                                                            // 1.5 + 0.5 + 2 gives 4.
                                                            val todaysPnlCalculated =
                                                                realisedGainForMainPaln + realisedGainForPockets + unrealisedGainForintradayData

                                                            // The colour is chosen from whether the value's text
                                                            // contains "-". A positive or zero value gets the
                                                            // gain colour.
                                                            fragment.setChangeColor(
                                                                tvUnrealisedProfitValue,
                                                                !unrealisedProfit.toString()
                                                                    .contains("-")
                                                            )
                                                            fragment.setChangeColor(
                                                                tvTodaysPnlValue,
                                                                !todaysPnlCalculated.toString()
                                                                    .contains("-")
                                                            )

                                                            // The sign is written separately and the absolute
                                                            // value is formatted with fragment.decimalPlaces.
                                                            // For example, −5.5 shows as "-$" followed by the
                                                            // formatted 5.5, and zero shows with a "+$" prefix.
                                                            tvUnrealisedProfitValue.text =
                                                                String.format(
                                                                    if (unrealisedProfit < 0) "-$%s" else "+$%s",
                                                                    NumberFormatHelper.formatAmountForLocale(
                                                                        NumberFormatHelper.formatWithPrecision(
                                                                            NumberFormatHelper.roundToTwoDecimalsBig(
                                                                                abs(
                                                                                    unrealisedProfit
                                                                                ), 0
                                                                            ), fragment.decimalPlaces
                                                                        )
                                                                    )
                                                                )

                                                            tvTodaysPnlValue.text =
                                                                String.format(
                                                                    if (todaysPnlCalculated < 0) "-$%s" else "+$%s",
                                                                    NumberFormatHelper.formatAmountForLocale(
                                                                        NumberFormatHelper.formatWithPrecision(
                                                                            NumberFormatHelper.roundToTwoDecimalsBig(
                                                                                abs(
                                                                                    todaysPnlCalculated
                                                                                ), 0
                                                                            ), fragment.decimalPlaces
                                                                        )
                                                                    )
                                                                )
                                                        }
                                                    }
                                                }
                                            }
                                            // The current price and the 52-week bounds update on
                                            // every accepted tick while the fragment is added,
                                            // even when there is no position.
                                            if (fragment.isAdded) {
                                                fragment.currentPrice = description.midPrice
                                                // When a tick sets a new low or high, the bound is
                                                // moved to the tick price and its label gets the
                                                // tick's date. For example, a low of 95 and a tick
                                                // at 94 move the low to 94.
                                                if (fragment.currentPrice < fragment.low52Week) {
                                                    fragment.low52Week = fragment.currentPrice
                                                    fragment.binding!!.performanceSection.low52WeekText.text =
                                                        DateHelper.formatDate(
                                                            description.timestamp,
                                                            ""
                                                        )
                                                }
                                                if (fragment.currentPrice > fragment.high52Week) {
                                                    fragment.high52Week = fragment.currentPrice
                                                    fragment.binding!!.performanceSection.high52WeekText.text =
                                                        DateHelper.formatDate(
                                                            description.timestamp,
                                                            ""
                                                        )
                                                }

                                                // Price and performance views are refreshed after
                                                // the bounds change, so they read the updated
                                                // currentPrice, low52Week and high52Week.
                                                fragment.updatePriceViews()
                                                fragment.updatePerformanceViews()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the position stream. It stores the positions and stock type that onSocketData uses
     * for live figures, then binds them unless the initial-load rule below holds them back.
     */
    private fun onPositionState(value: Any?) {
        val uiState = value as UIState<*>
        if (uiState is UIState.Success) {
            (uiState.data as GlobalStockPositionWrapper?)?.also { positionWrapper ->
                fragment.setPositionShimmer(ShimmerState.HIDE)
                fragment.positionResponse = positionWrapper.positions
                fragment.stockType = positionWrapper.stockType
                // For a stock that resolves to PALN_AND_CFD_LEVERAGE, only the PALN wrapper is
                // bound on initial load. A CFD wrapper on initial load is stored but not bound.
                // Non-initial loads are always bound.
                if (positionWrapper.initialLoad && fragment.resolveStockType() == GssStockType.PALN_AND_CFD_LEVERAGE) {
                    if (positionWrapper.stockType == GssStockType.PALN) {
                        // accesses the view model without using it
                        fragment.viewModel
                        fragment.bindPositions(
                            positionWrapper.positions ?: return,
                            positionWrapper.initialLoad
                        )
                    }
                } else {
                    fragment.bindPositions(
                        positionWrapper.positions ?: return,
                        positionWrapper.initialLoad
                    )
                }
            } ?: let {
                // A Success with null data stops the shimmer instead of hiding it, and leaves the
                // stored position unchanged.
                fragment.setPositionShimmer(ShimmerState.STOP)
            }
        } else if (uiState is UIState.Error) {
            fragment.handleError(uiState.error)
            fragment.setPositionShimmer(ShimmerState.STOP)
        } else if (uiState is UIState.Loading) {
            fragment.setPositionShimmer(ShimmerState.SHOW)
        }
    }

    /**
     * Handles open orders, delivered as a Pair of the total open-order count and the list of
     * transactions to show.
     */
    private fun onPendingTransactionsState(value: Any?) {
        val uiState = value as UIState<*>
        if (uiState is UIState.Success) {
            (uiState.data as Pair<*, *>?)?.also { pair ->
                fragment.setOpenOrdersShimmer(ShimmerState.HIDE)
                fragment.binding!!.apply {
                    // The section and its divider are shown before the list is checked. The empty
                    // branch below hides them again.
                    openOrdersLayout.root.showView()
                    openOrdersLayout.clOpenPosition.showView()
                    viewOpenOrderDivider.showView()
                }
                @Suppress("UNCHECKED_CAST")
                val transactions = pair.second as List<Nothing>
                val openOrderCount = (pair.first as Number).toLong()
                // hasOpenOrders follows the count from the pair, not the list length. It can
                // therefore be true while the list is empty and the section is hidden.
                fragment.hasOpenOrders = openOrderCount > 0L
                if (transactions.isNotEmpty()) {
                    val binding = fragment.binding!!
                    fragment.pendingTransactionsAdapter.setTransactions(transactions)
                    binding.openOrdersLayout.apply {
                        openOrderCountText.text = String.format(
                            fragment.getString(R.string.open_order_count),
                            openOrderCount.toString()
                        )
                        // "View more" appears only when the count is above 3. For example, 5 shows
                        // it and 3 hides it, whatever the list size.
                        if (openOrderCount <= 3L) {
                            tvViewMore.hideView()
                        } else {
                            tvViewMore.showView()
                        }
                    }
                    // The expanded state is restored from the inverse of
                    // viewModel.openOrdersCollapsed after the list and count are bound.
                    fragment.setOpenOrdersExpanded(!fragment.viewModel.openOrdersCollapsed)
                } else {
                    fragment.binding!!.openOrdersLayout.root.hideView()
                    fragment.binding!!.viewOpenOrderDivider.hideView()
                }
            } ?: let {
                // A Success with null data hides the shimmer and changes nothing else.
                fragment.setOpenOrdersShimmer(ShimmerState.HIDE)
            }
        } else if (uiState is UIState.Error) {
            fragment.handleError(uiState.error)
            fragment.setOpenOrdersShimmer(ShimmerState.STOP)
        } else if (uiState is UIState.Loading) {
            fragment.setOpenOrdersShimmer(ShimmerState.SHOW)
        }
    }

    /**
     * Handles the about section. A null profile hides the section, and a non-null one fills the
     * title and a collapsible description.
     */
    private fun onProfileState(value: Any?) {
        val uiState = value as UIState<*>
        if (uiState is UIState.Success) {
            fragment.setAboutShimmer(ShimmerState.HIDE)
            (uiState.data as StockProfileResponse?).also { response ->
                if (fragment.isAdded) {
                    fragment.binding!!.layoutAbout.apply {
                        if (response == null) {
                            root.hideView()
                        } else {
                            titleText.text = response.title
                            descriptionLayoutDescTv.also { desText ->
                                desText.text = response.description
                                val readMore = fragment.getString(R.string.read_more)
                                // The catch only covers the post call. An exception raised when
                                // the posted runnable runs happens outside this block.
                                try {
                                    desText.post(
                                        HtmlBuilder(desText, response.description, readMore, 1)
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // The expanded state is restored from the inverse of
                            // viewModel.aboutCollapsed.
                            fragment.setAboutExpanded(!fragment.viewModel.aboutCollapsed)
                        }
                    }
                }
            }
        } else if (uiState is UIState.Error) {
            fragment.setAboutShimmer(ShimmerState.STOP)
        } else if (uiState is UIState.Loading) {
            fragment.setAboutShimmer(ShimmerState.SHOW)
        }
    }

    /**
     * Handles performance data, delivered as a Pair of the performance and its frequency.
     */
    private fun onPerformanceState(value: Any?) {
        val uiState = value as UIState<*>
        if (uiState is UIState.Success) {
            fragment.setPerformanceShimmer(ShimmerState.HIDE)
            (uiState.data as Pair<*, *>?).also { pair ->
                val frequency = pair?.second as String?
                val isOneYear = frequency == "ONE_YEAR"
                // A ONE_YEAR result goes to assetPerformance and any other frequency goes to
                // cachedPerformance. Either way, that performance is shown. A null pair gives a
                // null frequency, so cachedPerformance is set to null and showPerformance receives
                // null.
                if (isOneYear) {
                    fragment.assetPerformance = pair?.first as GlobalStockAssetPerformance?
                } else {
                    fragment.cachedPerformance = pair?.first as GlobalStockAssetPerformance?
                }
                fragment.showPerformance(pair?.first as GlobalStockAssetPerformance?)
            }
        } else if (uiState is UIState.Error) {
            fragment.setPerformanceShimmer(ShimmerState.STOP)
        } else if (uiState is UIState.Loading) {
            fragment.setPerformanceShimmer(ShimmerState.SHOW)
        }
    }

    private fun onKeyStatsState(value: Any?) {
        val uiState = value as UIState<*>
        if (uiState is UIState.Success) {
            fragment.setKeyStatsShimmer(ShimmerState.HIDE)
            @Suppress("UNCHECKED_CAST")
            (uiState.data as List<Nothing>?).also { keyStats ->
                fragment.keyStats = keyStats
                if (fragment.isAdded) {
                    fragment.binding!!.also { binding ->
                        if (!keyStats.isNullOrEmpty()) {
                            binding.keyStatsSection.apply {
                                // With stats present, the shimmer layout is gone, the section and
                                // its list are visible, and the adapter gets the new stats before
                                // the expanded state is restored.
                                assetKeyStatsShimmerLayout.d()
                                assetKeyStatsShimmerLayout.setVisibility(View.GONE)
                                setVisibilityOnViews(
                                    View.VISIBLE,
                                    root,
                                    assetKeyStatsLayout
                                )
                                fragment.keyStatsAdapter.setStats(keyStats)
                            }
                            fragment.setKeyStatsExpanded(!fragment.viewModel.keyStatsCollapsed)
                        } else {
                            binding.keyStatsSection.apply {
                                // An empty or null list hides the shimmer, list, section, stats
                                // divider and insurance layout.
                                setVisibilityOnViews(
                                    View.GONE,
                                    assetKeyStatsShimmerLayout,
                                    assetKeyStatsLayout,
                                    root,
                                    fragment.binding!!.viewStatsDivider,
                                    insuranceLayout.root
                                )
                                assetKeyStatsShimmerLayout.d()
                            }
                        }
                        // refreshDividers runs in both branches, after the stats divider's
                        // visibility is final.
                        fragment.refreshDividers()
                    }
                }
            }
        } else if (uiState is UIState.Error) {
            fragment.setKeyStatsShimmer(ShimmerState.STOP)
        } else if (uiState is UIState.Loading) {
            fragment.setKeyStatsShimmer(ShimmerState.SHOW)
        }
    }

    /**
     * Handles news. A non-null response with items binds a fresh vertical list. Empty items hide
     * the section, and null data changes nothing.
     */
    private fun onNewsState(value: Any?) {
        val uiState = value as UIState<*>
        if (uiState is UIState.Success) {
            (uiState.data as StockNewsResponse?)?.also { res ->
                if (res.items.isNullOrEmpty()) {
                    // Empty or null items hide the news section. The shimmer state is not set to
                    // HIDE on this path.
                    fragment.binding!!.also {
                        it.newsLayout.root.hideView()
                    }
                } else {
                    fragment.setNewsShimmer(ShimmerState.HIDE)
                    val data = res.items
                    if (fragment.isAdded) {
                        fragment.binding!!.apply {
                            newsLayout.apply {
                                shimmerLayout.setVisibility(View.GONE)
                                shimmerLayout.d()
                                contentLayout.setVisibility(View.VISIBLE)
                                // A new layout manager, item animator and adapter are created on
                                // each success, replacing whatever the list held.
                                val layoutManager =
                                    LinearLayoutManager(
                                        fragment.activity,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                newsRecyclerView.layoutManager = layoutManager
                                newsRecyclerView.itemAnimator = DefaultItemAnimator()
                                val adapter = StockOverviewNewsAdapter(
                                    fragment,
                                    data
                                )
                                // Nested scrolling is off, so the list does not scroll on its own
                                // inside the outer scrolling container.
                                newsRecyclerView.isNestedScrollingEnabled = false
                                newsRecyclerView.adapter = adapter
                            }
                            // The expanded state is restored from the inverse of
                            // viewModel.newsCollapsed.
                            fragment.setNewsExpanded(!fragment.viewModel.newsCollapsed)
                        }
                    }
                }
            }
        } else if (uiState is UIState.Error) {
            fragment.setNewsShimmer(ShimmerState.STOP)
        } else if (uiState is UIState.Loading) {
            fragment.setNewsShimmer(ShimmerState.SHOW)
        }
    }

    /**
     * Handles the people-also-own list. An empty list hides the section and its divider, and a
     * non-empty one fills the adapter and wires the dropdown icon.
     */
    private fun onRecommendationState(value: Any?) {
        val uiState = value as UIState<*>
        if (uiState is UIState.Success) {
            @Suppress("UNCHECKED_CAST")
            (uiState.data as List<Nothing>?)?.also { data ->
                if (data.isEmpty()) {
                    // The empty path does not touch the recommendation shimmer state.
                    fragment.binding!!.recommendationLayout.root.hideView()
                    fragment.binding!!.viewRecommendationDivider.hideView()
                } else {
                    fragment.setRecommendationShimmer(ShimmerState.HIDE)
                    if (fragment.isAdded) {
                        // Items are set before the dropdown is shown and its click and long-click
                        // listeners are bound.
                        fragment.peopleOwnAdapter.setItems(data)
                        fragment.binding!!.apply {
                            recommendationLayout.dropDownIcon.also { dropdownIconView ->
                                dropdownIconView.showView()
                                dropdownIconView.setOnClickListener(
                                    StockOverviewClickListener(
                                        fragment,
                                        22
                                    )
                                )
                                dropdownIconView.setOnLongClickListener(
                                    StockOverviewLongClickListener(
                                        fragment,
                                        10
                                    )
                                )
                            }
                            // The expanded state is restored from the inverse of
                            // viewModel.recommendationCollapsed.
                            fragment.setRecommendationExpanded(!fragment.viewModel.recommendationCollapsed)
                        }
                    }
                }
            }
        } else if (uiState is UIState.Error) {
            fragment.setRecommendationShimmer(ShimmerState.STOP)
        } else if (uiState is UIState.Loading) {
            fragment.setRecommendationShimmer(ShimmerState.SHOW)
        }
    }

    /**
     * Receives a plain Pair rather than a UIState. Its first element must be a String, which is
     * shown as HTML in tvFacilitatedBy. The view is made visible on every emission, and a value of
     * any other shape throws at the cast.
     */
    private fun onFacilitatedByState(value: Any?) {
        val pair = value as Pair<*, *>
        val facilitatedBy = pair.first as String
        fragment.binding!!.tvFacilitatedBy.showView()
        fragment.binding!!.tvFacilitatedBy.setHtmlText(facilitatedBy)
    }
}
