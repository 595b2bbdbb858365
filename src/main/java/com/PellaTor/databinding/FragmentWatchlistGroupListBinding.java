/*
 * Binds the fragment_watchlist_group_list layout to its back and add icons, a RecyclerView and a
 * ShimmerFrameLayout under a ConstraintLayout root. Both inflate overloads end in bind. bind finds
 * the four children in order and throws naming the first missing one; otherwise it builds the
 * instance.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentWatchlistGroupListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView addIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public FragmentWatchlistGroupListBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView addIcon, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.addIcon = addIcon;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentWatchlistGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWatchlistGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent only for layout params. addView runs when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_watchlist_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWatchlistGroupListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id at the id just tried. For example, if recycler_view
        // is missing the message names it, and shimmer_layout is not searched.
        missingId: {
            id = R.id.back_icon;
            // backIcon and addIcon share the type AppCompatImageView, so the constructor compiles
            // even if they are passed swapped; bind passes them in declaration order.
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.add_icon;
            AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // Requires a ConstraintLayout root; another root type throws ClassCastException after
            // all four lookups succeed.
            return new FragmentWatchlistGroupListBinding((ConstraintLayout) rootView, backIcon, addIcon, recyclerView, shimmerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
