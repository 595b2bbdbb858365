/*
 * Closes the bottom sheet passed at construction when clicked. Both mode branches call dismiss on
 * that same sheet, so mode selects no different behavior; it is only a tag for the caller.
 */
package app.stock.home

import android.view.View

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper

/**
 * Dismisses the given bottom sheet. Mode 0 is used by [GlobalStockHomeActivity],
 * any other mode by [GlobalStockOnboardingPagesHelper].
 */
class DismissDialogClickListener(private val dialog: BaseBottomSheetDialog, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                GlobalStockHomeActivity
                dialog.dismiss()
            }

            else -> {
                GlobalStockOnboardingPagesHelper
                dialog.dismiss()
            }
        }
    }
}
