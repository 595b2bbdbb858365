/*
 * Closes the pro screen's full-screen dialog and, when refreshRedemption was true at construction,
 * reloads the pro fragment's data.
 */
package app.crypto.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment

class ProDialogDismissClickListener(
    private val dialog: BaseFullScreenDialog,
    private val refreshRedemption: Boolean,
    private val fragment: CryptoBuySellProFragment,
    private val caseId: Int
) : View.OnClickListener {

    /**
     * Both case ids behave the same way: the dialog is dismissed first, then the fragment reloads
     * only if refreshRedemption is true.
     */
    override fun onClick(v: View?) {
        when(caseId){
            0 -> {
                dialog.dismiss()
                if (refreshRedemption) {
                    fragment.reloadData()
                }
            }
            else -> {
                dialog.dismiss()
                if (refreshRedemption) {
                    fragment.reloadData()
                }
            }
        }
    }
}
