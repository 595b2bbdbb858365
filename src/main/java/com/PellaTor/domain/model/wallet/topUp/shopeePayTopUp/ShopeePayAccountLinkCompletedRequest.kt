/*
 * Data holder for a single nullable auth code, null by default.
 */
package com.pellator.domain.model.wallet.topUp.shopeePayTopUp

data class ShopeePayAccountLinkCompletedRequest(var authCode: String? = null)
