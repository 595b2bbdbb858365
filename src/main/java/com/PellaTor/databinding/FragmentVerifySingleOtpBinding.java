package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds eight single-digit inputs along with their containers, a nested toolbar and the footer
 * texts.
 */
public final class FragmentVerifySingleOtpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout otpContainer;
    @NonNull
    public final ConstraintLayout inputContainer;
    /**
     * Digit fields run One through Eight in declaration and parameter order. Code that walks them
     * as a sequence must keep that order.
     */
    @NonNull
    public final AppCompatEditText otpDigitOne;
    @NonNull
    public final AppCompatEditText otpDigitTwo;
    @NonNull
    public final AppCompatEditText otpDigitThree;
    @NonNull
    public final AppCompatEditText otpDigitFour;
    @NonNull
    public final AppCompatEditText otpDigitFive;
    @NonNull
    public final AppCompatEditText otpDigitSix;
    @NonNull
    public final AppCompatEditText otpDigitSeven;
    @NonNull
    public final AppCompatEditText otpDigitEight;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView resendText;
    @NonNull
    public final ToolbarBackButtonBinding toolbarLayout;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Takes 18 arguments. The eight AppCompatEditText digits and four ConstraintLayouts each share
     * a type, so a misordered call compiles and silently shifts digits or containers.
     */
    public FragmentVerifySingleOtpBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout otpContainer, @NonNull ConstraintLayout inputContainer, @NonNull AppCompatEditText otpDigitOne, @NonNull AppCompatEditText otpDigitTwo, @NonNull AppCompatEditText otpDigitThree, @NonNull AppCompatEditText otpDigitFour, @NonNull AppCompatEditText otpDigitFive, @NonNull AppCompatEditText otpDigitSix, @NonNull AppCompatEditText otpDigitSeven, @NonNull AppCompatEditText otpDigitEight, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView resendText, @NonNull ToolbarBackButtonBinding toolbarLayout, @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.otpContainer = otpContainer;
        this.inputContainer = inputContainer;
        this.otpDigitOne = otpDigitOne;
        this.otpDigitTwo = otpDigitTwo;
        this.otpDigitThree = otpDigitThree;
        this.otpDigitFour = otpDigitFour;
        this.otpDigitFive = otpDigitFive;
        this.otpDigitSix = otpDigitSix;
        this.otpDigitSeven = otpDigitSeven;
        this.otpDigitEight = otpDigitEight;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
        this.resendText = resendText;
        this.toolbarLayout = toolbarLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
