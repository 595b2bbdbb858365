/*
 * Shows the technical analysis screen for one asset: time frames, an overall summary, moving
 * averages, oscillators, support and resistance, and signal cards, all backed by a
 * TechnicalIndicatorsViewModel scoped to the activity. onViewCreated reads the asset from the
 * arguments, sets up the list layouts and eight LiveData observers, then asks for time frames, for
 * crypto constants when the category is "cryptocurrency", and for technicals on "FIVE_MINUTES".
 * Later, time-frame taps call fetchTechnicals again. Public methods such as updateSignals,
 * handleError and the shimmer helpers take data or errors and update the views, while
 * technicalsResponse and signalsSearchResponse hold the latest data that info taps read. The four
 * expanded flags and isSimpleMovingAverage are the state that onClick and the toggle methods
 * share.
 */
package com.pellator.Pluang.ui.technicalIndicators

import app.mapper.ViewUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentTechnicalIndicatorsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.ui.signals.adapter.TechnicalsSignalsAdapter
import com.pellator.Pluang.ui.technicalIndicators.adapter.TechnicalsAdapter
import com.pellator.Pluang.ui.technicalIndicators.adapter.TechnicalsTimeFramesAdapter
import com.pellator.Pluang.utils.clearTypefaceStyle
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setFakeBold
import com.pellator.Pluang.utils.setNewLabelAnimation
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.signals.BottomSheetInfoResponse
import com.pellator.domain.model.signals.GssSignalsData
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import com.pellator.domain.model.technicalIndicators.Indicator
import com.pellator.domain.model.technicalIndicators.TechnicalsRequest
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse
import com.pellator.domain.model.technicalIndicators.TimeFrames
import com.google.gson.Gson
import config.RemoteConfigHelper
import app.indicator.TechnicalIndicatorLongClickListener
import app.indicator.TechnicalIndicatorsObserver
import javax.inject.Inject

/**
 * Besides being a fragment, it receives adapter callbacks for indicator rows, time-frame chips and
 * signal cards, and it is the single click listener for every header and info icon wired up in
 * onViewCreated.
 */
