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
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final View header;

  @NonNull
  public final ShimmerFrameLayout summaryShimmerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvPotentialReward;

  @NonNull
  public final ViewPager vpReferral;

  private ActivityReferralListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSummary,
      @NonNull View header,
      @NonNull ShimmerFrameLayout summaryShimmerLayout,
      @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvPotentialReward,
      @NonNull ViewPager vpReferral) {
    this.rootView = rootView;
    this.clSummary = clSummary;
    this.header = header;
    this.summaryShimmerLayout = summaryShimmerLayout;
    this.tabLayout = tabLayout;
    this.tvPotentialReward = tvPotentialReward;
    this.vpReferral = vpReferral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_referral_list, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityReferralListBinding bind(@NonNull View rootView) {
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
      return new ActivityReferralListBinding((ConstraintLayout) rootView, clSummary, header, summaryShimmerLayout, tabLayout, tvPotentialReward, vpReferral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
