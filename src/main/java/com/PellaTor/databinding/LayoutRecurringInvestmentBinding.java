/*
 * Binds ten children of a ConstraintLayout-rooted layout, among them image and text views, a
 * shimmer placeholder, a divider and a constraint Group, to final fields. bind looks each child up
 * by id in declaration order, and only when all ten are found passes them to the private
 * constructor with the root cast to ConstraintLayout. A missing child ends the lookups at that id
 * and turns into an exception naming it, so callers never get a binding with null fields.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutRecurringInvestmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowRecurring;

  @NonNull
  public final AppCompatImageView ivRecurring;

  @NonNull
  public final LinearLayoutCompat llRecurring;

  /**
   * The shimmer library's ShimmerFrameLayout; bind only finds it, and starting or stopping its
   * animation is left to the code using the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutAssetUserPosition;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSetPlan;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewPlanDetails;

  /**
   * Typed as plain View, so any view class carrying this id is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View viewMyPositionDivider;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group groupNonRecurringUser;

  private LayoutRecurringInvestmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowRecurring, @NonNull AppCompatImageView ivRecurring,
      @NonNull LinearLayoutCompat llRecurring,
      @NonNull ShimmerFrameLayout shimmerLayoutAssetUserPosition,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvSetPlan,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewPlanDetails,
      @NonNull View viewMyPositionDivider, @NonNull Group groupNonRecurringUser) {
    this.rootView = rootView;
    this.ivArrowRecurring = ivArrowRecurring;
    this.ivRecurring = ivRecurring;
    this.llRecurring = llRecurring;
    this.shimmerLayoutAssetUserPosition = shimmerLayoutAssetUserPosition;
    this.tvDescription = tvDescription;
    this.tvSetPlan = tvSetPlan;
    this.tvTitle = tvTitle;
    this.tvViewPlanDetails = tvViewPlanDetails;
    this.viewMyPositionDivider = viewMyPositionDivider;
    this.groupNonRecurringUser = groupNonRecurringUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecurringInvestmentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if group_non_recurring_user, the tenth and last lookup, is absent, the nine views
    // before it are found and dropped, and the exception names that Group's id.
    missingId: {
      id = R.id.iv_arrow_recurring;
      AppCompatImageView ivArrowRecurring = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRecurring == null) {
        break missingId;
      }

      id = R.id.iv_recurring;
      AppCompatImageView ivRecurring = ViewBindings.findChildViewById(rootView, id);
      if (ivRecurring == null) {
        break missingId;
      }

      id = R.id.ll_recurring;
      LinearLayoutCompat llRecurring = ViewBindings.findChildViewById(rootView, id);
      if (llRecurring == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_asset_user_position;
      ShimmerFrameLayout shimmerLayoutAssetUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutAssetUserPosition == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_set_plan;
      AppCompatTextView tvSetPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPlan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_plan_details;
      AppCompatTextView tvViewPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPlanDetails == null) {
        break missingId;
      }

      id = R.id.view_my_position_divider;
      View viewMyPositionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMyPositionDivider == null) {
        break missingId;
      }

      id = R.id.group_non_recurring_user;
      Group groupNonRecurringUser = ViewBindings.findChildViewById(rootView, id);
      if (groupNonRecurringUser == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters one to one; tvDescription, tvSetPlan,
      // tvTitle and tvViewPlanDetails share a type, so swapping any two would compile and bind the
      // wrong text view.
      return new LayoutRecurringInvestmentBinding((ConstraintLayout) rootView, ivArrowRecurring, ivRecurring, llRecurring, shimmerLayoutAssetUserPosition, tvDescription, tvSetPlan, tvTitle, tvViewPlanDetails, viewMyPositionDivider, groupNonRecurringUser);
    }
    // Only reached through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
