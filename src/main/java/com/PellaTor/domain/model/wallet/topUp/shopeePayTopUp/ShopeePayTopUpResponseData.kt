/*
 * Response holder with a nullable URL and a success flag that defaults to false.
 */
package com.pellator.domain.model.wallet.topUp.shopeePayTopUp

data class ShopeePayTopUpResponseData(var url: String? = null, var success: Boolean = false)
