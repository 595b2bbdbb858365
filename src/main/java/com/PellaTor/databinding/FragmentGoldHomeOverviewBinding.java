package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Most fields here are nested section bindings rather than Views. Each section's own views are
 * reached through its binding object, not from this class.
 */
public final class FragmentGoldHomeOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutRecurringAddBinding recurringAddSection;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final InsuranceLayoutBinding insuranceSection;

  @NonNull
  public final LayoutGoldAssetKeyStatsBinding keyStatsSection;

  @NonNull
  public final LayoutCryptoAboutBinding aboutSection;

  @NonNull
  public final LayoutGoldAssetPerformanceBinding performanceSection;

  @NonNull
  public final LayoutCryptoAssetRecommendationBinding recommendationSection;

  @NonNull
  public final LayoutRecurringTransactionBinding recurringTransactionSection;

  @NonNull
  public final ConstraintLayout overviewLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final GoldUserPositionLayoutBinding userPositionSection;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Arguments are positional. The three ConstraintLayouts and the three divider Views share types,
   * so swapping any two of them compiles silently and wires the wrong view.
   */
  public FragmentGoldHomeOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecurringAddBinding recurringAddSection,
      @NonNull ConstraintLayout contentLayout, @NonNull InsuranceLayoutBinding insuranceSection,
      @NonNull LayoutGoldAssetKeyStatsBinding keyStatsSection,
      @NonNull LayoutCryptoAboutBinding aboutSection,
      @NonNull LayoutGoldAssetPerformanceBinding performanceSection,
      @NonNull LayoutCryptoAssetRecommendationBinding recommendationSection,
      @NonNull LayoutRecurringTransactionBinding recurringTransactionSection,
      @NonNull ConstraintLayout overviewLayout, @NonNull AppCompatTextView titleText,
      @NonNull GoldUserPositionLayoutBinding userPositionSection, @NonNull View topDivider,
      @NonNull View middleDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.recurringAddSection = recurringAddSection;
    this.contentLayout = contentLayout;
    this.insuranceSection = insuranceSection;
    this.keyStatsSection = keyStatsSection;
    this.aboutSection = aboutSection;
    this.performanceSection = performanceSection;
    this.recommendationSection = recommendationSection;
    this.recurringTransactionSection = recurringTransactionSection;
    this.overviewLayout = overviewLayout;
    this.titleText = titleText;
    this.userPositionSection = userPositionSection;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Returns rootView, never contentLayout or overviewLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
