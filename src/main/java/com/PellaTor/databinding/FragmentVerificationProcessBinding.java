package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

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

    @NonNull
    public static FragmentVerificationProcessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.description_text;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.label_text;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.status_image_one;
            AppCompatImageView statusImageOne = ViewBindings.findChildViewById(rootView, id);
            if (statusImageOne == null) {
                break missingId;
            }

            id = R.id.terms_check_box;
            AppCompatCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }

            id = R.id.submit_button;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.step_one_layout;
            ConstraintLayout stepOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepOneLayout == null) {
                break missingId;
            }

            id = R.id.step_one_icon;
            AppCompatImageView stepOneIcon = ViewBindings.findChildViewById(rootView, id);
            if (stepOneIcon == null) {
                break missingId;
            }

            id = R.id.step_two_layout;
            ConstraintLayout stepTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepTwoLayout == null) {
                break missingId;
            }

            id = R.id.step_two_icon;
            AppCompatImageView stepTwoIcon = ViewBindings.findChildViewById(rootView, id);
            if (stepTwoIcon == null) {
                break missingId;
            }

            id = R.id.step_three_layout;
            ConstraintLayout stepThreeLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepThreeLayout == null) {
                break missingId;
            }

            id = R.id.step_three_icon;
            AppCompatImageView stepThreeIcon = ViewBindings.findChildViewById(rootView, id);
            if (stepThreeIcon == null) {
                break missingId;
            }
            return new FragmentVerificationProcessBinding((ConstraintLayout) rootView, titleText, descriptionText, labelText, statusImageOne, termsCheckBox, submitButton, stepOneLayout, stepOneIcon, stepTwoLayout, stepTwoIcon, stepThreeLayout, stepThreeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
