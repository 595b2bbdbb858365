/*
 * Each call runs one of three use cases and turns its single result into a navigator callback.
 * loadData ends in onDataLoaded, OnBuyClick in onBuySuccess and OnSellClick in onSellSuccess.
 * Every failure goes to onError through reportError. The reference is read through getReference
 * only when the answer arrives, and a null reference drops the answer. Each call builds a new
 * DisposableSingleObserver.
 */
package com.pellator.Pluang.ui.assets.gold.welbeVex;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexRequest;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexResponse;
import com.pellator.domain.usecases.assets.gold.GoldBuyUseCase;
import com.pellator.domain.usecases.assets.gold.GoldSellUseCase;
import com.pellator.domain.usecases.assets.gold.WelbeVexActivityDataUseCase;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Loads what the gold buy/sell screen needs (price, balances, settings) and places buy and sell
 * orders; each result goes to the screen through its WelbeVexNavigator reference.
 */
public class WelbeVexViewModel extends BaseViewModel<WelbeVexNavigator> {
    public final WelbeVexActivityDataUseCase welbeVexActivityDataUseCase;
    public final GoldBuyUseCase goldBuyUseCase;
    public final GoldSellUseCase goldSellUseCase;

    public WelbeVexViewModel(WelbeVexActivityDataUseCase welbeVexActivityDataUseCase,
                             GoldBuyUseCase goldBuyUseCase,
                             GoldSellUseCase goldSellUseCase) {
        this.welbeVexActivityDataUseCase = welbeVexActivityDataUseCase;
        this.goldBuyUseCase = goldBuyUseCase;
        this.goldSellUseCase = goldSellUseCase;
    }

    /**
     * QuataRelActivity calls this with Params(1, false). On success it builds its delivery options
     * and the piece-selection screen from the response.
     */
    public final void loadData(WelbeVexActivityDataUseCase.Params params) {
        welbeVexActivityDataUseCase.execute(new DisposableSingleObserver<WelbeVexActivityDataResponse>() {
            @Override
            public void onSuccess(WelbeVexActivityDataResponse response) {
                if (getReference() != null) {
                    getReference().onDataLoaded(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The screen only receives an ErrorModel. QuataRelActivity shows a toast only when
                // the model's statusCode is not 0, so other failures just end the loading state.
                reportError(e);
            }
        }, params);
    }

    /**
     * Buy and sell follow the same pattern as loadData, each wrapping the request in its own use
     * case's Params.
     */
    public final void OnBuyClick(WelbeVexRequest request) {
        goldBuyUseCase.execute(new DisposableSingleObserver<WelbeVexResponse>() {
            @Override
            public void onSuccess(WelbeVexResponse response) {
                if (getReference() != null) {
                    getReference().onBuySuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                reportError(e);
            }
        }, new GoldBuyUseCase.Params(request));
    }

    public final void OnSellClick(WelbeVexRequest request) {
        goldSellUseCase.execute(new DisposableSingleObserver<WelbeVexResponse>() {
            @Override
            public void onSuccess(WelbeVexResponse response) {
                if (getReference() != null) {
                    getReference().onSellSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                reportError(e);
            }
        }, new GoldSellUseCase.Params(request));
    }

    private void reportError(Throwable e) {
        if (getReference() != null) {
            getReference().onError(ErrorHelper.fromThrowable(e));
        }
    }

    @Override
    protected void onCleared() {
        // The compositeDisposable of each of the three use cases is disposed when the ViewModel is
        // cleared, before the base class's own clean-up runs.
        welbeVexActivityDataUseCase.compositeDisposable.dispose();
        goldBuyUseCase.compositeDisposable.dispose();
        goldSellUseCase.compositeDisposable.dispose();
        super.onCleared();
    }
}
