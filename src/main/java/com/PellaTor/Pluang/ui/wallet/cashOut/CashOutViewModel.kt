/*
 * Loads the data for the cash-out review, amount and request steps, and publishes each result into
 * its own LiveData as a UIState. Every method first sets Loading. It then wraps a repository
 * Single with the use case's buildSingle and passes it to executeSingle, with an observer that
 * stores Success or Error in the matching field. The review call uses an inline observer. The
 * other two calls use separate observer classes that write into this view model's public fields,
 * so those fields must stay public.
 */
package com.pellator.Pluang.ui.wallet.cashOut

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.cashout.CashOutActivityResponse
import com.pellator.domain.model.wallet.cashout.CashOutReviewRequest
import com.pellator.domain.model.wallet.cashout.CashOutReviewResponse
import com.pellator.domain.model.wallet.cashout.RequestCashoutResponse
import com.pellator.domain.usecases.wallet.cashout.CashOutDataUseCase
import com.pellator.domain.model.settings.AppSettings
import com.pellator.domain.model.wallet.cashout.CashOutInputResponse
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableSingleObserver

class CashOutViewModel(val cashOutActivityDataUseCase: CashOutDataUseCase) : BaseViewModel<Any>()  {

    val activityLiveData: MutableLiveData<UIState<CashOutActivityResponse>> = MutableLiveData()
    val reviewLiveData: MutableLiveData<UIState<CashOutReviewResponse>> = MutableLiveData()
    val requestLiveData: MutableLiveData<UIState<RequestCashoutResponse>> = MutableLiveData()

    fun fetchReviewDetails(cashOutReviewRequest: CashOutReviewRequest?) {
        reviewLiveData.value = UIState.Loading()

        // The request is passed on unchanged, so a null request reaches the repository as null.
        val single = cashOutActivityDataUseCase.buildSingle(
            cashOutActivityDataUseCase.walletRepository.getCashOutReviewDetails(cashOutReviewRequest)
        )

        cashOutActivityDataUseCase.executeSingle(single, object : DisposableSingleObserver<CashOutReviewResponse>() {
            override fun onSuccess(t: CashOutReviewResponse) {
                reviewLiveData.value = UIState.Success(t)
            }
            override fun onError(e: Throwable) {
                reviewLiveData.value = UIState.Error(e)
            }
        })
    }

    /** The amount screen's data: the app settings (GoPay cash-out limit) with the channel's balance, fee and minimum. */
    fun getInputScreenData(paymentChannel: String) {
        activityLiveData.value = UIState.Loading()
        // Single.zip emits only after both calls succeed; if either call fails, the zipped Single
        // fails and the screen gets one Error.
        cashOutActivityDataUseCase.executeSingle(
            cashOutActivityDataUseCase.buildSingle(Single.zip(
                cashOutActivityDataUseCase.appRepository.getAppSettings() as Single<AppSettings>,
                cashOutActivityDataUseCase.walletRepository.getCashOutInputDetails(paymentChannel) as Single<CashOutInputResponse>,
                BiFunction { settings, input -> CashOutActivityResponse(settings, input) })),
            GetInputScreenDataObserver(this)
        )
    }

    /** Sends the reviewed cash-out with the PIN set on the request; InitiateCashOutObserver publishes the result. */
    fun initiateCashOut(cashOutReviewRequest: CashOutReviewRequest) {
        // Loading is published before the request is sent, so observers see it even when the
        // result arrives quickly.
        requestLiveData.value = UIState.Loading()
        cashOutActivityDataUseCase.executeSingle(
            cashOutActivityDataUseCase.buildSingle(cashOutActivityDataUseCase.walletRepository.initiateCashOut(cashOutReviewRequest)),
            InitiateCashOutObserver(this)
        )
    }

}
