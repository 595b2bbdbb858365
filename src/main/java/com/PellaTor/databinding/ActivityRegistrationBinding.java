package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds typed references to the registration form's views. There are five edit fields but only
 * four TextInputLayout fields, so etField5 has no paired layout in this class.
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
     * headerLayout and socialLoginLayout are nested bindings. Their views are reached through
     * getRoot().
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

    @NonNull
    public final AppCompatImageView ivIcon1;

    @NonNull
    public final AppCompatImageView ivIcon2;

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
     * The argument order mixes fields, layouts, labels and icons and does not match the
     * declarations. Edit texts, input layouts, labels and icons each repeat a type, so a
     * misordered call still compiles.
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
        // Nothing is checked; @NonNull does not stop a null argument at runtime.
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
