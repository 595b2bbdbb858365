/*
 * Shows a paged, tabbed list of pockets and routes its taps to the pocket detail, pocket creation,
 * banner and onboarding flows. onViewCreated injects dependencies, gets the ExploreViewModel
 * scoped to the host activity and observes its pocketItemsState. It then wires the adapter's click
 * callbacks and load-state listener before attaching the RecyclerView with a footer. Selecting a
 * tab records the chosen category, clears the adapter and calls fetchPocketList, which disposes
 * any earlier subscription before subscribing to getPocketList2. onDestroyView disposes that
 * subscription and drops the binding and categories.
 */
package com.pellator.Pluang.ui.explore.pockets

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPocketListingBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.explore.ExploreViewModel
import com.pellator.Pluang.ui.explore.pockets.adapter.ExplorePocketsAdapter
import com.pellator.Pluang.ui.synoRio.helpers.DialogHelper
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.pocket.PocketDetailActivity
import com.pellator.Pluang.ui.pocket.createPocket.CreateNewPocketActivity
import com.pellator.Pluang.ui.pockets.showFragmentError
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.explore.PocketCategoryItem
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.crypto.overview.ViewUtils
import io.reactivex.disposables.Disposable
import observers.ActivityClickListener
import observers.ActivityObserver
import javax.inject.Inject
import kotlinx.coroutines.launch

