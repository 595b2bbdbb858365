/*
 * Holds typed references to eight views of a notification list screen whose root is a
 * SwipeRefreshLayout. There is no inflate method, so callers inflate the layout themselves and
 * pass the root to bind. bind looks each id up in field order, casts the root to
 * SwipeRefreshLayout, and throws a NullPointerException naming the first id it cannot find. A
 * second SwipeRefreshLayout, innerRefresh, is bound besides the root, and the two are distinct
 * views.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View Binding for the notification center screen.
 */
public final class FragmentNotificationCenterBinding implements ViewBinding {

    /**
     * Filled by casting bind's argument, so a root of another type throws ClassCastException
     * before the constructor runs.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * An AppCompatTextView, so the view under mark_as_read_btn must be a text view or a subclass.
     */
    @NonNull
    public final AppCompatTextView markAsReadBtn;

    @NonNull
    public final ConstraintLayout noNotificationCl;

    /** Notification list recycler view. */
    @NonNull
    public final RecyclerView notificationRv;

    /** Shimmer loading skeleton. */
    @NonNull
    public final ShimmerFrameLayout notificationShimmerLayout;

    /**
     * A second SwipeRefreshLayout below the root. findChildViewById never matches the root itself,
     * so when the binding is built by bind, innerRefresh and rootView are always different
     * objects.
     */
    @NonNull
    public final SwipeRefreshLayout innerRefresh;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments are positional. The ConstraintLayout passed fifth, named noNotificationCl, ends up in
     * noNotificationCl.
     */
    public FragmentNotificationCenterBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView markAsReadBtn,
            @NonNull ConstraintLayout noNotificationCl,
            @NonNull RecyclerView notificationRv,
            @NonNull ShimmerFrameLayout notificationShimmerLayout,
            @NonNull SwipeRefreshLayout innerRefresh,
            @NonNull AppCompatTextView titleText) {
        // Plain stores; the two SwipeRefreshLayout parameters are first and eighth, so swapping
        // them compiles.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ivBack = ivBack;
        this.markAsReadBtn = markAsReadBtn;
        // noNotificationCl is filled from the parameter named noNotificationCl; this class has no
        // noNotificationCl field.
        this.noNotificationCl = noNotificationCl;
        this.notificationRv = notificationRv;
        this.notificationShimmerLayout = notificationShimmerLayout;
        this.innerRefresh = innerRefresh;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The outer SwipeRefreshLayout, not innerRefresh.
        return rootView;
    }

    @NonNull
    public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so that, after a break, it names the failed lookup.
        int id;
        // Each null lookup breaks to the throw; the return is reached only after all eight
        // succeed.
        missingId: {
            id = R.id.app_bar_layout;
            // A view of another class under app_bar_layout throws ClassCastException at this
            // assignment rather than the missing-view error.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.mark_as_read_btn;
            AppCompatTextView markAsReadBtn = ViewBindings.findChildViewById(rootView, id);
            if (markAsReadBtn == null) {
                break missingId;
            }

            id = R.id.no_notification_cl;
            ConstraintLayout noNotificationCl = ViewBindings.findChildViewById(rootView, id);
            if (noNotificationCl == null) {
                break missingId;
            }

            id = R.id.notification_rv;
            RecyclerView notificationRv = ViewBindings.findChildViewById(rootView, id);
            if (notificationRv == null) {
                break missingId;
            }

            id = R.id.notification_shimmer_layout;
            ShimmerFrameLayout notificationShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationShimmerLayout == null) {
                break missingId;
            }

            id = R.id.inner_refresh;
            // Searched below the root, so it cannot resolve to the root SwipeRefreshLayout.
            SwipeRefreshLayout innerRefresh = ViewBindings.findChildViewById(rootView, id);
            if (innerRefresh == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Nine arguments in parameter order, the cast root first.
            return new FragmentNotificationCenterBinding((SwipeRefreshLayout) rootView, appBarLayout, ivBack, markAsReadBtn, noNotificationCl, notificationRv, notificationShimmerLayout, innerRefresh, titleText);
        }
        // Example: if notification_rv is absent, id holds R.id.notification_rv, and the message
        // ends with that package:id/notification_rv name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
