package com.pellator.Pluang.ui.assets.crypto.weldaFen

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenOnBoardingStepsResponse
import io.reactivex.observers.DisposableSingleObserver

class OnBoardingStepsObserver(private val viewModel: WeldaFenViewModel) :
    DisposableSingleObserver<WeldaFenOnBoardingStepsResponse>() {
    override fun onSuccess(weldaFenOnBoardingStepsResponse: WeldaFenOnBoardingStepsResponse) {
        viewModel.onBoardingSteps.value = weldaFenOnBoardingStepsResponse
    }

    /**
     * In these files onboardingError is written only here, so a screen can react to it without
     * checking the "weldaFenOnboardingError" key.
     */
    override fun onError(e: Throwable) {
        viewModel.onboardingError.value = Pair(
            "weldaFenOnboardingError",
            ErrorHelper.fromThrowable(e)
        )
    }
}
