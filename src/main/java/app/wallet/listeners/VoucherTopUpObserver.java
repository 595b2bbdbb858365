/*
 * Reacts to UIState values from LiveData for the wallet fragment, with kind choosing one of two
 * jobs. Kind 0 copies a user profile result into the fragment's view model: the User on success,
 * null on error. Any other kind handles a voucher top-up result. On success it resets the voucher
 * input and shows a success bottom sheet. On error it branches on the server error code to block
 * further attempts, reopen the voucher dialog, or just show a toast. Both jobs act only while the
 * fragment's view lifecycle is RESUMED, and they read and change fields the fragment exposes
 * directly.
 */
package app.wallet.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.PellaTor.R;
import app.dialogs.DialogCancelListener;
import app.dialogs.DialogDismissListener;
import app.wallet.click.VoucherSuccessClickHandler;
import com.pellator.Pluang.base.dialogs.BaseImageWithButtonDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.pellator.Pluang.ui.wallet.MasterWalletFragment;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.data.sharedpreference.SamplePreference;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpResponse;

import java.util.Date;
import java.util.HashMap;

/**
 * the observer for the user profile and voucher top-up states shown on the MasterWalletFragment.
 */
public final class VoucherTopUpObserver implements Observer {

    /**
     * the MasterWalletFragment fragment instance.
     */
    public final MasterWalletFragment fragment;

    /**
     * selects which state this observer handles: 0 for the user profile, otherwise voucher top-up.
     */
    public final int kind;

