/*
 * Handles the two buttons of a bottom sheet over the one-time pocket input fragment. Type 0
 * dismisses the sheet, and any other type sends the user to the wallet tab of HomeActivity. Both
 * act only while the fragment is added to an activity.
 */
package app.pocket

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.pocket.OneTimePocketBuyActivty
import com.pellator.Pluang.ui.pocket.PocketOneTimeInputFragment

class TwoButtonDialogClickListener(
    val fragment: PocketOneTimeInputFragment,
    val dialog: BaseTwoButtonBottomSheetDialog,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                if (fragment.isAdded && fragment.activity != null) {
                    dialog.dismiss()
                }
            }
            else -> {
                if (fragment.isAdded && fragment.activity != null) {
                    // The host is finished after the home intent has started, and only when it is
                    // a OneTimePocketBuyActivty. The sheet is dismissed last.
                    fragment.startActivity(
                        HomeActivity.createIntent(
                            fragment.requireActivity(),
                            R.id.menu_wallet
                        )
                    )
                    (fragment.activity as? OneTimePocketBuyActivty?)?.finish()
                    dialog.dismiss()
                }
            }

        }
    }
}
