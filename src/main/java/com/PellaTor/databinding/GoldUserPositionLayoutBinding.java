/*
 * Binds a user-position layout's ConstraintLayout root to five children: a Group, an icon, a
 * container, a shimmer and a transaction-history text. bind looks up each child in a fixed order
 * and stops at the first one missing. It then throws, naming that id, so a binding exists only
 * when all five were found. getRoot returns the root that bind received.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class GoldUserPositionLayoutBinding implements ViewBinding {
    @NonNull
    public final Group positionGroup;
    @NonNull
    public final AppCompatImageView positionIcon;
    @NonNull
    public final LinearLayoutCompat positionContainer;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final AppCompatTextView tvTransactionHistory;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores the root and the five views exactly as given and checks nothing itself, so a caller
     * other than bind must pass views that match their fields.
     */
    public GoldUserPositionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Group positionGroup, @NonNull AppCompatImageView positionIcon, @NonNull LinearLayoutCompat positionContainer, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvTransactionHistory) {
        this.rootLayout = rootView;
        this.positionGroup = positionGroup;
        this.positionIcon = positionIcon;
        this.positionContainer = positionContainer;
        this.shimmerLayout = shimmerLayout;
        this.tvTransactionHistory = tvTransactionHistory;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static GoldUserPositionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null breaks out of this block with id still set to the id just
        // searched; only a complete run reaches the return.
        missingId: {
            // The search order is position_group, position_icon, position_container,
            // shimmer_layout, then tv_transaction_history, and no id after the first missing one
            // is looked up.
            id = R.id.position_group;
            Group positionGroup = ViewBindings.findChildViewById(rootView, id);
            if (positionGroup == null) {
                break missingId;
            }

            id = R.id.position_icon;
            AppCompatImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
            if (positionIcon == null) {
                break missingId;
            }

            id = R.id.position_container;
            LinearLayoutCompat positionContainer = ViewBindings.findChildViewById(rootView, id);
            if (positionContainer == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.tv_transaction_history;
            AppCompatTextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionHistory == null) {
                break missingId;
            }

            // The cast needs the root passed to bind to be a ConstraintLayout itself; any other
            // root type fails with a ClassCastException.
            return new GoldUserPositionLayoutBinding((ConstraintLayout) rootView, positionGroup, positionIcon, positionContainer, shimmerLayout, tvTransactionHistory);
        }
        // Example: if the first three lookups succeed and shimmer_layout is absent, id is
        // shimmer_layout, so the message names it and tv_transaction_history is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
