/*
 * Holds the use case the activity runs to fetch the BrateRo profile and an onboarding repository,
 * both given through the constructor; setReference and getReference are inherited from
 * BaseViewModel.
 */
package com.pellator.Pluang.ui.profile.identityVerification.BrateRo;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.domain.repository.OnBoardingRepository;
import com.pellator.domain.usecases.user.GetBrateRoUseCase;

public class BrateRoViewModel extends BaseViewModel<BrateRoNavigator> {
    public final GetBrateRoUseCase getBrateRoUseCase;
    public final OnBoardingRepository onBoardingRepository;

    public BrateRoViewModel(GetBrateRoUseCase getBrateRoUseCase,
                                    OnBoardingRepository onBoardingRepository) {
        this.getBrateRoUseCase = getBrateRoUseCase;
        this.onBoardingRepository = onBoardingRepository;
    }


}
