/*
 * Receives the stream of socket updates started by CryptoBuySellViewModel.connectToSocket. Every
 * update is posted to socketData, a failure ends the stream with the error set on socketError, and
 * completion publishes nothing.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell;

import com.pellator.domain.model.socket.SocketDataResponse;

import io.reactivex.subscribers.DisposableSubscriber;

class CryptoBuySellViewModel$11 extends DisposableSubscriber<SocketDataResponse> {
  public final CryptoBuySellViewModel viewModel;

  public CryptoBuySellViewModel$11(CryptoBuySellViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public final void onComplete() {
  }

  protected final void onStart() {
    // DisposableSubscriber.onStart requests unbounded demand, so dropping this call would leave no
    // items requested from the Flowable.
    super.onStart();
  }

  public final void onError(Throwable e) {
    this.viewModel.socketError.setValue(e);
    e.getLocalizedMessage();
  }

  public final void onNext(SocketDataResponse response) {
    this.viewModel.socketData.postValue(response);
  }
}
