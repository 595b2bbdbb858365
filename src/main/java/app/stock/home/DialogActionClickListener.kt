package app.stock.home

import android.view.View

import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper

/**
 * Dismisses the dialog; mode 0 then runs [callback] when [flag] is false,
 * any other mode runs it when [flag] is true.
 */
class DialogActionClickListener(
    private val dialog: BaseFullScreenDialog,
    private val flag: Boolean,
    private val callback: () -> Unit,
    private val mode: Int
) : View.OnClickListener {
    /**
     * The dialog is always dismissed first. Mode only selects which flag value lets callback run,
     * so each click runs it at most once.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                GlobalStockOnboardingPagesHelper
                dialog.dismiss()
                if (!flag) {
                    callback()
                }
            }

            else -> {
                GlobalStockOnboardingPagesHelper
                dialog.dismiss()
                if (flag) {
                    callback()
                }
            }
        }
    }
}
