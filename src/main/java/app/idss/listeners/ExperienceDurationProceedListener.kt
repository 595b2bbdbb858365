package app.idss.listeners

import android.view.View
import android.widget.NumberPicker
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment

/**
 * Case 2 of the merged app.stock.listeners2.DialogActionClickListener2 (out of the build: its other
 * cases read members other screens do not hold), lines unchanged: the proceed button of the wealth
 * form's investment experience duration sheet (WealthContactClickListener mode 3).
 */
class ExperienceDurationProceedListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
                val mArray = first as Array<String>
                val monthPicker = second as NumberPicker?
                val yearPicker = third as NumberPicker?
                val fragment = fourth as WealthAndTrustedContactFragment
                val dialog = fifth as BaseBottomSheetDialog
                WealthAndTrustedContactFragment.Companion.apply {
                    // A missing month picker falls back to index 1. The picker value is used
                    // directly as an index into mArray, so the picker range must stay within the
                    // array.
                    val month = mArray[monthPicker?.value ?: 1]
                    val year = yearPicker?.value
                    // The text is only written while the fragment is attached, but the dialog is
                    // dismissed either way. A missing year picker puts "null" in place of the
                    // year.
                    if (fragment.isAdded) {
                        fragment.whereLive = "$year $month"
                        fragment.binding!!.genderDropdown.setText(fragment.whereLive)
                    }
                    dialog.dismiss()
                }

    }
}
