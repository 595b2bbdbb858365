package app.listeners2

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.pellator.Pluang.ui.profile.userprofile.ChangeEmailFragment
import com.pellator.Pluang.ui.profile.userprofile.ChangePhoneFragment

/**
 * A touch on the phone or e-mail change form hides the keyboard (cases 3 and 4 of the merged
 * app.listeners2.TouchListener, lines unchanged): 3 the e-mail form, 4 the phone form.
 */
class ChangeDataTouchListener(
    val target: Any,
    val tag: Int
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (tag) {
            3 -> {
                (target as ChangeEmailFragment).run {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val imm: InputMethodManager =
                            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (imm.isAcceptingText()) {
                            imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                        }
                    }
                }
                return v?.onTouchEvent(event) ?: false
            }

            4 -> {
                (target as ChangePhoneFragment).run {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val imm: InputMethodManager =
                            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (imm.isAcceptingText()) {
                            imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                        }
                    }
                }
                return v?.onTouchEvent(event) ?: false
            }
        }
        return false
    }
}
