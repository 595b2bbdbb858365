package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the cash-out completed screen.
 */
public final class ActivityCashOutOrderCompletedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton doneButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Of the six arguments, only rootView, doneButton, titleText and messageText are kept in
     * fields.
     */
    public ActivityCashOutOrderCompletedBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull AppCompatButton doneButton,
                                                 @NonNull AppCompatImageView successIcon,
                                                 @NonNull AppCompatTextView titleText,
                                                 @NonNull AppCompatTextView quantityText,
                                                 @NonNull AppCompatTextView messageText) {
        // The rootView argument becomes rootLayout and is returned by getRoot.
        this.rootLayout = rootView;
        this.doneButton = doneButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
