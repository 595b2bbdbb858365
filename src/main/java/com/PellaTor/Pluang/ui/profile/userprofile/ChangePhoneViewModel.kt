/*
 * Runs the phone change screen's two requests: the country code lookup and the phone change
 * submission. Each first marks its LiveData as loading, then passes the result to its own
 * observer, which writes Success or an error back into that same LiveData.
 */
package com.pellator.Pluang.ui.profile.userprofile

import com.pellator.domain.model.userProfile.PhoneChangeModuleRequest
import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase
import com.pellator.domain.usecases.user.ChangeUserPhoneModuleUseCase

class ChangePhoneViewModel(
    val changeUserPhoneModuleUseCase: ChangeUserPhoneModuleUseCase,
    val getCountryCodeUseCase: GetCountryCodeUseCase
) : BaseViewModel<Any>() {
    val phoneChangeState: MutableLiveData<UIState<SuccessResponse>> = MutableLiveData()
    val countryCodesState: MutableLiveData<UIState<List<CountryCodeData>>> = MutableLiveData()

    /**
     * Each call starts a new fetch with a fresh observer; the earlier result stays in
     * countryCodesState until replaced.
     */
    fun getCountriesList() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(countryCodesState)
        getCountryCodeUseCase.execute(ChangePhoneCountriesListObserver(this), GetCountryCodeUseCase.Params.create())
    }

    /**
     * The use case turns the request model into the source that execute subscribes
     * ChangePhonePostChangeObserver to; repeated calls reset loading and send again.
     */
    fun postPhoneChangeData(phoneChangeModuleRequest: PhoneChangeModuleRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(phoneChangeState)
        changeUserPhoneModuleUseCase.execute(changeUserPhoneModuleUseCase.postPhoneChangeData(phoneChangeModuleRequest), ChangePhonePostChangeObserver(this))
    }
}
