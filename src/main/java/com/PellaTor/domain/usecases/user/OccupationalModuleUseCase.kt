/*
 * Groups onboarding repository calls for occupation data: looking up occupations and positions,
 * finding a city or sub-district by text or by postal code, reading the user's KYC2 data and
 * posting the filled-in request. Each method calls the repository when it is invoked and passes
 * the value to the inherited buildSingle, so the methods share no state and can be called in any
 * order.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.model.userProfile.idss.PostOccupationalModuleRequest
import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.OnBoardingRepository

class OccupationalModuleUseCase(
    private val postExecutionThread: PostExecutionThread,
    private val onBoardingRepository: OnBoardingRepository
) :
    MultipleSingleUseCase(postExecutionThread) {
   fun fetchOccupationalModule(occupation: String) = buildSingle(onBoardingRepository.getOccupationalModuleData(occupation))
   fun fetchPositionData(query: String) = buildSingle(onBoardingRepository.getPositionData(query))
   fun postOccupationalModule(request: PostOccupationalModuleRequest) = buildSingle(onBoardingRepository.postOccupationalModuleData(request))
   fun fetchCityOrSubDistrict(query: String) = buildSingle(onBoardingRepository.getCityOrSubDistrictList(query))
   /**
    * Both arguments reach the repository unchanged, and no check of the postal code happens here.
    */
   fun fetchCityOrSubDistrictByPostalCode(postalCode: String, subDistrict: String) = buildSingle(onBoardingRepository.getCityOrSubDistrictByPostalCode(postalCode, subDistrict))
   fun fetchUserKyc2() = buildSingle(onBoardingRepository.getUserKyc2())
}
