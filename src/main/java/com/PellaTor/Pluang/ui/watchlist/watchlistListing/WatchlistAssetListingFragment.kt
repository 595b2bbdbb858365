/*
 * Shows the asset and section rows of one custom watchlist and keeps their prices current.
 * onViewCreated sets up click listeners and LiveData observers and collects the delete and tiles
 * states from the activity-scoped WatchlistViewModel. Only after that does it request the tiles. A
 * successful load rebuilds the adapter, records a view event and asks for ticker prices for the
 * rows on screen. When scrolling stops, a scroll listener gathers the subscription ids of
 * completely visible asset rows and connects the socket. Dragging, pausing or stopping passes
 * those ids to the view model and clears them through flushSocketSubscriptions.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.watchlist.WatchlistListingClickListener
import app.synorio.listeners.PaginationScrollListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentWatchlistListingBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.synoRio.adapters.assetAdapter.SynoRioAssetAdapter
import com.pellator.Pluang.ui.watchlist.WatchlistViewModel
import com.pellator.Pluang.ui.watchlist.addWatchList.WatchListAddFragment
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceWatchlistFragment
import com.pellator.Pluang.utils.setMargins
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.unicodeToEmoji
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import com.pellator.domain.utils.CoroutinesErrorModel
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WatchlistAssetListingFragment : BaseAndroidFragment() {

    private var binding: FragmentWatchlistListingBinding? = null
    var assetAdapter: SynoRioAssetAdapter? = null
    /**
     * Index up to which ticker prices were requested by the first fetch after a load. It is reset
     * to 0 on pause and again just before that fetch.
     */
    var loadedPosition = 0
    /**
     * Reset alongside loadedPosition and set to false again in every branch of the first price
     * fetch.
     */
    var isLoading = false
    var layoutManager: LinearLayoutManager? = null
    /**
     * Subscription ids of completely visible asset rows. The list is rebuilt each time scrolling
     * goes idle and emptied by flushSocketSubscriptions.
     */
    val subscriptionIds = ArrayList<String>()
    /**
     * The completely visible rows behind subscriptionIds, cleared at the same points.
     */
    val visibleAssets = ArrayList<AssetInfo>()
    /**
     * Set after the first connectSocket call and cleared only by flushSocketSubscriptions. Later
     * idle scrolls therefore do not connect again until a flush has happened.
     */
    private var isSocketSubscribed = false
    /**
     * Built anew around the new adapter on every successful tiles load and dropped in
     * onDestroyView.
     */
    var socketPriceHelper: WatchlistSocketPriceHelper? = null
    /**
     * Last row index covered by the first price fetch. It is the last visible row, or 10 when no
     * row was laid out and there are more than ten tiles.
     */
    var lastVisiblePosition = 0
    val gson: Gson = Gson()
    /**
     * Read from the arguments in onViewCreated. It stays 0 when no arguments were set, and then
     * loadCustomWatchlistTiles requests nothing.
     */
    var watchlistId = 0
    var watchlistCount = 0
    var watchlistName: String? = null
    var watchlistIcon: String? = null
    /**
     * Rows of the last non-empty tiles list, each with position set to its index. This is the list
     * the scroll listener reads visible rows from and the list openAddWatchlist serialises.
     */
    var assets: ArrayList<AssetInfo>? = null
    /**
     * Taken from the last successful load and passed on to the add screen; it is 0 until then.
     */
    var maxCount = 0

    lateinit var viewModel: WatchlistViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentWatchlistListingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops the view-bound objects when the view goes away; binding stays null until the next
     * onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        assetAdapter = null
        layoutManager = null
        socketPriceHelper = null
    }

    override fun onPause() {
        super.onPause()
        // Resetting here makes the next price fetch after a reload start counting from row 0.
        loadedPosition = 0
        isLoading = false
        flushSocketSubscriptions()
    }

    override fun onStop() {
        super.onStop()
        flushSocketSubscriptions()
    }

    /**
     * Hands the current ids to sendSocketList only when there are any. It then clears both lists
     * and isSocketSubscribed, so the next idle scroll builds a fresh set and can call
     * connectSocket again. It runs on pause, on stop and when a drag starts.
     */
    fun flushSocketSubscriptions() {
        if (subscriptionIds.isNotEmpty()) {
            viewModel.sendSocketList(subscriptionIds)
        }
        // Clean up any leftover subscription state
        visibleAssets.clear()
        subscriptionIds.clear()
        isSocketSubscribed = false
    }

    companion object {
        private const val ARG_WATCHLIST_ID = "watchlistId"
        private const val ARG_WATCHLIST_COUNT = "watchlistCount"

        /** The listing of one watchlist, with how many watchlists the user has. */
        fun newInstance(watchlistId: Int, watchlistCount: Int) = WatchlistAssetListingFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_WATCHLIST_ID, watchlistId)
                putInt(ARG_WATCHLIST_COUNT, watchlistCount)
            }
        }

        /**
         * Converts the error with ErrorHelper and shows its message as a toast only when
         * statusCode is not 0. When the fragment has no activity, nothing is shown.
         */
        fun showError(
            fragment: WatchlistAssetListingFragment,
            error: CoroutinesErrorModel,
        ) {

            fun showSnackbar(message: String) {
                fragment.activity?.let { activity ->
                    showCustomToast(100, activity, message)

                }
            }

            val errorState = ErrorHelper.fromCoroutinesError(error)
            if (errorState.statusCode != 0) {
                val message = errorState.getErrorMessage()
                showSnackbar(message)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity().applicationContext as MainApplication).component.inject(this)
        // The view model is scoped to the activity, so this fragment shares it and its states with
        // other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity())[WatchlistViewModel::class.java]
        arguments?.let {
            watchlistId = it.getInt(ARG_WATCHLIST_ID)
            watchlistCount = it.getInt(ARG_WATCHLIST_COUNT)
        }

        binding!!.apply {
            // Each button gets its own WatchlistListingClickListener, built with this fragment and
            // a distinct integer; backIv gets 0 further down.
            ivTrash.setOnClickListener(
                WatchlistListingClickListener(this@WatchlistAssetListingFragment, 1)
            )
            ivAdd.setOnClickListener(
                WatchlistListingClickListener(this@WatchlistAssetListingFragment, 2)
            )
            btnAddWatchlist.setOnClickListener(
                WatchlistListingClickListener(this@WatchlistAssetListingFragment, 3)
            )
            ivEdit.setOnClickListener(
                WatchlistListingClickListener(this@WatchlistAssetListingFragment, 4)
            )
            viewModel.isCreatingGroup.observe(viewLifecycleOwner, WatchlistLiveDataObserver(this@WatchlistAssetListingFragment, 0))
            viewLifecycleOwner.lifecycleScope.launch {
                // This collector is not wrapped in repeatOnLifecycle, unlike the tiles collector
                // below, so it runs for as long as the view exists.
                viewModel.deleteWatchlistState.collectLatest { state ->
                    if (state is NetworkUIState.Success) {
                        dismissActivityDialog()
                        activity?.let { activity ->
                            activity.getCustomSnackbar(
                                SnackbarState.POSITIVE, SnackbarIconState.ICON_TICK,
                                String.format(
                                    getString(R.string.watchlist_has_been_deleted),
                                    "'$watchlistName'"
                                )
                            )
                        }

                        // After a successful delete the screen closes through back navigation. The
                        // state is then set back to Uninitialised so that a new collection does
                        // not handle the same result again.
                        activity?.onBackPressed()
                        viewModel.deleteWatchlistState.value = NetworkUIState.Uninitialised()
                    } else if (state is NetworkUIState.Loading) {
                        resetActivityState()
                    } else if (state is NetworkUIState.Error) {
                        dismissActivityDialog()
                        showError(this@WatchlistAssetListingFragment, state.error)
                        viewModel.deleteWatchlistState.value = NetworkUIState.Uninitialised()
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Collection runs only while the view is at least STARTED. repeatOnLifecycle
                    // cancels it on stop and restarts it on start, and that restart is why handled
                    // results are reset to Uninitialised below.
                    viewModel.customWatchlistTilesState.collectLatest { state ->
                        if (state is NetworkUIState.Loading) {
                            // While loading, the list, the header actions and the labels are
                            // hidden and the shimmer is shown in their place.
                            setVisibilityOnViews(
                                View.GONE, rvAsset, ivTrash, ivEdit, ivAdd, tvAssetCount, tvWatchlistName
                            )

                            shimmerLayout.startShimmer()
                            shimmerLayout.showView()
                        } else if (state is NetworkUIState.Success) {
                            setVisibilityOnViews(
                                View.VISIBLE, rvAsset, ivTrash, ivEdit, ivAdd, tvAssetCount, tvWatchlistName
                            )

                            shimmerLayout.stopShimmer()
                            shimmerLayout.hideView()
                            val tiles = state.data
                            tiles?.let {
                                watchlistName = it.name
                                watchlistIcon = it.icon
                                tvWatchlistName.text = it.name
                                maxCount = it.maxCount

                                val watchlistIconText = it.icon
                                if (watchlistIconText != null) {
                                    icon.showView()
                                    ivName.text = unicodeToEmoji(watchlistIconText)
                                } else {
                                    icon.hideView()
                                }

                                // An empty watchlist hides add, edit and the list, and shows the
                                // empty state. The trash icon gets an 8sp end margin, converted to
                                // pixels and truncated to a whole number; for example, 8sp at a
                                // scaled density of 2.75 gives 22.0.
                                if (it.assetCount == 0) {
                                    setVisibilityOnViews(View.GONE, ivAdd, ivEdit, rvAsset)
                                    binding!!.ivTrash.setMargins(
                                        startMargin = 0F,
                                        topMargin = 0F,
                                        endMargin = TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_SP,
                                            8f,
                                            MainApplication.instance.resources.displayMetrics
                                        ).toInt()
                                            .toFloat(),
                                        bottomMargin = 0f
                                    )
                                    clEmptyWatchlist.showView()

                                } else {
                                    setVisibilityOnViews(
                                        View.VISIBLE, ivAdd, ivEdit, ivTrash, rvAsset
                                    )
                                    clEmptyWatchlist.hideView()
                                }


                                // Only a non-empty tiles list replaces assets; an empty or null
                                // list leaves the previous assets in place.
                                it.tiles?.let { tiles->
                                    if (tiles.isNotEmpty()) {
                                        assets = tiles
                                        var assetsCount = 0
                                        var sections = 0
                                        // Rows with assetInfo count as assets, and the remaining
                                        // rows with sectionInfo count as sections. Each row is
                                        // also stamped with its index; for example, [asset,
                                        // section, asset] gives 2 assets, 1 section and positions
                                        // 0, 1, 2.
                                        for (i in tiles.indices) {
                                            val assetInfo = assets?.get(i)?.assetInfo
                                            if (assetInfo != null) {
                                                assetsCount++
                                            } else {
                                                val assetSection = assets?.get(i)?.sectionInfo
                                                if (assetSection != null) {
                                                    sections++
                                                }
                                            }
                                            assets?.get(i)?.position = i

                                        }
                                        // Local copy of the field. The map gets its toString, so a
                                        // null name is sent as the text null, while the Bundle
                                        // gets a real null.
                                        val watchlistName = this@WatchlistAssetListingFragment.watchlistName
                                        eventHelper.trackEventWithParamsAndBundle(
                                            "watchlist_viewed",
                                            hashMapOf<String, Any?>(
                                                EventTracker.CT_NUMBER_OF_ASSETS to assetsCount.toString(),
                                                EventTracker.CT_NUMBER_OF_SECTION to sections.toString(),
                                                EventTracker.CT_WATCHLIST_NAME to watchlistName.toString()
                                            ),
                                            Bundle().apply {
                                                putString(EventTracker.CT_NUMBER_OF_ASSETS, assetsCount.toString())
                                                putString(EventTracker.CT_NUMBER_OF_SECTION, sections.toString())
                                                putString(EventTracker.CT_WATCHLIST_NAME, watchlistName)
                                            }
                                        )
                                    }
                                }

                                // For example, an assetCount of 3 gives 3 followed by the asset
                                // string lowercased in the default locale.
                                tvAssetCount.text = "${it.assetCount} ${getString(R.string.asset).lowercase(Locale.getDefault())}"

                                // A new adapter is built on every successful load from it.tiles.
                                // This can differ from assets when the new list is empty or null.
                                // Asset clicks are handled only while the fragment is added.
                                assetAdapter = SynoRioAssetAdapter(
                                    onAssetClick = { name, item ->
                                        if (isAdded) {
                                            AssetClickHelper.handleAssetClick(
                                                requireActivity(),
                                                eventHelper,
                                                requireContext(),
                                                name,
                                                item,
                                                "WATCHLIST",
                                                hasUserSession()
                                            )
                                        }
                                    },
                                    { _ -> },

                                    { item1 -> },
                                    it.tiles
                                )
                                // The price helper wraps this specific adapter, so it is replaced
                                // together with it.
                                socketPriceHelper = WatchlistSocketPriceHelper(this@WatchlistAssetListingFragment.context, assetAdapter)
                                // The layout manager is kept in a field so that the scroll
                                // listener and the price fetch can ask it for visible positions.
                                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                binding!!.rvAsset.layoutManager = layoutManager
                                binding!!.rvAsset.adapter = assetAdapter


                                // Once the list has laid out, load prices for the rows on screen
                                lifecycleScope.launch {
                                    loadedPosition = 0
                                    isLoading = false
                                    delay(300L)
                                    val lastVisible: Int? = layoutManager?.findLastVisibleItemPosition()
                                    val tiles = assets


                                    // With rows laid out, prices are fetched for rows 0 through
                                    // the last visible one. For example, lastVisible 4 fetches the
                                    // first 5 tiles and sets loadedPosition and
                                    // lastVisiblePosition to 4.
                                    if (lastVisible != null && lastVisible != -1) {
                                        if (tiles?.isNotEmpty() == true) {
                                            viewModel.fetchTickerPrices(tiles?.take(lastVisible + 1))
                                        }
                                        lastVisiblePosition = lastVisible
                                        loadedPosition = lastVisible
                                        isLoading = false

                                    } else {
                                        // With no visible row (-1) and more than ten tiles, only
                                        // the first 10 are fetched and position 10 is recorded.
                                        // Ten or fewer tiles fetch the whole assets list; for
                                        // example, 25 tiles fetch 10 and 6 tiles fetch 6.
                                        if (tiles?.isNotEmpty() == true) {
                                            if (tiles!!.size > 10) {
                                                viewModel.fetchTickerPrices(tiles?.take(10))
                                                loadedPosition = 10
                                                lastVisiblePosition = 10
                                                isLoading = false
                                                return@launch
                                            }
                                        }
                                        viewModel.fetchTickerPrices(assets)
                                        isLoading = false
                                    }
                                }

                            }
                            // Reset after handling so that a restarted collection does not rebuild
                            // the list from the same result.
                            viewModel.customWatchlistTilesState.value = NetworkUIState.Uninitialised()
                        } else if (state is NetworkUIState.Error) {
                            // On error the list and the shimmer are hidden, the error goes to
                            // showError, and the state is reset as it is after success.
                            rvAsset.hideView()

                            shimmerLayout.stopShimmer()
                            shimmerLayout.hideView()
                            showError(this@WatchlistAssetListingFragment, state.error)
                            viewModel.customWatchlistTilesState.value = NetworkUIState.Uninitialised()
                        }
                    }
                }
            }

            viewModel.tickerPrices.observe(viewLifecycleOwner, WatchlistLiveDataObserver(this@WatchlistAssetListingFragment, 1))

            viewModel.socketResponse.observe(viewLifecycleOwner, WatchlistLiveDataObserver(this@WatchlistAssetListingFragment, 2))

            viewModel.socketError.observe(viewLifecycleOwner, WatchlistLiveDataObserver(this@WatchlistAssetListingFragment, 3))

                    viewModel.socketData.observe(viewLifecycleOwner, WatchlistLiveDataObserver(this@WatchlistAssetListingFragment, 4))

            rvAsset.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // When scrolling stops, the visible set is rebuilt from scratch. Only
                        // completely visible rows count, so a position of -1 leaves the set empty.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            visibleAssets.clear()
                            subscriptionIds.clear()

                            val firstVisible = layoutManager?.findFirstCompletelyVisibleItemPosition()
                            val lastVisible = layoutManager?.findLastCompletelyVisibleItemPosition()
                            if (assets?.isNotEmpty() == true && firstVisible != null && lastVisible != null) {
                                // Rows are collected only when some row is completely visible.
                                if (firstVisible >= 0 && lastVisible >= 0 && assets!!.isNotEmpty()) {
                                    for (index in assets!!.indices) {
                                        // The range is inclusive: first 3 and last 6 collect rows
                                        // 3, 4, 5 and 6.
                                        if (firstVisible <= index && index <= lastVisible) {
                                            visibleAssets.add(assets!![index])
                                        }
                                    }
                                }

                                // Only rows of type asset with a non-empty subscriptionId add ids;
                                // section rows and rows without an id are skipped.
                                for (l in visibleAssets) {
                                    if (l.type == "asset") {
                                        if (l.assetInfo?.subscriptionId.isNullOrEmpty().not()) {
                                            subscriptionIds.add("${l.assetInfo?.subscriptionId}")
                                        }
                                    }
                                }

                                // connectSocket is called only when at least one id was found and
                                // isSocketSubscribed is still false.
                                if (subscriptionIds.isNotEmpty()) {
                                    if (!isSocketSubscribed) {
                                        viewModel.connectSocket()
                                        isSocketSubscribed = true
                                    }
                                }
                            }
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // User started dragging, stop socket updates
                            flushSocketSubscriptions()
                        }
                    }
                }
            })
            // View.setOnScrollChangeListener exists only from API 23, so older devices get no
            // PaginationScrollListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rvAsset.setOnScrollChangeListener(
                    PaginationScrollListener(this@WatchlistAssetListingFragment, 1)
                )
            }
            backIv.setOnClickListener(
                WatchlistListingClickListener(this@WatchlistAssetListingFragment, 0)
            )

            // The tiles are requested last, after the state collectors above have been launched.
            viewLifecycleOwner.lifecycleScope.launch {
                loadCustomWatchlistTiles()
            }
        }
    }

    /**
     * Sends the popup choice under the same keyCta key, both as a map parameter and as a Bundle
     * extra; cta may be null in both.
     */
    fun trackDeleteClick(cta: String?) {
        eventHelper.trackEventWithParamsAndBundle(
            "delete_watchlist_popup_clicked",
            hashMapOf<String, Any?>(EventTracker.keyCta to cta),
            Bundle().apply {
                putString(
                    EventTracker.keyCta,
                    cta
                )
            })
    }

    /**
     * Serialises the current rows to JSON with Gson, which gives the text null when assets is
     * null. It then opens the add screen with this watchlist's id, name and icon and the maxCount
     * from the last load.
     */
    fun openAddWatchlist() {
        val json = gson.toJson(assets)
        activity?.replaceWatchlistFragment(
            WatchListAddFragment.newInstance(
                assetList = json, watchlistId, watchlistName, watchlistIcon, source = "watchlist", maxCount
            ),
            "WatchListAddFragment"
        )
    }
}
