/*
 * Declares the community-code operations: reading community details, checking a code, joining a
 * community, removing the current code and fetching a BrivaBex response. Each wraps its response
 * type in NetworkUIState.
 */
package com.pellator.domain.repository

import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.influnencer.BrivaBexResponse
import com.pellator.domain.model.influnencer.CommunityCode
import com.pellator.domain.model.influnencer.CommunityCodeResponse
import com.pellator.domain.model.influnencer.CommunityDetailsResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import kotlinx.coroutines.flow.Flow

/**
 * Every call is a suspend function returning a flow of the request's states. Call it from a coroutine.
 */
interface CommunityCodeRepository {
    suspend fun getBrivaBex(): Flow<NetworkUIState<BrivaBexResponse>>
    suspend fun getCommunityCodeDetails(): Flow<NetworkUIState<CommunityDetailsResponse>>
    /**
     * Takes no argument, so the caller never names which code to remove.
     */
    suspend fun removeCommunityCode(): Flow<NetworkUIState<SuccessResponse>>
    /**
     * Takes a plain String, while joinCommunity takes a CommunityCode, yet both emit
     * CommunityCodeResponse states.
     */
    suspend fun checkCommunityCode(code: String): Flow<NetworkUIState<CommunityCodeResponse>>
    suspend fun joinCommunity(communityCode: CommunityCode): Flow<NetworkUIState<CommunityCodeResponse>>
}
