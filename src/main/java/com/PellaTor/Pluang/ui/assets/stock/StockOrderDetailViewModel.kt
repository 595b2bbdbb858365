package com.pellator.Pluang.ui.assets.stock

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.wallet.transactionHistory.RefreshPopupResponseData
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import com.pellator.domain.usecases.assets.stock.StockOrderDetailUseCase
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockHomeDataUseCase
import com.pellator.domain.usecases.wallet.GetTransactionDetailUseCase

/**
 * globalStockHomeDataUseCase is nullable and may be omitted. The four LiveData fields start with
 * no value, so observers see nothing until a matching observer class posts Success or an error.
 */
class StockOrderDetailViewModel(
        val transactionDetailUseCase: GetTransactionDetailUseCase,
        val stockOrderDetailUseCase: StockOrderDetailUseCase,
        val globalStockHomeDataUseCase: GetGlobalStockHomeDataUseCase?

) : BaseViewModel<Any>() {
    val transactionDetailState: MutableLiveData<UIState<TransactionDetailsResponse>> = MutableLiveData()
    /**
     * Shared by both the normal and leverage cancel observers, so the UI cannot tell which cancel
     * produced a result.
     */
    val cancelOrderState: MutableLiveData<UIState<TransactionDetailsResponse>> = MutableLiveData()
    val globalStockDescriptionState: MutableLiveData<UIState<GlobalStockDescriptionResponse>> = MutableLiveData()
    val refreshPopupState: MutableLiveData<UIState<RefreshPopupResponseData>> = MutableLiveData()
}
