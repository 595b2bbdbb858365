package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRecurringBuyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TextInputLayout frequencyInput;

    @NonNull
    public final MaterialAutoCompleteTextView frequencyDropdown;

    @NonNull
    public final AppCompatEditText amountInput;

    @NonNull
    public final TextInputLayout dateInput;

    @NonNull
    public final MaterialAutoCompleteTextView dateDropdown;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final AppCompatImageView infoImage;

    @NonNull
    public final TextInputLayout paymentInput;

    @NonNull
    public final MaterialAutoCompleteTextView paymentDropdown;

    /**
     * dailyRadio and monthlyRadio are separate references. Nothing in this class makes them
     * mutually exclusive.
     */
    @NonNull
    public final MaterialRadioButton dailyRadio;

    @NonNull
    public final MaterialRadioButton monthlyRadio;

    /**
     * scrollView and contentLayout are distinct views. getRoot() returns rootLayout, the outer
     * ConstraintLayout, not the scroll container.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final TextInputLayout sourceInput;

    @NonNull
    public final MaterialAutoCompleteTextView sourceDropdown;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView noteText;

    /**
     * This constructor takes twenty-two parameters, and many share a type: four TextInputLayouts,
     * four MaterialAutoCompleteTextViews, two radio buttons, two ConstraintLayouts and three text
     * views. Only this exact order matches each field to its view. Swapping same-typed arguments
     * compiles, yet wires, for example, the date field to the payment dropdown.
     */
    public ActivityRecurringBuyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton submitButton,
            @NonNull TextInputLayout frequencyInput,
            @NonNull MaterialAutoCompleteTextView frequencyDropdown,
            @NonNull AppCompatEditText amountInput, @NonNull TextInputLayout dateInput,
            @NonNull MaterialAutoCompleteTextView dateDropdown,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
            @NonNull ConstraintLayout summaryLayout, @NonNull AppCompatImageView infoImage,
            @NonNull TextInputLayout paymentInput,
            @NonNull MaterialAutoCompleteTextView paymentDropdown,
            @NonNull MaterialRadioButton dailyRadio, @NonNull MaterialRadioButton monthlyRadio,
            @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout loadingShimmer,
            @NonNull TextInputLayout sourceInput,
            @NonNull MaterialAutoCompleteTextView sourceDropdown,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView noteText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.frequencyInput = frequencyInput;
        this.frequencyDropdown = frequencyDropdown;
        this.amountInput = amountInput;
        this.dateInput = dateInput;
        this.dateDropdown = dateDropdown;
        this.headerBinding = headerBinding;
        this.summaryLayout = summaryLayout;
        this.infoImage = infoImage;
        this.paymentInput = paymentInput;
        this.paymentDropdown = paymentDropdown;
        this.dailyRadio = dailyRadio;
        this.monthlyRadio = monthlyRadio;
        this.scrollView = scrollView;
        this.loadingShimmer = loadingShimmer;
        this.sourceInput = sourceInput;
        this.sourceDropdown = sourceDropdown;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
