package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Models a three-step screen. Each step is a ConstraintLayout paired with its own icon, and all
 * three pairs are kept together with a terms checkbox and a submit button.
 */
public final class FragmentVerificationProcessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatImageView statusImageOne;
    @NonNull
    public final AppCompatCheckBox termsCheckBox;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final ConstraintLayout stepOneLayout;
    @NonNull
    public final AppCompatImageView stepOneIcon;
    @NonNull
    public final ConstraintLayout stepTwoLayout;
    @NonNull
    public final AppCompatImageView stepTwoIcon;
    @NonNull
    public final ConstraintLayout stepThreeLayout;
    @NonNull
    public final AppCompatImageView stepThreeIcon;

    /**
     * Takes 13 arguments, including four ConstraintLayouts and four AppCompatImageViews. Swapping
     * two arguments of the same type still compiles but binds the wrong views, so keep the
     * argument order exactly as listed.
     */
    public FragmentVerificationProcessBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView labelText, @NonNull AppCompatImageView statusImageOne, @NonNull AppCompatCheckBox termsCheckBox, @NonNull AppCompatButton submitButton, @NonNull ConstraintLayout stepOneLayout, @NonNull AppCompatImageView stepOneIcon, @NonNull ConstraintLayout stepTwoLayout, @NonNull AppCompatImageView stepTwoIcon, @NonNull ConstraintLayout stepThreeLayout, @NonNull AppCompatImageView stepThreeIcon) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
        this.statusImageOne = statusImageOne;
        this.termsCheckBox = termsCheckBox;
        this.submitButton = submitButton;
        this.stepOneLayout = stepOneLayout;
        this.stepOneIcon = stepOneIcon;
        this.stepTwoLayout = stepTwoLayout;
        this.stepTwoIcon = stepTwoIcon;
        this.stepThreeLayout = stepThreeLayout;
        this.stepThreeIcon = stepThreeIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
