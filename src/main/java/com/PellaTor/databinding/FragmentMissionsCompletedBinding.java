/*
 * Binds the layout inflated from R.layout.fragment_missions_completed to six views under a
 * ConstraintLayout root: an empty-state container, a shimmer placeholder, the completed-mission
 * RecyclerView, a CustomChipTabLayout, a SwipeRefreshLayout and a Material TabLayout. inflate
 * builds the tree, attaches it to parent by hand when asked, and hands it to bind. bind looks each
 * id up in field order and throws a NullPointerException naming the first one missing.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View Binding for the completed missions screen.
 */
public final class FragmentMissionsCompletedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by R.id.cl_empty_state below the root, so it is never the root object itself.
     */
    @NonNull
    public final ConstraintLayout clEmptyState;

    /** Shimmer loading skeleton. */
    @NonNull
    public final ShimmerFrameLayout missionsShimmerLayout;

    /** Completed mission list. */
    @NonNull
    public final RecyclerView rvCompletedMissions;

    /**
     * Found by R.id.chip_tabs. statusTabLayout is a separate TabLayout under its own id, and
     * nothing here links the two.
     */
    @NonNull
    public final CustomChipTabLayout chipTabs;

    /**
     * Looked up like any other view; no refresh listener is set in this class.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final TabLayout statusTabLayout;

    /**
     * rootView and clEmptyState are both ConstraintLayout and come first, so swapping them
     * compiles but changes what getRoot returns.
     */
    public FragmentMissionsCompletedBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout clEmptyState,
                                            @NonNull ShimmerFrameLayout missionsShimmerLayout,
            @NonNull RecyclerView rvCompletedMissions,
            @NonNull CustomChipTabLayout chipTabs,
                                            @NonNull SwipeRefreshLayout swipeToRefresh,
                                            @NonNull TabLayout statusTabLayout) {
        // Plain stores; every field is final and set only here.
        this.rootView = rootView;
        this.clEmptyState = clEmptyState;
        this.missionsShimmerLayout = missionsShimmerLayout;
        // This field is stored from the parameter named rvCompletedMissions, so the field and
        // parameter names differ.
        this.rvCompletedMissions = rvCompletedMissions;
        this.chipTabs = chipTabs;
        this.swipeToRefresh = swipeToRefresh;
        this.statusTabLayout = statusTabLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMissionsCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root, which a non-null parent
        // still gives LayoutParams.
        View root = inflater.inflate(R.layout.fragment_missions_completed, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        // A missing id throws after any attach has already happened.
        return bind(root);
    }

    @NonNull
    public static FragmentMissionsCompletedBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks to the throw, so later ids are not checked.
        missingId: {
            id = R.id.cl_empty_state;
            ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyState == null) {
                break missingId;
            }

            id = R.id.missions_shimmer_layout;
            ShimmerFrameLayout missionsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (missionsShimmerLayout == null) {
                break missingId;
            }

            id = R.id.rv_completed_missions;
            // findChildViewById searches each child's subtree, so this view may sit nested inside
            // another child.
            RecyclerView rvCompletedMissions = ViewBindings.findChildViewById(rootView, id);
            if (rvCompletedMissions == null) {
                break missingId;
            }

            id = R.id.chip_tabs;
            CustomChipTabLayout chipTabs = ViewBindings.findChildViewById(rootView, id);
            if (chipTabs == null) {
                break missingId;
            }

            id = R.id.swipe_to_refresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.status_tab_layout;
            // Typed as TabLayout, so the view under status_tab_layout must be a TabLayout or a
            // subclass, or this assignment throws ClassCastException.
            TabLayout statusTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusTabLayout == null) {
                break missingId;
            }
            // Seven arguments in parameter order, the root cast to ConstraintLayout first.
            return new FragmentMissionsCompletedBinding((ConstraintLayout) rootView, clEmptyState, missionsShimmerLayout, rvCompletedMissions, chipTabs, swipeToRefresh, statusTabLayout);
        }
        // Example: if chip_tabs is absent, id holds R.id.chip_tabs and the message names it;
        // swipe_to_refresh and status_tab_layout are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
