/*
 * Empty holder class whose companion object declares no members.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

class CryptoHomeUtils {
    companion object
}
