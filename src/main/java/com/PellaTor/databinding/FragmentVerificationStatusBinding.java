package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a CoordinatorLayout, while the content sits in a separate contentLayout field.
 */
public final class FragmentVerificationStatusBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final AppCompatImageView secondaryIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView linkText;

    /**
     * Takes seven AppCompatTextView arguments among its twelve. An out-of-order pair still
     * compiles, so a caller must follow the parameter names, not the types.
     */
    public FragmentVerificationStatusBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppCompatImageView statusIcon, @NonNull AppCompatImageView secondaryIcon, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView detailText, @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView noteText, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView linkText) {
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.contentLayout = contentLayout;
        this.linkText = linkText;
    }

    /**
     * Returns rootLayout typed only as View. Use the field itself for CoordinatorLayout-specific
     * calls.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
