/*
 * Lists two currencies, and each carries a currentName equal to the constant's own name.
 */
package com.pellator.domain.model.wallet.usd

enum class LeverageCurrencyType(val currentName: String) {
    USD("USD"),
    IDR("IDR"),
}
