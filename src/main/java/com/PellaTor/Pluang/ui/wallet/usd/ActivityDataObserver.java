/*
 * Relays the single result of the USD activity data request into the view model's
 * activityDataResult LiveData. A success is wrapped in UIState.Success and posted; an error is
 * handed to CommonHelpers.postError together with the same LiveData, so observers of
 * activityDataResult see both outcomes.
 */
package com.pellator.Pluang.ui.wallet.usd;

import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.pellator.domain.model.wallet.usd.UsdBuySellActivityDataResponse;

import io.reactivex.observers.DisposableSingleObserver;

class ActivityDataObserver extends DisposableSingleObserver<UsdBuySellActivityDataResponse> {
    public final UsdBuySellViewModel viewModel;

    
    public ActivityDataObserver(UsdBuySellViewModel usdBuySellViewModel) {
        this.viewModel = usdBuySellViewModel;
    }

    @Override // io.reactivex.observers.DisposableSingleObserver, io.reactivex.SingleObserver
    public final void onError(Throwable error) {
        com.pellator.Pluang.utils.CommonHelpers.postError(error, this.viewModel.activityDataResult);
    }

    @Override // io.reactivex.observers.DisposableSingleObserver, io.reactivex.SingleObserver
    public final void onSuccess(UsdBuySellActivityDataResponse usdBuySellActivityDataResponse) {
        // postValue delivers the value on the main thread, so onSuccess may run on any RxJava
        // scheduler thread.
        this.viewModel.activityDataResult.postValue(new UIState.Success<>(usdBuySellActivityDataResponse));
    }
}
