/*
 * Holds the optional use case that fetches demo trading data, and the LiveData that gives the
 * fragment its loading, success or error state.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockBuySellDataUseCase

class DemoHomeViewModel(val useCase: GetGlobalStockBuySellDataUseCase?) : BaseViewModel<Any>(){
    val tradingLiveData = MutableLiveData<UIState<DemoTradingResponse>>()
}
