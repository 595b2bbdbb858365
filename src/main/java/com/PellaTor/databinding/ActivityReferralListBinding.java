/*
 * Wraps the inflated referral-list screen so callers reach its views through typed final fields
 * instead of repeated id lookups. Control enters through inflate, which builds the tree and hands
 * it to bind, or through bind directly when the tree already exists. bind looks up every required
 * child by id and stops at the first one that is absent. Only when every lookup succeeds does it
 * call the private constructor, which sets each field once.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.activity_referral_list.
 */
public final class ActivityReferralListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSummary;

  /**
   * Holds a binding object, not a view: it is built from the view found under R.id.header, and the
   * header's own children are reached through it.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final ShimmerFrameLayout summaryShimmerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvPotentialReward;

  @NonNull
  public final ViewPager vpReferral;

  @NonNull
  public final ConstraintLayout clIncompleteReferral;

  @NonNull
  public final ConstraintLayout clPotentialReward;

  @NonNull
  public final ConstraintLayout clClaimedReward;

  @NonNull
  public final AppCompatTextView tvIncompleteReferralNumber;

  @NonNull
  public final AppCompatTextView tvIncompleteReferral;

  @NonNull
  public final AppCompatTextView tvPotentialRewardNumber;

  @NonNull
  public final AppCompatTextView tvClaimedRewardNumber;

  @NonNull
  public final AppCompatTextView tvClaimedReward;

  /**
   * Private, so bind is the only caller, and it passes each argument only after that argument's
   * null check has passed. Arguments are positional and many share a type, such as the five
   * AppCompatTextView ones at the end, so reordering them without matching the call in bind still
   * compiles and silently swaps views.
   */
  private ActivityReferralListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSummary,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull ShimmerFrameLayout summaryShimmerLayout,
      @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvPotentialReward,
      @NonNull ViewPager vpReferral, @NonNull ConstraintLayout clIncompleteReferral, @NonNull ConstraintLayout clPotentialReward, @NonNull ConstraintLayout clClaimedReward,
      @NonNull AppCompatTextView tvIncompleteReferralNumber, @NonNull AppCompatTextView tvIncompleteReferral, @NonNull AppCompatTextView tvPotentialRewardNumber, @NonNull AppCompatTextView tvClaimedRewardNumber, @NonNull AppCompatTextView tvClaimedReward) {
    this.rootView = rootView;
    this.clSummary = clSummary;
    this.header = header;
    this.summaryShimmerLayout = summaryShimmerLayout;
    this.tabLayout = tabLayout;
    this.tvPotentialReward = tvPotentialReward;
    this.vpReferral = vpReferral;
    this.clIncompleteReferral = clIncompleteReferral;
    this.clPotentialReward = clPotentialReward;
    this.clClaimedReward = clClaimedReward;
    this.tvIncompleteReferralNumber = tvIncompleteReferralNumber;
    this.tvIncompleteReferral = tvIncompleteReferral;
    this.tvPotentialRewardNumber = tvPotentialRewardNumber;
    this.tvClaimedRewardNumber = tvClaimedRewardNumber;
    this.tvClaimedReward = tvClaimedReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root, so the caller must attach
    // getRoot() itself.
    View root = inflater.inflate(R.layout.activity_referral_list, null, false);
    return bind(root);
  }

  /**
   * Checks run in the order written, so a layout missing both tab_layout and vp_referral reports
   * only tab_layout.
   */
  @NonNull
  public static ActivityReferralListBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the id that failed.
    int id;
    missingId: {
      id = R.id.cl_summary;
      ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSummary == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs right after the header's null check; anything this nested bind throws leaves the
      // method directly, bypassing the missing-id message.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.summary_shimmer_layout;
      ShimmerFrameLayout summaryShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryShimmerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_potential_reward;
      AppCompatTextView tvPotentialReward = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialReward == null) {
        break missingId;
      }

      id = R.id.vp_referral;
      ViewPager vpReferral = ViewBindings.findChildViewById(rootView, id);
      if (vpReferral == null) {
        break missingId;
      }
      id = R.id.cl_incomplete_referral;
      ConstraintLayout clIncompleteReferral = ViewBindings.findChildViewById(rootView, id);
      if (clIncompleteReferral == null) {
        break missingId;
      }

      id = R.id.cl_potential_reward;
      ConstraintLayout clPotentialReward = ViewBindings.findChildViewById(rootView, id);
      if (clPotentialReward == null) {
        break missingId;
      }

      id = R.id.cl_claimed_reward;
      ConstraintLayout clClaimedReward = ViewBindings.findChildViewById(rootView, id);
      if (clClaimedReward == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_referral_number;
      AppCompatTextView tvIncompleteReferralNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteReferralNumber == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_referral;
      AppCompatTextView tvIncompleteReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteReferral == null) {
        break missingId;
      }

      id = R.id.tv_potential_reward_number;
      AppCompatTextView tvPotentialRewardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialRewardNumber == null) {
        break missingId;
      }

      id = R.id.tv_claimed_reward_number;
      AppCompatTextView tvClaimedRewardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimedRewardNumber == null) {
        break missingId;
      }

      id = R.id.tv_claimed_reward;
      AppCompatTextView tvClaimedReward = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimedReward == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException even when all children were found.
      return new ActivityReferralListBinding((ConstraintLayout) rootView, clSummary, binding_header, summaryShimmerLayout, tabLayout, tvPotentialReward, vpReferral,
          clIncompleteReferral, clPotentialReward, clClaimedReward, tvIncompleteReferralNumber, tvIncompleteReferral, tvPotentialRewardNumber, tvClaimedRewardNumber, tvClaimedReward);
    }
    // Turns the int id back into its full resource name for the message, so a missing header
    // yields a name ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
