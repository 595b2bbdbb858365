package com.pellator.Pluang.utils

/**
 * Fixed addresses the screens read. The first commit does not hold their values; each one here points
 * at an example host.
 */
object Consts {

    /** The crypto-earn terms page that TncActivity shows in its "weldaFen" mode. */
    const val CRYPTO_DEFI_URL = "https://pages.example/crypto-earn/terms"

    /** Where the GoPay checkout sends the user back to when it can't return to the app's own page. */
    const val GOPAY_CUSTOM_FALLBACK_URL = "exampleapp://go-pay"
}
