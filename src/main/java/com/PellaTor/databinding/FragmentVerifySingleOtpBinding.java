/*
 * Builds typed access to the single OTP layout in one pass. Either inflate overload inflates
 * R.layout.fragment_verify_single_otp and calls bind, and a caller holding an existing tree can
 * call bind directly. bind fetches the seventeen children in a fixed order, wrapping the toolbar
 * view in ToolbarBackButtonBinding along the way. It stops at the first absent view and throws
 * naming it; otherwise it hands everything with the root to the constructor, which stores each
 * reference in a final field.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * The OTP screen: four phone-code boxes, four email-code boxes in their own containers, the help
 * icon, the description, the resend and switch-medium texts, and the nested toolbar.
 * VerifySingleOtpFragment builds it by hand with this constructor, in this argument order.
 */
public final class FragmentVerifySingleOtpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout clEmailOtp;
    @NonNull
    public final ConstraintLayout clEmailOtpParent;
    @NonNull
    public final AppCompatEditText et1;
    @NonNull
    public final AppCompatEditText et2;
    @NonNull
    public final AppCompatEditText et3;
    @NonNull
    public final AppCompatEditText et4;
    @NonNull
    public final AppCompatEditText etEmailFour;
    @NonNull
    public final AppCompatEditText etEmailOne;
    @NonNull
    public final AppCompatEditText etEmailThree;
    @NonNull
    public final AppCompatEditText etEmailTwo;
    /**
     * Holds an AppCompatImageView, so only image view methods are available through it.
     */
    @NonNull
    public final AppCompatImageView helpTextTv;
    @NonNull
    public final AppCompatTextView otpActivityDescriptionTv;
    @NonNull
    public final ConstraintLayout otpLayout;
    @NonNull
    public final AppCompatTextView otpModeTv;
    @NonNull
    public final AppCompatTextView resendOtp;
    @NonNull
    public final ToolbarBackButtonBinding toolbar;
    @NonNull
    public final AppCompatTextView tvOr;

    /**
     * The email boxes are taken in alphabetical order (Four, One, Three, Two), not numeric order.
     * All eight boxes share a type, so passing them in numeric order compiles and ties each name
     * to the wrong box.
     */
    public FragmentVerifySingleOtpBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clEmailOtp,
            @NonNull ConstraintLayout clEmailOtpParent, @NonNull AppCompatEditText et1, @NonNull AppCompatEditText et2,
            @NonNull AppCompatEditText et3, @NonNull AppCompatEditText et4, @NonNull AppCompatEditText etEmailFour,
            @NonNull AppCompatEditText etEmailOne, @NonNull AppCompatEditText etEmailThree,
            @NonNull AppCompatEditText etEmailTwo, @NonNull AppCompatImageView helpTextTv,
            @NonNull AppCompatTextView otpActivityDescriptionTv, @NonNull ConstraintLayout otpLayout,
            @NonNull AppCompatTextView otpModeTv, @NonNull AppCompatTextView resendOtp,
            @NonNull ToolbarBackButtonBinding toolbar, @NonNull AppCompatTextView tvOr) {
        this.rootLayout = rootLayout;
        this.clEmailOtp = clEmailOtp;
        this.clEmailOtpParent = clEmailOtpParent;
        this.et1 = et1;
        this.et2 = et2;
        this.et3 = et3;
        this.et4 = et4;
        this.etEmailFour = etEmailFour;
        this.etEmailOne = etEmailOne;
        this.etEmailThree = etEmailThree;
        this.etEmailTwo = etEmailTwo;
        this.helpTextTv = helpTextTv;
        this.otpActivityDescriptionTv = otpActivityDescriptionTv;
        this.otpLayout = otpLayout;
        this.otpModeTv = otpModeTv;
        this.resendOtp = resendOtp;
        this.toolbar = toolbar;
        this.tvOr = tvOr;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentVerifySingleOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no layout params from a parent
        // and is not attached; the caller adds it where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifySingleOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent but attach false, so layout params can come from parent while
        // adding stays under attachToParent. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_verify_single_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifySingleOtpBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first and breaks on null, so id names the first absent view.
        // Example: with et3 and tv_or both absent, bind stops at et3, the fifth lookup, and
        // neither the toolbar nor tv_or is reached.
        missingId: {
            id = R.id.cl_email_otp;
            // findChildViewById searches below rootView, not rootView itself. It returns null for
            // a root that is not a ViewGroup, which leads straight to the error for cl_email_otp.
            ConstraintLayout clEmailOtp = ViewBindings.findChildViewById(rootView, id);
            if (clEmailOtp == null) {
                break missingId;
            }
            id = R.id.cl_email_otp_parent;
            ConstraintLayout clEmailOtpParent = ViewBindings.findChildViewById(rootView, id);
            if (clEmailOtpParent == null) {
                break missingId;
            }
            id = R.id.et1;
            AppCompatEditText et1 = ViewBindings.findChildViewById(rootView, id);
            if (et1 == null) {
                break missingId;
            }
            id = R.id.et2;
            AppCompatEditText et2 = ViewBindings.findChildViewById(rootView, id);
            if (et2 == null) {
                break missingId;
            }
            id = R.id.et3;
            AppCompatEditText et3 = ViewBindings.findChildViewById(rootView, id);
            if (et3 == null) {
                break missingId;
            }
            id = R.id.et4;
            AppCompatEditText et4 = ViewBindings.findChildViewById(rootView, id);
            if (et4 == null) {
                break missingId;
            }
            // The email boxes are looked up four, one, three, two, the same order the constructor
            // uses.
            id = R.id.et_email_four;
            AppCompatEditText etEmailFour = ViewBindings.findChildViewById(rootView, id);
            if (etEmailFour == null) {
                break missingId;
            }
            id = R.id.et_email_one;
            AppCompatEditText etEmailOne = ViewBindings.findChildViewById(rootView, id);
            if (etEmailOne == null) {
                break missingId;
            }
            id = R.id.et_email_three;
            AppCompatEditText etEmailThree = ViewBindings.findChildViewById(rootView, id);
            if (etEmailThree == null) {
                break missingId;
            }
            id = R.id.et_email_two;
            AppCompatEditText etEmailTwo = ViewBindings.findChildViewById(rootView, id);
            if (etEmailTwo == null) {
                break missingId;
            }
            id = R.id.help_text_tv;
            AppCompatImageView helpTextTv = ViewBindings.findChildViewById(rootView, id);
            if (helpTextTv == null) {
                break missingId;
            }
            id = R.id.otp_activity_description_tv;
            AppCompatTextView otpActivityDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (otpActivityDescriptionTv == null) {
                break missingId;
            }
            id = R.id.otp_layout;
            ConstraintLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
            if (otpLayout == null) {
                break missingId;
            }
            id = R.id.otp_mode_tv;
            AppCompatTextView otpModeTv = ViewBindings.findChildViewById(rootView, id);
            if (otpModeTv == null) {
                break missingId;
            }
            id = R.id.resend_otp;
            AppCompatTextView resendOtp = ViewBindings.findChildViewById(rootView, id);
            if (resendOtp == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Found as a plain View; the next line wraps it in the nested binding, which resolves
            // the toolbar's children before tv_or is checked.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBackButtonBinding binding_toolbar = ToolbarBackButtonBinding.bind(toolbar);
            id = R.id.tv_or;
            AppCompatTextView tvOr = ViewBindings.findChildViewById(rootView, id);
            if (tvOr == null) {
                break missingId;
            }
            // The cast to ConstraintLayout runs after all seventeen lookups, so a wrong root type
            // throws ClassCastException only once every child was found.
            return new FragmentVerifySingleOtpBinding((ConstraintLayout) rootView, clEmailOtp, clEmailOtpParent, et1, et2,
                    et3, et4, etEmailFour, etEmailOne, etEmailThree, etEmailTwo, helpTextTv, otpActivityDescriptionTv,
                    otpLayout, otpModeTv, resendOtp, binding_toolbar, tvOr);
        }
        // getResourceName yields text such as package:id/et3 for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
