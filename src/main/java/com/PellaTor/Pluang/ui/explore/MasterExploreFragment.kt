/*
 * Runs the explore screen: a tab strip built from tileItems, a frame that swaps among three child
 * fragments, and a search field that moves the screen between tabs, search history and paged
 * search results. onViewCreated injects dependencies, gets the activity-scoped ExploreViewModel,
 * reads the tab and bucket arguments, asks for asset tabs, and wires listeners and observers.
 * Every getExploreViewModel call depends on that step, because exploreViewModel is lateinit.
 * Typing is debounced by 500 ms. A non-blank query then streams paged results into searchAdapter
 * while a load-state listener switches between shimmer, empty-state and error views; a blank query
 * shows history instead. Flags such as isCategoryMode are shared between these callbacks and the
 * listener objects that receive the fragment.
 */
package com.pellator.Pluang.ui.explore

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.PellaTor.R
import com.PellaTor.databinding.FragmentMasterExploreBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.explore.discover.ExploreDiscoverFragment
import com.pellator.Pluang.ui.explore.exploreListing.ExploreFragment
import com.pellator.Pluang.ui.explore.exploreListing.adapter.SearchAdapter
import com.pellator.Pluang.ui.explore.pockets.ExplorePocketsFragment
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.utils.applyFontMedium
import com.pellator.Pluang.utils.applyFontRegular
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setTextColorRes
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.explore.TileItem
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.explore.SearchHistoryRequest
import com.google.android.material.tabs.TabLayout

import explore.listeners.DialogDismissClickListener
import explore.listeners.ExploreClickListener
import explore.listeners.ExploreTouchListener
import explore.listeners.SearchClearClickListener


import config.RemoteConfigHelper

import io.reactivex.disposables.Disposable
import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Also acts as the search adapter's click callback, so taps on search rows come back through
 * onTileActionClicked and the other overrides below.
 */
class MasterExploreFragment : BaseAndroidFragment(), SearchAdapter.SearchClickListener {
    /**
     * Holds a value only between onCreateView and onDestroyView. Every callback reads it with a
     * null check, so a delayed search or load-state event that arrives after the view is gone
     * changes no views.
     */
    var binding: FragmentMasterExploreBinding? = null
    /**
     * True while search history is on screen and false once a non-blank query is searched. The
     * load-state listener calls showSearchResults only when this is false, so a late page load
     * cannot cover the history list.
     */
    var isCategoryMode: Boolean = false
    /**
     * Indexed by tab position in onTabSelected, which checks the size first. It is cleared in
     * onDestroyView, so tab callbacks after that point do nothing.
     */
    var tileItems: List<TileItem>? = null
    /**
     * Read from the fragment arguments in onViewCreated. When it is null, an empty string is
     * passed on to ExploreFragment.
     */
    private var selectedBucket: String? = null
    /**
     * Read from the arguments; null falls back to "assetCategory" when ExploreFragment is built.
     */
    var selectedTab: String? = null
    /**
     * Holds the raw text, including spaces, stored after the debounce. The search itself uses the
     * trimmed copy.
     */
    var searchQuery: String? = null
    var isSearchHistoryShown = false
    var isTabChangeEnabled: Boolean = false
    /**
     * While true, clearing the search field does not open the search history.
     */
    var isSearchPending = false
    /** Set to let the next tap on the search field pass without opening the search history. */
    var skipNextSearchHistory = false
    /**
     * Kept so the previous listener can be removed before a new one is added. Without this, each
     * search would stack another listener on the long-lived adapter, and all of them would react
     * to every load.
     */
    private var searchLoadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Disposed before each new search and in onDestroyView, so pages from an old query are never
     * submitted after a newer query starts.
     */
    private var searchSubscription: Disposable? = null

    /**
     * Created once in each onViewCreated and reused on every tab switch, so a child keeps its
     * instance while the user moves between tabs.
     */
    private var discoverFragment: ExploreDiscoverFragment ?= null
    private var exploreFragment: ExploreFragment ?= null
    private var pocketsFragment: ExplorePocketsFragment ?= null

