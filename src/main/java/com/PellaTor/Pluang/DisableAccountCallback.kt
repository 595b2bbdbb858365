/*
 * Turns the checkout SDK's answer to a disable-account request into listener calls on the owning
 * GoPayTokenization. Both outcomes hide loading and signal that disabling finished, and only
 * success clears the stored linked flag.
 */
package com.pellator.Pluang

import com.lorsaria.sdk.gopaycheckout.core.GoPayCheckoutCallback
import com.lorsaria.sdk.gopaycheckout.core.GoPayCheckoutError
import com.lorsaria.sdk.gopaycheckout.core.account.AccountResponse

// Reports the result of disabling a linked GoPay account
class DisableAccountCallback(
    private val tokenization: GoPayTokenization
) : GoPayCheckoutCallback<AccountResponse> {
    /**
     * On success the account is reported with true, and the linked flag under the current flow's
     * key (fund or top-up) is then stored as false.
     */
    override fun onResponse(response: AccountResponse) {
        tokenization.gopayTokenizationInterfaceMethhods.hideLoading()
        tokenization.gopayTokenizationInterfaceMethhods.onAccountStatusChanged(true, response)
        tokenization.gopayTokenizationInterfaceMethhods.onDisableFinished()
        response.toString()
        tokenization.saveLinkedState(false)
    }

    /**
     * The status callback fires only when a response came back, passing false. onDisableFinished
     * runs in both branches.
     */
    override fun onFailure(error: GoPayCheckoutError, response: AccountResponse?) {
        tokenization.gopayTokenizationInterfaceMethhods.hideLoading()
        if (response != null) {
            tokenization.gopayTokenizationInterfaceMethhods.onAccountStatusChanged(false, response)
        }
        tokenization.gopayTokenizationInterfaceMethhods.onDisableFinished()
        error.toString()
        response.toString()
    }
}
