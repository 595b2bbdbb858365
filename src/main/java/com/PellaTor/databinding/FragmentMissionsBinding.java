/*
 * Binds the layout inflated from R.layout.fragment_missions to six typed views under a
 * ConstraintLayout root: an empty-state container and its header text, a second ConstraintLayout,
 * a shimmer placeholder, the mission RecyclerView and a SwipeRefreshLayout. inflate creates the
 * tree without attaching it, adds it to parent when asked, and then calls bind. bind looks the six
 * ids up in declaration order and throws a NullPointerException naming the first one absent.
 * Showing or hiding any of these views is left to callers.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View Binding for the missions screen.
 */
public final class FragmentMissionsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by R.id.cl_empty_state. tvEmptyStateHeader is looked up from the root too, not from
     * inside this view.
     */
    @NonNull
    public final ConstraintLayout clEmptyState;

    /**
     * missionsSecretCodeLayout and clEmptyState are separate views. This class switches neither of them
     * between the empty and the loaded state.
     */
    @NonNull
    public final ConstraintLayout missionsSecretCodeLayout;

    /** Shimmer loading skeleton. */
    @NonNull
    public final ShimmerFrameLayout missionsShimmerLayout;

    /** Mission list. */
    @NonNull
    public final RecyclerView rvMissions;

    /**
     * findChildViewById searches each child's whole subtree, so this view need not be a direct
     * child of the root.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    /**
     * An AppCompatTextView, so the view under tv_empty_state_header must be that class or a
     * subclass.
     */
    @NonNull
    public final AppCompatTextView tvEmptyStateHeader;

    public FragmentMissionsBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clEmptyState,
                                   @NonNull ConstraintLayout missionsSecretCodeLayout,
                                   @NonNull ShimmerFrameLayout missionsShimmerLayout,
                                   @NonNull RecyclerView rvMissions,
                                   @NonNull SwipeRefreshLayout swipeToRefresh,
                                   @NonNull AppCompatTextView tvEmptyStateHeader) {
        // No checks are made; each field is set once here and stays final afterwards.
        this.rootView = rootView;
        this.clEmptyState = clEmptyState;
        this.missionsSecretCodeLayout = missionsSecretCodeLayout;
        this.missionsShimmerLayout = missionsShimmerLayout;
        this.rvMissions = rvMissions;
        this.swipeToRefresh = swipeToRefresh;
        this.tvEmptyStateHeader = tvEmptyStateHeader;
    }

    /**
     * getRoot returns the outer ConstraintLayout, not swipeToRefresh.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_missions, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it.
            parent.addView(root);
        }
        // bind runs after the attach, so a missing id throws with the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMissionsBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the throw, which skips every later lookup.
        missingId: {
            id = R.id.cl_empty_state;
            ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyState == null) {
                break missingId;
            }

            id = R.id.missions_secret_code_layout;
            ConstraintLayout missionsSecretCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (missionsSecretCodeLayout == null) {
                break missingId;
            }

            id = R.id.missions_shimmer_layout;
            // A ShimmerFrameLayout; starting or stopping its animation is not done here.
            ShimmerFrameLayout missionsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (missionsShimmerLayout == null) {
                break missingId;
            }

            id = R.id.rv_missions;
            RecyclerView rvMissions = ViewBindings.findChildViewById(rootView, id);
            if (rvMissions == null) {
                break missingId;
            }

            id = R.id.swipe_to_refresh;
            // Typed as SwipeRefreshLayout, so a view of another class under swipe_to_refresh
            // throws ClassCastException at this assignment.
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.tv_empty_state_header;
            AppCompatTextView tvEmptyStateHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyStateHeader == null) {
                break missingId;
            }
            // Seven arguments in parameter order. Three ConstraintLayout come first, and swapping
            // them would change what getRoot returns.
            return new FragmentMissionsBinding((ConstraintLayout) rootView, clEmptyState, missionsSecretCodeLayout, missionsShimmerLayout, rvMissions, swipeToRefresh, tvEmptyStateHeader);
        }
        // Example: if rv_missions is absent, the first three lookups have passed, id is
        // R.id.rv_missions, and swipe_to_refresh and tv_empty_state_header are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
