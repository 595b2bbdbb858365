package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an inbox card row. There is no inflate or bind method, so whoever constructs
 * it must pass views from one inflated layout; the constructor accepts them unchecked.
 */
public final class ItemSynoRioInboxCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * primaryText and secondaryText share a type, as do the two icons, so swapping them in a call
     * still compiles.
     */
    public ItemSynoRioInboxCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView footerText,
            @NonNull AppCompatImageView leadingIcon, @NonNull AppCompatImageView trailingIcon,
            @NonNull LinearLayout container, @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.footerText = footerText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
