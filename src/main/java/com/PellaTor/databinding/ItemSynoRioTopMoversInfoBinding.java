package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one top-movers info row. It has no factory method, so the caller supplies every view.
 */
public final class ItemSynoRioTopMoversInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconIv;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final AppCompatTextView valueTv;

    @NonNull
    public final View view;

    /**
     * The root is the last parameter here. A ConstraintLayout fits both the first and the last
     * slot, so check the order.
     */
    public ItemSynoRioTopMoversInfoBinding(@NonNull View view,
            @NonNull AppCompatImageView iconIv, @NonNull AppCompatTextView titleTv,
            @NonNull AppCompatTextView valueTv, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.valueTv = valueTv;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