class ExplorePocketsFragment : BaseAndroidFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned only inside activity?.let in onViewCreated, so the host activity must be present
     * before pocketItemsState is read from it.
     */
    lateinit var exploreViewModel: ExploreViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; the load-state listener and tab
     * listener dereference it with !!, so they must not run outside that window.
     */
    var binding: FragmentPocketListingBinding? = null
    var adapter: ExplorePocketsAdapter? = null
    /**
     * Holds the single live getPocketList2 subscription so that a new fetch or onDestroyView can
     * dispose it.
     */
    private var pocketListDisposable: Disposable? = null
    /**
     * Indexed by tab position to pick the category; when it is null, a tab selection sets
     * selectedCategory to an empty string.
     */
    var pocketCategories: MutableList<PocketCategoryItem>? = null
    /**
     * Stays null until a tab is selected, so the first fetch passes null to getPocketList2.
     */
    private var selectedCategory: String? = null

    /**
     * Returns early when the fragment is detached. Inside lifecycleScope it disposes the previous
     * subscription before replacing it, so results for an earlier category stop arriving once a
     * new tab is chosen.
     */
    private fun fetchPocketList() {
        if (!isAdded || activity == null) return
        lifecycleScope.launch {
            pocketListDisposable?.dispose()
            pocketListDisposable = exploreViewModel.getPocketList2(selectedCategory)
                .subscribe(ActivityObserver(this@ExplorePocketsFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_pocket_listing, container, false)

        val binding = FragmentPocketListingBinding.bind(view)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is cleared, so no pending emission reaches a destroyed view.
        pocketListDisposable?.dispose()
        pocketCategories = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come first because viewModelFactory is lateinit and is read on the next
        // line. Using the activity as owner shares one ExploreViewModel with the activity's other
        // fragments.
        activity?.let {
            (it.applicationContext as MainApplication).component.inject(this)
            exploreViewModel = ViewModelProvider(it, viewModelFactory)[ExploreViewModel::class.java]
        }

        if (isAdded) {
            // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed,
            // even though the fragment itself survives.
            exploreViewModel.pocketItemsState.observe(viewLifecycleOwner, ActivityClickListener(this@ExplorePocketsFragment))
        }

        if (isAdded && activity != null) {
            binding!!.apply {
                if (isAdded && activity != null) {
                    root.apply {
                        val layoutManager = LinearLayoutManager(context)
                        rvPockets.layoutManager = layoutManager
                        adapter = ExplorePocketsAdapter()
                        // Tracking runs only when both name and displayCategory are present.
                        // Navigation needs assetId, pocketType and watchlistAssetCode all
                        // non-null; if any is missing, the tap opens nothing.
                        adapter?.onPocketClick = {
                            val name = it?.tileInfo?.name
                            val displayCategory = it?.tileInfo?.displayCategory
                            if (name != null && displayCategory != null) trackPocketClick("PREDEFINED", name, displayCategory)
                            activity?.let { activity ->
                                val assetId = it?.tileInfo?.assetId
                                val pocketType = it?.tileInfo?.pocketType
                                val watchlistAssetCode = it?.tileInfo?.watchlistAssetCode
                                if (assetId != null && pocketType != null && watchlistAssetCode != null) {
                                    val intent = PocketDetailActivity.createIntent(
                                        assetId, activity, pocketType, watchlistAssetCode
                                    )
                                    startActivity(intent)
                                }
                            }
                        }
                        // Always tracked as USERDEFINED with empty name and class. A logged-in
                        // user goes to pocket creation; anyone else gets the login dialog.
                        adapter?.onAssetClick = {
                            trackPocketClick("USERDEFINED","","")

                            activity?.let { activity ->
                                if (hasUserSession()) {
                                    val intent = Intent(activity, CreateNewPocketActivity::class.java)
                                    val gson = Gson()
                                    // Gson serializes a null reference as the text "null", so the
                                    // "data" extra carries that string rather than being absent.
                                    intent.putExtra("data", gson.toJson(null as Any?))
                                    startActivity(intent)
                                } else {
                                    // Casts the host activity, so this branch requires it to be a
                                    // BaseAppCompatActivity.
                                    if (isAdded) (activity as BaseAppCompatActivity).showLoginRequiredDialog()
                                }
                            }
                        }

                        // The banner action is delegated with no info object, and the login state
                        // is passed in so the helper can choose its path.
                        adapter?.onBannerClick = { action ->
                            activity?.let { act ->
                                AssetClickHelper.handleAssetClick(
                                    activity = act,
                                    eventHelper = eventHelper,
                                    context = root.context,
                                    action = action,
                                    info = null,
                                    source =  "ExplorePocketsFragment",
                                    isLoggedIn = hasUserSession(),
                                )
                            }
                        }
                        adapter?.onCreatePocketClick = {
                            DialogHelper(this@ExplorePocketsFragment.context, activity, remoteConfigHelper, eventHelper).showPocketOnboardingDialog("Explore")
                        }
                        // Only the refresh state drives the visibility switch. The list is hidden
                        // while refresh is Loading, and any other refresh state shows it and hides
                        // the shimmer.
                        adapter?.addLoadStateListener { loadState ->
                            when (loadState.refresh) {
                                is LoadState.Loading -> {
                                    binding!!.apply {
                                        ViewUtils.checkAndStopShimmer( shimmerLayout,  shimmerLayout,"shimmerLayout",shimmerLayout)
                                        hideView(rvPockets)
                                    }
                                }
                                else -> {
                                    shimmerLayout.stopShimmer()
                                    hideView(shimmerLayout)
                                    showView(rvPockets)
                                }
                            }

                            // Errors are checked in the order prepend, append, then refresh, and
                            // only the first one found is shown. For example, with append Error
                            // and refresh NotLoading, the list stays visible and the append error
                            // is reported.
                            val errorState = loadState.prepend as? LoadState.Error ?: loadState.append as? LoadState.Error
                            ?: loadState.refresh as? LoadState.Error
                            errorState?.let {
                                shimmerLayout.stopShimmer()
                                showFragmentError(it.error)
                            }
                        }
                        // rvPockets receives the combined adapter with the footer, while the
                        // adapter field still points at the inner paging adapter that submitData
                        // and the callbacks use.
                        rvPockets.adapter = adapter?.withLoadStateFooter(PaginateLoadStateAdapter())
                        // Starts from empty paging data so the list is blank until the first fetch
                        // delivers pages.
                        adapter?.submitData(lifecycle, PagingData.empty())
                    }
                }

                tlPocket.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {

                            // get(position) needs at least as many categories as tabs; an index
                            // past the list's end throws.
                            selectedCategory = pocketCategories?.get(it.position)?.pocketCategory ?: ""
                            // Clears the previous category's pages before the new fetch starts,
                            // and notifyDataSetChanged forces a full rebind of the emptied list.
                            adapter?.submitData(lifecycle, PagingData.empty())
                            adapter?.notifyDataSetChanged()
                            fetchPocketList()
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
        }
        // Runs on every view creation, so a recreated view refetches using the last selected
        // category.
        fetchPocketList()
    }

    /**
     * Any assetType other than PREDEFINED, compared case-insensitively, is recorded under the
     * create_own key. The map and the bundle always receive the same keys and values.
     */
    private fun trackPocketClick(assetType:String,name:String,assetClass:String){
        val eventMap = HashMap<String, Any>()
        val bundle = Bundle()
       if(assetType.equals("PREDEFINED", ignoreCase = true)){
           eventMap["pre_defined"] = name
           eventMap[EventTracker.CT_ASSET_CLASS] = assetClass
           bundle.putString("pre_defined", name)
           bundle.putString(EventTracker.CT_ASSET_CLASS, assetClass)
       }else{
           eventMap["create_own"] = name
           eventMap[EventTracker.CT_ASSET_CLASS] = assetClass
           bundle.putString("create_own", name)
           bundle.putString(EventTracker.CT_ASSET_CLASS, assetClass)
       }
        eventHelper.trackEventWithParamsAndBundle("pockets_explore_click", eventMap, bundle)
    }

    companion object
}
