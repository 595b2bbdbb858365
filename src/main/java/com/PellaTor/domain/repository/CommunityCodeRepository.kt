package com.pellator.domain.repository

import com.pellator.domain.model.influnencer.CommunityCode
import kotlinx.coroutines.flow.Flow

/**
 * Every call is a suspend function returning Flow<Any>. Call it from a coroutine, and have the
 * collector cast each value.
 */
interface CommunityCodeRepository {
    suspend fun getBrivaBex(): Flow<Any>
    suspend fun getCommunityCodeDetails(): Flow<Any>
    suspend fun removeCommunityCode(): Flow<Any>
    suspend fun checkCommunityCode(code: String): Flow<Any>
    suspend fun joinCommunity(communityCode: CommunityCode): Flow<Any>
}
