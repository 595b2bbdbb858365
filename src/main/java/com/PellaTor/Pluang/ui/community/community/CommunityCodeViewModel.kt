package com.pellator.Pluang.ui.community.community

import app.crypto.overview.ViewUtils
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.influnencer.CommunityCode
import com.pellator.domain.model.influnencer.CommunityCodeResponse
import com.pellator.domain.model.influnencer.CommunityDetailsResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.usecases.influencer.CommunityCodeUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Holds one state flow per community-code request, and each suspend function below writes every
 * state its repository flow emits into the matching flow.
 */
class CommunityCodeViewModel(val communityCodeUseCase: CommunityCodeUseCase) :
    BaseViewModel<Any>() {

    /**
     * Starts uninitialised, so observers see nothing until a check has emitted. An emission equal
     * to the current value is not re-delivered to collectors.
     */
    val checkCodeState: MutableStateFlow<NetworkUIState<CommunityCodeResponse>> =
        ViewUtils.createUninitialisedState()
    val communityDetailsState: MutableStateFlow<NetworkUIState<CommunityDetailsResponse>> =
        ViewUtils.createUninitialisedState()
    val joinCodeState: MutableStateFlow<NetworkUIState<CommunityCodeResponse>> =
        ViewUtils.createUninitialisedState()
    val removeCodeState: MutableStateFlow<NetworkUIState<SuccessResponse>> =
        ViewUtils.createUninitialisedState()

    /**
     * Suspends the caller until the repository flow completes, so run it in its own coroutine if
     * other work must continue.
     */
    suspend fun checkInfluencerCode(communityCode: String) {
        communityCodeUseCase.communityCodeRepository.checkCommunityCode(communityCode)
            .collectLatest {
                checkCodeState.value = it
            }
    }

    suspend fun getCommunityCodeDetails() {
        communityCodeUseCase.communityCodeRepository.getCommunityCodeDetails()
            .collectLatest {
                communityDetailsState.value = it
            }
    }

    suspend fun joinCommunity(request: CommunityCode) {
        // A removal's result belongs to the code it removed: the details screen shown after this join
        // must not take it for its own (it would hand back to the code entry, which re-shows the details).
        removeCodeState.value = NetworkUIState.Uninitialised()
        communityCodeUseCase.communityCodeRepository.joinCommunity(request)
            .collectLatest {
                joinCodeState.value = it
            }
    }


    suspend fun removeCommunityCode() {
        // Likewise the check and join of the code being removed: the code entry shown after the removal
        // starts afresh.
        checkCodeState.value = NetworkUIState.Uninitialised()
        joinCodeState.value = NetworkUIState.Uninitialised()
        communityCodeUseCase.communityCodeRepository.removeCommunityCode()
            .collectLatest {
                removeCodeState.value = it
            }
    }
}
