/*
 * Shows the user's portfolio holdings as a list that can be filtered by asset-category tabs,
 * sorted through a bottom sheet and switched between USD and IDR. Filter and sort keys live on an
 * activity-scoped PortfolioViewModel, and every change ends in loadHoldings(). On the "all" tab
 * the view model fetches data that comes back through the holdingsState LiveData, and
 * onHoldingListLiveDataSuccess turns it into a spread adapter joined to an all-tab adapter. Any
 * other tab sets the paging adapter on the list and subscribes to a paged stream that feeds it.
 * The same data also decides between the list, an empty-state message and the tab row.
 */
package com.pellator.Pluang.ui.portfolio.fragment

import app.portfolio.ui.PortfolioHoldingsObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPortfolioHoldingsBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.explore.BottomDialogOptionPickerAdapterV5
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.portfolio.PortfolioViewModel
import com.pellator.Pluang.ui.portfolio.adapter.holdings.PortfolioAllTabAdapter
import com.pellator.Pluang.ui.portfolio.adapter.holdings.PortfolioPagingAdapter
import com.pellator.Pluang.ui.portfolio.adapter.holdings.PortfolioSpreadAdapter
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioAssetAllocationAdapter
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.synoRio.BottomDialogModel
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.SeeAll
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.portfolio.PortfolioHoldingsUiData
import com.pellator.domain.model.portfolio.PortfolioSpreadData
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

/**
 * Acts as the click target for both the sort-option picker rows and the asset-allocation spread
 * rows, so the callbacks below come from two different adapters.
 */
