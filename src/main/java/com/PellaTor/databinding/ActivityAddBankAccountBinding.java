package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds one final reference to each view of the add-bank-account layout, so callers reach views
 * without looking them up by id. Every field is set once in the constructor and never reassigned.
 */
public final class ActivityAddBankAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextInputEditText accountNumberInput;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView hintText;
    /**
     * A Group draws nothing itself. Changing its visibility changes every view it references, so
     * setting one of those views directly can be overridden when the group next applies its state.
     */
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final Group optionsGroup;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final ConstraintLayout bankSelectorLayout;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatTextView bankNameText;
    @NonNull
    public final AppCompatImageView bankLogoImage;
    @NonNull
    public final AppCompatImageView infoIcon;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatTextView helperText;
    @NonNull
    public final ConstraintLayout holderLayout;
    @NonNull
    public final AppCompatTextView holderLabel;
    @NonNull
    public final AppCompatTextView holderNameText;
    @NonNull
    public final Group errorGroup;
    @NonNull
    public final AppCompatTextView branchText;
    @NonNull
    public final AppCompatTextView noteText;
    /**
     * headerBinding is a nested binding for an included header. Its views are reached through it,
     * not through fields of this class.
     */
    @NonNull
    public final HeaderLayoutWithBackButtonBinding headerBinding;
    @NonNull
    public final AppCompatImageView searchIcon;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatTextView ownerText;
    @NonNull
    public final AppCompatTextView numberText;
    @NonNull
    public final ConstraintLayout accountLayout;
    @NonNull
    public final AppCompatTextView accountTypeText;
    @NonNull
    public final AppCompatTextView limitText;
    @NonNull
    public final AppCompatTextView balanceText;
    @NonNull
    public final AppCompatButton cancelButton;
    /**
     * holderInput and accountNumberInput are separate text fields. Reading one never reflects text
     * typed into the other.
     */
    @NonNull
    public final TextInputEditText holderInput;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView descriptionText;

    public ActivityAddBankAccountBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout contentLayout,
                                          @NonNull AppCompatTextView titleText,
                                          @NonNull TextInputEditText accountNumberInput,
                                          @NonNull AppCompatTextView labelText,
                                          @NonNull AppCompatTextView hintText,
                                          @NonNull Group detailsGroup,
                                          @NonNull Group optionsGroup,
                                          @NonNull AppCompatButton submitButton,
                                          @NonNull ConstraintLayout bankSelectorLayout,
                                          @NonNull AppCompatImageView arrowIcon,
                                          @NonNull AppCompatTextView bankNameText,
                                          @NonNull AppCompatImageView bankLogoImage,
                                          @NonNull AppCompatImageView infoIcon,
                                          @NonNull AppCompatImageView clearIcon,
                                          @NonNull AppCompatTextView errorText,
                                          @NonNull AppCompatTextView helperText,
                                          @NonNull ConstraintLayout holderLayout,
                                          @NonNull AppCompatTextView holderLabel,
                                          @NonNull AppCompatTextView holderNameText,
                                          @NonNull Group errorGroup,
                                          @NonNull AppCompatTextView branchText,
                                          @NonNull AppCompatTextView noteText,
                                          @NonNull HeaderLayoutWithBackButtonBinding headerBinding,
                                          @NonNull AppCompatImageView searchIcon,
                                          @NonNull LinearLayout buttonContainer,
                                          @NonNull AppCompatTextView footerText,
                                          @NonNull AppCompatButton saveButton,
                                          @NonNull AppCompatTextView statusText,
                                          @NonNull ConstraintLayout footerLayout,
                                          @NonNull AppCompatTextView ownerText,
                                          @NonNull AppCompatTextView numberText,
                                          @NonNull ConstraintLayout accountLayout,
                                          @NonNull AppCompatTextView accountTypeText,
                                          @NonNull AppCompatTextView limitText,
                                          @NonNull AppCompatTextView balanceText,
                                          @NonNull AppCompatButton cancelButton,
                                          @NonNull TextInputEditText holderInput,
                                          @NonNull AppCompatTextView countText,
                                          @NonNull AppCompatTextView descriptionText) {
        // The rootView argument is kept as rootLayout, and it is the only view getRoot ever
        // returns.
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.accountNumberInput = accountNumberInput;
        this.labelText = labelText;
        this.hintText = hintText;
        this.detailsGroup = detailsGroup;
        this.optionsGroup = optionsGroup;
        this.submitButton = submitButton;
        this.bankSelectorLayout = bankSelectorLayout;
        this.arrowIcon = arrowIcon;
        this.bankNameText = bankNameText;
        this.bankLogoImage = bankLogoImage;
        this.infoIcon = infoIcon;
        this.clearIcon = clearIcon;
        this.errorText = errorText;
        this.helperText = helperText;
        this.holderLayout = holderLayout;
        this.holderLabel = holderLabel;
        this.holderNameText = holderNameText;
        this.errorGroup = errorGroup;
        this.branchText = branchText;
        this.noteText = noteText;
        // Only the nested binding object is kept. Its own root and children stay owned by it.
        this.headerBinding = headerBinding;
        this.searchIcon = searchIcon;
        this.buttonContainer = buttonContainer;
        this.footerText = footerText;
        this.saveButton = saveButton;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.ownerText = ownerText;
        this.numberText = numberText;
        this.accountLayout = accountLayout;
        this.accountTypeText = accountTypeText;
        this.limitText = limitText;
        this.balanceText = balanceText;
        this.cancelButton = cancelButton;
        this.holderInput = holderInput;
        this.countText = countText;
        this.descriptionText = descriptionText;
    }

    /**
     * ViewBinding contract: returns the top view of the inflated layout, which is the one to
     * attach to a window or parent.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