    /**
     * Filled by the application component's inject call in onViewCreated; it is null-free only
     * after that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var exploreViewModel: ExploreViewModel

    /**
     * Built lazily on first use. The session state is captured at that moment and is not re-read
     * afterwards. The adapter outlives the view, which is why onDestroyView detaches its listener.
     */
    val searchAdapter by lazy {
        SearchAdapter(
            this,
            hasUserSession(),
            "EXPLORE_FRAGMENT"
        )
    }

    /**
     * The JvmName keeps this function from clashing with the JVM getter generated for the
     * exploreViewModel property. It throws if called before onViewCreated has assigned the model.
     */
    @JvmName("requireExploreViewModel")
    private fun getExploreViewModel(): ExploreViewModel = exploreViewModel


    /**
     * For signed-in users, records the tapped tile in search history, using its category and an
     * asset id of 0 when info or assetId is null. The tile then opens whether or not a session
     * exists.
     */
    override fun onTileActionClicked(action: ClickAction?, info: TileInfo?) {
        if (hasUserSession()) {
            getExploreViewModel().submitSearchHistoryRequest(
                SearchHistoryRequest(
                    info?.category,
                    info?.assetId ?: 0
                )
            )
        }
        handleTileClick(action, context, info)
    }

    override fun onAssetClicked(item: SubAssetItem?) {
    }

