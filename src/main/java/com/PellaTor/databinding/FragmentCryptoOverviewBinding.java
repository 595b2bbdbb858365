package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the crypto overview screen. Most fields are nested binding objects for its sections, plus
 * a header, a chart and six dividers.
 */
public final class FragmentCryptoOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Section fields are binding objects, not views. Show or hide a section through its getRoot().
   */
  @NonNull
  public final LayoutOverviewAnalystRatingBinding analystRatingSection;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final AppCompatImageView chartImage;

  @NonNull
  public final LayoutCryptoCuanBinding cuanSection;

  @NonNull
  public final LayoutAssetCryptoNewsBinding cryptoNewsSection;

  @NonNull
  public final LayoutAssetAboutBinding aboutSection;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LayoutAssetKeyStatsBinding keyStatsSection;

  @NonNull
  public final LayoutOpenPositionBinding openPositionSection;

  @NonNull
  public final LayoutCryptoAssetPerformanceBinding performanceSection;

  @NonNull
  public final ConstraintLayout technicalLayout;

  @NonNull
  public final LayoutCryptoAssetRecommendationBinding recommendationSection;

  @NonNull
  public final LayoutAssetTechnicalIndicatorsSummaryBinding technicalIndicatorsSection;

  @NonNull
  public final LayoutRecurringAddBinding recurringAddSection;

  @NonNull
  public final LayoutRecurringTransactionBinding recurringTransactionSection;

  @NonNull
  public final LayoutCryptoUserPositionBinding userPositionSection;

  /**
   * recurringAddSection is the second argument, and headerText and userPositionSection come near
   * the end. Each section has its own binding type, so misplacing a section fails to compile. Only
   * chartLayout and technicalLayout, and the six dividers in order One to Six, share types that
   * can be swapped silently.
   */
  public FragmentCryptoOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecurringAddBinding recurringAddSection,
      @NonNull LayoutOverviewAnalystRatingBinding analystRatingSection,
      @NonNull LayoutCryptoCuanBinding cuanSection,
      @NonNull ConstraintLayout chartLayout, @NonNull AppCompatImageView chartImage,
      @NonNull LayoutAssetKeyStatsBinding keyStatsSection,
      @NonNull LayoutAssetAboutBinding aboutSection,
      @NonNull LayoutAssetCryptoNewsBinding cryptoNewsSection,
      @NonNull LayoutOpenPositionBinding openPositionSection,
      @NonNull LayoutCryptoAssetPerformanceBinding performanceSection,
      @NonNull LayoutCryptoAssetRecommendationBinding recommendationSection,
      @NonNull LayoutRecurringTransactionBinding recurringTransactionSection,
      @NonNull ConstraintLayout technicalLayout,
      @NonNull LayoutAssetTechnicalIndicatorsSummaryBinding technicalIndicatorsSection,
      @NonNull AppCompatTextView headerText,
      @NonNull LayoutCryptoUserPositionBinding userPositionSection,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour, @NonNull View dividerFive, @NonNull View dividerSix) {
    this.rootView = rootView;
    this.analystRatingSection = analystRatingSection;
    this.chartLayout = chartLayout;
    this.chartImage = chartImage;
    this.cuanSection = cuanSection;
    this.cryptoNewsSection = cryptoNewsSection;
    this.aboutSection = aboutSection;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerSix = dividerSix;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.headerText = headerText;
    this.keyStatsSection = keyStatsSection;
    this.openPositionSection = openPositionSection;
    this.performanceSection = performanceSection;
    this.technicalLayout = technicalLayout;
    this.recommendationSection = recommendationSection;
    this.technicalIndicatorsSection = technicalIndicatorsSection;
    this.recurringAddSection = recurringAddSection;
    this.recurringTransactionSection = recurringTransactionSection;
    this.userPositionSection = userPositionSection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
