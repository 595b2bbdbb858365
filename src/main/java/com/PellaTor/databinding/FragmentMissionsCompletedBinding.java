package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View Binding for the completed missions screen.
 */
public final class FragmentMissionsCompletedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /** Shimmer loading skeleton. */
    @NonNull
    public final ShimmerFrameLayout shimmerList;

    /** Completed mission list. */
    @NonNull
    public final RecyclerView completedList;

    @NonNull
    public final CustomChipTabLayout chipTabs;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * rootView and contentLayout are both ConstraintLayout and come first, so swapping them
     * compiles but changes what getRoot returns.
     */
    public FragmentMissionsCompletedBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout contentLayout,
                                            @NonNull ShimmerFrameLayout shimmerList,
            @NonNull RecyclerView completedElementList,
            @NonNull CustomChipTabLayout chipTabs,
                                            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.shimmerList = shimmerList;
        // This field is stored from the parameter named completedElementList, so the field and
        // parameter names differ.
        this.completedList = completedElementList;
        this.chipTabs = chipTabs;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
