/*
 * Shows the user's investment pockets as a row of category tabs above a paged list, with a loading
 * shimmer, an empty view and an error view. The category and sort order live in the
 * activity-scoped PortfolioViewModel, and fetchPockets reads them to start a load. A tab selection
 * or a currency toggle first updates that state and then calls fetchPockets again. Results come
 * back through LiveData observers and an Rx subscription; both are wrapped in helper objects
 * tagged with small integer codes that call back into this fragment's public methods.
 * onViewCreated must assign the view model before onResume, because fetchPockets reads it on every
 * resume.
 */
package com.pellator.Pluang.ui.portfolio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPortfolioPocketsBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.explore.BottomDialogOptionPickerAdapterV5
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.portfolio.PortfolioViewModel
import com.pellator.Pluang.ui.portfolio.adapter.holdings.PortfolioAllTabAdapter
import com.pellator.Pluang.ui.portfolio.adapter.holdings.PortfolioPagingAdapter
import com.pellator.Pluang.ui.portfolio.adapter.holdings.PortfolioSpreadAdapter
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioAssetAllocationAdapter
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.SeeAll
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import app.portfolio.ui.PortfolioTabBinder
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts the pocket tab strip and list, and takes click callbacks from the option-picker and
 * asset-allocation adapters.
 */
