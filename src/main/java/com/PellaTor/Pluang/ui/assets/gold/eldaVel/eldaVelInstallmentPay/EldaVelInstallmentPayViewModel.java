/*
 * Holds the pay-installment use case for the confirmation screen, which runs it directly and gets
 * results through the navigator reference set on this view model.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelInstallmentPay;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.domain.usecases.assets.gold.eldaVel.PayEldaVelInstallmentUseCase;

public class EldaVelInstallmentPayViewModel extends BaseViewModel<EldaVelInstallmentNavigator> {

    public final PayEldaVelInstallmentUseCase payInstallmentUseCase;

    public EldaVelInstallmentPayViewModel(PayEldaVelInstallmentUseCase payInstallmentUseCase) {
        this.payInstallmentUseCase = payInstallmentUseCase;
    }
}
