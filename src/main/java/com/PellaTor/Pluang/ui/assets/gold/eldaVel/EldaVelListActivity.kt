/*
 * Shows a paged list of loans with a loading shimmer, a per-tab empty message and an error toast,
 * and opens a details screen when an item is tapped. onCreate must run first: it injects the
 * factory, builds the view model and binding, routes the header and tab clicks to one listener
 * class keyed by number, and attaches the adapter with a footer. Each onResume asks the view model
 * for transactions, while loadLoansByTab subscribes to a paged loan stream that a consumer feeds
 * to the adapter. The adapter's load-state listener decides whether the shimmer, the list or the
 * empty views are visible.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel

import com.pellator.Pluang.utils.error.ErrorHelper
import io.reactivex.disposables.Disposable

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.eldavel.EldaVelListClickListener
import app.eldavel.EldaVelObserver
import app.eldavel.PagingDataConsumer
import com.PellaTor.R
import com.PellaTor.databinding.ActivityEldaVelListBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.adapter.EldaVelAdapter
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.Pluang.utils.showView
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity

class EldaVelListActivity : BaseActivity<EldaVelViewModel>(), EldaVelAdapter.onTransactionItemClick {
    /**
     * Set by the application component's inject call in onCreate and read once to build the view
     * model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ActivityEldaVelListBinding
    lateinit var loanViewModel: EldaVelViewModel
    var adapter: EldaVelAdapter? = null
    /**
     * Holds at most one live paging subscription; loadLoansByTab replaces it and onDestroy
     * disposes it.
     */
    var disposable: Disposable? = null
    var selectedTab = TAB_ACTIVE
    val activeStatuses = listOf(
        "open",
        "successful",
    )

    val cancelStatuses = listOf(
        "unsuccessful",
    )

    companion object {
        private const val TAB_ACTIVE= 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        loanViewModel =
            ViewModelProvider(this, viewModelFactory)[EldaVelViewModel::class.java]
        binding = ActivityEldaVelListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(loanViewModel){
            transactionsLiveData.observe(this@EldaVelListActivity, EldaVelObserver(this@EldaVelListActivity, 1))
        }

        setupScreen()
        binding.header.headerText.text = getString(R.string.gold_loans)

        highlightTab(binding.tvActive, binding.tvCancel)
        binding.header.backButton.setOnClickListener(EldaVelListClickListener(0, this))
        binding.tvCancel.setOnClickListener(EldaVelListClickListener(1, this))
        binding.tvActive.setOnClickListener(EldaVelListClickListener(2, this))
        binding.btnContinue.setOnClickListener(EldaVelListClickListener(3, this))

        binding.rvLoans.layoutManager = LinearLayoutManager(binding.root.context)
        adapter = EldaVelAdapter(this@EldaVelListActivity)
        // The RecyclerView receives this wrapped adapter, but the load-state listener sits on the
        // inner adapter, so itemCount below does not count the footer row.
        val concatAdapter = adapter?.withLoadStateFooter(
            footer = PaginateLoadStateAdapter()
        )
        adapter?.addLoadStateListener{
            when {
                // The order of these cases matters: a refresh in progress always shows the
                // shimmer, even if earlier pages are present.
                it.refresh is LoadState.Loading -> {
                    binding.transactionShimmerLayout.startShimmer()
                    showView(binding.transactionShimmerLayout)
                    setVisibilityOnViews(View.GONE, binding.rvLoans, binding.ivEmptyViewTab, binding.tvEmptyViewTab)
                }
                // The empty state needs all three conditions. For example, a finished refresh with
                // the end reached and zero items shows the message, while the same state with two
                // items falls through to the list.
                it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && (adapter?.itemCount ?: 0) < 1 -> {
                    // The message for the active tab is used only when selectedTab equals
                    // TAB_ACTIVE. Any other value gets the cancelled-tab message.
                    val tabTitle: String = if (selectedTab == TAB_ACTIVE) {
                        getString(R.string.seems_you_do_not_have_active_loan_text)
                    } else {
                        getString(R.string.seems_you_do_not_have_cancel_loan_yet_text)
                    }
                    binding.tvEmptyViewTab.text = tabTitle
                    setVisibilityOnViews(View.VISIBLE, binding.ivEmptyViewTab, binding.tvEmptyViewTab)
                    setVisibilityOnViews(View.GONE, binding.rvLoans, binding.transactionShimmerLayout)
                    binding.transactionShimmerLayout.stopShimmer()
                }
                else -> {
                    setVisibilityOnViews(View.GONE, binding.ivEmptyViewTab, binding.tvEmptyViewTab, binding.transactionShimmerLayout)
                    binding.transactionShimmerLayout.stopShimmer()
                    showView(binding.rvLoans)
                }
            }
            // This runs after the visibility step on every load-state change. When several states
            // failed, prepend wins over append and append over refresh, so one toast is shown per
            // callback. An error with a null message shows nothing.
            val errorState: LoadState.Error? = when {
                it.prepend is LoadState.Error -> it.prepend as LoadState.Error
                it.append is LoadState.Error -> it.append as LoadState.Error
                it.refresh is LoadState.Error -> it.refresh as LoadState.Error
                else -> null
            }
            errorState?.let {
                it.error.message?.let { message ->
                    showDefaultToast(this, message)
                }
            }
        }

        // The adapter is attached only after the listener is registered, so the first load states
        // already reach it.
        binding.rvLoans.adapter = concatAdapter
    }

    override fun onDestroy() {
        // Disposing before super stops paging emissions from reaching an adapter whose activity is
        // being torn down.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onStop() {
        super.onStop()
        // The list stays hidden after returning from the background until a later load state
        // reaches the listener's last case.
        hideView(binding.rvLoans)
    }

    override fun loadData() {
        super.loadData()
        val tabInfo = listOf("loans")
        loanViewModel.getTransactions(tabInfo)
    }

    fun clearLoans() {
        // Submitting empty paging data, tied to the activity lifecycle, replaces the current
        // pages. notifyDataSetChanged then forces the rows to rebind.
        adapter?.let{
            it.submitData(
                lifecycle,
                PagingData.empty()
            )
            it.notifyDataSetChanged()
        }
    }

    // listStatus holds the loan statuses of the selected tab (active or cancelled)
    fun loadLoansByTab(listStatus : List<String>) {
        val tabInfo = listOf("loans")
        lifecycleScope.launch {
            // Each call disposes the previous subscription and holds the new one in disposable.
            disposable?.dispose()
            disposable = loanViewModel.getLoansList(tabInfo, listStatus)
                .subscribe(PagingDataConsumer(this@EldaVelListActivity))
        }
    }

    fun highlightTab(viewTabSelect : AppCompatTextView, viewTabUnselect : AppCompatTextView){
        // The unselected tab loses its background and gets the secondary text colour, and the
        // selected tab gets the green colour and the rounded drawable.
        viewTabUnselect.background = null
        viewTabUnselect.setTextColor(ResourcesCompat.getColor(resources, R.color.secondaryTextColor, null))
        viewTabSelect.setTextColor(ResourcesCompat.getColor(resources, R.color.green06Light,null))
        viewTabSelect.background = ContextCompat.getDrawable(this, R.drawable.round_white_dark_cefe06_round_corner_6)
    }

    /** Before the plans arrive: the tabs and the create button show, the empty states hide. */
    fun setupScreen() {
        setVisibilityOnViews(View.GONE, binding.ivEmptyLayout, binding.tvEmptyLayout, binding.ivEmptyViewTab, binding.tvEmptyViewTab)
    }

    fun handleError(error: Throwable?) {
        val errorModel = ErrorHelper.fromThrowable(error)
        // A status code of 0 suppresses the toast, so only errors carrying a non-zero code reach
        // the user.
        if (errorModel.statusCode != 0) {
            showDefaultToast(this, errorModel.message)
        }
    }

    /**
     * The tapped item's id is passed to the details screen's intent factory.
     */
    override fun onItemClick(itemId: Long) {
        startActivity(
            EldaVelDetailsActivity.createIntent(this, itemId)
        )
    }
}
