/*
 * Holds the settings and display data for one asset's home page in a single mutable object with no
 * methods, covering trading limits, fund details and fees, recurring orders, news, consent and
 * chart options. Every property is a var with a default, so a new instance is usable before any
 * field is set: references start null, numbers at zero and flags at false. Nothing checks
 * consistency between fields, so readers must treat null and zero as possibly unset.
 */
package com.pellator.domain.model.assets

import com.pellator.domain.model.assets.crypto.CryptoAssetPageAnnouncement
import com.pellator.domain.model.assets.crypto.LabelData
import com.pellator.domain.model.assets.mutualFunds.FundCutOffTime
import com.pellator.domain.model.assets.stock.AssetToolbarMessage
import com.pellator.domain.model.assets.stock.PromotionsBanner
import com.pellator.domain.model.assets.stock.globalStock.RecurringInfo
import com.pellator.domain.model.assets.stock.globalStock.RecurringOrderDetail
import com.pellator.domain.model.socket.AlertInfoModel
import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

class AssetHomeConstData {
    /**
     * Zero is both the default and a possible value, so an unset id can't be told apart from a
     * real one.
     */
    var id: Int = 0
    var assetId: String? = null
    var assetIcon: String? = null
    var icon: String? = null
    var cryptoCurrencySymbol: String? = null
    var cryptoCurrencyName: String? = null
    var cryptoCurrencySafetyLabel: String? = null
    var showVolatilityLabel: Boolean = false
    var description: AssetDescription? = null
    var promotionsBanner: PromotionsBanner? = null
    var banner: AssetBanner? = null
    var alert: AlertInfoModel? = null
    var fundName: String? = null
    var fundCode: String? = null
    var pricePrecision: Int = 0
    var precision: Int = 0
    var orderbookGranularity: String? = null
    /**
     * Buy amount limits are Long while sell amount limits are Double, with separate Long fields
     * carrying the Idr suffix. Convert values to one type before comparing across these fields.
     */
    var minimumBuyAmount: Long = 0
    var minimumBuyQuantity: Double = 0.0
    var enableBuy: Boolean = false
    var enableSell: Boolean = false
    var minimumSellAmount: Double = 0.0
    var maximumBuyQuantity: Long = 0
    var maximumBuyAmount: Long = 0
    var maximumSellAmount: Double = 0.0
    var minimumSellAmountIdr: Long = 0
    var maximumSellAmountIdr: Long = 0
    var maximumSellQuantity: Long = 0
    var minFirstInvestment: Long = 0
    var minInvestment: Long = 0
    var minRedemption: Long = 0
    var minAfterWithdrawal: Long = 0
    var cutOffTime: FundCutOffTime? = null
    var fundRisk: String? = null
    var fundSheet: String? = null
    var prospectus: String? = null
    var manager: String? = null
    var managerIcon: String? = null
    var custodianBank: String? = null
    var bankName: String? = null
    var bankHolder: String? = null
    var bankAccountName: String? = null
    var aum: String? = null
    /**
     * This is the only numeric field with a nonzero default, so a new instance starts at 15 rather
     * than 0.
     */
    var priceUpdateMaxInterval: Int = 15

    /**
     * The value is kept as text, so the caller must parse it before doing any arithmetic.
     */
    var currentNav: String? = null

    var midPriceDescription: AssetDescription? = null

    var socketChannels: SocketChannelsResponse? = null
    var assetBannerMessage: AssetToolbarMessage? = null
    var fundCategory: String? = null
    var fundCategoryDisplayName: String? = null
    var yearlyMaximumDrawDown: String? = null
    var expenseRatio: String? = null
    /**
     * Fees are strings too, so nothing here stops a blank or non-numeric value.
     */
    var buyFee: String? = null
    var switchingFee: String? = null
    var serviceFee: String? = null
    var custodyFee: String? = null
    var sellFee: String? = null

    var news: AssetNews? = null
    var questions: AssetQuestions? = null
    var disclaimerLogo: String? = null
    var disclaimer: String? = null
    var legalDescription: String? = null
    var isPluangCuanActive: Boolean = false
    var recurringEnabled: Boolean = false

    var isFundSimulationTabEnabled: Boolean = false
    var estMonthlyReturn: String? = null
    var recurringInfo: RecurringInfo? = null
    /**
     * This flag and recurringOrderId are set independently, so a true flag does not guarantee an
     * id.
     */
    var hasRecurringOrder: Boolean = false
    var recurringOrderId: String? = null

    /**
     * Null and an empty list are distinct states here, and callers may need to treat them alike.
     */
    var recurringOrderDetails: List<RecurringOrderDetail>? = null
    var watchlistAssetCode: String? = null
    var watchlistCategory: String? = null
    var tradingButtonsAnnouncement: RdnAccountBalanceInformation? = null

    var estimatedYearlyReturn: String? = null
    var labelData: LabelData? = null
    var chatUrl: String? = null

    var allocations: List<Allocation>? = null
    var holdings: List<String>? = null

    var holdingsBanner: TopHoldingsBannerModel? = null
    var switchable: Boolean = false
    var showGoldActiveConsent: Boolean = false

    var activeConsentPopup: ActiveConsentPopup? = null
    var quoteValidity: Int = 0
    var isProModeEnabled: Boolean = false
    var advancedChartDetails: AdvancedChartDetails? = null
    var assetPageAnnouncement: CryptoAssetPageAnnouncement? = null

    var easterEggAnimation: String? = null


}
