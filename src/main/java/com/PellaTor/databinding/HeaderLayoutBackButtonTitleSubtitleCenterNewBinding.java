package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * There is no bind() here, so the caller constructs this binding directly with non-null views.
 */
public final class HeaderLayoutBackButtonTitleSubtitleCenterNewBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The root is last. headerText and subtitleText share a type, so swapping them compiles
     * unnoticed.
     */
    public HeaderLayoutBackButtonTitleSubtitleCenterNewBinding(@NonNull AppCompatTextView headerText, @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