    /**
     * Marks tilesState as loading before requesting tabs, so observers show the loading state
     * before the tab result arrives.
     */
    override fun onDataRefresh() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(getExploreViewModel().tilesState)
        getExploreViewModel().getAssetTabs()
    }


    override fun onSearchClicked() {
    }

    /**
     * Does nothing unless the action, the tile info, the context and the host activity are all
     * non-null. Otherwise it hands off to AssetClickHelper, which is tagged with "ExploreFragment"
     * as the source.
     */
    private fun handleTileClick(
        action: ClickAction?,
        context: Context?,
        info: TileInfo?
    ) {
        action?.let { clickAction ->
            info?.let { tileInfo ->
                context?.let { ctx ->
                    activity?.let { fragmentActivity ->
                        AssetClickHelper.handleAssetClick(
                            fragmentActivity,
                            eventHelper,
                            ctx,
                            clickAction,
                            tileInfo,
                            "ExploreFragment",
                            hasUserSession()
                        )
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout first and then binds it, keeping the binding for use until
     * onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_master_explore, container, false)
        val binding = FragmentMasterExploreBinding.bind(view)
        this.binding = binding
        return view
    }

    /**
     * Order matters here. The listener is removed from the lazy adapter, which outlives the view,
     * and the search stream is disposed so later emissions cannot reach it. Only then is binding
     * cleared, and the lifecycle call is forwarded to the children.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tileItems = null
        searchLoadStateListener?.let { searchAdapter.removeLoadStateListener(it) }
        searchLoadStateListener = null
        searchSubscription?.dispose()
        binding = null
        discoverFragment?.onDestroyView()
        exploreFragment?.onDestroyView()
        pocketsFragment?.onDestroyView()
    }

    /**
     * Forwards the pause directly to each child instance this fragment holds.
     */
    override fun onPause() {
        super.onPause()
        discoverFragment?.onPause()
        exploreFragment?.onPause()
        pocketsFragment?.onPause()
    }

    override fun onStop() {
        super.onStop()
        discoverFragment?.onPause()
        exploreFragment?.onStop()
        pocketsFragment?.onStop()
    }

    /**
     * Drops focus from the search field and resets the history flag, so coming back to the screen
     * starts from the tab view state.
     */
    override fun onResume() {
        super.onResume()
        binding?.etSearch?.clearFocus()
        isSearchHistoryShown = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDataRefresh below needs this block to have run, because it is the only place
        // exploreViewModel is assigned.
        activity?.let { activity ->
            (activity.applicationContext as MainApplication).component.inject(this)
            // Scoping the model to the activity lets this fragment share the same ExploreViewModel
            // instance with any other fragment of that activity that uses the same factory.
            exploreViewModel = ViewModelProvider(activity, viewModelFactory)[ExploreViewModel::class.java]
            // A missing bundle or key leaves the value null, and the defaults then apply below.
            selectedTab = if(arguments != null && requireArguments().getString("selectedTab") != null) requireArguments().getString("selectedTab").toString() else null
            selectedBucket =  if(arguments != null && requireArguments().getString("selectedBucket") != null) requireArguments().getString("selectedBucket").toString() else null
        }
        onDataRefresh()
        if (isAdded) {
            val assetTab = selectedTab ?: "assetCategory"
            val bucket = selectedBucket ?: ""
            // ExploreFragment gets the tab and bucket through its arguments. The discover and
            // pockets fragments take none.
            exploreFragment = ExploreFragment().apply {
                arguments = Bundle().apply {
                    putString("selectedBucket", bucket)
                    putString("selectedTab", assetTab)
                }
            }
            discoverFragment = ExploreDiscoverFragment()
            pocketsFragment = ExplorePocketsFragment()
            binding?.let {
                it.tabLayoutExplore.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // The position must index into tileItems. The tile's category then picks
                        // the child: "discover" and "pocket" have their own fragments, and
                        // anything else uses ExploreFragment. For example, with tiles [discover,
                        // pocket, gold], position 2 shows ExploreFragment and posts "gold".
                        if (isAdded && tab?.position != null && tileItems?.isNotEmpty() == true && tileItems?.size!!.toInt() > tab.position) {
                            tileItems?.get(tab.position)?.category?.let { category ->
                                when (category) {
                                    "discover" -> {
                                        discoverFragment?.let { discoverFragment ->
                                            showChildFragment(
                                                discoverFragment,
                                                "EXPLORE_DISCOVER_FRAGMENT"
                                            )
                                        }

                                    }
                                    "pocket" -> {
                                        pocketsFragment?.let { pocketsFragment ->
                                            eventHelper.trackEvent("pockets_pageview")
                                            showChildFragment(pocketsFragment, "EXPLORE_POCKETS_FRAGMENT")
                                        }
                                    }

                                    else -> {
                                        exploreFragment?.let { exploreFragment ->
                                            showChildFragment(
                                                exploreFragment,
                                                "EXPLORE_FRAGMENT"
                                            )
                                        }
                                    }
                                }
                                // Uses postValue, so observers of searchQuery receive the category
                                // asynchronously on the main thread, after the child transaction
                                // has been queued.
                                getExploreViewModel().searchQuery.postValue(category)
                            }
                        }
                        // Sends the tile's own event name with the flag set to true. Tiles without
                        // an event name send nothing.
                        if (tab?.position != null && tileItems?.isNotEmpty() == true && tileItems?.size!!.toInt() > tab.position) {
                            tileItems?.let { tiles ->
                                tab.position.let { event ->
                                    val clevertapEvent = tiles[event].clevertapEvent
                                    clevertapEvent?.let { event ->
                                        eventHelper.trackEventWithFlag(
                                            event,
                                            true
                                        )
                                    }
                                }
                            }
                        }

                        // A custom tab view has its tv_tab label set to medium font and the
                        // primary color. A tab without a custom view falls back to the tab
                        // layout's setMediumFont extension.
                        if (tab != null) {
                            val tabView = tab.customView
                            tabView?.let {
                                context?.let { context ->
                                    val headerKey = it.findViewById<AppCompatTextView>(R.id.tv_tab)
                                    headerKey.applyFontMedium(context)
                                    headerKey.setTextColorRes(R.color.primaryColor)
                                }
                            } ?: run { it.tabLayoutExplore.setMediumFont(tab) }
                        }
                    }

                    // Mirrors onTabSelected: regular font and the normal text color for custom
                    // views, and setRegularFont otherwise.
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        if (tab != null) {
                            val tabView = tab.customView
                            tabView?.let {
                                context?.let { context ->
                                    val headerKey = it.findViewById<AppCompatTextView>(R.id.tv_tab)
                                    headerKey.applyFontRegular(context)
                                    headerKey.setTextColorRes(R.color.textColor)
                                }
                            } ?: run { it.tabLayoutExplore.setRegularFont(tab) }
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
                // The clear button and the field's click handler both get the fragment and the
                // binding, so they can change the flags and views above.
                it.ivCross.setOnClickListener(SearchClearClickListener(this, it))

                it.btnSubmitRequest.setOnClickListener(ExploreClickListener(this, 3))

                binding?.let {
                    // The hint text comes from remote config, looked up with this key.
                    val hintText = RemoteConfigHelper.getHomeScreenSearchText("EXPLORE_SEARCH_BAR_HINT")
                    it.etSearch.hint = hintText

                    // The touch listener is given the fragment; skipNextSearchHistory documents
                    // that a tap can be told to skip opening history.
                    it.etSearch.setOnTouchListener(
                        ExploreTouchListener(
                            0,
                            this,
                            it
                        )
                    )
                    it.etSearch.setOnClickListener(
                        SearchClearClickListener(
                            it,
                            this
                        )
                    )

                    it.etSearch.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                        // Each edit starts its own coroutine, and earlier ones are not cancelled.
                        // Every coroutine reads the shared Editable after its 500 ms wait, so
                        // typing "ab" quickly runs two passes that both see "ab".
                        override fun afterTextChanged(s: Editable?) {
                            s?.let { query ->
                                lifecycleScope.launch {
                                    // Debounce typing before searching
                                    delay(500)
                                    if (isAdded) {
                                        // The trimmed text decides which branch runs and is what
                                        // gets searched. For example, "  gold " searches "gold",
                                        // while "   " counts as blank and takes the history
                                        // branch.
                                        val trimmedQuery = query.toString().trim()
                                        searchQuery = query.toString()

                                        if (isAdded) {
                                            binding?.let { binding ->
                                                if (trimmedQuery.isNotEmpty()) {
                                                    isCategoryMode = false
                                                    isSearchHistoryShown = true
                                                    binding.clSearchHistory.hideView()
                                                    showSearchResults()
                                                    activity?.let {
                                                        if (isAdded) {
                                                            binding.let { binding ->
                                                                searchLoadStateListener?.let { searchAdapter.removeLoadStateListener(it) }
                                                                val loadStateListener: (CombinedLoadStates) -> Unit = { combinedLoadStates ->
                                                                    if (combinedLoadStates.refresh is LoadState.Loading) {
                                                                        setVisibilityOnViews(
                                                                             View.GONE, binding.tvNoResult, binding.clSubmitRequest, binding.exploreFrame, binding.clSearch
                                                                        )
                                                                        binding.exploreShimmerLayout.apply {
                                                                            startShimmer()
                                                                            visibility = View.VISIBLE
                                                                        }
                                                                    } else if (combinedLoadStates.refresh is LoadState.NotLoading && searchAdapter.itemCount < 1) {
                                                                        if (isAdded) {
                                                                            this@MasterExploreFragment.binding?.let { dataBinding ->
                                                                                setVisibilityOnViews(
                                                                                     View.GONE,
                                                                                    dataBinding.exploreShimmerLayout,
                                                                                    dataBinding.tabLayoutExplore,
                                                                                    dataBinding.exploreFrame
                                                                                )
                                                                                dataBinding.exploreShimmerLayout.stopShimmer()
                                                                                if (hasUserSession()) {
                                                                                    dataBinding.space.hideView()
                                                                                    dataBinding.clSearch.showView()
                                                                                    dataBinding.btnSubmitRequest.apply {
                                                                                        showView()
                                                                                        getString(R.string.submit_request)
                                                                                        background =
                                                                                            context?.let { ctx -> ContextCompat.getDrawable(ctx, R.drawable.ripple_blue0064_blue006f_corner_44) }
                                                                                        context?.let { ctx ->
                                                                                            setTextColor(
                                                                                                ContextCompat.getColor(
                                                                                                    ctx,
                                                                                                    R.color.white
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                        isEnabled = true
                                                                                    }
                                                                                    dataBinding.clSubmitRequest.showView()
                                                                                    dataBinding.rvSearch.hideView()
                                                                                } else {
                                                                                    this@MasterExploreFragment.binding?.let { locallyDataBinding ->
                                                                                        locallyDataBinding.tvNoResult?.let { textFirst -> textFirst.showView() }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // Refresh is no longer loading: stop the shimmer and hide it
                                                                        binding.exploreShimmerLayout.apply {
                                                                            stopShimmer()
                                                                            visibility = View.GONE
                                                                        }
                                                                        binding.rvSearchHistory.hideView()

                                                                        // Skipped once history mode is active, so results
                                                                        // that arrive late do not replace history the user
                                                                        // has switched to.
                                                                        if (!isCategoryMode) {
                                                                            showSearchResults()
                                                                        }
                                                                    }
                                                                    // Show any error in a Toast and let the user know
                                                                    val errorState =
                                                                        when {
                                                                            combinedLoadStates.prepend is LoadState.Error -> {
                                                                                combinedLoadStates.prepend as LoadState.Error
                                                                            }

                                                                            combinedLoadStates.append is LoadState.Error -> {
                                                                                combinedLoadStates.append as LoadState.Error
                                                                            }

                                                                            combinedLoadStates.refresh is LoadState.Error -> {
                                                                                combinedLoadStates.refresh as LoadState.Error
                                                                            }

                                                                            else -> null
                                                                        }
                                                                    errorState?.let {
                                                                        // The throwable is turned into the app's error
                                                                        // model. Error code "1151" also opens the
                                                                        // maintenance dialog, and the Toast below is shown
                                                                        // in every error case.
                                                                        val error =
                                                                            ErrorHelper.fromThrowable(
                                                                                it.error
                                                                            )
                                                                        val code = error.errorCode
                                                                        if (code == "1151") {
                                                                            val underMaintenanceMessage = getString(
                                                                                R.string.search_is_under_maintenance_text)
                                                                            showMaintenanceDialog(
                                                                                message = underMaintenanceMessage, )
                                                                        }
                                                                        binding.exploreShimmerLayout.apply {
                                                                            stopShimmer()
                                                                            visibility = View.GONE
                                                                        }
                                                                        Toast.makeText(context,it.error.message,Toast.LENGTH_LONG).show()
                                                                    }

                                                                }
                                                                // Stored so that the next query or onDestroyView can
                                                                // remove exactly this listener.
                                                                searchLoadStateListener = loadStateListener
                                                                searchAdapter.addLoadStateListener(loadStateListener)
                                                            }
                                                        }
                                                    }
                                                    // The previous stream is disposed before
                                                    // subscribing, so only the latest query feeds the
                                                    // adapter. submitData ties the paging work to this
                                                    // fragment's lifecycle.
                                                    lifecycleScope.launch {
                                                        searchSubscription?.dispose()
                                                        searchSubscription = getExploreViewModel().getSearchedAsset(
                                                            trimmedQuery
                                                        ).subscribe { pagingData ->
                                                            searchAdapter.submitData(
                                                                lifecycle,
                                                                pagingData
                                                            )
                                                        }
                                                    }

                                                    // withLoadStateFooter returns a combined adapter
                                                    // that places the paging load state below the rows.
                                                    // The RecyclerView ends up using that combined
                                                    // adapter.
                                                    val footerAdapter = searchAdapter.withLoadStateFooter(
                                                        PaginateLoadStateAdapter()
                                                    )
                                                    binding.rvSearch.apply {
                                                        adapter = searchAdapter
                                                        adapter = footerAdapter
                                                        layoutManager = LinearLayoutManager(
                                                            context, LinearLayoutManager.VERTICAL, false
                                                        )
                                                    }
                                                    // The request panel's text is formatted with the
                                                    // trimmed query, so it names exactly what was
                                                    // searched.
                                                    val submitRequestText = context?.getString(
                                                        R.string.search_submit_request_desc,trimmedQuery
                                                    )
                                                    binding.tvRequestName.text = submitRequestText
                                                } else {
                                                    // The blank branch acts only for signed-in users
                                                    // with no search pending. It shows the history
                                                    // views, requests history from the model and enters
                                                    // history mode; otherwise the views stay as they
                                                    // are.
                                                    if (!isSearchPending && hasUserSession()) {
                                                        showSearchHistory()
                                                        getExploreViewModel().getSearchHistory()
                                                        isCategoryMode = true
                                                    }
                                                }
                                            }

                                        }

                                    }
                                }
                            }
                        }
                    })
                    // The keyboard action is handled by a separate listener that also gets the
                    // fragment and the binding.
                    it.etSearch.setOnEditorActionListener(
                        ExploreSearchEditorActionListener(
                            this,
                            it
                        )
                    )
                }
            }
        }

        // Observers use viewLifecycleOwner, so they stop at onDestroyView and are attached again
        // on the next onViewCreated. No observer is attached when binding is null.
        binding?.let { binding ->
            getExploreViewModel().tilesState.observe(viewLifecycleOwner, ExploreStateObserver(this, binding, 0))
            getExploreViewModel().searchHistoryState.observe(viewLifecycleOwner, ExploreObserver(this, 5))
            getExploreViewModel().searchState.observe(viewLifecycleOwner, ExploreStateObserver(this, binding, 1))
        }
    }

    /**
     * Returns early when the fragment is detached or has no view. A fragment that is already
     * visible is not replaced again, but the transaction is still committed.
     * commitAllowingStateLoss lets this run after state is saved, so the change can be lost if the
     * state is restored.
     */
    fun showChildFragment(fragment: BaseAndroidFragment, tag: String) {
        if (!isAdded || (binding == null)) return
        val childFragmentManager = childFragmentManager

        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (!fragment.isVisible) {
            fragmentTransaction?.replace(
                R.id.explore_frame,
                fragment,
                tag
            )
        }

        fragmentTransaction?.apply {
            setCustomAnimations(
                R.anim.enter_from_right,0,0,R.anim.exit_to_right
            )
            commitAllowingStateLoss()
        }
    }

    /**
     * Shows the search area, the results list and the clear icon, and hides the tab frame, the tab
     * strip and the divider.
     */
    private fun showSearchResults() {
        binding?.let {
            setVisibilityOnViews(View.VISIBLE,it.clSearch,it.rvSearch,it.ivCross)
            setVisibilityOnViews(View.GONE,it.exploreFrame,it.tabLayoutExplore, it.line)
        }
    }

    /**
     * Hides results and tabs, shows the history panel and enters history mode. The load-state
     * listener reads that flag before it shows results.
     */
    fun showSearchHistory() {
        binding?.let {
            setVisibilityOnViews(View.GONE,it.exploreFrame,it.rvSearch,it.clSearch, it.tabLayoutExplore,it.line)
            setVisibilityOnViews(View.VISIBLE,it.clSearchHistory)
            isCategoryMode = true
        }
    }
    /**
     * Does nothing without an activity and a context. The go-back button and the back icon each
     * get their own dismiss listener, and being cancelable also allows the system back action to
     * close the dialog.
     */
    fun showMaintenanceDialog(message: String?) {
        if (activity != null && context != null) {
            val dialog = BaseFullScreenDialog(requireContext(), R.layout.dialog_maintenanace_screen)
            dialog.findViewById<AppCompatButton>(R.id.btn_go_back).setOnClickListener(DialogDismissClickListener(this,dialog,0))
            dialog.findViewById<AppCompatTextView>(R.id.tv_under_maintenance).text = message
            dialog.findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(DialogDismissClickListener(this,dialog,1))
            dialog.setCancelable(true)
            dialog.show()
        }
    }

    /** A recent search tapped in the history list opens its asset. */
    inner class SearchHistoryItemListener : (TileInfo, ClickAction) -> Unit {
        override fun invoke(info: TileInfo, action: ClickAction) = handleTileClick(action, context, info)
    }

    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }
}
