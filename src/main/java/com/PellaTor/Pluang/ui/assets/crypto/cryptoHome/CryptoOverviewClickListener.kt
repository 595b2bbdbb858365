/*
 * Handles three taps on the coin page's overview tab. The action code picks the branch: 6 opens an
 * info sheet, 7 tracks an event and moves the fragment's pager, 8 tracks events and opens one of
 * two screens. In every branch the target is cast to CryptoAssetOverviewFragment, while the
 * argument's expected type depends on the action. A mismatched pair fails the cast with a
 * ClassCastException.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenOnboardingActivity
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.crypto.CryptoPositionResponse

/**
 * Clicks of the coin page's overview tab: the position's rewards info (6), the analyst section's
 * "more" (7) and the earn banner (8). Cases 6 to 8 of the merged app.dialogs.ClickDispatcher2,
 * whose other cases stay there.
 */
class CryptoOverviewClickListener(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // There is no else branch, so any action other than 6, 7 or 8 does nothing.
        when (action) {
            6 -> {
                val fragment = target as CryptoAssetOverviewFragment
                val position = argument as CryptoPositionResponse
                val act = fragment.activity
                val desc = position.rewardQuantityDescription
                // The sheet appears only when the fragment is attached to an activity and the
                // position has a rewards description. Otherwise the tap has no effect.
                if (act != null && desc != null) {
                    BaseSingleButtonBottomSheetDialog(
                        act,
                        fragment.getString(R.string.rewards_received),
                        desc,
                        ""
                    ).show()
                }
            }
            7 -> {
                val fragment = target as CryptoAssetOverviewFragment
                val viewModel = argument as CryptoHomeViewModel
                val symbol = fragment.productSymbol
                // Only the tracking depends on the product symbol; the page switch below runs even
                // when the symbol is null.
                if (symbol != null) {
                    val params = HashMap<String, Any>()
                    val bundle = Bundle()
                    params["product_symbol"] = symbol
                    params["product_category"] = "Crypto"
                    bundle.putString("product_symbol", symbol)
                    bundle.putString("product_category", "Crypto")
                    // The map and the bundle get the same two keys and values, so both tracking
                    // paths receive matching data.
                    fragment.eventHelper.trackEventWithParamsAndBundle("fundementals_more_clicked", params, bundle)
                }
                fragment.viewPager?.apply {
                    // The target item depends on isLoaded: true selects item 2 and false selects
                    // item 1. For example, with isLoaded false the pager moves to the second page.
                    setCurrentItem(if (viewModel.isLoaded) 2 else 1)
                }
            }
            8 -> {
                val fragment = target as CryptoAssetOverviewFragment
                val constData = argument as AssetHomeConstData
                var intent: Intent? = null
                val params = HashMap<String, Any?>()
                params["redirection_source"] = "Crypto Asset Page"
                // Because the map allows null values, this key is still present when assetSymbol
                // is null.
                params["crypto_asset_page"] = fragment.assetSymbol
                // This flag picks both the first event's name and the screen to open: the detail
                // screen when true, the onboarding screen when false.
                if (constData.isPluangCuanActive) {
                    val isJoined = fragment.sharedPreferenceHelper.samplePreference.isCuanActive()
                    params["joined_user"] = isJoined
                    fragment.eventHelper.trackEventWithParams("pc_detail_page_opened", params)
                    val act = fragment.activity
                    if (act != null) {
                        val symbol = fragment.assetSymbol
                        if (symbol != null) {
                            // When the symbol is null the intent stays null and no screen opens,
                            // although the event above was already tracked.
                            intent = WeldaFenDetailActivity.Companion.createIntent(act, symbol)
                        }
                        if (intent != null) fragment.startActivity(intent)
                    }
                } else {
                    fragment.eventHelper.trackEventWithParams("pc_usp_card_opened", params)
                    val act = fragment.activity
                    if (act != null) {
                        val symbol = fragment.assetSymbol
                        if (symbol != null) {
                            intent = WeldaFenOnboardingActivity.Companion.createIntent(act, symbol)
                        }
                        if (intent != null) fragment.startActivity(intent)
                    }
                }
                // This event is tracked on every action-8 tap, after either branch and even when
                // no screen was started. The preference is read again here, so its current value
                // is used.
                val isJoined2 = fragment.sharedPreferenceHelper.samplePreference.isCuanActive()
                val params2 = HashMap<String, Any>()
                params2["joined_user"] = isJoined2
                val bundle2 = Bundle()
                bundle2.putBoolean("joined_user", isJoined2)
                val assetSymbol = fragment.assetSymbol
                // The symbol is added only when non-null, because this map's values are non-null
                // Any.
                if (assetSymbol != null) {
                    params2["crypto_asset_type"] = assetSymbol
                    bundle2.putString("crypto_asset_type", assetSymbol)
                }
                fragment.eventHelper.trackEventWithParamsAndBundle("pc_entry_clicked", params2, bundle2)
            }
        }
    }
}
