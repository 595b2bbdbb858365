/*
 * Binds the views of R.layout.fragment_fund_home_simulation by finding each one under a given root
 * and failing fast if any is absent. bind is the only way to get an instance. It walks a fixed
 * list of IDs inside a labeled block and keeps each view in a local. Only when all are found does
 * it call the private constructor with them. A missing view breaks out with id still holding the
 * failed ID, which becomes a readable resource name in the exception.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the views of R.layout.fragment_fund_home_simulation.
 */
public final class FragmentFundHomeSimulationBinding implements ViewBinding {
  /**
   * Root of the tree that every other field was found under; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText amountInpt;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final LineChart graphSimulation;

  @NonNull
  public final Group groupGoalTimeFrame;

  @NonNull
  public final Group groupGraph;

  @NonNull
  public final View isHighlightEnabled;

  @NonNull
  public final ShimmerFrameLayout layoutChartShimmer;

  /**
   * A nested binding rather than a view: it owns the views of the included layout found under
   * layout_graph_profit_total.
   */
  @NonNull
  public final LayoutMfSimulationProfitTotalGraphBinding layoutGraphProfitTotal;

  @NonNull
  public final LinearLayout llInfoBanner;

  @NonNull
  public final RadioGroup rgAmount;

  @NonNull
  public final RadioGroup rgAmountGoal;

  @NonNull
  public final RadioGroup rgTimeFrame;

  @NonNull
  public final RecyclerView rvGraphLegend;

  @NonNull
  public final RadioGroup timeFrameRadioGroup;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvInfoBanner;

  @NonNull
  public final AppCompatTextView tvLicencedByDesc;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private FragmentFundHomeSimulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText amountInpt,
      @NonNull AppCompatTextView amountLabel,
      @NonNull LineChart chart,
      @NonNull AppCompatEditText etAmount,
      @NonNull LineChart graphSimulation,
      @NonNull Group groupGoalTimeFrame,
      @NonNull Group groupGraph,
      @NonNull View isHighlightEnabled,
      @NonNull ShimmerFrameLayout layoutChartShimmer,
      @NonNull LayoutMfSimulationProfitTotalGraphBinding layoutGraphProfitTotal,
      @NonNull LinearLayout llInfoBanner,
      @NonNull RadioGroup rgAmount,
      @NonNull RadioGroup rgAmountGoal,
      @NonNull RadioGroup rgTimeFrame,
      @NonNull RecyclerView rvGraphLegend,
      @NonNull RadioGroup timeFrameRadioGroup,
      @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvInfoBanner,
      @NonNull AppCompatTextView tvLicencedByDesc) {
    this.rootView = rootView;
    this.amountInpt = amountInpt;
    this.amountLabel = amountLabel;
    this.chart = chart;
    this.etAmount = etAmount;
    this.graphSimulation = graphSimulation;
    this.groupGoalTimeFrame = groupGoalTimeFrame;
    this.groupGraph = groupGraph;
    this.isHighlightEnabled = isHighlightEnabled;
    this.layoutChartShimmer = layoutChartShimmer;
    this.layoutGraphProfitTotal = layoutGraphProfitTotal;
    this.llInfoBanner = llInfoBanner;
    this.rgAmount = rgAmount;
    this.rgAmountGoal = rgAmountGoal;
    this.rgTimeFrame = rgTimeFrame;
    this.rvGraphLegend = rvGraphLegend;
    this.timeFrameRadioGroup = timeFrameRadioGroup;
    this.tvCurrency = tvCurrency;
    this.tvInfoBanner = tvInfoBanner;
    this.tvLicencedByDesc = tvLicencedByDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundHomeSimulationBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    // A labeled block, not a loop: break missingId skips the return and jumps to the error code,
    // so reaching the return means every lookup succeeded.
    missingId: {
      // The one amount field, which the input's observer writes back (grouped) under this name.
      id = R.id.et_amount;
      // findChildViewById searches the children of rootView and returns null when none has the ID.
      // Its generic result is cast to the local's type, so a view of the wrong class throws a
      // ClassCastException at this assignment.
      AppCompatEditText amountInpt = ViewBindings.findChildViewById(rootView, id);
      if (amountInpt == null) {
        break missingId;
      }

      id = R.id.amount_label;
      AppCompatTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.graph_simulation;
      LineChart graphSimulation = ViewBindings.findChildViewById(rootView, id);
      if (graphSimulation == null) {
        break missingId;
      }

      id = R.id.group_goal_time_frame;
      Group groupGoalTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (groupGoalTimeFrame == null) {
        break missingId;
      }

      id = R.id.group_graph;
      Group groupGraph = ViewBindings.findChildViewById(rootView, id);
      if (groupGraph == null) {
        break missingId;
      }

      id = R.id.is_highlight_enabled;
      View isHighlightEnabled = ViewBindings.findChildViewById(rootView, id);
      if (isHighlightEnabled == null) {
        break missingId;
      }

      id = R.id.layout_chart_shimmer;
      ShimmerFrameLayout layoutChartShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartShimmer == null) {
        break missingId;
      }

      id = R.id.layout_graph_profit_total;
      // Found as a plain View first so the null check runs before the nested bind, which therefore
      // is never passed null.
      View layoutGraphProfitTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraphProfitTotal == null) {
        break missingId;
      }
      LayoutMfSimulationProfitTotalGraphBinding binding_layoutGraphProfitTotal = LayoutMfSimulationProfitTotalGraphBinding.bind(layoutGraphProfitTotal);

      id = R.id.ll_info_banner;
      LinearLayout llInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBanner == null) {
        break missingId;
      }

      id = R.id.rg_amount;
      RadioGroup rgAmount = ViewBindings.findChildViewById(rootView, id);
      if (rgAmount == null) {
        break missingId;
      }

      id = R.id.rg_amount_goal;
      RadioGroup rgAmountGoal = ViewBindings.findChildViewById(rootView, id);
      if (rgAmountGoal == null) {
        break missingId;
      }

      id = R.id.rg_time_frame;
      RadioGroup rgTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeFrame == null) {
        break missingId;
      }

      id = R.id.rv_graph_legend;
      RecyclerView rvGraphLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvGraphLegend == null) {
        break missingId;
      }

      id = R.id.time_frame_radio_group;
      RadioGroup timeFrameRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_info_banner;
      AppCompatTextView tvInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBanner == null) {
        break missingId;
      }

      id = R.id.tv_licenced_by_desc;
      AppCompatTextView tvLicencedByDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLicencedByDesc == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException even
      // though every child was found.
      return new FragmentFundHomeSimulationBinding((ConstraintLayout) rootView, amountInpt, amountLabel, chart, etAmount, graphSimulation, groupGoalTimeFrame, groupGraph, isHighlightEnabled, layoutChartShimmer, binding_layoutGraphProfitTotal, llInfoBanner, rgAmount, rgAmountGoal, rgTimeFrame, rvGraphLegend, timeFrameRadioGroup, tvCurrency, tvInfoBanner, tvLicencedByDesc);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, if
    // tv_currency is absent and every earlier lookup succeeded, the message ends in
    // id/tv_currency. Lookups run in the order listed, so only the first missing view is reported.
    // The local may share its name with the label because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
