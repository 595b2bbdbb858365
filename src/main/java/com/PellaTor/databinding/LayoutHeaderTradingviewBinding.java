package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method, so it can only be built through the constructor; nothing checks that the
 * views share one tree.
 */
public final class LayoutHeaderTradingviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * Unlike the sibling bindings, rootLayout comes last here. Because the types differ, a
     * misordered call fails to compile.
     */
    public LayoutHeaderTradingviewBinding(@NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
            @NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
