/*
 * Holds the pocket-creation state: the name, icon, emoji, selected assets and the currency derived
 * from them. It also holds three LiveData fields, each filled by a request through PocketUseCase.
 * Every request first sets its LiveData to loading, then runs a Single and writes either Success
 * or the error state into that same LiveData. When the use case is null, a request only sets
 * loading.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.CreateNewPocketData
import com.pellator.domain.model.pocket.PocketInputRequest
import com.pellator.domain.model.pocket.PocketMaxAssetCountResponse
import com.pellator.domain.model.pocket.PocketNameExistResponse
import com.pellator.domain.model.pocket.PocketSearchAssetItem
import com.pellator.domain.model.pocket.PocketTradingStatusResponse
import com.pellator.domain.usecases.pocket.PocketUseCase
import io.reactivex.observers.DisposableSingleObserver

class CreateNewPocketViewModel(val pocketUseCase: PocketUseCase? = null) : BaseViewModel<Any>() {
    var pocketName: String? = null
    var pocketData: CreateNewPocketData? = null
    var iconUrl: String? = null
    var emojiUnicode: String? = null
    val selectedAssets = MutableLiveData<List<PocketSearchAssetItem>>()
    val maxAssetCount = MutableLiveData<UIState<PocketMaxAssetCountResponse>>()
    val nameExistState = MutableLiveData<UIState<PocketNameExistResponse>>()
    val tradingStatus = MutableLiveData<UIState<PocketTradingStatusResponse>>()
    /**
     * Stays empty until setSelectedAssets receives a non-empty list, after which it is "USD" or
     * "IDR".
     */
    var currency = ""


    // Falls back to the default pocket icon when no icon was chosen
    fun getIconUrlOrDefault(): String {
        // isNullOrEmpty treats null and "" alike, so the !! below only runs on a non-empty string.
        if (iconUrl.isNullOrEmpty())
            return "https://assets.example/icons/pockets/18.png"
        else return iconUrl!!
    }

    /**
     * Publishes the list, then derives the currency from the first item's pocketCategory alone. An
     * empty list leaves the currency unchanged.
     */
    fun setSelectedAssets(selectedAssetList: ArrayList<PocketSearchAssetItem>) {
        selectedAssets.value = selectedAssetList
        if (selectedAssetList.isNotEmpty()) {
            selectedAssetList[0].pocketCategory.let {
                // This is a case-insensitive prefix test: any category starting with
                // us_single_stock, in any case, gives USD. Every other value, null included, gives
                // IDR.
                currency = if (it?.startsWith("US_SINGLE_STOCK", true) == true)
                    "usd".uppercase()
                else
                    "IDR".uppercase()
            }
        }
    }

    /** The most assets a pocket may hold, into maxAssetCount. */
    fun getPocketMaxAssetCount() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(maxAssetCount)
        // The callbacks assign LiveData.value, which LiveData allows only on the main thread.
        pocketUseCase?.executeSingle(
            pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketMaxAssetCount()),
            object : DisposableSingleObserver<PocketMaxAssetCountResponse>() {
                override fun onError(e: Throwable) = com.pellator.Pluang.utils.CommonHelpers.setError(e, maxAssetCount)
                override fun onSuccess(t: PocketMaxAssetCountResponse) { maxAssetCount.value = UIState.Success(t) }
            }
        )
    }

    /** Whether a pocket of this name exists already, into nameExistState. */
    fun getPocketPocketNameExist(name: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(nameExistState)
        pocketUseCase?.executeSingle(
            pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketPocketNameExist(name)),
            object : DisposableSingleObserver<PocketNameExistResponse>() {
                override fun onError(e: Throwable) = com.pellator.Pluang.utils.CommonHelpers.setError(e, nameExistState)
                override fun onSuccess(t: PocketNameExistResponse) { nameExistState.value = UIState.Success(t) }
            }
        )
    }

    /**
     * Sends the pocket input for a trading-status check, setting loading first; the outcome is
     * written to tradingStatus.
     */
    fun checkTradingStatus(pocketInputRequest: PocketInputRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(tradingStatus)
        pocketUseCase?.executeSingle(
            pocketUseCase.buildSingle(pocketUseCase.pocketRepository.checkPocketTradingStatus(pocketInputRequest)),
            object : DisposableSingleObserver<PocketTradingStatusResponse>() {
                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, tradingStatus)
                }

                override fun onSuccess(t: PocketTradingStatusResponse) {
                    tradingStatus.value = UIState.Success(t)
                }
            }
        )
    }
}
