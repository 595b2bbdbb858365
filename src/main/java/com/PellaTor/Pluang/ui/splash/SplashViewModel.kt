/*
 * Holds the splash screen's four LiveData outputs and starts the three use-case calls that fill
 * them. Each call reports through its own DisposableSingleObserver, which posts success to one
 * LiveData. The two profile calls also post errors to errorLiveData. Settings errors are dropped,
 * so userSettingsLiveData changes only on success.
 */
package com.pellator.Pluang.ui.splash

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserAndEncryptionKey
import com.pellator.domain.model.userProfile.UserSettingsResponse
import com.pellator.domain.usecases.user.UserProfileUseCase
import io.reactivex.Single
import javax.inject.Inject
import profile.UserProfileFunction

class SplashViewModel @Inject constructor(val userProfileUseCase: UserProfileUseCase) :
    BaseViewModel<Any>() {
    val userLiveData: MutableLiveData<User> = MutableLiveData()
    val userSettingsLiveData: MutableLiveData<UserSettingsResponse> = MutableLiveData()
    val userAndKeyLiveData: MutableLiveData<UserAndEncryptionKey> = MutableLiveData()
    val errorLiveData: MutableLiveData<ErrorModel> = MutableLiveData()


    /**
     * The result reaches userLiveData through UserProfileObserver.
     */
    fun fetchUserProfile() {
        userProfileUseCase.executeSingle(userProfileUseCase.fetchUserProfile(false),
            UserProfileObserver(this)
        )
    }
    /**
     * The response goes to userSettingsLiveData; a failure posts nothing.
     */
    fun fetchUserSettings() {
        userProfileUseCase.executeSingle(
            userProfileUseCase.buildSingle(userProfileUseCase.onBoardingRepository.userSettings()),
            UserSettingsObserver(this)
        )
    }
    /**
     * UserProfileFunction(3) zips userProfile(false) with appVersionInfo. If either source fails,
     * the zip fails and the error reaches errorLiveData.
     */
    fun getUserProfileWithEncryptedKey() {
        // profile and encryption key are fetched together and combined into one result
        userProfileUseCase.executeSingle(
            userProfileUseCase.buildSingle(
                Single.zip(
                    userProfileUseCase.onBoardingRepository.userProfile(false),
                    userProfileUseCase.appRepository.appVersionInfo,
                    UserProfileFunction(3)
                )
            ),
            EncryptedUserProfileObserver(this)
        )
    }
}
