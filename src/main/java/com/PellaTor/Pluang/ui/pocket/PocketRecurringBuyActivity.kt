/*
 * Hosts the recurring-buy flow for a pocket or other asset and routes back navigation out of it.
 * createIntent packs the asset type, amend flag, screen name and the buy request as JSON. onCreate
 * injects dependencies, unpacks those extras and derives a PocketInputRequest from the buy
 * request. On first creation only, it puts a RecurringInputFragment in pocket_container, with
 * arguments that differ between amending an existing order and starting a new one. onBackPressed
 * pops fragments normally, but from the completion screen it sends the user to home or the
 * recurring order list and closes the activity.
 */
package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityPocketRecurringBuyBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.recurring.RecurringOrderListActivity
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.model.pocket.PocketInputRequest
import com.google.gson.Gson
import javax.inject.Inject

class PocketRecurringBuyActivity : BaseActivity<PocketViewModel>() {
    private lateinit var binding: ActivityPocketRecurringBuyBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Decoded from the "pocketRequest" extra; its fields feed both the input request and the
     * fragment arguments.
     */
    var buyRequest: PocketBuyRequest? = null
    private var inputRequest: PocketInputRequest? = null
    private var assetType: AssetEnumType? = null
    /**
     * Decides where back navigation goes from the completion screen for assets other than POCKET.
     */
    private var screenName: RecurringScreenName? = null
    var isAmendFlow: Boolean = false

