/*
 * Holds the three user use cases that the fragment and the observers call directly. The screen is
 * reached through the navigator reference inherited from BaseViewModel, which the fragment sets in
 * onCreate.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.usecases.user.RequestEmailVerificationEmailUseCase
import com.pellator.domain.usecases.user.UserProfileUpdateUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase

class EmailVerificationViewModel constructor(
    val userProfileUseCase: UserProfileUseCase,
    val userProfileUpdateUseCase: UserProfileUpdateUseCase,
    val requestEmailVerificationEmailUseCase: RequestEmailVerificationEmailUseCase
) : BaseViewModel<EmailVerificationNavigator>() {

    /**
     * Written by GetUserProfileObserver and UpdateUserProfileObserver after they notify the
     * navigator.
     */
    val userLiveData: MutableLiveData<User> = MutableLiveData()
}
