/*
 * Reduces one ShopeePay top-up response to its url and publishes it on shopeePayTopUpUrl, or hands
 * a failure to CommonHelpers.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpInvoice

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayTopUpResponseData
import io.reactivex.observers.DisposableSingleObserver

class ShopeePayTopUpObserver(private val viewModel: TopUpInvoiceViewModel) : DisposableSingleObserver<ShopeePayTopUpResponseData>() {
    override fun onSuccess(shopeePayTopUpResponseData: ShopeePayTopUpResponseData) {
        // A null url still yields Success, carrying an empty string. The direct assignment is
        // setValue, so this must run on the main thread.
        viewModel.shopeePayTopUpUrl.value = UIState.Success(shopeePayTopUpResponseData.url.orEmpty())
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.shopeePayTopUpUrl)
    }
}
