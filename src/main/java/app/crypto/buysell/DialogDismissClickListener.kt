/*
 * Dismisses a full-screen dialog and then, only when reload is true, asks CryptoBuySellActivity to
 * reload its data. Both branches of the type switch do the same thing, so type does not change the
 * outcome.
 */
package app.crypto.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity

class DialogDismissClickListener(val dialog: BaseFullScreenDialog, val reload: Boolean,
                                 val activity: CryptoBuySellActivity, val type:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                dialog.dismiss()
                if (reload) {
                    activity.reloadData()
                }
            }
            else->{
                dialog.dismiss()
                if (reload) {
                    activity.reloadData()
                }
            }
        }
    }
}
