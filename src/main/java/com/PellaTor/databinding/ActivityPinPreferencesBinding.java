/*
 * Binds the PIN preferences screen, a ConstraintLayout holding several tappable row layouts, a
 * biometric switch, a PIN duration label and a toolbar title. inflate builds the tree detached and
 * passes it to bind. bind checks each ID in order and turns the included header into its own
 * binding on the way. The first missing view aborts the process with a NullPointerException naming
 * its resource, so the constructor only ever receives complete sets when called from bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityPinPreferencesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout changePinLayout;

    @NonNull
    public final ConstraintLayout emailChangeLayout;

    @NonNull
    public final SwitchCompat enableBiometricSwitch;

    @NonNull
    public final ConstraintLayout forgotPinLayout;

    /**
     * The binding of the included back-button header, not a view. Its inner views are accessed
     * through HeaderLayoutBackButtonTextCenterBinding's fields.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding header;

    @NonNull
    public final ConstraintLayout phoneNoChangeLayout;

    /**
     * pinDurationText and tvToolbarTitle are both AppCompatTextViews found under separate IDs.
     * tvToolbarTitle is a direct child lookup on this layout, distinct from anything inside the
     * header binding.
     */
    @NonNull
    public final AppCompatTextView pinDurationText;

    @NonNull
    public final ConstraintLayout requirePinLayout;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    /**
     * Five ConstraintLayout parameters come first, and two AppCompatTextViews follow later.
     * Swapping any two of the same type compiles but wires a row or label to the wrong field, so
     * keep the order used by bind.
     */
    public ActivityPinPreferencesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout changePinLayout, @NonNull ConstraintLayout emailChangeLayout,
            @NonNull SwitchCompat enableBiometricSwitch, @NonNull ConstraintLayout forgotPinLayout,
            @NonNull HeaderLayoutBackButtonTextCenterBinding header,
            @NonNull ConstraintLayout phoneNoChangeLayout, @NonNull AppCompatTextView pinDurationText,
            @NonNull ConstraintLayout requirePinLayout,
            @NonNull AppCompatTextView tvToolbarTitle) {
        this.rootLayout = rootView;
        this.changePinLayout = changePinLayout;
        this.emailChangeLayout = emailChangeLayout;
        this.enableBiometricSwitch = enableBiometricSwitch;
        this.forgotPinLayout = forgotPinLayout;
        this.header = header;
        this.phoneNoChangeLayout = phoneNoChangeLayout;
        this.pinDurationText = pinDurationText;
        this.requirePinLayout = requirePinLayout;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPinPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns an unattached root, which the caller then
        // places, for example with setContentView(getRoot()).
        View root = inflater.inflate(R.layout.activity_pin_preferences, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityPinPreferencesBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so leaving this block early keeps the ID of the
        // first view that was not found. The later lookups are skipped.
        missingId: {
            id = R.id.change_pin_layout;
            ConstraintLayout changePinLayout = ViewBindings.findChildViewById(rootView, id);
            if (changePinLayout == null) {
                break missingId;
            }

            id = R.id.email_change_layout;
            ConstraintLayout emailChangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailChangeLayout == null) {
                break missingId;
            }

            id = R.id.enable_biometric_switch;
            SwitchCompat enableBiometricSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableBiometricSwitch == null) {
                break missingId;
            }

            id = R.id.forgot_pin_layout;
            ConstraintLayout forgotPinLayout = ViewBindings.findChildViewById(rootView, id);
            if (forgotPinLayout == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header's own bind runs as soon as the include is found. Anything it throws ends
            // this bind before phone_no_change_layout and the later IDs are checked.
            HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

            id = R.id.phone_no_change_layout;
            ConstraintLayout phoneNoChangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNoChangeLayout == null) {
                break missingId;
            }

            id = R.id.pin_duration_text;
            AppCompatTextView pinDurationText = ViewBindings.findChildViewById(rootView, id);
            if (pinDurationText == null) {
                break missingId;
            }

            id = R.id.require_pin_layout;
            ConstraintLayout requirePinLayout = ViewBindings.findChildViewById(rootView, id);
            if (requirePinLayout == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout, which fails with ClassCastException if the
            // layout's root element has another type. The arguments follow the constructor's
            // order.
            return new ActivityPinPreferencesBinding((ConstraintLayout) rootView, changePinLayout, emailChangeLayout, enableBiometricSwitch, forgotPinLayout, binding_header, phoneNoChangeLayout, pinDurationText, requirePinLayout, tvToolbarTitle);
        }
        // Converts the int ID into its resource name for the message, for example "Missing
        // required view with ID: <package>:id/enable_biometric_switch" when the switch is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
