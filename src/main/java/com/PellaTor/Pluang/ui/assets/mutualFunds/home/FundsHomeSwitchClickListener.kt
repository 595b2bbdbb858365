package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchHomeData
import com.google.gson.Gson

/**
 * The fund page's switch button: action 3 of FundsHomeClickListener, which cannot come in whole yet
 * (its other actions open the KYC, bank and transaction screens that are out). Lines unchanged but
 * SwitchHomeData's fields, under the names the switch screen reads them by.
 */
class FundsHomeSwitchClickListener(
    val activity: FundsHomeActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
                val switchHomeDataModel: SwitchHomeData = activity.accountBalance.let { accountBalance ->
                    val userBalance =
                        accountBalance?.balance.toDoubleOrZero() * activity.currentNav - accountBalance?.pendingSell.toDoubleOrZero()

                    val assetConstData = activity.assetConstData

                    val minInvestment = assetConstData?.minInvestment?.toDouble()
                        ?: 0.0
                    // With minInvestment 100000, the first candidate is 105000. If minRedemption
                    // is 50000 and minAfterWithdrawal is 200000, this max is 200000, and that
                    // becomes minimumBuy.
                    val minRedemptionOrAfterWithdrawalMax = Math.max(
                        assetConstData?.minRedemption?.toDouble() ?: 0.0,
                        assetConstData?.minAfterWithdrawal?.toDouble() ?: 0.0
                    )

                    SwitchHomeData(
                        header = activity.fundSource,
                        icon = assetConstData?.assetIcon,
                        title = activity.fundName,
                        type = activity.fundSymbol,
                        balance = userBalance,
                        fundCode = activity.fundCode,
                        fundFactSheet = assetConstData?.fundSheet,
                        prospectus = assetConstData?.prospectus,
                        currentNav = activity.currentNav,
                        // minimum buy is 5% above the minimum investment, or the redemption limits if higher
                        minAmountForSwitching = Math.max(
                            minInvestment * 0.05 + minInvestment,
                            minRedemptionOrAfterWithdrawalMax
                        ),
                        assetHomeConstData = assetConstData
                    )
                }
                // The switch screen opens only when a minimum buy, a non-zero holding, asset data
                // and an icon are all present. Otherwise the click only records the event below.
                if (switchHomeDataModel.minAmountForSwitching != 0.0 && switchHomeDataModel.balance != 0.0 && switchHomeDataModel.assetHomeConstData != null && switchHomeDataModel.icon != null) {
                    Intent(activity, SwitchMutualFundsHomeActivity::class.java).also {
                        // The model travels as a JSON string under "switch_home_data", so the
                        // receiving screen must parse it with the same SwitchHomeData shape.
                        it.putExtra(
                            "switch_home_data",
                            Gson().toJson(switchHomeDataModel)
                        )
                        activity.startActivity(it)
                    }
                }
                // This event is tracked on every click, including those where the switch screen
                // did not open.
                activity.eventHelper.trackEvent("switchin_product_selected")
    }
}
