/*
 * Carries the user profile result to CryptoHomeViewModel. The User goes to userProfileLiveData,
 * and a failure goes to errorLiveData as the pair ("userProfileError", ErrorModel).
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.util.Pair
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.User
import io.reactivex.observers.DisposableSingleObserver

class UserProfileObserver(private val cryptoHomeViewModel: CryptoHomeViewModel) : DisposableSingleObserver<User>() {
    override fun onError(e: Throwable) {
        cryptoHomeViewModel.errorLiveData.postValue(Pair("userProfileError", ErrorHelper.fromThrowable(e)))
    }

    override fun onSuccess(user: User) {
        cryptoHomeViewModel.userProfileLiveData.postValue(user)
    }

}
