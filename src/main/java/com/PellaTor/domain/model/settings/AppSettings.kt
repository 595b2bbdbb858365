/*
 * Holds mutable fee, limit, option and feature-flag settings as plain properties with defaults, so
 * an instance can be created empty and then filled in field by field.
 */
package com.pellator.domain.model.settings

class AppSettings {
    var adminFeeSell = 0.0
    var midtransFee = 0.0
    var oblaLixYieldPercentage = 0.0
    var adminFeeBuy = 0.0
    var sellTransactionFee = 0.0
    var buyTransactionFee = 0.0
    /**
     * Amounts counted in whole units are Long, while the fees and percentages above are Double.
     */
    var limitGoldBuyUntilKyc: Long = 0
    var bankTopupFee: Long = 0
    var goPayTopUpFee: Long = 0
    var cashOutFee: Long = 0
    var goPayCashOutFee: Long = 0
    var virtualAccountTopUpEnabled = false
    var isDanaTopUpEnabled = false
    var isShopeepayTopUpEnabled = false
    var isLinkAjaTopUpEnabled = false
    var isJeniusTopUpEnabled = false
    var maxGopayTopup: Long = 0
    var minGopayTopup: Long = 0

    var tenureOption: List<String> = arrayListOf()
    var goldOption: List<String> = arrayListOf()

    var goldRedemptionFees = 0.0
    var goldDeliveryFee = 0.0
    /**
     * These start with non-zero defaults; for example, Dana top-ups range from 10000 to 10000000
     * until reassigned.
     */
    var minimumCashOut: Long = 200000
    var minimalGoldBuyAmount = 0.01
    var minimalGoldSellAmount = 0.01
    var psInterest = 6.5

    var minimumDanaTopup: Long = 10000
    var maximumDanaTopup: Long = 10000000
    var maximumShopeepayTopup: Long = 10000000
    var minimumShopeepayTopup: Long = 10000
    var minimumGopayCashOut: Long = 8000
    var minimumLinkAjaTopup: Long = 10000
    var maximumLinkAjaTopup: Long = 10000000
    var maxGopayCashout: Long = 10000000
}
