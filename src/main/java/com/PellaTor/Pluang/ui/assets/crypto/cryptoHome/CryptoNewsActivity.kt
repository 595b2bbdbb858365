/*
 * Shows a paged, swipe-refreshable news list for one crypto asset, opens a tapped article in a web
 * view and logs an outbound-link event. onCreate must inject dependencies and get the view model
 * first. It then reads the intent extras and builds the ticker. It wires the adapter with a
 * load-state footer and subscribes to the view model's paged stream for that ticker. A load-state
 * listener swaps between the shimmer placeholder and the list and shows a toast on any failed
 * load. Taps come back through onNewsItemClicked because the activity is the adapter's own click
 * listener.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoNewsBinding
import com.PellaTor.databinding.HeaderLayoutBackButtonTextCenterBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoNewsPaginationAdapter
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.getAndroidId
import com.pellator.Pluang.utils.getUrlHash
import com.pellator.domain.model.assets.crypto.CryptoNewsData
import javax.inject.Inject

class CryptoNewsActivity : BaseActivity<CryptoHomeViewModel>(),
    CryptoNewsPaginationAdapter.OnClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var cryptoHomeViewModel: CryptoHomeViewModel
    lateinit var binding: ActivityCryptoNewsBinding
    private lateinit var newsAdapter: CryptoNewsPaginationAdapter
    private var assetId: String? = null
    private var ticker: String? = null
    private var cryptoCurrency: String? = null
    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        cryptoHomeViewModel =
            ViewModelProvider(this, viewModelFactory)[CryptoHomeViewModel::class.java]

        binding = ActivityCryptoNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.apply {
            assetId = getStringExtra("assetId")
            assetId?.let {
                // For an assetId of "btc" the ticker becomes "cryptocurrency-btc". Without an
                // assetId extra the ticker stays null and no news is ever requested.
                ticker = "cryptocurrency-$it"
            }
            getStringExtra("cryptoCurrency")?.let {
                cryptoCurrency = it
            }
            // The currency name extra is read but not used on this screen
            getStringExtra("cryptoCurrencyName")
        }

        // Set the header title
        val headerBinding: HeaderLayoutBackButtonTextCenterBinding = binding.headerBinding
        headerBinding.backButton.setOnClickListener {
            finish()
        }
        headerBinding.headerText.text = getString(R.string.news_text)
        newsAdapter = CryptoNewsPaginationAdapter(this)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.rvNews.apply {
            this.layoutManager = layoutManager
            // The footer adapter renders the paging load state below the last loaded item.
            adapter = newsAdapter.withLoadStateFooter(PaginateLoadStateAdapter())
        }

        binding.cryptoNewsSwipeRefreshLayout.setOnRefreshListener {
            newsAdapter.refresh()
            // The pull-to-refresh spinner is hidden at once, and the reload is shown by the
            // shimmer through the load-state listener instead.
            binding.cryptoNewsSwipeRefreshLayout.isRefreshing = false
        }

        ticker?.let {
            // Each emitted PagingData is handed to the adapter bound to this lifecycle. The
            // Disposable is kept so it can be released below.
            val subscription = cryptoHomeViewModel.getPaginatedNews(it).subscribe { newsStream ->
                newsAdapter.submitData(lifecycle, newsStream)
            }
            // Disposing on ON_DESTROY stops the stream from delivering pages to a destroyed
            // activity's adapter.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) subscription.dispose()
            })
        }
        // A refresh that is loading shows the shimmer. A refresh that finished with zero items
        // hides both shimmer and list, leaving an empty screen. Every other case, including a
        // refresh error, shows the list.
        newsAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                binding.shimmerLayoutNews.startShimmer()
                binding.shimmerLayoutNews.visibility = View.VISIBLE
                binding.rvNews.visibility = View.GONE

            } else if (loadState.refresh is LoadState.NotLoading && newsAdapter.itemCount < 1) {
                binding.rvNews.visibility = View.GONE
                binding.shimmerLayoutNews.stopShimmer()
                binding.shimmerLayoutNews.visibility = View.GONE
            } else {
                binding.shimmerLayoutNews.stopShimmer()
                binding.shimmerLayoutNews.visibility = View.GONE
                binding.rvNews.visibility = View.VISIBLE
                newsAdapter.notifyDataSetChanged()
            }
            // Prepend errors are checked first, then append, then refresh, but any of them gives
            // the same toast.
            val errorState =
                loadState.prepend as? LoadState.Error ?: loadState.append as? LoadState.Error
                ?: loadState.refresh as? LoadState.Error

            errorState?.let {
                Toast.makeText(this, getString(R.string.oops_message), Toast.LENGTH_LONG).show()
            }

        }
    }
    override fun onNewsItemClicked(newsData: CryptoNewsData, position: Int) {
        val link = newsData.link
        // A news item without a link does nothing: no navigation and no event.
        if (link != null) {
            startActivity(
                WebViewActivity.createIntent(
                    this,
                    link,
                    newsData.mediaSource ?: ""
                )
            )
            val userId = sharedPreferenceHelper.samplePreference.getUserId()
            val parameters = HashMap<String, Any>()
            // A user id of 0 leaves user_id out of both payloads.
            if (userId != 0L) {
                parameters["user_id"] = userId
            }
            parameters["device_id"] = getAndroidId(this)
            parameters[EventTracker.CT_SOURCE] = "asset_news_page"
            parameters[EventTracker.CT_ASSET_CLASS] = "crypto"
            parameters["asset_specific"] = cryptoCurrency!!
            parameters["article_hash"] = getUrlHash(link)
            // The rank is 1-based, so position 0 is sent as 1.
            parameters["news_card_rank"] = position + 1
            // The Bundle carries the same values as the map, but all as strings.
            val analytics = Bundle()
            if (userId != 0L)
                analytics.putString("user_id", userId.toString())
            analytics.putString("device_id", getAndroidId(this))
            analytics.putString(EventTracker.CT_SOURCE, "asset_news_page")
            analytics.putString(EventTracker.CT_ASSET_CLASS, "crypto")
            analytics.putString("asset_specific", cryptoCurrency)
            analytics.putString("article_hash", getUrlHash(link))
            analytics.putString("news_card_rank", (position + 1).toString())
            eventHelper.trackEventWithParamsAndBundle("outbound_link", parameters, analytics)
        }
    }
}
