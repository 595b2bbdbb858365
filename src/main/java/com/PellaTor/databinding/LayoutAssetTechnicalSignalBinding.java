/*
 * Holds typed references for the technical signal block: its root, the signals container, an info
 * icon, the signals list and its shimmer placeholder. It has no bind method of its own:
 * LayoutAssetTechnicalIndicatorsSummaryBinding.bind looks up these views inside
 * technical_signal_layout and calls the constructor directly.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutAssetTechnicalSignalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSignalsContainer;

  @NonNull
  public final AppCompatImageView signalsInfoIcon;

  @NonNull
  public final RecyclerView rvSignals;

  @NonNull
  public final ShimmerFrameLayout signalsShimmerLayout;

  public LayoutAssetTechnicalSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSignalsContainer, @NonNull AppCompatImageView signalsInfoIcon,
      @NonNull RecyclerView rvSignals, @NonNull ShimmerFrameLayout signalsShimmerLayout) {
    this.rootView = rootView;
    this.clSignalsContainer = clSignalsContainer;
    this.signalsInfoIcon = signalsInfoIcon;
    this.rvSignals = rvSignals;
    this.signalsShimmerLayout = signalsShimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // In the shown code this root is the technical_signal_layout view, cast to ConstraintLayout
    // when the binding was built.
    return rootView;
  }
}
