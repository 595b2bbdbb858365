/*
 * Publishes the outcome of the pricing socket connection that startSocket begins into the view
 * model's LiveData.
 */
package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import com.pellator.domain.model.socket.SocketResponse;

import io.reactivex.observers.DisposableSingleObserver;

class StockIndexBuySellViewModel$5 extends DisposableSingleObserver<SocketResponse> {
    public final StockIndexBuySellViewModel viewModel;

    public StockIndexBuySellViewModel$5(StockIndexBuySellViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SocketResponse socketResponse) {
        viewModel.socketResponseLiveData.setValue(socketResponse);
    }

    @Override
    public void onError(Throwable th) {
        // Failures go to errorLiveData, so socketResponseLiveData only ever receives results that
        // arrived through onSuccess.
        viewModel.errorLiveData.setValue(th);
    }
}
