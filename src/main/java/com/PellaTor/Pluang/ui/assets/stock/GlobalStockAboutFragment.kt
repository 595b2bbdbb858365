/*
 * Shows the About tab of a global stock: a description section, a resources grid, a questions list
 * and a news area, each switched between a shimmer and its content. The stock id and symbol go
 * into the fragment arguments in newInstance, are read back in onCreate, and then drive the
 * requests in onDataRefresh. The fragment shares the activity-scoped GlobalStockHomeViewModel,
 * observes four of its LiveData streams and writes the section collapse flags back into it. Expand
 * and collapse changes all pass through setAboutExpanded, which sets both sections, optionally
 * updates the questions adapter, sets the all-collapsed flag and sends an analytics event.
 */
package com.pellator.Pluang.ui.assets.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockProfileBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoAboutResourceAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.data.utils.CacheUtils
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.crypto.ResourcesItem
import com.pellator.domain.model.assets.stock.StockProfileResponse
import app.clicklisteners.GlobalStockAboutClickListener
import app.clicklisteners.GlobalStockAboutLongClickListener

/**
 * Implements the questions adapter's long-click callback and the resource adapter's item-click
 * callback, so both adapters report back into this fragment.
 */
class GlobalStockAboutFragment : BaseAndroidFragment(), AssetQuestionsAdapter.onAssetQuestionLongClick,
    CryptoAboutResourceAdapter.OnItemClick {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    var binding: FragmentStockProfileBinding? = null
    /**
     * Assigned in onViewCreated; onDataRefresh and every other view-model user throws if reached
     * before that assignment.
     */
    lateinit var globalStockHomeViewModel: GlobalStockHomeViewModel
    var stockProfile: StockProfileResponse? = null
    var stockId: Int = 0
    var stockSymbol: String? = null
    var resourcesAdapter: CryptoAboutResourceAdapter? = null
    /**
     * Set only by newInstance and kept outside the arguments bundle, so a fragment that the system
     * recreates from its arguments starts with this null.
     */
    var viewPager: ViewPager2? = null
    /** Question list; its answers are collapsed or expanded together with the sections in [setAboutExpanded]. */
    var questionsAdapter: AssetQuestionsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance; the id then stays 0
        // and the symbol stays null.
        arguments?.let {
            // Bundle.getInt falls back to 0 when the key is absent.
            stockId = it.getInt("stockId")
            stockSymbol = it.getString("stockSymbol")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStockProfileBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // live on, for example as an off-screen ViewPager2 page.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.clStockProfile.requestLayout()

        val extraParams = HashMap<String, Any?>()
        val params = Bundle()
        stockSymbol?.let {
            extraParams["product_symbol"] = it
            params.putString("product_symbol", it)
        }
        // guest_user is stored as a Boolean in the map but as its string form in the Bundle, so a
        // signed-out user gives true and "true".
        extraParams["guest_user"] = !hasUserSession()
        params.putString("guest_user", (!hasUserSession()).toString())
        extraParams["tab"] = "About"
        params.putString("tab", "About")
        // Fires on every resume, not only the first time the tab is shown.
        eventHelper.trackEventWithParamsAndBundle("product_tab_clicked", extraParams, params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves the observers and click listeners unset, so the view shows no data
        // and ignores taps.
        if (!isAdded || activity == null)
            return

        // Scoping to requireActivity returns the same view-model instance that other fragments of
        // this activity get, so loaded data and collapse flags are shared with them.
        globalStockHomeViewModel = ViewModelProvider(requireActivity()).get(GlobalStockHomeViewModel::class.java)

        // Each LiveData gets its own StockAboutObserver with a distinct index; binding to
        // viewLifecycleOwner stops delivery after onDestroyView, when binding is null.
        globalStockHomeViewModel.stockProfile.observe(viewLifecycleOwner, StockAboutObserver(this, 0))

        globalStockHomeViewModel.questions.observe(viewLifecycleOwner, StockAboutObserver(this, 1))

        globalStockHomeViewModel.stockInsights.observe(viewLifecycleOwner, StockAboutObserver(this, 2))

        globalStockHomeViewModel.pairLiveData.observe(viewLifecycleOwner, StockAboutObserver(this, 3))

        binding!!.run {

            this.rvResources.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            this.rvResources.itemAnimator = DefaultItemAnimator()
            // Requests start only after the view model is assigned above and the resource grid has
            // its layout manager.
            onDataRefresh()

            // Each click listener carries this fragment plus an index, in the same way as the
            // observers above.
            tvFacilitatedBy.setOnClickListener(GlobalStockAboutClickListener(this@GlobalStockAboutFragment, 0))
            ivAboutDropdown.setOnClickListener(GlobalStockAboutClickListener(this@GlobalStockAboutFragment, 1))
            ivAboutDropdown.setOnLongClickListener(GlobalStockAboutLongClickListener(this@GlobalStockAboutFragment, 0))
            ivResourcesDropdown.setOnClickListener(GlobalStockAboutClickListener(this@GlobalStockAboutFragment, 2))
            ivResourcesDropdown.setOnLongClickListener(GlobalStockAboutLongClickListener(this@GlobalStockAboutFragment, 1))
        }
    }

    override fun onDataRefresh() {
        // The id goes to the questions request as an Int and to the insights request as a string,
        // so 42 is sent as 42 and "42".
        globalStockHomeViewModel.getGlobalStockOverviewQuestions(stockId)
        globalStockHomeViewModel.getStockInsights(stockId.toString())
    }

    override fun onResourceClicked(it: ResourcesItem?) {
        // An item with no URL opens nothing, yet the analytics event below is still sent.
        openResourceLink(it?.url, it?.title)

        val extraParams = HashMap<String, Any?>()
        val params = Bundle()
        // With a null title the event carries no about_tab_resources_type key.
        it?.title?.let {
            extraParams["about_tab_resources_type"] = it
            params.putString("about_tab_resources_type", it)
        }
        // Product tag is "USSS" here and in onQuestionClick, but "GSS" in setAboutExpanded.
        eventHelper.sendProductEvent("product_visit_about_tab_clicked", globalStockHomeViewModel.globalIndexName, stockSymbol, "USSS", globalStockHomeViewModel.assetTag, extraParams, params)
    }

    override fun onSystemUiModeChanged() {
        // The cache is cleared first, so the reload that follows runs against an emptied cache.
        CacheUtils.clearCache(MainApplication.instance)
        globalStockHomeViewModel.refreshStockData(stockId)
    }

    override fun onQuestionClick() {
        val extraParams = HashMap<String, Any?>()
        val params = Bundle()

        // Both parameter containers are sent empty, so only the product fields describe the
        // question click.
        eventHelper.sendProductEvent(
            "product_faq_clicked", globalStockHomeViewModel.globalIndexName, stockSymbol, "USSS",
            globalStockHomeViewModel.assetTag, extraParams, params
        )
    }

    /** Called when the questions are expanded or collapsed from the questions list itself. */
    override fun onExpandedChanged(isExpanded: Boolean) {
        // The list already shows the new state, so only the sections are synced here.
        setAboutExpanded(expanded = !isExpanded, updateAdapter = true)
    }

    /**
     * Collapses or expands the About and Resources sections together.
     */
    fun setAboutExpanded(expanded: Boolean, updateAdapter: Boolean) {
        // Worked case: onExpandedChanged(true) calls this with expanded false and updateAdapter
        // true, so both sections hide, isAllCollapsed becomes true, the adapter is left alone and
        // collapse_all is sent.
        updateAboutSection(expanded)
        updateResourcesSection(expanded)

        // The questions list is only updated when the change did not come from it.
        if (!updateAdapter) {
            // Runs only when updateAdapter is false. onExpandedChanged passes true, so its
            // toggles never reach setAllExpanded.
            questionsAdapter?.setAllExpanded(expanded)
        }

        // The view model keeps this combined flag alongside the per-section flags that the two
        // update calls above set.
        globalStockHomeViewModel.isAllCollapsed = !expanded

        val params = Bundle().apply { putString("adp_tab", "About") }
        val extraParams = hashMapOf<String, Any?>("adp_tab" to "About")
        // Unlike the other product events in this fragment, this one passes null where the others
        // pass assetTag.
        eventHelper.sendProductEvent(
            if (expanded) "expand_all" else "collapse_all",
            globalStockHomeViewModel.globalIndexName,
            stockSymbol,
            "GSS",
            null,
            extraParams,
            params
        )
    }

    /**
     * Collapse/expand the About section.
     */
    fun updateAboutSection(expanded : Boolean) {
        // The arrow points up while the description is shown and down while it is hidden; the
        // view-model flag mirrors this as collapsed = !expanded.
        binding!!.run {
            if (expanded) {
                tvDescriptionLayoutDesc.setVisibility(View.VISIBLE)
                ivAboutDropdown.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isAboutCollapsed = false
            } else {
                tvDescriptionLayoutDesc.setVisibility(View.GONE)
                ivAboutDropdown.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isAboutCollapsed = true
            }
        }
    }

    /** Show or hide the Resources list. */
    fun updateResourcesSection(isExpanded: Boolean) {
        // Follows the same pattern as updateAboutSection, for the resources grid and its own
        // view-model flag.
        binding!!.run {
            if (isExpanded) {
                rvResources.setVisibility(View.VISIBLE)
                ivResourcesDropdown.setImageResource(R.drawable.ic_black_arrow_up)
                globalStockHomeViewModel.isResourcesCollapsed = false
            } else {
                rvResources.setVisibility(View.GONE)
                ivResourcesDropdown.setImageResource(R.drawable.ic_arrow_black_down)
                globalStockHomeViewModel.isResourcesCollapsed = true
            }
        }
    }

    /** Toggle shimmer vs content for About summary and resources. */
    fun updateAboutShimmer(event: ShimmerState) {
        binding!!.run {
            // SHOW puts a running shimmer in place of the content, STOP hides both the shimmer and
            // the content, and HIDE shows the content with the shimmer stopped.
            when (event) {
                ShimmerState.SHOW -> {
                    showView(clAboutShimmer)
                    setVisibilityOnViews(
                        View.GONE,
                        tvAboutTitle,
                        tvDescriptionLayoutDesc,
                        sepAbout,
                        tvTitleResource,
                        rvResources,
                        sepResources
                    )
                    // startShimmer runs only when showing; both hide branches call stopShimmer.
                    clAboutShimmer.startShimmer()
                }

                // STOP differs from SHOW only in hiding and stopping the shimmer, which leaves the
                // whole section blank.
                ShimmerState.STOP -> {
                    hideView(clAboutShimmer)
                    setVisibilityOnViews(
                        View.GONE,
                        tvAboutTitle,
                        tvDescriptionLayoutDesc,
                        sepAbout,
                        tvTitleResource,
                        rvResources,
                        sepResources
                    )
                    clAboutShimmer.stopShimmer()
                }

                ShimmerState.HIDE -> {
                    hideView(clAboutShimmer)
                    setVisibilityOnViews(
                        View.VISIBLE,
                        tvAboutTitle,
                        tvDescriptionLayoutDesc,
                        sepAbout,
                        tvTitleResource,
                        rvResources,
                        sepResources
                    )
                    clAboutShimmer.stopShimmer()
                }
            }
        }
    }

    /** Toggle shimmer vs news list. */
    fun updateNewsShimmer(event: ShimmerState) {
        binding!!.run {
            // The news area follows the same three states: SHOW and STOP both hide the news
            // content and its divider, and only HIDE shows them.
            when (event) {
                ShimmerState.SHOW -> {
                    showView(newsLayout.assetNewsShimmerLayout)
                    hideView(newsLayout.clNews)
                    hideView(newsLayout.viewRecommendationDivider)
                    newsLayout.assetNewsShimmerLayout.startShimmer()
                }

                ShimmerState.STOP -> {
                    hideView(newsLayout.assetNewsShimmerLayout)
                    hideView(newsLayout.clNews)
                    hideView(newsLayout.viewRecommendationDivider)
                    newsLayout.assetNewsShimmerLayout.stopShimmer()
                }

                ShimmerState.HIDE -> {
                    hideView(newsLayout.assetNewsShimmerLayout)
                    showView(newsLayout.clNews)
                    showView(newsLayout.viewRecommendationDivider)
                    newsLayout.assetNewsShimmerLayout.stopShimmer()
                }
            }
        }
    }

    /** Opens a URL in the app's WebView. */
    fun openResourceLink(url: String?, title: String?) {
        // The isAdded check keeps startActivity from running on a fragment that is detached from
        // its activity, where the call would throw.
        if (url.isNullOrEmpty() || !isAdded) return
        activity?.let {
            // A null title is passed on as an empty string.
            startActivity(WebViewActivity.createIntent(it, url, title ?: ""))
        }
    }

    companion object {
        fun newInstance(stockId: Int, stockSymbol: String?, viewPager: ViewPager2): GlobalStockAboutFragment {
            val fragment = GlobalStockAboutFragment()
            // The id and symbol go into the arguments so that onCreate can read them back,
            // including after the system recreates the fragment.
            val b = Bundle()
            b.putInt("stockId", stockId)
            b.putString("stockSymbol", stockSymbol)
            fragment.arguments = b
            fragment.viewPager = viewPager
            return fragment
        }
    }
}
