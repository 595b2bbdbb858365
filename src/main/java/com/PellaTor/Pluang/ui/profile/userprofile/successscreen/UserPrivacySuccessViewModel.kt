/*
 * Turns two use case calls into LiveData states for the success screen fragment. refreshUserInfo
 * puts Loading on refreshState and then Success or Error, while sendEmailToChangeUserData puts
 * only Success or Error on successState. Each call hands the use case an anonymous single observer
 * whose callbacks write the state.
 */
package com.pellator.Pluang.ui.profile.userprofile.successscreen

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.RefreshInfoRequest
import com.pellator.domain.model.userProfile.RefreshUserInfoResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.usecases.user.UserPrivacySuccessModuleUseCase
import io.reactivex.observers.DisposableSingleObserver

class UserPrivacySuccessViewModel(val userPrivacySuccessModuleUseCase: UserPrivacySuccessModuleUseCase) :
    BaseViewModel<Any>() {
    val successState = MutableLiveData<UIState<SuccessResponse>>()
    val refreshState = MutableLiveData<UIState<RefreshUserInfoResponse>>()

    fun refreshUserInfo(refreshInfoRequest: RefreshInfoRequest) {
        // Loading is set first, so observers see it before the result; the fragment takes no
        // action on it.
        CommonHelpers.setLoading(refreshState)
        userPrivacySuccessModuleUseCase.refreshUserInfoAfterChangeDetails(
            object : DisposableSingleObserver<RefreshUserInfoResponse>() {
                override fun onSuccess(refreshUserIndoResponse: RefreshUserInfoResponse) {
                    // Assigning value works only on the main thread, so this relies on the use
                    // case delivering its result there.
                    refreshState.value =
                        UIState.Success(refreshUserIndoResponse)
                }

                override fun onError(e: Throwable) {
                    // The error state reaches the fragment, which turns it into a toast.
                    CommonHelpers.setError(e, refreshState)
                }
            }, refreshInfoRequest
        )
    }

    fun sendEmailToChangeUserData() {
        // No loading state is set here, so observers see only the final result.
        userPrivacySuccessModuleUseCase.sendEmailToChangeUserData(
            object : DisposableSingleObserver<SuccessResponse>() {
                override fun onSuccess(successResponse: SuccessResponse) {
                    successState.value =
                        UIState.Success(successResponse)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, successState)
                }
            }
        )
    }


}
