package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single label for a watchlist row.
 */
public final class ItemSynoRioWatchlistBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView labelTv;

    /**
     * The label comes first and the root second; getRoot returns the second argument.
     */
    public ItemSynoRioWatchlistBinding(@NonNull AppCompatTextView labelTv,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.labelTv = labelTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
