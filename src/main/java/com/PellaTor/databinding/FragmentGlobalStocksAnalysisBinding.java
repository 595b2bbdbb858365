/*
 * Gives typed access to the root and twenty child views of
 * R.layout.fragment_global_stocks_analysis: a Lottie animation, shimmer placeholders, two charts,
 * three lists, dropdown icons and labels. inflate builds the layout against an optional parent and
 * passes the root to bind. bind looks up each child by ID in a fixed order, wraps the included
 * layout_analyst_rating in its own binding, and hands everything to the constructor. The first
 * missing ID ends the lookups with a NullPointerException that names it. Nothing is cached, so
 * each call to bind searches the tree again.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;

/**
 * The class is final and every field is public final, so once built a binding never changes which
 * views it points at. Rebinding means calling bind again.
 */
public final class FragmentGlobalStocksAnalysisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animSignals;

  @NonNull
  public final ConstraintLayout clSignalsMain;

  /**
   * Typed as plain View, so any view class that carries this ID satisfies the lookup.
   */
  @NonNull
  public final View divAnalystCoverage;

  /**
   * A ConstraintLayout Group has no children of its own. It applies its visibility to the views it
   * references, so hiding it hides them together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView ivAnalysisDropdown;

  @NonNull
  public final AppCompatImageView ivAnalystRatingDropdown;

  @NonNull
  public final AppCompatImageView ivTechnicalsDropdown;

  @NonNull
  public final ShimmerFrameLayout obnoDexShimmer;

  /**
   * Holds the binding of the included analyst rating layout, not the included view itself. Its
   * inner views are reached through that binding.
   */
  @NonNull
  public final LayoutAnalystRatingBinding layoutAnalystRating;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final RecyclerView stockList;

  @NonNull
  public final RecyclerView rvKeyRatioParent;

  /**
   * scatterChart and groupChart are MPAndroidChart charts. The binding only locates them and gives
   * them no data or setup.
   */
  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final ShimmerFrameLayout shimmerAnalystCoverage;

  @NonNull
  public final AppCompatTextView tvFacilitatedBy;

  @NonNull
  public final AppCompatTextView tvSeeCompleteFinancials;

  @NonNull
  public final AppCompatTextView layoutTechnicalsSignalsTitle;

  @NonNull
  public final LineChart groupChart;

  @NonNull
  public final RecyclerView rvSignals;

  @NonNull
  public final AppCompatTextView tvAnalystCoverage;

  /**
   * Arguments are positional, and many neighbours share a type: three ConstraintLayout, three
   * AppCompatImageView, two ShimmerFrameLayout, three RecyclerView and four AppCompatTextView
   * parameters. Swapping two of the same type compiles but silently swaps the fields.
   */
  public FragmentGlobalStocksAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animSignals, @NonNull ConstraintLayout clSignalsMain,
      @NonNull View divAnalystCoverage, @NonNull Group contentGroup, @NonNull AppCompatImageView ivAnalysisDropdown,
      @NonNull AppCompatImageView ivAnalystRatingDropdown, @NonNull AppCompatImageView ivTechnicalsDropdown,
      @NonNull ShimmerFrameLayout obnoDexShimmer, @NonNull LayoutAnalystRatingBinding layoutAnalystRating,
      @NonNull ConstraintLayout chartContainer, @NonNull RecyclerView stockList,
      @NonNull RecyclerView rvKeyRatioParent, @NonNull ScatterChart scatterChart,
      @NonNull ShimmerFrameLayout shimmerAnalystCoverage, @NonNull AppCompatTextView tvFacilitatedBy,
      @NonNull AppCompatTextView tvSeeCompleteFinancials, @NonNull AppCompatTextView layoutTechnicalsSignalsTitle,
      @NonNull LineChart groupChart,
      @NonNull RecyclerView rvSignals,
      @NonNull AppCompatTextView tvAnalystCoverage) {
    this.rootView = rootView;
    this.animSignals = animSignals;
    this.clSignalsMain = clSignalsMain;
    this.divAnalystCoverage = divAnalystCoverage;
    this.contentGroup = contentGroup;
    this.ivAnalysisDropdown = ivAnalysisDropdown;
    this.ivAnalystRatingDropdown = ivAnalystRatingDropdown;
    this.ivTechnicalsDropdown = ivTechnicalsDropdown;
    this.obnoDexShimmer = obnoDexShimmer;
    this.layoutAnalystRating = layoutAnalystRating;
    this.chartContainer = chartContainer;
    this.stockList = stockList;
    this.rvKeyRatioParent = rvKeyRatioParent;
    this.scatterChart = scatterChart;
    this.shimmerAnalystCoverage = shimmerAnalystCoverage;
    this.tvFacilitatedBy = tvFacilitatedBy;
    this.tvSeeCompleteFinancials = tvSeeCompleteFinancials;
    this.layoutTechnicalsSignalsTitle = layoutTechnicalsSignalsTitle;
    this.groupChart = groupChart;
    this.rvSignals = rvSignals;
    this.tvAnalystCoverage = tvAnalystCoverage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The inflater always gets false for attach, so parent only supplies layout parameters and the
   * inflater returns the layout's own root. The attach happens afterwards through addView.
   */
  @NonNull
  public static FragmentGlobalStocksAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_global_stocks_analysis, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent makes addView throw a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalStocksAnalysisBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it still holds the ID that failed.
    // For example, if only rv_signals is absent, the first eighteen lookups and the nested bind
    // succeed and the message names rv_signals.
    int id;
    // The labelled block gives a single exit. Any null lookup breaks to the throw after it, and
    // only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.anim_signals;
      LottieAnimationView animSignals = ViewBindings.findChildViewById(rootView, id);
      if (animSignals == null) {
        break missingId;
      }

      id = R.id.cl_signals_main;
      ConstraintLayout clSignalsMain = ViewBindings.findChildViewById(rootView, id);
      if (clSignalsMain == null) {
        break missingId;
      }

      id = R.id.div_analyst_coverage;
      View divAnalystCoverage = ViewBindings.findChildViewById(rootView, id);
      if (divAnalystCoverage == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.iv_analysis_dropdown;
      AppCompatImageView ivAnalysisDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysisDropdown == null) {
        break missingId;
      }

      id = R.id.iv_analyst_rating_dropdown;
      AppCompatImageView ivAnalystRatingDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalystRatingDropdown == null) {
        break missingId;
      }

      id = R.id.iv_technicals_dropdown;
      AppCompatImageView ivTechnicalsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivTechnicalsDropdown == null) {
        break missingId;
      }

      id = R.id.obno_dex_shimmer;
      ShimmerFrameLayout obnoDexShimmer = ViewBindings.findChildViewById(rootView, id);
      if (obnoDexShimmer == null) {
        break missingId;
      }

      id = R.id.layout_analyst_rating;
      View layoutAnalystRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalystRating == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining lookups. Any
      // exception it throws propagates from here rather than as this class's missing-ID message.
      LayoutAnalystRatingBinding binding_layoutAnalystRating = LayoutAnalystRatingBinding.bind(layoutAnalystRating);

      id = R.id.chart_container;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.stock_list;
      RecyclerView stockList = ViewBindings.findChildViewById(rootView, id);
      if (stockList == null) {
        break missingId;
      }

      id = R.id.rv_key_ratio_parent;
      RecyclerView rvKeyRatioParent = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyRatioParent == null) {
        break missingId;
      }

      id = R.id.scatter_chart;
      ScatterChart scatterChart = ViewBindings.findChildViewById(rootView, id);
      if (scatterChart == null) {
        break missingId;
      }

      id = R.id.shimmer_analyst_coverage;
      ShimmerFrameLayout shimmerAnalystCoverage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAnalystCoverage == null) {
        break missingId;
      }

      id = R.id.tv_facilitated_by;
      AppCompatTextView tvFacilitatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitatedBy == null) {
        break missingId;
      }

      id = R.id.tv_see_complete_financials;
      AppCompatTextView tvSeeCompleteFinancials = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeCompleteFinancials == null) {
        break missingId;
      }

      id = R.id.layout_technicals_signals_title;
      AppCompatTextView layoutTechnicalsSignalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTechnicalsSignalsTitle == null) {
        break missingId;
      }

      id = R.id.group_chart;
      LineChart groupChart = ViewBindings.findChildViewById(rootView, id);
      if (groupChart == null) {
        break missingId;
      }

      id = R.id.rv_signals;
      RecyclerView rvSignals = ViewBindings.findChildViewById(rootView, id);
      if (rvSignals == null) {
        break missingId;
      }

      id = R.id.tv_analyst_coverage;
      AppCompatTextView tvAnalystCoverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystCoverage == null) {
        break missingId;
      }
      // The argument order must mirror the constructor's parameter list. rootView is cast to
      // ConstraintLayout only here, after all twenty lookups, so a root of another type fails with
      // ClassCastException.
      return new FragmentGlobalStocksAnalysisBinding((ConstraintLayout) rootView, animSignals, clSignalsMain, divAnalystCoverage, contentGroup, ivAnalysisDropdown, ivAnalystRatingDropdown, ivTechnicalsDropdown, obnoDexShimmer, binding_layoutAnalystRating, chartContainer, stockList, rvKeyRatioParent, scatterChart, shimmerAnalystCoverage, tvFacilitatedBy, tvSeeCompleteFinancials, layoutTechnicalsSignalsTitle, groupChart, rvSignals, tvAnalystCoverage);
    }
    // getResourceName maps the failed integer ID back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
