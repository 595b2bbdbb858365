/*
 * Shows a paged list of headline or inspire articles, picked by the "screen" extra, and lets the
 * user open or share each one. onCreate injects the factory, builds the view model and header
 * text, and then calls setUpRecyclerView. That method wires the adapter, subscribes to the view
 * model's listing stream and drives shimmer placeholders and error toasts from the adapter's load
 * states. Opening an item starts WebViewActivity with the item's url path. Sharing sends a
 * text/plain chooser intent whose text comes from buildShareText and shareTitle.
 */
package com.pellator.Pluang.ui.oblaLix.OblaLixListing

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.oblalix.click.OblaLixBackClickListener
import app.oblalix.click.OblaLixDataConsumer
import com.PellaTor.R
import com.PellaTor.databinding.ActivityOblaLixListingBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.oblaLix.home.OblaLixViewModel
import com.pellator.Pluang.ui.oblaLix.pagination.OblaLixListingAdapters
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.HEADLINES_LIST
import com.pellator.domain.model.INSPIRE_LIST
import javax.inject.Inject
import kotlinx.coroutines.launch

class OblaLixListingActivity : BaseActivity<OblaLixViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var oblaLixListingViewModel: OblaLixViewModel
    lateinit var binding: ActivityOblaLixListingBinding
    lateinit var listingAdapter: OblaLixListingAdapters
    private var listType: String? = null
    private var shareTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        binding = ActivityOblaLixListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        oblaLixListingViewModel = ViewModelProvider(this, viewModelFactory).get(OblaLixViewModel::class.java)
        // A missing or unknown extra matches neither branch, so no list is set up and only the
        // back button is wired.
        val screen = intent.getStringExtra("screen")
        when {
            screen.equals("HEADLINES_SCREEN", ignoreCase = true) -> {
                setUpRecyclerView(HEADLINES_LIST)
                binding.header.headerText.text =
                    getString(R.string.pluang_plus_headlines)
                // The colon is appended here, so shared text starts with a title such as the
                // headlines string followed by ":".
                shareTitle = getString(R.string.pluang_plus_headlines) + ":"
            }
            screen.equals("INSPIRE_SCREEN", ignoreCase = true) -> {
                setUpRecyclerView(INSPIRE_LIST)
                binding.header.headerText.text =
                    getString(R.string.pluang_plus_inspire)
                shareTitle = getString(R.string.pluang_plus_inspire) + ":"
            }

        }
        binding.header.backButton.setOnClickListener(OblaLixBackClickListener(this))

    }


    /**
     * listType is stored first so that the load-state listener below can choose the matching
     * shimmer layout.
     */
    private fun setUpRecyclerView(type: String) {
        listType = type
        // The first callback opens the page only when buildShareText returns non-null. That
        // happens when imgUrl, title and urlPath are all non-null, or when shareTitle is already
        // set.
        listingAdapter = OblaLixListingAdapters({ urlPath, imgUrl, title, shareText ->
            buildShareText(imgUrl, title, urlPath)?.let { shareLinkString ->
                startActivity(
                    WebViewActivity.createHeaderIntent(
                        this@OblaLixListingActivity,
                        urlPath,
                        true
                    )
                )
            }
        }, { urlPath, imgUrl, view ->
           if (shareTitle != null && urlPath != null && imgUrl != null) {
                // buildShareText returns the formatted text when all three arguments are
                // non-null.
                buildShareText(shareTitle, imgUrl, urlPath)?.let {
                    // The chooser lets the user pick the app that receives the text.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        it
                    )
                    startActivity(Intent.createChooser(intent, "Share"))
                }
            }
        }, type)
        // The footer adapter shows the paging state of later pages below the articles.
        binding.rvListing.adapter = listingAdapter.withLoadStateFooter(PaginateLoadStateAdapter())
        binding.rvListing.layoutManager =
            LinearLayoutManager(this@OblaLixListingActivity, LinearLayoutManager.VERTICAL, false)
        // The subscription is disposed when the activity is destroyed.
        lifecycleScope.launch {
            // The stream from getListing(type) goes to OblaLixDataConsumer. The returned
            // subscription is kept so that the observer can dispose it.
            val subscription = oblaLixListingViewModel.getListing(type).subscribe(OblaLixDataConsumer(this@OblaLixListingActivity))
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) subscription.dispose()
            })
        }
        // This runs on every load-state change. A refresh in Loading swaps the list for the
        // shimmer matching listType, and any other refresh state stops that shimmer and shows the
        // list again.
        listingAdapter.addLoadStateListener { loadState: CombinedLoadStates ->
            if (loadState.refresh is LoadState.Loading) {
                hideView(binding.rvListing)
                // Only HEADLINES_LIST selects the headlines shimmer, and every other type uses the
                // inspire shimmer.
                if (listType?.equals(HEADLINES_LIST) == true) {
                    binding.shimmerLayoutHeadlines.startShimmer()
                    hideView(binding.shimmerLayoutInspire)
                    showView(binding.shimmerLayoutHeadlines)
                } else {
                    hideView(binding.shimmerLayoutHeadlines)
                    binding.shimmerLayoutInspire.startShimmer()
                    showView(binding.shimmerLayoutInspire)
                }
            } else {
                if (listType?.equals(HEADLINES_LIST) == true) {
                    binding.shimmerLayoutHeadlines.stopShimmer()
                    hideView(binding.shimmerLayoutHeadlines)
                } else {
                    binding.shimmerLayoutInspire.stopShimmer()
                    hideView(binding.shimmerLayoutInspire)
                }
                showView(binding.rvListing)
            }
            // Only the first error found is reported, in the order prepend, append, refresh. For
            // example, if both append and refresh fail, the append error's message is the one
            // toasted.
            val error = when {
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                else -> null
            }
            // This runs after the block above, so on a refresh error the list is hidden again even
            // when refresh is not Loading; a failed next page keeps the articles already shown.
            error?.let {
                binding.shimmerLayoutHeadlines.stopShimmer()
                binding.shimmerLayoutInspire.stopShimmer()
                hideView(binding.shimmerLayoutInspire)
                hideView(binding.shimmerLayoutInspire)
                if (loadState.refresh is LoadState.Error) hideView(binding.rvListing)
                Toast.makeText(
                    this,
                    it.error.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }

    /**
     * The text is formatted with title, imgUrl and urlPath. If any
     * argument is null, shareTitle is returned unchanged, possibly null.
     */
    private fun buildShareText(title: String?, imgUrl: String?, urlPath: String?): String? {
        // For example, title "Headlines:" with an image URL and a path fills the format
        // placeholders of check_out_this_investment_article in that order.
        if (title != null && imgUrl != null && urlPath != null) {
            return String.format(
                getString(R.string.check_out_this_investment_article),
                title,
                imgUrl,
                urlPath
            )
        }

        // This fallback lets the open-item callback proceed whenever shareTitle is set, even with
        // incomplete arguments.
        return shareTitle
    }

    companion object {

    }
}
