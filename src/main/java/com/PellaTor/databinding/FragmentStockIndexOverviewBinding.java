package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Stock index overview, built mostly from nested section bindings. Each section's views are
 * reached through its own binding.
 */
public final class FragmentStockIndexOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutStockAssetPerformanceBinding performanceLayout;

  @NonNull
  public final LayoutAssetKeyStatsBinding assetKeyStatsSection;

  @NonNull
  public final LayoutGssOverviewAboutBinding overviewAboutSection;

  @NonNull
  public final LayoutStockAssetPerformanceBinding assetPerformanceSection;

  /**
   * The recommendation section reuses the crypto binding type, and the about and user position
   * sections use the Gss types, so changes to those layouts affect this screen too.
   */
  @NonNull
  public final LayoutCryptoAssetRecommendationBinding assetRecommendationSection;

  @NonNull
  public final LayoutRecurringTransactionBinding recurringTransactionSection;

  @NonNull
  public final ConstraintLayout recommendationLayout;

  /**
   * Space only takes up room and draws nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvFacilitatedBy;

  @NonNull
  public final LayoutGssUserPositionBinding userPositionSection;

  /**
   * The five dividers are plain Views of one type, so their order in the constructor alone decides
   * which field refers to which divider.
   */
  @NonNull
  public final View userPositionLayout;

  @NonNull
  public final View viewMyPositionDivider;

  @NonNull
  public final View viewRecommendationDivider;

  @NonNull
  public final View viewPerformanceDivider;

  @NonNull
  public final View viewKeyStatsDivider;

  @NonNull
  public final ConstraintLayout addRecurringLayout;

  @NonNull
  public final ConstraintLayout keyStatsLayout;

  @NonNull
  public final View layoutAbout;

  @NonNull
  public final ConstraintLayout recurringTransactionLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View viewRecurringDivider;

  /**
   * Most section parameters have distinct types, but the five View dividers do not. Reordering
   * them compiles and silently shuffles the divider fields.
   */
  public FragmentStockIndexOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStockAssetPerformanceBinding performanceLayout,
      @NonNull LayoutAssetKeyStatsBinding assetKeyStatsSection,
      @NonNull LayoutGssOverviewAboutBinding overviewAboutSection,
      @NonNull LayoutStockAssetPerformanceBinding assetPerformanceSection,
      @NonNull LayoutCryptoAssetRecommendationBinding assetRecommendationSection,
      @NonNull LayoutRecurringTransactionBinding recurringTransactionSection,
      @NonNull ConstraintLayout recommendationLayout, @NonNull Space spacer,
      @NonNull AppCompatTextView tvFacilitatedBy,
      @NonNull LayoutGssUserPositionBinding userPositionSection, @NonNull View userPositionLayout,
      @NonNull View viewMyPositionDivider, @NonNull View viewRecommendationDivider, @NonNull View viewPerformanceDivider,
      @NonNull View viewKeyStatsDivider,
      @NonNull ConstraintLayout addRecurringLayout,
      @NonNull ConstraintLayout keyStatsLayout,
      @NonNull View layoutAbout,
      @NonNull ConstraintLayout recurringTransactionLayout,
      @NonNull ConstraintLayout rootLayout,
      @NonNull View viewRecurringDivider) {
    this.rootView = rootView;
    this.performanceLayout = performanceLayout;
    this.assetKeyStatsSection = assetKeyStatsSection;
    this.overviewAboutSection = overviewAboutSection;
    this.assetPerformanceSection = assetPerformanceSection;
    this.assetRecommendationSection = assetRecommendationSection;
    this.recurringTransactionSection = recurringTransactionSection;
    this.recommendationLayout = recommendationLayout;
    this.spacer = spacer;
    this.tvFacilitatedBy = tvFacilitatedBy;
    this.userPositionSection = userPositionSection;
    this.userPositionLayout = userPositionLayout;
    this.viewMyPositionDivider = viewMyPositionDivider;
    this.viewRecommendationDivider = viewRecommendationDivider;
    this.viewPerformanceDivider = viewPerformanceDivider;
    this.viewKeyStatsDivider = viewKeyStatsDivider;
    this.addRecurringLayout = addRecurringLayout;
    this.keyStatsLayout = keyStatsLayout;
    this.layoutAbout = layoutAbout;
    this.recurringTransactionLayout = recurringTransactionLayout;
    this.rootLayout = rootLayout;
    this.viewRecurringDivider = viewRecurringDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockIndexOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_index_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockIndexOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.performance_layout;
      View performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }
      LayoutStockAssetPerformanceBinding binding_performanceLayout = LayoutStockAssetPerformanceBinding.bind(performanceLayout);

      id = R.id.asset_key_stats_section;
      View assetKeyStatsSection = ViewBindings.findChildViewById(rootView, id);
      if (assetKeyStatsSection == null) {
        break missingId;
      }
      LayoutAssetKeyStatsBinding binding_assetKeyStatsSection = LayoutAssetKeyStatsBinding.bind(assetKeyStatsSection);

      id = R.id.overview_about_section;
      View overviewAboutSection = ViewBindings.findChildViewById(rootView, id);
      if (overviewAboutSection == null) {
        break missingId;
      }
      LayoutGssOverviewAboutBinding binding_overviewAboutSection = LayoutGssOverviewAboutBinding.bind(overviewAboutSection);

      id = R.id.asset_performance_section;
      View assetPerformanceSection = ViewBindings.findChildViewById(rootView, id);
      if (assetPerformanceSection == null) {
        break missingId;
      }
      LayoutStockAssetPerformanceBinding binding_assetPerformanceSection = LayoutStockAssetPerformanceBinding.bind(assetPerformanceSection);

      id = R.id.asset_recommendation_section;
      View assetRecommendationSection = ViewBindings.findChildViewById(rootView, id);
      if (assetRecommendationSection == null) {
        break missingId;
      }
      LayoutCryptoAssetRecommendationBinding binding_assetRecommendationSection = LayoutCryptoAssetRecommendationBinding.bind(assetRecommendationSection);

      id = R.id.recurring_transaction_section;
      View recurringTransactionSection = ViewBindings.findChildViewById(rootView, id);
      if (recurringTransactionSection == null) {
        break missingId;
      }
      LayoutRecurringTransactionBinding binding_recurringTransactionSection = LayoutRecurringTransactionBinding.bind(recurringTransactionSection);

      id = R.id.recommendation_layout;
      ConstraintLayout recommendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendationLayout == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_facilitated_by;
      AppCompatTextView tvFacilitatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitatedBy == null) {
        break missingId;
      }

      id = R.id.user_position_section;
      View userPositionSection = ViewBindings.findChildViewById(rootView, id);
      if (userPositionSection == null) {
        break missingId;
      }
      LayoutGssUserPositionBinding binding_userPositionSection = LayoutGssUserPositionBinding.bind(userPositionSection);

      id = R.id.user_position_layout;
      View userPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPositionLayout == null) {
        break missingId;
      }

      id = R.id.view_my_position_divider;
      View viewMyPositionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMyPositionDivider == null) {
        break missingId;
      }

      id = R.id.view_recommendation_divider;
      View viewRecommendationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendationDivider == null) {
        break missingId;
      }

      id = R.id.view_performance_divider;
      View viewPerformanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceDivider == null) {
        break missingId;
      }

      id = R.id.view_key_stats_divider;
      View viewKeyStatsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyStatsDivider == null) {
        break missingId;
      }

      id = R.id.add_recurring_layout;
      ConstraintLayout addRecurringLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecurringLayout == null) {
        break missingId;
      }

      id = R.id.key_stats_layout;
      ConstraintLayout keyStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyStatsLayout == null) {
        break missingId;
      }

      id = R.id.layout_about;
      View layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.recurring_transaction_layout;
      ConstraintLayout recurringTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recurringTransactionLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.view_recurring_divider;
      View viewRecurringDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRecurringDivider == null) {
        break missingId;
      }
      return new FragmentStockIndexOverviewBinding((ConstraintLayout) rootView, binding_performanceLayout, binding_assetKeyStatsSection, binding_overviewAboutSection, binding_assetPerformanceSection, binding_assetRecommendationSection, binding_recurringTransactionSection, recommendationLayout, spacer, tvFacilitatedBy, binding_userPositionSection, userPositionLayout, viewMyPositionDivider, viewRecommendationDivider, viewPerformanceDivider, viewKeyStatsDivider, addRecurringLayout, keyStatsLayout, layoutAbout, recurringTransactionLayout, rootLayout, viewRecurringDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
