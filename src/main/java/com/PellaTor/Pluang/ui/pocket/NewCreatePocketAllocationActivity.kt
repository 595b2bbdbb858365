/*
 * Lets the user pick how a pocket's assets are weighted (equal, market cap or custom), shows the
 * running total, and opens a one-time or recurring buy once the weights add up to 100. The screen
 * starts from JSON extras written by createIntent and parsed in onCreate, then init either fills
 * in the equal split from the request or asks the view model for percentages. Results come back
 * through four LiveData observers. Every weight change goes through updateAllocation, which sums
 * the percentages and, at exactly 100, requests the minimum buy price and the one-year price
 * change and turns the buy buttons on.
 */
package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityNewCreatePocketAllocationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.pocket.adapter.CreatePocketAllocationStepperAdapter
import com.pellator.Pluang.ui.pocket.adapter.CreatePocketAllocationStepperAdapterInterface
import com.pellator.Pluang.ui.pockets.showOneButtonDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.setupTickerView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.toTitleCaseWords
import com.pellator.domain.model.pocket.PocketAllocation
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.model.pocket.PocketDetailRequest
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeRequest
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeResponse
import com.pellator.domain.model.pocket.PocketInfoPopUp
import com.pellator.domain.model.pocket.PocketInputRequest
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.pocket.PocketMinBuyPriceRequest
import com.pellator.domain.utils.KycFlowType
import com.pellator.domain.utils.PocketAssetAllocationType
import com.pellator.domain.utils.TickerType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.pocket.AllocationRadioCheckChangeListener
import app.pocket.PocketAllocationObserver
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * Screen for choosing pocket allocation weights; it also serves as the stepper adapter's callback
 * target and as the click listener for its own views.
 */
class NewCreatePocketAllocationActivity : BaseActivity<PocketViewModel>(), View.OnClickListener, CreatePocketAllocationStepperAdapterInterface {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Taken from the factory in onCreate; viewModel() returns it, so it must not be used before
     * onCreate.
     */
    lateinit var pocketViewModel: PocketViewModel
    lateinit var binding: ActivityNewCreatePocketAllocationBinding

    /**
     * The allocation from the deserialized pocket request; its equalAllocation is the source for
     * the equal split.
     */
    var allocation: PocketAllocation? = null
    var pocketDetailRequest: PocketDetailRequest? = null
    var pocketKycResponse: PocketKycResponse? = null
    var stepperAdapter: CreatePocketAllocationStepperAdapter? = null
    /**
     * Sum of the item percentages from the last non-empty updateAllocation call;
     * validateAllocation accepts only exactly 100.
     */
    var totalPercentage = 0
    var historicalPriceChangeResponse: PocketHistoricalPriceChangeResponse? = null

    var infoPopUp: PocketInfoPopUp? = null

    /**
     * Together with infoPopUp and hasShownInfo, this decides whether showCustomPopup may show its
     * dialog; hasShownInfo limits it to once per screen instance.
     */
    var isInfoEnabled = false
    var hasShownInfo = false
    /**
     * Working copies of the equal allocation; onAllocationChanged sums the percentages from this
     * list, not from the list it is given.
     */
    var items: MutableList<PocketAllocationItem>? = mutableListOf()
    val editableItems: ArrayList<PocketAllocationItem>? = arrayListOf()
    var allocationType = PocketAssetAllocationType.EQUAL
    var selectedItems: List<PocketAllocationItem>? = emptyList()
    /**
     * Starts as the same empty list as selectedItems, so it stays non-null unless the
     * "selectedList" extra holds the JSON text null.
     */
    var intentList: List<PocketAllocationItem>? = selectedItems
    /**
     * Posts to the main thread so init can check a radio button after the layout is set up.
     */
    val handler = Handler(Looper.getMainLooper())
    val percentages = HashMap<Long, Double>()

