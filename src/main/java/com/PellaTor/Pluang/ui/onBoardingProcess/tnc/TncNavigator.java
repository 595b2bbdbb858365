/*
 * Screen callbacks the view model's result observers invoke; TncActivity implements each one.
 */
package com.pellator.Pluang.ui.onBoardingProcess.tnc;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.BooleanDataResponse;

public interface TncNavigator {
    void showError(ErrorModel error);
    void onApproveSuccess();
    void onAcceptResult(BooleanDataResponse response);
    void onJoinResult(BooleanDataResponse response);
}
