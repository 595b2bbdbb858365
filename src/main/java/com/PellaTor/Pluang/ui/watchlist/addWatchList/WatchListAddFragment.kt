/*
 * Lets a signed-in user pick assets for a watchlist and then submit them as one create request.
 * The arguments carry the watchlist id, name, icon, source, an asset limit and a JSON list of
 * entries already in it; those entries seed favouriteAssetCodes in the activity-scoped
 * WatchlistViewModel, which every tap then adds to or removes from. One RecyclerView shows, in
 * turn, a paged category list, the pocket list or search results, and assetsSubscription holds the
 * single stream feeding whichever adapter is installed. Done sends the collected codes, and the
 * collector of createWatchlistWithAssetState closes the screen on success. binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.watchlist.addWatchList

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.watchlist.add.WatchListStateObserver
import com.PellaTor.R
import com.PellaTor.databinding.FragmentAddWatchlistBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.explore.exploreListing.adapter.SearchAdapter
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.watchlist.WatchlistActivity
import com.pellator.Pluang.ui.watchlist.WatchlistPocketAdapter
import com.pellator.Pluang.ui.watchlist.WatchlistViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.explore.PocketItem
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.explore.TileItem
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistGroupRequest
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Handles taps coming from both AddWatchlistAdapter and SearchAdapter by routing them into
 * toggleAssetInWatchlist, so the category, pocket and search lists all edit the same shared
 * collection of codes.
 */
