/*
 * Shows a paged list of news articles for one global stock, loaded through
 * GlobalStockHomeViewModel and displayed by StockNewsAdapter. onCreate reads the stock id, symbol,
 * name and plan flag from the intent, sets up the list and the "see more" button, and observes the
 * view model's news state. onResume asks for the first page only while page is still 0. Each state
 * update switches between shimmer, progress bar, list and empty view, and a successful update with
 * items adds them and advances page. Tapping an article sends two analytics events and opens its
 * URL in WebViewActivity.
 */
package com.pellator.Pluang.ui.assets.stock

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockNewsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.stock.adapter.StockNewsAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.getAndroidId
import com.pellator.Pluang.utils.getUrlHash
import com.pellator.Pluang.utils.truncateString
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.StockNews
import com.pellator.domain.model.assets.stock.StockNewsResponse
import javax.inject.Inject

/**
 * Implements StockNewsAdapter.OnItemClick so the adapter reports article taps back through
 * onNewsClick.
 */
class GlobalStockNewsActivity : BaseActivity<GlobalStockHomeViewModel>(), StockNewsAdapter.OnItemClick {

    companion object {
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: FragmentStockNewsBinding
    lateinit var globalStockHomeViewModel: GlobalStockHomeViewModel
    /**
     * Collects the items of every page received so far; later pages are appended here and the
     * whole list is handed to the adapter.
     */
    val items = arrayListOf<Any>()
    lateinit var newsAdapter: StockNewsAdapter
    var id: String? = null
    /**
     * Index of the next page to request; it starts at 0 and grows by one after each success that
     * carries items, and 0 also marks "first load" for the UI states.
     */
    var page: Int = 0
    /**
     * Not reassigned in this class, so the notify ranges below start at position 0.
     */
    var offset = 0
    val pageSize = 10
    var stockSymbol: String? = null
    var stockName: String? = null
    var newsList: List<StockNews>? = null
    var isPalnStock = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        globalStockHomeViewModel =
            ViewModelProvider(this, viewModelFactory).get(GlobalStockHomeViewModel::class.java)
        binding = FragmentStockNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let { it ->
            id = it.getStringExtra("stockid")
            stockSymbol = it.getStringExtra("stockSymbol")
            stockName = it.getStringExtra("stockName")
            isPalnStock = it.getBooleanExtra("isPalnStock",false)
        }

        binding.headerLayout.headerText.text = getString(R.string.news_text)

        val linearLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        binding.rvStockNews.layoutManager = linearLayoutManager
        newsAdapter = StockNewsAdapter(this)
        binding.rvStockNews.adapter = newsAdapter

        // Loads the next page of news
        binding.tvSeeMore.setOnClickListener {
            // Requests the current page, which setNewsData has already advanced; after a first
            // page of 10 items, page is 1, so this asks for page 1 with size 10.
            id?.let { stockId ->
                globalStockHomeViewModel.getGlobalStockNews(page, pageSize, stockId)
            }
        }


        binding.headerLayout.backButton.setOnClickListener {
            onBackPressed()
        }

        globalStockHomeViewModel.news.observe(
            this,
            ::onStockNewsData
        )

    }

    override fun onResume() {
        super.onResume()
        // Only requests data while no page with items has been received, so coming back to this
        // screen after loading does not fetch the first page again.
        if (page == 0) {
            id?.let {
                globalStockHomeViewModel.loadStockData(it.toInt(), false)
                globalStockHomeViewModel.getGlobalStockNews(page, pageSize, it)
            }
        }

    }

