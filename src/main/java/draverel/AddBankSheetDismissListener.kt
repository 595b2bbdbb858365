package draverel

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity

// The add bank account screen's sheets: indexes 0 to 3 of the merged class
// BottomSheetDismissListener, taken out of it so that the screen does not wait for every screen
// its other indexes act on.
class AddBankSheetDismissListener(
    val dialog: BaseTwoButtonBottomSheetDialog,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                AddBankAccountActivity.DEFAULT_POSITION
                dialog.dismiss()
            }

            1 -> {
                AddBankAccountActivity.DEFAULT_POSITION
                dialog.dismiss()
            }

            2 -> {
                AddBankAccountActivity.DEFAULT_POSITION
                dialog.dismiss()
            }

            3 -> {
                AddBankAccountActivity.DEFAULT_POSITION
                dialog.dismiss()
            }
        }
    }
}
