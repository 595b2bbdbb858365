/*
 * Shows assets that can be set up for recurring buys, grouped by category tabs, and reuses the
 * same RecyclerView for paged search results whenever the search field holds non-blank text.
 * onCreate wires the view-model observers, the search text watcher, the load-state listeners of
 * both adapters and the tab listener; loadData then requests the user and the chip list. Selecting
 * a tab disposes the previous category subscription and subscribes to the new category's pages.
 * The isSearchActive and isSearchPending flags are shared between the watcher and the recurring
 * adapter's listener. Asset and tile taps end in onAssetClick, which picks a buy screen by asset
 * type and logs an analytics event.
 */
package com.pellator.Pluang.ui.recurring

import io.reactivex.disposables.Disposable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import app.recurring.RecurringAssetListClickDispatcher
import com.PellaTor.databinding.ActivityRecurringAssetListBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.explore.exploreListing.adapter.SearchAdapter
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity
import com.pellator.Pluang.ui.pocket.RecurringScreenName
import com.pellator.Pluang.ui.recurring.adapter.RecurringAssetListAdapter
import com.pellator.Pluang.ui.recurring.viewmodel.RecurringAssetListViewModel
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.explore.SearchHistoryRequest
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.model.recurring.RecurringOrderChipsData
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.GssUserLocation
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import explore.listeners.ExploreTouchListener
import app.mapper.ViewUtils
import app.recurring.RecurringActivityClickListener
import app.recurring.RecurringDialogClickListener
import app.recurring.RecurringPagingConsumer
import app.recurring.RecurringSearchFocusListener

/**
 * Serves as the click target for both the recurring list adapter and the search adapter; of the
 * search callbacks, only tile actions do anything here.
 */
