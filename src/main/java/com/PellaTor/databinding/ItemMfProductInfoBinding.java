package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a product info row. getRoot returns the ConstraintLayout passed as the first argument.
 */
public final class ItemMfProductInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemMfProductInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView mfName, @NonNull AppCompatTextView mfReturns,
            @NonNull AppCompatTextView mfTags) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
