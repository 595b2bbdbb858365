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
        // et1 to et4, and 3 and 4 step through etEmailOne to etEmailThree. Any
        // other index, including 5, uses the last second-group pair. Focus never crosses from
        // et4 into etEmailOne.
        switch (index) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Only exactly one character counts as filled. An empty box keeps the focus.
                    if (fragment.getBinding().et1.getText().length() == 1) {
                        fragment.getBinding().et2.requestFocus();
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
                    if (fragment.getBinding().et2.getText().length() == 1) {
                        fragment.getBinding().et3.requestFocus();
                    }
                    return true;
                } else {
                    return false;
                }

            case 2:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (fragment.getBinding().et3.getText().length() == 1) {
                        fragment.getBinding().et4.requestFocus();
                    }
                    return true;
                } else {
                    return false;
                }

            case 3:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (fragment.getBinding().etEmailOne.getText().length() == 1) {
                        fragment.getBinding().etEmailTwo.requestFocus();
                    }
                    return true;
                } else {
                    return false;
                }

            case 4:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (fragment.getBinding().etEmailTwo.getText().length() == 1) {
                        fragment.getBinding().etEmailThree.requestFocus();
                    }
                    return true;
                } else {
                    return false;
                }

            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (fragment.getBinding().etEmailThree.getText().length() == 1) {
                        fragment.getBinding().etEmailFour.requestFocus();
                    }
                    return true;
                } else {
                    return false;
                }
        }
    }
}
