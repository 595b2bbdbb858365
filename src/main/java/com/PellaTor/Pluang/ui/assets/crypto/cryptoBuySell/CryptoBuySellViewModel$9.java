/*
 * Receives the single result of CryptoBuySellViewModel.amendOrder. The amended order is set on
 * sellOrderResult. A failure is turned into an ErrorModel by ErrorHelper.fromThrowable and set on
 * buyError, the error channel that buying and selling also use.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse;

import io.reactivex.observers.DisposableSingleObserver;

class CryptoBuySellViewModel$9 extends DisposableSingleObserver<CryptoBuySellResponse> {
  public final CryptoBuySellViewModel viewModel;

  public CryptoBuySellViewModel$9(CryptoBuySellViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public final void onError(Throwable e) {
    this.viewModel.buyError.setValue(ErrorHelper.fromThrowable(e));
  }

  public final void onSuccess(CryptoBuySellResponse response) {
    this.viewModel.sellOrderResult.setValue(response);
  }
}
