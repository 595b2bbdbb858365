package com.PellaTor.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the overview screen. Most fields are nested bindings for whole sections rather than single
 * views.
 */
public final class FragmentStockOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each Layout...Binding field exposes its section through getRoot(), so visibility and layout
   * changes must target that root. Which section a field holds is set by its type, not its name:
   * assetOverviewPerformanceView, for example, holds a LayoutGssOverviewAboutBinding.
   */
  @NonNull
  public final LayoutRecurringAddBinding recurringAddSection;

  @NonNull
  public final LayoutOverviewAnalystRatingBinding assetOverviewAnalystRating;

  @NonNull
  public final LayoutAssetKeyStatsBinding assetOverviewKeyStatisticsView;

  @NonNull
  public final LayoutGssOverviewAboutBinding assetOverviewPerformanceView;

  @NonNull
  public final LayoutAssetStockOverviewNewsBinding assetOverviewRecommendationView;

  @NonNull
  public final LayoutOpenPositionBinding assetOverviewTechnicalIndicatorsSummery;

  @NonNull
  public final LayoutStockAssetPerformanceBinding stockAssetPerformance;

  @NonNull
  public final LayoutCryptoAssetRecommendationBinding assetUserPositionView;

  @NonNull
  public final LayoutRecurringTransactionBinding recurringTransaction;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A Space only reserves room and draws nothing. Changing its size changes the spacing of
   * neighbouring views.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final LayoutAssetTechnicalIndicatorsSummaryBinding technicalSummarySection;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LayoutGssUserPositionBinding gssUserPosition;

  @NonNull
  public final View viewDiv1;

  @NonNull
  public final View viewDiv2;

  @NonNull
  public final View viewDiv3;

  @NonNull
  public final View viewDiv4;

  @NonNull
  public final View viewDiv5;

  @NonNull
  public final View viewDiv6;

  @NonNull
  public final View viewDiv7;

  /**
   * The nested-binding parameters all have distinct types, so mixing them up fails to compile. The
   * seven viewDiv arguments, however, are all View, and rootView and constraintLayout are both
   * ConstraintLayout, so those can be swapped with no error. No argument is checked for null.
   */
  public FragmentStockOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecurringAddBinding recurringAddSection,
      @NonNull LayoutOverviewAnalystRatingBinding assetOverviewAnalystRating,
      @NonNull LayoutAssetKeyStatsBinding assetOverviewKeyStatisticsView,
      @NonNull LayoutGssOverviewAboutBinding assetOverviewPerformanceView,
      @NonNull LayoutAssetStockOverviewNewsBinding assetOverviewRecommendationView,
      @NonNull LayoutOpenPositionBinding assetOverviewTechnicalIndicatorsSummery,
      @NonNull LayoutStockAssetPerformanceBinding stockAssetPerformance,
      @NonNull LayoutCryptoAssetRecommendationBinding assetUserPositionView,
      @NonNull LayoutRecurringTransactionBinding recurringTransaction,
      @NonNull ConstraintLayout constraintLayout, @NonNull Space space,
      @NonNull LayoutAssetTechnicalIndicatorsSummaryBinding technicalSummarySection,
      @NonNull AppCompatTextView title, @NonNull LayoutGssUserPositionBinding gssUserPosition,
      @NonNull View viewDiv1, @NonNull View viewDiv2, @NonNull View viewDiv3,
      @NonNull View viewDiv4, @NonNull View viewDiv5, @NonNull View viewDiv6,
      @NonNull View viewDiv7) {
    this.rootView = rootView;
    this.recurringAddSection = recurringAddSection;
    this.assetOverviewAnalystRating = assetOverviewAnalystRating;
    this.assetOverviewKeyStatisticsView = assetOverviewKeyStatisticsView;
    this.assetOverviewPerformanceView = assetOverviewPerformanceView;
    this.assetOverviewRecommendationView = assetOverviewRecommendationView;
    this.assetOverviewTechnicalIndicatorsSummery = assetOverviewTechnicalIndicatorsSummery;
    this.stockAssetPerformance = stockAssetPerformance;
    this.assetUserPositionView = assetUserPositionView;
    this.recurringTransaction = recurringTransaction;
    this.constraintLayout = constraintLayout;
    this.space = space;
    this.technicalSummarySection = technicalSummarySection;
    this.title = title;
    this.gssUserPosition = gssUserPosition;
    this.viewDiv1 = viewDiv1;
    this.viewDiv2 = viewDiv2;
    this.viewDiv3 = viewDiv3;
    this.viewDiv4 = viewDiv4;
    this.viewDiv5 = viewDiv5;
    this.viewDiv6 = viewDiv6;
    this.viewDiv7 = viewDiv7;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
