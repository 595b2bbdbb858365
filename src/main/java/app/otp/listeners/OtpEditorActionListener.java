package app.otp.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifySingleOtpFragment;

/**
 * this is the listener class used for watching the Done editor action
 * on the otp inserted via the keyboard.
 */
public final class OtpEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * the index of the otp-inputbox.
     */
    public final int index;

    /**
     * the VerifySingleOtpFragment object.
     */
    public final VerifySingleOtpFragment fragment;

    /**
     * the constructore method.
     *
     * @param fragment the VerifySingleOtpFragment object
     * @param index    the index of the otp-inputbox at which the onEditorAction event occurred
     */
    public OtpEditorActionListener(final VerifySingleOtpFragment fragment,
                                   final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * moves the focus to the next otp box when Done is pressed on a filled box.
     *
     * @param v        the view on which this event occurred
     * @param actionId the id of the action done on the otp-inputfield
     * @param event    the event object for this action
     * @return true if the Done action was handled, false otherwise
     */
    @Override
    public final boolean onEditorAction(final TextView v, final int actionId,
                                        final KeyEvent event) {
        // The box is read from the binding by index, not from v. Indexes 0 to 2 step through
        // otpDigit1 to otpDigit4, and 3 and 4 step through secondOtpDigit1 to secondOtpDigit3. Any
        // other index, including 5, uses the last second-group pair. Focus never crosses from
        // otpDigit4 into secondOtpDigit1.
        switch (index) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Only exactly one character counts as filled. An empty box keeps the focus.
                    if (fragment.binding.otpDigit1.getText().length() == 1) {
                        fragment.binding.otpDigit2.requestFocus();
                    }
                    // Done is consumed even when the box is empty, so the TextView's own Done
                    // handling never runs for these boxes.
                    return true;
                } else {
                    // Any other action id is left to the default handling.
                    return false;
                }

            case 1:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (fragment.binding.otpDigit2.getText().length() == 1) {
                        fragment.binding.otpDigit3.requestFocus();
                    }
                    return true;
                } else {
                    return false;
                }

            case 2:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (fragment.binding.otpDigit3.getText().length() == 1) {
                        fragment.binding.otpDigit4.requestFocus();
                    }
                    return true;
                } else {
                    return false;
                }

            case 3:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (fragment.binding.secondOtpDigit1.getText().length() == 1) {
                        fragment.binding.secondOtpDigit2.requestFocus();
                    }
                    return true;
                } else {
                    return false;
                }

            case 4:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (fragment.binding.secondOtpDigit2.getText().length() == 1) {
                        fragment.binding.secondOtpDigit3.requestFocus();
                    }
                    return true;
                } else {
                    return false;
                }

            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (fragment.binding.secondOtpDigit3.getText().length() == 1) {
                        fragment.binding.secondOtpDigit4.requestFocus();
                    }
                    return true;
                } else {
                    return false;
                }
        }
    }
}
