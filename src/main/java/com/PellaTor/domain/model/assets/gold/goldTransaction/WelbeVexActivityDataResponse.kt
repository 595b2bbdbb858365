package com.pellator.domain.model.assets.gold.goldTransaction

import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.assets.gold.eldaVel.DescriptionDialogResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse
import com.pellator.domain.model.settings.AppSettings

/**
 * What the gold buy/sell screen loads at once. descriptionDialogResponse is null unless it was
 * loaded for a buy.
 */
class WelbeVexActivityDataResponse(
    val appSettings: AppSettings?,
    val goldPrice: GoldPriceResponse?,
    val accountBalanceResponse: AccountBalanceResponse?,
    val descriptionDialogResponse: DescriptionDialogResponse?
)
