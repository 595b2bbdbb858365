/*
 * Holds only a ConstraintLayout root, which the caller supplies through the public constructor,
 * since there is no bind or inflate method; getRoot returns it as a plain View.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAccountNotificationsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public LayoutAccountNotificationsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
