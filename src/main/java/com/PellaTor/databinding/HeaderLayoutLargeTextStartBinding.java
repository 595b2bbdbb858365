package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * There is no bind() here. The caller passes the root and title text, and getRoot returns that
 * root.
 */
public final class HeaderLayoutLargeTextStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;

    public HeaderLayoutLargeTextStartBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
