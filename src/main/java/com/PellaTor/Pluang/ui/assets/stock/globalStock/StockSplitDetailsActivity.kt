package com.pellator.Pluang.ui.assets.stock.globalStock

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.ActivityStockSplitDetailsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeViewModel
import com.pellator.Pluang.utils.attachToDisposableSingleObserver
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionNeededActionResponse
import javax.inject.Inject

class StockSplitDetailsActivity : BaseActivity<GlobalStockHomeViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var source: String? = ""

    lateinit var globalStockHomeViewModel: GlobalStockHomeViewModel

    var stockId: Int = 0

    var description: GlobalStockDescriptionResponse? = null
    var corporateAction: GlobalStockCorporateActionNeededActionResponse? = null
    var countDownTimer: CountDownTimer? = null

    lateinit var binding: ActivityStockSplitDetailsBinding

    override fun loadData() {
        super.loadData()

        // getIntExtra falls back to 0 when "stockId" is absent, so 0 means no stock was given and
        // neither request is made.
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
        (this.applicationContext as MainApplication).component.provideSplitStocksDetailsViewModelInjector(
            this
        )
        globalStockHomeViewModel =
            ViewModelProvider(this, viewModelFactory).get(GlobalStockHomeViewModel::class.java)

        setContentView(binding.root)

        // stockId and source are read before loadData(), which depends on stockId.
        intent?.let {
            stockId = it.getIntExtra("stockId", 0)
            source = it.getStringExtra("source")
        }
        initComponents()
        binding.tvLearnMore.setOnClickListener {
            trackEvent(EventTracker.corp_actions_learn_more_clicked,true)
            val url = AppConstants.SPLIT_STOCK_LEARN_MORE_URL
            startActivity(WebViewActivity.createIntent(this,id =  url))

        }

        binding.layoutHeader.backButton.setOnClickListener {
            trackEvent(EventTracker.corp_single_stock_back_button_clicked,true)
            finish()
        }


        binding.layoutBuySell.buySnpButton.setOnClickListener {
            openBuySell(0.00,"BUY")
        }

        binding.layoutBuySell.sellSnpButton.setOnClickListener {
            openBuySell(0.00,"SELL")
        }

        binding.layoutSell.sellButton.setOnClickListener {
            openBuySell(0.00,"SELL")
        }
        loadData()

        // These observers are attached after loadData() has started the requests. LiveData hands
        // its latest value to a new observer, so a result set earlier is still delivered.
        globalStockHomeViewModel.corporateActionNeededApi.observe(this) { response ->
            response?.let { responseResult ->
                val boundValues: MutableMap<String, Boolean> = mutableMapOf()

                // boundValues ends up holding "SUCCESS" or "OTHER" only if one of these listeners
                // runs; otherwise an empty map is tracked.
                handleLifecycleAwareResult(
                    result = response,
                    observer = this,
                    onSuccessListener = {
                        boundValues["SUCCESS"] = true

                        this.corporateAction = responseResult.data
                    },
                    onErrorListener = {
                        boundValues["OTHER"] = true
                    },
                    isBlocking = true

                )
                EventTracker.trackLoadDataApis(EventTracker.API_CORP_LOAD_CORPORATE_DETAILS, boundValues)

            }
        }

        globalStockHomeViewModel.stockDescriptionData.observe(this) { response ->
            response?.let {responseResult->
                val boundValues: MutableMap<String,Boolean> = mutableMapOf()
                handleLifecycleAwareResult(
                    result = response,
                    observer = this,
                    onSuccessListener = {
                        this.description = responseResult.data
                        binding.layoutHeader.textViewTitleHeader.text = responseResult.data?.displayName ?: responseResult.data?.symbol
                        boundValues["SUCCESS"] = true
                    },
                    neutralListener = {
                    },
                    onErrorListener = {
                        boundValues["OTHER"] = true

                    },
                    isBlocking = true

                )
                EventTracker.trackLoadDataApis(EventTracker.API_CORP_LOAD_STOCK_DESC, boundValues)

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the timer from ticking after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun loadCorporateAction() {
        val corporateActionNeededApi = globalStockHomeViewModel.corporateActionNeededApi
        // Sets Loading before the request is made so the observer shows blocking progress. If the
        // use case is null, no request is made.
        corporateActionNeededApi.value = Result.Loading(showProgress = true)
        globalStockHomeViewModel.getGlobalStockHomeDataUseCase?.let { useCase ->
            useCase.execute(
                useCase.buildSingle(useCase.globalStockRepository.getCorporateActionNeeded(stockId)),
                corporateActionNeededApi.attachToDisposableSingleObserver()
            )
        }
    }

    fun openBuySell(initialQuantity : Double,transactionType: String) {

        val event = if(transactionType == "BUY") "corp_actions_buy_clicked" else "corp_actions_sell_clicked"
        trackEvent(event, false)
        // Nothing opens until the stock description has loaded. companyCode falls back to "" when
        // the corporate action has not arrived yet.
        description?.let {
            // The pro-mode remote config flag chooses between the two buy/sell screens, and both
            // get the same arguments.
            if (dataManager.preferencesHelper.getRemoteConfigPro()?.isGssProModeEnabled() == true) {
                startActivity(
                    NewGlobalStockBuySellActivity.createIntent(
                        this,
                        transactionType,
                        it,
                        stockId.toLong(),
                        corporateAction?.companyCode ?: "",
                        it.displayName ?: "",
                        initialQuantity
                    )
                )
            }
            else{
                startActivity(
                    GlobalStockBuySellActivity.createIntent(
                        this,
                        transactionType,
                        it,
                        stockId.toLong(),
                        corporateAction?.companyCode ?: "",
                        it.displayName ?: "",
                        initialQuantity
                    )
                )
            }

        }

    }

    companion object {
        fun createIntent(
            stockId: Int,
            activity: FragmentActivity,
            source: String?
        ): Intent {
            // These extra keys must match the ones read in onCreate.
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
            // A null source is stored as the text "null" in properties but as null in params.
            properties[EventTracker.keySource] = source.toString()
            params.putString(EventTracker.keySource, source)
        }
        // No event is sent until the description has loaded, so clicks made earlier are not
        // tracked.
        description?.let { it ->
            eventHelper.trackProductEvent(event,it.displayName,
                corporateAction?.companyCode?:"",
                "USSS",
                properties =  properties,
                params = params
            )
        }
    }
}
