package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecurringCompletedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton doneButton;

    @NonNull
    public final AppCompatImageView topImage;

    @NonNull
    public final AppCompatImageView bottomImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * The two image views share a type, as do the three text views. Swapping topImage with
     * bottomImage, or any two of the text views, compiles but binds the wrong view.
     */
    public ActivityRecurringCompletedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton doneButton, @NonNull AppCompatImageView topImage,
            @NonNull AppCompatImageView bottomImage, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView detailText) {
        this.rootLayout = rootView;
        this.doneButton = doneButton;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Returns the whole ConstraintLayout, not doneButton or any other child.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
