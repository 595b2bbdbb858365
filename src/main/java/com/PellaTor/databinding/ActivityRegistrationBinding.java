/*
 * Binds the registration form layout activity_registration: five text inputs, four TextInputLayout
 * wrappers, a terms checkbox, social and submit buttons, labels, and two nested bindings for the
 * header and the social-login section. inflate creates the tree with no parent and passes it to
 * bind, which checks each id in a fixed order and throws a NullPointerException naming the first
 * one not found. Otherwise the constructor stores every view. Parameter order differs from both
 * field order and lookup order, so the return call in bind maps values to parameters purely by
 * position.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and assigned once in the constructor; the binding holds view references and
 * nothing else.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSocial;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final AppCompatCheckBox cbTerms;

    /**
     * etField1 to etField5 are TextInputEditText views; the binding stores TextInputLayout fields
     * only for the first four.
     */
    @NonNull
    public final TextInputEditText etField1;

    @NonNull
    public final TextInputEditText etField2;

    @NonNull
    public final TextInputEditText etField3;

    @NonNull
    public final TextInputEditText etField4;

    @NonNull
    public final TextInputEditText etField5;

    /**
     * A nested binding built from the header_layout view; header controls are reached through it.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

    @NonNull
    public final AppCompatImageView ivIcon1;

    @NonNull
    public final AppCompatImageView ivIcon2;

    /**
     * A nested binding over the social_login_layout view, built in bind by
     * LayoutRegisterWithSocialLoginBinding.bind.
     */
    @NonNull
    public final LayoutRegisterWithSocialLoginBinding socialLoginLayout;

    @NonNull
    public final LinearLayoutCompat layoutRow;

    @NonNull
    public final TextInputLayout tilField1;

    @NonNull
    public final TextInputLayout tilField2;

    @NonNull
    public final TextInputLayout tilField3;

    @NonNull
    public final TextInputLayout tilField4;

    @NonNull
    public final AppCompatTextView tvLabel1;

    @NonNull
    public final AppCompatTextView tvLabel2;

    @NonNull
    public final AppCompatTextView tvLabel3;

    @NonNull
    public final AppCompatTextView tvTerms;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Parameters interleave inputs, wrappers and labels, for example etField1, then tilField1,
     * then btnSocial. Many share a type, so a misplaced argument compiles and wires the wrong
     * view, and no argument is null-checked.
     */
    public ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText etField1, @NonNull TextInputLayout tilField1,
            @NonNull AppCompatButton btnSocial, @NonNull AppCompatTextView tvLabel1,
            @NonNull AppCompatCheckBox cbTerms, @NonNull AppCompatTextView tvLabel2,
            @NonNull TextInputEditText etField2, @NonNull TextInputLayout tilField2,
            @NonNull AppCompatImageView ivIcon1, @NonNull LinearLayoutCompat layoutRow,
            @NonNull TextInputEditText etField3, @NonNull TextInputLayout tilField3,
            @NonNull AppCompatTextView tvLabel3, @NonNull TextInputLayout tilField4,
            @NonNull TextInputEditText etField4, @NonNull AppCompatImageView ivIcon2,
            @NonNull TextInputEditText etField5, @NonNull AppCompatTextView tvTerms,
            @NonNull AppCompatButton btnSubmit,
            @NonNull LayoutRegisterWithSocialLoginBinding socialLoginLayout,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.etField1 = etField1;
        this.tilField1 = tilField1;
        this.btnSocial = btnSocial;
        this.tvLabel1 = tvLabel1;
        this.cbTerms = cbTerms;
        this.tvLabel2 = tvLabel2;
        this.etField2 = etField2;
        this.tilField2 = tilField2;
        this.ivIcon1 = ivIcon1;
        this.layoutRow = layoutRow;
        this.etField3 = etField3;
        this.tilField3 = tilField3;
        this.tvLabel3 = tvLabel3;
        this.tilField4 = tilField4;
        this.etField4 = etField4;
        this.ivIcon2 = ivIcon2;
        this.etField5 = etField5;
        this.tvTerms = tvTerms;
        this.btnSubmit = btnSubmit;
        this.socialLoginLayout = socialLoginLayout;
        this.headerLayout = headerLayout;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root ConstraintLayout typed as View, as ViewBinding requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller must place getRoot() in the view hierarchy.
        View root = inflater.inflate(R.layout.activity_registration, null, false);
        // Delegates to bind, so inflating and binding an existing view fail in the same way on a
        // missing id.
        return bind(root);
    }

    /**
     * Looks up each id under rootView, which must be the activity_registration root or a tree that
     * holds the same ids.
     */
    @NonNull
    public static ActivityRegistrationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btn_social is checked first, so it is reported whenever it is absent, whatever else
            // is also absent.
            id = R.id.btn_social;
            AppCompatButton btnSocial = ViewBindings.findChildViewById(rootView, id);
            if (btnSocial == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // Held as AppCompatCheckBox; a cb_terms view of an incompatible type fails with
            // ClassCastException at this assignment, not with the missing-view error.
            id = R.id.cb_terms;
            AppCompatCheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
            if (cbTerms == null) {
                break missingId;
            }

            // Edit texts are checked before their TextInputLayout wrappers, so a layout lacking
            // both et_field1 and til_field1 reports et_field1.
            id = R.id.et_field1;
            TextInputEditText etField1 = ViewBindings.findChildViewById(rootView, id);
            if (etField1 == null) {
                break missingId;
            }

            id = R.id.et_field2;
            TextInputEditText etField2 = ViewBindings.findChildViewById(rootView, id);
            if (etField2 == null) {
                break missingId;
            }

            id = R.id.et_field3;
            TextInputEditText etField3 = ViewBindings.findChildViewById(rootView, id);
            if (etField3 == null) {
                break missingId;
            }

            id = R.id.et_field4;
            TextInputEditText etField4 = ViewBindings.findChildViewById(rootView, id);
            if (etField4 == null) {
                break missingId;
            }

            id = R.id.et_field5;
            TextInputEditText etField5 = ViewBindings.findChildViewById(rootView, id);
            if (etField5 == null) {
                break missingId;
            }

            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The header binding is built right after the null check, and any exception from its
            // bind propagates before later ids are checked.
            HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

            id = R.id.iv_icon1;
            AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_icon2;
            AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon2 == null) {
                break missingId;
            }

            id = R.id.social_login_layout;
            View socialLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (socialLoginLayout == null) {
                break missingId;
            }
            // The social-login section is wrapped the same way, and only its binding is passed on,
            // not the raw view.
            LayoutRegisterWithSocialLoginBinding binding_socialLoginLayout = LayoutRegisterWithSocialLoginBinding.bind(socialLoginLayout);

            id = R.id.layout_row;
            LinearLayoutCompat layoutRow = ViewBindings.findChildViewById(rootView, id);
            if (layoutRow == null) {
                break missingId;
            }

            id = R.id.til_field1;
            TextInputLayout tilField1 = ViewBindings.findChildViewById(rootView, id);
            if (tilField1 == null) {
                break missingId;
            }

            id = R.id.til_field2;
            TextInputLayout tilField2 = ViewBindings.findChildViewById(rootView, id);
            if (tilField2 == null) {
                break missingId;
            }

            id = R.id.til_field3;
            TextInputLayout tilField3 = ViewBindings.findChildViewById(rootView, id);
            if (tilField3 == null) {
                break missingId;
            }

            id = R.id.til_field4;
            TextInputLayout tilField4 = ViewBindings.findChildViewById(rootView, id);
            if (tilField4 == null) {
                break missingId;
            }

            id = R.id.tv_label1;
            AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_label2;
            AppCompatTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tv_label3;
            AppCompatTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel3 == null) {
                break missingId;
            }

            id = R.id.tv_terms;
            AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            // tv_title is the last check, and after it passes only the root cast below can still
            // fail.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Arguments are given in constructor order, with the two nested bindings passed near
            // the end and the root cast to ConstraintLayout, which throws ClassCastException for
            // any other root type.
            return new ActivityRegistrationBinding((ConstraintLayout) rootView, etField1, tilField1, btnSocial, tvLabel1, cbTerms, tvLabel2, etField2, tilField2, ivIcon1, layoutRow, etField3, tilField3, tvLabel3, tilField4, etField4, ivIcon2, etField5, tvTerms, btnSubmit, binding_socialLoginLayout, binding_headerLayout, tvTitle);
        }
        // Reached only by a break; id still holds the first absent id, expanded by getResourceName
        // to a package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
