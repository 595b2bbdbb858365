package com.pellator.Pluang.ui.wallet.topUp.bankTopUp

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog

/**
 * The "continue top-up" button of the BCA top-up cancel sheet: the branch of the merged
 * draverel.BottomSheetDismissListener that its index 29 reached (moved here unchanged).
 */
class TopUpDetailDismissListener(
    val dialog: BaseTwoButtonBottomSheetDialog,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            else -> {
                TopUpDetailActivity.DEFAULT_FLAG
                dialog.dismiss()
            }
        }
    }
}
