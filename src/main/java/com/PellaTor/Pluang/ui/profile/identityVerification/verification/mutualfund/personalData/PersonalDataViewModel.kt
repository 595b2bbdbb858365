package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.usecases.user.GetUserKyc1And2UseCase
import com.pellator.domain.usecases.user.UploadKycUseCase

/**
 * GetDataObserver and PostDataObserver report their results through this view model's reference.
 * PersonalDataClickListener sends the form through uploadKycUseCase itself.
 */
class PersonalDataViewModel(
    private val getUserKyc1And2UseCase: GetUserKyc1And2UseCase,
    @JvmField val uploadKycUseCase: UploadKycUseCase
) : BaseViewModel<PersonalDataNavigator>() {

    /** Loads the user's KYC records; GetDataObserver hands them to the screen. */
    fun getData() {
        getUserKyc1And2UseCase.execute(GetDataObserver(this), GetUserKyc1And2UseCase.Params.create())
    }
}
