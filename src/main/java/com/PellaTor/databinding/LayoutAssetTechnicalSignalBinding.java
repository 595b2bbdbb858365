package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the signal section views and has no bind of its own.
 * LayoutAssetTechnicalIndicatorsSummaryBinding builds it, and also requires cl_signals, item1 and
 * tv_signals_title, which are not stored here.
 */
public final class LayoutAssetTechnicalSignalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSignalsContainer;

  @NonNull
  public final AppCompatImageView ivSignalsInfo;

  @NonNull
  public final RecyclerView rvSignals;

  @NonNull
  public final ShimmerFrameLayout shimmerTechnicalsSignals;

  public LayoutAssetTechnicalSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSignalsContainer, @NonNull AppCompatImageView ivSignalsInfo,
      @NonNull RecyclerView rvSignals, @NonNull ShimmerFrameLayout shimmerTechnicalsSignals) {
    this.rootView = rootView;
    this.clSignalsContainer = clSignalsContainer;
    this.ivSignalsInfo = ivSignalsInfo;
    this.rvSignals = rvSignals;
    this.shimmerTechnicalsSignals = shimmerTechnicalsSignals;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
