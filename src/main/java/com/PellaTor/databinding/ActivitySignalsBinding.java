package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view; this layout exposes no child views.
 */
public final class ActivitySignalsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivitySignalsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
