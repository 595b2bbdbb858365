/*
 * Holds a header's back icon, title text and ConstraintLayout root; the constructor stores
 * whatever views it is given without checking them, and getRoot returns that root.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The priority user's header: a back button and a title.
 */
public final class HeaderLayoutWithBackButtonPriorityUserBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The root comes last among the arguments, after the back icon and the title.
     */
    public HeaderLayoutWithBackButtonPriorityUserBinding(@NonNull AppCompatImageView backIv, @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.backIv = backIv;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