    companion object {
        val gson = Gson()
        fun createIntent(
            currentActivity: Activity,
            pocketRequest: PocketDetailRequest,
            list: ArrayList<PocketAllocationItem>?,
            recurringBuy: String?
        ): Intent {
            // Gson turns a null list into the text "null", so the extra is always present; on
            // reading it back it becomes a null intentList.
            return Intent(currentActivity, NewCreatePocketAllocationActivity::class.java).apply {
                this.putExtra("pocketRequest", gson.toJson(pocketRequest))
                this.putExtra("selectedList", gson.toJson(list))
                // The "recurring buy" extra carries the weighting mode name that onCreate copies
                // into allocationMode, not a buy type.
                this.putExtra("recurring buy", recurringBuy)
            }
        }
    }

    /**
     * Weighting mode name matched in init; any text other than "MARKET_CAP" or "CUSTOM" falls back
     * to the equal option.
     */
    var allocationMode = "EQUAL"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as MainApplication).component.inject(this)
        pocketViewModel =
            ViewModelProvider(this, viewModelFactory).get(PocketViewModel::class.java)

        binding = ActivityNewCreatePocketAllocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Every extra is optional: without "pocketRequest", both pocketDetailRequest and
        // allocation stay null.
        intent?.let {

            if (it.getStringExtra("pocketRequest") != null) {
                pocketDetailRequest = gson.fromJson(
                    intent.getStringExtra("pocketRequest"),
                    PocketDetailRequest::class.java
                )
                allocation = pocketDetailRequest?.allocation
            }
            if (it.getStringExtra("selectedList") != null) {
                // A TypeToken keeps the generic list type, which Gson needs to build
                // PocketAllocationItem objects instead of plain maps.
                val type = object : TypeToken<List<PocketAllocationItem?>?>() {}.type
                intentList = gson.fromJson(intent.getStringExtra("selectedList"), type)
            }

            val tableName = intent.getStringExtra("recurring buy")
            tableName?.let {
                allocationMode = it
            }
        }
        // init reads allocationMode, intentList and allocation, so it has to run after the extras
        // are parsed.
        init()

    }

    private fun init() {
        binding.apply {
            tvSetWeighting.text = getText(R.string.set_weighting_pocket_allocation).toString()
                .toTitleCaseWords()
            btnRecurringBuy.isActivated = true

            rbMarketCap.text = getText(R.string.market_cap_text).toString().toTitleCaseWords()
            // For example, "MARKET_CAP" selects rb_market_cap and "" selects rb_equal.
            val checkedId = when (allocationMode) {
                "EQUAL" -> R.id.rb_equal
                "MARKET_CAP" -> R.id.rb_market_cap
                "CUSTOM" -> R.id.rb_custom
                else -> R.id.rb_equal
            }
            // The check is posted with a 10 ms delay rather than made right away, so the change
            // listener installed below is already in place when it fires.
            handler.postDelayed({ rgWeight.check(checkedId) }, 10)
            // A null intentList means the caller passed no selection; then the pocket's own equal
            // allocation is the starting point.
            if (intentList == null) {
                when (checkedId) {
                    R.id.rb_equal -> {
                        // Loads the equal split on the spot; updateAllocation then shows its total
                        // and, at 100, fetches prices.
                        loadEqualAllocation()
                        if (isNotEmpty(allocation?.equalAllocation)) {
                            updateAllocation(
                                "EQUAL",
                                (allocation?.equalAllocation ?: emptyList())
                            )
                        }
                    }
                    else -> {
                        // Market cap and custom percentages are computed by the view model from
                        // the equal allocation's items.
                        fetchAllocationPercentage(
                            allocationMode,
                            (allocation?.equalAllocation ?: emptyList())
                        )
                    }
                }
                setReturnsVisible(true)
            } else {
                // With a selection from the caller, the percentages for allocationMode are always
                // requested remotely, even for "EQUAL".
                fetchAllocationPercentage(allocationMode, intentList!!)
            }
         // Logs the weighting type that is current when the screen opens.
         logWeightClick(allocationType.name.lowercase())
            setupTickerView(this@NewCreatePocketAllocationActivity, TickerType.NUMBER_MEDIUM, tvMinPurchaseAmount)
            setupTickerView(this@NewCreatePocketAllocationActivity, TickerType.NUMBER_MEDIUM, tvLast1yReturnAmount)

            ivBack.setOnClickListener(this@NewCreatePocketAllocationActivity)
            tvMinPurchase.setOnClickListener(this@NewCreatePocketAllocationActivity)
            tvSetWeighting.setOnClickListener(this@NewCreatePocketAllocationActivity)
            btnOneTimeBuy.setOnClickListener(this@NewCreatePocketAllocationActivity)
            btnRecurringBuy.setOnClickListener(this@NewCreatePocketAllocationActivity)
            kycLayout.root.setOnClickListener(this@NewCreatePocketAllocationActivity)
            tvLast1yReturn.setOnClickListener(this@NewCreatePocketAllocationActivity)
            rgWeight.setOnCheckedChangeListener(AllocationRadioCheckChangeListener(this@NewCreatePocketAllocationActivity))
            // All four states share one observer class, told apart by the number 0 to 3.
            viewModel().let { model ->
                // The index tells the shared observer which state it handles
                model.minBuyPriceState.observe(this@NewCreatePocketAllocationActivity, PocketAllocationObserver(this@NewCreatePocketAllocationActivity, 0))
                model.historicalPriceChangeState.observe(this@NewCreatePocketAllocationActivity, PocketAllocationObserver(this@NewCreatePocketAllocationActivity, 1))
                model.allocationState.observe(this@NewCreatePocketAllocationActivity, PocketAllocationObserver(this@NewCreatePocketAllocationActivity, 2))
                model.kycState.observe(this@NewCreatePocketAllocationActivity, PocketAllocationObserver(this@NewCreatePocketAllocationActivity, 3))
            }
        }
    }



    /**
     * Called by the stepper adapter when the user edits a weight; the custom info dialog may
     * appear first.
     */
    override fun onAllocationChanged(updated: MutableList<PocketAllocationItem>?) {
        if (allocationType == PocketAssetAllocationType.CUSTOM) {
            showCustomPopup()
        }
        selectedItems = updated
        // The total is computed from items, so it reflects only the changes made to those item
        // objects.
        updateAllocation("CUSTOM", items ?: emptyList())
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> onBackPressedDispatcher.onBackPressed()

            R.id.tv_min_purchase -> {
                showOneButtonDialog(
                    binding.root.context,
                    getString(R.string.minimum_purchase),
                    getString(R.string.pocket_min_purchase_description),
                    null
                )
            }
            R.id.tv_last1y_return -> {
                showOneButtonDialog(
                    binding.root.context,
                    historicalPriceChangeResponse?.popupData?.title,
                    historicalPriceChangeResponse?.popupData?.information,
                    null
                )
            }

            R.id.tv_set_weighting -> {
                showOneButtonDialog(
                    binding.root.context,
                    getString(R.string.set_weighting),
                    getString(R.string.pocket_set_weighting_desc),
                    null
                )
            }

            R.id.btn_one_time_buy -> {
                // A buy only proceeds when the total is exactly 100; otherwise validateAllocation
                // shows a toast and the click ends here.
                if (!validateAllocation()) return
                logBuyClick("one time buy")
                // orderId is null because this is a new order; the allocation sent is
                // selectedItems, not the working copy in items.
                val buyRequest = PocketBuyRequest(
                    weighingType = allocationType.name,
                    allocation = selectedItems,
                    currency = pocketDetailRequest?.currency,
                    pocketId = pocketDetailRequest?.pocketId,
                    pocketType = pocketDetailRequest?.pocketType,
                    pocketName = pocketDetailRequest?.pocketName,
                    pocketIcon = pocketDetailRequest?.pocketIcon,
                    orderId = null
                )
                val intent = OneTimePocketBuyActivty.createIntent(this, buyRequest)
                startActivity(intent)
            }

            // Applies the same check and builds the same request as the one-time buy, but opens
            // the recurring buy screen for a pocket asset.
            R.id.btn_recurring_buy -> {
                if (!validateAllocation()) return
                logBuyClick("recurring buy")
                val buyRequest = PocketBuyRequest(
                    weighingType = allocationType.name,
                    allocation = selectedItems,
                    currency = pocketDetailRequest?.currency,
                    pocketId = pocketDetailRequest?.pocketId,
                    pocketType = pocketDetailRequest?.pocketType,
                    pocketName = pocketDetailRequest?.pocketName,
                    pocketIcon = pocketDetailRequest?.pocketIcon,
                    orderId = null
                )
                val intent = PocketRecurringBuyActivity.createIntent(
                    this,
                    AssetEnumType.POCKET,
                    pocketBuyRequest = buyRequest
                )
                startActivity(intent)
            }

            R.id.kyc_layout -> {
                // The match is case-sensitive, and a null target never matches, so any other or
                // missing target starts basic verification.
                if (pocketKycResponse?.clickAction?.target.equals("GLOBAL_STOCKS", ignoreCase = false)) {
                    startActivity(
                        KycLevelOneActivity.newIntent(
                            this,
                            KycFlowType.GSS,
                            source = "Pocket"
                        )
                    )
                } else {
                    startActivity(
                        KycLevelOneActivity.newIntent(
                            this,
                            KycFlowType.BASIC_VERIFICATION,
                            source = "Pocket"
                        )
                    )
                }
            }
        }
    }
    /**
     * True when the request has no pocketId but the caller passed a selection.
     */
    fun isNewPocket(): Boolean {
        return pocketDetailRequest?.pocketId == null && intentList != null
    }
    /**
     * Shows the info dialog at most once, and only when it is enabled, loaded and the pocket is
     * not new.
     */
    fun showCustomPopup() {
        if (isInfoEnabled && infoPopUp != null && !hasShownInfo && !isNewPocket()) {
            showOneButtonDialog(
                binding.root.context,
                infoPopUp?.title,
                infoPopUp?.information,
                infoPopUp?.buttonText
            )
            hasShownInfo = true
        }
    }

    /**
     * Shows or hides the return figures, the minimum purchase figures and both buy buttons
     * together.
     */
    fun setReturnsVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.apply {
            setVisibilityOnViews(
                visibility,
                tvLast1yReturn,
                tvLast1yReturnAmount,
                tvMinPurchase,
                tvMinPurchaseAmount,
                btnOneTimeBuy,
                btnRecurringBuy
            )
        }
    }
    /**
     * An empty list leaves everything unchanged, including totalPercentage from the previous call.
     * Missing percentages count as 0: 40, 35 and 25 give 100, so prices are fetched and the label
     * turns green; 40 and 35 give 75, so the buttons are reset and the label turns gray.
     */
    fun updateAllocation(allocationMode: String, list: List<PocketAllocationItem>) {
        if (list.isNotEmpty()) {
            totalPercentage = list.sumOf { it.percentage ?: 0 }
            binding.apply {
                tvAllocationPercent.text = getString(
                    R.string.percentage_format,
                    "$totalPercentage/100"
                )
                val colorRes = when {
                    totalPercentage == 100 -> {
                        // Both requests use the same list that was just summed; their results
                        // arrive through the observers with indices 0 and 1.
                        viewModel().apply {
                            getPocketMinBuyPrice(
                                PocketMinBuyPriceRequest(
                                    allocationMode,
                                    list,
                                    pocketDetailRequest?.currency
                                )
                            )
                            getPocketHistoricalPriceChange(PocketHistoricalPriceChangeRequest(list))
                        }
                        btnOneTimeBuy.isActivated = true
                        btnOneTimeBuy.setTextColor(
                            ContextCompat.getColor(
                                this@NewCreatePocketAllocationActivity,
                                R.color.primaryColor
                            )
                        )
                        btnRecurringBuy.isActivated = true
                        btnRecurringBuy.setTextColor(
                            ContextCompat.getColor(
                                this@NewCreatePocketAllocationActivity,
                                R.color.white
                            )
                        )
                        R.color.green1FC
                    }

                    else -> {
                        resetButtons()
                        R.color.gray7e8
                    }
                }.let {
                    tvAllocationPercent.setTextColor(
                        ContextCompat.getColor(
                            this@NewCreatePocketAllocationActivity,
                            it
                        )
                    )

                }
            }
        }
    }

    /**
     * Marks both buy buttons inactive and gray; clicks still reach onClick, where
     * validateAllocation blocks them.
     */
    fun resetButtons() {
        val grayColor = ContextCompat.getColor(this@NewCreatePocketAllocationActivity, R.color.gray9BA)
        binding.btnOneTimeBuy.apply {
            isActivated = false
            setTextColor(grayColor)
        }
        binding.btnRecurringBuy.apply {
            isActivated = false
            setTextColor(grayColor)
        }
    }

    /**
     * Does nothing when there is no equal allocation, which leaves the stepper and lists as they
     * were.
     */
    fun loadEqualAllocation() {
        if (isNotEmpty(allocation?.equalAllocation)) {
            // selectedItems shares the allocation's list, while items and editableItems below get
            // their own copy of each element, so edits to them do not change the request.
            selectedItems = allocation?.equalAllocation
            updateStepper()
            items?.clear()
            editableItems?.clear()
            allocation?.equalAllocation?.forEach {
                items?.add(it.copy())
                editableItems?.add(it.copy())
            }

        }
    }

    /**
     * Sends the mode and items together with the pocket's currency, ID and type; the answer comes
     * back through the allocationState observer.
     */
    fun fetchAllocationPercentage(
        allocationMode: String,
        list: List<PocketAllocationItem>
    ) {
        viewModel().apply {
            pocketAllocationPercentage(
                PocketInputRequest(
                    allocationMode,
                    list,
                    pocketDetailRequest?.currency,
                    null,
                    pocketDetailRequest?.pocketId,
                    pocketDetailRequest?.pocketType,
                    null
                )
            )
        }
    }

    /**
     * The same key and value go into both the map and the Bundle given to the analytics helper.
     */
    fun logWeightClick(type: String) {
        val bundle = Bundle().apply { putString("cta_type", type) }
        analyticsHelper.logEvent(
            "weight_click",
            hashMapOf<String, Any>("cta_type" to type),
            bundle
        )
    }

    fun logBuyClick(text: String) {
        val bundle = Bundle()
        bundle.putString("cta_buy", text)
        analyticsHelper.logEvent("buy_click", hashMapOf<String, Any>("cta_buy" to text), bundle)
    }

    /**
     * A total of 100 passes; both higher and lower totals show their own toast message and return
     * false.
     */
    fun validateAllocation(): Boolean {
        return if (totalPercentage > 100) {
            showCustomToast(
                500,
                this,
                getString(R.string.pocket_max_allocation)
            )
            false
        } else if (totalPercentage < 100) {
            showCustomToast(
                500,
                this,
                getString(R.string.pocket_min_allocation_validation)
            )
            false

        } else true
    }

    /**
     * The adapter is built once, with a vertical layout; later calls give it a new copy of
     * selectedItems and update whether rows can be edited, which is only in custom mode.
     */
    fun updateStepper() {
        if (stepperAdapter == null) {
            stepperAdapter = CreatePocketAllocationStepperAdapter(
                this@NewCreatePocketAllocationActivity,
                selectedItems?.toMutableList(),
                allocationType == PocketAssetAllocationType.CUSTOM,
                this@NewCreatePocketAllocationActivity
            )
            binding.rvListItems.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                itemAnimator = DefaultItemAnimator()
                adapter = stepperAdapter
            }
        } else {
            stepperAdapter?.items = selectedItems?.toMutableList()
            stepperAdapter?.isEditable = allocationType == PocketAssetAllocationType.CUSTOM
            // Redraws all rows, because the whole list is replaced rather than changed item by
            // item.
            stepperAdapter?.notifyDataSetChanged()
        }
    }

    fun viewModel(): PocketViewModel {
        return pocketViewModel
    }
    
}
