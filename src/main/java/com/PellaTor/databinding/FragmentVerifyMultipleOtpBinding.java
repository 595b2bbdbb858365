package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds two OTP input fields and a nested toolbar binding. The toolbar's own views are reached
 * through toolbarLayout.
 */
public final class FragmentVerifyMultipleOtpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final TextInputEditText otpInputOne;
    @NonNull
    public final TextInputEditText otpInputTwo;
    @NonNull
    public final ToolbarBackButtonBinding toolbarLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView timerText;
    @NonNull
    public final AppCompatTextView resendText;

    /**
     * otpInputOne and otpInputTwo share a type. Passing them in swapped order compiles silently
     * and reverses which field each name refers to.
     */
    public FragmentVerifyMultipleOtpBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton submitButton, @NonNull TextInputEditText otpInputOne, @NonNull TextInputEditText otpInputTwo, @NonNull ToolbarBackButtonBinding toolbarLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView timerText, @NonNull AppCompatTextView resendText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.otpInputOne = otpInputOne;
        this.otpInputTwo = otpInputTwo;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.timerText = timerText;
        this.resendText = resendText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
