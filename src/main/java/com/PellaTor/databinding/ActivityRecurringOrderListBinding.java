/*
 * Holds typed references to the views of the recurring-order list screen and builds them from the
 * activity_recurring_order_list layout. inflate creates the view tree with no parent, then looks
 * up each required child by id inside a labeled block. The first lookup that returns null breaks
 * out with its id still in the id variable, and the code after the block turns that id into a
 * NullPointerException naming the resource. When every lookup succeeds, the found views and a
 * nested header binding go to the constructor, which fixes the fields. getRoot and getRootLayout
 * both return the same root ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Every field is final and set once by the constructor, and there are no setters, so a new view
 * tree needs a new binding.
 */
public final class ActivityRecurringOrderListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnContinue;

    /**
     * A nested binding, not a View: inflate finds the header_layout view and wraps it with
     * HeaderLayoutBackButtonTextCenterBinding.bind, so the header's children are reached through
     * this object.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

    @NonNull
    public final AppCompatImageView ivCalendar;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ConstraintLayout noDataView;

    @NonNull
    public final RecyclerView rvAsset;

    @NonNull
    public final ShimmerFrameLayout shimmerChipsLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerOrderDetails;

    @NonNull
    public final CustomChipTabLayout tabLayout;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvLearnMore;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ActivityRecurringOrderListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnContinue,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
            @NonNull AppCompatImageView ivCalendar, @NonNull ConstraintLayout mainLayout,
            @NonNull ConstraintLayout noDataView, @NonNull RecyclerView rvAsset,
            @NonNull ShimmerFrameLayout shimmerChipsLayout,
            @NonNull ShimmerFrameLayout shimmerOrderDetails, @NonNull CustomChipTabLayout tabLayout,
            @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvLearnMore,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.headerLayout = headerLayout;
        this.ivCalendar = ivCalendar;
        this.mainLayout = mainLayout;
        this.noDataView = noDataView;
        this.rvAsset = rvAsset;
        this.shimmerChipsLayout = shimmerChipsLayout;
        this.shimmerOrderDetails = shimmerOrderDetails;
        this.tabLayout = tabLayout;
        this.tvDescription = tvDescription;
        this.tvLearnMore = tvLearnMore;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root ConstraintLayout typed as View, as the ViewBinding interface requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The same object as getRoot(), typed as ConstraintLayout so callers can use ConstraintLayout
     * methods without a cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityRecurringOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is not added to any parent and gets
        // no parent-built LayoutParams; the caller must attach getRoot() itself.
        View rootView = inflater.inflate(R.layout.activity_recurring_order_list, null, false);
        // Each missing view leaves the block with its id, which is reported below.
        int id;
        // Each failed lookup runs break missingId, which skips the remaining lookups and the
        // return and falls through to the exception below.
        missingId: {
            // bottom_layout must be present for inflate to succeed, but the found view is only
            // checked and is not stored in any field.
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Checks run top to bottom, so if both btn_continue and tv_title are absent, only
            // btn_continue is reported.
            id = R.id.btn_continue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so it always receives a real view;
            // any exception it throws propagates from here before later ids are checked.
            HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

            id = R.id.iv_calendar;
            AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.no_data_view;
            ConstraintLayout noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.rv_asset;
            RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
            if (rvAsset == null) {
                break missingId;
            }

            // separator is required in the same way as bottom_layout and is also dropped after the
            // check.
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.shimmer_chips_layout;
            ShimmerFrameLayout shimmerChipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerChipsLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_order_details;
            ShimmerFrameLayout shimmerOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (shimmerOrderDetails == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CustomChipTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_description;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_learn_more;
            AppCompatTextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityRecurringOrderListBinding((ConstraintLayout) rootView, btnContinue,
                    binding_headerLayout, ivCalendar, mainLayout, noDataView, rvAsset,
                    shimmerChipsLayout, shimmerOrderDetails, tabLayout, tvDescription, tvLearnMore,
                    tvTitle);
        }
        // Reached only through a break, with id holding the first id that was not found;
        // getResourceName expands it to the package:type/entry form, so a layout without tv_title
        // yields a message ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means inflate never returns a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
