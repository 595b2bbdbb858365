package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View Binding for the missions screen.
 */
public final class FragmentMissionsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * emptyLayout and contentLayout are separate views. This class switches neither of them
     * between the empty and the loaded state.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;

    /** Shimmer loading skeleton. */
    @NonNull
    public final ShimmerFrameLayout shimmerList;

    /** Mission list. */
    @NonNull
    public final RecyclerView missionList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Three ConstraintLayout arguments come first in a row, and their order sets which becomes
     * root, content and empty layout.
     */
    public FragmentMissionsBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout contentLayout,
                                   @NonNull ConstraintLayout emptyLayout,
                                   @NonNull ShimmerFrameLayout shimmerList,
                                   @NonNull RecyclerView missionList,
                                   @NonNull SwipeRefreshLayout refreshLayout,
                                   @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.shimmerList = shimmerList;
        this.missionList = missionList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    /**
     * getRoot returns the outer ConstraintLayout, not refreshLayout.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
