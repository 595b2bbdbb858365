/*
 * Ties the portfolio PnL chart layout to code: a BarChart, several switch icons, a shimmer layout,
 * filter and all-time text views, container layouts and an included empty-state layout. inflate
 * builds the tree from layout_portfolio_pnl_chart and hands the root to bind. bind looks up every
 * child in a fixed order and wraps the included empty-state view in its own binding. It constructs
 * the object only when every lookup returns a view; the first absent id ends bind with an
 * exception naming it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;

public final class LayoutPortfolioPnlChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPnlType;

  @NonNull
  public final BarChart chartPnl;

  @NonNull
  public final AppCompatImageView ivPercentageGrey;

  @NonNull
  public final AppCompatImageView ivPercentageSwitch;

  @NonNull
  public final AppCompatImageView ivRupiahGrey;

  @NonNull
  public final AppCompatImageView ivRupiahSwitch;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final ConstraintLayout pnlCl;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through pnlEmptyState's own fields. Its root is the view found under pnl_empty_state.
   */
  @NonNull
  public final LayoutFinancialsEmptyStateBinding pnlEmptyState;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final ShimmerFrameLayout portfolioPnlChartShimmerLayout;

  @NonNull
  public final AppCompatTextView allTimePNLTv;

  @NonNull
  public final AppCompatTextView tvAllTime;

  @NonNull
  public final AppCompatTextView pnlFilter;

  public LayoutPortfolioPnlChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPnlType,
      @NonNull BarChart chartPnl,
      @NonNull AppCompatImageView ivPercentageGrey,
      @NonNull AppCompatImageView ivPercentageSwitch,
      @NonNull AppCompatImageView ivRupiahGrey,
      @NonNull AppCompatImageView ivRupiahSwitch,
      @NonNull AppCompatImageView ivSwitch,
      @NonNull ConstraintLayout pnlCl,
      @NonNull LayoutFinancialsEmptyStateBinding pnlEmptyState,
      @NonNull ConstraintLayout chartLayout,
      @NonNull ShimmerFrameLayout portfolioPnlChartShimmerLayout,
      @NonNull AppCompatTextView allTimePNLTv,
      @NonNull AppCompatTextView tvAllTime,
      @NonNull AppCompatTextView pnlFilter) {
    this.rootView = rootView;
    this.tvPnlType = tvPnlType;
    this.chartPnl = chartPnl;
    this.ivPercentageGrey = ivPercentageGrey;
    this.ivPercentageSwitch = ivPercentageSwitch;
    this.ivRupiahGrey = ivRupiahGrey;
    this.ivRupiahSwitch = ivRupiahSwitch;
    this.ivSwitch = ivSwitch;
    this.pnlCl = pnlCl;
    this.pnlEmptyState = pnlEmptyState;
    this.chartLayout = chartLayout;
    this.portfolioPnlChartShimmerLayout = portfolioPnlChartShimmerLayout;
    this.allTimePNLTv = allTimePNLTv;
    this.tvAllTime = tvAllTime;
    this.pnlFilter = pnlFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPortfolioPnlChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment. The caller must
    // place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPortfolioPnlChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false, so inflate returns the new root for bind rather than the parent,
    // which only supplies layout params. Attaching happens below, so attachToParent true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_portfolio_pnl_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPortfolioPnlChartBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, and a failed lookup leaves the block with this
    // value. For example, a missing iv_switch leaves R.id.iv_switch here, and the lookups from
    // pnl_cl onward never run.
    int id;
    missingId: {
      id = R.id.tv_pnl_type;
      AppCompatTextView tvPnlType = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlType == null) {
        break missingId;
      }

      id = R.id.chart_pnl;
      BarChart chartPnl = ViewBindings.findChildViewById(rootView, id);
      if (chartPnl == null) {
        break missingId;
      }

      id = R.id.iv_percentage_grey;
      AppCompatImageView ivPercentageGrey = ViewBindings.findChildViewById(rootView, id);
      if (ivPercentageGrey == null) {
        break missingId;
      }

      id = R.id.iv_percentage_switch;
      AppCompatImageView ivPercentageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPercentageSwitch == null) {
        break missingId;
      }

      id = R.id.iv_rupiah_grey;
      AppCompatImageView ivRupiahGrey = ViewBindings.findChildViewById(rootView, id);
      if (ivRupiahGrey == null) {
        break missingId;
      }

      id = R.id.iv_rupiah_switch;
      AppCompatImageView ivRupiahSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivRupiahSwitch == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.pnl_cl;
      ConstraintLayout pnlCl = ViewBindings.findChildViewById(rootView, id);
      if (pnlCl == null) {
        break missingId;
      }

      id = R.id.pnl_empty_state;
      // Typed as plain View because this included layout's root is handed on to its own binding
      // instead of being stored directly.
      View pnlEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (pnlEmptyState == null) {
        break missingId;
      }
      // Binds the included empty-state layout before the remaining ids are checked. This work is
      // done even when a later lookup, such as chart_layout, fails and the whole bind throws.
      LayoutFinancialsEmptyStateBinding binding_pnlEmptyState = LayoutFinancialsEmptyStateBinding.bind(pnlEmptyState);

      id = R.id.chart_layout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.portfolio_pnl_chart_shimmer_layout;
      ShimmerFrameLayout portfolioPnlChartShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioPnlChartShimmerLayout == null) {
        break missingId;
      }

      id = R.id.all_time_p_n_l_tv;
      AppCompatTextView allTimePNLTv = ViewBindings.findChildViewById(rootView, id);
      if (allTimePNLTv == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      AppCompatTextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.pnl_filter;
      AppCompatTextView pnlFilter = ViewBindings.findChildViewById(rootView, id);
      if (pnlFilter == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Five image views
      // sit side by side, and three text views close the list, so only position decides which
      // field receives which view of the same type.
      return new LayoutPortfolioPnlChartBinding((ConstraintLayout) rootView, tvPnlType, chartPnl, ivPercentageGrey, ivPercentageSwitch, ivRupiahGrey, ivRupiahSwitch, ivSwitch, pnlCl, binding_pnlEmptyState, chartLayout, portfolioPnlChartShimmerLayout, allTimePNLTv, tvAllTime, pnlFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
