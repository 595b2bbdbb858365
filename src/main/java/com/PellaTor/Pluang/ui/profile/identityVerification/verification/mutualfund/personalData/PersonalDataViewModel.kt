package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.usecases.user.GetUserKyc1And2UseCase
import com.pellator.domain.usecases.user.UploadKycUseCase

/**
 * GetDataObserver and PostDataObserver report their results through this view model's reference.
 */
class PersonalDataViewModel(
    private val getUserKyc1And2UseCase: GetUserKyc1And2UseCase,
    private val uploadKycUseCase: UploadKycUseCase
) : BaseViewModel<PersonalDataNavigator>()
