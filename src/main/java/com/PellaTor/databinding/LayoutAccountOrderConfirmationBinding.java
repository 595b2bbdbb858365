/*
 * Pairs a ConstraintLayout root with one SwitchCompat toggle. Both come from the caller through
 * the public constructor, because the class has no bind or inflate method to look them up. getRoot
 * returns the root as a plain View.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAccountOrderConfirmationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat toggle;

    public LayoutAccountOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat toggle) {
        this.rootView = rootView;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