class PortfolioHoldingsFragment : BaseAndroidFragment(), BottomDialogOptionPickerAdapterV5.onItemClick,
    PortfolioAssetAllocationAdapter.onSpreadClick {
    /**
     * Created on first use and reused on each opening of the sort sheet; onSortSelected fills in
     * its views every time it is shown.
     */
    private val bottomSheetDialog by lazy { BaseBottomSheetDialog(requireContext(), R.layout.bottom_dialog_base_display ,true) }
    var selectedTab : String? = null
    var selectedSortKey : String? = null
    var pendingIndex = 0
    var pendingTab : String? = null
    /**
     * Starts as "USD"; onAssetClick flips it and the new value goes into every holdings request.
     */
    var currency = "usd".uppercase()
    lateinit var portfolioHomeViewModel: PortfolioViewModel
    private val sortOptions = ArrayList<BottomDialogModel>()
    lateinit var portfolioPagingAdapter: PortfolioPagingAdapter
    private lateinit var portfolioAllTabAdapter: PortfolioAllTabAdapter
    lateinit var portfolioSpreadAdapter: PortfolioSpreadAdapter

    var initialLoad = true


    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, so callbacks that may run late check isAdded first or read _binding directly.
     */
    private var _binding: FragmentPortfolioHoldingsBinding? = null
    val binding get() = _binding!!
    /**
     * Index into sortOptions of the current sort, used to mark the chosen row when the sheet
     * reopens.
     */
    private var selectedSortIndex = 0
    private var sortAdapter: BottomDialogOptionPickerAdapterV5? = null
    /**
     * Copy of the first non-empty tab list given to updateTabs; tab positions index straight into
     * it.
     */
    private var tabList: ArrayList<SeeAll>? = null
    /**
     * The paged-stream subscription for a single category, held so it can be dropped before a new
     * one starts or when the view goes away.
     */
    private var holdingsSubscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentPortfolioHoldingsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Dropping the subscription here stops PagingData from being submitted to an adapter whose
        // list view no longer exists.
        holdingsSubscription?.dispose()
        holdingsSubscription = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment comes back into view, using whatever filter, sort and
        // currency are current.
        loadHoldings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { fragmentActivity ->
            portfolioHomeViewModel = ViewModelProvider(fragmentActivity).get(PortfolioViewModel::class.java)
            if (isAdded) {
                binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                if (isAdded) {
                    binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            if (!isAdded) return
                            // Position 0 is the "all" tab. Data already held in holdingsState is
                            // drawn at once, before loadHoldings fetches it again.
                            if (tab.position == 0) {
                                portfolioHomeViewModel.filterBy = "all"
                                trackEvent("asset_filter", "all")
                                if (portfolioHomeViewModel.holdingsState.value != null) {
                                    portfolioHomeViewModel.holdingsState.value?.data?.let {
                                        initialLoad = false
                                        onHoldingListLiveDataSuccess(it)
                                    }
                                }
                            } else {
                                // Any other position is looked up in tabList at the same index; a
                                // tab with no asset category leaves filterBy unchanged, and the
                                // list is still reloaded.
                                val it = tabList?.get(tab.position)
                                it?.let { seeAllModel ->
                                    seeAllModel.assetCategory?.let { assetCategory ->
                                        portfolioHomeViewModel.filterBy = assetCategory
                                        trackEvent("asset_filter", assetCategory)
                                    }
                                }
                            }

                            loadHoldings()
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {
                        }

                        override fun onTabReselected(tab: TabLayout.Tab) {
                        }
                    })
                }

                // The first lambda opens the sort sheet and the second handles a tapped asset;
                // both are wired to this fragment.
                portfolioPagingAdapter =
                    PortfolioPagingAdapter(
                        { onSortSelected(it) },
                        { tileInfo, spotTab, bool -> onItemSelected(tileInfo, spotTab, bool) },
                        false
                    )
                holdingsListSetAdapter()

                if (activity != null && isAdded) {
                    with(binding) {
                        // Runs on each paging load-state change and drives the shimmer
                        // placeholder, the list visibility and error toasts.
                        portfolioPagingAdapter.addLoadStateListener { loadState: CombinedLoadStates ->
                            val errorState = when {
                                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                                loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                                else -> null
                            }

                            if (loadState.refresh is LoadState.Loading) {
                                shimmerRow.startShimmer()
                                shimmerRow.showView()
                                setVisibilityOnViews(View.GONE, recyclerView)
                            } else {
                                // A finished refresh with no items hides both the shimmer and the
                                // list. A finished refresh with items, or a refresh that failed,
                                // shows the list.
                                if (loadState.refresh is LoadState.NotLoading && portfolioPagingAdapter.itemCount < 1) {
                                    shimmerRow.stopShimmer()
                                    hideView(shimmerRow)
                                    recyclerView.visibility = View.GONE
                                } else {
                                    shimmerRow.stopShimmer()
                                    hideView(shimmerRow)
                                    recyclerView.showView()
                                    // Starts observing seeAllData through
                                    // PortfolioHoldingsObserver tied to this view's lifecycle.
                                    portfolioHomeViewModel.seeAllData.observe(
                                        viewLifecycleOwner,
                                        PortfolioHoldingsObserver(this@PortfolioHoldingsFragment, 0))
                                }
                            }
                            errorState?.let {
                                // A toast appears only when the error has a message and a context
                                // is still attached.
                                it.error.message?.let { it1 -> context?.let { it2 -> Toast.makeText(it2, it1, Toast.LENGTH_LONG) } }?.show()
                            }
                        }
                    }
                }
            }

            AssetClickHelper.tileInfoLiveData.observe(viewLifecycleOwner, PortfolioHoldingsObserver(this, 1))

            portfolioHomeViewModel.announcementState.observe(viewLifecycleOwner, PortfolioHoldingsObserver(this, 2))

            // Only states that carry data reach the list; states without data are ignored here.
            portfolioHomeViewModel.holdingsState.observe(viewLifecycleOwner, Observer { state ->
                state?.data?.let { onHoldingListLiveDataSuccess(it) }
            })

            portfolioHomeViewModel.spreadData.observe(viewLifecycleOwner, PortfolioHoldingsObserver(this, 4))
        }
    }

    /**
     * Puts the paging adapter, with a load-state footer for paging progress and errors, on the
     * list, replacing any ConcatAdapter set by onHoldingListLiveDataSuccess.
     */
    private fun holdingsListSetAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter =
            portfolioPagingAdapter.withLoadStateFooter(
                PaginateLoadStateAdapter()
            )
    }

    /**
     * Both branches read filterBy, sortBy and currency at call time, so setting those fields first
     * and then calling this is how tabs, sorting and currency changes take effect.
     */
    private fun loadHoldings() {
        if (!isAdded) return
        // Ends any earlier category stream so only one source feeds the paging adapter.
        holdingsSubscription?.dispose()
        holdingsSubscription = null
        val model = portfolioHomeViewModel
        when (model.filterBy) {
            "all" -> {
                binding.recyclerView.showView()
                // Returns nothing here; the result arrives through the holdingsState observer set
                // up in onViewCreated.
                model.getHoldingDataForAllAsset(
                    model.sortBy,
                    model.filterBy,
                    currency
                )
            }
            else -> {
                // The list shows the category's pages in place of the all-holdings adapter.
                holdingsListSetAdapter()
                holdingsSubscription = model.getHoldingParticularAssetsList(
                    model.sortBy,
                    model.filterBy,
                    currency
                )
                    .subscribe { pagingData ->
                        portfolioPagingAdapter.submitData(lifecycle, pagingData)
                    }
            }
        }
    }

    private fun onSortSelected(position: Int) {
        if (!isAdded || context == null) {
            return
        }
        // The views are looked up on every opening because the sheet is built from a layout and is
        // not bound to this fragment's binding.
        val rv = bottomSheetDialog.findViewById<RecyclerView>(R.id.rv)
        val cancelIv  = bottomSheetDialog.findViewById<AppCompatImageView>(R.id.cancel_iv)
        bottomSheetDialog.findViewById<AppCompatTextView>(R.id.title_tv)?.setText(R.string.sort)

        cancelIv?.setOnClickListener() {
            bottomSheetDialog.dismiss()
        }

        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv?.layoutManager = mLayoutManager
        rv?.itemAnimator = DefaultItemAnimator()

        // The four options are rebuilt in this fixed order, which must match the
        // position-to-sort-key mapping in onItemClicked.
        sortOptions.clear()
        sortOptions.add(BottomDialogModel(null, resources.getString(R.string.value_high_to_low), false))
        sortOptions.add(BottomDialogModel(null, resources.getString(R.string.value_low_to_high), false))
        sortOptions.add(BottomDialogModel(null, resources.getString(R.string.portfolio_a_to_z), false))
        sortOptions.add(BottomDialogModel(null, resources.getString(R.string.portfolio_z_to_a), false))
        // Exactly one row is marked, the one at selectedSortIndex; the first option is marked
        // before any choice is made.
        for (i in sortOptions.indices) {
            sortOptions[i].isSelected = i == selectedSortIndex
        }
        sortAdapter = BottomDialogOptionPickerAdapterV5(sortOptions, this)
        rv?.adapter = sortAdapter
        bottomSheetDialog.show()
    }

    /**
     * Called by the sort picker. For example, position 2 sets sortBy to "name_asc" and puts the
     * A-to-Z label in headerTitle.
     */
    override fun onItemClicked(position: Int) {
        if (!isAdded) return
        when (position) {
            0 -> portfolioHomeViewModel.sortBy = "value_desc"
            1 -> portfolioHomeViewModel.sortBy = "value_asc"
            2 -> portfolioHomeViewModel.sortBy = "name_asc"
            3 -> portfolioHomeViewModel.sortBy = "name_desc"
        }

        portfolioHomeViewModel.headerTitle.value = sortOptions[position].title
        // The reload runs before selectedSortIndex changes, but it reads sortBy, which is already
        // set.
        loadHoldings()
        selectedSortIndex = position
        sortAdapter?.notifyItemChanged(selectedSortIndex)
        bottomSheetDialog.dismiss()
    }


    override fun onInfoIconClick(assetCategory: String) {
    }

    override fun onSubAssetsExpanded(assetCategory: String?, subAssetList: List<*>?) {
    }

    /**
     * Flips the display currency: when the tapped type is "USD" the currency becomes "IDR", and
     * any other value gives "USD".
     */
    override fun onAssetClick(type: String) {
        currency = "usd".uppercase()
        currency = if (type == "usd".uppercase()) {
            "IDR".uppercase()
        } else {
            "usd".uppercase()
        }
        loadHoldings()
        trackEvent("currency_switch", "GSS")
    }

    override fun onCurrencyToggle(assetCategory: String) {
    }

    /**
     * Hides the tabs, list and both shimmers and shows the empty view with the top-up action. Used
     * when no holding list is present or for the particular error code in handleError.
     */
    private fun showEmptyState() {
        if (!isAdded)
            return
        with(binding) {
            shimmer.stopShimmer()
            shimmerRow.stopShimmer()

            setVisibilityOnViews(
                View.GONE,
                tabLayout,
                recyclerView,
                shimmer,
                shimmerRow
            )


            emptyView.root.showView()

            emptyView.topUpButton.setOnClickListener(View.OnClickListener {
                // The error dialog shows only when the session preference returns a non-null flag,
                // and that flag is passed on.
                SessionSharedPreference.getInstance(requireActivity()).isSnailCoolingEnabled?.let { isSnail ->
                    showSnailError(
                        isSnail, "",
                        requireActivity()
                    )
                }
            })

        }
    }

    /**
     * Chooses between the empty messages and the holdings list by checking hasPortfolio and
     * hasHoldings in turn. If either flag is null, no branch runs and only the tabs are updated.
     */
    fun onHoldingListLiveDataSuccess(holdingUiData: PortfolioHoldingsUiData) {
        with(binding) {
            if (isAdded) {
                setVisibilityOnViews(View.GONE, binding.shimmerRow, binding.shimmer)
                binding.shimmer.stopShimmer()
                binding.shimmerRow.stopShimmer()
                binding.recyclerView.showView()
            }
            if (holdingUiData.hasPortfolio == false) {
                showEmptyStateMessage(holdingUiData.hasPortfolio)
            } else if (holdingUiData.hasPortfolio == true && holdingUiData.hasHoldings == false) {
                showEmptyStateMessage(true)
            } else if (holdingUiData.hasPortfolio == true && holdingUiData.hasHoldings == true) {
                holdingUiData.holdingList?.let { holdingList ->
                    if (holdingList.size != 0) {
                        setVisibilityOnViews(View.VISIBLE, tabLayout, recyclerView)
                        hideView(emptyView.root)
                    } else {
                        showEmptyStateMessage(holdingUiData.hasPortfolio)
                    }

                    portfolioAllTabAdapter = PortfolioAllTabAdapter(
                        holdingList,
                        false,
                        onAssetSelected = { tileInfo, spotTab, bool ->
                            onItemSelected(tileInfo, spotTab, bool)
                        },
                        onSeeAllSelected = { seeAll ->
                            val assetCategory = seeAll.assetCategory
                            if (isAdded) {
                                // "See all" on a category selects the tab whose assetCategory
                                // matches, ignoring case. Selecting it triggers onTabSelected,
                                // which sets filterBy and reloads.
                                tabList?.forEachIndexed { index, tab ->
                                    if (assetCategory.equals(tab.assetCategory, true)) {
                                        binding.tabLayout.getTabAt(index)?.let {
                                            it.select()
                                        }
                                    }
                                }
                                assetCategory?.let { it1 -> trackEvent("see_all", it1) }
                            }
                        })
                    if (holdingUiData.spreadList?.isNotEmpty() == true) {
                        portfolioSpreadAdapter = PortfolioSpreadAdapter(holdingUiData.spreadList as List<List<PortfolioSpreadData>>, this@PortfolioHoldingsFragment)
                    }
                    // The spread rows come first and the per-category holdings follow in one list.
                    val concatAdapter = ConcatAdapter(portfolioSpreadAdapter, portfolioAllTabAdapter)
                    recyclerView.adapter = concatAdapter
                } ?: showEmptyState()
            }

            // Runs for every branch above, but updateTabs adds tabs only the first time.
            holdingUiData.holdingTabList?.let { updateTabs(it) }
        }
    }





    /**
     * A true hasPortfolio means there is a portfolio without holdings, and the button leads to the
     * explore page. False or null gives the empty-portfolio text and a top-up button that goes
     * through the session-flag check.
     */
    private fun showEmptyStateMessage(hasPortfolio: Boolean?) {
        if (!isAdded)
            return
        hideView(binding.tabLayout)
        hideView(binding.recyclerView)

        with(binding.emptyView){
            root.showView()
            if (hasPortfolio == true) {
                titleText.text = getString(R.string.lets_start_investing)
                descriptionText.text = getString(R.string.portfolio_has_balance_desc)
                topUpButton.text = getString(R.string.explore_assets)
                topUpButton.setOnClickListener(View.OnClickListener {
                    redirectScar(requireActivity(), AppRoutes.EXPLORE_PAGE, true)
                })
            } else {
                titleText.text = getString(R.string.no_assets_yet)
                descriptionText.text = getString(R.string.empty_portfolio_desc)
                topUpButton.text = getString(R.string.top_up_empty_state)

                topUpButton.setOnClickListener(View.OnClickListener {
                    SessionSharedPreference.getInstance(requireActivity()).isSnailCoolingEnabled?.let { isSnail ->
                        showSnailError(
                            isSnail, "",
                            requireActivity()
                        )
                    }
                })
            }
        }
    }

    /**
     * The same three values go into a map and a Bundle so the tracker gets both forms.
     */
    private fun trackEvent(action: String, asset: String) {
        if (!isAdded) return
        val params = HashMap<String, Any>()
        params["tabs"] = "Assets"
        params["action"] = action
        params[EventTracker.CT_ASSET] = asset
        val bundle = Bundle()
        bundle.putString("tabs", "Assets")
        bundle.putString("action", action)
        bundle.putString(EventTracker.CT_ASSET, asset)
        eventTracker.trackEventWithParamsAndBundle("portfolio_interaction", params, bundle)
    }

    override fun onItemSelected(position: Int, selectedItem: String?) {

    }

    /**
     * A missing click action is replaced with a default ClickAction, and the last argument is true
     * only when the tile has a leverage value. The tap is tracked by tile name whenever one
     * exists, even if no activity or context is attached.
     */
    private fun onItemSelected(tileInfo: TileInfo?, spotTab: ClickAction?, bool: Boolean) {
        activity?.let { fragmentActivity ->
            context?.let { ctx ->
                AssetClickHelper.handleAssetClick(
                    fragmentActivity,
                    eventHelper,
                    ctx,
                    spotTab ?: ClickAction(),
                    tileInfo, "portfolio_holdings", this.hasUserSession(), bool, tileInfo?.leverage != null
                )
            }
        }
        tileInfo?.name?.let {
            trackEvent("asset", it)
        }

    }


    /**
     * Turns a throwable into an error model. One error code shows the full empty state, and any
     * other code hides the shimmer and the list.
     */
    fun handleError(error: Throwable) {
        if (!isAdded) return
        val errorModel = ErrorHelper.fromThrowable(error)
        when (errorModel.errorCode) {
            "1166" -> {
                showEmptyState()
            }
            else -> {
                if (isAdded) {
                    with(binding) {
                        hideView(shimmer)
                        hideView(recyclerView)
                    }
                }
            }
        }

        // A toast is shown only for a nonzero status code.
        if (errorModel.statusCode != 0) {
            activity?.let { showCustomToast(100, it, errorModel.getErrorMessage()) }
        }
    }



    /**
     * Adds the tab row once, re-selects the tab matching the current filter and spaces the tabs.
     */
    fun updateTabs(tabList: List<SeeAll>) {
        if (!isAdded || context == null)
            return
        // Tabs are built once per view, from the first non-empty list. Later lists change neither
        // the tabs nor tabList.
        if (binding.tabLayout.tabCount == 0 && tabList.isNotEmpty()) {
            this.tabList = ArrayList()
            this.tabList?.addAll(tabList)

            tabList.forEach { seeAll ->
                binding.tabLayout.apply {
                    this.addTab(this.newTab().setText(seeAll.title), false)
                }
            }
        }
        if (!this.tabList.isNullOrEmpty()) {
            // Case-sensitive match between each tab's category and the current filterBy.
            this.tabList?.withIndex()!!.forEach { i ->
                val assetModel = i.value
                val index = i.index
                if (assetModel.assetCategory.equals(portfolioHomeViewModel.filterBy, false)) {
                    // Selection is posted 100 ms later through _binding, so it does nothing if the
                    // view is gone by then. Selecting a tab runs onTabSelected, which reloads
                    // holdings.
                    Handler(Looper.getMainLooper()).postDelayed({
                        _binding?.tabLayout?.getTabAt(index)?.select()
                    }, 100)
                }
            }
        }
        // Every tab except the last gets an 8 dp end margin. With three tabs, tabs 0 and 1 get 8
        // dp and tab 2 gets 0.
        for (i in 0 until binding.tabLayout.tabCount) {
            // the first child of the tab layout holds the tab views
            val tab: View = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            if (i == binding.tabLayout.tabCount - 1) {
                layoutParams.setMargins(0, 0, 0, 0)
            } else {
                layoutParams.setMargins(0, 0, requireContext().dpToPx(8f), 0)
            }
            tab.requestLayout()
        }
    }

    companion object
}
