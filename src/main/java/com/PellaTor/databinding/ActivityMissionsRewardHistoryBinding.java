/*
 * Holds typed references to the views of the missions reward history layout, whose root is a
 * CoordinatorLayout. inflate builds the view tree from the layout resource and hands it to bind.
 * bind looks up each required child by ID and passes them all to the constructor, so an instance
 * exists only when every lookup found a view. Callers attach getRoot() to show the screen, then
 * use the final fields to switch between the shimmer placeholder, the list, the content layout and
 * the empty-state container, and to react to the back icon.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityMissionsRewardHistoryBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ConstraintLayout clEmptyState;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ConstraintLayout layoutMissionsRewardHistory;

    @NonNull
    public final ShimmerFrameLayout missionsShimmerLayout;

    @NonNull
    public final RecyclerView rvMissionsRewardHistory;

    public ActivityMissionsRewardHistoryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout clEmptyState, @NonNull AppCompatImageView ivBack,
            @NonNull ConstraintLayout layoutMissionsRewardHistory, @NonNull ShimmerFrameLayout missionsShimmerLayout,
            @NonNull RecyclerView rvMissionsRewardHistory) {
        this.rootLayout = rootView;
        this.clEmptyState = clEmptyState;
        this.ivBack = ivBack;
        this.layoutMissionsRewardHistory = layoutMissionsRewardHistory;
        this.missionsShimmerLayout = missionsShimmerLayout;
        this.rvMissionsRewardHistory = rvMissionsRewardHistory;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMissionsRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the inflated root stays detached. The
        // caller must attach getRoot() itself, for example as an activity's content view.
        View root = inflater.inflate(R.layout.activity_missions_reward_history, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityMissionsRewardHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the lookup. Breaking out of this labelled block
        // therefore leaves id holding the first ID that was not found, and the lookups after it
        // never run.
        missingId: {
            id = R.id.cl_empty_state;
            ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyState == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_missions_reward_history;
            ConstraintLayout layoutMissionsRewardHistory = ViewBindings.findChildViewById(rootView, id);
            if (layoutMissionsRewardHistory == null) {
                break missingId;
            }

            id = R.id.missions_shimmer_layout;
            ShimmerFrameLayout missionsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (missionsShimmerLayout == null) {
                break missingId;
            }

            id = R.id.rv_missions_reward_history;
            RecyclerView rvMissionsRewardHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvMissionsRewardHistory == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a CoordinatorLayout. Any other root
            // type fails here with ClassCastException rather than the missing-view exception
            // below.
            return new ActivityMissionsRewardHistoryBinding((CoordinatorLayout) rootView, clEmptyState, ivBack, layoutMissionsRewardHistory, missionsShimmerLayout, rvMissionsRewardHistory);
        }
        // getResourceName turns the int ID into its full resource name. A missing back icon, for
        // example, ends as "Missing required view with ID: <package>:id/iv_back". The label and
        // this local variable share the name missingId, which Java allows because labels live in
        // their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
