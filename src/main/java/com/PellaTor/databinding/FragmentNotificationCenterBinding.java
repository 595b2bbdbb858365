package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View Binding for the notification center screen.
 */
public final class FragmentNotificationCenterBinding implements ViewBinding {

    /**
     * The root is a SwipeRefreshLayout and innerRefresh is a second one; getRoot returns this
     * outer one.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout emptyLayout;

    /** Notification list recycler view. */
    @NonNull
    public final RecyclerView notificationList;

    /** Shimmer loading skeleton. */
    @NonNull
    public final ShimmerFrameLayout shimmerList;

    @NonNull
    public final SwipeRefreshLayout innerRefresh;

    /**
     * Arguments are positional. The ConstraintLayout passed fifth, named contentLayout, ends up in
     * emptyLayout.
     */
    public FragmentNotificationCenterBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView notificationList,
            @NonNull ShimmerFrameLayout shimmerList,
            @NonNull SwipeRefreshLayout innerRefresh) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backIcon = backIcon;
        this.titleText = titleText;
        // emptyLayout is filled from the parameter named contentLayout; this class has no
        // contentLayout field.
        this.emptyLayout = contentLayout;
        this.notificationList = notificationList;
        this.shimmerList = shimmerList;
        // rootView and innerRefresh share a type, so passing them in swapped places compiles but
        // changes what getRoot returns.
        this.innerRefresh = innerRefresh;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
