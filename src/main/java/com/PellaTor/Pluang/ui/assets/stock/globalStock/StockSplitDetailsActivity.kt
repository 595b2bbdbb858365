/*
 * Shows the split details of one stock whose id and source arrive as intent extras. onCreate
 * injects dependencies, builds the view model, wires buttons to StockSplitClickListener instances
 * and starts loadData. The corporate action and the stock description then flow back through view
 * model LiveData into StockSplitObserver instances. openBuySell and trackEvent both depend on the
 * description having been stored, and onDestroy stops any running countdown.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.ActivityStockSplitDetailsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel
import com.pellator.Pluang.utils.attachToDisposableSingleObserver
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.domain.base.uiStates.UIState
import app.stock.listeners.StockSplitClickListener
import app.stock.listeners.StockSplitObserver
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionNeededActionResponse
import javax.inject.Inject

class StockSplitDetailsActivity : BaseActivity<GlobalStockHomeViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Can become null when the intent has no "source" extra.
     */
    var source: String? = ""

    lateinit var globalStockHomeViewModel: GlobalStockHomeViewModel

    /**
     * Zero is the getIntExtra default and marks a missing id.
     */
    var stockId: Int = 0

    /**
     * While this is null, openBuySell opens nothing and trackEvent sends nothing.
     */
    var description: GlobalStockDescriptionResponse? = null
    var corporateAction: GlobalStockCorporateActionNeededActionResponse? = null
    /**
     * Kept here so that both onDestroy and the timer's own onFinish can cancel it and drop the
     * reference.
     */
    var countDownTimer: CountDownTimer? = null

    lateinit var binding: ActivityStockSplitDetailsBinding

    override fun loadData() {
        super.loadData()

        // With no stock id, neither the corporate action nor the description is requested.
        if (stockId == 0) {
            return
        } else {
            loadCorporateAction()
            globalStockHomeViewModel.getStockDescription(stockId)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStockSplitDetailsBinding.inflate(layoutInflater)
        (this.applicationContext as MainApplication).component.inject(this)
        globalStockHomeViewModel =
            ViewModelProvider(this, viewModelFactory).get(GlobalStockHomeViewModel::class.java)

        setContentView(binding.root)

        intent?.let {
            stockId = it.getIntExtra("stockId", 0)
            source = it.getStringExtra("source")
        }
        // The integer selects the listener's action, and both sell buttons pass 3 so that they
        // share one.
        binding.tvLearnMore.setOnClickListener(StockSplitClickListener(this, 0))
        binding.layoutHeader.backButton.setOnClickListener(StockSplitClickListener(this, 1))
        binding.layoutBuySell.buySnpButton.setOnClickListener(StockSplitClickListener(this, 2))
        binding.layoutBuySell.sellSnpButton.setOnClickListener(StockSplitClickListener(this, 3))
        binding.layoutSell.sellButton.setOnClickListener(StockSplitClickListener(this, 3))
        loadData()

        // LiveData hands its latest value to a newly added observer, so the Loading state set
        // during loadData still reaches these observers.
        globalStockHomeViewModel.corporateActionNeededAction.observe(this, StockSplitObserver(this, 0))
        globalStockHomeViewModel.stockDescription.observe(this, StockSplitObserver(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun loadCorporateAction() {
        val corporateActionNeededApi = globalStockHomeViewModel.corporateActionNeededAction
        // Loading is posted first, and it stays that way if the use case is null because no
        // request is made.
        corporateActionNeededApi.value = UIState.Loading()
        globalStockHomeViewModel.globalStockHomeDataUseCase?.let { useCase ->
            useCase.executeSingle(
                useCase.buildSingle(useCase.globalStockRepository.getCorporateActionNeeded(stockId)),
                corporateActionNeededApi.attachToDisposableSingleObserver()
            )
        }
    }

    fun openBuySell(initialQuantity : Double,transactionType: String) {

        // Any transaction type other than exactly "BUY" is tracked as a sell click.
        val event = if(transactionType == "BUY") "corp_actions_buy_clicked" else "corp_actions_sell_clicked"
        trackEvent(event, false)
        // The click is still tracked before this check, but nothing opens when the description is
        // missing.
        description?.let {
            // The user's pro-mode setting chooses between the two buy/sell screens, and both
            // get the same arguments.
            if (sharedPreferenceHelper.samplePreference.userSettings?.isGssProModeEnabled == true) {
                startActivity(
                    NewGlobalStockBuySellActivity.createIntent(
                        this, transactionType, it, corporateAction?.companyCode ?: "", it.displayName ?: "",
                        stockId.toLong(), false, true, true, true, null, false, null
                    ).putExtra("initialQuantity", initialQuantity)
                )
            }
            else{
                startActivity(
                    GlobalStockBuySellActivity.newIntent(
                        this, transactionType, it, corporateAction?.companyCode ?: "", it.displayName ?: "",
                        stockId.toLong(), false, true, true, null, false, null
                    ).putExtra("initialQuantity", initialQuantity)
                )
            }

        }

    }

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads.
         */
        fun createIntent(
            stockId: Int,
            activity: FragmentActivity,
            source: String?
        ): Intent {
            val intent = Intent(activity, StockSplitDetailsActivity::class.java)
            intent.putExtra("stockId", stockId)
            intent.putExtra("source", source)

            return intent
        }
    }

    fun trackEvent(event: String, showSource : Boolean){
        val properties : HashMap<String,Any> = hashMapOf()
        val params = Bundle()
        if(showSource){
            // A null source becomes the string "null" here, while the Bundle stores a real null.
            properties[EventTracker.keySource] = source.toString()
            params.putString(EventTracker.keySource, source)
        }
        // The event is sent only once a description exists, and a missing company code is sent as
        // an empty string.
        description?.let { it ->
            eventHelper.trackProductEvent(event,it.displayName,
                corporateAction?.companyCode?:"",
                "USSS", null,
                properties,
                params
            )
        }
    }
}
