/*
 * The add path of UsdMarginClickListener hands this to the margin dialog as trackConversionEvent.
 * It passes source and category straight to the fragment's trackBalanceConvertInitiated.
 */
package com.pellator.Pluang.ui.wallet

class UsdCashAddTrackConversion(
    private val fragment: com.pellator.Pluang.ui.wallet.WalletBalanceFragment
) : Function2<String, String, Unit> {
    override fun invoke(source: String, category: String) {
        fragment.trackBalanceConvertInitiated(source, category)
    }
}
