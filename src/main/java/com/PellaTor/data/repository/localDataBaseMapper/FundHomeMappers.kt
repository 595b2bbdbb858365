/*
 * Each function takes a cached row that may be null and builds the matching domain response,
 * copying fields through safe calls so a null row yields a response full of nulls. The two
 * price-history overloads fill different halves of the same FundPriceHistoryResponse: NAV rows set
 * the price fields, and AUM rows set the AUM fields. Key stats and risk metrics share
 * AssetKeyStatsResponse, and similar assets reuse the gold response type.
 */
package com.pellator.data.repository.localDataBaseMapper

import com.pellator.data.local.entitiy.RoomFundAumGraphIntervalResponse
import com.pellator.data.local.entitiy.RoomFundGraphTimeFrameResponse
import com.pellator.data.local.entitiy.RoomFundKeyStatsResponse
import com.pellator.data.local.entitiy.RoomFundNavGraphIntervalResponse
import com.pellator.data.local.entitiy.RoomFundReturnsTimelineResponse
import com.pellator.data.local.entitiy.RoomFundRiskMetricsResponse
import com.pellator.data.local.entitiy.RoomFundSimilarAssetsResponse
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse

/**
 * Turns the fund rows cached in Room back into the domain responses they were stored from.
 */
object FundHomeMappers {
    /**
     * Only the price-history builders replace a missing expiry with 0L. For a null row, both
     * history fields are null and expireAfter is 0.
     */
    fun getFundPriceHistoryResponse(room: RoomFundNavGraphIntervalResponse?) = FundPriceHistoryResponse(
        currentPrice = room?.currentPrice, priceHistory = room?.priceHistory, expireAfter = room?.expireAfter ?: 0L
    )

    /**
     * The AUM overload leaves currentPrice and priceHistory unset, so one response type carries
     * either NAV or AUM data, never both from one row.
     */
    fun getFundPriceHistoryResponse(room: RoomFundAumGraphIntervalResponse?) = FundPriceHistoryResponse(
        lastAum = room?.lastAum, aumHistory = room?.aumHistory, expireAfter = room?.expireAfter ?: 0L
    )

    fun getFundKeyStatsResponse(room: RoomFundKeyStatsResponse?) =
        AssetKeyStatsResponse(room?.title, room?.expireAfter, room?.stats)

    /**
     * Risk metrics come back in the same shape as key stats, so the type alone does not tell the
     * two apart.
     */
    fun getFundRiskMetricsResponse(room: RoomFundRiskMetricsResponse?) =
        AssetKeyStatsResponse(room?.title, room?.expireAfter, room?.stats)

    fun getFundReturnsTimeLineResponse(room: RoomFundReturnsTimelineResponse?) =
        FundReturnsTimeLineResponse(room?.returnHistory, room?.expireAfter)

    fun getFundGraphTimeFrameResponse(room: RoomFundGraphTimeFrameResponse?) =
        FundGraphTimeFrameResponse(room?.timeFrames, room?.expireAfter)

    /**
     * Fund similar assets reuse the gold response type, ordered as title, assets, expiry.
     */
    fun getFundSimilarAssetsResponse(room: RoomFundSimilarAssetsResponse?) =
        GoldSimilarAssetsResponse(room?.title, room?.assets, room?.expireAfter)
}