    /**
     * the constructor for this class.
     *
     * @param fragment the MasterWalletFragment fragment object
     * @param kind     selects which state this observer handles
     */
    public VoucherTopUpObserver(final MasterWalletFragment fragment,
                                final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The Observer is raw, so the value arrives as Object and both branches cast it to UIState. A
     * value of any other type throws ClassCastException before anything else runs.
     */
    @Override
    public final void onChanged(final Object response) {
        // Only kind 0 is the profile branch. Every other value, not just 1, falls through to the
        // voucher branch.
        switch (kind) {
            case 0:
                final UIState userResponse =
                        (UIState) response;
                // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                // view. A value delivered in any state other than RESUMED is dropped and not
                // handled later by this method.
                if (fragment.getViewLifecycleOwner()
                        .getLifecycle()
                        .getCurrentState()
                        == Lifecycle.State.RESUMED) {
                    // Compares exact classes, so a subclass of UIState.Success or UIState.Error
                    // matches neither test. Any other UIState, such as a loading state, is
                    // ignored.
                    if (UIState.Success.class
                            .equals(userResponse.getClass())) {
                        if (fragment.getActivity() != null
                                && fragment.isAdded()) {
                            // The success payload is cast to User, so a Success carrying another
                            // type throws ClassCastException here.
                            fragment.viewModel.getUserLiveData().setValue(
                                    (User) userResponse.getValue());
                        }
                    } else if (UIState.Error.class
                            .equals(userResponse.getClass())) {
                        if (fragment.getActivity() != null
                                && fragment.isAdded()) {
                            // On error the user is cleared to null, so anything observing the user
                            // LiveData must handle a null user.
                            fragment.viewModel.getUserLiveData().setValue(null);

                        }
                    }

                }
                break;

            default:

                final UIState voucherTopUpResponse =
                        (UIState) response;

                if (fragment.getViewLifecycleOwner()
                        .getLifecycle()
                        .getCurrentState()
                        == Lifecycle.State.RESUMED) {
                    if (UIState.Success.class
                            .equals(voucherTopUpResponse
                                    .getClass())) {
                        // The fragment's dialog is dismissed on every success, even when the
                        // payload below is null and nothing else happens.
                        fragment.dismissActivityDialog();
                        if (voucherTopUpResponse.getValue() != null) {
                            final VoucherTopUpResponse voucherTopUpModel =
                                    (VoucherTopUpResponse) voucherTopUpResponse.getValue();

                            final HashMap<String, Object> params =
                                    new HashMap<>();

                            // Converts the top-up value to double for both analytics containers;
                            // for example, a value of 50000 becomes 50000.0.
                            final double amount =
                                    1.0 * (double)
                                            voucherTopUpModel
                                                    .getValue();
                            final Bundle bundle =
                                    new Bundle();

                            // The map and the bundle use the same four keys. The map's top_up_type
                            // is lowercase "voucher", while the bundle stores "Voucher".
                            params.put("top_up_type", "voucher");
                            params.put("top_up_method", "Voucher");
                            params.put("currency", "IDR");
                            params.put("transaction_value", amount);

                            bundle.putString("top_up_type", "Voucher");
                            bundle.putString("top_up_method", "Voucher");
                            bundle.putString("currency", "IDR");
                            bundle.putDouble("transaction_value", amount);

                            // Resets the voucher form for another entry: empty code, active OK
                            // button, entry dialog closed. Each fragment field may be null and is
                            // guarded separately.
                            if (fragment.voucherCodeEditText != null) {
                                fragment.voucherCodeEditText.setText("");
                            }

                            if (fragment.okButton != null) {
                                fragment.okButton.setClickable(true);
                                fragment.okButton.setActivated(true);
                            }

                            if (fragment.voucherDialog != null ) {
                                fragment.voucherDialog.dismiss();
                            }

                            // The formatted value is read before the attachment check and fills
                            // the format placeholder of the voucher_redeemed string.
                            final String value = voucherTopUpModel.getFormattedValue();
                            if (fragment.isAdded()
                                    && fragment.getActivity() != null) {

                                final BaseBottomSheetDialog voucherSuccessDialog =
                                        new BaseBottomSheetDialog(fragment.requireActivity(),
                                        R.layout.dialog_voucher_success);

                                // Clears the background of the Material bottom sheet container so
                                // the dialog layout's own background is what shows.
                                voucherSuccessDialog.getWindow()
                                        .findViewById(R.id.design_bottom_sheet)
                                        .setBackgroundResource(android.R.color.transparent);

                                // findViewById returns null when the layout lacks an id, so each
                                // of the three views is null-checked before use.
                                final AppCompatButton okText = voucherSuccessDialog
                                        .findViewById(R.id.button);

                                final AppCompatTextView heading = voucherSuccessDialog
                                        .findViewById(R.id.tv_one);

                                final AppCompatTextView subject = voucherSuccessDialog
                                        .findViewById(R.id.tv_two);

                                if (heading != null) {
                                    heading.setText(
                                            String.format(fragment.getString(R.string.voucher_redeemed),
                                                    value)
                                    );
                                }

                                if (subject != null) {
                                    subject.setText(
                                            fragment.getString(R.string.voucher_balance_is_not_available_to_withdrawl)
                                    );
                                }

                                if (okText != null) {
                                    okText.setText(fragment.getString(R.string.done_text));
                                }

                                if (okText != null) {
                                    // The handler receives the fragment and this dialog so one
                                    // click can act on both. The number passed is its own action
                                    // selector.
                                    okText.setOnClickListener(new VoucherSuccessClickHandler(
                                            10,
                                            fragment,
                                            voucherSuccessDialog));
                                }

                                // Cancelling the sheet, for example with back or an outside tap,
                                // goes to a separate listener from the Done button.
                                voucherSuccessDialog
                                        .setOnCancelListener(new DialogCancelListener(fragment,
                                                2));
                                voucherSuccessDialog.show();
                            }
                        }

                    } else if (UIState.Error.class.equals(voucherTopUpResponse.getClass())) {

                        fragment.dismissActivityDialog();

                        // Turns the error's throwable into a model. Its errorCode must be
                        // non-null, because it is dereferenced directly in the comparisons below.
                        final ErrorModel errorModel =
                                ErrorHelper.fromThrowable(voucherTopUpResponse.getError());
                        final String code = errorModel.errorCode;


                        // This code hides the OK button and disables the input, so no further
                        // voucher can be submitted from this screen.
                        if ((code.equalsIgnoreCase("0310"))) {
                            if (fragment.okButton != null) {
                                fragment.okButton.setVisibility(View.GONE);
                            }

                            if (fragment.voucherCodeEditText != null) {
                                fragment.voucherCodeEditText.setEnabled(false);
                            }


                            if (fragment.sharedPreferenceHelper2 != null) {
                                // The block time is stored as epoch milliseconds from the current
                                // clock, read later under the key voucher_block_user_time.
                                final Date enterDate = new Date();

                                final long date = enterDate.getTime();
                                // remember when the user got blocked from redeeming vouchers
                                final SamplePreference preference =
                                        fragment.sharedPreferenceHelper2.samplePreference;
                                // The preference object's editor field is replaced with a fresh
                                // editor on each write. apply saves asynchronously, so the value
                                // is in memory at once but may reach disk later.
                                preference.editor = preference.sharedPreferences.edit();
                                preference.editor.putLong("voucher_block_user_time", date);
                                preference.editor.apply();
                            }

                            if (fragment.isAdded()
                                    && fragment.getActivity() != null) {

                                final BaseImageWithButtonDialog dialog =
                                        new BaseImageWithButtonDialog(fragment.requireActivity());

                                dialog.showImageWithButton(
                                        fragment.requireActivity(),
                                        fragment.getString(R.string.oops_message),
                                        fragment.getString(R.string.too_many_attempts),
                                        fragment.getString(R.string.ok_text));
                                // The button is looked up only after showImageWithButton and is
                                // used without a null check, so R.id.button must exist in the
                                // dialog once that call returns.
                                final View dismissButton = dialog.findViewById(R.id.button);
                                dismissButton.setOnClickListener(new DialogDismissListener(dialog,
                                        1));

                            }
                        } else if (code.equals("4103") ||
                                code.equals("4107") ||
                                code.equals("4104") ||
                                code.equals("1113")) {

                            // For these four codes the button is first made clickable and active.
                            // If the fragment is attached, the block below immediately disables it
                            // again; otherwise it stays enabled.
                            if (fragment.okButton != null) {
                                fragment.okButton.setClickable(true);
                                fragment.okButton.setActivated(true);
                            }

                            if (fragment.isAdded()
                                    && fragment.getActivity() != null) {

                                // Reopens the voucher entry dialog with an empty code so the user
                                // can try again. The server's message explains the rejection in a
                                // long toast.
                                fragment.voucherDialog.show();
                                if (fragment.voucherCodeEditText != null) {
                                    fragment.voucherCodeEditText.setText("");
                                }

                                if (fragment.okButton != null) {
                                    fragment.okButton.setClickable(false);
                                    fragment.okButton.setActivated(false);
                                    fragment.okButton.setEnabled(false);
                                }

                                UtilityKt.showLongToast(fragment.requireActivity(),
                                        errorModel.getMessage());
                            }

                        } else {

                            // Any other code only shows the server message. requireActivity here
                            // needs the fragment to be attached to an activity.
                            UtilityKt.showToastBottom(fragment.requireActivity(), errorModel.getMessage());

                        }


                    }
                }
                break;
        }

    }
}