@Instrumented
class WatchListAddFragment : BaseAndroidFragment(), AddWatchlistAdapter.ClickListener,
    SearchAdapter.SearchClickListener {
    /**
     * A single instance, reused to parse the "asset_list" argument.
     */
    private val gson: Gson = Gson()
    /**
     * Sent with every category page request and with the create request. Bundle.getInt gives 0
     * when the argument is absent.
     */
    private var watchlistId = 0
    lateinit var watchlistViewModel: WatchlistViewModel
    var binding: FragmentAddWatchlistBinding? = null
    lateinit var addWatchlistAdapter: AddWatchlistAdapter
    var pocketAdapter: WatchlistPocketAdapter? = null
    lateinit var searchAdapter: SearchAdapter
    /**
     * Maps a tab position to a category in loadTabContent. While it is null or empty, a tab
     * selection only clears the category list.
     */
    var tileItems: List<TileItem?>? = null
    /**
     * Only one paging stream is kept alive at a time. Each of the three loaders disposes the
     * previous stream before it subscribes, so results from a category the user has left cannot
     * reach the adapter that is now installed.
     */
    private var assetsSubscription: Disposable? = null


    private var watchlistName: String? = null
    private var watchlistIcon: String? = null
    /**
     * Replaced on every text edit. The text watcher cancels its pending search before a new one is
     * posted.
     */
    private var handler: Handler? = null
    /**
     * Passed through unchanged as the source parameter of the click event.
     */
    var source: String? = null

    /**
     * Shown in the limit snackbar and handed to both list adapters. It is overwritten from the
     * arguments, so a missing "max_count" leaves 0 rather than 50.
     */
    var maxCount: Int = 50
    /**
     * Shows the same limit snackbar that the pocket adapter's second callback shows. The string
     * resource is formatted with maxCount first and watchlistName second.
     */
    override fun onSearchClicked2() {
        activity?.getCustomSnackbar(SnackbarState.POSITIVE, SnackbarIconState.ICON_INFO,
            getString(R.string.you_can_only_add).format(maxCount,watchlistName))
    }

    override fun onAssetClicked(item: SubAssetItem?) {
        // A null favourite flag counts as not yet selected, so the tap adds the code.
        toggleAssetInWatchlist(item?.info?.watchlistAssetCode,
            item?.info?.category, item?.info?.assetCode, item?.favourite ?: false)
    }

    /**
     * Runs after onCreateView, so binding is already inflated here. It wires the whole screen: it
     * reads the arguments, registers listeners and observers, and attaches a load-state listener
     * to each of the three adapters.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity().applicationContext as MainApplication).component
            .inject(this)
        // The view model is scoped to the activity, so favouriteAssetCodes outlives this fragment
        // and is shared with anything else that uses the same activity's WatchlistViewModel.
        watchlistViewModel = ViewModelProvider(requireActivity()).get(WatchlistViewModel::class.java)

        binding!!.headerLayout.headerText.text = getString(R.string.add_to_watchlist)
        arguments?.let {bundle ->
            watchlistId = bundle.getInt("watchlistId")
            bundle.getString("watchlist_name")?.let {
                watchlistName = it
            }
            bundle.getString("watchlist_icon")?.let {
                watchlistIcon = it
            }
            bundle.getString("source")?.let {
                source = it
            }

            // Bundle.getInt returns 0 for a missing key, so this always replaces the field's
            // default.
            maxCount = bundle.getInt("max_count")

            // Each entry is either a section or an asset. Section names get a "###" prefix so they
            // can sit in the same collection as asset codes. For example, a section called "Tech"
            // is stored as "###Tech". These prefixed entries are later sent in the create request
            // along with the asset codes.
            bundle.getString("asset_list")?.let { json ->
                val type = object : TypeToken<List<AssetInfo?>?>() {}.type
                val jsonObject: List<AssetInfo?>? = gson.fromJson(json, type)
                if (!jsonObject.isNullOrEmpty()) {
                    jsonObject!!.forEach { item ->
                            if ("section" == item!!.type) {
                                item.sectionInfo?.name?.let { name ->
                                    watchlistViewModel.favouriteAssetCodes.add("###$name")
                                }
                            } else {
                                item.assetInfo?.watchlistAssetCode?.let {
                                    watchlistViewModel.favouriteAssetCodes.add(it)
                                }
                            }
                    }
                }
            }
        }

        (activity as WatchlistActivity).onAddAssetScreenOpened()
        // The group and the clear cross start hidden. Focusing the search field reveals the group,
        // and typing reveals the cross.
        hideView(binding!!.group)
        hideView(binding!!.ivCross)
        // Starts the tile request that exposes the tabs through exploreTilesData and
        // exploreTilesError, which are observed further down.
        watchlistViewModel.getAssetCategory("CUSTOM_WATCHLIST")
        eventHelper.trackEvent("add_to_watchlist_viewed")
        binding!!.etSearch.hint =
            remoteConfigHelper.getString("EXPLORE_SEARCH_BAR_HINT")

        // Both list adapters receive the shared view model and the limit.
        addWatchlistAdapter = AddWatchlistAdapter(this,watchlistViewModel,maxCount)
        // Pocket taps ignore the position and report displaySymbol as the asset code in the click
        // event. The watchlist code is still what gets toggled.
        pocketAdapter = WatchlistPocketAdapter({ _: Int, pocketItem: PocketItem? ->
            toggleAssetInWatchlist(
                pocketItem?.tileInfo?.watchlistAssetCode,
                pocketItem?.tileInfo?.category,
                pocketItem?.tileInfo?.displaySymbol,
                pocketItem?.favourite ?: false
            )
        }, {
            activity?.getCustomSnackbar(SnackbarState.POSITIVE,SnackbarIconState.ICON_INFO,getString(R.string.you_can_only_add).format(maxCount,watchlistName))
        },watchlistViewModel,maxCount)

        // The login state is read once here, when the adapter is built.
        searchAdapter = SearchAdapter(this, hasUserSession(),"Watchlist")

        val layoutManager = LinearLayoutManager(context)
        binding!!.addWatchlistRv.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = addWatchlistAdapter.withLoadStateFooter(PaginateLoadStateAdapter())
        }

        // Puts the category adapter back into the list, with a new footer, when the search field
        // is tapped.
        binding!!.etSearch.setOnClickListener {
            binding!!.addWatchlistRv.layoutManager = LinearLayoutManager(activity)
            binding!!.addWatchlistRv.setHasFixedSize(true)
            binding!!.addWatchlistRv.adapter = addWatchlistAdapter.withLoadStateFooter(PaginateLoadStateAdapter())
        }
        binding!!.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showView(binding!!.group)
            }
        }
        // Uses the fragment's lifecycleScope rather than the view's. The outcome arrives through
        // the createWatchlistWithAssetState collector below.
        binding!!.btnDone.setOnClickListener {
            lifecycleScope.launch {
                createWatchlistFromAssets()
            }
        }

        binding!!.tabLayoutWatchlist.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A selection change reloads the list for the new tab. Reselecting the current tab
                // does nothing.
                loadTabContent(tab?.position)
                tab?.let {
                    binding!!.tabLayoutWatchlist.setMediumFont(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding!!.tabLayoutWatchlist.setRegularFont(it)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Hides the keyboard and consumes the search action. The search itself is started only by
        // the text watcher.
        binding!!.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BaseAppCompatActivity.hideKeyboard(activity)
                true
            } else {
                false
            }
        }


        binding!!.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Cancels any search still pending from the previous keystroke, so only the last edit
            // within 300 ms triggers a query.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handler?.removeCallbacksAndMessages(null)
                // The cross shows whenever the field still holds any text.
                if (!s.isNullOrEmpty()) {
                    showView(binding!!.ivCross)
                }
                else
                    hideView(binding!!.ivCross)
            }

            // Debounce: each change posts a search 300 ms later on a new main-thread handler. For
            // example, typing "b" 100 ms after "a" cancels the "a" search, and "ab" runs at 400
            // ms. An emptied field still posts a search for "".
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    handler = Handler(Looper.getMainLooper())
                    handler?.postDelayed({
                        refreshSearchResults(s.toString())
                    },300)
                }
            }

        })

        binding!!.headerLayout.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // Puts the category adapter back and reloads the selected tab instead of showing search
        // results.
        binding!!.ivCross.setOnClickListener{

            binding!!.addWatchlistRv.layoutManager = LinearLayoutManager(activity)
            binding!!.addWatchlistRv.setHasFixedSize(true)
            binding!!.addWatchlistRv.adapter = addWatchlistAdapter.withLoadStateFooter(
                PaginateLoadStateAdapter()
            )
            // setText fires the text watcher synchronously, which posts a search for "". The
            // removeCallbacksAndMessages call that follows cancels that search before it can
            // replace the tab content. Reversing the two calls would let the empty search run.
            binding!!.etSearch.setText("")
            handler?.removeCallbacksAndMessages(null)
            loadTabContent(binding!!.tabLayoutWatchlist.selectedTabPosition)
        }

        // Tiles come from the getAssetCategory request above: one tab each, the first selected
        // (which loads its category); an error shows the maintenance dialog.
        watchlistViewModel.exploreTilesData.observe(viewLifecycleOwner, WatchListStateObserver(this, 0))
        watchlistViewModel.exploreTilesError.observe(viewLifecycleOwner, WatchListStateObserver(this, 1))

        // repeatOnLifecycle restarts this collection each time the view reaches STARTED and stops
        // it below that state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                watchlistViewModel.createWatchlistWithAssetState.collectLatest {
                    when (it) {
                        is NetworkUIState.Loading -> {
                            resetActivityState()
                        }

                        is NetworkUIState.Success -> {
                            dismissActivityDialog()
                            activity?.onBackPressed()
                            // Resetting to Uninitialised means a later re-collection does not act
                            // on the same result again and navigate back a second time, because
                            // the flow exposes an assignable current value.
                            watchlistViewModel.createWatchlistWithAssetState.value =
                                NetworkUIState.Uninitialised()
                        }

                        is NetworkUIState.Error -> {
                            dismissActivityDialog()
                            val error: ErrorModel =
                                ErrorHelper.fromCoroutinesError(it.error)
                            // An error with statusCode 0 closes the dialog silently, without a
                            // snackbar.
                            if (error.statusCode != 0) {
                                activity?.getCustomSnackbar(
                                    SnackbarState.POSITIVE,
                                    SnackbarIconState.ICON_INFO,
                                    error.getErrorMessage()
                                )
                            }
                            watchlistViewModel.createWatchlistWithAssetState.value =
                                NetworkUIState.Uninitialised()
                        }

                        else -> {}
                    }
                }
            }
        }
        // The category and pocket listeners below use the same rule. While a refresh is loading,
        // the shimmer replaces the list. Any other state shows the list, the divider and the tabs.
        // The error shown is taken from prepend first, then append, then refresh. Only a refresh
        // error also hides the list.
        if (activity != null && isAdded) {
            val viewBinding = binding!!
            addWatchlistAdapter.addLoadStateListener { loadState ->
                if (loadState.refresh is LoadState.Loading) { //check if we are not even paging
                    viewBinding.watchlistShimmerLayout.startShimmer()

                    viewBinding.watchlistShimmerLayout.visibility = View.VISIBLE
                    viewBinding.addWatchlistRv.visibility = View.GONE
                    hideView(viewBinding.noResultFoundTv)
                } else {
                    viewBinding.watchlistShimmerLayout.stopShimmer()
                    viewBinding.watchlistShimmerLayout.visibility = View.GONE
                    viewBinding.viewLine.visibility = View.VISIBLE
                    viewBinding.addWatchlistRv.visibility = View.VISIBLE
                    hideView(viewBinding.noResultFoundTv)
                    viewBinding.tabLayoutWatchlist.visibility = View.VISIBLE
                    // Runs on every load-state change that is not a refresh in progress, including
                    // append updates, so all rows are rebound each time.
                    addWatchlistAdapter.notifyDataSetChanged()
                }
                val error = when {
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }
                error?.let {
                    if (loadState.refresh is LoadState.Error) binding?.addWatchlistRv?.visibility = View.GONE
                    Toast.makeText(context, it.error.localizedMessage, Toast.LENGTH_LONG).show()
                }
            }
        }
        if (activity != null && isAdded) {
            val viewBinding = binding!!
            pocketAdapter?.addLoadStateListener { loadState ->
                if (loadState.refresh is LoadState.Loading) { //check if we are not even paging
                    viewBinding.watchlistShimmerLayout.startShimmer()
                    viewBinding.watchlistShimmerLayout.visibility = View.VISIBLE
                    viewBinding.addWatchlistRv.visibility = View.GONE
                    hideView(viewBinding.noResultFoundTv)
                } else {
                    viewBinding.watchlistShimmerLayout.stopShimmer()
                    viewBinding.watchlistShimmerLayout.visibility = View.GONE
                    viewBinding.viewLine.visibility = View.VISIBLE
                    viewBinding.addWatchlistRv.visibility = View.VISIBLE
                    hideView(viewBinding.noResultFoundTv)
                    viewBinding.tabLayoutWatchlist.visibility = View.VISIBLE
                    pocketAdapter?.notifyDataSetChanged()
                }
                val error = when {
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }
                error?.let {
                    if (loadState.refresh is LoadState.Error) binding?.addWatchlistRv?.visibility = View.GONE
                    Toast.makeText(context, it.error.localizedMessage, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Unlike the category lists, search results always hide the tabs and the divider. A
        // finished refresh with no items shows the no-result text. For example, a query that
        // matches nothing gives refresh NotLoading and itemCount 0, which takes the second branch.
        if (activity != null && isAdded) {
            val viewBinding = binding!!
            searchAdapter.addLoadStateListener { loadState ->
                         when {
                                loadState.refresh is LoadState.Loading -> { //check if we are not even paging
                                    viewBinding.watchlistShimmerLayout.visibility = View.VISIBLE
                                    viewBinding.watchlistShimmerLayout.startShimmer()
                                    viewBinding.addWatchlistRv.visibility = View.GONE
                                    hideView(viewBinding.noResultFoundTv)
                                }
                                loadState.refresh is LoadState.NotLoading && searchAdapter.itemCount < 1 -> {
                                    hideView(viewBinding.tabLayoutWatchlist)
                                    viewBinding.addWatchlistRv.visibility = View.GONE
                                    viewBinding.watchlistShimmerLayout.stopShimmer()
                                    viewBinding.watchlistShimmerLayout.visibility = View.GONE
                                    hideView(viewBinding.viewLine)
                                    showView(viewBinding.noResultFoundTv)
                                }
                                else -> {
                                    viewBinding.watchlistShimmerLayout.stopShimmer()
                                    viewBinding.watchlistShimmerLayout.visibility = View.GONE
                                    viewBinding.addWatchlistRv.visibility = View.VISIBLE
                                    hideView(viewBinding.viewLine)
                                    viewBinding.tabLayoutWatchlist.visibility = View.GONE
                                    hideView(viewBinding.noResultFoundTv)
                                }
                            }
                val error = when {
                                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                                loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                                else -> null
                            }
                            error?.let {
                                // The converted error is not used. The toast shows the raw
                                // exception's localized message.
                                ErrorHelper.fromThrowable(it.error)
                                if (loadState.refresh is LoadState.Error) hideView(viewBinding.addWatchlistRv)
                                Toast.makeText(context, it.error.localizedMessage, Toast.LENGTH_LONG).show()
                            }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is created here and set back to null in onDestroyView. Any binding!! access
        // outside that window throws.
        binding = FragmentAddWatchlistBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the active paging stream so it no longer submits data once the view is gone.
        assetsSubscription?.dispose()
        // This empties the activity-scoped selection when the view goes, including the codes
        // preloaded from "asset_list". Only onActivityCreated fills it again from the arguments.
        watchlistViewModel.favouriteAssetCodes.clear()
        binding=null
    }

    /**
     * Hides the keyboard whenever the screen loses the foreground.
     */
    override fun onPause(){
        super.onPause()
        if(activity!=null){
            BaseAppCompatActivity.hideKeyboard(activity)
        }
    }

    /**
     * Tracks the click and then flips one code in the shared collection: a code already marked
     * favourite is removed, and any other code is added. The Done button is shown only while the
     * collection is non-empty, and that collection includes any section entries preloaded from the
     * arguments. Without a session, nothing is recorded and the login screen opens instead.
     */
    fun toggleAssetInWatchlist(assetCode: String?, category: String?, displaySymbol: String?, isFavourite: Boolean) {
        if (hasUserSession()) {
            val eventParams = hashMapOf<String,Any>(
                EventTracker.CT_SOURCE to  "${source}",
                EventTracker.CT_ASSET_CLASS to  (category ?: ""),
                EventTracker.CT_ASSET_CODE  to  (displaySymbol ?: "")
            )
            val bundle = Bundle()
            bundle.putString(EventTracker.CT_SOURCE, source)
            bundle.putString(EventTracker.CT_ASSET_CLASS, category ?: "")
            bundle.putString(EventTracker.CT_ASSET_CODE, displaySymbol ?: "")
            // The same three parameters go out twice, once as a map and once as a Bundle.
            eventHelper.trackEventWithParamsAndBundle("add_to_watchlist_clicked", eventParams, bundle)

            if (!isFavourite) {
                watchlistViewModel.favouriteAssetCodes.add(assetCode.toString())
            } else {
                watchlistViewModel.favouriteAssetCodes.remove(assetCode.toString())
            }
            if (watchlistViewModel.favouriteAssetCodes.isEmpty())
                hideView(binding!!.clDoneBtn)
            else {
                showView(binding!!.clDoneBtn)
            }

        } else {
            if (isAdded)
                (activity as BaseAppCompatActivity).openLogin()
        }
    }

    override fun onItemClicked(subAssetItem: SubAssetItem) {
        toggleAssetInWatchlist(subAssetItem.info?.watchlistAssetCode,subAssetItem.info?.category,subAssetItem.info?.assetCode, subAssetItem.favourite)
    }

    override fun onTileActionClicked(clickAction: ClickAction?, tileInfo: TileInfo?) {}

    override fun onSearchClicked() {}

    /**
     * Both buttons dismiss the dialog and then navigate back. Because the dialog is cancelable,
     * the system back key closes only the dialog and keeps the user on this screen.
     */
    fun showMaintenanceDialog() {
        if (activity != null && context != null) {
            val dialog = BaseFullScreenDialog(context, R.layout.dialog_maintenanace_screen)
            dialog.findViewById<AppCompatButton>(R.id.btn_go_back).setOnClickListener {
                dialog.dismiss()
                activity?.onBackPressed()
            }
            dialog.findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
                dialog.dismiss()
                activity?.onBackPressed()
            }
            dialog.setCancelable(true)
            dialog.show()
        }
    }

    // Loads the assets of the tile category shown at the given tab; without a position the first category is used
    fun loadTabContent(position: Int?) {
        // Clears the category list first, so stale rows never stay visible while the new source
        // loads.
        addWatchlistAdapter.submitData(lifecycle, PagingData.empty())
        // The "pocket" category loads the pocket list instead. A tile with no category falls back
        // to "cryptocurrency". A position past the end of tileItems loads nothing; with 3 tiles,
        // position 3 leaves the list empty. The null-position path never checks for "pocket".
        position?.let { index ->
            if (!tileItems.isNullOrEmpty()) {
                if (tileItems?.size!! > index) {
                    tileItems?.get(index)?.category?.let { category ->
                        if (category == "pocket") {
                            subscribePocketAdapterData()
                        } else {
                            subscribeAdapterData(category)
                        }
                    } ?: subscribeAdapterData("cryptocurrency")
                }
            }
        } ?: run {
            if (!tileItems.isNullOrEmpty()) {
                tileItems?.get(0)?.category?.let { subscribeAdapterData(it) }
            }
        }
    }

    /**
     * Installs the pocket adapter in the list and replaces the active stream with the pocket
     * assets stream.
     */
    private fun subscribePocketAdapterData() {
        if (isAdded) {
            val layoutManager = LinearLayoutManager(context)
            binding!!.addWatchlistRv.apply {
                setHasFixedSize(true)
                this.layoutManager = layoutManager
                adapter = pocketAdapter?.withLoadStateFooter(PaginateLoadStateAdapter())
            }
            lifecycleScope.launch {
                assetsSubscription?.dispose()
                // Every page emitted goes to the pocket adapter, tied to the fragment's lifecycle.
                assetsSubscription = watchlistViewModel.getPocketAssets().subscribe {
                    pocketAdapter?.submitData(lifecycle, it)
                }
            }
        }
    }

    /**
     * Installs the category adapter and streams the category's assets, paged, for this watchlist.
     * The id is sent as text.
     */
    fun subscribeAdapterData(category: String) {
        if (activity != null && isAdded) {
            val layoutManager = LinearLayoutManager(context)
            binding!!.addWatchlistRv.apply {
                setHasFixedSize(true)
                this.layoutManager = layoutManager
                adapter = addWatchlistAdapter.withLoadStateFooter(PaginateLoadStateAdapter())
            }
            lifecycleScope.launch {
                // Empties the adapter again inside the coroutine, before the old stream is
                // disposed.
                addWatchlistAdapter.submitData(lifecycle, PagingData.empty())
                assetsSubscription?.dispose()
                assetsSubscription = watchlistViewModel.getAssetsByCategory(category, watchlistId.toString()).subscribe {
                    addWatchlistAdapter.submitData(lifecycle, it)
                }
            }
        }
    }

    /**
     * Swaps in the search adapter without resetting the layout manager, and the search stream
     * replaces whichever stream was active.
     */
    fun refreshSearchResults(query: String) {
        lifecycleScope.launch {
            binding!!.addWatchlistRv.adapter = searchAdapter.withLoadStateFooter(PaginateLoadStateAdapter())
            assetsSubscription?.dispose()
            assetsSubscription = watchlistViewModel.getSearchedAsset2(query).subscribe {
                searchAdapter.submitData(lifecycle, it)
            }
        }
    }

    /**
     * Does nothing when no watchlist name was passed. Otherwise it sends a snapshot of the current
     * codes, using a fixed default icon string when none was given.
     */
    suspend fun createWatchlistFromAssets() {
        watchlistName?.let {name ->
            val groupRequest = WatchlistGroupRequest(
                watchlistIcon ?: "U+1F4A1",
                name,
                watchlistViewModel.favouriteAssetCodes.toList()
            )
            watchlistViewModel.createWatchlistWithAsset(watchlistId, groupRequest)
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read in onActivityCreated. "asset_list" is
         * expected to be a JSON array of AssetInfo entries.
         */
        fun newInstance(
            assetList: String?,
            watchlistId: Int,
            watchlistName: String?,
            watchlistIcon: String?,
            source: String?,
            maxCount: Int
        ): WatchListAddFragment {
            val fragment = WatchListAddFragment()
            val bundle = Bundle()
            bundle.putString("asset_list", assetList)
            bundle.putInt("watchlistId", watchlistId)
            bundle.putString("watchlist_icon", watchlistIcon)
            bundle.putString("watchlist_name", watchlistName)
            bundle.putInt("max_count", maxCount)
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }
}
