/*
 * Acts as a lifecycle Observer for the PIN preferences screen and picks its handling by mode. Mode
 * 0 receives a UIState: Loading shows a spinner, and Success hides it and shows a one-button sheet
 * whose OK button carries the LoginResponse payload onward. Error hides the spinner and may show a
 * toast. Any other mode receives a string resource id and shows that text as the PIN duration.
 */
package app.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.PellaTor.R;
import com.pellator.Pluang.ui.profile.pinPreferences.ForgetPinOtpClickListener;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog;
import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.pellator.Pluang.ui.profile.pinPreferences.PinPreferencesActivity;
import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.onBoarding.login.LoginResponse;

public final class PinPreferencesObserver implements Observer {
    public final PinPreferencesActivity activity;
    public final int                    mode;

    public PinPreferencesObserver(PinPreferencesActivity activity, int mode) {
        this.mode  = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                UIState state = (UIState) obj;
                // The classes are compared exactly, so a subclass of Success, Error or Loading
                // matches no branch and is ignored.
                if (UIState.Success.class.equals(state.getClass())) {
                    // The sheet is skipped when the activity is finishing, so no window is shown
                    // on an activity that is closing.
                    if (!activity.isFinishing()) {
                        activity.hideLoading();
                        LoginResponse loginResponse = (LoginResponse) state.getData();
                        activity.hideLoading();
                        BaseSingleButtonBottomSheetDialog dialog = new BaseSingleButtonBottomSheetDialog(activity,
                                activity.getString(R.string.otp_sent_text),
                                activity.getString(R.string.otp_sent_email_sms),
                                activity.getString(R.string.ok_text));
                        // The OK button's listener gets the activity, the dialog and the login
                        // response with mode 9, so the next step can use the returned data.
                        dialog.findViewById(R.id.ok_btn)
                                .setOnClickListener(new ForgetPinOtpClickListener(activity, dialog, loginResponse, 9));
                        dialog.show();
                    }
                } else if (UIState.Error.class.equals(state.getClass())) {
                    activity.hideLoading();
                    ErrorModel model = ErrorHelper.fromThrowable(state.getError());
                    // A toast appears only when the error has a nonzero code and a non-empty
                    // message. Otherwise the spinner is hidden without any message.
                    if (model.getCode() != 0 && !model.getMessage().isEmpty()) {
                        Toast.makeText(activity.getApplication(), model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (UIState.Loading.class.equals(state.getClass())) {
                    activity.showLoading();
                }
                break;
            }
            default: {
                // The value is used as a string resource id, so setText(int) looks up the text,
                // and a null value fails when it is unboxed.
                Integer title = (Integer) obj;
                activity.binding.pinDurationText.setText(title.intValue());
                break;
            }
        }
    }
}
