/*
 * Shows one page of a paged transaction history list inside a ViewPager, where page 0 is the
 * wallet tab and page 1 the asset tab. onViewCreated reads the arguments set by getInstance, asks
 * the activity-scoped AssetTransactionHistoryViewModel for the filters that match transactionType,
 * builds the list adapter and starts the first fetch. Fetches from loadTransactions and
 * reloadTransactions go through fetchTransactions, which empties the adapter, disposes of the
 * previous RxJava subscription and subscribes to the new query. Page changes clear the filter
 * fields and use the companion helpers to reload filters and rows for the new tab. A load state
 * listener then swaps between the list and the empty state.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.calendar.TransactionHistoryClickListener
import app.calendar.TransactionHistoryRefreshListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentTransactionHistoryBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionFilterAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionHistoryAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.assetTransactionHistory.AssetTransactionHistoryViewModel
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.transactionHistory.FilterItemTransactionHistory
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData

import javax.inject.Inject

import io.reactivex.disposables.Disposable


class TransactionHistoryFragment : BaseAndroidFragment(), TransactionHistoryAdapter.OnItemClick {

    var selectedIndex = -1
    var mode: String? = null
    var globalStockSymbol: String? = null

    /**
     * Filter lists that reloadTransactions sends with the query, with statusFilters going in as
     * filterTabs; clearFilters empties all four.
     */
    var typeFilters = mutableListOf<String>()
    var statusFilters = mutableListOf<String>()
    var tagFilters: MutableList<String>? = mutableListOf()
    var categoryFilters: MutableList<String>? = mutableListOf()

    var dateFilter: String? = null
    var statusFilter: String? = null
    /**
     * Date range strings for the query; clearFilters sets both back to null, so an unfiltered
     * reload sends no range.
     */
    var fromDate: String? = null
    var toDate: String? = null
    /**
     * Chips of the filter row; the companion helpers check isSelected on each chip to choose
     * between the open panel layout and the hidden one.
     */
    val filterItems = ArrayList<FilterItemTransactionHistory>()
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var transactionFilterAdapter: TransactionFilterAdapter? = null
    val chipsList by lazy { ArrayList<String>() }
    lateinit var assetTransactionHistoryViewModel: AssetTransactionHistoryViewModel
    var binding: FragmentTransactionHistoryBinding? = null
    var multiSelectorDialog: BaseMultiSelectorBottomSheetDialog? = null
    var fullScreenDialog: BaseFullScreenDialog? = null
    var selectedIds = mutableListOf<Int>()
    var excludedIds = mutableListOf<Int>()
    var selectedPositions: MutableList<Int>? = mutableListOf()
    var selectedTypes: MutableList<Int>? = mutableListOf()
    /**
     * Compared only against string literals; it is set from the arguments, and onTabSelected
     * resets it to "Wallet" or "asset" when the current type does not belong to the chosen tab.
     */
    var transactionType: String = "Wallet"
    var filterIndex = -1
    var pendingFilter: String? = null
    var pendingIndex = -1
    var isFiltered = false
    val selectedFilters = ArrayList<String>()
    var pocketId: String? = null
    var fromTimestamp = 0L
    var toTimestamp = 0L
    /**
     * Passed to the query as a list, or as null when the arguments carried no "stock_ids".
     */
    var stockIds: IntArray? = null
    /**
     * Set only by getInstance; while it is null, no page listener is added and updateTabState
     * matches no branch.
     */
    var viewPager: ViewPager? = null
    var transactionHistoryAdapter: TransactionHistoryAdapter? = null
    var transactionViewListener: InitTransactionViewListener? = null

    companion object {
        /**
         * Pager position of the wallet tab; the asset tab is the literal 1 in onTabSelected.
         */
        const val defaultTabIndex = 0

        /**
         * Keeps transactionType when it already belongs to the chosen tab, otherwise resets it and
         * loads the remote filters. Example: "gold" on page 0 becomes "Wallet", and going back to
         * page 1 then turns it into "asset", because "Wallet" is not a pocket or product type. The
         * list itself is always fetched with the literal tab name, so "usd-cash" on page 0 loads
         * its local filters but fetches with tab "Wallet". Positions other than 0 and 1 do
         * nothing.
         */
        private fun onTabSelected(position: Int, fragment: TransactionHistoryFragment) = when (position) {
            defaultTabIndex -> {
                trackEvent(
                    fragment = fragment,
                    eventName = "global_history_tab_click",
                    tab = " balance"
                )

                fragment.apply {
                    if (transactionType == "idr-cash" || transactionType == "usd-cash" || transactionType == "usd-margin") {
                        assetTransactionHistoryViewModel.loadLocalWalletTransactionFilter(transactionType)
                    } else {
                        transactionType = "Wallet"
                        assetTransactionHistoryViewModel.loadTransactionFilter("Wallet")
                    }
                    // The screen listener is told "Wallet" even when a cash type was kept.
                    transactionViewListener?.onTabChanged("Wallet")

                }

                updateTabState(fragment, "Wallet")
            }

            1 -> {
                trackEvent(
                    fragment = fragment,
                    eventName = "global_history_tab_click",
                    tab = " asset"
                )

                fragment.apply {
                    if (isPocketOrProductType())
                        assetTransactionHistoryViewModel.loadLocalAssetTransactionFilter(transactionType)
                    else {
                        transactionType = "asset"
                        assetTransactionHistoryViewModel.loadTransactionFilter("asset")
                    }

                    transactionViewListener?.onTabChanged(transactionType)

                }

                updateTabState(fragment, "asset")
            }


            else -> Unit
        }

        /**
         * Branches on the pager's current page, not on the tab argument, and uses binding!!, so it
         * throws once the view is destroyed.
         */
        fun updateTabState(fragment: TransactionHistoryFragment, tab: String) = with(fragment.binding!!) {
            when (fragment.viewPager?.currentItem) {
                0 -> {
                    loadTransactions(fragment, tab, pocketId = fragment.pocketId)
                    // Hides the list and both empty-state texts until the load state listener
                    // shows one of them.
                    setVisibilityOnViews(View.GONE, rvTransactions, noTransactionTv, noTransactionDescTv)
                    transactionShimmerLayout.stopShimmer()
                }

                1 -> {
                    loadTransactions(fragment, tab, pocketId = fragment.pocketId)
                    val params = hashMapOf<String, Any>()
                    val bundle = Bundle()
                    params["tab"] = tab
                    // Page 1 also logs a "transactions_tab" event with a fixed "inProcess" status.
                    params["status"] = "inProcess"
                    bundle.putString("tab", tab)
                    bundle.putString("status", "inProcess")
                    fragment.eventHelper.trackEventWithParamsAndBundle("transactions_tab", params, bundle)
                }

                else -> Unit
            }
        }

        /**
         * Fetches with only the tab, type filter and pocket id; the status, category, tag and date
         * arguments are always null, so filter values stored in the fields are not applied.
         */
        fun loadTransactions(
            fragment: TransactionHistoryFragment,
            tab: String,
            typeFilter: List<String>? = null,
            pocketId: String? = null
        ) {
            fragment.fetchTransactions(
                tab,
                null,
                typeFilter,
                null,
                null,
                null,
                null,
                pocketId
            )
        }

        /**
         * Collapses the panel when no chip is selected, including when filterItems is empty; with
         * any chip selected, it leaves the layout unchanged.
         */
        fun resetFilterIfNoneSelected(fragment: TransactionHistoryFragment) {
            val hasSelectedFilter = fragment.filterItems.any { it.isSelected }
            if (!hasSelectedFilter)
                fragment.hideFilterPanel()
        }

        /**
         * The open layout (close icon, 8dp left margin, 16dp right padding) is the reverse of
         * hideFilterPanel (no icon, no left margin, 24dp left padding).
         */
        fun showFilterPanelIfAnySelected(fragment: TransactionHistoryFragment) {
            val hasSelectedFilter = fragment.filterItems.any { it.isSelected }
            if (hasSelectedFilter) {
                with(fragment.binding!!) {
                    showView(ivCross)
                    rvFilter.setMarginsInDp(8f, 12f, 0f, 0f)
                    rvFilter.setPadding(0, 0, fragment.requireContext().dpToPx(16f), 0)
                }
            } else
                fragment.hideFilterPanel()
        }

        /**
         * Each optional value is written under the same key to both the map and the Bundle, and
         * only when it is non-null, so a call with neither value logs the bare event name.
         */
        fun trackEvent(
            fragment: TransactionHistoryFragment,
            eventName: String,
            tab: String? = null,
            filters: String? = null
        ) {

            val params = hashMapOf<String, Any>()
            val bundle = Bundle()
            tab?.let { params["tabs"] = it; bundle.putString("tabs", it) }

            filters?.let { params[" filters"] = it; bundle.putString(" filters", it) }

            fragment.eventHelper.trackEventWithParamsAndBundle(eventName, params, bundle)

        }
    }

    /**
     * The binding lives from here until onDestroyView; the many binding!! uses throw if they run
     * outside that window.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransactionHistoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Pairs with the addOnPageChangeListener in onViewCreated, so a recreated view does not leave
     * a second listener calling into a null binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (activity != null)
            viewPager?.removeOnPageChangeListener(pageChangeListener)

        binding = null
    }

    /**
     * The view model must be created before the arguments block, because the filter load there
     * uses it. Its owner is the activity, so every page in the same activity shares one instance.
     * If activity is null, the lateinit stays unset and the later calls to it throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.apply {
            (this.applicationContext as MainApplication).component.inject(this@TransactionHistoryFragment)
            assetTransactionHistoryViewModel = ViewModelProvider(this@apply, viewModelFactory)
                .get(AssetTransactionHistoryViewModel::class.java)
        }

        /* Reads the transaction type and filters from the fragment arguments */
        if (isAdded) {
            // With no arguments, the elvis branch at the end of this block only loads the Wallet
            // filters and sets the type: no adapter is created and no fetch starts.
            arguments?.apply {
                // A missing or null type falls back to "Wallet".
                transactionType = getString("transactionType") ?: "Wallet"
                mode = getString("mode")
                globalStockSymbol = getString("globalStockSymbol")
                pocketId = getString("pocketId")
                stockIds = getIntArray("stock_ids")

                /* Loads the filters that match the transaction type */
                if (isAdded) {
                    // Cash types load local wallet filters, pocket and product types load local
                    // asset filters, and any other value, such as "Wallet" or "asset", loads the
                    // remote filters for that name.
                    if (transactionType == "idr-cash" || transactionType == "usd-cash" || transactionType == "usd-margin") {
                        assetTransactionHistoryViewModel.loadLocalWalletTransactionFilter(transactionType)
                    } else if (isPocketOrProductType()) {
                        assetTransactionHistoryViewModel.loadLocalAssetTransactionFilter(transactionType)
                    } else {
                        assetTransactionHistoryViewModel.loadTransactionFilter(transactionType)
                    }
                }

                if (isAdded) {
                    transactionHistoryAdapter = TransactionHistoryAdapter(this@TransactionHistoryFragment)
                    transactionHistoryAdapter?.onFooterClick = {
                        if (isAdded && activity != null) {
                            // Opens the report screen for transactions; any exception from
                            // building or starting it is swallowed, so a failed start leaves this
                            // screen as it was.
                            try {
                                val data = ReportTypeData()
                                data.heading = "Transaction"
                                data.pageType = ReportPage.TRANSACTION.name

                                startActivity(
                                    requireActivity().let { currentActivity ->
                                        ReportTermsAndConditionActivity.createIntent(
                                            currentActivity,
                                            data
                                        )
                                    }
                                )

                            } catch (ignore: Exception) {
                            }
                        }
                    }

                    val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

                    binding!!.rvTransactions.apply {
                        this.layoutManager = layoutManager
                        hasFixedSize()
                        // withLoadStateFooter wraps the adapter, and fetchTransactions installs a
                        // fresh wrapper again before each query.
                        adapter = transactionHistoryAdapter?.withLoadStateFooter(PaginateLoadStateAdapter())
                    }
                }

                // Example: symbol "YIELD" makes the first fetch send typeFilters ["YIELD"]; any
                // other symbol sends an empty list.
                if (globalStockSymbol == "YIELD") {
                    typeFilters.add("YIELD")
                }

                loadTransactions(
                    fragment = this@TransactionHistoryFragment,
                    tab = transactionType,
                    typeFilter = typeFilters,
                    pocketId = pocketId
                )

                // stopShimmer only ends the animation; the load state listener hides the shimmer
                // layout once loading finishes.
                binding!!.apply {
                    transactionShimmerLayout.stopShimmer()
                    setVisibilityOnViews(View.GONE, rvTransactions, noTransactionTv, noTransactionDescTv)
                }
            } ?: assetTransactionHistoryViewModel.loadTransactionFilter("Wallet").also { transactionType = "Wallet" }

            binding!!.apply {

                // Picks the dark or light variant of the empty-state text, which is rendered as
                // HTML.
                val message = if (isDarkMode()) context?.getString(R.string.no_transaction_desc_navigate_to_reports_dark) else
                    context?.getString(R.string.no_transaction_desc_navigate_to_reports)

                noTransactionDescTv.setHtmlText(message)

                // The same listener class is given a distinct index per view: 0 for the close
                // icon, 1 for the empty-state text, 2 for the see-all row.
                swipeToRefresh.setOnRefreshListener(TransactionHistoryRefreshListener(this@TransactionHistoryFragment))

                ivCross.setOnClickListener(TransactionHistoryClickListener(this@TransactionHistoryFragment, 0))

                noTransactionDescTv.setOnClickListener(TransactionHistoryClickListener(this@TransactionHistoryFragment, 1))

                // These are the three cash types plus every type isPocketOrProductType accepts, so
                // the see-all row stays hidden for "Wallet", "asset" and any unlisted string.
                if (transactionType == "gold" || transactionType == "fund" || transactionType == "cryptocurrency" || transactionType == "stock-index" || transactionType == "global-stock"
                    || transactionType == "idr-cash" || transactionType == "usd-cash" || transactionType == "usd-margin" || transactionType == "pocket"
                ) {
                    showView(clSeeAllTransaction)
                    showView(viewOne)
                    clSeeAllTransaction.setOnClickListener(TransactionHistoryClickListener(this@TransactionHistoryFragment, 2))
                }
            }
        }

        if (isAdded && activity != null)
            viewPager?.addOnPageChangeListener(pageChangeListener)

        if (isAdded && activity != null) {

            // Observing with viewLifecycleOwner ends delivery when the view is destroyed, and each
            // new view registers again.
            assetTransactionHistoryViewModel.uiState.observe(viewLifecycleOwner, TransactionFilterObserver(this@TransactionHistoryFragment))

            // Bound to the view's lifecycle, like the filters observer above.
            assetTransactionHistoryViewModel.errorState.observe(viewLifecycleOwner, TransactionListErrorObserver(this@TransactionHistoryFragment, activity!!))
        }

        // Captured once, so the listener below keeps the binding of the view that existed when it
        // was added.
        val currentBinding = binding!!
        transactionHistoryAdapter?.addLoadStateListener { loadStates ->
            // Shows the list or the empty state once a refresh has finished
            if (loadStates.refresh !is LoadState.Loading) {
                currentBinding.swipeToRefresh.isRefreshing = false
                currentBinding.transactionShimmerLayout.hideView()
                // Example: a refresh that ends NotLoading with 0 items, or any refresh Error,
                // shows the empty state; 3 items show the list.
                val isEmpty = loadStates.refresh is LoadState.Error || transactionHistoryAdapter?.itemCount == 0
                if (isEmpty) {
                    currentBinding.rvTransactions.hideView()
                    showView(currentBinding.noTransactionTv)
                    showView(currentBinding.noTransactionDescTv)
                } else {
                    showView(currentBinding.rvTransactions)
                    currentBinding.noTransactionTv.hideView()
                    currentBinding.noTransactionDescTv.hideView()
                }
            }
        }

        val rvFilter = binding!!.rvFilter
        rvFilter.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Keeps the pager from taking over horizontal swipes on the chips
                if (e.action == MotionEvent.ACTION_MOVE)
                    // Returning false still lets the chips handle the touch; only the parent's
                    // interception is turned off for this gesture.
                    rvFilter.parent?.requestDisallowInterceptTouchEvent(true)
                return false
            }
        })
    }

    /**
     * Only onPageSelected acts. It clears the filter fields before onTabSelected, so a later
     * reloadTransactions does not reapply the previous tab's filters.
     */
    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            hideFilterPanel()
            clearFilters()
            onTabSelected(position, this@TransactionHistoryFragment)
        }
    }

    /**
     * Always logs "transactions_view" with the order id and tab, then picks the detail screen by
     * transactionType. Cryptocurrency and global-stock log a second "transactions_view" event with
     * their own parameters. Types other than the three named ones go to ItemClickHandler with
     * transactionType.
     */
    override fun onTransactionClick(transaction: TransactionsListData) {
        if (!isAdded || activity == null) return

        val transactionId = transaction.id

        val params = hashMapOf<String, Any?>()
        val bundle = Bundle()
        params["order_id"] = transactionId
        bundle.putString("order_id", transactionId)
        params["tab"] = transactionType
        bundle.putString("tab", transactionType)
        eventHelper.trackEventWithParamsAndBundle(
            "transactions_view",
            params, bundle
        )

        if (transactionType == "cryptocurrency") {
            val params = hashMapOf<String, Any?>()
            val bundle = Bundle()
            params["order_id"] = transaction.id
            bundle.putString("order_id", transaction.id)
            eventHelper.trackEventWithParamsAndBundle(
                "transactions_view",
                params, bundle
            )
            /* Deposits and withdrawals open the wallet order details page */
            if (!transaction.mode.isNullOrEmpty() && (transaction.mode.contains(
                    "DEPOSIT",
                    true
                ) || transaction.mode.contains("WITHDRAWAL", true))
            )  activity?.let {
                    startActivity(
                        CryptoWalletOrderDetailsActivity.createIntent(
                            it, transaction.id
                        )
                    )
                }
            else activity?.let {
                startActivity(
                    CryptoOrderDetailActivity.createIntent(
                        it, transaction.type, transaction.id,
                        CryptoTransactionRedirectScreenName.CRYPTO_TRANSACTION_HISTORY_SCREEN
                    )
                )
            }

        } else if (transactionType == "stock-index") {
            startActivity(
                OrderDetailActivity.createIntent(
                    this@TransactionHistoryFragment.activity,
                    transaction.type, transaction.id
                )
            )
        } else if (transactionType == "global-stock") {
            val params = hashMapOf<String, Any?>()
            val bundle = Bundle()
            // product_symbol is taken from the mode argument, not from the clicked row.
            params["product_symbol"] = mode
            bundle.putString("product_symbol", mode)
            params["order_id"] = transaction.id
            bundle.putString("order_id", transaction.id)
            eventHelper.trackEventWithParamsAndBundle(
                "transactions_view",
                params, bundle
            )
            startActivity(
                StockOrderDetailActivity.createIntentWithoutAssetFlag(
                    requireActivity(),
                    "global-stock",
                    transaction.id.orEmpty(),
                    0,
                    false
                )
            )
        } else activity?.let {
            ItemClickHandler.openTransactionDetail(
                transaction,
                it,
                eventHelper,
                true,
                transactionType
            )
        }
    }


    /**
     * Unlike loadTransactions, resends every stored filter field with the current type and pocket.
     */
    fun reloadTransactions() {
        fetchTransactions(
            transactionType = transactionType,
            filterTabs = statusFilters,
            typeFilter = typeFilters,
            categoryFilter = categoryFilters,
            tagsFilter = tagFilters,
            fromDate = fromDate,
            toDate = toDate,
            pocketId = pocketId
        )
    }

    /**
     * Installs a new footer wrapper, clears the visible rows, disposes of the previous
     * subscription and subscribes to the new query, so only one query feeds the list at a time. A
     * null type is sent as "Wallet". It needs the view and an attached activity, because binding!!
     * and requireActivity throw otherwise.
     */
    fun fetchTransactions(
        transactionType: String?, filterTabs: List<String>?, typeFilter: List<String>?,
        categoryFilter: List<String>?, tagsFilter: List<String>?,
        fromDate: String?, toDate: String?, pocketId: String?
    ) {
        binding!!.rvTransactions.apply {
            adapter = transactionHistoryAdapter?.withLoadStateFooter(
                footer = PaginateLoadStateAdapter()
            )
        }

        // Submitting empty data drops the old rows at once, so rows from the previous query are
        // not shown while the new one loads.
        transactionHistoryAdapter?.submitData(this.lifecycle, PagingData.empty())

        // Each call replaces the previous query's pages; the subscription ends with the fragment.
        transactionsSubscription?.dispose()
        transactionsSubscription = assetTransactionHistoryViewModel.getTransactions(
            transactionType ?: "Wallet", null, filterTabs, typeFilter, categoryFilter, tagsFilter, fromDate, toDate,
            pocketId, requireActivity(), stockIds?.toList()
        ).subscribe(TransactionHistoryRefreshListener(this))
    }

    /**
     * Returns early when the fragment is not added; otherwise it applies the collapsed layout that
     * is the reverse of showFilterPanelIfAnySelected.
     */
    fun hideFilterPanel() {
        if (!isAdded) return

        binding!!.apply {
            ivCross.hideView()
            rvFilter.setMarginsInDp(0f, 12f, 0f, 0f)
            rvFilter.setPadding(requireContext().dpToPx(24f), 0, requireContext().dpToPx(16f), 0)
        }
    }

    /**
     * Holds the running query; fetchTransactions replaces it and onDestroy disposes of it.
     */
    private var transactionsSubscription: Disposable? = null

    override fun onDestroy() {
        // Disposed here rather than in onDestroyView, so the query outlives a view teardown and
        // ends only with the fragment.
        transactionsSubscription?.dispose()
        super.onDestroy()
    }

    /**
     * A history page for the pager: the screen's extras as arguments, the pager whose page changes
     * reload the list, and the screen that follows the tab changes.
     */
    fun getInstance(
        transactionType: String?, mode: String?, globalStockSymbol: String?, pocketId: String?,
        viewPager: ViewPager, listener: InitTransactionViewListener, stockIds: IntArray?
    ): TransactionHistoryFragment {
        // Sets up and returns this same instance. The pager and listener are plain fields, not
        // arguments, so a fragment that the system recreates from its arguments has neither.
        arguments = Bundle().apply {
            putString("transactionType", transactionType)
            putString("mode", mode)
            putString("globalStockSymbol", globalStockSymbol)
            putString("pocketId", pocketId)
            putIntArray("stock_ids", stockIds)
        }
        this.viewPager = viewPager
        transactionViewListener = listener
        return this
    }

    /**
     * Receives "Wallet" for page 0 and the resolved transactionType for page 1.
     */
    interface InitTransactionViewListener {
        fun onTabChanged(tab: String?)
    }

    /**
     * Accepts six product and pocket types; the three cash types are not included and are checked
     * separately.
     */
    fun isPocketOrProductType(): Boolean {
        return transactionType == "gold" || transactionType == "fund" || transactionType == "cryptocurrency"
                || transactionType == "stock-index" || transactionType == "global-stock"
                || transactionType == "pocket"
    }

    /**
     * Resets the query filter fields and selection lists but does not start a fetch. It leaves
     * filterItems, selectedFilters, chipsList, pendingIndex, isFiltered, dateFilter and
     * statusFilter as they were.
     */
    fun clearFilters() {
        typeFilters.clear()
        statusFilters.clear()
        tagFilters?.clear()
        categoryFilters?.clear()
        fromDate = null
        toDate = null
        pendingFilter = null
        selectedIds.clear()
        excludedIds.clear()
        selectedPositions?.clear()
        selectedTypes?.clear()
        filterIndex = -1
    }
}
