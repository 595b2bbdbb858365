/*
 * Binds the fragment_usd_yield_calculation layout, whose root is a FrameLayout, to its
 * RecyclerView and ShimmerFrameLayout. inflate creates the tree and delegates to bind. bind looks
 * up both children, stops and throws at the first one not found, and otherwise builds the instance
 * around the root.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentUsdYieldCalculationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public FragmentUsdYieldCalculationBinding(@NonNull FrameLayout rootFrame, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootFrame = rootFrame;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static FragmentUsdYieldCalculationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated detached and added only when attachToParent is true, so a true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_usd_yield_calculation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUsdYieldCalculationBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break jumps out the error names the view
        // that was missing, for example shimmer_layout if only it is absent.
        missingId: {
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
            // The FrameLayout cast succeeds only when the layout root is a FrameLayout, and it
            // runs after both lookups have succeeded.
            return new FragmentUsdYieldCalculationBinding((FrameLayout) rootView, recyclerView, shimmerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