class RecurringAssetListActivity : BaseActivity<RecurringAssetListViewModel>(),
    RecurringAssetListAdapter.OnItemClick, SearchAdapter.SearchClickListener {

    /**
     * Must be injected, as onCreate does first, before the view model is built; reading it earlier
     * throws because it is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var recurringAssetListViewModel: RecurringAssetListViewModel
    lateinit var binding: ActivityRecurringAssetListBinding
    lateinit var searchAdapter: SearchAdapter
    /**
     * Kept for the activity's lifetime and put back on rvAsset whenever the search text becomes
     * blank, so the category pages are not refetched after a search.
     */
    var recurringAdapter: RecurringAssetListAdapter? = null
    /**
     * Tab positions index into this list, so a tab at or past its size, or a chip with no
     * assetCategory, loads nothing.
     */
    var chipsData: List<RecurringOrderChipsData>? = null
    /**
     * Set once a non-blank query has been applied; while this or isSearchPending is true, the
     * recurring adapter's listener does not re-show the tabs and list.
     */
    var isSearchActive = false
    var isSearchPending = false
    /**
     * While null, checks for allowTransaction == false fail and checks for == true fail too, so
     * onAssetClick lets stock buys through but a non-crypto tile tap shows the KYC dialog.
     */
    var user: GssUser? = null
    /**
     * Category of the selected tab; updateVerifyKycVisibility compares it with
     * "GLOBAL_SINGLE_STOCK".
     */
    var selectedAssetType: String? = null
    /** The running subscription of the selected tab's asset pages. */
    var disposable: Disposable? = null
    /**
     * The live search subscription; it is replaced for each query and disposed when the text goes
     * blank or the activity is destroyed.
     */
    private var searchDisposable: Disposable? = null
    /**
     * afterTextChanged runs on every edit, so this flag keeps the search adapter's load-state
     * listener from being registered more than once.
     */
    private var isSearchListenerAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        recurringAssetListViewModel = ViewModelProvider(this, viewModelFactory)[RecurringAssetListViewModel::class.java]
        binding = ActivityRecurringAssetListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        recurringAssetListViewModel.searchHistoryLiveData.observe(this, RecurringAssetStateObserver(this, 0))
        recurringAssetListViewModel.userLiveData.observe(this, RecurringAssetStateObserver(this, 1))
        recurringAssetListViewModel.recurringOrderChipsLiveData.observe(this, RecurringAssetStateObserver(this, 2))
        binding.headerLayout.backButton.setOnClickListener(
            RecurringActivityClickListener(this, 0)
        )
        val searchFocusListener = RecurringSearchFocusListener(this)
        binding.etSearch.apply {
            onFocusChangeListener = searchFocusListener
            setOnTouchListener(
                ExploreTouchListener(1, binding, this@RecurringAssetListActivity)
            )
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null) {
                        // Every edit launches its own coroutine, which waits 500 ms and then reads
                        // the editable's text at that moment, not the text at the time of the
                        // edit.
                        lifecycleScope.launch {
                            delay(500) // debounce
                            // Trimming sends whitespace-only input such as "   " to the reset
                            // branch below.
                            val query = editable.toString().trim()
                            val rawQuery = editable.toString()
                            if (query.isNotEmpty()) {
                                // --- ACTIVE ASSET SEARCH ---
                                binding.rvAsset.apply {
                                    // Swaps the list over to the search adapter, with a footer for
                                    // append load states; the 8 dp top padding is set back to zero
                                    // on reset.
                                    adapter = searchAdapter.withLoadStateFooter(
                                        PaginateLoadStateAdapter()
                                    )
                                    setPadding(0, dpToPxApp(8f), 0, 0)
                                }
                                isSearchActive = true
                                isSearchPending = false
                                binding.clSearchHistory.hideView()
                                binding.clVerifyKyc.hideView()

                                if (!isSearchListenerAdded) {
                                isSearchListenerAdded = true
                                searchAdapter.addLoadStateListener { loadState ->
                                    when {
                                        // A fresh search load hides the tabs, the list and the
                                        // no-result texts while the shimmer runs.
                                        loadState.refresh is LoadState.Loading -> {
                                            binding.shimmerLayout.startShimmer()
                                            binding.shimmerLayout.showView()
                                            setVisibilityOnViews(
                                                View.GONE,
                                                binding.tabLayout,
                                                binding.rvAsset, binding.tvNoResult, binding.tvNoResultDesc
                                            )
                                        }
                                        // A finished load with zero items shows the empty state,
                                        // which also stops and hides the shimmer.
                                        loadState.refresh is LoadState.NotLoading && searchAdapter.itemCount < 1 -> {
                                            showEmptyState(this@RecurringAssetListActivity)
                                        }
                                        else -> {
                                            // Reached for a finished load with items and also for
                                            // a refresh error; the tabs stay hidden because search
                                            // results replace them.
                                            binding.shimmerLayout.stopShimmer()
                                            setVisibilityOnViews(View.VISIBLE, binding.rvAsset, binding.groupMain)
                                            setVisibilityOnViews(View.GONE, binding.tabLayout,
                                                binding.tvNoResult, binding.tvNoResultDesc, binding.shimmerLayout)
                                        }
                                    }
                                    // Errors are checked in the order prepend, append, refresh, so
                                    // only the first failing direction is reported.
                                    val error = when {
                                        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                                        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                                        else -> null
                                    }
                                    error?.let {
                                        val error = ErrorHelper.fromThrowable(it.error)
                                        // Only this error code opens the full-screen dialog with
                                        // the search-maintenance text; every error, this one
                                        // included, still gets the toast below.
                                        if (error.errorCode == "1151") {
                                            val dialog = BaseFullScreenDialog(this@RecurringAssetListActivity,
                                                com.PellaTor.R.layout.dialog_maintenanace_screen)

                                            dialog.findViewById<AppCompatButton>(com.PellaTor.R.id.btn_go_back).setOnClickListener(
                                                RecurringDialogClickListener(this@RecurringAssetListActivity,
                                                    dialog,
                                                    0
                                                )
                                            )
                                            dialog.findViewById<AppCompatTextView>(com.PellaTor.R.id.tv_under_maintenance)
                                                .text = getString(com.PellaTor.R.string.search_is_under_maintenance_text)
                                            dialog.findViewById<AppCompatImageView>(com.PellaTor.R.id.iv_back).setOnClickListener(
                                                RecurringDialogClickListener(this@RecurringAssetListActivity,
                                                    dialog,
                                                    1
                                                )
                                            )
                                            // With cancelable set to true, the system back action
                                            // can also dismiss the dialog.
                                            dialog.setCancelable(true)
                                            dialog.show()
                                        }
                                        // On any error the shimmer is stopped and hidden, and the
                                        // throwable's own message is shown as a toast.
                                        binding.shimmerLayout.stopShimmer()
                                        binding.shimmerLayout.hideView()
                                        Toast.makeText(this@RecurringAssetListActivity, it.error.message, Toast.LENGTH_LONG).show()
                                    }
                                }
                                }
                                lifecycleScope.launch {
                                    // The previous query's subscription is disposed first, so only
                                    // the newest query's subscription stays live.
                                    searchDisposable?.dispose()
                                    searchDisposable = recurringAssetListViewModel.getSearchedAsset(query)
                                        .subscribe(RecurringPagingConsumer(this@RecurringAssetListActivity, 0))
                                }
                            } else {
                                // --- FULL RESET TO DEFAULT (no search) ---
                                searchDisposable?.dispose()

                                // Blank text resets the screen: the motion layout returns to its
                                // start state, and the KYC banner is re-evaluated for the selected
                                // tab.
                                binding.motionLayout.transitionToStart()

                                // Hide no-result message
                               setVisibilityOnViews(View.GONE, binding.tvNoResult, binding.tvNoResultDesc)
                                // Restore recurring orders + tabs
                                updateVerifyKycVisibility()
                                isSearchActive = false
                                isSearchPending = false
                                // Puts the recurring adapter back, with zero padding, undoing the
                                // search setup.
                                binding.rvAsset.apply {
                                    adapter = recurringAdapter
                                    setPadding(0, 0, 0, 0)
                                }

                                // Show tabs + list
                                setVisibilityOnViews(View.VISIBLE, binding.tabLayout, binding.rvAsset)

                                // Hide keyboard
                                hideSoftKeyboard(this@RecurringAssetListActivity, binding.etSearch)
                            }
                        }
                    }
                }

                override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            })
        }

        binding.ivCross.setOnClickListener(RecurringAssetListClickDispatcher(8, binding, this))
        binding.clVerifyKyc.setOnClickListener(RecurringActivityClickListener(this, 1))

        //region Search Adapter
        searchAdapter = SearchAdapter(this,
            isSearchEnabled(),
            "RecurringAssetList")
        // endregion
        binding.headerLayout.headerText.text = getString(com.PellaTor.R.string.add_recurring_buy)
        val textColor = ContextCompat.getColor(this, com.PellaTor.R.color.green06)
        binding.headerLayout.headerText.setTextColor(textColor)
        // The activity is passed as both context and click listener; onAssetClick below handles
        // the row taps.
        recurringAdapter = RecurringAssetListAdapter(this, this)
        binding.rvAsset.adapter = recurringAdapter
        binding.rvAsset.layoutManager = LinearLayoutManager(this)

        // Drives shimmer, list and empty state for category pages; the empty-state branch hides
        // the list but leaves the tabs as they are.
        recurringAdapter?.addLoadStateListener { loadState ->
            when {
                loadState.refresh is LoadState.Loading -> {
                    binding.shimmerLayout.startShimmer()
                   binding.shimmerLayout.showView()
                    setVisibilityOnViews(
                        View.GONE,
                        binding.rvAsset, binding.tvNoResult, binding.tvNoResultDesc,
                    )
                }
                // A null adapter counts as zero items here, so it would fall into the empty state.
                loadState.refresh is LoadState.NotLoading && (recurringAdapter?.itemCount
                    ?: 0) < 1 -> {
                    showEmptyState(this@RecurringAssetListActivity)
                }
                else -> {
                    binding.shimmerLayout.stopShimmer()
                   binding.shimmerLayout.hideView()
                    binding.groupMain.showView()
                    // A category page finishing while a search is active or pending must not cover
                    // the search results with the tabs and list.
                    if (!isSearchActive && !isSearchPending)
                        setVisibilityOnViews(View.VISIBLE,
                            binding.rvAsset, binding.tabLayout)
                }
            }

            // Same prepend, append, refresh order as in the search listener.
            val error = when {
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                else -> null
            }

            // On a refresh error the shimmer stays visible but stopped and the list is hidden; a
            // failed next page keeps the rows shown. showError then shows a toast only for a
            // non-zero status code.
            error?.let {
                if (loadState.refresh is LoadState.Error) {
                    binding.shimmerLayout.showView()
                    binding.shimmerLayout.stopShimmer()
                    binding.rvAsset.hideView()
                }

                showError(it.error)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val index = tab?.position
                // Runs only when chips are loaded and the position fits; for example, position 3
                // with two chips does nothing.
                if (index != null && chipsData?.isNotEmpty() == true) {
                    index.let { childIndex ->
                        chipsData?.let { groupList ->
                            if (groupList.size > childIndex) {
                                val chip = groupList[childIndex]
                                chip.assetCategory?.let { category ->
                                    selectedAssetType = category
                                    updateVerifyKycVisibility()
                                    // Disposing first keeps only one category subscription live,
                                    // so an older tab's pages stop arriving.
                                    disposable?.dispose()
                                    disposable = recurringAssetListViewModel.getRecurringAssetListData(category)
                                        .subscribe(RecurringPagingConsumer(this@RecurringAssetListActivity, 1))
                                }
                            }
                        }
                    }
                }
            }
            // Reselecting the current tab does not reload its category.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        loadData()
    }

    companion object {
        /**
         * Kept static and given the activity explicitly, so both load-state listeners can call it;
         * it shows the no-result texts and hides the list and the shimmer.
         */
        fun showEmptyState(activity: RecurringAssetListActivity) {
            activity.binding.apply {
                shimmerLayout.stopShimmer()

                setVisibilityOnViews(View.VISIBLE,
                    tvNoResult, tvNoResultDesc
                )

                setVisibilityOnViews(
                    View.GONE,
                    rvAsset, shimmerLayout
                )
            }
        }
    }

    /**
     * Both paging subscriptions are disposed before the base teardown.
     */
    override fun onDestroy() {
        searchDisposable?.dispose()
        disposable?.dispose()
        super.onDestroy()
    }

    override fun loadData() {
        super.loadData()
        // Requests the user for the GLOBAL_SINGLE_STOCKS location and the category chips; results
        // arrive through the LiveData observed in onCreate.
        recurringAssetListViewModel.getUserData(GssUserLocation.GLOBAL_SINGLE_STOCKS.name)
        recurringAssetListViewModel.getRecurringAssetChipsData()
    }

    /**
     * Stock types stop here when the user is explicitly not allowed to transact. Otherwise
     * "CRYPTO" opens the pocket buy screen with the asset id, and "gold" opens it with a fixed
     * 10000L and no screen name. Every other type, null included, opens RecurringBuyActivity; for
     * example, "STOCK_INDEX" passes "stock-index", and null passes "global-stock".
     */
    override fun onAssetClick(recurringAssetType: String?, id: Int, symbol: String?, name: String?) {
        if ("GLOBAL_SINGLE_STOCK".equals(recurringAssetType, ignoreCase = true) ||
            "STOCK_INDEX".equals(recurringAssetType, ignoreCase = true)) {
            if (user?.allowTransaction == false) {
                return
            }
        }
        // The map and the bundle get the same keys; a null symbol or name becomes "" in the map
        // but stays null in the bundle.
        val ctMap = HashMap<String, Any>()
        val bundleInner = ViewUtils.createEmptyBundle("product_symbol",
            "CT_PRODUCT_SYMBOL"
        )
        ctMap["product_symbol"] = symbol ?: ""
        bundleInner.putString("product_symbol", symbol)
        ctMap["product_name"] = name ?: ""
        bundleInner.putString("product_name", name)
        if ("CRYPTO".equals(recurringAssetType, ignoreCase = true)) {
            val cryptoItemType = "Crypto"
            ctMap["product_category"] = cryptoItemType
            bundleInner.putString("product_category", cryptoItemType)

            startActivity(PocketRecurringBuyActivity.createIntent(this,
                AssetEnumType.CRYPTO,
                isAmendFlow = false,
                pocketBuyRequest = PocketBuyRequest(null, null, "IDR", id.toLong(), null, null, null, null),
                screenName = RecurringScreenName.ASSET_LIST_SCREEN))
        } else if ("gold".equals(recurringAssetType, ignoreCase = true)) {
            val goldItemType = "gold"
            ctMap["product_category"] = goldItemType
            bundleInner.putString("product_category", goldItemType)
            startActivity(PocketRecurringBuyActivity.createIntent(this,
                AssetEnumType.GOLD,
                isAmendFlow = false,
                pocketBuyRequest = PocketBuyRequest(null, null, "IDR", 10000L, null, null, null, null),
                screenName = null))
        } else {
            val exploreType = "USSS"
            ctMap["product_category"] = exploreType
            bundleInner.putString("product_category", exploreType)
            val assetType =
                if ("STOCK_INDEX".equals(recurringAssetType,
                        ignoreCase = true)
                ) "stock-index" else "global-stock"
            startActivity(RecurringBuyActivity.createIntent(this,
                id,
                assetType,
                 false,
                null))
        }

        // Logged after startActivity in every branch that passes the permission check above.
        analyticsHelper.logEvent(
            "recurring_landing_icon",
            ctMap,
            bundleInner
        )
    }

    override fun onSearchClicked() = Unit

    override fun onAssetClicked(subAssetItem: SubAssetItem?) = Unit

    /**
     * The banner shows only on the GLOBAL_SINGLE_STOCK tab when allowTransaction is false; a null
     * user or any other tab hides it.
     */
    fun updateVerifyKycVisibility() {
        val isGSS = selectedAssetType == "GLOBAL_SINGLE_STOCK"
        val clVerifyKyc = binding.clVerifyKyc
        if (isGSS) {
            if (user?.allowTransaction == false) clVerifyKyc.showView()
            else clVerifyKyc.hideView()
        } else {
            clVerifyKyc.hideView()
        }
    }

    /**
     * A tile whose category is "cryptocurrency" always proceeds; any other tile needs
     * allowTransaction to be true, otherwise the KYC dialog is shown.
     */
    override fun onTileActionClicked(action: ClickAction?, tileInfo: TileInfo?) {
        if ("cryptocurrency".equals(tileInfo?.category, ignoreCase = true)) {
            handleTileSelection(tileInfo)
        } else {
            if (user?.allowTransaction == true) {
                handleTileSelection(tileInfo)
            } else {
                showVerifyKycDialog()
            }
        }
    }

    fun handleTileSelection(tileInfo: TileInfo?) {
        // History is recorded before navigation, only for a signed-in user; a null tile is sent
        // with a null category and asset id 0.
        if (isSearchEnabled()) {
            recurringAssetListViewModel.submitSearchHistoryRequest(SearchHistoryRequest(
                tileInfo?.category,
                tileInfo?.assetId ?: 0
            ))
        }
        tileInfo?.let {
            onAssetClick(
                recurringAssetType = it.recurringAssetType,
                id = it.assetId,
                symbol = it.symbol,
                name = it.name
            )
        }
    }

    /** Search history is read and kept for a signed-in user only. */
    fun isSearchEnabled() = isLoggedIn()

    /**
     * A zero status code shows nothing, so errors that ErrorHelper maps without a status stay
     * silent.
     */
    fun showError(throwable: Throwable) {
        val error = ErrorHelper.fromThrowable(throwable)
        if (error.statusCode != 0) {
            showCustomToast(100, this, error.errorMessage)
        }
    }

    fun showVerifyKycDialog() {
        val dialog = BaseSingleButtonBottomSheetDialog(
            this@RecurringAssetListActivity,
            getString(com.PellaTor.R.string.verify_your_identity),
            getString(com.PellaTor.R.string.verification_required_for_stocks),
            getString(com.PellaTor.R.string.understood_text)
        )

        // The !! throws if the dialog's layout has no ok_btn view.
        dialog.findViewById<View>(com.PellaTor.R.id.ok_btn)!!
            .setOnClickListener(RecurringAssetListClickDispatcher(9, this, dialog))
        dialog.show()
    }
}
