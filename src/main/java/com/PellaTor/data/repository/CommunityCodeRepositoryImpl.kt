/*
 * Forwards each community code request to the injected API interface through
 * BaseApiMapper.safeApiCall, so every method returns a Flow of NetworkUIState rather than the raw
 * response. The class keeps no state of its own, and callers receive whatever states safeApiCall
 * emits for the wrapped call.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.CommunityCodeApiInterface
import com.pellator.data.repository.base.BaseApiMapper
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.influnencer.BrivaBexResponse
import com.pellator.domain.model.influnencer.CommunityCode
import com.pellator.domain.model.influnencer.CommunityCodeResponse
import com.pellator.domain.model.influnencer.CommunityDetailsResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.repository.CommunityCodeRepository
import kotlinx.coroutines.flow.Flow

class CommunityCodeRepositoryImpl(private val communityCodeApiInterface: CommunityCodeApiInterface) :
    CommunityCodeRepository {

    override suspend fun getBrivaBex(): Flow<NetworkUIState<BrivaBexResponse>> {
        // The data comes from the interface's getFees endpoint, because that is the call wrapped
        // here.
        return BaseApiMapper.safeApiCall { communityCodeApiInterface.getFees() }
    }

    override suspend fun getCommunityCodeDetails(): Flow<NetworkUIState<CommunityDetailsResponse>> {
        return BaseApiMapper.safeApiCall { communityCodeApiInterface.getCommunityDetails() }
    }

    override suspend fun checkCommunityCode(communityCode: String): Flow<NetworkUIState<CommunityCodeResponse>> {
        // The code string is forwarded exactly as given. This layer performs no validation on it.
        return BaseApiMapper.safeApiCall { communityCodeApiInterface.checkCommunityCode(communityCode) }
    }

    override suspend fun joinCommunity(communityCodeModel: CommunityCode): Flow<NetworkUIState<CommunityCodeResponse>> {
        // The CommunityCode model is passed through unchanged as the request body argument.
        return BaseApiMapper.safeApiCall { communityCodeApiInterface.joinCommunity(communityCodeModel) }
    }

   override suspend fun removeCommunityCode(): Flow<NetworkUIState<SuccessResponse>> {
        // No argument is sent, so the endpoint alone decides which code is removed.
        return BaseApiMapper.safeApiCall { communityCodeApiInterface.removeCommunityCode() }
    }
}
