/*
 * Shows one asset category as a paged list, with shimmer placeholders while it loads and live
 * socket prices for the rows fully on screen. onCreate reads the intent extras, builds the adapter
 * and scroll listener, then starts the paged load and wires the LiveData observers.
 * subscribeVisibleAssets and unsubscribeAndClear share the lists subscriptionIds, subAssetItems
 * and visibleItems and the socketSubscribed flag. The first fills them from the visible rows, and
 * the second passes the ids on and empties them. Scroll state, pause, resume and the first
 * completed load decide when each of the two runs.
 */
package com.pellator.Pluang.ui.explore

import io.reactivex.disposables.Disposable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.PellaTor.R
import com.PellaTor.databinding.ActivityExploreCategoryDetailsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.explore.exploreListing.adapter.ExploreAssetAdapter
import com.pellator.Pluang.ui.explore.helpers.ExploreDialogHelper
import com.pellator.Pluang.ui.explore.helpers.ExploreSocketPricingHelper
import com.pellator.Pluang.ui.explore.helpers.bindTimeRangeLabel
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import javax.inject.Inject
import kotlinx.coroutines.launch
import explore.listeners.CategoryDetailsTouchListener
import explore.listeners.ExploreClickListener

class ExploreCategoryDetailsActivity : BaseActivity<ExploreViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ExploreViewModel

    lateinit var binding: ActivityExploreCategoryDetailsBinding
    var adapter: ExploreAssetAdapter? = null
    var assetCategory: String? = null
    var bucketCode: String? = null
    /**
     * Set once fetchSocketResponse has been called, so later idle scrolls don't call it again
     * until unsubscribeAndClear resets it.
     */
    var socketSubscribed = false
    /**
     * Becomes true after the first refresh that yields items, and never goes back to false. Until
     * then onResume does not subscribe.
     */
    var initialLoadDone = false
    var disposable: Disposable? = null
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * These three lists are cleared and rebuilt on every subscribeVisibleAssets call, so they only
     * describe the latest visible window.
     */
    val subscriptionIds: ArrayList<String> = ArrayList()
    val subAssetItems: ArrayList<SubAssetItem> = ArrayList()
    val visibleItems: ArrayList<SubAssetItem> = ArrayList()
    /**
     * When this equals "market_cap", subscribeVisibleAssets drops every subscription instead of
     * making new ones.
     */
    var sortKey = "price"
    var marketCapKey = "market_cap"
    var buttonState = ButtonState.DESCENDING
    /**
     * Takes whatever adapter holds at first access, so the first access must come after
     * setupRecyclerView.
     */
    val explorePricingHelper: ExploreSocketPricingHelper by lazy {
        ExploreSocketPricingHelper(this, adapter)
    }
    val exploreDialogHelper: ExploreDialogHelper by lazy {
        ExploreDialogHelper(this, this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        binding = ActivityExploreCategoryDetailsBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this@ExploreCategoryDetailsActivity, viewModelFactory)[ExploreViewModel::class.java]
        setContentView(binding.root)
        // The order matters: setupUI fills assetCategory and bucketCode, setupRecyclerView sets
        // linearLayoutManager, and observeViewModel's first load needs both.
        setupUI()
        setupRecyclerView()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions are released whenever the screen leaves the foreground. They come back
        // on resume, after the first load, or on scroll idle.
        unsubscribeAndClear()
    }

    override fun onResume() {
        super.onResume()
        if (initialLoadDone) {
            subscribeVisibleAssets()
        }
    }

    private fun setupUI() {
        // A missing extra leaves the field null, and loadAssetData then starts no load at all.
        intent.getStringExtra("asset_category")?.let { assetCategory = it }
        intent.getStringExtra("bucket_code")?.let { bucketCode = it }
        binding.rvAsset.setOnTouchListener(CategoryDetailsTouchListener(binding))
        binding.tvMore.setOnClickListener(ExploreMoreClickListener(binding))
        binding.ivFilter.setOnClickListener(ExploreClickListener(this, 0))
        binding.ivBack.setOnClickListener(ExploreClickListener(this, 1))
        binding.timeframe.tvTime.bindTimeRangeLabel(sharedPreferenceHelper.samplePreference.exploreTimeframe)
        binding.timeframe.root.setOnClickListener(ExploreClickListener(this, 2))
        (binding.rvAsset.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun setupRecyclerView() {
        adapter = ExploreAssetAdapter(
            object : ExploreAssetAdapter.ClickListener {
                override fun onTileClick(
                    clickAction: ClickAction?,
                    tileInfo: TileInfo?,
                ) {
                    if (clickAction != null && tileInfo != null) {
                        AssetClickHelper.handleAssetClick(
                            this@ExploreCategoryDetailsActivity, eventHelper,
                            this@ExploreCategoryDetailsActivity, clickAction, tileInfo, "exploreDetails",
                            isLoggedIn()
                        )
                    }
                }

                override fun onSeeAllClick() = Unit
                override fun onRefresh() = Unit
            },
            "ExploreCategoryDetailsActivity"
        )

        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvAsset.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            // The footer shows append-state progress from PaginateLoadStateAdapter below the asset
            // rows.
            adapter = this@ExploreCategoryDetailsActivity.adapter?.withLoadStateFooter(PaginateLoadStateAdapter())
        }

        adapter?.addLoadStateListener { loadState ->
            with(binding) {
                // Only the refresh state drives the shimmer, so loading further pages keeps the
                // list visible.
                when (loadState.refresh) {
                    is LoadState.Loading -> {
                        exploreShimmerLayout.startShimmer()
                        shimmerHeader.startShimmer()
                        setVisibilityOnViews(View.VISIBLE, exploreShimmerLayout, shimmerHeader)
                        setVisibilityOnViews(View.GONE, clHeaderLayout, rvAsset)
                    }

                    else -> {
                        exploreShimmerLayout.stopShimmer()
                        shimmerHeader.stopShimmer()
                        setVisibilityOnViews(View.GONE, exploreShimmerLayout, shimmerHeader)
                        setVisibilityOnViews(View.VISIBLE, clHeaderLayout, rvAsset)

                        // Subscribes once, on the first finished refresh that has items. An empty
                        // first result leaves initialLoadDone false, so a later non-empty refresh
                        // still triggers it.
                        if (adapter?.snapshot()?.items?.isNotEmpty() == true && !initialLoadDone) {
                            subscribeVisibleAssets()
                            initialLoadDone = true
                        }

                        // Runs on every non-loading refresh state, including NotLoading after each
                        // page.
                        adapter?.notifyDataSetChanged()
                    }
                }
                // The prepend error wins, then append, then refresh. If append and refresh have
                // both failed, the toast shows the append error's message.
                val errorState = when {
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }
                errorState?.let {
                    exploreShimmerLayout.stopShimmer()
                    hideView(exploreShimmerLayout)
                    // A failed next page keeps the assets already shown.
                    if (loadState.refresh is LoadState.Error) hideView(rvAsset)
                    Toast.makeText(this@ExploreCategoryDetailsActivity, it.error.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.rvAsset.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Idle rebuilds subscriptions for the rows now fully visible. Dragging drops
                    // them, so prices only stream while the list is at rest.
                    RecyclerView.SCROLL_STATE_IDLE -> subscribeVisibleAssets()
                    RecyclerView.SCROLL_STATE_DRAGGING -> unsubscribeAndClear()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                when {
                    // Scrolling down shows the header, and a zero delta hides it. An upward scroll
                    // (dy < 0) leaves it as it is.
                    dy > 0 -> showView(binding.tvHeader)
                    dy == 0 -> hideView(binding.tvHeader)
                }
            }
        })
    }

    private fun observeViewModel() {
        // The first load uses market-cap descending order and the price view, but only when the
        // category extra was present.
        if (assetCategory != null) {
            val assetOrderBy = "market_cap_desc"
            val viewBy = "price"
            loadAssetData(assetOrderBy, viewBy)
        }
        // All five observers share the ExploreObserver class, and the integer picks which source
        // each one handles.
        exploreDialogHelper.filterStatesLiveData.observe(this@ExploreCategoryDetailsActivity, ExploreObserver(this, 0))
        viewModel.socketData.observe(this@ExploreCategoryDetailsActivity, ExploreObserver(this, 1))
        viewModel.socketState.observe(this@ExploreCategoryDetailsActivity, ExploreObserver(this, 2))
        viewModel.bucketDetailsState.observe(this@ExploreCategoryDetailsActivity, ExploreObserver(this, 3))
        exploreDialogHelper.selectedTimeFrame.observe(this@ExploreCategoryDetailsActivity, ExploreObserver(this, 4))
    }

    private fun subscribeVisibleAssets() {
        if (sortKey == "market_cap") {
            unsubscribeAndClear()
            return
        }
        visibleItems.clear()
        subAssetItems.clear()
        subscriptionIds.clear()
        // Both calls return -1 when no row is fully visible.
        val firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        val currentList = adapter?.snapshot()?.items

        if (!currentList.isNullOrEmpty()) {
            // Non-asset rows get an empty SubAssetItem so that list indices stay equal to adapter
            // positions. For example, with a header at 0 and an asset at 1, the asset stays at
            // index 1.
            currentList.forEach { item ->
                when (item) {
                    is ExploreAssetModel.AssetResponse -> {
                        subAssetItems.add(item.subAssetItem)
                    }

                    else -> {
                        subAssetItems.add(
                            SubAssetItem(
                                info = null, display = null, clickAction = null, assetCategory = null,
                                assetSubcategory = null, position = null, logo = null, valueTitle = null, labelData = null
                            )
                        )
                    }
                }
            }
        }

        when {
            // Only indices inside the visible range are kept, and each gets its adapter position
            // stored. For example, first=2 and last=5 keep items 2, 3, 4 and 5.
            firstVisible >= 0 && lastVisible >= 0 && subAssetItems.size > 0 -> {
                for (index in subAssetItems.indices) {
                    if (index in firstVisible..lastVisible) {
                        subAssetItems[index].position = index
                        visibleItems.add(subAssetItems[index])
                    }
                }
            }

            // With no fully visible row, every loaded item is taken. If only one of the two bounds
            // is -1, no branch matches and nothing is subscribed.
            firstVisible == -1 && lastVisible == -1 && subAssetItems.size > 0 -> {
                for (index in subAssetItems.indices) {
                    subAssetItems[index].position = index
                    visibleItems.add(subAssetItems[index])
                }
            }
        }

        visibleItems.forEach {
            // The empty placeholders have null info, so they add no ids here.
            if (!it.info?.subscriptionId.isNullOrEmpty()) {
                subscriptionIds.add(it.info?.subscriptionId.toString())
            }
        }

        // fetchSocketResponse takes no ids. It is only called when this window found at least one
        // id and no subscription is active.
        if (!subscriptionIds.isNullOrEmpty() && !socketSubscribed) {
            subscriptionIds.toString()
            viewModel.fetchSocketResponse()
            socketSubscribed = true
        }
    }

    fun unsubscribeAndClear() {
        subscriptionIds.toString()
        // sendSocketList is only called when ids were collected. The state is reset either way.
        if (subscriptionIds.size > 0) {
            viewModel.socketUseCase.sendSocketList(subscriptionIds)
        }
        visibleItems.clear()
        subAssetItems.clear()
        subscriptionIds.clear()
        socketSubscribed = false
    }

    /**
     * Both assetCategory and bucketCode must be non-null, or nothing loads. The timeframe is read
     * from preferences on each call, so a new selection takes effect on the next load.
     */
    fun loadAssetData(orderBy: String, viewBy: String) {
        lifecycleScope.launch {
            assetCategory?.let {
                bucketCode?.let { it1 ->
                    disposable?.dispose()
                    // Any earlier stream is disposed first, so only the newest load feeds
                    // ExplorePagingConsumer.
                    disposable = viewModel.loadAssets(
                        it, orderBy, viewBy,
                        sharedPreferenceHelper.samplePreference.exploreTimeframe, it1
                    )
                        .subscribe(ExplorePagingConsumer(this@ExploreCategoryDetailsActivity, 0))
                }
            }
        }
    }

    /**
     * Keeps the first 100 characters, adds "..." and a "more" string resource picked by dark mode,
     * then renders the result as HTML. The description needs at least 100 characters, because
     * substring throws on shorter text.
     */
    fun setTruncatedDescription(textView: AppCompatTextView, description: String) {
        if (isDarkMode()) {
            val truncatedDescription = description.substring(0, 100)
            textView.text = Html.fromHtml(
                "$truncatedDescription...${getString(R.string.more_explore_dark)}"
            )
        } else {
            val truncatedDescription = description.substring(0, 100)
            textView.text = Html.fromHtml(
                "$truncatedDescription...${getString(R.string.more_explore)}"
            )
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Disposing here ends the paging stream before the activity goes away.
     */
    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    companion object {}

    /**
     * buttonState starts at DESCENDING, not INITIAL.
     */
    enum class ButtonState {
        INITIAL,
        ASCENDING,
        DESCENDING
    }

}
