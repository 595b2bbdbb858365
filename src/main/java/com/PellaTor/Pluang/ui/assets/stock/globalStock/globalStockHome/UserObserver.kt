/*
 * Handles the user profile result and then chains a second request. After publishing the profile,
 * it sets technicalSignalsSearch to loading and runs the technical signals search for assetId,
 * with TechnicalsSignalsObserver delivering that result. On error, only userProfile is updated,
 * and no signals request is made.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.userProfile.User
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils.setError

class UserObserver(
    private val viewModel: GlobalStockHomeViewModel,
    private val assetId: Int
) : DisposableSingleObserver<Any>() {

    override fun onError(e: Throwable) {
        setError(e, viewModel.userProfile)
    }

    override fun onSuccess(type: Any) {
        val userResponse = type as User
        viewModel.userProfile.value = UIState.Success(userResponse)
        val assetIdString = assetId.toString()
        // The loading state is set before execute, so the signals section shows loading until
        // TechnicalsSignalsObserver posts a success or an error.
        CommonHelpers.setDomainLoading(viewModel.technicalSignalsSearch)
        // Load the technical signals of this global stock
        val signalsUseCase = viewModel.signalsUseCase
        // The asset type is the fixed "globalStock", paired with the stringified assetId, and
        // buildSingle wraps that repository call before execute subscribes the observer.
        val single = signalsUseCase.buildSingle(
            signalsUseCase.signalsRepository.getTechnicalSignalsSearch("globalStock", assetIdString)
        )
        signalsUseCase.execute(single, TechnicalsSignalsObserver(viewModel))
    }
}
