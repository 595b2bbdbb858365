/*
 * Starts each network load as an Rx single or flowable and lets a small observer class write the
 * outcome into the public MutableLiveData fields below. Crypto loads go through
 * getWeldaFenUseCase, either through its own methods or by wrapping a cryptoRepository call in
 * buildSingle. Socket work goes through socketUseCase, so it still runs when getWeldaFenUseCase is
 * null. Nothing here enforces a call order between connectSocket, receiveSocketData and the
 * fetches.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenCalculateResponse
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenOnBoardingStepsResponse
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenQuestionsResponse
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenSummaryResponse
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenYieldLevelResponse
import com.pellator.domain.model.assets.crypto.weldaFen.DefiCurrencyDetailsResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase
import io.reactivex.observers.DisposableSingleObserver

/**
 * Publishes each result and each error on its own LiveData. When getWeldaFenUseCase is null,
 * every call does nothing and nothing is ever emitted.
 */
class WeldaFenViewModel(
    private val getWeldaFenUseCase: GetWeldaFenUseCase?,
    private val socketUseCase: SocketUseCase?
) : BaseViewModel<Any>() {
    val currencyDetailsError = MutableLiveData<Pair<String, ErrorModel>>()
    val onboardingError = MutableLiveData<Pair<String, ErrorModel>>()
    /**
     * The questions, summary and yield-rates observers write this field, and so does the
     * transaction-history observer in its default mode. A LiveData keeps only its latest value, so
     * if summary and questions both fail, a screen that attaches later sees only the pair that was
     * set second.
     */
    val dataError = MutableLiveData<Pair<String, ErrorModel>>()
    /**
     * This is set only when a CryptoTransactionHistoryObserver is built with separateError true.
     */
    val transactionHistoryError = MutableLiveData<Pair<String, ErrorModel>>()
    /**
     * This holds the raw Throwable, not a keyed ErrorModel pair. Both the connect observer and the
     * data subscriber write it, so a connect failure can't be told from a stream failure.
     */
    val socketError = MutableLiveData<Throwable>()


    val currencyDetails = MutableLiveData<DefiCurrencyDetailsResponse>()
    val calculateResult = MutableLiveData<WeldaFenCalculateResponse>()
    val onBoardingSteps = MutableLiveData<WeldaFenOnBoardingStepsResponse>()
    val summary = MutableLiveData<WeldaFenSummaryResponse>()
    val questions = MutableLiveData<WeldaFenQuestionsResponse>()
    val yieldLevels = MutableLiveData<WeldaFenYieldLevelResponse>()
    val transactions = MutableLiveData<TransactionsResponseData>()
    /**
     * This is the only field set with postValue, so updates may come from any thread, and a burst
     * of posts may reach observers only as the last one.
     */
    val socketData = MutableLiveData<SocketDataResponse>()
    val socketResponse = MutableLiveData<SocketResponse>()


    /**
     * All eight arguments go to getWeldaFenCalculate unchanged and in this order, and the result
     * lands on calculateResult.
     */
    fun calculateDefi(
        cryptocurrency: String,
        inputType: String,
        fixedAmount: Double,
        strategyId: String?,
        strategyPlanId: Long?,
        locked: Long,
        defaultAutoPayEnabled: Boolean,
        selectedTermOfMonthValue: Int
    ) {
        // With no use case the call is skipped silently, and no result or error field changes.
        getWeldaFenUseCase?.apply {
            // The use case picks strategyId first and falls back to strategyPlanId
            val single = this.getWeldaFenCalculate(
                cryptocurrency, inputType, fixedAmount, strategyId, strategyPlanId, locked, defaultAutoPayEnabled, selectedTermOfMonthValue
            )

            executeSingle(
                single,
                object : DisposableSingleObserver<WeldaFenCalculateResponse>() {
                    override fun onError(e: Throwable) {
                        // Calculation failures land on currencyDetailsError under
                        // "weldaFenCalculateError", so observers must check the key to separate
                        // them from currency-detail failures.
                        currencyDetailsError.value = Pair("weldaFenCalculateError", ErrorHelper.fromThrowable(e))
                    }

                    override fun onSuccess(weldaFenCalculateResponse: WeldaFenCalculateResponse) {
                        calculateResult.value = weldaFenCalculateResponse
                    }
                }
            )
        }
    }

    /**
     * The first three arguments to getTransactionHistory are fixed at null, 0 and 3, so callers
     * control only the dates, statuses and types.
     */
    fun getCryptoTransactionHistory(
        startDate: String?,
        endDate: String?,
        statuses: List<String>?,
        transactionTypes: List<String>
    ) {
        getWeldaFenUseCase?.apply {
            // The observer keeps the default separateError, so failures arrive on the shared
            // dataError.
            executeSingle(
                this.getTransactionHistory(
                    null,
                    0,
                    3,
                    startDate,
                    endDate,
                    statuses,
                    transactionTypes
                ), CryptoTransactionHistoryObserver(this@WeldaFenViewModel)
            )
        }
    }

    fun getOnBoardingStepsData() {
        getWeldaFenUseCase?.apply {
            // This and the next four fetches wrap a cryptoRepository call in buildSingle and pair
            // it with one observer type, which fills the matching field.
            executeSingle(buildSingle(cryptoRepository.getOnBoardingStepsData()), OnBoardingStepsObserver(this@WeldaFenViewModel))
        }
    }

    fun getDefiCurrencyDetails() {
        getWeldaFenUseCase?.apply {
            executeSingle(buildSingle(cryptoRepository.getDefiCurrencyDetails()), DefiCurrencyDetailsObserver(this@WeldaFenViewModel))
        }
    }

    fun getDefiSummaryData() {
        getWeldaFenUseCase?.apply {
            executeSingle(buildSingle(cryptoRepository.getDefiSummaryData()), DefiSummaryObserver(this@WeldaFenViewModel))
        }
    }

    fun getDefiQuestionsData() {
        getWeldaFenUseCase?.apply {
            executeSingle(buildSingle(cryptoRepository.getDefiQuestionsData()), DefiQuestionsObserver(this@WeldaFenViewModel))
        }
    }

    fun getYieldRates() {
        getWeldaFenUseCase?.apply {
            executeSingle(buildSingle(cryptoRepository.getYieldRates()), YieldRatesObserver(this@WeldaFenViewModel))
        }
    }

    /** Connects the price socket; the connected state arrives on socketResponse. */
    fun connectSocket() {
        socketUseCase?.apply {
            executeSingle(getSocketSingle(), ConnectSocketObserver(this@WeldaFenViewModel))
        }
    }

    /** Subscribes to the price events; each update arrives on socketData. */
    fun receiveSocketData(events: ArrayList<String>) {
        socketUseCase?.apply {
            // Each call builds a new subscriber over a flowable for the given event names.
            executeFlowable(getSocketFlowable(events), ReceiveSocketDataSubscriber(this@WeldaFenViewModel))
        }
    }

    fun sendSocketList(events: ArrayList<String>) {
        // This call runs without executeSingle or an observer, so no result or error from it
        // reaches any field here.
        socketUseCase?.sendSocketList(events)
    }
}
