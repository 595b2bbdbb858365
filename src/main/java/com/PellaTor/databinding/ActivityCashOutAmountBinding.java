package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds final references to the cash-out amount screen.
 */
public final class ActivityCashOutAmountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout amountLayout;
    @NonNull
    public final AppCompatButton continueButton;
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    @NonNull
    public final AppCompatEditText amountInput;
    @NonNull
    public final HeaderLayoutBackButtonTextStartBinding headerBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout feeLayout;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView feeText;

    /**
     * Argument order differs from field order. contentLayout comes first but is not the root;
     * rootLayout is the sixth argument, and getRoot returns it.
     */
    public ActivityCashOutAmountBinding(@NonNull LinearLayout contentLayout,
                                         @NonNull AppCompatButton continueButton,
                                         @NonNull AppCompatEditText amountInput,
                                         @NonNull AppCompatTextView amountText,
                                         @NonNull AppCompatTextView feeText,
                                         @NonNull ConstraintLayout rootLayout,
                                         @NonNull ConstraintLayout amountLayout,
                                         @NonNull ConstraintLayout feeLayout,
                                         @NonNull HeaderLayoutBackButtonTextStartBinding headerBinding,
                                         @NonNull ShimmerFrameLayout loadingShimmer) {
        // rootLayout, amountLayout and feeLayout are all ConstraintLayouts, so their argument
        // positions alone decide which is which.
        this.rootLayout = rootLayout;
        this.amountLayout = amountLayout;
        this.continueButton = continueButton;
        this.loadingShimmer = loadingShimmer;
        this.amountInput = amountInput;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.feeLayout = feeLayout;
        this.amountText = amountText;
        this.feeText = feeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
