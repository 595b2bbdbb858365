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
        // OtpEditorActionListener. 0 watches et4, 1 watches et3 and 2 watches
        // et2. 3 watches etEmailFour, 4 watches etEmailThree, and any other value
        // watches etEmailTwo. The first box of each group has no case, so backspace there
        // never moves focus.
        switch (index) {

            case 0:
                // The event's action is not checked, so every KEYCODE_DEL event reaching this
                // listener, down or up, takes this path.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Only an already empty box hands focus back. With text present, false is
                    // returned so the key deletes the character as usual.
                    if (fragment.getBinding().et4.getText().length() == 0) {
                        // Focus is cleared on the current box before the previous box requests it.
                        fragment.getBinding().et4.clearFocus();
                        fragment.getBinding().et3.requestFocus();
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
                    if (fragment.getBinding().et3.getText().length() == 0) {
                        fragment.getBinding().et3.clearFocus();
                        fragment.getBinding().et2.requestFocus();
                        return true;
                    } else {
                        return false;

                    }

                } else {
                    return false;
                }

            case 2:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (fragment.getBinding().et2.getText().length() == 0) {
                        fragment.getBinding().et2.clearFocus();
                        fragment.getBinding().et1.requestFocus();
                        return true;
                    } else {
                        return false;

                    }
                } else {
                    return false;
                }

            case 3:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (fragment.getBinding().etEmailFour.getText().length() == 0) {
                        fragment.getBinding().etEmailFour.clearFocus();
                        fragment.getBinding().etEmailThree.requestFocus();
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return false;
                }

            case 4:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (fragment.getBinding().etEmailThree.getText().length() == 0) {
                        fragment.getBinding().etEmailThree.clearFocus();
                        fragment.getBinding().etEmailTwo.requestFocus();
                        return true;
                    } else {
                        return false;
                    }


                } else {
                    return false;
                }

            default:
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (fragment.getBinding().etEmailTwo.getText().length() == 0) {
                        fragment.getBinding().etEmailTwo.clearFocus();
                        fragment.getBinding().etEmailOne.requestFocus();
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
