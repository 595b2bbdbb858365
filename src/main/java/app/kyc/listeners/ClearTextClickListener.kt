/*
 * Clears an edit text and hides its cross icon when the icon is clicked. The listener holds both
 * views and an action code, but every action value, including any outside 0 to 4, runs the same
 * two steps, so the code passed in does not change the outcome.
 */
package app.kyc.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

class ClearTextClickListener(
    val text: AppCompatEditText,
    val crossIcon: AppCompatImageView,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                text.setText("")
                crossIcon.visibility = View.GONE
            }

            1 -> {
                text.setText("")
                crossIcon.visibility = View.GONE
            }

            2 -> {
                text.setText("")
                crossIcon.visibility = View.GONE
            }

            3 -> {
                text.setText("")
                crossIcon.visibility = View.GONE
            }

            4 -> {
                text.setText("")
                crossIcon.visibility = View.GONE
            }


            else -> {
                text.setText("")
                crossIcon.visibility = View.GONE

            }
        }
    }
}
