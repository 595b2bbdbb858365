package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutAnalystRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar buyProgress;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ProgressBar holdProgress;

  @NonNull
  public final ProgressBar sellProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerAnalystCoverage;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvSell;

  private LayoutAnalystRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar buyProgress, @NonNull ConstraintLayout clMainLayout,
      @NonNull ProgressBar holdProgress, @NonNull ProgressBar sellProgress,
      @NonNull ShimmerFrameLayout shimmerAnalystCoverage, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvSell) {
    this.rootView = rootView;
    this.buyProgress = buyProgress;
    this.clMainLayout = clMainLayout;
    this.holdProgress = holdProgress;
    this.sellProgress = sellProgress;
    this.shimmerAnalystCoverage = shimmerAnalystCoverage;
    this.tvBuy = tvBuy;
    this.tvSell = tvSell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalystRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy_progress;
      ProgressBar buyProgress = ViewBindings.findChildViewById(rootView, id);
      if (buyProgress == null) {
        break missingId;
      }

      id = R.id.cl_main_layout;
      ConstraintLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.hold_progress;
      ProgressBar holdProgress = ViewBindings.findChildViewById(rootView, id);
      if (holdProgress == null) {
        break missingId;
      }

      id = R.id.sell_progress;
      ProgressBar sellProgress = ViewBindings.findChildViewById(rootView, id);
      if (sellProgress == null) {
        break missingId;
      }

      id = R.id.shimmer_analyst_coverage;
      ShimmerFrameLayout shimmerAnalystCoverage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAnalystCoverage == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      AppCompatTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      return new LayoutAnalystRatingBinding((ConstraintLayout) rootView, buyProgress, clMainLayout, holdProgress, sellProgress, shimmerAnalystCoverage, tvBuy, tvSell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
