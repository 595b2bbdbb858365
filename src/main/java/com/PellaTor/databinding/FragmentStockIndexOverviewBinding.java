/*
 * Binds the stock-index overview screen from fragment_stock_index_overview. bind checks fifteen
 * ids in a fixed order. Seven of them are included sections that it wraps in their own bindings;
 * the others are a Space, a text view, five dividers and an inner ConstraintLayout. Six of the
 * section bindings are then stored under two names each, so twenty-two fields hold sixteen
 * distinct objects, root included. A missing id ends bind with a NullPointerException that names
 * it.
 */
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
 * reached through its own binding; a section that its callers read under two names (the tab's
 * and its observer's) is one included layout held under both.
 */
public final class FragmentStockIndexOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as assetPerformanceSection. Both come from performance_layout, and no
   * asset_performance_section id is looked up.
   */
  @NonNull
  public final LayoutStockAssetPerformanceBinding performanceLayout;

  @NonNull
  public final LayoutAssetKeyStatsBinding assetKeyStatsSection;

  @NonNull
  public final LayoutGssOverviewAboutBinding overviewAboutSection;

  @NonNull
  public final LayoutStockAssetPerformanceBinding assetPerformanceSection;

  @NonNull
  public final LayoutCryptoAssetRecommendationBinding assetRecommendationSection;

  @NonNull
  public final LayoutRecurringTransactionBinding recurringTransactionSection;

  /**
   * Same binding as assetRecommendationSection, built from asset_recommendation_section.
   */
  @NonNull
  public final LayoutCryptoAssetRecommendationBinding recommendationLayout;

  /**
   * android.widget.Space takes up layout room but draws nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvFacilitatedBy;

  @NonNull
  public final LayoutGssUserPositionBinding userPositionSection;

  /**
   * Same binding as userPositionSection.
   */
  @NonNull
  public final LayoutGssUserPositionBinding userPositionLayout;

  @NonNull
  public final View viewMyPositionDivider;

  @NonNull
  public final View viewRecommendationDivider;

  @NonNull
  public final View viewPerformanceDivider;

  @NonNull
  public final View viewKeyStatsDivider;

  /**
   * The only section that is bound once and has no second name.
   */
  @NonNull
  public final LayoutRecurringAddBinding addRecurringLayout;

  /**
   * Same binding as assetKeyStatsSection.
   */
  @NonNull
  public final LayoutAssetKeyStatsBinding keyStatsLayout;

  /**
   * Same binding as overviewAboutSection.
   */
  @NonNull
  public final LayoutGssOverviewAboutBinding layoutAbout;

  /**
   * Same binding as recurringTransactionSection.
   */
  @NonNull
  public final LayoutRecurringTransactionBinding recurringTransactionLayout;

  /**
   * An inner ConstraintLayout found under root_layout. The lookup searches below the root, so this
   * is a descendant and never rootView itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View viewRecurringDivider;

  /**
   * Takes twenty-two arguments, several of them the same binding type. bind fills six pairs with
   * one object each, so a direct caller passing two different objects would make the two names
   * point at different sections.
   */
  public FragmentStockIndexOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStockAssetPerformanceBinding performanceLayout,
      @NonNull LayoutAssetKeyStatsBinding assetKeyStatsSection,
      @NonNull LayoutGssOverviewAboutBinding overviewAboutSection,
      @NonNull LayoutStockAssetPerformanceBinding assetPerformanceSection,
      @NonNull LayoutCryptoAssetRecommendationBinding assetRecommendationSection,
      @NonNull LayoutRecurringTransactionBinding recurringTransactionSection,
      @NonNull LayoutCryptoAssetRecommendationBinding recommendationLayout,
      @NonNull Space spacer,
      @NonNull AppCompatTextView tvFacilitatedBy,
      @NonNull LayoutGssUserPositionBinding userPositionSection,
      @NonNull LayoutGssUserPositionBinding userPositionLayout,
      @NonNull View viewMyPositionDivider,
      @NonNull View viewRecommendationDivider,
      @NonNull View viewPerformanceDivider,
      @NonNull View viewKeyStatsDivider,
      @NonNull LayoutRecurringAddBinding addRecurringLayout,
      @NonNull LayoutAssetKeyStatsBinding keyStatsLayout,
      @NonNull LayoutGssOverviewAboutBinding layoutAbout,
      @NonNull LayoutRecurringTransactionBinding recurringTransactionLayout,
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
    // The parent supplies layout params only. Attaching happens only when requested, and then a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_stock_index_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockIndexOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this block always carries the id that
    // produced the null.
    missingId: {
      id = R.id.performance_layout;
      // Each section is found as a plain View first and then handed to its own binding's bind. The
      // View suffix keeps the raw view apart from the binding in each pair of locals.
      View performanceLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayoutView == null) {
        break missingId;
      }
      LayoutStockAssetPerformanceBinding performanceLayout = LayoutStockAssetPerformanceBinding.bind(performanceLayoutView);

      id = R.id.asset_key_stats_section;
      View assetKeyStatsSectionView = ViewBindings.findChildViewById(rootView, id);
      if (assetKeyStatsSectionView == null) {
        break missingId;
      }
      LayoutAssetKeyStatsBinding assetKeyStatsSection = LayoutAssetKeyStatsBinding.bind(assetKeyStatsSectionView);

      id = R.id.overview_about_section;
      View overviewAboutSectionView = ViewBindings.findChildViewById(rootView, id);
      if (overviewAboutSectionView == null) {
        break missingId;
      }
      LayoutGssOverviewAboutBinding overviewAboutSection = LayoutGssOverviewAboutBinding.bind(overviewAboutSectionView);

      id = R.id.asset_recommendation_section;
      View assetRecommendationSectionView = ViewBindings.findChildViewById(rootView, id);
      if (assetRecommendationSectionView == null) {
        break missingId;
      }
      LayoutCryptoAssetRecommendationBinding assetRecommendationSection = LayoutCryptoAssetRecommendationBinding.bind(assetRecommendationSectionView);

      id = R.id.recurring_transaction_section;
      View recurringTransactionSectionView = ViewBindings.findChildViewById(rootView, id);
      if (recurringTransactionSectionView == null) {
        break missingId;
      }
      LayoutRecurringTransactionBinding recurringTransactionSection = LayoutRecurringTransactionBinding.bind(recurringTransactionSectionView);

      id = R.id.spacer;
      // The type comes from this assignment, so a view under spacer that is not a Space throws
      // ClassCastException.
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
      View userPositionSectionView = ViewBindings.findChildViewById(rootView, id);
      if (userPositionSectionView == null) {
        break missingId;
      }
      LayoutGssUserPositionBinding userPositionSection = LayoutGssUserPositionBinding.bind(userPositionSectionView);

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
      View addRecurringLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (addRecurringLayoutView == null) {
        break missingId;
      }
      LayoutRecurringAddBinding addRecurringLayout = LayoutRecurringAddBinding.bind(addRecurringLayoutView);

      id = R.id.root_layout;
      // Matched only among descendants, so even if the root element carried this id, the search
      // would look past it.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.view_recurring_divider;
      View viewRecurringDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRecurringDivider == null) {
        break missingId;
      }

      // The second and fifth arguments are both performanceLayout, the sixth and eighth are
      // assetRecommendationSection, and the eleventh and twelfth are userPositionSection. The
      // eighteenth to twentieth reuse the key stats, about and recurring transaction bindings.
      return new FragmentStockIndexOverviewBinding((ConstraintLayout) rootView, performanceLayout, assetKeyStatsSection, overviewAboutSection, performanceLayout, assetRecommendationSection, recurringTransactionSection, assetRecommendationSection, spacer, tvFacilitatedBy, userPositionSection, userPositionSection, viewMyPositionDivider, viewRecommendationDivider, viewPerformanceDivider, viewKeyStatsDivider, addRecurringLayout, assetKeyStatsSection, overviewAboutSection, recurringTransactionSection, rootLayout, viewRecurringDivider);
    }
    // Names the first of the fifteen ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