    /**
     * A null state is ignored.
     */
    private fun onStockNewsData(state: UIState<StockNewsResponse>?){
        state?.let {
            when (it) {
                is UIState.Success -> {
                    setNewsData(it)
                }
                is UIState.Loading -> {
                    // The first load shows the shimmer placeholder; loading a later page hides the
                    // list and shows the progress bar instead.
                    if (page == 0) {
                        binding.shimmerLayoutNews.visibility = View.VISIBLE
                        binding.rvStockNews.visibility = View.GONE
                        binding.stockEmptyView.root.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                    } else {
                        binding.shimmerLayoutNews.visibility = View.GONE
                        binding.rvStockNews.visibility = View.GONE
                        binding.stockEmptyView.root.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
                is UIState.Error -> {
                    binding.shimmerLayoutNews.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    // A failed first load shows the empty view and hides "see more"; a failed
                    // later page just shows the list again with the items already loaded.
                    if (page == 0) {
                        binding.stockEmptyView.root.visibility = View.VISIBLE
                        binding.rvStockNews.visibility = View.GONE
                        binding.tvSeeMore.visibility = View.GONE
                    } else {
                        binding.rvStockNews.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun setNewsData(event: UIState.Success<StockNewsResponse>){
        binding.stockEmptyView.root.visibility = View.GONE
        event.data?.items.let {
            // A null list fails this check like an empty one, so page only advances when items
            // were added.
            if (!it.isNullOrEmpty()) {
                binding.progressBar.visibility = View.GONE
                binding.rvStockNews.visibility = View.VISIBLE
                it?.let { iit ->


                    if (page == 0) {
                        items.clear()
                        items.addAll(iit)

                        // Detaching and reattaching the adapter with a new layout manager makes
                        // the fresh first page start from a new layout with nothing kept from the
                        // previous one.
                        binding.rvStockNews.adapter = null
                        binding.rvStockNews.layoutManager = null
                        binding.rvStockNews.adapter = newsAdapter
                        binding.rvStockNews.layoutManager = LinearLayoutManager(
                            this,
                            RecyclerView.VERTICAL, false
                        )
                        newsAdapter.newsList = iit
                        // With offset 0 and a 10-item page this calls notifyItemRangeChanged(0,
                        // 10).
                        newsAdapter.notifyItemRangeChanged(offset, iit.size + offset)
                        binding.tvSeeMore.visibility = View.VISIBLE
                        binding.shimmerLayoutNews.visibility = View.GONE
                    } else if (it?.size != 0 || page < offset - 1) {
                        // A later page adds to the pages shown (the list only grows).
                        items.addAll(iit)
                        // The cast relies on items holding only StockNews, since only the response
                        // item lists are ever added to it.
                        newsAdapter.newsList = items as List<StockNews>
                        newsAdapter.notifyItemRangeChanged(offset, iit.size + offset)
                        binding.progressBar.visibility = View.GONE
                        binding.rvStockNews.visibility = View.VISIBLE
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.rvStockNews.visibility = View.VISIBLE
                    }

                }
                // Advancing here means the next "see more" tap asks for the following page; an
                // empty or null result leaves page unchanged so the same page is asked for again.
                page += 1
            } else {
                // An empty first page gives the adapter an empty list and hides "see more"; an
                // empty later page only hides the progress bar and leaves "see more" as it was.
                if (page == 0) {
                    newsAdapter.newsList = arrayListOf()
                    binding.rvStockNews.visibility = View.VISIBLE
                    binding.tvSeeMore.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.shimmerLayoutNews.visibility = View.GONE
                } else {
                    binding.rvStockNews.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun onNewsClick(position: Int, url: String) {
        // Sends two events: a product event through eventHelper, then an "outbound_link" event
        // whose map and Bundle carry the same fields.
        val eventProp = HashMap<String, Any>()
        val params = Bundle()
        eventHelper.trackProductEvent(
            "Product_news_clicked",
            stockName,
            stockSymbol,
            "USSS",
            if (isPalnStock) "us paln" else "us cfd",
            eventProp,
            params
        )
        val userId = sharedPreferenceHelper.samplePreference.userId

        val firebaseEventProp = HashMap<String, Any>()
        userId.let {
            // A user id of 0 is not reported, so the "user_id" key is left out rather than sent as
            // 0.
            if(it != 0L){
                firebaseEventProp["user_id"] = it
            }
        }

        firebaseEventProp["device_id"] = this.getAndroidId()
        firebaseEventProp[EventTracker.keySource] = "asset_page"
        firebaseEventProp[EventTracker.keyAssetClass] = "USSS"
        // A null symbol is sent as an empty string in the map, while the Bundle below stores it as
        // null.
        firebaseEventProp["asset_specific"] = stockSymbol ?: ""
        // Article fields are only added when the URL is not empty, so both the hash and the
        // truncated id are left out for an empty link.
        if(!url.isNullOrEmpty()) {
            firebaseEventProp["article_hash"] = getUrlHash(url)
            firebaseEventProp["article_id"] = url.truncateString()
        }
        // The rank is 1-based: position 0 in the list is reported as rank 1.
        firebaseEventProp["news_card_rank"] = position + 1

        val params2 = Bundle()
        userId.let {
            if(it != 0L){
                params2.putString("user_id", it.toString())
            }
        }

        params2.putString("device_id", this.getAndroidId())
        params2.putString(EventTracker.keySource, "asset_page")
        params2.putString(EventTracker.keyAssetClass, "USSS")
        params2.putString("asset_specific", stockSymbol)
        if(!url.isNullOrEmpty()) {
            params2.putString("article_id", url.truncateString())
            params2.putString("article_hash", getUrlHash(url))
        }
        // The Bundle holds the rank as a string, while the map above holds it as an Int.
        params2.putString("news_card_rank", (position + 1).toString())
        eventTracker.trackEventWithParamsAndBundle(
            "outbound_link",
            firebaseEventProp,
            params2
        )

        // An empty URL opens nothing, but both analytics events have already been sent.
        url?.let{ if(it.isNotEmpty()) { startActivity(WebViewActivity.createIntent(this, it, ""))}}

    }
}
