/*
 * Holds one required Boolean; there is no default, so every caller must pass it.
 */
package com.pellator.domain.model.wallet.topUp.shopeePayTopUp

data class ShopeePayAccountLinkStatusResponse(val doesShopeeAccountExists: Boolean)
