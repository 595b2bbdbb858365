/*
 * Binds the fragment_verify_multiple_otp layout under a ConstraintLayout root. Its views are a
 * continue button, separate email and SMS code fields with helper texts, a help text, a resend
 * text and a nested back-button toolbar binding. inflate creates the tree and passes it to bind.
 * bind checks each child in constructor order and wraps the toolbar view in
 * ToolbarBackButtonBinding before moving on. It throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentVerifyMultipleOtpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton btnContinue;
    @NonNull
    public final TextInputEditText etEmailOtp;
    @NonNull
    public final TextInputEditText etSmsOtp;
    /**
     * Held as a nested binding, so the toolbar's own widgets are reached through this field rather
     * than directly.
     */
    @NonNull
    public final ToolbarBackButtonBinding toolbarLayout;
    @NonNull
    public final AppCompatTextView tvEmailHelper;
    @NonNull
    public final AppCompatTextView tvHelp;
    @NonNull
    public final AppCompatTextView tvResendOtp;
    @NonNull
    public final AppCompatTextView tvSmsHelper;

    /**
     * etEmailOtp and etSmsOtp share a type. Passing them in swapped order compiles silently
     * and reverses which field each name refers to.
     */
    public FragmentVerifyMultipleOtpBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton btnContinue, @NonNull TextInputEditText etEmailOtp, @NonNull TextInputEditText etSmsOtp, @NonNull ToolbarBackButtonBinding toolbarLayout, @NonNull AppCompatTextView tvEmailHelper, @NonNull AppCompatTextView tvHelp, @NonNull AppCompatTextView tvResendOtp, @NonNull AppCompatTextView tvSmsHelper) {
        this.rootLayout = rootLayout;
        this.btnContinue = btnContinue;
        this.etEmailOtp = etEmailOtp;
        this.etSmsOtp = etSmsOtp;
        this.toolbarLayout = toolbarLayout;
        this.tvEmailHelper = tvEmailHelper;
        this.tvHelp = tvHelp;
        this.tvResendOtp = tvResendOtp;
        this.tvSmsHelper = tvSmsHelper;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentVerifyMultipleOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent for layout params but detached. It is added only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_verify_multiple_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyMultipleOtpBinding bind(@NonNull View rootView) {
        int id;
        // The block is left through break as soon as a lookup returns null, and id then names that
        // view. Example: if et_sms_otp is missing, the error names it; toolbar_layout, checked
        // fourth, is never searched, so the nested bind does not run.
        missingId: {
            id = R.id.btn_continue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.et_email_otp;
            TextInputEditText etEmailOtp = ViewBindings.findChildViewById(rootView, id);
            if (etEmailOtp == null) {
                break missingId;
            }

            id = R.id.et_sms_otp;
            TextInputEditText etSmsOtp = ViewBindings.findChildViewById(rootView, id);
            if (etSmsOtp == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Found as a plain View so that ToolbarBackButtonBinding.bind on the next line can
            // resolve the toolbar's own children from it.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBackButtonBinding binding_toolbarLayout = ToolbarBackButtonBinding.bind(toolbarLayout);

            id = R.id.tv_email_helper;
            AppCompatTextView tvEmailHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailHelper == null) {
                break missingId;
            }

            id = R.id.tv_help;
            AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tv_resend_otp;
            AppCompatTextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvResendOtp == null) {
                break missingId;
            }

            id = R.id.tv_sms_helper;
            AppCompatTextView tvSmsHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsHelper == null) {
                break missingId;
            }
            // etEmailOtp precedes etSmsOtp here, matching the constructor. The cast needs a
            // ConstraintLayout root and throws ClassCastException otherwise.
            return new FragmentVerifyMultipleOtpBinding((ConstraintLayout) rootView, btnContinue, etEmailOtp, etSmsOtp, binding_toolbarLayout, tvEmailHelper, tvHelp, tvResendOtp, tvSmsHelper);
        }
        // getResourceName gives the name of the failing id, for example package:id/tv_help.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
