/*
 * Data holder for a single nullable URL, null when not supplied.
 */
package com.pellator.domain.model.wallet.topUp.shopeePayTopUp

data class ShopeePayAccountLinkInitiatedResponse(var url: String? = null)
