/*
 * Data holder for a single nullable return URL, null unless given.
 */
package com.pellator.domain.model.wallet.topUp.shopeePayTopUp

data class ShopeePayAccountLinkInitiatedRequest(var returnUrl: String? = null)
