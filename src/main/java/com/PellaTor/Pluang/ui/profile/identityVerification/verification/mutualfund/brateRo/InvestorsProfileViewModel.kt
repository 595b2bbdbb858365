package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import androidx.lifecycle.MutableLiveData

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.brateRo.BrateRo
import com.pellator.domain.model.brateRo.BrateRoQuestionsResponse
import com.pellator.domain.model.brateRo.BrateRoRequest
import com.pellator.domain.model.brateRo.BrateRoScoreResponse
import com.pellator.domain.model.brateRo.InvestorSelectionResponse
import com.pellator.domain.model.userBankAccount.UserBank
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
    val getBrateRoUseCase: GetBrateRoUseCase,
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

    /** Whether a request of the result screen is running. */
    val loading = MutableLiveData<Boolean>()

    /** The user's bank accounts from the last answer of getUserBankAccounts. */
    val userBanks: MutableList<UserBank>
        get() = userBankAccount.value?.userBanks?.toMutableList() ?: mutableListOf()

    fun showHideLoading(show: Boolean) {
        loading.value = show
    }

    /** The three questions of the profile selection, into selectionQuestion. */
    fun getSelectionQuestion() {
        brateRoUseCase.execute(brateRoUseCase.getSelectionQuestions(), GetSelectionQuestionObserver(this))
    }

    /**
     * Saves the investor profile: a profile name as chosen, or a score that the server places
     * among its profiles. The answer comes into brateRoScore.
     */
    fun addBrateRo(answer: Any?) {
        val request = if (answer is Int) BrateRoRequest(score = answer) else BrateRoRequest(profile = answer as String?)
        postProfileUseCase.execute(SaveUserScoreObserver(this), PostBrateRoUseCase.Params(request))
    }

    /** The questions for a risk profile, into questionOptions. */
    fun getQuestionOptions(profile: String?) {
        questionsUseCase.execute(GetQuestionOptionsObserver(this), GetBrateRoQuestionsUseCase.Params(profile))
    }

    /** The profile the given answers score, not yet saved, into brateRo. */
    fun getUserScore(request: BrateRoRequest?) {
        scorePreviewUseCase.execute(GetUserScoreObserver(this), GetBrateRoScorePreviewUseCase.Params(request))
    }

    /** The user's saved profile, into brateRo, once the KYC is known. */
    fun getBrateRo(isCompleted: Boolean?) {
        getBrateRoUseCase.execute(GetUserScoreObserver(this), GetBrateRoUseCase.Params.create())
    }

    fun getUserBankAccounts() {
        userBankAccountUseCase.execute(GetUserBankAccountsObserver(this), GetUserBankAccountUseCase.Params.create())
    }

    /** Saves the profile that the given answers score; the answer comes into brateRoScore. */
    fun getInvestorStats(request: BrateRoRequest) {
        showHideLoading(true)
        postProfileUseCase.execute(SaveUserScoreObserver(this), PostBrateRoUseCase.Params(request))
    }
}
