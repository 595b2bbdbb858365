/*
 * Reads and posts wealth and trusted-contact data through the onboarding repository and offers a
 * city or sub-district lookup. Each method runs the repository call at once and passes its value
 * to the inherited buildSingle.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactData
import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.OnBoardingRepository

class WealthAndTrustedContactUseCase(
    private val postExecutionThread: PostExecutionThread,
    private val onBoardingRepository: OnBoardingRepository
) :
    MultipleSingleUseCase(postExecutionThread) {
   fun fetchWealthAndTrustedContact() = buildSingle(onBoardingRepository.getWealthAndTrustedContactData())
   fun postWealthAndTrustedContact(data: PostWealthAndTrustedContactData) = buildSingle(onBoardingRepository.postWealthAndTrustedContactData(data))
   /**
    * Uses the same repository lookup as OccupationalModuleUseCase.fetchCityOrSubDistrict, so both
    * give the same kind of result for a query.
    */
   fun fetchCityOrSubDistrict(query: String) = buildSingle(onBoardingRepository.getCityOrSubDistrictList(query))
}
