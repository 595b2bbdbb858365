/*
 * A single touch listener for several views, with the tag choosing how target is cast and handled.
 * Tag 0 pauses an auto-scrolling pager while it is touched and reschedules the scroll when the
 * touch ends. Tags 1 to 4 hide the soft keyboard when a press lands in one of four form fragments,
 * then pass the event on to the view. Any other tag clears the number keyboard's active flag when
 * the finger lifts.
 */
package app.ui.listeners

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.pellator.Pluang.ui.assets.adapters.AutoScrollViewPager
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.ui.profile.userprofile.ChangeEmailFragment
import com.pellator.Pluang.ui.profile.userprofile.ChangePhoneFragment
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout

class TouchListener(
    val target: Any,
    // Selects how the target is handled: 0 = auto scroll pager, 1..4 = fragments hiding the keyboard, otherwise number keyboard
    val tag: Int
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (tag) {
            0 -> {
                (target as AutoScrollViewPager).run {
                    // Every event first removes pending message 0, so a press or drag stops the
                    // auto scroll from firing mid-gesture.
                    handler.removeMessages(0)
                    when (event.action) {
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // Restart auto scrolling once the touch ends
                            scroller?.run {
                                val scrollFactor = autoScrollDurationFactor
                                val swipeFactor = swipeScrollDurationFactor
                                val scrollDuration = duration
                                // The delay before the next scroll is interval plus duration
                                // divided by scrollFactor and multiplied by swipeFactor. For
                                // example, interval 3000, duration 600, scrollFactor 2 and
                                // swipeFactor 1 give 3000 + 600 / 2 * 1 = 3300 ms.
                                val sleepTime =
                                    (interval + scrollDuration / scrollFactor * swipeFactor).toLong()
                                // Removing again before posting means a repeated up or cancel does
                                // not stack a second delayed scroll.
                                handler.removeMessages(0)
                                handler.sendEmptyMessageDelayed(0, sleepTime)
                            }
                        }
                    }
                }
            }

            1 -> {
                (target as OccupationModuleFragment).run {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // The keyboard is hidden only on ACTION_DOWN and only while the input
                        // method is accepting text, using the touched view's window token.
                        val imm: InputMethodManager =
                            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (imm.isAcceptingText()) {
                            imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                        }
                    }
                }
                // The event then goes to the view's own onTouchEvent and that result is returned,
                // so the view still reacts to the touch. With no view, the result is false.
                return v?.onTouchEvent(event) ?: false
            }

            // Uses the same keyboard handling as tag 1, here for the wealth and trusted contact
            // fragment; tags 3 and 4 repeat it for the email and phone change fragments.
            2 -> {
                (target as WealthAndTrustedContactFragment).run {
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

            else -> {
                val numberKeyboardLayout = target as NumberKeyboardLayout
                // Only ACTION_UP clears active, and the method still returns false, leaving the
                // event to the view.
                if (event.action == MotionEvent.ACTION_UP) {
                    val active = numberKeyboardLayout.active
                    if (active) {
                        numberKeyboardLayout.active = false
                    }
                }


            }
        }

        return false

    }
}
