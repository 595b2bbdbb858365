package app.otp.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifySingleOtpFragment;

/**
 * this is the listener class used for watching the otp
 * box with defined index if it has the empty text,
 * and the Backspace button is pressed from the software
 * keyboard.
 * in this case we will clear the focus of this box
 * and make the previous box focused.
 */
public final class OtpBackspaceKeyListener implements View.OnKeyListener {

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
     * @param fragment the VerifySingleOtpFragment object in which otp is to be watched to change
     *                 the focus
     * @param index    the index of the otpView for which actionListener is invoked
     */
    public OtpBackspaceKeyListener(final VerifySingleOtpFragment fragment,
                                   final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * the method is executed for every key event on the watched otp box.
     *
     * @param v       the view receiving the key event
     * @param keyCode the keycode defining the type of action performed
     * @param event   the event object associated with this action
     * @return true if the backspace moved the focus to the previous box, false otherwise
     */
    @Override
    public final boolean onKey(final View v,
                               final int keyCode,
                               final KeyEvent event) {
        // Here index counts backwards from the end of each group, the opposite of
        // OtpEditorActionListener. 0 watches otpDigit4, 1 watches otpDigit3 and 2 watches
        // otpDigit2. 3 watches secondOtpDigit4, 4 watches secondOtpDigit3, and any other value
        // watches secondOtpDigit2. The first box of each group has no case, so backspace there
        // never moves focus.
        switch (index) {

            case 0:
                // The event's action is not checked, so every KEYCODE_DEL event reaching this
                // listener, down or up, takes this path.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Only an already empty box hands focus back. With text present, false is
                    // returned so the key deletes the character as usual.
                    if (fragment.binding.otpDigit4.getText().length() == 0) {
                        // Focus is cleared on the current box before the previous box requests it.
                        fragment.binding.otpDigit4.clearFocus();
                        fragment.binding.otpDigit3.requestFocus();
                        // Returning true consumes the key event, so the view does no further
                        // handling of it.
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return false;
                }

            case 1:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (fragment.binding.otpDigit3.getText().length() == 0) {
                        fragment.binding.otpDigit3.clearFocus();
                        fragment.binding.otpDigit2.requestFocus();
                        return true;
                    } else {
                        return false;

                    }

                } else {
                    return false;
                }

            case 2:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (fragment.binding.otpDigit2.getText().length() == 0) {
                        fragment.binding.otpDigit2.clearFocus();
                        fragment.binding.otpDigit1.requestFocus();
                        return true;
                    } else {
                        return false;

                    }
                } else {
                    return false;
                }

            case 3:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (fragment.binding.secondOtpDigit4.getText().length() == 0) {
                        fragment.binding.secondOtpDigit4.clearFocus();
                        fragment.binding.secondOtpDigit3.requestFocus();
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return false;
                }

            case 4:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (fragment.binding.secondOtpDigit3.getText().length() == 0) {
                        fragment.binding.secondOtpDigit3.clearFocus();
                        fragment.binding.secondOtpDigit2.requestFocus();
                        return true;
                    } else {
                        return false;
                    }


                } else {
                    return false;
                }

            default:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (fragment.binding.secondOtpDigit2.getText().length() == 0) {
                        fragment.binding.secondOtpDigit2.clearFocus();
                        fragment.binding.secondOtpDigit1.requestFocus();
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return false;
                }
        }
    }
}
