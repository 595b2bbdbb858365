package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * There is no bind() here, so callers build this binding with the constructor and must pass
 * non-null views.
 */
public final class GoldMiniWalletLayoutBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView walletText;

    /**
     * The root comes first, then the shimmer and the text.
     */
    public GoldMiniWalletLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView walletText) {
        this.rootLayout = rootView;
        this.shimmerLayout = shimmerLayout;
        this.walletText = walletText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
