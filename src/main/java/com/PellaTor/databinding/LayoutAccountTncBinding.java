/*
 * Holds a ConstraintLayout given to the public constructor and returns it from getRoot; the class
 * does no inflation and binds no child views.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAccountTncBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public LayoutAccountTncBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
