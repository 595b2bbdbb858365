/*
 * Receives the single result of the buy/sell data request started by
 * CryptoBuySellViewModel.fetchBuySellData and publishes it on the view model's buySellDataState. A
 * success is wrapped in UIState.Success, and a failure is handed to ViewUtils.postError with that
 * same state.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell;

import com.pellator.domain.base.uiStates.UIState;
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse;

import io.reactivex.observers.DisposableSingleObserver;

import app.mapper.ViewUtils;

class CryptoBuySellViewModel$1 extends DisposableSingleObserver<CryptoBuySellDataResponse> {
  public final CryptoBuySellViewModel viewModel;

  public CryptoBuySellViewModel$1(CryptoBuySellViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public final void onError(Throwable e) {
    ViewUtils.postError(e, this.viewModel.buySellDataState);
  }

  /**
   * postValue may be called from any thread and hands the value to observers on the main thread.
   */
  public final void onSuccess(CryptoBuySellDataResponse response) {
    this.viewModel.buySellDataState.postValue(new UIState.Success<>(response));
  }
}
