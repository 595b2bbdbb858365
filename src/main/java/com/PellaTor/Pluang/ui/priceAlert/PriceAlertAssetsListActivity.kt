/*
 * Presents a paged, tabbed list of assets plus a search over them, and turns a tapped asset into
 * the data that opens the create-alert screen. onCreate injects the view model, reads any
 * PriceAlertData passed as JSON in the intent, requests the PRICE_ALERT categories and wires the
 * views. Tab choice feeds a category name into loadAssetsForCategory, while non-blank search text
 * swaps the RecyclerView over to the search adapter. Each adapter's load states drive the shimmer,
 * list, tabs, empty text and error toasts. Each stream's subscription is held as a dispose lambda,
 * so a new request first drops the previous one; whether a tap builds an alert or returns to the
 * alert list depends only on priceAlertData being present.
 */
package com.pellator.Pluang.ui.priceAlert

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityAddPriceAlertListBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.priceAlert.adapter.AddPriceAlertAdapter
import com.pellator.Pluang.ui.priceAlert.adapter.PriceAlertAssetsSearchAdapter
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertData
import com.pellator.Pluang.ui.watchlist.WatchlistViewModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.explore.TileItem
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.mapper.ViewUtils
import app.priceAlert.listeners.AssetsSearchFocusListener
import app.priceAlert.listeners.PagingDataConsumer
import app.priceAlert.listeners.PriceAlertAssetsClickListener
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements both adapters' click interfaces, and each adapter is built with this activity passed
 * as both constructor arguments, so taps from either list arrive at onAssetClick or onAssetClicked
 * here.
 */
@Instrumented

