/*
 * Builds a typed holder for an already-inflated about section. bind checks that ten child ids
 * exist under the given root and keeps six of those views, plus the root, in final fields. It
 * throws as soon as one id is missing. getRoot hands back the same root that bind was given, cast
 * to ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutGssOverviewAboutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clMainLayout;

    @NonNull
    public final AppCompatTextView descriptionLayoutDescTv;

    @NonNull
    public final Group aboutGroup;

    @NonNull
    public final AppCompatImageView aboutIcon;

    @NonNull
    public final ShimmerFrameLayout shimmerAboutParent;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments are stored by position, and several share a type. Swapping two ConstraintLayout or
     * AppCompatTextView arguments still compiles and silently binds the wrong view.
     */
    public LayoutGssOverviewAboutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clMainLayout, @NonNull AppCompatTextView descriptionLayoutDescTv,
            @NonNull Group aboutGroup, @NonNull AppCompatImageView aboutIcon,
            @NonNull ShimmerFrameLayout shimmerAboutParent,
            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.clMainLayout = clMainLayout;
        this.descriptionLayoutDescTv = descriptionLayoutDescTv;
        this.aboutGroup = aboutGroup;
        this.aboutIcon = aboutIcon;
        this.shimmerAboutParent = shimmerAboutParent;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches below rootView, so the
     * root itself is never matched by id. The root is cast only after every lookup has succeeded.
     */
    @NonNull
    public static LayoutGssOverviewAboutBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break out of this labeled block skips the return and lands on the throw below, with id
        // left at the lookup that failed. The order is fixed, so when both iv_about and tv_title
        // are missing the message names iv_about.
        missingId: {
            id = R.id.cl_main_layout;
            // Each result is cast to its declared type at the assignment. A view with this id but
            // of another class throws ClassCastException here, not the missing-view exception.
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            // description_layout, iv_drop_down_about, layout_about_title and tv_desc_less must
            // exist but get no field. Deleting any of them from the layout still makes bind throw.
            id = R.id.description_layout;
            ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.description_layout_desc_tv;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.group_about;
            Group aboutGroup = ViewBindings.findChildViewById(rootView, id);
            if (aboutGroup == null) {
                break missingId;
            }

            id = R.id.iv_about;
            AppCompatImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
            if (aboutIcon == null) {
                break missingId;
            }

            id = R.id.iv_drop_down_about;
            AppCompatImageView ivDropDownAbout = ViewBindings.findChildViewById(rootView, id);
            if (ivDropDownAbout == null) {
                break missingId;
            }

            id = R.id.layout_about_title;
            ConstraintLayout aboutTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutTitleLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_about_parent;
            ShimmerFrameLayout aboutShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutShimmerLayout == null) {
                break missingId;
            }

            id = R.id.tv_desc_less;
            AppCompatTextView tvDescLess = ViewBindings.findChildViewById(rootView, id);
            if (tvDescLess == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // and getRoot depends on that type.
            return new LayoutGssOverviewAboutBinding((ConstraintLayout) rootView, mainLayout,
                    descriptionText, aboutGroup, aboutIcon, aboutShimmerLayout, titleText);
        }
        // id still holds the lookup that failed, so the message names that exact view, e.g.
        // "com.PellaTor:id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an unchecked NullPointerException, so nothing forces them to handle a layout
        // mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
