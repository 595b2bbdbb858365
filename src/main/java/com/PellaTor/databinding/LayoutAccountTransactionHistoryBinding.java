/*
 * Exposes a caller-built ConstraintLayout through ViewBinding, storing it in the single field and
 * returning it from getRoot, with no child lookups or inflate method.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAccountTransactionHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public LayoutAccountTransactionHistoryBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
