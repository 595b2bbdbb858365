/*
 * Holds the four use cases for the USD buy and sell screen, plus three LiveData channels that
 * report request results as UIState values. The result classes in this package write to these
 * channels, and the screen observes them. Buy and sell share one channel, while activity data and
 * forex pricing each have their own.
 */
package com.pellator.Pluang.ui.wallet.usd;

import androidx.lifecycle.MutableLiveData;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.pellator.domain.model.wallet.usd.CalculateForexPriceResponse;
import com.pellator.domain.model.wallet.usd.UsdBuySellActivityDataResponse;
import com.pellator.domain.model.wallet.usd.UsdBuySellResponse;
import com.pellator.domain.usecases.wallet.usd.CalculateForexPriceUseCase;
import com.pellator.domain.usecases.wallet.usd.UsdBuySellActivityDataUseCase;
import com.pellator.domain.usecases.wallet.usd.UsdBuyUseCase;
import com.pellator.domain.usecases.wallet.usd.UsdSellUseCase;

public class UsdBuySellViewModel extends BaseViewModel {
    /**
     * The constructor receives these use cases and stores them unchanged; the class itself only
     * exposes them.
     */
    public final UsdBuySellActivityDataUseCase activityDataUseCase;
    public final UsdBuyUseCase buyUseCase;
    public final UsdSellUseCase sellUseCase;
    public final CalculateForexPriceUseCase forexPriceUseCase;
    /**
     * Both buy and sell results land here through UsdBuyResultCallback and UsdSellResultCallback, so observers
     * cannot tell which request produced a value.
     */
    public final MutableLiveData<UIState<UsdBuySellResponse>> buySellResult = new MutableLiveData<>();
    /**
     * Written by ActivityDataObserver, with either a Success wrapping the response or whatever
     * CommonHelpers.postError posts for a failure.
     */
    public final MutableLiveData<UIState<UsdBuySellActivityDataResponse>> activityDataResult = new MutableLiveData<>();
    /**
     * Latest forex price calculation, written by ForexPriceObserver.
     */
    public final MutableLiveData<UIState<CalculateForexPriceResponse>> forexPriceResult= new MutableLiveData<>();

    public UsdBuySellViewModel(UsdBuySellActivityDataUseCase activityDataUseCase,
                        UsdBuyUseCase buyUseCase,
                        UsdSellUseCase sellUseCase,
                        CalculateForexPriceUseCase forexPriceUseCase) {
        this.activityDataUseCase = activityDataUseCase;
        this.buyUseCase = buyUseCase;
        this.sellUseCase = sellUseCase;
        this.forexPriceUseCase = forexPriceUseCase;
    }
}
