/*
 * Holds the KYC user use case and the LiveData that ChangeDataActivity observes. The activity runs
 * the use case itself and writes Loading, Success or error states into userState.
 */
package com.pellator.Pluang.ui.profile.userprofile

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.usecases.user.GetUserKyc1UseCase

class ChangeDataViewModel(val getUserKyc1UseCase: GetUserKyc1UseCase) :
    BaseViewModel<Any>() {

    val userState: MutableLiveData<UIState<User>> = MutableLiveData()
}
