/*
 * Holds the order-entry settings for a crypto asset as one value with read-only properties. These
 * cover order types and time-in-force mappings, limit, take-profit and stop-loss multipliers,
 * price, quantity and amount step sizes, fee and balance-check percentages, and onboarding pages
 * and colours and info popups. It carries data only, with no methods of its own. Its nested types
 * come from the crypto, stock, stock-index and wallet model packages.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse
import com.pellator.domain.model.assets.stock.TransactionLimits
import com.pellator.domain.model.assets.stockIndex.InfoModel
import com.pellator.domain.model.wallet.rdn.InfoPopupData

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property, so
 * two instances are equal only when all of them match. Every parameter except
 * selectedOrderTypesDisplayName must be passed. That one defaults to null, so callers may omit it
 * and later set it through copy. The numbers, Booleans and the two lists of Long chips are
 * non-null, though the lists may be empty.
 */
data class CryptoOrderTypesResponse(
    val goodTillMarketClose: String?,
    val goodTillCancelDuration: Int,
    val orderTypes: List<OrderTypesModel>?,
    val liteModeOrderType: OrderTypesModel?,
    val enableSpreadSmoothening: Boolean,
    val limitPriceMultiplier: LimitPriceMultiplierModel?,
    val takeProfitMultiplier: LimitPriceMultiplierModel?,
    val stopLossMultiplier: LimitPriceMultiplierModel?,
    val takeProfitOnboardingPage: List<OnBoardingCardsResponse>?,
    val stopLossOnboardingPage: List<OnBoardingCardsResponse>?,
    val onboardingPages: List<OnBoardingCardsResponse>?,
    val enableGoodTillCancel: Boolean,
    val balanceCheckPercentage: Double,
    val stopOrderBufferPercentage: Double,
    val isDelayedPricing: Boolean,
    val minimumLimitPrice: Double,
    val maximumLimitPrice: Double,
    val exitStrategyOnboardingPages: ExitStrategyOnboardingPages?,
    val onboardingPagesByOrderType: OnboardingPagesByOrderType?,
    val timeInForceOrderTypeMapping: TimeInForceMapping?,
    val spreadLevels: List<SpreadLevelsData>?,
    val orderTypeDisclaimer: String?,
    val stockType: String?,
    val transactionLimits: TransactionLimits?,
    val transactionFeePercent: Double,
    val availableSharesDescription: String?,
    val availableSharesDescriptionProMode: InfoModel?,
    val buyingPowerDescription: String?,
    val quoteValidity: Int,
    val firstTimeUsingIntradayPopup: InfoModel?,
    val intradayTimeInForceInfo: TimeInForceIntraDayInfo?,
    val onboardingBackgroundColor: String?,
    val onboardingButtonColor: String?,
    val onboardingButtonTextColor: String?,
    val onboardingTextColor: String?,
    val limitPriceInfo: InfoPopupData?,
    val stopPriceInfo: InfoPopupData?,
    val stopOrderPriceInfo: InfoPopupData?,
    val stopOrderLimitPriceInfo: InfoPopupData?,
    val exitStrategyValidations: ExitStrategyValidations?,
    val priceStepSize: Double,
    val quantityStepSize: Double,
    val takeProfitChips: List<Long>,
    val stopLossChips: List<Long>,
    val isUserOblaLix: Boolean,
    val oblaLixIcon: String?,
    val joinOblaLixCta: OblaLixCta?,
    val oblaLixLandingUrl: String?,
    val limitOrderFractionalizationBanner: String?,
    val amountInIdrStepSize: Long,
    val oblaLixJoinCTA: String?,
    val selectedOrderTypesDisplayName: String? = null
)
