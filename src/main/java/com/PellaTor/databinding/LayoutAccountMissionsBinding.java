/*
 * Wraps a ConstraintLayout that the caller passes to the public constructor so it can be used
 * through ViewBinding; it holds no child views, and getRoot returns that same layout.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAccountMissionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public LayoutAccountMissionsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
