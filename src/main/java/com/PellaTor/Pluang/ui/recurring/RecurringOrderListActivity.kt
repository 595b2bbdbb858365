/*
 * Shows recurring orders as a paged list split into asset category tabs. onCreate reads the asset
 * type and an origin flag from the intent, wires the click handlers and three state observers, and
 * asks the view model for the category chips. Selecting a tab clears the list and subscribes to
 * that category's pages, replacing any earlier subscription held in disposable. onResume refetches
 * the user and resubscribes to the last chosen category, so the orders reload each time the screen
 * returns. The adapter's paging load states drive the shimmer, the empty view and the error
 * toasts.
 */
package com.pellator.Pluang.ui.recurring

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityRecurringOrderListBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.Pluang.ui.recurring.adapter.RecurringOrderListAdapter
import com.pellator.Pluang.ui.recurring.viewmodel.RecurringOrderListViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.recurring.RecurringOrderChipsData
import com.pellator.domain.model.recurring.RecurringOrderResponse
import com.pellator.domain.model.userProfile.User
import app.recurring.RecurringOrderClickListener
import app.recurring.RecurringOrderPagingConsumer
import app.recurring.RecurringOrderStateObserver
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class RecurringOrderListActivity : BaseActivity<RecurringOrderListViewModel>(), RecurringOrderListAdapter.OnItemClick {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var recurringOrderListViewModel: RecurringOrderListViewModel
    lateinit var binding: ActivityRecurringOrderListBinding
    var recurringResponse: RecurringOrderResponse? = null
    var adapter: RecurringOrderListAdapter? = null
    var user: User? = null
    /**
     * The tab listener maps a tab position to its chip through this list. While it is null or
     * empty, selecting a tab does nothing.
     */
    var chips: List<RecurringOrderChipsData>? = null
    /**
     * This is the last category subscribed to. It stays null until a tab with a category is
     * selected, and onResume resubscribes only when it is set.
     */
    var assetCategory: String? = null
    var assetType: AssetEnumType? = null
    var isFromRecurring = false
    /** The subscription to the selected category's pages of orders. */
    var disposable: Disposable? = null

    companion object {
        /**
         * The extras use the same keys that onCreate reads back. A null asset type leaves
         * assetType null after creation.
         */
        fun createIntent(context:Activity, assetEnumType: AssetEnumType?, isFromRecurring: Boolean): Intent =
            Intent(context, RecurringOrderListActivity::class.java).apply {
                putExtra("assetEnumType", assetEnumType)
                putExtra("isFromRecurring", isFromRecurring)
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).getComponent().inject(this)
        recurringOrderListViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[RecurringOrderListViewModel::class.java]
        binding =
            ActivityRecurringOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let {
            // The typed getSerializableExtra exists only from API 33. Older versions use the
            // untyped call with a safe cast, so a value of another type gives null instead of
            // throwing.
            assetType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(
                        "assetEnumType",
                        AssetEnumType::class.java
                    )
                } else {
                    (it.getSerializableExtra("assetEnumType") as? AssetEnumType)
                }

            isFromRecurring = it.getBooleanExtra("isFromRecurring", false)
        }

        binding.headerLayout.backButton.setOnClickListener(
            RecurringOrderClickListener(
                this,
                0
            )
        )

        binding.btnContinue.setOnClickListener(
            RecurringOrderClickListener(
                this,
                1,
            )
        )

        // One observer class serves all three streams, told apart by the ids 0, 1 and 2. Each is
        // bound to this activity's lifecycle, so updates stop once it is destroyed.
        recurringOrderListViewModel.recurringOrdersState.observe(
            this,
            RecurringOrderStateObserver(
                this,
                0
            )
        )

        recurringOrderListViewModel.userState.observe(
            this,
            RecurringOrderStateObserver(
                this,
                1
            )
        )

        recurringOrderListViewModel.chipsState.observe(
            this,
            RecurringOrderStateObserver(
                this,
                2
            )
        )

        // Only the chips are requested here. Orders are not fetched until a tab is selected or a
        // category is already set when the activity resumes.
        recurringOrderListViewModel.loadRecurringChips()
        binding.headerLayout.headerText.text = getString(R.string.recurring_buy)
        adapter = RecurringOrderListAdapter(this, this)
        binding.rvAsset.adapter = adapter
        binding.rvAsset.layoutManager = LinearLayoutManager(this)


        adapter?.apply {
            this.addLoadStateListener { loadStates ->
                // Show/hide shimmer based on loading/empty states
                if (loadStates.refresh is LoadState.Loading) {
                    binding.shimmerOrderDetails.startShimmer()
                    showView(binding.shimmerOrderDetails)
                    hideView(binding.noDataView)
                    hideView(binding.rvAsset)
                } else {
                    binding.shimmerOrderDetails.stopShimmer()
                    hideView(binding.shimmerOrderDetails)
                    // Once a refresh is no longer loading, zero items shows the empty view. For
                    // example, a category with no orders finishes its refresh with itemCount 0, so
                    // the empty view appears over an empty list.
                    if (itemCount == 0) showView(binding.noDataView) else hideView(binding.noDataView)
                    showView(binding.rvAsset)
                }
                // The checks run in the order prepend, append, refresh, and the first error found
                // is the one reported.
                val error = when {
                    loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
                    loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
                    loadStates.refresh is LoadState.Error -> loadStates.refresh as LoadState.Error
                    else -> null
                }
                // On a refresh error the shimmer view is shown again and the list is hidden, after
                // the visibility set above; a failed next page keeps the rows shown.
                error?.let {
                    if (loadStates.refresh is LoadState.Error) {
                        showView(binding.shimmerOrderDetails)
                        binding.shimmerOrderDetails.stopShimmer()
                        hideView(binding.rvAsset)
                    }
                    showError(it.error)
                }

            }
        }

        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab ends the callback before any state is touched.
                tab ?: run { return }
                val index = tab.position
                if (chips.isNullOrEmpty()) return

                // The bounds check keeps the chip lookup in range. With 3 chips, positions 0 to 2
                // pass and any higher position is ignored.
                if (chips?.size!! > index) {
                    // Submitting empty paging data clears the previous category's rows before the
                    // new pages arrive.
                    adapter?.submitData(lifecycle, PagingData.empty())
                    adapter?.notifyDataSetChanged()
                    val assetChip = chips?.get(index)
                    assetChip?.assetCategory?.let { category ->
                        assetCategory = category
                        // Disposing the previous subscription first leaves only one category's
                        // stream feeding the adapter.
                        disposable?.dispose()
                        disposable =
                            recurringOrderListViewModel
                                .getRecurringOrders(category)
                                .subscribe(
                                    RecurringOrderPagingConsumer(
                                        this@RecurringOrderListActivity,
                                        1
                                    )
                                )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }



    override fun onResume() {
        super.onResume()
        com.pellator.Pluang.utils.CommonHelpers.setLoading(recurringOrderListViewModel.userState)
        // The user is fetched again on every resume, so changes made on other screens reach the
        // arrows and the KYC view.
        recurringOrderListViewModel.getUser()
        // Resubscribing on resume reloads the selected category after returning, for example from
        // an order detail screen.
        assetCategory?.let {
            disposable?.dispose()
            disposable =
                recurringOrderListViewModel.getRecurringOrders(it)
                    .subscribe(
                        RecurringOrderPagingConsumer(
                            this,
                            0
                        )
                    )
        }
    }

    override fun onOrderClick(
        orderId: String?,
        assetId: Int,
        assetCategory: String?,
        assetType: String?,
        productName: String?,
    ) {
        // Both checks ignore case. A null assetType matches neither, falls to the else branch, and
        // there the let skips it, so no screen opens.
        if (assetType.equals("GLOBAL_SINGLE_STOCK", true) || assetType.equals(
                "STOCK_INDEX",
                true
            )
        ) {
            startActivity(
                RecurringOrderDetailActivity.createIntent(
                    assetId,
                    this,
                    assetCategory,
                    orderId
                )
            )
        } else {
            assetType?.let {
                // valueOf needs the name to match an enum constant exactly, case included, unlike
                // the case-insensitive checks above.
                startActivity(
                    RecurringPlanDetailActivity.createIntent(
                        this,
                        assetEnumValue = AssetEnumType.valueOf(it),
                        orderId = orderId,
                        assetType = productName,
                        currency = null
                    )
                )
            }
        }
    }

    fun showError(throwable: Throwable?) {
        val errorModel = ErrorHelper.fromThrowable(throwable)
        // A status code of 0 shows no toast. Any other code shows the mapped error message.
        errorModel.statusCode.takeIf { it != 0 }?.apply {
            showCustomToast(
                100,
                this@RecurringOrderListActivity,
                errorModel.errorMessage
            )
        }
    }

    override fun onDestroy() {
        // The paging subscription is disposed before the activity finishes tearing down, so no
        // page is delivered to a destroyed screen.
        disposable?.dispose()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When the asset type is POCKET, back opens the home screen with its home menu item
        // instead of returning to the previous screen.
        if (assetType == AssetEnumType.POCKET) {
            startActivity(HomeActivity.createIntent(this, R.id.menu_home))
        } else {
            super.onBackPressed()
        }
    }
}
