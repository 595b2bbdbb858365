/*
 * Handles a dialog cancel by choosing one of five branches from the integer action and casting
 * target to the type that branch expects. Actions 0 and 3 dismiss a dialog, 1 clears a preference
 * flag, 2 notifies a view model, and any other value cancels a WebDialog. The target must match
 * its action's type, or the cast throws ClassCastException.
 */
package app.dialogs

import android.content.DialogInterface
import android.view.View

import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.ShowCryptoWalletMaintenanceDialog
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.ui.wallet.MasterWalletFragment
import com.facebook.internal.WebDialog

class DialogCancelListener(val target: View.OnCreateContextMenuListener, val action: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(p0: DialogInterface?) {
        when (action) {
            0 -> (target as ShowCryptoWalletMaintenanceDialog).apply {
                dismiss()
            }
            1 -> (target as SynoRioFragment).apply {
                // Stores false under show_beta_program_dialog; apply() writes it in the background
                // instead of blocking like commit().
                sharedPref.sharedPreferences.edit().putBoolean("show_beta_program_dialog", false).apply()
            }
            2 -> (target as MasterWalletFragment).viewModel.onDialogCancelled()
            3 -> (target as BaseFullScreenDialog).apply {
                dismiss()
            }
            else -> (target as WebDialog).apply {
                cancel()
            }
        }
    }
}
