/*
 * Holds the profile screen's LiveData states and starts each backend call through one of three use
 * cases. Each public method builds a single from the use case or its onBoardingRepository and runs
 * it with execute. An observer then writes Success, or an error through CommonHelpers.setError,
 * into the matching state. updateSocialProfile, updateProfileImage, getUserSocialProfile and
 * updateUserImageOfSocialProfile publish a loading state first with CommonHelpers.setLoading.
 * getUserProfile, getUserKyc2 and getAvatarsList do not.
 */
package com.pellator.Pluang.ui.profile.userprofile

import androidx.lifecycle.MutableLiveData

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserKyc2
import com.pellator.domain.model.userProfile.UserProfileImage
import com.pellator.domain.model.userProfile.UserSocialProfile
import com.pellator.domain.usecases.user.GetUserKyc2UseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import com.pellator.domain.usecases.user.UserSocialProfileUseCase

import io.reactivex.observers.DisposableSingleObserver

import java.io.File
import java.util.ArrayList

class UserProfileViewModel(val userProfileUseCase: UserProfileUseCase,
                           val userKyc2UseCase: GetUserKyc2UseCase,
                           val socialProfileUseCase: UserSocialProfileUseCase
) : BaseViewModel<Any>() {
    /**
     * Last social profile loaded by getUserSocialProfile. It stays null until that request
     * succeeds, and the update methods here do not change it.
     */
    var socialProfile:UserSocialProfile?=null
    val userState = MutableLiveData<UIState<User>>()
    val userKyc2State = MutableLiveData<UIState<UserKyc2>>()
    val socialProfileState = MutableLiveData<UIState<UserSocialProfile>>()
    val avatarsState = MutableLiveData<UIState<ArrayList<String>>>()
    var updateSocialProfileState = MutableLiveData<UIState<UserSocialProfile>>()
    val updateImageState = MutableLiveData<UIState<UserSocialProfile>>()
    val profileImageState = MutableLiveData<UIState<UserProfileImage>>()

    fun updateSocialProfile(userSocialProfile:UserSocialProfile){
        com.pellator.Pluang.utils.CommonHelpers.setLoading(updateSocialProfileState)
        socialProfileUseCase.apply {
            // apply makes socialProfileUseCase the receiver, so buildSingle, onBoardingRepository
            // and execute all refer to that use case.
            val useCaseObservable = buildSingle(onBoardingRepository.updateUserSocialProfile(userSocialProfile))

            execute(useCaseObservable, object : DisposableSingleObserver<Any>() {
                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, updateSocialProfileState)
                }

                override fun onSuccess(any: Any) {
                    val result = any as UserSocialProfile
                    updateSocialProfileState.setValue(UIState.Success(result))
                }
            })
        }
    }

    /**
     * Uploads the given file and reports the resulting UserProfileImage on profileImageState.
     */
    fun updateProfileImage(userProfileImage:File){
        com.pellator.Pluang.utils.CommonHelpers.setLoading(profileImageState)
        socialProfileUseCase.apply {
            val useCaseObservable = buildSingle(onBoardingRepository.postUploadUserProfileImage(userProfileImage))

            execute(useCaseObservable, object : DisposableSingleObserver<Any>() {
                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, profileImageState)
                }

                override fun onSuccess(any: Any) {
                    val result = any as UserProfileImage
                    profileImageState.setValue(UIState.Success(result))
                }
            })
        }
    }

    fun getUserProfile() {
        // Without a loading step, userState goes from its previous value straight to Success or
        // error.
        userProfileUseCase.execute(userProfileUseCase.fetchUserProfile(false), UserProfileObserver(this))
    }

    fun getUserKyc2() {
        // Here the observer is passed first, followed by the parameters from Params.create(),
        // which is a different argument order from the other execute calls.
        userKyc2UseCase.execute(UserKyc2Observer(this), GetUserKyc2UseCase.Params.create())
    }

    fun getUserSocialProfile() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(socialProfileState)
        // UserSocialProfileObserver also stores the result in socialProfile before posting it.
        socialProfileUseCase.execute(socialProfileUseCase.buildSingle(socialProfileUseCase.onBoardingRepository.getUserSocialProfile()), UserSocialProfileObserver(this))
    }

    fun getAvatarsList() {
        socialProfileUseCase.execute(socialProfileUseCase.buildSingle(socialProfileUseCase.onBoardingRepository.getAvatarList()), AvatarsListObserver(this))
    }

    /**
     * Sends the same repository update as updateSocialProfile, but reports through
     * UpdateImageObserver on updateImageState. Callers therefore choose by which state they
     * observe.
     */
    fun updateUserImageOfSocialProfile(userSocialProfile: UserSocialProfile) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(updateImageState)
        socialProfileUseCase.execute(socialProfileUseCase.buildSingle(socialProfileUseCase.onBoardingRepository.updateUserSocialProfile(userSocialProfile)), UpdateImageObserver(this))
    }
}