class TechnicalIndicatorsFragment : BaseAndroidFragment(), TechnicalsAdapter.OnItemClick,
    TechnicalsTimeFramesAdapter.OnTimeFrameItemClick, View.OnClickListener,
    TechnicalsSignalsAdapter.onItemClick {

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a null check
     * and does nothing once the view is gone.
     */
    var binding: FragmentTechnicalIndicatorsBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds the time-frame list whose items carry isSelected flags; updateTimeFrameSelection
     * changes these flags in place.
     */
    var timeFrames: TimeFrames? = null
    lateinit var viewModel: TechnicalIndicatorsViewModel
    var timeFramesAdapter: TechnicalsTimeFramesAdapter? = null
    /**
     * Index into timeFrames.timeFrames of the chip marked as selected. It must stay below the list
     * size, or updateTimeFrameSelection throws.
     */
    var selectedTimeFrameIndex: Int = 0
    /**
     * Only ever set to true here, on the first time-frame tap.
     */
    var hasUserSelectedTimeFrame: Boolean = false
    var isCryptoAsset: Boolean = false
    var signalsAdapter: TechnicalsSignalsAdapter? = null
    var assetId: String? = null
    var assetCategory: String? = null
    var assetSymbol: String? = null
    /**
     * Passed to the global-stock signals adapter and to the order restriction dialog as the KYC
     * flag for that category.
     */
    var isGssKycVerified: Boolean = false
    /**
     * Set from the user's bappebtiKycStatus (matched to "VERIFIED" in any case) when crypto signal
     * cards are built, and reused later by onDismiss2.
     */
    var isBappebtiVerified: Boolean = false
    /**
     * Set from the crypto constants' enableBuy when crypto signal cards are built, so the
     * restriction dialog sees the same value the cards were built with.
     */
    var isCryptoBuyEnabled: Boolean = false
    var globalStockDescription: GlobalStockDescriptionResponse? = null
    var gssSignalsData: GssSignalsData? = null
    /**
     * Each of these four flags holds the argument that the next header tap passes to its toggle:
     * false means the section is open, so a tap collapses it. Each toggle call then flips its
     * flag.
     */
    var isMovingAverageExpanded = false
    var isSupportResistanceExpanded = false
    var isOscillatorExpanded = false
    var isSignalsExpanded = false
    /**
     * True while the moving-average list shows simple indicators, false for exponential ones.
     * tv_simple and tv_exponential only recolour their labels when this changes.
     */
    var isSimpleMovingAverage = true

    var influencerCode: String? = null

    init {
        Gson()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTechnicalIndicatorsBinding.inflate(inflater, container, false)
        // Returns the root view of the binding that was just inflated. The binding is kept so that
        // later calls can reach the views until onDestroyView.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A fragment can outlive its view, so the binding is dropped here. This keeps it from
        // holding on to destroyed views and makes later binding?. calls do nothing.
        binding = null
    }

    /**
     * Logs "product_tab_clicked" each time the tab comes back into view, with the same values
     * written to a map and a Bundle.
     */
    override fun onResume() {
        super.onResume()
        binding?.emptyStateLayout?.requestLayout()
        val params = java.util.HashMap<String, Any>()
        val bundle = Bundle()
        // product_symbol is only added once the global stock description has arrived with a
        // display name. Crypto assets and early resumes log without it.
        if( globalStockDescription?.displayName != null){
            params["product_symbol"] = globalStockDescription?.displayName as kotlin.String
            bundle.putString("product_symbol", globalStockDescription?.displayName)
        }
        // guest_user is true when there is no user session. The Bundle stores it as the text
        // "true" or "false" because it only gets strings here.
        params["guest_user"] = !hasUserSession()
        bundle.putString("guest_user", (!hasUserSession()).toString())
        params["tab"] = "Technicals"
        bundle.putString("tab", "Technicals")
        eventHelper.trackEventWithParamsAndBundle("product_tab_clicked", params, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection and the ViewModel lookup depend on the activity. The ViewModel is taken from
        // the activity's store, so it lives across view recreation and is shared with other
        // fragments of the same activity.
        activity?.let {
            (it.applicationContext as MainApplication).component.inject(this)
            viewModel = ViewModelProvider(it, viewModelFactory).get(
                TechnicalIndicatorsViewModel::class.java)
            // The arguments written by newInstance overwrite the fields, so the asset survives
            // when the system recreates the fragment from its arguments alone.
            arguments?.let { safeArgs ->
                assetId = safeArgs.getString("assetId")
                assetCategory = safeArgs.getString("assetCategory")
                assetSymbol = safeArgs.getString("assetSymbol")
                isGssKycVerified = safeArgs.getBoolean("gssKycVerified")
                isCryptoAsset = safeArgs.getBoolean("is_crypto_asset")
                influencerCode = safeArgs.getString("influencer_code")
            }
            binding?.animSignals?.setNewLabelAnimation()
        }
        if(isAdded){
            setUpAdapters()
        }
        if (isAdded) {
            setUpObserver()
        }
        viewModel.getTechnicalIndicatorsTimeFrame()
        // Crypto constants supply the enableBuy flag and symbol read later by updateSignals and
        // handleError. They are only requested for the exact category "cryptocurrency".
        if(assetCategory == "cryptocurrency"){
            assetSymbol?.let {
                viewModel.getCryptoHomeConstData(it)
            }
        }

        // The first load always uses "FIVE_MINUTES" with isRefresh false, so a signed-in user's
        // data is also requested once here.
        fetchTechnicals("FIVE_MINUTES", false)

        // All header and info views share this fragment as their click listener, and onClick tells
        // them apart by view id. Each dropdown arrow also gets a long-click listener built with
        // this fragment and an index from 0 to 3.
        if (isAdded) {
            val binding = binding
            binding?.ivDropDownAverage?.setOnClickListener(this)
            binding?.clMovingAverageBar?.setOnClickListener(this)

            binding?.layoutOscilatorTitle?.setOnClickListener(this)
            binding?.ivDropDownOscilator?.setOnClickListener(this)

            binding?.tvSimple?.setOnClickListener(this)
            binding?.tvExponential?.setOnClickListener(this)

            binding?.ivOverallSummaryInfo?.setOnClickListener(this)
            binding?.ivMovingAverageInfo?.setOnClickListener(this)
            binding?.ivOscillatorInfo?.setOnClickListener(this)
            binding?.ivSupportResistanceInfo?.setOnClickListener(this)
            binding?.ivDropDownSupportResistance?.setOnClickListener(this)
            binding?.clSupportResistance?.setOnClickListener(this)
            binding?.ivSimpleInfo?.setOnClickListener(this)
            binding?.ivExponentialInfo?.setOnClickListener(this)
            binding?.tvLicencedByDesc?.setOnClickListener(this)
            binding?.layoutTechnicalsSignalsTitle?.setOnClickListener(this)
            binding?.ivTechnicalsDropdown?.setOnClickListener(this)
            binding?.ivDropDownAverage?.setOnLongClickListener(TechnicalIndicatorLongClickListener(this, 0))
            binding?.ivDropDownOscilator?.setOnLongClickListener(TechnicalIndicatorLongClickListener(this,1))
            binding?.ivDropDownSupportResistance?.setOnLongClickListener(TechnicalIndicatorLongClickListener(this,2))
            binding?.ivTechnicalsDropdown?.setOnLongClickListener(TechnicalIndicatorLongClickListener(this,3))
        }
    }

    /**
     * Only attaches layout managers and animators. The adapters are set later, when data arrives.
     */
    private fun setUpAdapters() {
        if(!isAdded) return
        binding?.let { safeBinding ->
            val indicatorLayoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            safeBinding.rvMovingAverage.let { TechnicalsRecyclerView ->
                TechnicalsRecyclerView.layoutManager=indicatorLayoutManager
                TechnicalsRecyclerView.itemAnimator = DefaultItemAnimator()
            }

            val oscillatorLayoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )

            safeBinding.rvOscilator.let { oscillatorRecyclerView ->
                oscillatorRecyclerView.layoutManager=oscillatorLayoutManager
                oscillatorRecyclerView.itemAnimator = DefaultItemAnimator()
            }
            val supportResistanceLayoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            safeBinding.rvSupportResistance.let { supportResistanceRecyclerView ->
                supportResistanceRecyclerView.layoutManager=supportResistanceLayoutManager
                supportResistanceRecyclerView.itemAnimator= DefaultItemAnimator()
            }
            val timeFramesLayoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            safeBinding.rvTimeFrames.let { timeFramesRecyclerView ->
                timeFramesRecyclerView.layoutManager=timeFramesLayoutManager
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner removes these observers when the view is destroyed.
     * Because the ViewModel is activity-scoped, its latest values are delivered again when a new
     * view subscribes.
     */
    private fun setUpObserver() {
        if(!isAdded) return
        viewModel.technicalsData.observe(viewLifecycleOwner, TechnicalIndicatorsObserver(this, 0))
        viewModel.signalValidateData.observe(viewLifecycleOwner, TechnicalIndicatorsObserver(this, 1))
        viewModel.combinedPlaceOrderData.observe(viewLifecycleOwner, TechnicalIndicatorsObserver(this, 2))
        viewModel.timeFramesData.observe(viewLifecycleOwner, TechnicalIndicatorsObserver(this, 3))
        viewModel.assetHomeConstData.observe(viewLifecycleOwner, TechnicalIndicatorsObserver(this, 4))
        viewModel.technicalSignalsData.observe(viewLifecycleOwner, TechnicalIndicatorsObserver(this, 5))
        viewModel.combinedGssDescTechnicalData.observe(viewLifecycleOwner, TechnicalIndicatorsObserver(this, 6))
        viewModel.userData.observe(viewLifecycleOwner, TechnicalIndicatorsObserver(this, 7))
    }

    /**
     * Always dismisses the activity's progress dialog first. A detached fragment only converts the
     * error and shows nothing.
     */
    fun handleError(e: Throwable) {
        dismissActivityDialog()
        if (!isAdded) {
            ErrorHelper.fromThrowable(e)
            return
        }
        val errorResponse = ErrorHelper.fromThrowable(e)
        // Error code "10003" opens the outdated-signal dialog. Its asset name is the stock display
        // name for "global_stock" (any case) and the crypto symbol otherwise, falling back to ""
        // when that data has not loaded.
        if (errorResponse.errorCode == "10003") {
            val assetName = if (assetCategory.equals("global_stock", false)) {
                globalStockDescription?.displayName ?: ""
            } else {
                viewModel.assetHomeConstData.value?.data?.cryptoCurrencySymbol ?: ""
            }
            context?.let {
                SignalsHelper.showSignalOutdatedDialog(it, activity, assetName)
            }
        }
    }

    /**
     * Clears every isSelected flag and then sets the one at selectedTimeFrameIndex, so exactly one
     * chip is marked. For example, with three frames and index 1 the flags become false, true,
     * false. A null list does nothing.
     */
    fun updateTimeFrameSelection() {
        timeFrames?.timeFrames?.let { timeFrames ->
            for (index in 0 until timeFrames.size) {
                this.timeFrames?.timeFrames?.get(index)?.isSelected = false
            }
            timeFrames[selectedTimeFrameIndex].isSelected = true
            timeFramesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Guests get the signals shimmer hidden, because no signal data is loaded for them. Signed-in
     * users reload their profile only on the first load (isRefresh false), not on time-frame
     * changes. Technicals are requested in every case.
     */
    fun fetchTechnicals(timeFrame: String?, isRefresh: Boolean ) {
        if (!hasUserSession()) {
            hideSignalsShimmer()
        } else {
            if (!isRefresh) {
                viewModel.getUser()
            }
        }
        viewModel.getTechnicalIndicators(
            TechnicalsRequest(
                assetCategory = assetCategory,
                assetId = assetId,
                assetSymbol = assetSymbol,
                timeFrame = timeFrame
            )
        )

    }

    /**
     * A null timeFrame is ignored completely. Otherwise the new index is stored before
     * updateTimeFrameSelection reads it, data is requested, and two events are logged, the second
     * under the key "button_name".
     */
    override fun onTimeFrameClick(position: Int, timeFrame: String?) {
        timeFrame?.let {
            selectedTimeFrameIndex = position
            hasUserSelectedTimeFrame = true
            fetchTechnicals(it, true)
            updateTimeFrameSelection()
            trackEvent("technical_icon_click", it)
            trackEvent("product_technicals_viewed", it, true)
        }
    }

    /**
     * Hides every indicator section and its divider and shows the no-data layout instead. Nothing
     * here shows the sections again.
     */
    fun showNoData() {
        if(!isAdded) return
        binding?.let {
            setVisibilityOnViews(
                    View.GONE, it.layoutTechnicalsSummaryOverall, it.viewOverallSummaryDivider,
                    it.clSupportResistance, it.ivSupportResistanceInfo, it.tvSupportResistance,
                    it.rvSupportResistance, it.viewSupportResistanceDivider, it.clMovingAverageBar,
                    it.ivMovingAverage, it.liMovingAverage, it.chipsMovingAverage, it.rvMovingAverage,
                    it.viewMovingAverageDivider, it.layoutOscilatorTitle, it.ivOscillatorBar,
                    it.liIvOscillatorBar, it.rvOscilator)
            showView(it.clNoData)
        }
    }
    /**
     * Shows the shimmer placeholder and starts its animation while hiding the real summary.
     * hideTechnicalsShimmer reverses this.
     */
    fun showTechnicalsShimmer() {
        binding?.let {
            showView(it.clTechnicalsShimmer)
            it.layoutIndicatorsShimmer.shimmerTechnicals.startShimmer()
            hideView(it.layoutTechnicalsSummary)
        }
    }

    fun hideTechnicalsShimmer() {
        binding?.let {
            hideView(it.clTechnicalsShimmer)
            it.layoutIndicatorsShimmer.shimmerTechnicals.stopShimmer()
            showView(it.layoutTechnicalsSummary)
        }
    }

    /**
     * Hides both the signals shimmer and the signals container, which leaves the signals area
     * empty until updateSignals shows it.
     */
    fun hideSignalsShimmer() {
        binding?.let {
            hideView(it.shimmerTechnicalsSignals)
            it.shimmerTechnicalsSignals.stopShimmer()
            hideView(it.clSignalsTechnicals)
        }
    }
    fun showSignalsShimmer() {
        binding?.let {
            showView(it.shimmerTechnicalsSignals)
            it.shimmerTechnicalsSignals.startShimmer()
            hideView(it.clSignalsTechnicals)
        }
    }

    /**
     * Sets all four sections at once. Each toggle flips its own flag, so the flags are then set
     * directly to !expand, which leaves them in the state the next header tap expects. It also
     * logs "expand_all" or "collapse_all", with category "USSS" for global stocks and "Crypto" for
     * anything else.
     */
    fun setAllSectionsExpanded(expand: Boolean) {
        toggleMovingAverage(expand)
        toggleOscillators(expand)
        toggleSignals(expand)
        toggleSupportResistance(expand)
        isMovingAverageExpanded = !expand
        isOscillatorExpanded = !expand
        isSignalsExpanded = !expand
        isSupportResistanceExpanded = !expand
        val bundle = Bundle().apply {
            putString("adp_tab", "Technicals")
        }
        val props = hashMapOf<String, Any>("adp_tab" to "Technicals")

        val action = if (expand) "expand_all" else "collapse_all"
        eventHelper.trackProductEvent(action, null, assetSymbol, if (assetCategory.equals("global_stock", false)) "USSS" else "Crypto", null, props, bundle)
    }

    /**
     * Expanding shows the list, both bar views and the summary chips. Collapsing hides only the
     * list and the chips, so the bar stays visible. Either way the flag is flipped, not set.
     */
    fun toggleMovingAverage(shouldExpand: Boolean) {
        if(!isAdded) return
        binding?.let { safeBinding ->
            val ivArrow: AppCompatImageView = safeBinding.ivDropDownAverage
            val summaryContainer: View = safeBinding.chipsMovingAverage
            val rvMovingAverages: RecyclerView = safeBinding.rvMovingAverage

            if (shouldExpand) {
                setVisibilityOnViews(View.VISIBLE, rvMovingAverages, safeBinding.ivMovingAverage, safeBinding.liMovingAverage, summaryContainer)
                ivArrow.setImageResource(R.drawable.ic_black_arrow_up)
            } else {
                setVisibilityOnViews(View.GONE, rvMovingAverages, summaryContainer)
                ivArrow.setImageResource(R.drawable.ic_arrow_black_down)
            }
            isMovingAverageExpanded = !isMovingAverageExpanded
        }
    }

    /**
     * Expanding shows the list and the oscillator bar views. Collapsing hides only the list.
     */
    fun toggleOscillators(shouldExpand: Boolean) {
        if(!isAdded) return
        binding?.let { safeBinding ->
            val rvOscillators: RecyclerView = safeBinding.rvOscilator
            val llOscillatorHeader: AppCompatImageView = safeBinding.ivDropDownOscilator

            if (shouldExpand) {
                llOscillatorHeader.setImageResource(R.drawable.ic_black_arrow_up)
                setVisibilityOnViews(View.VISIBLE, rvOscillators, safeBinding.ivOscillatorBar, safeBinding.liIvOscillatorBar)
            } else {
                llOscillatorHeader.setImageResource(R.drawable.ic_arrow_black_down)
                setVisibilityOnViews(View.GONE, rvOscillators)
            }
            isOscillatorExpanded = !isOscillatorExpanded
        }
    }

    fun toggleSignals(shouldExpand: Boolean) {
        if(!isAdded) return
        binding?.let { safeBinding ->
            val rvSignals: RecyclerView = safeBinding.rvSignals
            val ivArrow: AppCompatImageView = safeBinding.ivTechnicalsDropdown

            if (shouldExpand) {
                ivArrow.setImageResource(R.drawable.ic_black_arrow_up)
                showView(rvSignals)
            } else {
                ivArrow.setImageResource(R.drawable.ic_arrow_black_down)
                hideView(rvSignals)
            }
            isSignalsExpanded = !isSignalsExpanded
        }
    }

    fun toggleSupportResistance(shouldExpand: Boolean) {
        if(!isAdded) return
        binding?.let { safeBinding ->
            val rvSupportResistance: RecyclerView = safeBinding.rvSupportResistance
            val ivArrow: AppCompatImageView = safeBinding.ivDropDownSupportResistance

            if (shouldExpand) {
                ivArrow.setImageResource(R.drawable.ic_black_arrow_up)
                showView(rvSupportResistance)
            } else {
                ivArrow.setImageResource(R.drawable.ic_arrow_black_down)
                hideView(rvSupportResistance)
            }
            isSupportResistanceExpanded = !isSupportResistanceExpanded
        }
    }

    /**
     * Opens a single-button bottom sheet with the given header and text and an empty fourth
     * argument. It does nothing when the fragment is detached.
     */
    fun showInfoBottomSheet(
        headerText: String?,
        infoString: String?
    ) {
        if(!isAdded) return
        BaseSingleButtonBottomSheetDialog(
            activity,
            headerText,
            infoString,
            ""
        ).show()
    }

    /**
     * Toggle taps pass the section's current flag to its toggle method. Info taps read popup texts
     * from the latest technicalsResponse, and while that is null the sheet gets null texts and no
     * event is logged.
     */
    override fun onClick(view: View?) {
        if(!isAdded) return
        var title: String? = null
        var desc: String? = null
        when (view?.id) {
            R.id.iv_drop_down_average, R.id.cl_moving_average_bar -> {
                toggleMovingAverage(isMovingAverageExpanded)
            }
            R.id.iv_drop_down_oscilator,R.id.layout_oscilator_title -> {
                toggleOscillators(isOscillatorExpanded)
            }
            R.id.layout_technicals_signals_title, R.id.iv_technicals_dropdown -> {
                toggleSignals(isSignalsExpanded)
            }
            R.id.iv_drop_down_support_resistance, R.id.cl_support_resistance -> {
                toggleSupportResistance(isSupportResistanceExpanded)
            }
            R.id.iv_support_resistance_info -> {
                title = technicalsResponse?.supportAndResistance?.supportAndResistanceSummary?.popUpTitle
                desc = technicalsResponse?.supportAndResistance?.supportAndResistanceSummary?.popUpDescription
                showInfoBottomSheet(title, desc)
                technicalsResponse?.supportAndResistance?.supportAndResistanceSummary?.popUpTitle?.let {
                    trackEvent("technical_info", it)
                }
            }
            R.id.iv_overall_summary_info ->{
                title = technicalsResponse?.overallSummary?.popUpTitle
                desc = technicalsResponse?.overallSummary?.popUpDescription
                showInfoBottomSheet(title, desc)
                // The overall summary info logs a second event under "button_name" as well as
                // "technical_info".
                technicalsResponse?.overallSummary?.popUpTitle?.let {
                    trackEvent("technical_info", it)
                    trackEvent("product_technicals_viewed", it, true)
                }
            }
            R.id.iv_moving_average_info -> {
                title = technicalsResponse?.movingAverages?.movingAveragesSummary?.popUpTitle
                desc = technicalsResponse?.movingAverages?.movingAveragesSummary?.popUpDescription
                showInfoBottomSheet(title, desc)
                technicalsResponse?.movingAverages?.movingAveragesSummary?.popUpTitle?.let {
                    trackEvent("technical_info", it)
                }
            }
            R.id.iv_oscillator_info ->{
                title = technicalsResponse?.oscillators?.oscillatorsSummary?.popUpTitle
                desc = technicalsResponse?.oscillators?.oscillatorsSummary?.popUpDescription
                showInfoBottomSheet(title, desc)
                technicalsResponse?.oscillators?.oscillatorsSummary?.popUpTitle?.let {
                    trackEvent("technical_info", it)
                }
            }
            R.id.iv_simple_info ->{
                title = technicalsResponse?.movingAverages?.simpleIndicatorsInfo?.popUpTitle
                desc = technicalsResponse?.movingAverages?.simpleIndicatorsInfo?.popUpDescription
                showInfoBottomSheet(title, desc)
                technicalsResponse?.movingAverages?.simpleIndicatorsInfo?.popUpTitle?.let {
                    trackEvent("technical_info", it)
                }
            }
            R.id.iv_exponential_info ->{
                title = technicalsResponse?.movingAverages?.exponentialIndicatorsInfo?.popUpTitle
                desc = technicalsResponse?.movingAverages?.exponentialIndicatorsInfo?.popUpDescription
                showInfoBottomSheet(title, desc)
                technicalsResponse?.movingAverages?.exponentialIndicatorsInfo?.popUpTitle?.let {
                    trackEvent("technical_info", it)
                }
            }
            // The terms page only opens for the exact category "cryptocurrency". Its URL comes
            // from the remote config key and its title from a string resource.
            R.id.tv_licenced_by_desc ->{
                activity?.let {
                    if(assetCategory == "cryptocurrency")
                    startActivity(
                        WebViewActivity.createIntent(
                            it,
                            RemoteConfigHelper.getString(
                                "TOKOCRYPTO_TNC"
                            ), getString(R.string.term_and_condition_text)
                        )
                    )
                }
            }
            // Switching to simple highlights tv_simple and dims tv_exponential only if exponential
            // was active. The simple list is reloaded on every tap, even when it is already shown.
            R.id.tv_simple ->{
                if(!isAdded) return
                if (!isSimpleMovingAverage) {
                    context?.let { safeContext ->
                        binding?.tvSimple?.setTextColor(ContextCompat.getColor(safeContext,R.color.primaryColor))
                    }
                    context?.let { safeContext ->
                        binding?.tvExponential?.setTextColor(ContextCompat.getColor(safeContext,R.color.green06))
                    }
                }
                isSimpleMovingAverage = true
                technicalsResponse?.movingAverages?.simpleIndicators?.let { showMovingAverageIndicators(it) }
            }
            // This mirrors tv_simple: it highlights tv_exponential and shows the exponential
            // indicators from the latest response.
            R.id.tv_exponential ->{
                if(!isAdded) return
                if (isSimpleMovingAverage) {
                    context?.let { safeContext ->
                        binding?.tvSimple?.setTextColor(ContextCompat.getColor(safeContext,R.color.green06))
                    }
                    context?.let { safeContext ->
                        binding?.tvExponential?.setTextColor(ContextCompat.getColor(safeContext,R.color.primaryColor))
                    }
                }
                isSimpleMovingAverage = false
                technicalsResponse?.movingAverages?.exponentialIndicators?.let { showMovingAverageIndicators(it) }
            }
        }
    }

    /**
     * Rebuilds the moving-average list with a new adapter. The list is shown only when the section
     * flag says it is open (false), so switching between simple and exponential keeps a collapsed
     * section collapsed.
     */
    fun showMovingAverageIndicators(technicalsResponse: List<Indicator>) {
        if(!isAdded) return
        binding?.let { safeBinding ->
            val isCollapsed = !isMovingAverageExpanded
            val ivArrow: AppCompatImageView = safeBinding.ivDropDownAverage
            val rvMovingAverages: RecyclerView = safeBinding.rvMovingAverage

            if (isCollapsed) {
                showView(rvMovingAverages)
                ivArrow.setImageResource(R.drawable.ic_black_arrow_up)
            } else {
                hideView(rvMovingAverages)
                ivArrow.setImageResource(R.drawable.ic_arrow_black_down)
            }

            val adapter = TechnicalsAdapter(
                this,
                technicalsResponse, isCryptoAsset, false
            )
            rvMovingAverages.adapter = adapter
        }
    }
    /**
     * Extension on the token text view. It loads the icon with a fallback drawable, writes each
     * label as "label (count)", and resets all three labels to the light style before highlighting
     * one.
     */
    fun AppCompatTextView.bindSummaryCounts(
        token: String?,
        ratingSummary: String?,
        defaultColor: Int?,
        bearishTextView: AppCompatTextView?,
        bullishTextView: AppCompatTextView?,
        neutralTextView: AppCompatTextView?,
        iconUrl: String?,
        imageView: AppCompatImageView,
        bullishCount: Int?,
        bearishCount: Int?,
        neutralCount: Int?,
    ) {
        ImageHelper.loadImage(this@TechnicalIndicatorsFragment.context, iconUrl, imageView, R.drawable.ic_pluang_logo_circle)
        val bearish = this@TechnicalIndicatorsFragment.resources.getString(R.string.bearish)
        val bullish = this@TechnicalIndicatorsFragment.resources.getString(R.string.bullish)
        val neutral = this@TechnicalIndicatorsFragment.resources.getString(R.string.neutral)
        text = token
        bearishTextView?.text = "$bearish ($bearishCount)"
        bullishTextView?.text = "$bullish ($bullishCount)"
        neutralTextView?.text = "$neutral ($neutralCount)"
        bearishTextView?.clearTypefaceStyle()
        bearishTextView?.let { TextViewCompat.setTextAppearance(it, R.style.TextViewFoundersGroteskProLight) }
        bullishTextView?.clearTypefaceStyle()
        bullishTextView?.let { TextViewCompat.setTextAppearance(it, R.style.TextViewFoundersGroteskProLight) }
        neutralTextView?.clearTypefaceStyle()
        neutralTextView?.let { TextViewCompat.setTextAppearance(it, R.style.TextViewFoundersGroteskProLight) }
        // Only the label that matches ratingSummary ("BEARISH", "BULLISH" or "NEUTRAL") is made
        // bold, medium and coloured, and only when defaultColor is not null. Any other value
        // leaves all three plain. The colour is set after setTextAppearance because the style can
        // replace the text colour.
        when (ratingSummary) {
            "BEARISH" -> {
                defaultColor?.let { color ->
                    bearishTextView?.setFakeBold()
                    bearishTextView?.let { TextViewCompat.setTextAppearance(it, R.style.TextViewFoundersGroteskProMedium) }
                    bearishTextView?.setTextColor(color)
                }
            }
            "BULLISH" -> {
                defaultColor?.let { color ->
                    bullishTextView?.setFakeBold()
                    bullishTextView?.let { TextViewCompat.setTextAppearance(it, R.style.TextViewFoundersGroteskProMedium) }
                    bullishTextView?.setTextColor(color)
                }
            }
            "NEUTRAL" -> {
                defaultColor?.let { color ->
                    neutralTextView?.setFakeBold()
                    neutralTextView?.let { TextViewCompat.setTextAppearance(it, R.style.TextViewFoundersGroteskProMedium) }
                    neutralTextView?.setTextColor(color)
                }
            }
        }
    }

    override fun onInfoClicked(model: BottomSheetInfoResponse?) {
        showBottomSheetInfo(model)
    }

    /**
     * Shows the sheet for an indicator row and logs the row title as "technical_info".
     */
    override fun onInfoClick(titleRes: String, descRes: String) {
        if(!isAdded) return
        showInfoBottomSheet(titleRes, descRes)
        if (titleRes != null) {
            trackEvent("technical_info", titleRes)
        }

    }

    /**
     * isButton picks the key: "button_name" for buttons, EventTracker.CT_NAME otherwise. Inside
     * the Bundle block, put goes to the enclosing HashMap, so the map and the Bundle carry the
     * same key and value.
     */
    fun trackEvent( event: String, name: String ,isButton: Boolean = false){
        HashMap<String, Any>().apply {
            val params: Bundle = Bundle().apply {
                if(isButton){
                    put("button_name", name)
                    putString("button_name",name)
                }else {
                    put(EventTracker.CT_NAME, name)
                    putString(EventTracker.CT_NAME, name)
                }
            }
            eventHelper.trackEventWithParamsAndBundle(event, this, params)
        }
    }

    /**
     * Latest technicals data, read by the info taps and by the simple and exponential switch.
     */
    var technicalsResponse: TechnicalsResponse? = null

    /**
     * Needs both a context and an activity. If either is missing, nothing is shown.
     */
    fun showBottomSheetInfo(
        infoData: BottomSheetInfoResponse?
    ) {
        context?.let { safeContext ->
            activity?.let { safeActivity ->
                SignalsHelper.showBottomSheetInfo(
                    infoData,
                    safeContext,
                    safeActivity
                )
            }
        }
    }

    /**
     * Id of the last signal card the user acted on, stored on every selection.
     */
    var signalId: String?= null
    /**
     * For global stocks, the order data is built from the signal of the last search response
     * whose id matches signalId. An empty or null list leaves gssSignalsData as it was. A null
     * amount is sent as 0.
     */
    override fun onItemSelected(amount:Int?, signalId: String?, isSignalDisabled: Boolean) {
        this.signalId = signalId
        if (assetCategory.equals("global_stock", false)) {
            signalsSearchResponse?.technicalSignals?.firstOrNull { it.signalId == signalId }?.let { signal ->
                gssSignalsData=GssSignalsData(
                    signal.stopLossValue,
                    signal.takeProfitValue,
                    signal.limitPriceValue,
                    signal.stopPriceValue,
                    "",
                    signal.signalId,
                    null)
            }
            // Global stocks use the combined place-order call with the amount in Long, while other
            // categories only validate the signal.
            viewModel.getCombineSignalPlaceOrder(amount?.toLong() ?: 0L,
                TechnicalSignalsValidateRequest(signalId))
        } else {
            viewModel.validateTechnicalsPlaceOrder(TechnicalSignalsValidateRequest(signalId))
        }
        // Place-order logging is skipped when assetSymbol is null. The category label is "USSS"
        // for global stocks and "cryptoCurrency" otherwise.
        assetSymbol?.let {
            val  assetCat =
                    if (assetCategory.equals("global_stock", false)) "USSS" else "cryptoCurrency"
            SignalsHelper.logPlaceOrderTechnical(
                assetCat,
                it,
                "technical",
                "adp_technicals",
                null,
                eventHelper
            )
        }
    }

    /**
     * Latest signals search result. onItemSelected and onAssetChecked read its signal list and
     * info texts.
     */
    var signalsSearchResponse: TechnicalSignalsSearchResponse? = null
    /**
     * A null response, or one with a null or empty signal list, changes no views. Otherwise the
     * container and list are shown and a fresh horizontal layout manager and adapter are attached.
     */
    fun updateSignals(signalsSearchResponse: TechnicalSignalsSearchResponse?) {
        if(!isAdded) return
        signalsSearchResponse?.let { safeResponse ->
            binding?.let { safeBinding ->
                safeResponse.technicalSignals?.takeIf { it.isNotEmpty() }?.let { signals ->
                    showView(safeBinding.clSignalsTechnicals)
                    showView(safeBinding.rvSignals)
                    safeBinding.rvSignals.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    // With more than one card the right padding is 70 instead of 45. These are raw
                    // pixel values, not dp.
                    if (signals.size > 1) {
                        safeBinding.rvSignals.setPadding(45,0,70,0)
                    } else {
                        safeBinding.rvSignals.setPadding(45,0,45,0)
                    }
                    // Global-stock cards take their KYC and buy flags from the fragment fields and
                    // the stock description. Crypto cards take them from the ViewModel's current
                    // LiveData values, which are stored in fields for onDismiss2. Without a
                    // context the adapter becomes null.
                    if(assetCategory == "global_stock"){
                        signalsAdapter = context?.let { safeContext ->
                            TechnicalsSignalsAdapter(
                                safeContext,
                                signalsSearchResponse.technicalSignals,
                                this@TechnicalIndicatorsFragment,
                                true,
                                isGssKycVerified,
                                globalStockDescription?.enableBuy ?: false,
                            )
                        }
                    } else {
                        signalsAdapter = context?.let { safeContext ->
                            isCryptoBuyEnabled = viewModel.assetHomeConstData.value?.data?.enableBuy ?: false
                            isBappebtiVerified = viewModel.userData.value?.data?.bappebtiKycStatus.equals("VERIFIED", true)
                            TechnicalsSignalsAdapter( safeContext,
                                signalsSearchResponse.technicalSignals,
                                this@TechnicalIndicatorsFragment,
                                true,
                                isBappebtiVerified,
                                isCryptoBuyEnabled,
                            )
                        }
                    }
                    safeBinding.rvSignals.adapter = signalsAdapter
                }
            }
        }
    }

    /**
     * Shows the order restriction dialog with the same verification and buy flags the cards were
     * built with. It is skipped when assetCategory, the context or the activity is null.
     */
    override fun onDismiss2() {
        if(!isAdded) return
        context?.let { safeContext ->
            activity?.let { safeActivity ->
                assetCategory?.let { assetCategory ->
                    SignalsHelper.showOrderRestrictionDialog(
                        safeContext,
                        assetCategory,
                        safeActivity,
                        isGssKycVerified,
                        globalStockDescription?.enableBuy ?: false,
                        globalStockDescription?.bottomBannerMessage?.message ?: "",
                        isBappebtiVerified,
                        isCryptoBuyEnabled
                    )
                }
            }
        }
    }


    /**
     * Maps the tapped card field to its info text and analytics tab, for example "onMaxDdClick" to
     * maxDd and "max_drawdown". An unknown item shows nothing but still logs the click with an
     * empty tab.
     */
    override fun onAssetChecked(item: String, isChecked: Boolean) {
        if(!isAdded) return
        val assetCat = if (assetCategory == "global_stock") "USSS" else "cryptocurrency"
        val adpUiMode = assetSymbol ?: ""
        var info: BottomSheetInfoResponse? = null
        var adpTab = ""
        when (item) {
            "onWinRateClick" -> {
                info = signalsSearchResponse?.technicalSignalInfo?.winRate
                showBottomSheetInfo(info)
                adpTab = "win_rate"
            }
            "onUpsideClick" -> {
                info = signalsSearchResponse?.technicalSignalInfo?.stopLoss
                showBottomSheetInfo(info)
                adpTab = "stop_loss"
            }
            "onSignalUpsideClick" -> {
                info = signalsSearchResponse?.technicalSignalInfo?.upSide
                showBottomSheetInfo(info)
                adpTab = "upside"
            }
            "onTargetPriceClick" -> {
                info = signalsSearchResponse?.technicalSignalInfo?.takeProfit
                showBottomSheetInfo(info)
                adpTab = "take_profit"
            }
            "onMaxDdClick" -> {
                info = signalsSearchResponse?.technicalSignalInfo?.maxDd
                showBottomSheetInfo(info)
                adpTab = "max_drawdown"
            }
            "onCurrentPriceClick"-> {
                info = signalsSearchResponse?.technicalSignalInfo?.entryPrice
                showBottomSheetInfo(info)
                adpTab = "entry_price"
            }
        }
        SignalsHelper.logSignalCardClicked(
            adpTab,
            "adp_technicals",
            "technical",
            adpUiMode,
            assetCat,
            null,
            eventHelper
        )
    }

    override fun onRefresh() {

    }

    companion object{
        /**
         * Sets the fields directly and also writes them into the arguments, which onViewCreated
         * reads back. Null assetId and assetCategory are stored as empty strings, so after a round
         * trip they read as "" rather than null.
         */
        fun newInstance(
            assetId: String?,
            assetCategory: String?,
            assetSymbol: String?,
            isCryptoAsset: Boolean,
            isGssKycVerified: Boolean ,
            influencerCode: String?,
        ): TechnicalIndicatorsFragment {
            return TechnicalIndicatorsFragment().apply {
                this.assetId = assetId
                this.assetCategory = assetCategory
                this.assetSymbol = assetSymbol
                this.isCryptoAsset = isCryptoAsset
                this.isGssKycVerified = isGssKycVerified
                arguments = ViewUtils.createBundleWithStrings("assetId", assetId.orEmpty(), "assetCategory", assetCategory.orEmpty())
                arguments?.putString("assetSymbol", assetSymbol)
                arguments?.putBoolean("is_crypto_asset", isCryptoAsset)
                arguments?.putBoolean("gssKycVerified", this.isGssKycVerified)
                arguments?.putString("influencer_code", influencerCode)
            }
        }
    }
}
