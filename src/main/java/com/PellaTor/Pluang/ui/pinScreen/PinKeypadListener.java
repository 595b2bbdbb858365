/*
 * Turns taps on the PIN screen's keypad into PinActivity actions. Each listener instance is bound
 * to one button through buttonId, and onClick switches on that id. Ten ids enter a digit through
 * onDigitEntered. One removes the last digit by updating the activity's digit count, dot display
 * and entered PIN together. One starts the forgotten-PIN request through the view model's
 * ForgetPinUseCase, whose result comes back in PinViewModel$3.
 */
package com.pellator.Pluang.ui.pinScreen;

import android.view.View;

import com.pellator.domain.model.onBoarding.login.ForgetPinRequest;
import com.pellator.domain.usecases.pin.ForgetPinUseCase;

public final class PinKeypadListener implements View.OnClickListener {
    /**
     * Fixed per instance: ids 0 and 3 to 10 map to digits 1 to 9, 1 clears, 2 is forgotten PIN,
     * and anything else enters 0.
     */
    public final int buttonId;
    public final PinActivity activity;

    public PinKeypadListener(PinActivity activity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The id order is not the digit order: for example id 4 enters "3", and id 11 or any other
        // unlisted value falls to the default and enters "0".
        switch (this.buttonId) {
            case 0: {
                // btn1
                int i = PinActivity.UNSET_CODE;
                this.activity.onDigitEntered("1");
                return;
            }
            case 1: {
                // btnClear
                PinActivity act = this.activity;
                // Removes the last digit and keeps digitCount, the dot display and enteredPin
                // in step. At zero length nothing happens.
                if (act.getDigitCount() >= 1) {
                    act.setDigitCount(act.getDigitCount() - 1);
                    act.updateDotsEnabled(act.getDigitCount());
                    // Drops the final character so enteredPin stays as long as digitCount, e.g.
                    // "123" at count 3 becomes "12" at count 2.
                    act.setEnteredPin(act.getEnteredPin().substring(0, act.getEnteredPin().length() - 1));
                    return;
                }
                return;
            }
            case 2: {
                // btnForgetPin
                this.activity.eventHelper.trackEvent("pin_forget_clicked");
                // The loading indicator is shown before the request starts, and this listener does
                // not hide it afterwards.
                this.activity.showLoading();
                var request = new ForgetPinRequest("MASKING_SMS");
                var viewModel = this.activity.getViewModel();
                // The use case on the view model is called directly with a fresh PinViewModel$3,
                // so success goes to the navigator's onLoginSuccess and failure to onError.
                viewModel.forgetPinUseCase.execute(new PinViewModel$3(viewModel), new ForgetPinUseCase.Params(null, request));
                return;
            }
            case 3: {
                // btn2
                int i2 = PinActivity.UNSET_CODE;
                this.activity.onDigitEntered("2");
                return;
            }
            case 4: {
                // btn3
                int i3 = PinActivity.UNSET_CODE;
                this.activity.onDigitEntered("3");
                return;
            }
            case 5: {
                // btn4
                int i4 = PinActivity.UNSET_CODE;
                this.activity.onDigitEntered("4");
                return;
            }
            case 6: {
                // btn5
                int i5 = PinActivity.UNSET_CODE;
                this.activity.onDigitEntered("5");
                return;
            }
            case 7: {
                // btn6
                int i6 = PinActivity.UNSET_CODE;
                this.activity.onDigitEntered("6");
                return;
            }
            case 8: {
                // btn7
                int i7 = PinActivity.UNSET_CODE;
                this.activity.onDigitEntered("7");
                return;
            }
            case 9: {
                // btn8
                int i8 = PinActivity.UNSET_CODE;
                this.activity.onDigitEntered("8");
                return;
            }
            case 10: {
                // btn9
                int i9 = PinActivity.UNSET_CODE;
                this.activity.onDigitEntered("9");
                return;
            }
            default: {
                // btn0
                int i10 = PinActivity.UNSET_CODE;
                this.activity.onDigitEntered("0");
                return;
            }
        }
    }
}
