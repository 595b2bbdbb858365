/*
 * Builds and shows the missions page's code-entry bottom sheet on each tap. The sheet, its error
 * text view and the input's background drawable are stored on the MissionsFragment, where the
 * submit listener and other fragment code can reach them. target must be a MissionsFragment, and
 * kind is never read in onClick.
 */
package app.missions.clicks

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMissionsSingleButtonEditTextBottomSheetDialog
import com.pellator.Pluang.ui.missions.listing.MissionsFragment
import listeners.MissionCodeSubmitClickListener

/**
 * The missions page's "mission code" row (kind 12 of the merged app.stock.buysell.ViewClickDispatcher,
 * lines unchanged): opens the code sheet, whose button submits the code.
 */
class MissionCodeDialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
                val t = target as MissionsFragment
                // When the fragment is detached or has no activity, the tap does nothing.
                if (t.activity != null && t.isAdded) {
                    // Each tap builds a new sheet and replaces the previous reference in
                    // secretCodeDialog.
                    t.secretCodeDialog = t.activity?.let { activity ->
                            BaseMissionsSingleButtonEditTextBottomSheetDialog(
                                activity,
                                t.getString(R.string.mission_code),
                                t.getString(R.string.continue_button)
                            )
                        }

                    // The sheet's behaviour is set to expanded; the ?.let skips this when the
                    // frame lookup returns null.
                    var direction = t.secretCodeDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    direction?.let { layout -> BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED }

                    // These are hard casts, so a missing button, error view or input throws here
                    // rather than yielding null.
                    var view = t.secretCodeDialog?.findViewById<View>(R.id.ok_btn) as AppCompatButton
                    t.headerView = t.secretCodeDialog?.findViewById<View>(R.id.tv_error) as AppCompatTextView
                    val editText = t.secretCodeDialog?.findViewById<View>(R.id.et_dialog) as AppCompatEditText
                    // The input's background must be a GradientDrawable. Its stroke is set to 3
                    // pixels in green, and the fragment keeps it so the border can be changed
                    // later.
                    t.gradientBackground = editText.background as GradientDrawable
                    t.context?.run {
                        t.gradientBackground?.setStroke(3, ContextCompat.getColor(this, R.color.green5166))
                    }
                    // The submit listener is built with code 26 and gets the fragment together
                    // with the input it reads the code from.
                    view.setOnClickListener(MissionCodeSubmitClickListener(26, t, editText))
                    t.secretCodeDialog?.show()
                    // The soft input mode is set after show, so the window resizes around the
                    // keyboard.
                    t.secretCodeDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
    }
}
