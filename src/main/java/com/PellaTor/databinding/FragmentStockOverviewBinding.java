/*
 * Gives typed access to the fragment_stock_overview layout, most of which is made of included
 * sections that each get their own nested binding. inflate creates the view tree and passes its
 * root to bind. bind finds every required id in order, binds each include, and hands the results
 * with the plain dividers, spacer and text view to the constructor. The binding keeps only
 * references set once in the constructor. A missing id ends the lookups and throws a
 * NullPointerException naming it.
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

public final class FragmentStockOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each Layout...Binding field exposes its section through getRoot(), so visibility and layout
   * changes must target that root. Which section a field holds is set by its type, not its name:
   * layoutAbout, for example, holds a LayoutGssOverviewAboutBinding.
   */
  @NonNull
  public final LayoutRecurringAddBinding addRecurringLayout;

  @NonNull
  public final LayoutOverviewAnalystRatingBinding analystCoverage;

  @NonNull
  public final LayoutAssetKeyStatsBinding keyStatsLayout;

  @NonNull
  public final LayoutGssOverviewAboutBinding layoutAbout;

  @NonNull
  public final LayoutAssetStockOverviewNewsBinding newsLayout;

  @NonNull
  public final LayoutOpenPositionBinding openOrdersLayout;

  @NonNull
  public final LayoutStockAssetPerformanceBinding performanceLayout;

  @NonNull
  public final LayoutCryptoAssetRecommendationBinding recommendationLayout;

  @NonNull
  public final LayoutRecurringTransactionBinding recurringTransactionLayout;

  /**
   * A separate view inside the root. getRoot returns rootView, not this.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final LayoutAssetTechnicalIndicatorsSummaryBinding technicalIndicatorsLayout;

  /**
   * The only plain text view in this binding; the other text lives inside the nested sections.
   */
  @NonNull
  public final AppCompatTextView tvFacilitatedBy;

  @NonNull
  public final LayoutGssUserPositionBinding userPositionLayout;

  @NonNull
  public final View viewMyPositionDivider;

  @NonNull
  public final View viewOpenOrderDivider;

  @NonNull
  public final View viewPerformanceDivider;

  @NonNull
  public final View viewStatsDivider;

  @NonNull
  public final View viewRecommendationDivider;

  @NonNull
  public final View viewRecurringDivider;

  @NonNull
  public final View viewDiv7;

  /** The one performance section, the same binding as performanceLayout: the code calls it by both names. */
  @NonNull
  public final LayoutStockAssetPerformanceBinding performanceSection;

  /** The one technicals section, the same binding as technicalIndicatorsLayout. */
  @NonNull
  public final LayoutAssetTechnicalIndicatorsSummaryBinding technicalsLayout;

  /**
   * The nested-binding parameters all have distinct types, so mixing them up fails to compile. The
   * seven viewDiv arguments, however, are all View, and rootView and contentLayout are both
   * ConstraintLayout, so those can be swapped with no error. No argument is checked for null.
   */
  public FragmentStockOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecurringAddBinding addRecurringLayout,
      @NonNull LayoutOverviewAnalystRatingBinding analystCoverage,
      @NonNull LayoutAssetKeyStatsBinding keyStatsLayout,
      @NonNull LayoutGssOverviewAboutBinding layoutAbout,
      @NonNull LayoutAssetStockOverviewNewsBinding newsLayout,
      @NonNull LayoutOpenPositionBinding openOrdersLayout,
      @NonNull LayoutStockAssetPerformanceBinding performanceLayout,
      @NonNull LayoutCryptoAssetRecommendationBinding recommendationLayout,
      @NonNull LayoutRecurringTransactionBinding recurringTransactionLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull Space spacer,
      @NonNull LayoutAssetTechnicalIndicatorsSummaryBinding technicalIndicatorsLayout,
      @NonNull AppCompatTextView tvFacilitatedBy, @NonNull LayoutGssUserPositionBinding userPositionLayout,
      @NonNull View viewMyPositionDivider, @NonNull View viewOpenOrderDivider, @NonNull View viewPerformanceDivider,
      @NonNull View viewStatsDivider, @NonNull View viewRecommendationDivider, @NonNull View viewRecurringDivider,
      @NonNull View viewDiv7,
      @NonNull LayoutStockAssetPerformanceBinding performanceSection,
      @NonNull LayoutAssetTechnicalIndicatorsSummaryBinding technicalsLayout) {
    // Each field takes its argument unchanged. bind passes one object twice, so performanceSection
    // == performanceLayout and technicalsLayout == technicalIndicatorsLayout hold for any binding
    // built by bind, but not necessarily for one built by calling this constructor directly.
    this.rootView = rootView;
    this.addRecurringLayout = addRecurringLayout;
    this.analystCoverage = analystCoverage;
    this.keyStatsLayout = keyStatsLayout;
    this.layoutAbout = layoutAbout;
    this.newsLayout = newsLayout;
    this.openOrdersLayout = openOrdersLayout;
    this.performanceLayout = performanceLayout;
    this.recommendationLayout = recommendationLayout;
    this.recurringTransactionLayout = recurringTransactionLayout;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.technicalIndicatorsLayout = technicalIndicatorsLayout;
    this.tvFacilitatedBy = tvFacilitatedBy;
    this.userPositionLayout = userPositionLayout;
    this.viewMyPositionDivider = viewMyPositionDivider;
    this.viewOpenOrderDivider = viewOpenOrderDivider;
    this.viewPerformanceDivider = viewPerformanceDivider;
    this.viewStatsDivider = viewStatsDivider;
    this.viewRecommendationDivider = viewRecommendationDivider;
    this.viewRecurringDivider = viewRecurringDivider;
    this.viewDiv7 = viewDiv7;
    this.performanceSection = performanceSection;
    this.technicalsLayout = technicalsLayout;
  }

  /**
   * Returns the outer ConstraintLayout that bind received, not contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * No inflater-only overload exists here, so callers always pass a parent, which may be null, and
   * a flag. The layout is inflated with attachToRoot false so that bind gets the new root rather
   * than parent. When the flag is true the root is then added with addView, which throws if parent
   * is null.
   */
  @NonNull
  public static FragmentStockOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in the order below and builds the binding only if all succeed. Eleven of the
   * ids are includes: each is found as a plain View and handed to its own binding's bind. id is
   * set before each lookup so the failure message names the first id that is absent.
   */
  @NonNull
  public static FragmentStockOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_recurring_layout;
      View addRecurringLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecurringLayout == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method directly; only a null lookup
      // takes the missingId path.
      LayoutRecurringAddBinding binding_addRecurringLayout = LayoutRecurringAddBinding.bind(addRecurringLayout);

      id = R.id.analyst_coverage;
      View analystCoverage = ViewBindings.findChildViewById(rootView, id);
      if (analystCoverage == null) {
        break missingId;
      }
      LayoutOverviewAnalystRatingBinding binding_analystCoverage = LayoutOverviewAnalystRatingBinding.bind(analystCoverage);

      id = R.id.key_stats_layout;
      View keyStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyStatsLayout == null) {
        break missingId;
      }
      LayoutAssetKeyStatsBinding binding_keyStatsLayout = LayoutAssetKeyStatsBinding.bind(keyStatsLayout);

      id = R.id.layout_about;
      View layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }
      LayoutGssOverviewAboutBinding binding_layoutAbout = LayoutGssOverviewAboutBinding.bind(layoutAbout);

      id = R.id.news_layout;
      View newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }
      LayoutAssetStockOverviewNewsBinding binding_newsLayout = LayoutAssetStockOverviewNewsBinding.bind(newsLayout);

      id = R.id.open_orders_layout;
      View openOrdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersLayout == null) {
        break missingId;
      }
      LayoutOpenPositionBinding binding_openOrdersLayout = LayoutOpenPositionBinding.bind(openOrdersLayout);

      id = R.id.performance_layout;
      View performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }
      LayoutStockAssetPerformanceBinding binding_performanceLayout = LayoutStockAssetPerformanceBinding.bind(performanceLayout);

      id = R.id.recommendation_layout;
      View recommendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendationLayout == null) {
        break missingId;
      }
      LayoutCryptoAssetRecommendationBinding binding_recommendationLayout = LayoutCryptoAssetRecommendationBinding.bind(recommendationLayout);

      id = R.id.recurring_transaction_layout;
      View recurringTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recurringTransactionLayout == null) {
        break missingId;
      }
      LayoutRecurringTransactionBinding binding_recurringTransactionLayout = LayoutRecurringTransactionBinding.bind(recurringTransactionLayout);

      id = R.id.content_layout;
      // A typed lookup: a view of another class under content_layout throws ClassCastException
      // rather than reaching missingId.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.technical_indicators_layout;
      View technicalIndicatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (technicalIndicatorsLayout == null) {
        break missingId;
      }
      // Done only after the spacer and content lookups. An earlier absent id stops the block
      // before this nested bind runs.
      LayoutAssetTechnicalIndicatorsSummaryBinding binding_technicalIndicatorsLayout = LayoutAssetTechnicalIndicatorsSummaryBinding.bind(technicalIndicatorsLayout);

      id = R.id.tv_facilitated_by;
      AppCompatTextView tvFacilitatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitatedBy == null) {
        break missingId;
      }

      id = R.id.user_position_layout;
      View userPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPositionLayout == null) {
        break missingId;
      }
      LayoutGssUserPositionBinding binding_userPositionLayout = LayoutGssUserPositionBinding.bind(userPositionLayout);

      // The dividers are only checked for presence. Because View accepts any view class, no cast
      // can fail for them.
      id = R.id.view_my_position_divider;
      View viewMyPositionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMyPositionDivider == null) {
        break missingId;
      }

      id = R.id.view_open_order_divider;
      View viewOpenOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenOrderDivider == null) {
        break missingId;
      }

      id = R.id.view_performance_divider;
      View viewPerformanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceDivider == null) {
        break missingId;
      }

      id = R.id.view_stats_divider;
      View viewStatsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewStatsDivider == null) {
        break missingId;
      }

      id = R.id.view_recommendation_divider;
      View viewRecommendationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendationDivider == null) {
        break missingId;
      }

      id = R.id.view_recurring_divider;
      View viewRecurringDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRecurringDivider == null) {
        break missingId;
      }

      // The last required id, so it is reported only when every earlier one was found.
      id = R.id.view_div7;
      View viewDiv7 = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv7 == null) {
        break missingId;
      }

      // The performance and technical indicators bindings are each passed a second time for their
      // other field names, so no extra lookup or bind call is made for performanceSection or
      // technicalsLayout. rootView is cast to ConstraintLayout only here, after all lookups.
      return new FragmentStockOverviewBinding((ConstraintLayout) rootView, binding_addRecurringLayout, binding_analystCoverage, binding_keyStatsLayout, binding_layoutAbout, binding_newsLayout, binding_openOrdersLayout, binding_performanceLayout, binding_recommendationLayout, binding_recurringTransactionLayout, contentLayout, spacer, binding_technicalIndicatorsLayout, tvFacilitatedBy, binding_userPositionLayout, viewMyPositionDivider, viewOpenOrderDivider, viewPerformanceDivider, viewStatsDivider, viewRecommendationDivider, viewRecurringDivider, viewDiv7, binding_performanceLayout, binding_technicalIndicatorsLayout);
    }
    // Only a break gets here. getResourceName turns the int in id into the resource's full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
