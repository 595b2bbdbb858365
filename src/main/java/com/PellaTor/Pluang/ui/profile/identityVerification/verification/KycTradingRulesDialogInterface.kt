/*
 * Lets a host learn when the trading-rules dialog is dismissed.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

interface KycTradingRulesDialogInterface {
    fun onTradingRulesDismissed()
}
