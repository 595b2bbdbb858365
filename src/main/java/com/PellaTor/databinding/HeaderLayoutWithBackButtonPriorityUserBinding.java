package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * There is no bind() here. The caller constructs this binding with non-null views.
 */
public final class HeaderLayoutWithBackButtonPriorityUserBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The root is the last argument, after the back button and header text.
     */
    public HeaderLayoutWithBackButtonPriorityUserBinding(@NonNull AppCompatImageView backButton, @NonNull AppCompatTextView headerText, @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.headerText = headerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