class PriceAlertAssetsListActivity : BaseActivity<WatchlistViewModel>(),
    AddPriceAlertAdapter.ClickListener, PriceAlertAssetsSearchAdapter.SearchClickListener {

    /**
     * Built in onCreate before any listener can reach it; the RecyclerView swaps between this and
     * the search adapter, each time wrapped in a new load-state footer.
     */
    lateinit var addPriceAlertAdapter: AddPriceAlertAdapter
    lateinit var assetsSearchAdapter: PriceAlertAssetsSearchAdapter
    lateinit var viewModel: WatchlistViewModel
    /**
     * Read by tab position in onTabPositionSelected; while it is null or empty, selecting a tab
     * only clears the list and loads nothing.
     */
    var tileItems: List<TileItem>? = null
    /**
     * Parsed from the intent; its presence is the create-mode test, its assetCategory is compared
     * by TabSelectionTask, and onBackPressed copies its fields into a new PriceAlertData.
     */
    var priceAlertData: PriceAlertData? = null
    /**
     * Holds a lambda that disposes the current search subscription; it is invoked before a new
     * search subscribes, so only one search stream feeds the search adapter at a time.
     */
    private var searchDisposer: (() -> Unit)? = null
    /**
     * Same pattern for category loads: the previous category subscription is disposed before the
     * next one replaces it.
     */
    private var categoryDisposer: (() -> Unit)? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ActivityAddPriceAlertListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPriceAlertListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (applicationContext as MainApplication).component.inject(this)
        // Injection on the line above must run first, because viewModelFactory is a lateinit that
        // only inject fills.
        viewModel = ViewModelProvider(this, viewModelFactory)[WatchlistViewModel::class.java]
        onViewModelCreated()

        // Fetch tile items for the tab layout
        viewModel.getAssetCategory("PRICE_ALERT")

        // Get data from intent
        intent?.let {
            // When the extra yields no object, priceAlertData stays null and every later tap takes
            // the navigateToDefaultFlow path.
            priceAlertData = GsonInstrumentation.fromJson(Gson(),
                it.getStringExtra("PriceAlertAssetListData"), PriceAlertData::class.java)
        }

        with(binding) {
            val hint = resources.getString(R.string.search_asset_text)
            etSearch.hint = hint
            hideView(ivBack)
            showView(ivClose)
            headerTv.text = resources.getString(R.string.choose_asset_text)


            addPriceAlertAdapter =
                AddPriceAlertAdapter(this@PriceAlertAssetsListActivity, this@PriceAlertAssetsListActivity)

            isCreatePriceAlertMode()
            assetsSearchAdapter =
                PriceAlertAssetsSearchAdapter(this@PriceAlertAssetsListActivity, this@PriceAlertAssetsListActivity)

            val llm = LinearLayoutManager(this@PriceAlertAssetsListActivity)
            rvAddPriceAlert.setHasFixedSize(true)
            rvAddPriceAlert.layoutManager = llm
            // withLoadStateFooter returns a concatenated adapter, so the footer shows the paging
            // append state below the category rows.
            rvAddPriceAlert.adapter = addPriceAlertAdapter.withLoadStateFooter(PaginateLoadStateAdapter())
            etSearch.setOnClickListener(
                PriceAlertAssetsClickListener(
                    binding, 2
                )
            )
            etSearch.onFocusChangeListener = AssetsSearchFocusListener(binding)
            // Only a new selection reloads; reselecting the current tab does nothing, so tapping
            // it again keeps the loaded page.
            tabLayoutAddPriceAlert.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    onTabPositionSelected(tab?.position)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
            etSearch.setOnEditorActionListener(
                PriceAlertSearchEditorActionListener(
                    binding,
                    this@PriceAlertAssetsListActivity
                )
            )

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                    // The cross shows whenever the field still holds any text.
                    if (!query.isNullOrEmpty()) {
                        showView(ivCross)
                    } else {
                        hideView(ivCross)
                    }
                }

                override fun afterTextChanged(query: Editable?) {
                    if (query != null) {
                        // A job is launched for each text change and none is cancelled by later
                        // ones; all wait the same 300 ms, so they run in the order typed, and
                        // searchDisposer leaves only the last one's stream subscribed.
                        lifecycleScope.launchWhenStarted {
                            // Delay between each search query
                            delay(300L)
                            // Whitespace-only text such as "   " trims to empty and takes the
                            // restore branch rather than searching.
                            val searchText = query.toString().trim()
                            if (searchText.isNotEmpty()) {
                                lifecycleScope.launch {
                                    // The search adapter replaces the category list in the same
                                    // RecyclerView before results arrive, so its load states take
                                    // over the shimmer.
                                    rvAddPriceAlert.adapter =
                                        assetsSearchAdapter.withLoadStateFooter(PaginateLoadStateAdapter())
                                    searchDisposer?.invoke()
                                    searchDisposer = viewModel.getSearchedAsset2(searchText)
                                        .subscribe(PagingDataConsumer(this@PriceAlertAssetsListActivity, 0))
                                        .let { d -> { d.dispose() } }
                                }
                            } else {
                                // Restoring the category adapter and then calling
                                // onTabPositionSelected clears it and reloads the tab that is
                                // still selected.
                                rvAddPriceAlert.adapter =
                                    addPriceAlertAdapter.withLoadStateFooter(PaginateLoadStateAdapter())
                                showView(rvAddPriceAlert)
                                showView(tabLayoutAddPriceAlert)
                                onTabPositionSelected(tabLayoutAddPriceAlert.selectedTabPosition)
                            }
                        }
                    }
                }
            })

            ivBack.setOnClickListener(
                PriceAlertAssetsClickListener(
                    this@PriceAlertAssetsListActivity,
                    0
                )
            )
            ivClose.setOnClickListener(
                PriceAlertAssetsClickListener(
                    this@PriceAlertAssetsListActivity,
                    1
                )
            )
            ivCross.setOnClickListener(PriceAlertSearchClearClickListener(this@PriceAlertAssetsListActivity, binding))
            viewModel.exploreTilesData.observe(this@PriceAlertAssetsListActivity, PriceAlertAssetsListObserver( this@PriceAlertAssetsListActivity, 0))
            viewModel.exploreTilesError.observe(this@PriceAlertAssetsListActivity, PriceAlertAssetsListObserver( this@PriceAlertAssetsListActivity, 1))
            // Drives the shimmer for category pages; unlike the search listener it always shows
            // the tabs once a refresh is no longer loading, even with zero items.
            addPriceAlertAdapter.addLoadStateListener { loadState ->
                with(binding) {
                    val isRefresh = loadState.refresh is LoadState.Loading
                    if (isRefresh) {
                        priceAlertShimmerLayout.startShimmer()
                        showView(priceAlertShimmerLayout)
                        hideView(rvAddPriceAlert)
                        hideView(noResultFoundTv)
                    } else {
                        // Hide shimmer and show RecyclerView
                        addPriceAlertAdapter.notifyDataSetChanged()
                        priceAlertShimmerLayout.stopShimmer()
                        hideView(priceAlertShimmerLayout)
                        showView(rvAddPriceAlert)
                        hideView(noResultFoundTv)
                        showView(tabLayoutAddPriceAlert)

                    }

                    // Order sets priority: with both an append error and a refresh error, the
                    // append error's message is the one toasted.
                    val errorState = when {
                        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                        else -> null
                    }

                    // The list is hidden on error after the branch above may have shown it, so an
                    // error always leaves the list hidden.
                    if (errorState != null) {
                        hideView(rvAddPriceAlert)
                        Toast.makeText(
                            this@PriceAlertAssetsListActivity,
                            errorState.error.localizedMessage,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // Search results keep the tab strip hidden in every non-loading case, since the tabs
            // apply only to category browsing.
            assetsSearchAdapter.addLoadStateListener { loadState ->
                with(binding) {
                    val isRefresh = loadState.refresh is LoadState.Loading
                    // Example: a refresh that finishes with 0 items hides list and tabs and shows
                    // noResultFoundTv; one that finishes with 1 or more items shows the list
                    // instead.
                    if (isRefresh) {
                        showView(priceAlertShimmerLayout)
                        priceAlertShimmerLayout.startShimmer()
                        hideView(rvAddPriceAlert)
                        hideView(noResultFoundTv)
                    } else if (loadState.refresh is LoadState.NotLoading && assetsSearchAdapter.itemCount < 1
                    ) {
                        // Hide shimmer, TabLayout and show empty list text
                        hideView(tabLayoutAddPriceAlert)
                        hideView(rvAddPriceAlert)
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(binding.priceAlertShimmerLayout, binding.priceAlertShimmerLayout, "priceAlertShimmerLayout", binding.priceAlertShimmerLayout)
                        showView(noResultFoundTv)

                    } else {
                        // Hide shimmer, Tablayout and empty list text, and show RecyclerView
                        priceAlertShimmerLayout.stopShimmer()
                        hideView(priceAlertShimmerLayout)
                        showView(rvAddPriceAlert)
                        hideView(tabLayoutAddPriceAlert)
                        hideView(noResultFoundTv)
                    }

                    val errorState = when {
                        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                        else -> null
                    }

                    if (errorState != null) {
                        hideView(rvAddPriceAlert)
                        Toast.makeText(
                            this@PriceAlertAssetsListActivity,
                            errorState.error.localizedMessage,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Takes a nullable item; when subAssetItem is null every field below falls back to null and
     * the category check is false.
     */
    override fun onAssetClick(subAssetItem: SubAssetItem?) {
        if (isCreatePriceAlertMode()) {
            val alertCategory = subAssetItem?.priceAlertCategory
            // Case-insensitive, so "stock_index" or "Global_Stock" also count and pick the display
            // symbol.
            val isCurrentAssetIndices =
                subAssetItem?.priceAlertCategory?.let {
                    it.equals("STOCK_INDEX", true) ||
                            it.equals("GLOBAL_STOCK", true)
                } ?: false

            // Kotlin's toString on a null String? gives the text "null", so assetSymbol is never a
            // null value.
            val assetSymbol = if (isCurrentAssetIndices) {
                subAssetItem?.info?.displaySymbol.toString()
            } else {
                subAssetItem?.info?.watchlistAssetCode.toString()
            }

            // Example: category STOCK_INDEX with symbol "nasdaq100" stays STOCK_INDEX, while
            // STOCK_INDEX with symbol "XYZ" becomes GLOBAL_STOCK; any other category passes
            // through unchanged.
            val priceAlertCategory =
                if (alertCategory.equals("STOCK_INDEX", true)) {
                    if (assetSymbol.equals("SNP500", true) ||
                        assetSymbol.equals("NASDAQ100", true)) {
                        "STOCK_INDEX"
                    }else {
                        "GLOBAL_STOCK"
                    }
                }else {
                    subAssetItem?.priceAlertCategory
                }

            // This path takes the price from lastPriceAndPercentageChange.value; the computed
            // category fills both category slots, and isFromAssetScreen is carried over from the
            // data this screen was opened with.
            val priceAlertData = PriceAlertData(
                subAssetItem?.info?.assetId?.toLong(),
                assetSymbol,
                subAssetItem?.info?.name,
                priceAlertCategory,
                subAssetItem?.assetSubcategory,
                subAssetItem?.info?.icon,
                null, subAssetItem?.display?.lastPriceAndPercentageChange?.value,
                false,
                subAssetItem?.info?.currency,
                isFromAssetScreen = this.priceAlertData?.isFromAssetScreen,
                subAssetItem?.info?.assetId?.toString(),
                priceAlertCategory,
                subAssetItem?.assetSubcategory,
                displaySymbol = if(subAssetItem?.info?.displaySymbol.isNullOrEmpty() && subAssetItem != null){
                    null
                }else{
                    subAssetItem?.info?.displaySymbol
                },
                isFromCreateAlertScreen = true
            )
            // finish removes the picker, so back from the create screen does not return here.
            startActivity(CreatePriceAlertsActivity.createIntent(this, priceAlertData))
            finish()
        } else {
            navigateToDefaultFlow()
        }
    }

    /**
     * Clears the list first; a null position loads the first tile's category, a position inside
     * the list loads that tile's category or "cryptocurrency" when it has none, and an
     * out-of-range one loads nothing.
     */
    private fun onTabPositionSelected(position: Int?) {
        addPriceAlertAdapter.submitData(lifecycle, PagingData.empty())
        position?.let {
            val list = tileItems
            // Example: with 3 tiles, position 2 loads tile 2, but position 5 leaves the list
            // empty.
            if (!list.isNullOrEmpty() && list.size > position) {
                tileItems?.get(position)?.category?.let { categoryName ->
                    loadAssetsForCategory(categoryName)
                } ?: loadAssetsForCategory("cryptocurrency")
            }
        } ?: run {
            val list = tileItems
            if (!list.isNullOrEmpty()) {
                tileItems?.get(0)?.category?.let { categoryName ->
                    loadAssetsForCategory(categoryName)
                }
            }
        }

    }

    /**
     * Launched on lifecycleScope, so the clear and resubscribe run after the caller returns; the
     * null second argument to getAssetsByCategory is passed as is.
     */
    private fun loadAssetsForCategory(categoryName: String) {
        lifecycleScope.launch {
            addPriceAlertAdapter.submitData(lifecycle, PagingData.empty())
            categoryDisposer?.invoke()
            categoryDisposer = viewModel.getAssetsByCategory(categoryName, null)
                .subscribe(PagingDataConsumer(this@PriceAlertAssetsListActivity, 1))
                .let { d -> { d.dispose() } }
        }
    }

    /**
     * Mirrors onAssetClick for a non-null item, but takes the price from currentPriceDisplay and
     * nulls any empty display symbol.
     */
    override fun onAssetClicked(subAssetItem: SubAssetItem) {
        if (isCreatePriceAlertMode()) {
            val alertCategory = subAssetItem.priceAlertCategory
            val isCurrentAssetIndices =
                subAssetItem.priceAlertCategory?.let {
                    it.equals("STOCK_INDEX", true) ||
                            it.equals("GLOBAL_STOCK", true)
                } ?: false

            val assetSymbol = if (isCurrentAssetIndices) {
                subAssetItem.info?.displaySymbol.toString()
            } else {
                subAssetItem.info?.watchlistAssetCode.toString()
            }

            // Same mapping as above: STOCK_INDEX survives only for SNP500 or NASDAQ100, otherwise
            // it becomes GLOBAL_STOCK.
            val priceAlertCategory =
                if (alertCategory.equals("STOCK_INDEX", true)) {
                    if (assetSymbol.equals("SNP500", true) ||
                        assetSymbol.equals("NASDAQ100", true)) {
                        "STOCK_INDEX"
                    }else {
                        "GLOBAL_STOCK"
                    }
                }else {
                    subAssetItem.priceAlertCategory
                }

            val priceAlertData = PriceAlertData(
                subAssetItem.info?.assetId?.toLong(),
                assetSymbol,
                subAssetItem.info?.name,
                priceAlertCategory,
                subAssetItem.assetSubcategory,
                subAssetItem.info?.icon,
                null,
                subAssetItem.display?.lastPriceAndPercentageChange?.currentPriceDisplay,
                false,
                subAssetItem.info?.currency,
                isFromAssetScreen = this.priceAlertData?.isFromAssetScreen,
                subAssetItem.info?.assetId?.toString(),
                priceAlertCategory,
                subAssetItem.assetSubcategory,
                displaySymbol = if (subAssetItem.info?.displaySymbol.isNullOrEmpty()) {
                    null
                } else {
                    subAssetItem.info?.displaySymbol
                }, isFromCreateAlertScreen = true
            )

            startActivity(CreatePriceAlertsActivity.createIntent(this, priceAlertData))

            finish()
        } else {
            navigateToDefaultFlow()
        }
    }


    /**
     * When opened from the asset screen or the create screen, back rebuilds the alert data and
     * reopens the create screen instead of popping this activity.
     */
    override fun onBackPressed() {
        if (priceAlertData?.isFromAssetScreen == true || priceAlertData?.isFromCreateAlertScreen == true) {
            // The first field is dropped to null and isFromCreateAlertScreen is forced false,
            // while target price, type and frequency are kept from the data received.
            val priceAlertData = PriceAlertData(
                null,
                priceAlertData?.assetSymbol,
                priceAlertData?.assetName,
                priceAlertData?.assetCategory,
                priceAlertData?.assetSubcategory,
                priceAlertData?.icon,
                priceAlertData?.targetPrice,
                priceAlertData?.currentPrice,
                priceAlertData?.isUpdatePrice,
                priceAlertData?.currency,
                priceAlertData?.isFromAssetScreen,
                priceAlertData?.stockId,
                priceAlertData?.assetCategory,
                priceAlertData?.assetSubcategory,
                priceAlertData?.priceAlertType,
                priceAlertData?.priceAlertFrequency,
                isFromCreateAlertScreen = false
            )
            // finish keeps this picker off the back stack once the create screen is reopened.
            startActivity(CreatePriceAlertsActivity.createIntent(this, priceAlertData))
            finish()
        } else {
            super.onBackPressed()
        }

    }

    override fun onPause() {
        super.onPause()
        BaseAppCompatActivity.saveTimerStop(this)
    }

    /**
     * The picker chooses the asset of an alert being made when it was opened with the alert's
     * data (from the alert list or the create screen).
     */
    fun isCreatePriceAlertMode(): Boolean = priceAlertData != null

    /** Without an alert being made, a chosen asset leads back to the alert list. */
    fun navigateToDefaultFlow() {
        startActivity(Intent(this, PriceAlertActivity::class.java))
        finish()
    }

    /** The keyboard goes before the screen is left. */
    fun prepareToLeave() {
        BaseAppCompatActivity.hideKeyboard(this)
    }

    /** Selects the tile's tab when it is the category of the alert being made. */
    suspend fun loadTileItem(tileItem: TileItem, position: Int) {
        // Suspends the caller for the task's 100 ms wait before the tab check runs.
        TabSelectionTask(this, tileItem, position).run()
    }

    companion object
}
