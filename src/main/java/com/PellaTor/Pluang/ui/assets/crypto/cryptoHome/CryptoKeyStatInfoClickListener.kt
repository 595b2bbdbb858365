package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse

/**
 * A technical snapshot row of the coin page's about tab: tapping it shows the row's info sheet.
 * Case 5 of the merged app.dialogs.ClickDispatcher2, whose other cases stay there.
 */
class CryptoKeyStatInfoClickListener(
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
                val data = target as AssetKeyStatsResponse
                val fragment = argument as CryptoAssetAboutFragment
                val info = data.info
                // The sheet needs a non-null description and an attached fragment with an
                // activity. The title may still be null.
                if (info?.description != null) {
                    val title = data.info?.title
                    val description = data.info?.description
                    if (fragment.isAdded) {
                        fragment.activity?.let { act ->
                            BaseSingleButtonBottomSheetDialog(
                                act,
                                title,
                                description,
                                ""
                            ).show()
                        }
                    }
                }
    }
}