class PortfolioPocketFragment : BaseAndroidFragment() , BottomDialogOptionPickerAdapterV5.onItemClick,
    PortfolioAssetAllocationAdapter.onSpreadClick {


    private var _binding: FragmentPortfolioPocketsBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException.
     */
    val binding get() = _binding!!
    /**
     * Assigned in onViewCreated only when an activity is attached; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var portfolioHomeViewModel: PortfolioViewModel
    lateinit var portfolioPagingAdapter: PortfolioPagingAdapter
    /**
     * Same order as the tabs built in generateTabs, so a tab position is also an index into this
     * list.
     */
    private var seeAllItems: ArrayList<SeeAll>? = null
    var portfolioAllTabAdapter: PortfolioAllTabAdapter? = null
    var portfolioSpreadAdapter: PortfolioSpreadAdapter? = null
    private var currency = "usd".uppercase()
    /**
     * Holds at most one live stream. It is disposed before every fetch and in onDestroyView, so an
     * old category's results can't reach the view.
     */
    private var pocketsSubscription: Disposable? = null

    companion object

    /**
     * Item callback handed to the paging adapter. Navigation runs only when both activity and
     * context are present, and a null clickAction becomes a default ClickAction. The analytics
     * event is sent separately and needs non-null data with a non-null pocketType.
     */
    fun onItemSelected(data: TileInfo?, clickAction: ClickAction?, isPredefined: Boolean) {
        activity?.let {
            context?.let { context ->
                AssetClickHelper.handleAssetClick(
                    activity = it,
                    eventHelper = eventHelper,
                    context = context,
                    action = clickAction ?: ClickAction(),
                    info = data,
                    source = "portfolio_pocket",
                    isLoggedIn = hasUserSession(),
                    usePlanSelectionHandlerLiveData = isPredefined
                )
            }
        }
        data?.let { tileData ->
            tileData.pocketType?.let { pocketType ->
                val params = HashMap<String, Any>()
                val bundle = android.os.Bundle()
                // Any value other than "PREDEFINED" in any letter case, for example "custom",
                // counts as own_created.
                if (pocketType.equals("PREDEFINED", ignoreCase = true)) {
                    params["pre_defined"] = ""
                    bundle.putString("pre_defined", "")
                } else {
                    params["own_created"] = ""
                    bundle.putString("own_created", "")
                }
                eventTracker.trackEventWithParamsAndBundle(
                    "invested_pockets",
                    params,
                    bundle
                )
            }
        }
    }

    private fun onSortSelected(sortOption: Int) {
    }

    /**
     * Selecting a tab triggers the tab listener, which sets the category and refetches. If the
     * matching tab is already selected, onTabReselected runs instead and does nothing. If several
     * entries match, each is selected in turn and the last one wins.
     */
    fun onSeeAllSelected(category: String?) {
        if (isAdded) {
            seeAllItems?.forEachIndexed { index, seeAll ->
                if (category.equals(seeAll.pocketCategory, ignoreCase = true)) {
                    binding.tabLayout.getTabAt(index)?.select()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        eventHelper.trackEvent("portfolio_pockets")
        // Refetches on every resume, so returning to the screen reloads with the current category
        // and currency.
        fetchPockets()
    }

    fun generateTabs(response: List<SeeAll>) {
        if(isAdded){
            if (binding.tabLayout.tabCount == 0 && response.isNotEmpty()) {
                // Tabs are built once per view, from the first non-empty response; later responses
                // only move the scroll position.
                seeAllItems = ArrayList(response)
                for (tabItem in response) {
                    val tab = binding.tabLayout.newTab().setText(tabItem.title)
                    // Added unselected (false), so building the tabs does not fire onTabSelected
                    // or start a fetch.
                    binding.tabLayout.addTab(tab, false)
                }
            }

            if (!seeAllItems.isNullOrEmpty()) {
                for ((index, category) in seeAllItems!!.withIndex()) {
                    // This match is case-sensitive, while onSeeAllSelected matches ignoring case.
                    if (category.pocketCategory.equals(
                            portfolioHomeViewModel.category,
                            ignoreCase = false
                        )
                    ){
                        lifecycleScope.launch {
                            if(isAdded){
                                // Only moves the strip and indicator to the matching index. The
                                // selected tab is not changed here.
                                binding.tabLayout.setScrollPosition(index,0f,true,true)
                            }
                            delay(100)
                        }
                    }
                }
            }
        }
        // Every chip except the last one gets an 8dp end margin
        val tabsCount = binding.tabLayout.tabCount
        for (tabIndex in 0 until tabsCount) {
            // The tab views are read from the TabLayout's first child, which holds them in tab
            // order.
            val tabView = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tabIndex)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams

            if (tabIndex == binding.tabLayout.tabCount - 1) {
                layoutParams.setMargins(0, 0, 0, 0)
            } else {
                layoutParams.setMargins(0, 0, dpToPxApp(8f), 0)
            }
            tabView.requestLayout()
        }
    }

    private fun fetchPockets() {
        if (!isAdded) return
        pocketsSubscription?.dispose()
        pocketsSubscription = null
        val viewModel = portfolioHomeViewModel
        // "all" is the category that tab 0 sets. It loads through a view-model call whose results
        // arrive through the observers, while every other category returns a stream consumed here.
        if (viewModel.category == "all") {
            binding.recyclerView.showView()
            viewModel.getPocketDataForAllAsset(
                category = viewModel.category,
                currency = currency
            )

        } else {
            // The returned Disposable is kept so the next fetch, or view destruction, can cancel
            // this stream.
            pocketsSubscription = viewModel.getPocketParticularAssetsList(viewModel.sortBy, viewModel.category, currency)
                .subscribe(PortfolioTabBinder(this, 2))
        }
    }

    override fun onCurrencyToggle(type: String) {
        currency = "usd".uppercase()
        // The new currency is the opposite of the type passed in. For example, "USD" gives "IDR",
        // and anything else, including "IDR", gives "USD".
        currency = if (type == "usd".uppercase())
            "IDR".uppercase()
        else "usd".uppercase()
        // Refetches with the new currency before logging the interaction.
        fetchPockets()
        if (isAdded) {
            eventTracker.trackEventWithParamsAndBundle(
                "portfolio_interaction",
                hashMapOf<String, Any>(
                    "tabs" to "POCKET",
                    "action" to "currency_switch",
                    EventTracker.CT_ASSET to "gss_pockets"),
                Bundle().apply {
                    putString("tabs", "POCKET")
                    putString("action", "currency_switch")
                    putString(EventTracker.CT_ASSET, "gss_pockets")
                }
            )
        }
    }

    override fun onInfoIconClick(assetCategory: String) {
    }

    override fun onAssetClick(assetCategory: String) {
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        _binding = FragmentPortfolioPocketsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes later binding reads fail, which is why the async
        // callbacks check isAdded before touching views.
        _binding = null
        pocketsSubscription?.dispose()
        pocketsSubscription = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoped to the activity, so any other component that asks for PortfolioViewModel from
            // the same activity gets this same instance and its category state.
            portfolioHomeViewModel =
                ViewModelProvider(it)[PortfolioViewModel::class.java]
        }

        if (isAdded) {
            binding.also {
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                it.recyclerView.layoutManager = layoutManager
            }
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (isAdded) {
                        // Position 0 always means "all", whatever seeAllItems[0] holds. For other
                        // positions, a null pocketCategory leaves the previous category in place,
                        // but the fetch still runs.
                        if (tab.position == 0) {
                            portfolioHomeViewModel.category = "all"
                        } else {
                            seeAllItems?.get(tab.position)?.pocketCategory?.let {
                                portfolioHomeViewModel.category = it
                            }
                        }
                        fetchPockets()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // The first argument is the sort callback (onSortSelected, whose body is empty); the
            // second routes item taps to onItemSelected.
            portfolioPagingAdapter = PortfolioPagingAdapter(
                this::onSortSelected,
                this::onItemSelected,
                true
            )
            binding.recyclerView.also {
                it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The footer adapter follows the paging adapter's append state, so extra pages
                // show their own loading or error row beneath the list.
                it.adapter = portfolioPagingAdapter.withLoadStateFooter(
                    footer = PaginateLoadStateAdapter()
                )

                when {
                    activity == null || !isAdded -> return@also
                }
                val fragmentBinding = binding
                // Runs on every paging state change. A refresh in progress shows the shimmer and
                // hides the list.
                portfolioPagingAdapter.addLoadStateListener { loadState ->
                    var errorState: LoadState.Error? = null
                    if (loadState.refresh is LoadState.Loading) {
                        fragmentBinding.shimmerRow.startShimmer()
                        fragmentBinding.shimmerRow.showView()
                        setVisibilityOnViews(View.GONE, fragmentBinding.recyclerView)
                    } else {
                        val shouldShowEmpty = when {
                            // A finished refresh with zero items hides both the list and the
                            // shimmer. A refresh error falls through to the else branch, which
                            // shows the list.
                            loadState.refresh is LoadState.NotLoading -> portfolioPagingAdapter.itemCount < 1
                            else -> false
                        }

                        when {
                            shouldShowEmpty -> {
                                fragmentBinding.recyclerView.hideView()
                                fragmentBinding.shimmerRow.stopShimmer()
                                fragmentBinding.shimmerRow.hideView()
                            }
                            else -> {
                                fragmentBinding.shimmerRow.stopShimmer()
                                fragmentBinding.shimmerRow.hideView()
                                fragmentBinding.recyclerView.showView()
                                // Registered from inside the listener, so it happens on a
                                // non-loading state change rather than at view creation.
                                portfolioHomeViewModel.seeAllData.observe(viewLifecycleOwner, PortfolioFragmentObserver(this@PortfolioPocketFragment, 0))
                            }
                        }
                    }

                    // Only one error is surfaced, checked in the order prepend, append, refresh.
                    // If all three fail, only the prepend error is shown.
                    errorState = when {
                        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                        else -> null
                    }


                    errorState?.let {
                        val errorMessage = it.error.message
                        // An error without a message shows no toast.
                        if (errorMessage != null) {
                            context?.let { ctx -> Toast.makeText(ctx, errorMessage, Toast.LENGTH_LONG).show() }
                        }
                    }
                }

            }
        }
        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // added again on the next onViewCreated.
        portfolioHomeViewModel.pocketHeaderTitle.observe(viewLifecycleOwner, PortfolioFragmentObserver(this, 1))
        portfolioHomeViewModel.pocketHoldingsState.observe(viewLifecycleOwner, PortfolioFragmentObserver(this, 2))

        portfolioHomeViewModel.spreadData.observe(viewLifecycleOwner, PortfolioFragmentObserver(this, 3))
    }

    override fun onItemSelected(position: Int, item: String?) {

    }

    override fun onItemClicked(position: Int) {

    }

    override fun onSubAssetsExpanded(category: String?, shouldExpand: List<*>?) {
    }

    /**
     * Hides the tabs, the list and the shimmer, and shows the shared empty view. Its button then
     * retries fetchPockets with the current category and currency.
     */
    fun showErrorState() {
        if (isAdded) {
            binding.also {
                it.shimmer.stopShimmer()
                setVisibilityOnViews(View.GONE, it.tabLayout, it.recyclerView, it.shimmer)
                it.emptyView.root.showView()
                it.emptyView.topUpButton.setOnClickListener { fetchPockets() }
            }
        }
    }

    /**
     * Null and false both take the second branch. Only an explicit true gives the low-balance
     * wording. The title is the same in both branches; the description and button text differ.
     */
    fun showEmptyState(isLowBalance: Boolean? = false) {
        if (isAdded) {
            binding.also {
                binding.tabLayout.hideView()
                it.recyclerView.hideView()
                it.emptyView.root.showView()
                if (isLowBalance == true) {
                    it.emptyView.titleText.text = getString(R.string.lets_invest_with_pocket)
                    it.emptyView.descriptionText.text = getString(R.string.start_investing_in_various_assets)
                    it.emptyView.topUpButton.text = getString(R.string.check_pockets)
                    it.emptyView.topUpButton.setOnClickListener { }
                } else {
                    it.emptyView.titleText.text = getString(R.string.lets_invest_with_pocket)
                    it.emptyView.descriptionText.text = getString(R.string.make_sure_your_balance_meets)
                    it.emptyView.topUpButton.text = getString(R.string.top_up_empty_state)
                    it.emptyView.topUpButton.setOnClickListener { }
                }
            }
        }
    }
}
