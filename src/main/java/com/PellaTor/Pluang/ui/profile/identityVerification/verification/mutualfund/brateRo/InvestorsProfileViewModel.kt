package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import androidx.lifecycle.MutableLiveData

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.brateRo.BrateRo
import com.pellator.domain.model.brateRo.BrateRoQuestionsResponse
import com.pellator.domain.model.brateRo.BrateRoScoreResponse
import com.pellator.domain.model.brateRo.InvestorSelectionResponse
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse
import com.pellator.domain.model.userProfile.UserKyc2
import com.pellator.domain.repository.OnBoardingRepository
import com.pellator.domain.usecases.bank.GetUserBankAccountUseCase
import com.pellator.domain.usecases.user.GetBrateRoQuestionsUseCase
import com.pellator.domain.usecases.user.GetBrateRoScorePreviewUseCase
import com.pellator.domain.usecases.user.GetBrateRoUseCase
import com.pellator.domain.usecases.user.GetUserKyc2UseCase
import com.pellator.domain.usecases.user.BrateRoUseCase
import com.pellator.domain.usecases.user.PostBrateRoUseCase

import io.reactivex.observers.DisposableSingleObserver

/**
 * Holds the LiveData for this screen. The observer classes in this package write into these
 * fields, so each field has exactly one producer.
 */
class InvestorsProfileViewModel(
    val questionsUseCase: GetBrateRoQuestionsUseCase,
    val scorePreviewUseCase: GetBrateRoScorePreviewUseCase,
    val postProfileUseCase: PostBrateRoUseCase,
    getBrateRoUseCase: GetBrateRoUseCase,
    val onBoardingRepository: OnBoardingRepository,
    val userKyc2UseCase: GetUserKyc2UseCase,
    val userBankAccountUseCase: GetUserBankAccountUseCase,
    val brateRoUseCase: BrateRoUseCase
) : BaseViewModel<Any>() {
    /**
     * Shared by every observer and by getData. LiveData keeps only the latest value, so a later
     * failure overwrites an earlier one.
     */
    val errors = MutableLiveData<ErrorModel>()
    val questionOptions = MutableLiveData<List<BrateRoQuestionsResponse>>()
    /**
     * Unlike the other fields, this one is wrapped in UIState, and its failures are not set on
     * errors here.
     */
    val selectionQuestion = MutableLiveData<UIState<InvestorSelectionResponse>>()

    val brateRo = MutableLiveData<BrateRo>()
    val userKyc2 = MutableLiveData<UserKyc2>()
    val brateRoScore = MutableLiveData<BrateRoScoreResponse>()
    val userBankAccount = MutableLiveData<UserBankAccountResponse>()

    /**
     * Writes with value assignment, which LiveData only allows on the main thread, so the use case
     * must deliver its result there.
     */
    fun getData() {
        userKyc2UseCase.execute(object : DisposableSingleObserver<UserKyc2>() {
            override fun onSuccess(t: UserKyc2) {
                userKyc2.value = t
            }

            override fun onError(e: Throwable) {
                errors.value = ErrorHelper.fromThrowable(e)
            }

        }, GetUserKyc2UseCase.Params.create())
    }
}
