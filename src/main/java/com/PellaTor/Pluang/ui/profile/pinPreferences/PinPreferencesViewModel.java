/*
 * Holds the ForgetPinUseCase given to its constructor and a uiState LiveData of LoginResponse
 * results, which ForgetPinObserver writes and PinPreferencesActivity observes.
 */
package com.pellator.Pluang.ui.profile.pinPreferences;

import androidx.lifecycle.MutableLiveData;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.pellator.domain.model.onBoarding.login.LoginResponse;
import com.pellator.domain.usecases.pin.ForgetPinUseCase;

public class PinPreferencesViewModel extends BaseViewModel<Object> {

    public final ForgetPinUseCase forgetPinUseCase;
    public final MutableLiveData<UIState<LoginResponse>> uiState = new MutableLiveData<>();

    public PinPreferencesViewModel(ForgetPinUseCase forgetPinUseCase) {
        this.forgetPinUseCase = forgetPinUseCase;
    }
}
