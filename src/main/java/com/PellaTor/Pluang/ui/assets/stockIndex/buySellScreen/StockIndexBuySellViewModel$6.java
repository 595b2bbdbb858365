/*
 * Receives each price item from the socket flowable that StockIndexBuySellObserver opens and posts
 * it into socketDataLiveData.
 */
package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import com.pellator.domain.model.socket.SocketDataResponse;

import io.reactivex.subscribers.DisposableSubscriber;

class StockIndexBuySellViewModel$6 extends DisposableSubscriber<SocketDataResponse> {
    public final StockIndexBuySellViewModel viewModel;

    public StockIndexBuySellViewModel$6(StockIndexBuySellViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Completion of the stream needs no action here.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    protected final void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(SocketDataResponse socketDataResponse) {
        // postValue accepts items from a background thread; when several items are posted before
        // the main thread handles them, only the latest is delivered.
        viewModel.socketDataLiveData.postValue(socketDataResponse);
    }

    @Override
    public void onError(Throwable th) {
        viewModel.errorLiveData.setValue(th);
        th.getLocalizedMessage();
    }
}