    companion object {
        fun createIntent(
            activity: Activity,
            assetType: AssetEnumType?,
            isAmendFlow: Boolean = false,
            pocketBuyRequest: PocketBuyRequest? = null,
            screenName: RecurringScreenName? = null
        ): Intent {
            return Intent(activity, PocketRecurringBuyActivity::class.java).apply {
                // Add assetType to the intent
                putExtra("assetEnumValue", assetType)
                putExtra("isAmendFlow", isAmendFlow)  // Add the boolean value
                // Gson turns a null buyRequest into the JSON text "null", which decodes back to
                // null in onCreate, so buyRequest stays null.
                putExtra("pocketRequest", Gson().toJson(pocketBuyRequest))
                putExtra("RecurringScreenName", screenName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).getComponent().inject(this)
        // Dependency injection above must run first, because viewModelFactory is lateinit and
        // reading it earlier throws.
        binding = ActivityPocketRecurringBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The result is not kept; the call creates the activity-scoped PocketViewModel through the
        // injected factory, so later lookups on this activity's store get that instance.
        ViewModelProvider(this, viewModelFactory)[PocketViewModel::class.java]

        intent?.also {
            // From API 33 the typed getSerializableExtra is used; older versions cast instead, and
            // a missing or mismatched value becomes null either way.
            assetType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "assetEnumValue",
                    AssetEnumType::class.java
                )
            } else {
                it.getSerializableExtra("assetEnumValue") as? AssetEnumType
            }
            screenName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "RecurringScreenName",
                    RecurringScreenName::class.java
                )
            } else {
                it.getSerializableExtra("RecurringScreenName") as? RecurringScreenName
            }
            isAmendFlow = it.getBooleanExtra("isAmendFlow", false)
            if (it.getStringExtra("pocketRequest") != null) {
                buyRequest = Gson().fromJson(
                    it.getStringExtra("pocketRequest"),
                    PocketBuyRequest::class.java
                )
            }
        }

        // Without a buy request, inputRequest stays null and the new-order branch passes the JSON
        // text "null" to the fragment.
        buyRequest?.also {
            inputRequest = PocketInputRequest(
                weighingType = it.weighingType,
                allocation = it.allocation,
                currency = it.currency,
                pocketId = it.pocketId,
                assetId = it.pocketId,
                pocketType = it.pocketType,
                assetType = assetType?.name
            )
        }
        // Skipped on recreation because the fragment manager restores the fragment already in the
        // container.
        if (savedInstanceState == null) binding.run {

            if(isAmendFlow){
                // The amend flow passes the order id and currency, with the pocket id as the asset
                // id; assetTypeValue is null whenever assetType is null.
                val orderId = buyRequest?.orderId
                val currency = buyRequest?.currency
                val assetEnumValue = assetType // Enum value from the parent activity

                val assetTypeValue = assetEnumValue?.let {
                    buyRequest?.pocketId
                }

                // Both branches add a fragment only when assetType is non-null; otherwise the
                // container stays empty.
                assetType?.let {
                    val recurringInputFragment = RecurringInputFragment().apply {
                        arguments = bundleOf(
                            "buyType" to "recurring",
                            "orderId" to orderId,
                            "assetId" to assetTypeValue.toLongOrZero(),
                            "currency" to currency,
                            "IS_AMEND_FLOW" to this@PocketRecurringBuyActivity.isAmendFlow,
                            "assetEnumValue" to this@PocketRecurringBuyActivity.assetType // Pass the enum value

                        )
                    }
                    // Added to the back stack, so the first screen already counts as one entry;
                    // onBackPressed relies on this to finish the activity instead of popping to an
                    // empty container.
                    replaceFragment(
                        receiver = this@PocketRecurringBuyActivity,
                        container = R.id.pocket_container,
                        fragment = recurringInputFragment,
                        tag = "RecurringInputFragment",
                        addToBackStack = true
                    )
                }
            } else {
                val pocketName = buyRequest?.pocketName
                val pocketIcon = buyRequest?.pocketIcon
                assetType?.apply {
                    val recurringInputFragment = RecurringInputFragment().apply {
                    // The new-order flow passes the pocket's name and icon and the input request
                    // as JSON, using the fragment's shared Gson.
                    arguments = bundleOf(
                        "buyType" to "recurring",
                        "pocketName" to pocketName,
                        "pocketIcon" to pocketIcon,
                        "assetEnumValue" to this@PocketRecurringBuyActivity.assetType, // Pass the enum value
                        "pocketInputRequest" to PocketOneTimeInputFragment.gson.toJson(inputRequest)
                    )
                    }

                    replaceFragment(
                    receiver = this@PocketRecurringBuyActivity,
                    container = R.id.pocket_container,
                    fragment = recurringInputFragment,
                    tag = "RecurringInputFragment",
                    addToBackStack = true
                )
                }
            }
        }
    }

    override fun onBackPressed() {
        // Get the current fragment
        if (supportFragmentManager.backStackEntryCount > 1) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.pocket_container)
            if (currentFragment != null) {
                // Check if it's the PocketCompletedFragment and handle it with specific logic
                if (currentFragment is PocketCompletedFragment) {
                    // If the current fragment is PocketCompletedFragment, redirect to another activity
                    if (assetType == AssetEnumType.POCKET) {
                        // Redirect to Pocket Home Screen
                        val intent = HomeActivity.newIntent(this, R.id.menu_home)
                        // For POCKET, the home tab opens and the activity finishes below.
                        startActivity(intent)
                    } else {
                        // For other assets, only ASSET_LIST_SCREEN opens the order list, with
                        // NEW_TASK and CLEAR_TOP; any other or null screen name just finishes.
                        screenName?.let {
                            if (it == RecurringScreenName.ASSET_LIST_SCREEN) {
                                // Redirect to Recurring Order List Activity
                                val recurringIntent =
                                    RecurringOrderListActivity.createIntent(
                                        this, assetType, true
                                    )
                                startActivity(recurringIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                            }
                        }
                    }
                    // Runs for every asset type once the completion screen is showing, so back
                    // never returns to earlier steps from there.
                    finish()
                } else {
                    // For all other fragments, proceed with normal back navigation
                    supportFragmentManager.popBackStack()
                }
            } else {
                // Pop back from the stack if no fragment is in the container
                supportFragmentManager.popBackStack()
            }
        } else {
            finish()
        }
    }
}
