/*
 * Each public method pairs one use case with its Params and a lambda that names the navigator
 * method to receive the answer. answer turns that lambda into the observer the use case runs. For
 * example, getFundDetail(code) runs GetFundDetailUseCase with Params(code), and the resulting
 * FundDetailResponse goes to showFundDetail. Nullable codes and ids are passed on unchecked, so
 * the use case decides what a null means.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse
import com.pellator.domain.model.assets.mutualFunds.FundDetailResponse
import com.pellator.domain.model.assets.mutualFunds.FundOrderProcessingInfoDetails
import com.pellator.domain.model.assets.mutualFunds.FundTransactionDetailResponse
import com.pellator.domain.model.assets.mutualFunds.UploadFundBuyBankReceiptRequest
import com.pellator.domain.model.assets.mutualFunds.VATransferInstructions
import com.pellator.domain.usecases.assets.mutualFunds.GetFundDetailUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundOrderProcessingInfoUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundTransactionDetailById
import com.pellator.domain.usecases.assets.mutualFunds.GetFundVATransferInstructionsUseCase
import com.pellator.domain.usecases.assets.mutualFunds.UploadFundBuyBankReceiptUseCase
import io.reactivex.observers.DisposableSingleObserver

/**
 * The bank transfer of a fund buy: the fund's details (its bank account), the order's processing
 * info, a reopened transaction, the virtual account's transfer instructions and the receipt upload.
 * Each answer goes to the screen's navigator; every failure to its showError.
 */
class FundsBuyBankViewModel(
    private val getFundDetailUseCase: GetFundDetailUseCase,
    private val getFundOrderProcessingInfoUseCase: GetFundOrderProcessingInfoUseCase,
    private val getFundTransactionDetailById: GetFundTransactionDetailById,
    private val getFundVATransferInstructionsUseCase: GetFundVATransferInstructionsUseCase,
    private val uploadFundBuyBankReceiptUseCase: UploadFundBuyBankReceiptUseCase
) : BaseViewModel<FundsBuyBankNavigator>() {

    /** Calls the navigator with the answer, or its showError with the failure. */
    private fun <T : Any> answer(show: (FundsBuyBankNavigator, T) -> Unit) = object : DisposableSingleObserver<T>() {
        // answer builds a new observer on every call, which is needed because an RxJava
        // DisposableSingleObserver can be subscribed only once. If the navigator is null when the
        // answer arrives, the answer is dropped without any callback.
        override fun onSuccess(t: T) {
            navigator?.let { show(it, t) }
        }

        // ErrorHelper converts the failure into the app's error model. A null navigator drops the
        // error as well.
        override fun onError(e: Throwable) {
            navigator?.showError(ErrorHelper.fromThrowable(e))
        }
    }

    /**
     * The explicit type argument on answer fixes T. T must match what the use case's Single emits,
     * because the lambda receives the value with that type.
     */
    fun getFundDetail(fundCode: String?) {
        getFundDetailUseCase.execute(answer<FundDetailResponse> { n, d -> n.showFundDetail(d) },
            GetFundDetailUseCase.Params(fundCode))
    }

    fun getFundOrderProcessingInfo(fundCode: String?, transactionType: String?) {
        getFundOrderProcessingInfoUseCase.execute(answer<FundOrderProcessingInfoDetails> { n, d -> n.showFundOrderProcessingInfo(d) },
            GetFundOrderProcessingInfoUseCase.Params(fundCode, transactionType))
    }

    fun getFundTransactionDetail(fundTransactionId: String?) {
        getFundTransactionDetailById.execute(answer<FundTransactionDetailResponse> { n, d -> n.showFundTransactionDetail(d) },
            GetFundTransactionDetailById.Params(fundTransactionId))
    }

    fun getFundVATransferInstructions(bankCode: String?) {
        getFundVATransferInstructionsUseCase.execute(answer<VATransferInstructions> { n, d -> n.showVATransferInstructions(d) },
            GetFundVATransferInstructionsUseCase.Params(bankCode))
    }

    fun uploadFundBuyBankReceipt(request: UploadFundBuyBankReceiptRequest) {
        uploadFundBuyBankReceiptUseCase.execute(answer<FundBuySellResponse> { n, d -> n.showFundBuySellResponse(d) },
            UploadFundBuyBankReceiptUseCase.Params(request))
    }
}
