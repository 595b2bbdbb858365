/*
 * Relays the outcome of one RxJava Single carrying a LoginResponse into the given view model's
 * uiState, which PinPreferencesActivity observes.
 */
package com.pellator.Pluang.ui.profile.pinPreferences;

import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.pellator.domain.model.onBoarding.login.LoginResponse;

import androidx.annotation.NonNull;
import com.pellator.Pluang.utils.CommonHelpers;

import io.reactivex.observers.DisposableSingleObserver;

class ForgetPinObserver extends DisposableSingleObserver<LoginResponse> {

    public final PinPreferencesViewModel model;

    public ForgetPinObserver(PinPreferencesViewModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(@NonNull LoginResponse loginResponse) {
        // MutableLiveData.setValue only works on the main thread, so this relies on the Single
        // delivering its result there.
        model.uiState.setValue(new UIState.Success<>(loginResponse));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Errors go to CommonHelpers.setError together with the same uiState.
        CommonHelpers.setError(e, model.uiState);
    }
}
