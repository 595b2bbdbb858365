/*
 * Backs the wealth and trusted-contact form: each method starts one request through a use case
 * with a fresh observer, and that observer writes the result or an error into the LiveData fields
 * below for the UI to observe. Unlike the occupational view model, every failure here lands in the
 * single errorData field and is told apart only by its tag.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactData
import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.UserKyc2
import com.pellator.domain.model.userProfile.idss.CitySubDistrictDataList
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactResponse
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase
import com.pellator.domain.usecases.user.GetUserKyc2UseCase
import com.pellator.domain.usecases.user.WealthAndTrustedContactUseCase

class WealthAndTrustedContactViewModel (
    val wealthAndTrustedContactUseCase: WealthAndTrustedContactUseCase,
    val userKyc2UseCase: GetUserKyc2UseCase,
    val getCountryCodeUseCase: GetCountryCodeUseCase
) : BaseViewModel<Any>() {

    /**
     * Tags written here are "postWealthTrustedContactError", "getWealthTrustedContactError",
     * "getCityDistrictError", "getkyc2Error", and "ERROR" for the countries list, so a handler can
     * branch on the first element to learn which request failed.
     */
    val errorData = MutableLiveData<Pair<String, ErrorModel>>()
    val postWealthAndTrustedContactResult = MutableLiveData<PostWealthAndTrustedContactResponse>()
    val wealthAndTrustedContactData = MutableLiveData<WealthAndTrustedContactData>()
    val countryCodeDataList = MutableLiveData<List<CountryCodeData>>()
    val userKyc2 = MutableLiveData<UserKyc2>()
    val citySubDistrictDataList = MutableLiveData<CitySubDistrictDataList>()

    fun getWealthAndTrustedContactData() {
        // Calling again while a fetch is pending starts a second request; both write
        // wealthAndTrustedContactData, and the later one to finish wins.
        wealthAndTrustedContactUseCase.executeSingle(wealthAndTrustedContactUseCase.fetchWealthAndTrustedContact(), WealthDataObserver(this))
    }

    fun postWealthAndTrustedContactData(data: PostWealthAndTrustedContactData) {
        wealthAndTrustedContactUseCase.executeSingle(wealthAndTrustedContactUseCase.postWealthAndTrustedContact(data), WealthPostDataObserver(this))
    }

    fun getCityOrSubDistrictData(query: String) {
        wealthAndTrustedContactUseCase.executeSingle(wealthAndTrustedContactUseCase.fetchCityOrSubDistrict(query), WealthCityOrSubDistrictObserver(this))
    }

    fun getUserKyc2() {
        userKyc2UseCase.execute(WealthUserKyc2Observer(this), GetUserKyc2UseCase.Params.create())
    }

    /**
     * getCountriesList and getUserKyc2 go through execute, with the observer first and a Params
     * object second, not through executeSingle.
     */
    fun getCountriesList() {
        getCountryCodeUseCase.execute(WealthCountriesListObserver(this), GetCountryCodeUseCase.Params.create())
    }
}
