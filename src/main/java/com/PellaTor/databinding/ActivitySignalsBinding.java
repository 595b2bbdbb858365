/*
 * Binds activity_signals, whose binding holds only the root ConstraintLayout; bind rejects a null
 * root with a NullPointerException and otherwise casts and wraps it, with no child lookups.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;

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

    @NonNull
    public static ActivitySignalsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_signals, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivitySignalsBinding bind(@NonNull View rootView) {
        // With no children to find, a null root is the only case bind reports by name, and a
        // non-ConstraintLayout root fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivitySignalsBinding((ConstraintLayout) rootView);
    }
}
