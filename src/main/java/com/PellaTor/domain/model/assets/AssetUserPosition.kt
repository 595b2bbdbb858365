/*
 * Holds position entries and balance field descriptions; hasAssetBalance is a mutable flag that
 * starts false.
 */
package com.pellator.domain.model.assets

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

class AssetUserPosition {
    var fieldDescription: List<RdnAccountBalanceInformation>? = null

    var position: List<UserPosition>? = null

    var hasAssetBalance = false
}
