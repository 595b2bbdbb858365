package com.PellaTor.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stock index overview, built mostly from nested section bindings. Each section's views are
 * reached through its own binding.
 */
public final class FragmentStockIndexOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutRecurringAddBinding recurringAddSection;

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
  public final ConstraintLayout contentLayout;

  /**
   * Space only takes up room and draws nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LayoutGssUserPositionBinding userPositionSection;

  /**
   * The five dividers are plain Views of one type, so their order in the constructor alone decides
   * which field refers to which divider.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  /**
   * Most section parameters have distinct types, but the five View dividers do not. Reordering
   * them compiles and silently shuffles the divider fields.
   */
  public FragmentStockIndexOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecurringAddBinding recurringAddSection,
      @NonNull LayoutAssetKeyStatsBinding assetKeyStatsSection,
      @NonNull LayoutGssOverviewAboutBinding overviewAboutSection,
      @NonNull LayoutStockAssetPerformanceBinding assetPerformanceSection,
      @NonNull LayoutCryptoAssetRecommendationBinding assetRecommendationSection,
      @NonNull LayoutRecurringTransactionBinding recurringTransactionSection,
      @NonNull ConstraintLayout contentLayout, @NonNull Space spacer,
      @NonNull AppCompatTextView titleText,
      @NonNull LayoutGssUserPositionBinding userPositionSection, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull View fourthDivider,
      @NonNull View fifthDivider) {
    this.rootView = rootView;
    this.recurringAddSection = recurringAddSection;
    this.assetKeyStatsSection = assetKeyStatsSection;
    this.overviewAboutSection = overviewAboutSection;
    this.assetPerformanceSection = assetPerformanceSection;
    this.assetRecommendationSection = assetRecommendationSection;
    this.recurringTransactionSection = recurringTransactionSection;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.titleText = titleText;
    this.userPositionSection = userPositionSection;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
