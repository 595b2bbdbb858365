/*
 * Implements GoldRepository over GoldApiInterface. It covers price, buy and sell, position, key
 * stats, consent, the gold home sections and the EldaVel loan calls. payEldaVelInstallment alone
 * skips the data map and hands back the interface's Single unchanged.
 */
package com.pellator.data.repository

import com.pellator.data.models.assets.gold.goldTransaction.WelbeVexRequestNw
import com.pellator.data.network.apiInterfaces.GoldApiInterface
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelInstallmentsRequest
import com.pellator.domain.model.assets.gold.eldaVel.CreateEldaVelRequest
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexRequest
import com.pellator.domain.repository.GoldRepository

/**
 * Each method forwards to GoldApiInterface and maps the envelope to its data. The buy and sell
 * requests go out as WelbeVexRequestNw, which carries amount, unit price and PIN only.
 */
class GoldRepositoryImpl(private val goldApiInterface: GoldApiInterface) : GoldRepository {

    override fun getGoldPrice(days: Int) = goldApiInterface.getGoldPrice(days).map { obj -> obj.data }

    override fun getGoldSellPrices() = goldApiInterface.getGoldSellPrices().map { obj -> obj.data }

    /**
     * A new WelbeVexRequestNw is built from the domain request on every call. sellGold does the
     * same.
     */
    override fun buyGold(request: WelbeVexRequest) =
        goldApiInterface.buyGold(WelbeVexRequestNw(request)).map { obj -> obj.data }

    override fun sellGold(request: WelbeVexRequest) =
        goldApiInterface.sellGold(WelbeVexRequestNw(request)).map { obj -> obj.data }

    override fun getGoldPosition() = goldApiInterface.getGoldPosition().map { obj -> obj.data }

    override fun getGoldKeyStats() = goldApiInterface.getGoldKeyStats().map { obj -> obj.data }

    /**
     * Sends "gold" as both assetSymbol and assetCategory, so it returns gold's recurring buy
     * despite the method's name.
     */
    override fun getCryptoRecurringBuy() =
        goldApiInterface.getGoldRecurringBuy("gold", "gold").map { obj -> obj.data }

    override fun setGoldActiveConsent() = goldApiInterface.setGoldActiveConsent().map { obj -> obj.data }

    override fun calculateEldaVelInstallments(request: CalculateEldaVelInstallmentsRequest) =
        goldApiInterface.calculateEldaVelInstallments(request).map { obj -> obj.data }

    override fun createEldaVel(request: CreateEldaVelRequest) =
        goldApiInterface.createEldaVel(request).map { obj -> obj.data }

    /**
     * eldaVelId fills the {loanId} path segment. The cancel-fee and cancel calls below use it the
     * same way.
     */
    override fun getEldaVelDetails(eldaVelId: Long) =
        goldApiInterface.getEldaVelDetails(eldaVelId).map { obj -> obj.data }

    override fun getEldaVelCancelFee(eldaVelId: Long) =
        goldApiInterface.getEldaVelCancelFee(eldaVelId).map { obj -> obj.data }

    override fun cancelEldaVel(eldaVelId: Long) = goldApiInterface.cancelEldaVel(eldaVelId).map { obj -> obj.data }

    /**
     * Left unmapped, so the caller gets the whole EldaVelPayInstallmentResponse and reads its
     * fields itself.
     */
    override fun payEldaVelInstallment(installmentPaymentId: Long) =
        goldApiInterface.payEldaVelInstallment(installmentPaymentId)

    /**
     * The gold home section calls here and below take no arguments and each unwrap one section's
     * data.
     */
    override fun getGoldHomeConstData() = goldApiInterface.getGoldHomeConstData().map { obj -> obj.data }

    override fun getGoldSimilarAssets() = goldApiInterface.getGoldSimilarAssets().map { obj -> obj.data }

    override fun getGoldCards() = goldApiInterface.getGoldCards().map { obj -> obj.data }

    override fun getGoldPerformance() = goldApiInterface.getGoldPerformance().map { obj -> obj.data }
}
