/*
 * Holds the PIN screen's state and sends its PIN requests through five injected use cases, each
 * paired with a PinViewModel$N observer that reports back through the PinNavigator. submitPin runs
 * a two-step entry: the first six-digit PIN is stored in firstPin and awaitingConfirm is set, and
 * the second entry must equal it before pinState picks a register, forgotten-PIN update or PIN
 * update request. The update path sends validatedPin, which only PinViewModel$2 sets, after a
 * successful validatePin.
 */
package com.pellator.Pluang.ui.pinScreen;

import com.PellaTor.R;
import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.domain.model.userProfile.RegisterPinRequest;
import com.pellator.domain.model.userProfile.UpdateForgetPinRequest;
import com.pellator.domain.model.userProfile.UpdatePinRequest;
import com.pellator.domain.model.userProfile.ValidatePinRequest;
import com.pellator.domain.usecases.pin.ForgetPinUseCase;
import com.pellator.domain.usecases.pin.RegisterPinUseCase;
import com.pellator.domain.usecases.pin.UpdateForgetPinUseCase;
import com.pellator.domain.usecases.pin.UpdatePinUseCase;
import com.pellator.domain.usecases.pin.ValidatePinUseCase;

public class PinViewModel extends BaseViewModel<PinNavigator> {

    public final RegisterPinUseCase registerPinUseCase;
    public final UpdatePinUseCase updatePinUseCase;
    public final ValidatePinUseCase validatePinUseCase;
    public final ForgetPinUseCase forgetPinUseCase;
    public final UpdateForgetPinUseCase updateForgetPinUseCase;

    /**
     * Null until the first complete entry; it then holds that entry for comparison with the
     * confirmation.
     */
    public String firstPin;
    public String validatedPin = "";
    public boolean awaitingConfirm = false;

    public PinViewModel(RegisterPinUseCase registerPinUseCase, UpdatePinUseCase updatePinUseCase, ValidatePinUseCase validatePinUseCase, ForgetPinUseCase forgetPinUseCase, UpdateForgetPinUseCase updateForgetPinUseCase) {
        this.registerPinUseCase = registerPinUseCase;
        this.updatePinUseCase = updatePinUseCase;
        this.validatePinUseCase = validatePinUseCase;
        this.forgetPinUseCase = forgetPinUseCase;
        this.updateForgetPinUseCase = updateForgetPinUseCase;
    }

    public final void submitPin(String pin,String pinState, String token, String channel) {
        try {
            // Entries of any length but six are ignored and change no state.
            if (pin.length() == 6) {
                // The first complete entry is kept; the second one must match it before any request is sent.
                if (awaitingConfirm) {
                    if (firstPin.equals(pin)) {
                        // pinState is compared ignoring case, and any value other than SetPin or
                        // forget_pin takes the update path. Example: entering 123456 twice in the
                        // SetPin state sends a RegisterPinRequest with 123456 in both fields.
                        if (pinState.equalsIgnoreCase("SetPin")) {
                            registerPinUseCase.execute(new PinViewModel$1(this), new RegisterPinUseCase.Params(new RegisterPinRequest(pin, pin)));
                        } else if (pinState.equalsIgnoreCase("forget_pin")) {
                            updateForgetPinUseCase.execute(new PinViewModel$5(this), new UpdateForgetPinUseCase.Params(new UpdateForgetPinRequest(pin, token, channel)));
                        } else {
                            updatePinUseCase.execute(new PinViewModel$4(this), new UpdatePinUseCase.Params(new UpdatePinRequest(pin, validatedPin)));
                        }
                    } else {
                        // A mismatch clears both the flag and the stored entry, so the next six
                        // digits start over as a first entry.
                        awaitingConfirm = false;
                        firstPin = "";
                        getReference().onPinMismatch();
                    }
                } else {
                    firstPin = pin;
                    awaitingConfirm = true;
                    getReference().showMessageResId(R.string.confirm_pin);
                }
            }
        } catch (NumberFormatException e) {
            getReference().onInvalidInput();
        }
    }

    /**
     * Checks the PIN with the server; on success it is kept as validatedPin (see PinViewModel$2).
     */
    public final void validatePin(String pin) {
        validatePinUseCase.execute(new PinViewModel$2(this, pin), new ValidatePinUseCase.Params(new ValidatePinRequest(pin)));
    }
}
