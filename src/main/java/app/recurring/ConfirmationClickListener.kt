/*
 * Handles clicks on the recurring-order confirmation screen, with kind choosing the action: 0 goes
 * back, 1 opens a disclaimer bottom sheet, and any other kind opens the terms page in a web view.
 * The sheet and the web view both read their URL and text from the activity's
 * recurringCalculateResponse, which may still be null when they are clicked.
 */
package app.recurring

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.recurring.RecurringConfirmationActivity
import com.pellator.Pluang.utils.setHtmlText

class ConfirmationClickListener(
    private val activity: RecurringConfirmationActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressed()

            1 -> {
                // Skipped while the activity is finishing, so no sheet is built for a window that
                // is going away.
                if (activity.isFinishing) return

                val dialog = BaseSingleButtonBottomSheetDialog(
                    activity,
                    activity.getString(R.string.disclaimer),
                    activity.recurringCalculateResponse?.tncUrl,
                    activity.getString(R.string.understood_text)
                )

                // The description is replaced with the HTML readMore text and given a kind-2
                // listener of this same class, so tapping the text falls to the else branch and
                // opens the terms URL.
                dialog.findViewById<AppCompatTextView>(R.id.desc_tv)?.apply {
                    setHtmlText(activity.recurringCalculateResponse?.readMore)
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    setOnClickListener(ConfirmationClickListener(activity, 2))
                }

                dialog.show()
            }

            else -> activity.startActivity(
                WebViewActivity.createIntent(
                    activity,
                    activity.recurringCalculateResponse?.tncUrl,
                    ""
                )
            )
        }
    }
}
