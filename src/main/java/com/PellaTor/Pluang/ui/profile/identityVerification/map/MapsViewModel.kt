/*
 * Runs three lookups: city or sub-district by search text, by postal code with sub-locality, and
 * the country list. Each runs through a use case with its own observer, which writes the result
 * into one of these LiveData fields. All three failure paths write to the single `error` field.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.idss.CitySubDistrictDataList
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase
import com.pellator.domain.usecases.user.OccupationalModuleUseCase

class MapsViewModel(
    private val occupationalModuleUseCase: OccupationalModuleUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
) : BaseViewModel<Any>() {
    /**
     * This is kept separate from the postal-code result so the two lookups never overwrite each
     * other.
     */
    val cityOrSubDistrictData = MutableLiveData<CitySubDistrictDataList>()
    val cityOrSubDistrictByPostalCodeData = MutableLiveData<CitySubDistrictDataList>()
    val countryCodeList = MutableLiveData<List<CountryCodeData>>()
    val error = MutableLiveData<ErrorModel>()

    fun getCityOrSubDistrictByPostalCode(postalCode: String, subLocality: String) {
        // Each call creates a new observer bound to this view model, which receives the result or
        // error.
        occupationalModuleUseCase.executeSingle(occupationalModuleUseCase.fetchCityOrSubDistrictByPostalCode(postalCode, subLocality), CityOrSubDistrictByPostalCodeObserver(this))
    }

    fun getCityOrSubDistrictData(searchQuery: String) {
        occupationalModuleUseCase.executeSingle(occupationalModuleUseCase.fetchCityOrSubDistrict(searchQuery), CityOrSubDistrictDataObserver(this))
    }

    fun getCountriesList() {
        // The parameters are built with no arguments.
        getCountryCodeUseCase.execute(CountriesListObserver(this), GetCountryCodeUseCase.Params.create())
    }
}
