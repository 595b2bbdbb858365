/*
 * Declares the gold operations as RxJava 2 Singles: prices, buying and selling, position and
 * home-screen data, consent, and the EldaVel calls. buyGold and sellGold share WelbeVexRequest and
 * WelbeVexResponse, so only the method picks the side. getEldaVelDetails, getEldaVelCancelFee and
 * cancelEldaVel are all keyed by the same Long EldaVel id, while payEldaVelInstallment takes an
 * installment payment id instead.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.AssetUserPosition
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelInstallmentsRequest
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelResponse
import com.pellator.domain.model.assets.gold.eldaVel.CreateEldaVelRequest
import com.pellator.domain.model.assets.gold.eldaVel.DescriptionDialogResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelCancelFeeResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelDetailResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelPayInstallmentResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelResponse
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldCardResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldPerformance
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexRequest
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import io.reactivex.Single

interface GoldRepository {
    fun getGoldPrice(days: Int): Single<GoldPriceResponse?>

    fun getGoldSellPrices(): Single<DescriptionDialogResponse?>

    fun buyGold(request: WelbeVexRequest): Single<WelbeVexResponse?>

    fun sellGold(request: WelbeVexRequest): Single<WelbeVexResponse?>

    fun getGoldPosition(): Single<AssetUserPosition?>

    /**
     * This AssetKeyStatsResponse is the goldHome class, returned as a single object. It is not the
     * crypto class of the same name that GlobalStockRepository returns as a list.
     */
    fun getGoldKeyStats(): Single<AssetKeyStatsResponse?>

    /**
     * Returns the crypto recurring-buy response type even though it is declared on the gold
     * repository.
     */
    fun getCryptoRecurringBuy(): Single<CryptoRecurringBuyResponse?>

    fun setGoldActiveConsent(): Single<SuccessResponse?>

    fun calculateEldaVelInstallments(request: CalculateEldaVelInstallmentsRequest): Single<CalculateEldaVelResponse?>

    /**
     * createEldaVel and cancelEldaVel yield the same EldaVelResponse, while the calculate step has
     * its own response type.
     */
    fun createEldaVel(request: CreateEldaVelRequest): Single<EldaVelResponse?>

    fun getEldaVelDetails(eldaVelId: Long): Single<EldaVelDetailResponse?>

    fun getEldaVelCancelFee(eldaVelId: Long): Single<EldaVelCancelFeeResponse?>

    fun cancelEldaVel(eldaVelId: Long): Single<EldaVelResponse?>

    /**
     * The only call here whose type argument is not nullable.
     */
    fun payEldaVelInstallment(installmentPaymentId: Long): Single<EldaVelPayInstallmentResponse>

    fun getGoldHomeConstData(): Single<AssetHomeConstData?>

    fun getGoldSimilarAssets(): Single<GoldSimilarAssetsResponse?>

    fun getGoldCards(): Single<GoldCardResponse?>

    fun getGoldPerformance(): Single<GoldPerformance?>
}
