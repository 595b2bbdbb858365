/*
 * Top-up request whose fields are private, so other code cannot read them, yet data-class equals
 * and toString still use them.
 */
package com.pellator.domain.model.wallet.topUp.shopeePayTopUp

data class ShopeePayTopUpRequest(private val amount: Double, private val returnUrl: String? = null)
