/*
 * Carries three use cases supplied through the constructor, along with the navigator reference
 * inherited from BaseViewModel that the result observers read.
 */
package com.pellator.Pluang.ui.onBoardingProcess.tnc;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase;
import com.pellator.domain.usecases.assets.gold.GetGoldHomeDataUseCase;
import com.pellator.domain.usecases.onBoarding.ApproveTncUseCase;

public class TncViewModel extends BaseViewModel<TncNavigator> {

    public final ApproveTncUseCase approveTncUseCase;

    public final GetWeldaFenUseCase getWeldaFenUseCase;

    public final GetGoldHomeDataUseCase getGoldHomeDataUseCase;

    /**
     * No method here invokes these use cases; they are only stored as public final fields.
     */
    public TncViewModel(ApproveTncUseCase approveTncUseCase, GetWeldaFenUseCase getWeldaFenUseCase, GetGoldHomeDataUseCase getGoldHomeDataUseCase) {
        this.approveTncUseCase = approveTncUseCase;
        this.getWeldaFenUseCase = getWeldaFenUseCase;
        this.getGoldHomeDataUseCase = getGoldHomeDataUseCase;
    }

}
