/*
 * Dismisses the given crypto wallet maintenance dialog whenever the attached view is clicked,
 * whatever action value it was built with.
 */
package app.dialogs

import android.view.View

import com.pellator.Pluang.base.dialogs.ShowCryptoWalletMaintenanceDialog

class WalletMaintenanceDismissListener(val dialog: ShowCryptoWalletMaintenanceDialog, val action: Int) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        // Every action closes the dialog
        dialog.dismiss()
    }
}
