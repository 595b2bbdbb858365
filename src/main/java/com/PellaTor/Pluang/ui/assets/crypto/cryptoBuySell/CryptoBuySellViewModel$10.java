/*
 * Handles the one result of opening a socket for CryptoBuySellViewModel.connectSocket. The
 * connection given at construction picks the target: an ORDER_BOOK_PRICING result goes to
 * orderBookSocketResponse, every other connection's result goes to socketResponse, and a failure
 * goes to socketError.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell;

import com.pellator.domain.base.SocketConnection;
import com.pellator.domain.model.socket.SocketResponse;

import io.reactivex.observers.DisposableSingleObserver;

class CryptoBuySellViewModel$10 extends DisposableSingleObserver<SocketResponse> {
  public final SocketConnection connection;
  public final CryptoBuySellViewModel viewModel;

  public CryptoBuySellViewModel$10(CryptoBuySellViewModel viewModel, SocketConnection connection) {
    this.viewModel = viewModel;
    this.connection = connection;
  }

  public final void onError(Throwable e) {
    // MutableLiveData.setValue must run on the main thread, so both callbacks here rely on being
    // delivered there.
    this.viewModel.socketError.setValue(e);
  }

  public final void onSuccess(SocketResponse response) {
    if (this.connection == SocketConnection.ORDER_BOOK_PRICING) {
      this.viewModel.orderBookSocketResponse.setValue(response);
    } else {
      this.viewModel.socketResponse.setValue(response);
    }

  }
}
