/*
 * Gives typed access to four views inside an already inflated ConstraintLayout: bind casts the
 * given view and hands it to the private constructor, which looks each view up by ID once and
 * keeps it in a final field, and getRoot returns that same root.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * References to the views of R.layout.layout_fund_key_stats (a fund overview section of rows: key
 * stats or risk metrics), written from its callers.
 */
public final class LayoutFundKeyStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assetKeyStatsLayout;

  @NonNull
  public final ShimmerFrameLayout assetKeyStatsShimmerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat keyStatsContainer;

  private LayoutFundKeyStatsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // Each lookup is View.findViewById on the root, which checks the root and then its
    // descendants, and runs only here, once per binding.
    this.assetKeyStatsLayout = rootView.findViewById(R.id.asset_key_stats_layout);
    this.assetKeyStatsShimmerLayout = rootView.findViewById(R.id.asset_key_stats_shimmer_layout);
    this.titleText = rootView.findViewById(R.id.title_text);
    this.keyStatsContainer = rootView.findViewById(R.id.key_stats_container);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundKeyStatsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new LayoutFundKeyStatsBinding((ConstraintLayout) rootView);
  }
}
