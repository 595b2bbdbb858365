/*
 * Shows the user's price alerts for one category at a time and sends each action on them to the
 * next screen or to the view model. onCreate wires up the view model, list adapter, click
 * listeners and LiveData observers, whose handling lives in PriceAlertClickListener and
 * PriceAlertObserver. onResume and tab changes reload the list for the current category. The
 * priceAlertData parsed from the launch intent decides whether adding an alert goes straight to
 * CreatePriceAlertsActivity or through the asset list, and it supplies the asset and tracking
 * fields for analytics events. Adapter callbacks open the create or delete flows, and
 * GuideListener dismissals drive a three-step coach-mark chain.
 */
package com.pellator.Pluang.ui.priceAlert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityPriceAlertBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.priceAlert.adapter.PriceAlertListAdapter
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertData
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.explore.TileItem
import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse
import com.pellator.domain.model.priceAlert.PriceCategoryList
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@Instrumented
class PriceAlertActivity : BaseActivity<PriceAlertViewModel>(),
    PriceAlertListAdapter.OnViewClick, GuideListener {

    /**
     * Filled by component.inject in onCreate, which must run before the ViewModelProvider call
     * reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PriceAlertViewModel
    lateinit var binding : ActivityPriceAlertBinding
    lateinit var priceAlertAdapter : PriceAlertListAdapter
    var learnMoreResponse: PriceAlertLearnMoreResponse? = null
    /**
     * Delete icon of a list row, handed over by the adapter through getDeleteView or
     * setItemDeleteView; onDismiss anchors the delete coach mark on it and onDestroy clears it.
     */
    var deleteView: View? = null
    /**
     * Asset and tracking context from the launch intent, replaced by a 502 result in
     * onActivityResult; while it is null, every event is tracked with entry "account".
     */
    var priceAlertData: PriceAlertData? = null
    /**
     * Kept while shown so that repeated delete taps reuse one dialog; reset to null on dismiss.
     */
    var deleteDialog: BaseTwoButtonBottomSheetDialog? = null
    /**
     * Indexed by tab position in StatusTabSelectedListener to pick the category of the selected
     * tab.
     */
    val tileItems = ArrayList<TileItem>()
    /**
     * Current filter; it stays "ALL" until a tab is picked, is uppercased for loadPriceAlerts and
     * is mapped to a short filter name in trackPriceAlertEvent.
     */
    var category: String = "ALL"
    /**
     * Starts as an empty ArrayList, so the MutableList cast in onCreate succeeds.
     * PriceAlertObserver later replaces it with the loaded rows.
     */
    var categories: List<PriceCategoryList>? = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityPriceAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PriceAlertViewModel::class.java)
        intent?.let {
            priceAlertData = GsonInstrumentation.fromJson(Gson(), it.getStringExtra("priceAlertData"), PriceAlertData::class.java)
        }
        priceAlertData?.let {
            it.isFromAssetScreen == false
        }
        priceAlertAdapter = PriceAlertListAdapter(this, categories as MutableList<PriceCategoryList>)

        viewModel.getAssetCategory("PRICE_ALERT")

        // Each listener gets a distinct index from which PriceAlertClickListener picks the action;
        // index 5 is used by the delete dialog's first button.
        binding.backIv.setOnClickListener(PriceAlertClickListener(this, 0))
        binding.createAlertBtn.setOnClickListener(PriceAlertClickListener(this, 1))
        binding.newAlertBtn.setOnClickListener(PriceAlertClickListener(this, 2))
        binding.tvLearnMore.setOnClickListener(PriceAlertClickListener(this, 3))
        binding.learnMoreIv.setOnClickListener(PriceAlertClickListener(this, 4))
        viewModel.getPriceAlertLearnMore()
        // The adapter built above must exist here, because this attaches it to the RecyclerView.
        initDataForStatusTab()
        // All four LiveData streams share one observer class, told apart by index, and are
        // observed with this activity as lifecycle owner.
        viewModel.exploreTilesState.observe(this, PriceAlertObserver(this, 0))
        viewModel.priceCategoryListState.observe(this, PriceAlertObserver(this, 1))
        viewModel.deletePriceAlertState.observe(this, PriceAlertObserver(this, 2))
        viewModel.priceAlertLearnMoreState.observe(this, PriceAlertObserver(this, 3))

    }

    /**
     * Records all three coach marks as shown, so neither showCoachMark nor onDismiss displays any
     * of them afterwards.
     */
    fun resetDalmeDex() {
        CoachMarkPrefs.markShown("is_price_alert_create_btn_coachmark_shown")
        CoachMarkPrefs.markShown("is_price_alert_delete_coachmark_shown")
        CoachMarkPrefs.markShown("is_price_alert_list_coachmark_shown")
    }

    /**
     * Called by the adapter for a tapped alert row; tracks an "alert" action, then opens
     * CreatePriceAlertsActivity with that row's values.
     */
    override fun createPriceAlert(
        id: Long?,
        assetSymbol: String?,
        assetName: String?,
        assetCategory: String?,
        assetSubcategory: String?,
        icon: String?,
        targetPrice: Double?,
        currency: String?,
        stockId: String?,
        priceAlertType: String?,
        priceAlertFrequency: String?,
        displaySymbol: String?
    ) {
        val isFromAssetScreen = priceAlertData?.isFromAssetScreen ?: false
        trackPriceAlertEvent(
            action = "alert",
            assetSymbol = assetSymbol,
            assetName = assetName,
            eventCategory = priceAlertData?.eventTrackingCategory,
            eventSubCategory = priceAlertData?.eventTrackingSubCategory,
            isFromAssetScreen = isFromAssetScreen
        )
        // The arguments are passed by position: the asset fields come from the tapped row, the
        // current price is fixed at "0.0" with the following flag true, and isFromAssetScreen and
        // both tracking categories come from the launch data.
        val alertData = PriceAlertData(
            id,
            assetSymbol,
            assetName,
            assetCategory,
            assetSubcategory,
            icon,
            targetPrice,
            "0.0",
            true,
            currency,
            priceAlertData?.isFromAssetScreen,
            stockId,
            priceAlertData?.eventTrackingCategory,
            priceAlertData?.eventTrackingSubCategory,
            priceAlertType,
            priceAlertFrequency,
            displaySymbol
        )
        startActivity(CreatePriceAlertsActivity.createIntent(this, alertData))
    }

    override fun getDeleteView(view: View?) {
        deleteView = view
    }

    fun setItemDeleteView(view: View?) {
        deleteView = view
    }


    /**
     * Shared by both add buttons and OpenAddAlertAction; it chooses among a limit toast, the
     * create screen for the launching asset, and the asset picker for the current category.
     */
    fun openAddAlert() {
        val isFromAssetScreen = priceAlertData?.isFromAssetScreen ?: false
        trackPriceAlertEvent(
            action = "add",
            assetSymbol = priceAlertData?.assetSymbol,
            assetName = priceAlertData?.assetName,
            eventCategory = priceAlertData?.eventTrackingCategory,
            eventSubCategory = priceAlertData?.eventTrackingSubCategory,
            isFromAssetScreen = isFromAssetScreen
        )
        // Alerts are the rows without a title; section headers carry one
        val createdAlerts = categories?.filter { it.title == null }
        // With exactly 20 alert rows loaded, the toast takes the place of any navigation.
        if (createdAlerts?.size == 20) {
            showToast(this, 0, resources.getString(R.string.you_can_create_20_prices))
        } else if (priceAlertData?.isFromAssetScreen == true) {

            // Coming from an asset screen, the asset is already known, so the create screen opens
            // prefilled with no id and no target price.
            val alertData = PriceAlertData(
                id = null,
                assetSymbol = priceAlertData?.assetSymbol,
                assetName = priceAlertData?.assetName,
                assetCategory = priceAlertData?.assetCategory,
                assetSubcategory = priceAlertData?.assetSubcategory,
                icon = priceAlertData?.icon,
                targetPrice = null,
                currentPrice = priceAlertData?.currentPrice.toString(),
                isUpdatePrice = null,
                currency = priceAlertData?.currency,
                isFromAssetScreen = priceAlertData?.isFromAssetScreen,
                stockId = priceAlertData?.stockId,
                eventTrackingCategory = priceAlertData?.eventTrackingCategory,
                eventTrackingSubCategory = priceAlertData?.eventTrackingSubCategory,
                displaySymbol = priceAlertData?.displaySymbol
            )

            startActivity(CreatePriceAlertsActivity.createIntent(this, alertData))
        } else {
            // Otherwise only the selected category is passed, e.g. "GOLD" when that tab is active,
            // and the asset list screen receives it as a JSON extra.
            val assetListData = PriceAlertData(assetCategory = category)
            val intent = Intent(this, PriceAlertAssetsListActivity::class.java)
            intent.putExtra("PriceAlertAssetListData", GsonInstrumentation.toJson(Gson(), assetListData))
            startActivity(intent)
        }

    }

    /**
     * Adapter callback for a row's delete action; it asks for confirmation in a bottom sheet whose
     * delete button calls viewModel.deletePriceAlert, and it tracks a "trash" event.
     */
    override fun deletePriceAlert(alertId : Long?) {
        // A dialog is built only when none exists; while one is open, a second call leaves it as
        // is, keeping the alertId captured by the first call.
        if (deleteDialog == null) {
            deleteDialog = BaseTwoButtonBottomSheetDialog(
                this,
                resources.getString(R.string.delete_price_alert),
                resources.getString(R.string.add_alert_future),
                resources.getString(R.string.cancel_text),
                resources.getString(R.string.delete_text)
            ).apply {
                findViewById<View>(R.id.second_btn)?.setOnClickListener {
                    // A null id is sent as 0.
                    viewModel.deletePriceAlert(alertId ?: 0L)

                }
                findViewById<View>(R.id.first_btn)?.setOnClickListener(
                    PriceAlertClickListener(this@PriceAlertActivity, 5)
                )
            }
            if (deleteDialog?.isShowing != true) {
                deleteDialog?.show()
            }
            // Clearing the field on dismiss lets the next delete tap build a fresh dialog bound to
            // that row's id.
            deleteDialog?.setOnDismissListener {
                deleteDialog = null
            }
        }
        // The trash event carries the launching asset's fields, not those of the alert being
        // deleted, and it fires even when the dialog was already open.
        val isFromAssetScreen = priceAlertData?.isFromAssetScreen ?: false
        trackPriceAlertEvent(
            action = "trash",
            assetSymbol = priceAlertData?.assetSymbol,
            assetName = priceAlertData?.assetName,
            eventCategory = priceAlertData?.eventTrackingCategory,
            eventSubCategory = priceAlertData?.eventTrackingSubCategory,
            isFromAssetScreen = isFromAssetScreen
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the row view reference once the activity is destroyed.
        deleteView = null
    }

    /**
     * Maps the activity's current category to a filter name and the origin to an entry name, e.g.
     * "FUND" with isFromAssetScreen false gives entry "account" and filter "mf"; any unlisted
     * category, "ALL" included, becomes "all".
     */
    fun trackPriceAlertEvent(
        action: String?,
        assetSymbol: String?,
        assetName: String?,
        eventCategory: String?,
        eventSubCategory: String?,
        isFromAssetScreen: Boolean
    ) {
        val entry = if (isFromAssetScreen) "asset" else "account"
        val filter = when (category) {
            "GOLD" -> "gold"
            "FUND" -> "mf"
            "STOCK_INDEX" -> "us"
            "CRYPTOCURRENCY" -> "crypto"
            else -> "all"
        }
        // The map gets an empty string for a null action, while the bundle keeps the null.
        val properties = HashMap<String, Any>().apply {
            entry.let { put("entry", it) }
            filter.let { put("filter", it) }
            put("action", action ?: "")
        }
        val bundle = Bundle().apply {
            putString("entry", entry)
            putString("filter", filter)
            putString("action", action)
        }

        // Asset-screen entries are sent as product events that carry the asset's name, symbol and
        // tracking categories; account entries send only the generic properties.
        if (isFromAssetScreen) {
            eventHelper.trackProductEvent(
                "price_alert_main",
                assetName,
                assetSymbol,
                eventCategory,
                eventSubCategory,
                properties,
                bundle
            )
        } else {
            eventHelper.trackEventWithParamsAndBundle("price_alert_main", properties, bundle)
        }
    }


    /**
     * Toasts the parsed message unless ErrorHelper reports status code 0, which stays silent.
     */
    fun handleError(e: Throwable?) {
        val errorModel = ErrorHelper.fromThrowable(e)
        if (errorModel.statusCode != 0) {
            showToast(this, 0, errorModel.message)
        }
    }

    private fun initDataForStatusTab() {
        with(binding) {
            rvPriceAlert.adapter = priceAlertAdapter
            rvPriceAlert.layoutManager = LinearLayoutManager(this@PriceAlertActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request 502 replaces priceAlertData, which changes later tracking
        // and the branch openAddAlert takes.
        if (requestCode == 502 && resultCode == RESULT_OK) {
            data?.let {
                priceAlertData = GsonInstrumentation.fromJson(Gson(), it.getStringExtra("priceAlertData"), PriceAlertData::class.java)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including right after onCreate, so alerts added or
        // edited elsewhere show up.
        viewModel.loadPriceAlerts(category.uppercase(Locale.getDefault()))
    }

    /**
     * First step (dot 0 of 3) of the coach-mark chain, anchored on the row view the adapter
     * passes; its flag is stored as soon as the guide is shown, not when it is dismissed.
     */
    override fun showCoachMark(itemDeleteView: View?) {
        itemDeleteView?.let {
            if (!CoachMarkPrefs.isShown("is_price_alert_list_coachmark_shown")) {
                ShowGuide.showGuide(
                    context = this,
                    view = it,
                    listener = this,
                    gravity = Gravity.auto,
                    dismissType = DismissType.targetView,
                    padding = 18f,
                    secondaryView = ShowGuide.createCoachMarkView(
                        context = this,
                        title = resources.getString(R.string.edit_price_alert),
                        description = resources.getString(R.string.you_can_edit_your_target_price),
                        nextText = resources.getString(R.string.next_text),
                        shouldShowDot = true,
                        dotCount = 3,
                        selectedIndex = 0
                    ),
                )
                CoachMarkPrefs.markShown("is_price_alert_list_coachmark_shown")
            }
        }
    }

    /**
     * Each guide dismissal advances the chain: it hides the placeholder button, then shows the
     * delete step on deleteView if that view is known and the step unseen, otherwise the
     * create-button step; once all three flags are set, a dismissal only hides the placeholder.
     */
    override fun onDismiss(view: View?) {
        if (binding.btnCoachmark.visibility == View.VISIBLE){
            hideView(binding.btnCoachmark)
        }
        // Copied to a local so the null check still holds for the call below.
        val itemDeleteView = deleteView
        if (itemDeleteView != null && !CoachMarkPrefs.isShown("is_price_alert_delete_coachmark_shown")) {
            ShowGuide.showGuide(
                context = this,
                view = itemDeleteView,
                listener = this,
                gravity = Gravity.auto,
                dismissType = DismissType.targetView,
                padding = 18f,
                secondaryView = ShowGuide.createCoachMarkView(
                    context = this,
                    title = resources.getString(R.string.delete_price_alert_text),
                    description = resources.getString(R.string.delete_price_alert_desc),
                    nextText = resources.getString(R.string.next_text),
                    shouldShowDot = true,
                    dotCount = 3,
                    selectedIndex = 1
                ),
            )
            CoachMarkPrefs.markShown("is_price_alert_delete_coachmark_shown")
        } else if(!CoachMarkPrefs.isShown("is_price_alert_create_btn_coachmark_shown")){
            // The placeholder button is made visible to serve as the guide's target; the next
            // dismissal hides it again.
            showView(binding.btnCoachmark)
            ShowGuide.showGuide(
                context = this,
                view = binding.btnCoachmark,
                listener = this,
                gravity = Gravity.auto,
                dismissType = DismissType.targetView,
                padding = 18f,
                secondaryView = ShowGuide.createCoachMarkView(
                    context = this,
                    title = resources.getString(R.string.add_new_price_alert_text),
                    description = resources.getString(R.string.add_new_price_alert_desc),
                    nextText = resources.getString(R.string.done_text),
                    shouldShowDot = true,
                    dotCount = 3,
                    selectedIndex = 2
                ),
            )
            CoachMarkPrefs.markShown("is_price_alert_create_btn_coachmark_shown")
        }
    }

    companion object {
        /** Opens the alert list with the asset an alert was just created or updated for. */
        fun launch(context: Context, priceAlertData: PriceAlertData) {
            // The extra key matches the one onCreate reads back.
            context.startActivity(Intent(context, PriceAlertActivity::class.java)
                .putExtra("priceAlertData", GsonInstrumentation.toJson(Gson(), priceAlertData)))
        }
    }
}
