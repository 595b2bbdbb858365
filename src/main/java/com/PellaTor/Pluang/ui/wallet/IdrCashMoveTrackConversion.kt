/*
 * A callback that takes two strings and forwards both, unchanged and in order, to the fragment's
 * trackBalanceConvertInitiated.
 */
package com.pellator.Pluang.ui.wallet

class IdrCashMoveTrackConversion(
    private val fragment: WalletBalanceFragment
) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        fragment.trackBalanceConvertInitiated(p1, p2)
    }
}
