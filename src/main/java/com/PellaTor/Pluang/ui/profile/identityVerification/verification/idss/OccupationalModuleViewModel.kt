/*
 * Backs the occupational form of identity verification: each public method starts one request
 * through a use case and hands it a fresh observer, which writes the success value or an error
 * into one of the LiveData fields below. Results arrive asynchronously, so the UI reads them by
 * observing these fields, not from the method calls. Calls can be made in any order and may
 * overlap; each success writes only its own field, while errors from most requests meet in
 * errorData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.domain.model.userProfile.SpinnerModel
import com.pellator.domain.model.userProfile.idss.PostOccupationalModuleRequest
import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.UserKyc2
import com.pellator.domain.model.userProfile.idss.CitySubDistrictDataList
import com.pellator.domain.model.userProfile.idss.OccupationData
import com.pellator.domain.model.userProfile.idss.PositionAndNatureOfBusiness
import com.pellator.domain.model.userProfile.idss.PostOccupationalModuleResponse
import com.pellator.domain.model.userProfile.idss.UserKtpData
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase
import com.pellator.domain.usecases.user.GetUserKyc2UseCase
import com.pellator.domain.usecases.user.OccupationalModuleUseCase
import java.io.File

class OccupationalModuleViewModel (
    val occupationalModuleUseCase: OccupationalModuleUseCase,
    val userKyc2UseCase: GetUserKyc2UseCase,
    val getCountryCodeUseCase: GetCountryCodeUseCase
) : BaseViewModel<Any>() {
    /**
     * Written by the city, countries, position, KYC and post observers; only a failed post carries
     * its own tag, "postOccupationalDataError", while the rest use "ERROR".
     */
    val errorData = MutableLiveData<Pair<String, ErrorModel>>()
    /**
     * Kept apart from errorData so a failed occupation fetch from getData can be handled on its
     * own.
     */
    val occupationDataError = MutableLiveData<Pair<String, ErrorModel>>()
    var isInitialLoad = true
    var isNpwpNumberSelected = false

    var file: File? = null
    var filePath: String? = null

    val postOccupationalModuleResult = MutableLiveData<PostOccupationalModuleResponse>()
    val occupationData = MutableLiveData<OccupationData>()
    val userKtpData = MutableLiveData<UserKtpData>()
    val citySubDistrictDataList = MutableLiveData<CitySubDistrictDataList>()
    val countryCodeDataList = MutableLiveData<List<CountryCodeData>>()
    val positionAndNatureOfBusiness = MutableLiveData<PositionAndNatureOfBusiness>()
    val userKyc2 = MutableLiveData<UserKyc2>()

    var isInitialState = true
    val items: ArrayList<SpinnerModel> = arrayListOf()

    /**
     * Two quick calls both write occupationData; whichever request completes last leaves its value
     * there.
     */
    fun getData(occupation: String) {
        occupationalModuleUseCase.executeSingle(occupationalModuleUseCase.fetchOccupationalModule(occupation), OccupationalDataObserver(this))
    }

    fun getPositionData(query: String) {
        occupationalModuleUseCase.executeSingle(occupationalModuleUseCase.fetchPositionData(query), OccupationalPositionDataObserver(this))
    }

    fun postData(request: PostOccupationalModuleRequest) {
        occupationalModuleUseCase.executeSingle(occupationalModuleUseCase.postOccupationalModule(request), OccupationalPostDataObserver(this))
    }

    fun getCityOrSubDistrictData(query: String) {
        occupationalModuleUseCase.executeSingle(occupationalModuleUseCase.fetchCityOrSubDistrict(query), OccupationalCityOrSubDistrictObserver(this))
    }

    fun getUserKyc2() {
        // Unlike the executeSingle calls above, this use case takes the observer first and a
        // Params object second.
        userKyc2UseCase.execute(OccupationalUserKyc2Observer(this), GetUserKyc2UseCase.Params.create())
    }

    fun getCountriesList() {
        getCountryCodeUseCase.execute(OccupationalCountriesListObserver(this), GetCountryCodeUseCase.Params.create())
    }
}
