package com.PellaTor.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one form screen of dropdowns, text inputs, radio buttons and a nested progress header.
 * Field order follows the constructor, not the form layout.
 */
public final class FragmentWealthAndTrustedContactBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextInputLayout relationLayout;
    @NonNull
    public final MaterialAutoCompleteTextView relationDropdown;
    @NonNull
    public final MaterialRadioButton optionYesButton;
    @NonNull
    public final MaterialRadioButton optionNoButton;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;
    @NonNull
    public final MaterialAutoCompleteTextView idTypeDropdown;
    @NonNull
    public final MaterialRadioButton idOptionOneButton;
    @NonNull
    public final TextInputLayout idLayout;
    @NonNull
    public final MaterialAutoCompleteTextView genderDropdown;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final MaterialAutoCompleteTextView countryDropdown;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final MaterialAutoCompleteTextView occupationDropdown;
    @NonNull
    public final MaterialRadioButton idOptionTwoButton;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final MaterialAutoCompleteTextView sourceDropdown;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final RadioGroup secondOptionGroup;

    /**
     * Takes 23 arguments: six MaterialAutoCompleteTextView, four TextInputEditText, four
     * MaterialRadioButton, two RadioGroup and two TextInputLayout. Same-typed arguments that are
     * swapped still compile and bind the wrong view. idOptionOneButton is the 10th parameter and
     * idOptionTwoButton is the 18th, so the two are not adjacent.
     */
    public FragmentWealthAndTrustedContactBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextInputLayout relationLayout, @NonNull MaterialAutoCompleteTextView relationDropdown, @NonNull MaterialRadioButton optionYesButton, @NonNull MaterialRadioButton optionNoButton, @NonNull RadioGroup optionGroup, @NonNull TextInputEditText nameInput, @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout, @NonNull MaterialAutoCompleteTextView idTypeDropdown, @NonNull MaterialRadioButton idOptionOneButton, @NonNull TextInputLayout idLayout, @NonNull MaterialAutoCompleteTextView genderDropdown, @NonNull TextInputEditText phoneInput, @NonNull MaterialAutoCompleteTextView countryDropdown, @NonNull TextInputEditText addressInput, @NonNull AppCompatButton submitButton, @NonNull MaterialAutoCompleteTextView occupationDropdown, @NonNull MaterialRadioButton idOptionTwoButton, @NonNull TextInputEditText emailInput, @NonNull MaterialAutoCompleteTextView sourceDropdown, @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView descriptionText, @NonNull RadioGroup secondOptionGroup) {
        this.rootLayout = rootLayout;
        this.relationLayout = relationLayout;
        this.relationDropdown = relationDropdown;
        this.optionYesButton = optionYesButton;
        this.optionNoButton = optionNoButton;
        this.optionGroup = optionGroup;
        this.nameInput = nameInput;
        this.headerLayout = headerLayout;
        this.idTypeDropdown = idTypeDropdown;
        this.idOptionOneButton = idOptionOneButton;
        this.idLayout = idLayout;
        this.genderDropdown = genderDropdown;
        this.phoneInput = phoneInput;
        this.countryDropdown = countryDropdown;
        this.addressInput = addressInput;
        this.submitButton = submitButton;
        this.occupationDropdown = occupationDropdown;
        this.idOptionTwoButton = idOptionTwoButton;
        this.emailInput = emailInput;
        this.sourceDropdown = sourceDropdown;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.secondOptionGroup = secondOptionGroup;
    }

    /**
     * Returns rootLayout, which sits above contentLayout. Attach getRoot, not contentLayout, to
     * show the header as well.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
