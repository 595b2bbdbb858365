/*
 * Shows the About tab of a US index page: a description, a resource grid, questions and news, all
 * fed by the activity-scoped StockIndexHomeViewModel. Symbol and name come from the arguments
 * bundle in onCreate. onViewCreated subscribes one observer per LiveData and asks the view model
 * for questions and insights. Taps on dropdowns and resources come back through listener objects
 * and adapter callbacks into the expand/collapse and open methods, which also log analytics
 * events. The collapsed flags record the last state each dropdown was set to.
 */
package com.pellator.Pluang.ui.assets.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockIndexAboutBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoAboutResourceAdapter
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeViewModel
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.TopHoldingsDialog
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.crypto.ResourcesItem
import com.pellator.domain.model.assets.stock.StockProfileResponse
import app.clicklisteners.StockIndexAboutClickListener
import app.clicklisteners.StockIndexAboutLongClickListener

class StockIndexAboutFragment : BaseAndroidFragment(),
    AssetQuestionsAdapter.onAssetQuestionLongClick, CryptoAboutResourceAdapter.OnItemClick {

    /**
     * Non-null only between onCreateView and onDestroyView, so binding throws outside that window.
     */
    var _binding: FragmentStockIndexAboutBinding? = null
    val binding get() = _binding!!
    var stockSymbol: String = ""
    var stockName: String = ""

    /**
     * Kept in step with the arrow icons by setAboutExpanded and setResourcesExpanded, true after
     * collapsing.
     */
    var aboutCollapsed = false
    var resourcesCollapsed  = false
    var stockProfile: StockProfileResponse? = null
    var viewPager: ViewPager2? = null
          var resourcesAdapter: CryptoAboutResourceAdapter? = null
          var questionsAdapter: AssetQuestionsAdapter?      = null
    lateinit var stockIndexHomeViewModel: StockIndexHomeViewModel

    companion object {
        /** The About tab of the index, for the page's pager. */
        fun getInstance(stockSymbol: String?, stockName: String?, viewPager: ViewPager2?) = StockIndexAboutFragment().also {
            // These keys must match the ones read back in onCreate.
            it.arguments = Bundle().apply {
                putString("stockSymbol", stockSymbol)
                putString("stockName", stockName)
            }
            // Held as a plain field, unlike the symbol and name, which travel in the arguments
            // bundle.
            it.viewPager = viewPager
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or null argument becomes an empty string, so later calls receive "" rather
            // than null.
            stockSymbol = it.getString("stockSymbol") ?: ""
            stockName = it.getString("stockName") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_stock_index_about, container, false)
        // Binds the already inflated view instead of inflating through the binding, and the same
        // view object is returned.
        _binding = FragmentStockIndexAboutBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold it after the view is gone.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.root.requestLayout()

        // The same values go into both containers: the map for one analytics path and the Bundle
        // for the other.
        val eventParameters= HashMap<String, Any>()
        val eventParametersBundle= Bundle()

        stockSymbol.let{
            eventParameters["product_symbol"] = it
            eventParametersBundle.putString("product_symbol",it)
        }

        // The map stores a Boolean, while the Bundle stores its text, "true" or "false".
        eventParameters["guest_user"] = !hasUserSession()
        eventParametersBundle.putString("guest_user","${!hasUserSession()}")

        eventParameters["tab"] = "About"
        eventParametersBundle.putString("tab","About")

        // Fires on every resume, so returning to this tab logs it again.
        eventHelper.trackEventWithParamsAndBundle("product_tab_clicked",eventParameters,eventParametersBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops setup when the fragment is detached, before requireActivity could throw.
        if (!isAdded || activity == null) return
        // Scoped to the activity, so any other fragment that gets it from the same activity sees
        // the same data.
        stockIndexHomeViewModel = ViewModelProvider(requireActivity())[StockIndexHomeViewModel::class.java]

        // Each LiveData gets its own observer, told apart only by the index 0 to 3, and all are
        // tied to the view lifecycle.
        stockIndexHomeViewModel.profileLiveData.observe(viewLifecycleOwner, StockIndexAboutObserver(this, 0))
        stockIndexHomeViewModel.questionsLiveData.observe(viewLifecycleOwner, StockIndexAboutObserver(this, 1))
        stockIndexHomeViewModel.newsLiveData.observe(viewLifecycleOwner, StockIndexAboutObserver(this, 2))
        stockIndexHomeViewModel.tncText.observe(viewLifecycleOwner, StockIndexAboutObserver(this, 3))



        binding!!.apply {
            rvResources.run {
                // Two columns, and orientation 1 is StaggeredGridLayoutManager.VERTICAL.
                layoutManager = StaggeredGridLayoutManager(2, 1)
                itemAnimator  = DefaultItemAnimator()
            }
           // Runs after the observers are attached, so the results of these requests reach the
           // views.
           onDataRefresh()
            // Facilitated-by text
            tvFacilitatedBy.setOnClickListener(StockIndexAboutClickListener(this@StockIndexAboutFragment, 0))

            // About section dropdown
            ivAboutDropdown.setOnClickListener(StockIndexAboutClickListener(this@StockIndexAboutFragment, 1))
            // The long-click listener index counts separately from the click listener index.
            ivAboutDropdown.setOnLongClickListener(StockIndexAboutLongClickListener(this@StockIndexAboutFragment,0))

            // Resources section dropdown
            ivResourcesDropdown.setOnClickListener(StockIndexAboutClickListener(this@StockIndexAboutFragment, 2))
            ivResourcesDropdown.setOnLongClickListener(StockIndexAboutLongClickListener(this@StockIndexAboutFragment,1))


        }

    }

    fun updateNewsShimmer(shimmer: ShimmerState) {
        val newsBinding= binding!!.newsLayout
        // SHOW puts the shimmer in place of the content, STOP hides both, and HIDE shows the
        // content.
        when (shimmer) {
            ShimmerState.SHOW -> {
                newsBinding.assetNewsShimmerLayout.showView()
                newsBinding.clNews.hideView()
                newsBinding.viewRecommendationDivider.hideView()
                newsBinding.assetNewsShimmerLayout.startShimmer()
            }
            // Both the shimmer and the news content end up hidden.
            ShimmerState.STOP -> {
                newsBinding.assetNewsShimmerLayout.hideView()
                newsBinding.clNews.hideView()
                newsBinding.viewRecommendationDivider.hideView()
                newsBinding.assetNewsShimmerLayout.stopShimmer()
            }
            ShimmerState.HIDE -> {
                newsBinding.assetNewsShimmerLayout.hideView()
                newsBinding.clNews.showView()
                newsBinding.viewRecommendationDivider.showView()
                newsBinding.assetNewsShimmerLayout.stopShimmer()
            }
        }
    }

    fun updateAboutShimmer(shimmer: ShimmerState) {
        binding!!.run {
            when (shimmer) {
                ShimmerState.SHOW -> {
                    clAboutShimmer.showView()
                    // The shimmer and the six About views from setAboutContentVisibility are
                    // swapped as one group.
                    setAboutContentVisibility(View.GONE)
                    clAboutShimmer.startShimmer()
                }
                ShimmerState.STOP -> {
                    setAboutContentVisibility(View.GONE)
                    clAboutShimmer.hideView()
                    clAboutShimmer.stopShimmer()
                }
                ShimmerState.HIDE -> {
                    setAboutContentVisibility(View.VISIBLE)
                    clAboutShimmer.hideView()
                    clAboutShimmer.stopShimmer()
                }
            }
        }
    }

    fun setAboutContentVisibility(visibility: Int) {
        binding!!.run {
            // One visibility value is applied to all six views, so the title and separators follow
            // their content.
            setVisibilityOnViews(
                visibility,
                tvAboutTitle,
                tvDescriptionLayoutDesc,
                sepAbout,
                tvTitleResource,
                rvResources,
                sepResources
            )
        }
    }
    override fun onResourceClicked(resource: ResourcesItem?) {
        // A null resource or a null action becomes "", which matches neither branch below, so only
        // the event is logged.
        val type = resource?.action ?: ""

        when (type) {
            "CompanyList" -> {
                val holdings = resource?.holdingsData
                // The dialog is shown only while attached and when holdings data exists, otherwise
                // the tap does nothing.
                if (isAdded && holdings != null) {
                    TopHoldingsDialog.newInstance(holdings).show(parentFragmentManager, "TopHoldingsDialog")
                }
            }
            "WebPage" -> {
                if (isAdded) {
                    openWebPage(resource?.url, resource?.title)
                }
            }
        }

        // Logged for every action, even unmatched ones. The resource type parameter is added only
        // when a title exists.
        val title = resource?.title
        val eventParameters = hashMapOf<String, Any>()
        val eventParametersBundle= Bundle()
        title?.let {
            eventParameters["about_tab_resources_type"] = it
            eventParametersBundle.putString("about_tab_resources_type",it)
        }
        eventHelper.trackProductEvent("product_visit_about_tab_clicked",
            stockName,
            stockSymbol,"USSS","US Index",eventParameters,eventParametersBundle)
    }

    fun openWebPage(url: String?, title: String?) {
        // An empty or null URL, or a detached fragment, ends the call without starting any
        // activity.
        if (url.isNullOrEmpty() || !isAdded) return
        // If the activity has already gone, the elvis return leaves without an intent.
        startActivity(WebViewActivity.createIntent(activity ?: return, url, title ?: ""))
    }
    override fun onExpandedChanged(expanded: Boolean) {
        // Passes the negated flag, and the questions adapter is not updated from here.
        setAllSectionsExpanded(!expanded, skipQuestions = true)
    }

    fun setAboutExpanded(expanded: Boolean) {
        binding!!.run {
            if (expanded) {
                tvDescriptionLayoutDesc.visibility = View.VISIBLE
                // An up arrow means expanded. The flag is set to false here so it matches the
                // arrow.
                ivAboutDropdown.setImageResource(R.drawable.ic_black_arrow_up)
                aboutCollapsed = false
            } else {
                tvDescriptionLayoutDesc.visibility = View.GONE
                ivAboutDropdown.setImageResource(R.drawable.ic_arrow_black_down)
                aboutCollapsed = true
            }
        }
    }

    fun setResourcesExpanded(expanded: Boolean) {
        binding!!.run {
            if (expanded) {
                // Only the list is hidden, so the resources title stays visible when collapsed.
                rvResources.visibility = View.VISIBLE
                ivResourcesDropdown.setImageResource(R.drawable.ic_black_arrow_up)
                resourcesCollapsed = false
            } else {
                rvResources.visibility = View.GONE
                ivResourcesDropdown.setImageResource(R.drawable.ic_arrow_black_down)
                resourcesCollapsed = true
            }
        }
    }

    fun setAllSectionsExpanded(expanded: Boolean, skipQuestions: Boolean) {
        setAboutExpanded(expanded)
        setResourcesExpanded(expanded)
        if (!skipQuestions) {
            // When skipped, each question keeps its own expanded state.
            questionsAdapter?.setAllExpanded(expanded)
        }

       val group= bundleOf("adp_tab" to "About")
        val eventParameters= HashMap<String, Any>()

        eventParameters["adp_tab"] = "About"

        // The event name depends on the flag, for example expanded=false logs "collapse_all". The
        // title and identifier come from the view model, not from the fragment's arguments.
        eventHelper.trackProductEvent(
            if (expanded) "expand_all" else "collapse_all",
            stockIndexHomeViewModel.stockTitle,
            stockIndexHomeViewModel.stockIdentifier,
            "USSS","US Index",eventParameters,group
        )
    }
    override fun onDataRefresh() {
        // Asks for questions and insights by symbol. An empty symbol from missing arguments is
        // still passed on.
        stockIndexHomeViewModel.getGlobalStockOverviewQuestions(stockSymbol)
        stockIndexHomeViewModel.getGlobalStockInsights(stockSymbol)

    }

    override fun onQuestionClick() {
        val eventParameters= HashMap<String, Any>()
        val eventParametersBundle= Bundle()

        // Sent with empty parameter containers, so only the name, symbol and fixed category values
        // are logged.
        eventHelper.trackProductEvent(
            "product_faq_clicked",
            stockName,
            stockSymbol,"USSS","US Index",eventParameters,eventParametersBundle
        )
    }
}
