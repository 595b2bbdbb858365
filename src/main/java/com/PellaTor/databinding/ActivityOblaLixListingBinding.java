/*
 * Binds a listing screen whose root is a ConstraintLayout. It exposes a shared back-button header,
 * one RecyclerView and two shimmer placeholders for the loading state. inflate creates the tree
 * detached and calls bind. bind looks up the included header first and wraps it in
 * HeaderLayoutBackButtonTextCenterBinding, then finds the remaining children, and only a complete
 * set reaches the constructor.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityOblaLixListingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The binding of the included header layout, not the header view itself. Its inner views come
     * from HeaderLayoutBackButtonTextCenterBinding, built during bind.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding header;

    @NonNull
    public final RecyclerView rvListing;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutHeadlines;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutInspire;

    public ActivityOblaLixListingBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeaderLayoutBackButtonTextCenterBinding header,
            @NonNull RecyclerView rvListing, @NonNull ShimmerFrameLayout shimmerLayoutHeadlines,
            @NonNull ShimmerFrameLayout shimmerLayoutInspire) {
        this.rootLayout = rootView;
        this.header = header;
        this.rvListing = rvListing;
        this.shimmerLayoutHeadlines = shimmerLayoutHeadlines;
        this.shimmerLayoutInspire = shimmerLayoutInspire;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityOblaLixListingBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_obla_lix_listing, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityOblaLixListingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Built before the RecyclerView lookup, so anything the header's own bind throws
            // surfaces before a missing rv_listing would be reported.
            HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

            id = R.id.rv_listing;
            RecyclerView rvListing = ViewBindings.findChildViewById(rootView, id);
            if (rvListing == null) {
                break missingId;
            }

            id = R.id.shimmer_layout_headlines;
            ShimmerFrameLayout shimmerLayoutHeadlines = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutHeadlines == null) {
                break missingId;
            }

            id = R.id.shimmer_layout_inspire;
            ShimmerFrameLayout shimmerLayoutInspire = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutInspire == null) {
                break missingId;
            }
            // Requires the layout root to be a ConstraintLayout. The header argument is the nested
            // binding, not the raw view found above.
            return new ActivityOblaLixListingBinding((ConstraintLayout) rootView, binding_header, rvListing, shimmerLayoutHeadlines, shimmerLayoutInspire);
        }
        // id still holds the ID whose lookup returned null. A missing inspire placeholder, for
        // example, is reported as "<package>:id/shimmer_layout_inspire".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
