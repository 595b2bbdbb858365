/*
 * The move path of UsdMarginClickListener hands this to the margin dialog as trackConversionEvent.
 * It forwards type and category to the fragment's trackBalanceConvertInitiated.
 */
package com.pellator.Pluang.ui.wallet

class UsdCashMoveTrackConversion(
    private val fragment: WalletBalanceFragment
) : Function2<String, String, Unit> {
    override fun invoke(type: String, category: String) {
        fragment.trackBalanceConvertInitiated(type, category)
    }
}
