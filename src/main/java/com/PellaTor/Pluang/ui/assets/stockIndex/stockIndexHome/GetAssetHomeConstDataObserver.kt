/*
 * Delivers the index's constant page data from processRefresh to assetHomeConstLiveData. A failure
 * goes to the shared errorLiveData under the key "getAssetHomeConstDataError", with the throwable
 * turned into an ErrorModel by ErrorHelper.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.util.Pair
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.AssetHomeConstData
import io.reactivex.observers.DisposableSingleObserver

class GetAssetHomeConstDataObserver(private val viewModel: StockIndexHomeViewModel) :
    DisposableSingleObserver<AssetHomeConstData>() {
    override fun onSuccess(response: AssetHomeConstData) {
        viewModel.assetHomeConstLiveData.value = response
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.value = Pair("getAssetHomeConstDataError", ErrorHelper.fromThrowable(e))
    }
}
