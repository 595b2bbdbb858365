/*
 * Binds a wallet layout's ConstraintLayout root to its shimmer container and its wallet text. bind
 * looks up the two children in order and builds the binding from them. If one is absent it throws,
 * naming the first one it could not find.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class GoldMiniWalletLayoutBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView walletText;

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

    @NonNull
    public static GoldMiniWalletLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed lookup one exit: a break leaves id set to the id
        // just searched, and only a run where every lookup succeeds reaches the return inside.
        missingId: {
            id = R.id.shimmer_layout;
            // findChildViewById is generic, so the assignment fixes the type; a view with this id
            // but of another class fails with a ClassCastException rather than being treated as
            // missing.
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.wallet_text;
            AppCompatTextView walletText = ViewBindings.findChildViewById(rootView, id);
            if (walletText == null) {
                break missingId;
            }

            // The root passed to bind must itself be a ConstraintLayout for this cast to succeed.
            return new GoldMiniWalletLayoutBinding((ConstraintLayout) rootView, shimmerLayout, walletText);
        }
        // Reached only through a break. For example, with shimmer_layout present and wallet_text
        // absent, id is wallet_text and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
