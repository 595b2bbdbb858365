/*
 * Callbacks through which a pay-installment request reports a paid installment or a failed
 * payment.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelInstallmentPay;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelPayInstallmentResponse;

public interface EldaVelInstallmentNavigator {
    void onPaySuccess(EldaVelPayInstallmentResponse response);

    void onError(ErrorModel errorModel);
}
