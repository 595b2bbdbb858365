/*
 * Shows the portfolio overview screen: the position summary, a profit-and-loss bar chart, an
 * asset-allocation pie and list, promotional banners and a guided coachmark tour. Data comes from
 * the activity-scoped PortfolioViewModel through seven LiveData observers set up in onViewCreated,
 * each a PortfolioOverviewObserver tagged with an index. bindSummaryResponse and renderPnlChart
 * turn responses into views, and the graph and dialog helpers draw the charts and coachmarks. The
 * P&L chart depends on two shared fields, timeFrame and valueType. The filter picker, the radio
 * group and the toggle change them before loadPnlChart replots from pnlResponseCache or asks the
 * view model for data. The binding exists only between onCreateView and onDestroyView, and many
 * methods check isAdded before they use it.
 */
package com.pellator.Pluang.ui.portfolio.fragment

import app.mapper.ViewUtils
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.callbacks.ScrollRefreshSocketLoginCallbacks
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.portfolio.ui.PortfolioBannerDismissListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPortfolioOverviewBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomInformationDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.explore.BottomDialogOptionPickerAdapterV5
import com.pellator.Pluang.ui.portfolio.PortfolioViewModel
import com.pellator.Pluang.ui.portfolio.Utills.PortfolioGraphHelper
import com.pellator.Pluang.ui.portfolio.Utills.PortfolioHelper
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioAssetAllocationAdapter
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioPnlAdapter
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioPositionAdapter
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldBannerFragment
import com.pellator.Pluang.utils.PluangSingletonClass
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.replaceWithUsdYieldBanner
import app.mapper.ViewUtils.setFormattedText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.accountBalance.TopBanner
import com.pellator.domain.model.synoRio.BottomDialogModel
import com.pellator.domain.model.portfolio.AssetAllocationInfo
import com.pellator.domain.model.portfolio.PortfolioGraphData
import com.pellator.domain.model.portfolio.PortfolioGraphResponse
import com.pellator.domain.model.portfolio.PortfolioPNLResponse
import com.pellator.domain.model.portfolio.PortfolioSummaryResponse
import com.pellator.domain.model.portfolio.Info
import common.HtmlBuilder
import app.portfolio.ui.PortfolioRadioCheckedListener
import app.portfolio.ui.PortfolioOverviewClickListener
import app.portfolio.ui.PortfolioOverviewObserver
import app.portfolio.ui.PortfolioOverviewScrollListener
import app.portfolio.ui.PortfolioOverviewScrollRunnable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PortfolioOverViewFragment : BaseAndroidFragment(), PortfolioAssetAllocationAdapter.onSpreadClick,
    BottomDialogOptionPickerAdapterV5.onItemClick, GuideListener {
    companion object {
    }

    /**
     * Adapter of the filter picker. onItemSelected refreshes the chosen row through it, and the
     * refresh is skipped while it is null.
     */
    var optionPickerAdapter: BottomDialogOptionPickerAdapterV5? = null
    /**
     * Set when the first coachmark of the tour starts, so showPositionCoachmark starts the tour at
     * most once for each fragment instance.
     */
    var positionCoachmarkShown = false

    var isPnlLoaded = false
    var isAllocationLoaded = false
    var isPositionLoaded = false
    var isBannerLoaded = false
    var isUsdBannerLoaded = false
    var isSummaryLoaded = false
    var isGraphLoaded = false

    /**
     * isPnlFilterReady and isGraphLoaded must both be true before loadPnlChart may ask the view
     * model for a time frame that is not cached.
     */
    var isPnlFilterReady = false
    /**
     * bindSummaryResponse fills this from the summary's current value and date when both are
     * present, and passes an empty string as the last field.
     */
    var latestGraphData: PortfolioGraphData? = null
    var isScrollListenerAttached = false

    lateinit var portfolioHomeViewModel: PortfolioViewModel
    var binding: FragmentPortfolioOverviewBinding? = null
    var assetAllocationInfo: AssetAllocationInfo? = null
    var graphHelper: PortfolioGraphHelper? = null
    var graphResponse: PortfolioGraphResponse? = null
    /**
     * Index into filterOptions of the option last picked in onItemSelected.
     */
    var selectedFilterIndex = 0
    var tabIndex = 1
    val filterOptions = ArrayList<BottomDialogModel>()

    /**
     * Either "%" or "rp", as toggleValueType sets it. It goes to the bar chart plotter together
     * with timeFrame, and onViewCreated picks the initial switch icons from it.
     */
    var valueType: String = "%"
    /**
     * One of "1W", "1M", "3M", "YTD", "1Y" or "ALL". renderPnlChart and onItemSelected react only
     * to these keys and leave labels and radio buttons unchanged for any other value.
     */
    var timeFrame: String = "ALL"

    /**
     * P&L responses keyed by timeFrame, so loadPnlChart can replot a hit without a request. Every
     * onPause clears it, so after a pause each time frame is fetched again.
     */
    val pnlResponseCache = HashMap<String, PortfolioPNLResponse>()

    var isActive = true

    /**
     * Lazy, so requireContext runs on first use and throws if the fragment is not attached at that
     * moment. The same rule holds for bottomSheetDialog below.
     */
    val fullScreenDialog: BaseFullScreenDialog by lazy {
        BaseFullScreenDialog(requireContext(), R.layout.dialog_portfolio_allocation_info)
    }
    val bottomSheetDialog by lazy {
        BaseBottomSheetDialog( requireContext(), R.layout.bottom_dialog_base_display, true)
    }

    /**
     * Built on first use from binding!!.scrollView, so the first coachmark call has to happen
     * while the view exists. Later calls reuse this same instance.
     */
    val portfolioDialogHandler: PortfolioHelper by lazy {
        PortfolioHelper(context, this, binding!!.scrollView, sharedPreferenceHelper)
    }

    /**
     * onStart fills this with the scroll view's hit rectangle just before the scroll listener is
     * attached.
     */
    val visibleRect = Rect()

    /**
     * A single listener instance, so the remove in onStop detaches exactly the listener that
     * onStart added.
     */
    val scrollListener = PortfolioOverviewScrollListener(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPortfolioOverviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding together with the view hierarchy. A new binding is inflated on the
        // next onCreateView.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // The flag keeps repeated onStart calls from adding the listener twice. onStop clears it
        // only while the fragment is added, so a stop while detached leaves it set and the next
        // onStart skips the add.
        if (!isScrollListenerAttached) {
            if (isAdded) {
                if (binding!!.scrollView != null) {
                    binding!!.scrollView.getHitRect(visibleRect)
                }
                binding!!.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }
            isScrollListenerAttached = true
        }
    }

    override fun onStop() {
        super.onStop()

        if (isAdded) {
            binding!!.scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            isScrollListenerAttached = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // Scoped to the activity, so other fragments of the same activity that ask
            // ViewModelProvider for PortfolioViewModel share this instance and its LiveData.
            portfolioHomeViewModel = ViewModelProvider(it).get(PortfolioViewModel::class.java)
            // Stays null when there is no context. That skips the graph setup below and turns
            // every later graphHelper?. chart call into a no-op.
            graphHelper = context?.let { PortfolioGraphHelper(it,binding!!) }

            if (isAdded) {
                activity?.let {
                    // Each observer gets this fragment and an index from 0 to 6. Indexes 0 to 2 go
                    // to the summary, graph and pnl states, and 3 to 6 to the fetched flags for
                    // positions, pnl, graph and allocation. viewLifecycleOwner ties the observers
                    // to the view, so they stop when it is destroyed and are created again on the
                    // next onViewCreated.
                    portfolioHomeViewModel.summaryState.observe(
                        viewLifecycleOwner, PortfolioOverviewObserver(this, 0)
                    )
                }
            }

            portfolioHomeViewModel.graphState.observe(
                viewLifecycleOwner, PortfolioOverviewObserver(this, 1)
            )

            portfolioHomeViewModel.pnlState.observe(
                viewLifecycleOwner, PortfolioOverviewObserver(this, 2)
            )

            portfolioHomeViewModel.positionFetched.observe(
                viewLifecycleOwner, PortfolioOverviewObserver(this, 3)
            )

            portfolioHomeViewModel.pnlDataFetched.observe(
                viewLifecycleOwner, PortfolioOverviewObserver(this, 4)
            )

            portfolioHomeViewModel.graphDataFetched.observe(
                viewLifecycleOwner, PortfolioOverviewObserver(this, 5)
            )

            portfolioHomeViewModel.allocationDataFetched.observe(viewLifecycleOwner, PortfolioOverviewObserver(this, 6)
            )

            if (isAdded) {
                binding!!.run {
                    // The refresh callback receives index 6, this fragment and the current
                    // binding.
                    portfolioFragmentSwipeRefreshLayout.setOnRefreshListener(ScrollRefreshSocketLoginCallbacks(6, this@PortfolioOverViewFragment, this))

                    val currentContext = context
                    currentContext?.let {
                        assetUserPnl.chartPnl.setBackgroundColor(
                            ContextCompat.getColor(
                                it, R.color.white
                            )
                        )
                    }

                    val text = this.tvValueObtain

                    text.removeLinksUnderline()

                    assetUserPnl.tvAllTime.text = getString(R.string.all_time)

                    // Starts the switch in the mode that matches valueType ("%" by default), so
                    // the icons agree with what renderPnlChart plots.
                    if (isAdded) {
                        if(valueType=="%") {
                            showPercentageMode()
                        }else {
                            showRupiahMode()
                        }
                    }

                    // The PortfolioOverviewClickListener instances share one class and are told
                    // apart by index: 3 footer text, 4 top-up button, 5 P&L filter, 6 switch icon,
                    // 7 type label and 8 allocation info. Indexes 0 to 2 go to the three charts
                    // further down.
                    text.setOnClickListener(PortfolioOverviewClickListener(this@PortfolioOverViewFragment, 3))

                    emptyView.topUpButton.setOnClickListener(PortfolioOverviewClickListener(this@PortfolioOverViewFragment, 4))

                    assetUserPnl.pnlFilter.setOnClickListener(PortfolioOverviewClickListener(this@PortfolioOverViewFragment, 5))

                    assetUserPnl.ivSwitch.setOnClickListener(PortfolioOverviewClickListener(this@PortfolioOverViewFragment, 6))

                    assetUserPnl.tvPnlType.setOnClickListener(PortfolioOverviewClickListener(this@PortfolioOverViewFragment, 7))

                    ivAllocationInfo.setOnClickListener(PortfolioOverviewClickListener(this@PortfolioOverViewFragment, 8))
                }
            }

            // Graph setup
            if (isAdded) {
                if (graphHelper != null) {
                    val finalData= binding!!.positionGraphLayout
                    // Sets the initial range label of the position graph before any tab is chosen.
                    finalData.rangeChangeTv.text=this@PortfolioOverViewFragment.resources.getText(R.string.fund_past_one_day)
                    // The listener gets the positionGraphLayout binding. It is attached only when
                    // graphHelper exists.
                    finalData.assetRadioGroup.setOnCheckedChangeListener(
                        PortfolioRadioCheckedListener(this@PortfolioOverViewFragment, finalData)
                    )

                }
            }

            if (isAdded) {
                binding!!.run {
                    // The dismiss listener gets this fragment and the current binding.
                    bannerLayout.tvDismiss.setOnClickListener(PortfolioBannerDismissListener(this@PortfolioOverViewFragment, this))

                    positionGraphLayout.assetGraph.setOnClickListener(
                        PortfolioOverviewClickListener(this@PortfolioOverViewFragment, 0)
                    )

                    assetUserPnl.chartPnl.setOnClickListener(
                        PortfolioOverviewClickListener(this@PortfolioOverViewFragment, 1)
                    )

                    chartOne.setOnClickListener(
                        PortfolioOverviewClickListener(this@PortfolioOverViewFragment, 2)
                    )
                }
            }
        }
    }

    override fun onItemSelected(position: Int, dayFilter: String?) {
        if (isAdded) {
            val items = filterOptions
            if (items.isNotEmpty()) {


            // The option's title becomes the filter label. A position outside filterOptions throws
            // here, so callers must pass an index that came from this list.
            binding!!.assetUserPnl.tvAllTime.text = items[position].title
            // The chosen option's key ("1W".."ALL") is the time frame; the picker hands on its
            // title. A null key keeps the previous timeFrame.
            items[position].key?.let { day ->
                timeFrame = day
            }
            // Sync graph tabs
            binding!!.positionGraphLayout.run {
                // Setting isChecked on a RadioGroup child fires the group's listener installed in
                // onViewCreated, so picking a filter here also drives the graph tabs. "YTD" maps
                // to radioButton6, while "1Y" and "ALL" use radioButton4 and radioButton5.
                when (this@PortfolioOverViewFragment.timeFrame) {
                    "1W" -> radioButton1.isChecked = true
                    "1M" -> radioButton2.isChecked = true
                    "3M" -> radioButton3.isChecked = true
                    "YTD" -> radioButton6.isChecked = true
                    "1Y" -> radioButton4.isChecked = true
                    "ALL" -> radioButton5.isChecked = true
                }
            }
            }
            // These three steps run even when filterOptions is empty, so the picker always closes.
            selectedFilterIndex = position
            optionPickerAdapter?.notifyItemChanged(position)
            bottomSheetDialog.dismiss()
        }
    }

    override fun onItemClicked(position: Int) {

    }

    override fun onInfoIconClick(assetCategory: String) {
        if (isAdded) {
            // Posts 1 for info-icon taps. postValue delivers on the main thread later, so when
            // this runs on the main thread, categoryName is already set by the time observers run.
            // Any non-zero value also keeps showPositionCoachmark from starting the tour.
            portfolioHomeViewModel.navigateToPortfolio.postValue(1)
            portfolioHomeViewModel.categoryName = assetCategory
            trackPortfolioInteraction("asset_info", assetCategory)
        }
    }

    override fun onAssetClick(type: String) {

    }

    override fun onCurrencyToggle(assetCategory: String) {
        if (isAdded) {
            // Works like onInfoIconClick but posts 2 and stores assetClass. The tracked category
            // gets a "pocket_" prefix, so "gold" is sent as "pocket_gold".
            portfolioHomeViewModel.navigateToPortfolio.postValue(2)
            portfolioHomeViewModel.assetClass = assetCategory
            trackPortfolioInteraction("asset_info", "pocket_$assetCategory")
        }
    }

    override fun onSubAssetsExpanded(assetName: String?, subAssetList: List<*>?) {
        if(subAssetList?.isNotEmpty()==true){
            if(isAdded){
                // filterIsInstance drops elements that are not Info. A non-empty list that holds
                // no Info still opens the dialog, with an empty list.
                val baseBottomInformationDialog=BaseBottomInformationDialog(context,subAssetList.filterIsInstance<Info>(),assetName)
                baseBottomInformationDialog.setCancelable(true)
                baseBottomInformationDialog.show()
            }
        }
    }

    /**
     * Drives the coachmark tour. Each dismissal is identified by the id of the view the coachmark
     * was anchored to, and it shows the next step: 0 position value (started by
     * showPositionCoachmark), 1 asset graph, 2 user position, 3 P&L chart, 4 P&L list and 5
     * allocation pie. Any other id, or a null view, ends without action.
     */
    override fun onDismiss(view: View?) {
        if (isAdded && context != null) {
            when (view?.id) {
                R.id.position_value_cl -> {
                    binding!!.run {
                        // The scroll runnable is posted, so it runs from the message queue after
                        // this call returns and after the coachmark call below has run. Its index
                        // (0, 1 or 2) differs per step.
                        scrollView.post(PortfolioOverviewScrollRunnable(this@PortfolioOverViewFragment, 0))
                        portfolioDialogHandler.showCoachmark(
                            positionGraphLayout.assetGraph,
                            false,
                            1,
                            context?.getString(R.string.your_position_chart_text),
                            context?.getString(R.string.your_position_chart_desc),
                            context?.getString(R.string.next_coachmark),
                            0f,
                            null
                        )

                    }
                }

                R.id.asset_graph -> {
                    portfolioDialogHandler.showCoachmark(
                        binding!!.assetUserPosition.clUserPosition,
                        true,
                        2,
                        context?.getString(R.string.your_position_breakdown_text),
                        context?.getString(R.string.your_position_breakdown_desc),
                        context?.getString(R.string.next_coachmark),
                        20f,
                        null
                    )
                }

                R.id.cl_user_position -> {
                    binding!!.run {
                        scrollView.post(PortfolioOverviewScrollRunnable(this@PortfolioOverViewFragment, 1))
                        portfolioDialogHandler.showCoachmark(
                            assetUserPnl.chartPnl,
                            true,
                            3,
                            context?.getString(R.string.total_pnl_chart_text),
                            context?.getString(R.string.total_pnl_chart_desc),
                            context?.getString(R.string.next_coachmark),
                            0f,
                            null
                        )

                    }
                }

                R.id.chart_pnl -> {
                    binding!!.run {
                        scrollView.post(PortfolioOverviewScrollRunnable(this@PortfolioOverViewFragment, 2))
                        portfolioDialogHandler.showCoachmark(
                            rvPortfolioPnl,
                            true,
                            4,
                            context?.getString(R.string.total_pnl_chart_text),
                            context?.getString(R.string.total_pnl_chart_desc),
                            context?.getString(R.string.next_coachmark),
                            20f,
                            null
                        )

                    }
                }

                R.id.rv_portfolio_pnl -> {
                    binding!!.run {
                        portfolioDialogHandler.showCoachmark(
                            pieChartCl,
                            true,
                            5,
                            context?.getString(R.string.asset_allocation_coachmark_text),
                            context?.getString(R.string.asset_allocation_coachmark_desc),
                            context?.getString(R.string.done_text),
                            0f,
                            binding!!.pnlDescTv
                        )

                        // The final step records the tour as shown under the same preference key
                        // that onCoachmarkShown writes.
                        sharedPreferenceHelper.appPreference.setBooleanTrue("is_portfolio_coachmark_Shown")
                    }
                }
            }
        }
    }

    fun onCoachmarkShown() {
        if (isAdded) {
            sharedPreferenceHelper.appPreference.setBooleanTrue("is_portfolio_coachmark_Shown")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first. It depends on portfolioHomeViewModel having
        // been assigned in onViewCreated.
        portfolioHomeViewModel.init()
    }

    override fun onPause() {
        super.onPause()
        pnlResponseCache.clear()
        // isActive is cleared here, and nothing in this class sets it back to true.
        isActive=false
    }
    /**
     * The tour starts only when all four fetched flags are true (null counts as false), the tour
     * has not started in this instance, and navigateToPortfolio holds exactly 0. For example,
     * after onCurrencyToggle posts 2, no tour starts.
     */
    fun showPositionCoachmark() {
        val isEmpty =
            if (isAdded && context != null) {
                portfolioHomeViewModel.positionFetched.value == true &&
                portfolioHomeViewModel.pnlDataFetched.value == true &&
                portfolioHomeViewModel.graphDataFetched.value == true &&
                portfolioHomeViewModel.allocationDataFetched.value == true
            } else false

            if (isEmpty && positionCoachmarkShown != true) {
            if(portfolioHomeViewModel.navigateToPortfolio.value==0){
                positionCoachmarkShown = true
                if (isAdded) {
                    portfolioDialogHandler.showCoachmark(
                        binding!!.positionGraphLayout.positionValueCl,
                        false,
                        0,
                        context?.getString(R.string.your_position_text_coachmark),
                        context?.getString(R.string.your_position_desc_text),
                        context?.getString(R.string.next_coachmark),
                        0f,
                        null
                    )
                }
            }
        }

    }

    fun hideContentViews() {
        if (isAdded) {
            val contentBinding = binding!!
            // Hides the user position card, the P&L list and the allocation pie container in one
            // call.
            setVisibilityOnViews(
                View.GONE,
                contentBinding.assetUserPosition.clUserPosition,
                contentBinding.rvPortfolioPnl,
                contentBinding.pieChartCl,
            )
        }
    }


    fun showLoadingState() {
        if (isAdded) {
            // Reveals the position card, hides the position and P&L shimmers, hides the allocation
            // shimmer, and makes the position title and the P&L list visible.
            binding!!.run {
                assetUserPosition.apply {
                    clUserPosition.showView()
                    assetUserPositionShimmerLayout.hideView()
                    assetUserPositionShimmerLayout.stopShimmer()
                }
                assetPnlPositionShimmerLayout.hideView()
                assetPnlPositionShimmerLayout.stopShimmer()
                portfolioAllocationShimmer.hideView()
                portfolioAllocationShimmer.startShimmer()
                setVisibilityOnViews(
                    View.VISIBLE,
                    positionGraphLayout.yourPositionTv,
                    rvPortfolioPnl
                )
            }
        }
    }

    fun hidePnlChartShimmer() {
        if (isAdded) {
            binding!!.assetUserPnl.apply {
                portfolioPnlChartShimmerLayout.hideView()
                portfolioPnlChartShimmerLayout.stopShimmer()
            }
        }
    }

    fun showErrorToast(th: Throwable) {
        if (isAdded) {
            val errorModel = ErrorHelper.fromThrowable(th)
            // Errors whose model carries a statusCode of 0 produce no toast.
            if (errorModel.statusCode != 0) {
                Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fills every summary section from one response. Each optional field either fills and shows
     * its view or hides it, so a later response that lacks a field clears that section.
     * markPnlFetched lets the caller decide whether a non-empty pnl list sets pnlDataFetched to
     * true.
     */
    fun bindSummaryResponse(response: PortfolioSummaryResponse, markPnlFetched: Boolean) {
        val summaryBinding = binding!!
        response.currentValue?.let { currentValue ->
            currentValue.date?.let { date ->
                val lastUpdatedText = binding!!.positionGraphLayout.tvLastUpdatedAt
                val updatedLabel = getString(R.string.updated)
                val updatedDate = Date()
                updatedDate.time = date.time
                // Appends 24-hour time to the updated label with one space between them. A date at
                // 21:30 gives the label followed by "21:30", and one at 09:07 gives it followed by
                // "09:07".
                lastUpdatedText.text =
                    updatedLabel + " " + SimpleDateFormat("HH:mm", Locale("in", "in_ID")).format(updatedDate)
                latestGraphData = PortfolioGraphData(
                    currentValue.value,
                    date,
                    currentValue.unrealisedGainValue,
                    currentValue.unrealisedGainPercentage,
                    ""
                )
            }
        }
        summaryBinding.emptyView.root.visibility = View.GONE

        val tvValueObtain = summaryBinding.tvValueObtain
        response.footer?.let {
            // The footer is rendered as HTML into the same view. Without a footer the view is
            // hidden.
            HtmlBuilder.showText(tvValueObtain, "tvValueObtain", tvValueObtain, it)
        } ?: tvValueObtain.hideView()

        val usdYeildBanner = response.usdYeildBanner
        if (isAdded) {
            val usdYieldBanner = binding!!.usdYieldBanner
            usdYeildBanner?.let {
                val topBanner = TopBanner(
                    it.title,
                    it.image,
                    it.backgroundColor,
                    it.titleColor,
                    it.buttonText,
                    it.buttonColor,
                    it.clickAction,
                    it.disbursementDate
                )
                val kycStatus = PluangSingletonClass.currentUser?.gssKycStatus
                // Puts a new banner fragment into the usd_yield_banner container. It carries the
                // banner data and the current user's KYC status, which is null when there is no
                // current user.
                replaceWithUsdYieldBanner(
                    this, R.id.usd_yield_banner,
                    UsdYieldBannerFragment.newInstance(topBanner, kycStatus, "PortfolioFragment")
                )
                usdYieldBanner.showView()
            } ?: usdYieldBanner.hideView()
        }

        val tvUserPositionDes = summaryBinding.tvUserPositionDes
        response.currencyConversionDescription?.let {
            tvUserPositionDes.text = it
            tvUserPositionDes.showView()
        } ?: tvUserPositionDes.hideView()

        val pnlDescTv = summaryBinding.pnlDescTv
        response.holdingPeriodDescription?.let {
            pnlDescTv.showView()
            pnlDescTv.setFormattedText(it)
        } ?: pnlDescTv.hideView()

        response.realisedGain?.percentageFormatted
        response.realisedGain?.valueFormatted
        // Overwritten on every summary, with null when the response has no allocation info.
        assetAllocationInfo = response.assetClassAllocationInfo

        if (isAdded) {
            val positionLayout = binding!!.assetUserPosition
            // A missing position list still shows the section; only an empty one hides it
            if (response.position?.isEmpty() != true) {
                positionLayout.root.visibility = View.VISIBLE
                val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val adapter = PortfolioPositionAdapter(response.position, this)
                positionLayout.rvAssetUserPosition.layoutManager = manager
                positionLayout.rvAssetUserPosition.isNestedScrollingEnabled = false
                positionLayout.rvAssetUserPosition.adapter = adapter
            } else {
                positionLayout.root.visibility = View.GONE
            }
        }

        if (isAdded) {
            val allocationBinding = binding!!
            val allocationShimmer = allocationBinding.portfolioAllocationShimmer
            allocationShimmer.stopShimmer()
            allocationShimmer.hideShimmer()
            // As with positions, a null allocation list counts as present: the views are shown and
            // the pie is set up with a null list.
            if (response.assetClassAllocation?.isEmpty() != true) {
                setVisibilityOnViews(
                    View.VISIBLE,
                    allocationBinding.chartOne,
                    allocationBinding.rvLegend,
                    allocationBinding.tvAllocation,
                    allocationBinding.ivAllocationInfo
                )
                // Falls back to a zero total when there is no current value
                response.currentValue?.let { currentValue ->
                    val value = currentValue.value
                    // The pie uses the summary's current value as its total. Without a current
                    // value it uses 0.0.
                    graphHelper?.setupPieChart(response.assetClassAllocation?.filterNotNull(), value)
                } ?: graphHelper?.setupPieChart(response.assetClassAllocation?.filterNotNull(), 0.0)
            } else {
                setVisibilityOnViews(
                    View.GONE,
                    allocationBinding.chartOne,
                    allocationBinding.tvAllocation,
                    allocationBinding.rvLegend
                )
            }
        }

        if (isAdded && activity != null) {
            val rvPortfolioPnl = binding!!.rvPortfolioPnl
            // Unlike positions and allocation, the pnl list must be non-null and non-empty to be
            // shown.
            if (response.pnl?.isNotEmpty() == true) {
                rvPortfolioPnl.visibility = View.VISIBLE
                val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val adapter = PortfolioPnlAdapter(response.pnl, this)
                rvPortfolioPnl.layoutManager = manager
                rvPortfolioPnl.isNestedScrollingEnabled = false
                rvPortfolioPnl.adapter = adapter
                if (markPnlFetched) {
                    // Setting .value is synchronous, so observers of pnlDataFetched run before
                    // this method continues.
                    portfolioHomeViewModel.pnlDataFetched.value = true
                }
            } else {
                rvPortfolioPnl.visibility = View.GONE
            }
        }

        if (isAdded && activity != null) {
            if (response.assetClassAllocation?.isEmpty() != true) {
                val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val assetPositionRv = binding!!.assetPositionRv
                setVisibilityOnViews(View.VISIBLE, assetPositionRv)
                assetPositionRv.layoutManager = manager
                assetPositionRv.itemAnimator = DefaultItemAnimator()
                val adapter = PortfolioAssetAllocationAdapter(response.assetClassAllocation, this)
                assetPositionRv.isNestedScrollingEnabled = false
                assetPositionRv.adapter = adapter
            } else {
                val allocationBinding = binding!!
                setVisibilityOnViews(
                    View.GONE,
                    allocationBinding.assetAllocationDescTv,
                    allocationBinding.assetPositionRv
                )
            }
        }

        val portfolioBanner = response.banner
        if (isAdded) {
            // The blue banner appears only when this preference flag is true and the response
            // carries a banner. In every other case the banner layout is hidden.
            if (sharedPreferenceHelper.samplePreference.getBooleanValue("is_show_portfolio_blue_banner")) {
                // The banner stays visible only when its link text could be set
                val bannerShown = portfolioBanner?.let { banner ->
                    val bannerLayout = binding!!.bannerLayout
                    binding!!.bannerLayout.root.showView()
                    banner.description?.let { bannerLayout.tvDescription.text = it }
                    banner.image?.icon?.let {
                        ImageHelper.loadImage(context, it, bannerLayout.ivBanner, R.drawable.ic_gold)
                    }
                    banner.link?.text?.let { bannerLayout.tvDismiss.text = it }
                }
                if (bannerShown == null) {
                    binding!!.bannerLayout.root.hideView()
                }
            } else {
                binding!!.bannerLayout.root.hideView()
            }
        }

        // This is stricter than the section checks above: all three lists must be non-null and
        // non-empty. A summary with a null pnl list therefore still shows positions and
        // allocation, but does not set positionFetched, which showPositionCoachmark waits for.
        if (!response.position.isNullOrEmpty() &&
            !response.assetClassAllocation.isNullOrEmpty() &&
            !response.pnl.isNullOrEmpty()
        ) {
            portfolioHomeViewModel.positionFetched.value = true
        }
    }

     fun renderPnlChart(portfolioPNLResponse: PortfolioPNLResponse) {
        if (isAdded) {
            // Trigger actual chart plotting
            graphHelper?.plotBarChart(portfolioPNLResponse, timeFrame, valueType)
            binding!!
            when (timeFrame) {
                "1W" ->  binding!!.run {
                    assetUserPnl.allTimePNLTv.text = getString(R.string.last_one_week_pnl)
                    assetUserPnl.tvAllTime.text = this@PortfolioOverViewFragment.resources.getString(R.string.one_week)
                }
                "1M" ->  binding!!.run {
                    assetUserPnl.allTimePNLTv.text = getString(R.string.last_one_month_pnl)
                    assetUserPnl.tvAllTime.text = this@PortfolioOverViewFragment.resources.getString(R.string.one_month)
                }
                "3M" -> binding!!.run {
                    assetUserPnl.allTimePNLTv.text = getString(R.string.last_three_month_pnl)
                    assetUserPnl.tvAllTime.text = this@PortfolioOverViewFragment.resources.getString(R.string.three_month)
                }
                "ALL" ->  binding!!.run {
                    assetUserPnl.allTimePNLTv.text = getString(R.string.all_time_pnl)
                    assetUserPnl.tvAllTime.text = this@PortfolioOverViewFragment.getString(R.string.all_time)
                }
                "1Y" ->  binding!!.run {
                    assetUserPnl.allTimePNLTv.text = getString(R.string.last_one_year_pnl)
                    assetUserPnl.tvAllTime.text = this@PortfolioOverViewFragment.resources.getString(R.string.one_year)
                }
                "YTD" -> binding!!.run {
                    assetUserPnl.allTimePNLTv.text = getString(R.string.ytd_pnl)
                    assetUserPnl.tvAllTime.text = this@PortfolioOverViewFragment.getString(R.string.year_to_date)
                }
            }
        }

    }

    fun loadPnlChart(timeFrame: String) {
        if (isAdded) {
            // 1) If we already have data for the required filter, just re-plot
            if (pnlResponseCache.containsKey(timeFrame)) {
                pnlResponseCache[timeFrame]?.let {
                    renderPnlChart(it)
                }
            } else if (isPnlFilterReady && isGraphLoaded) {
                // 2) Otherwise fetch from the view model
                portfolioHomeViewModel.getPortfolioPNLData(timeFrame)
            }
        }
    }

    fun trackPortfolioInteraction(action: String, categoryName: String?) {
        if (isAdded) {
                // The analytics map and the bundle carry the same keys and values. assetCategory
                // is added to both only when categoryName is non-null.
                val params = hashMapOf<String, Any?>(
                    "tabs" to "overview",
                    "action" to action
                ).apply { categoryName?.let { put("assetCategory", it) } }

                val bundle = ViewUtils.createBundleWithStrings(
                    "tabs", "overview",
                    "action", action
                ).apply {
                    categoryName?.let { putString("assetCategory", it) }
                }

                // Sends the "portfolio_interaction" event with both the map and the bundle.
                eventTracker.trackEventWithParamsAndBundle("portfolio_interaction", params, bundle)

        }
    }

    fun showRupiahMode() {
        if(isAdded && activity!=null){
            // Shows the IDR label with the rupiah switch and grey percentage icons.
            // showPercentageMode sets the opposite pair.
            binding!!.assetUserPnl.run {
                this.tvPnlType.text=getString(R.string.idr)
                setVisibilityOnViews(View.VISIBLE,ivPercentageGrey,ivRupiahSwitch)
                setVisibilityOnViews(View.GONE,ivPercentageSwitch,ivRupiahGrey)
            }
        }
    }

    fun showPercentageMode() {
        if(isAdded &&activity!=null){
            // Mirror of showRupiahMode: the percentage label with the percentage switch and grey
            // rupiah icons.
            binding!!.assetUserPnl.run {
                tvPnlType.text=getString(R.string.percentage_text)
                setVisibilityOnViews(View.VISIBLE,ivPercentageSwitch,ivRupiahGrey)
                setVisibilityOnViews(View.GONE,ivPercentageGrey,ivRupiahSwitch)
            }
        }
    }

    fun toggleValueType() {
        if(isAdded){
            binding!!
            var newValueType = "%"
            if(valueType=="%") {
                showPercentageMode()
            }else {
                showRupiahMode()
                newValueType="rp"
            }
            valueType=newValueType
            // Replots for the current timeFrame, using the cached response when one exists, so
            // valueType is applied without a new request.
            loadPnlChart(timeFrame)
        }
    }

}
