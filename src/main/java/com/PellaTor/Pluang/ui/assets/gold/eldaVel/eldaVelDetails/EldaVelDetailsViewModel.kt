package com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelCancelFeeResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelDetailActivityResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelResponse
import com.pellator.domain.usecases.assets.gold.eldaVel.CancelEldaVelUseCase
import com.pellator.domain.usecases.assets.gold.eldaVel.GetEldaVelCancelFeeUseCase
import com.pellator.domain.usecases.assets.gold.eldaVel.GetEldaVelDetailsUseCase
import com.pellator.domain.usecases.wallet.AccountBalanceUseCase
import io.reactivex.observers.DisposableSingleObserver

/**
 * Each request reports into its own LiveData, so details, cancel fee and cancellation outcome are
 * observed independently.
 */
class EldaVelDetailsViewModel(
    private val getEldaVelDetailsUseCase: GetEldaVelDetailsUseCase,
    private val cancelEldaVelUseCase: CancelEldaVelUseCase,
    private val getEldaVelCancelFeeUseCase: GetEldaVelCancelFeeUseCase,
    accountBalanceUseCase: AccountBalanceUseCase,
) :
    BaseViewModel<Any>() {

    val eldaVelDetailsState =
        MutableLiveData<UIState<EldaVelDetailActivityResponse>>()
    val cancelFeeState = MutableLiveData<UIState<EldaVelCancelFeeResponse>>()
    val cancelEldaVelState = MutableLiveData<UIState<EldaVelResponse>>()
    /**
     * Holds the id from the latest loadEldaVelDetails call; it is set before the request starts,
     * so it is already in place when the result arrives.
     */
    val loanId = MutableLiveData<Long>()

    fun loadEldaVelDetails(eldaVelId: Long) {
        CommonHelpers.setLoading(eldaVelDetailsState)
        loanId.value = eldaVelId

        // The result ends up in eldaVelDetailsState as Success or Error; a later call overwrites
        // whatever an earlier one left there.
        getEldaVelDetailsUseCase.execute(
            object : DisposableSingleObserver<EldaVelDetailActivityResponse>() {
                override fun onSuccess(eldaVelDetailActivityResponse: EldaVelDetailActivityResponse) {
                    eldaVelDetailsState.value = UIState.Success(eldaVelDetailActivityResponse)
                }

                override fun onError(e: Throwable) {
                    eldaVelDetailsState.value = UIState.Error(e)
                    ErrorHelper.fromThrowable(e)
                }
            }, GetEldaVelDetailsUseCase.Params(eldaVelId)
        )
    }

    /** The fee of cancelling the plan, for the cancel dialog. */
    fun getCancelFee(eldaVelId: Long) {
        CommonHelpers.setLoading(cancelFeeState)
        getEldaVelCancelFeeUseCase.execute(GetCancelFeeObserver(this), GetEldaVelCancelFeeUseCase.Params(eldaVelId))
    }

    fun cancelEldaVel(eldaVelId: Long) {
        CommonHelpers.setLoading(cancelEldaVelState)
        cancelEldaVelUseCase.execute(CancelEldaVelObserver(this), CancelEldaVelUseCase.Params(eldaVelId))
    }
}
