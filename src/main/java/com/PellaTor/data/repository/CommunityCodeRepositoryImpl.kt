package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.CommunityCodeApiInterface
import com.pellator.data.repository.base.BaseApiMapper
import com.pellator.domain.model.influnencer.CommunityCode
import com.pellator.domain.repository.CommunityCodeRepository
import kotlinx.coroutines.flow.Flow

class CommunityCodeRepositoryImpl(private val communityCodeApiInterface: CommunityCodeApiInterface) :
    CommunityCodeRepository {

    /**
     * Results are typed Flow<Any>, so collectors must check the emitted type before using it.
     */
    override suspend fun getBrivaBex(): Flow<Any> {
        // The request is passed as a lambda, so it runs inside BaseApiMapper.safeApiCall rather
        // than here.
        return BaseApiMapper.safeApiCall { communityCodeApiInterface.getFees() }
    }

    override suspend fun getCommunityCodeDetails(): Flow<Any> {
        return BaseApiMapper.safeApiCall { communityCodeApiInterface.getCommunityDetails() }
    }

    override suspend fun checkCommunityCode(communityCode: String): Flow<Any> {
        return BaseApiMapper.safeApiCall { communityCodeApiInterface.checkCommunityCode(communityCode) }
    }

    override suspend fun joinCommunity(communityCodeModel: CommunityCode): Flow<Any> {
        return BaseApiMapper.safeApiCall { communityCodeApiInterface.joinCommunity(communityCodeModel) }
    }

   override suspend fun removeCommunityCode(): Flow<Any> {
        return BaseApiMapper.safeApiCall { communityCodeApiInterface.removeCommunityCode() }
    }
}
