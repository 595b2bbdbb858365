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

  @NonNull
  public static FragmentCryptoOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crypto_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.analyst_rating_section;
      View analystRatingSection = ViewBindings.findChildViewById(rootView, id);
      if (analystRatingSection == null) {
        break missingId;
      }
      LayoutOverviewAnalystRatingBinding binding_analystRatingSection = LayoutOverviewAnalystRatingBinding.bind(analystRatingSection);

      id = R.id.chart_layout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chart_image;
      AppCompatImageView chartImage = ViewBindings.findChildViewById(rootView, id);
      if (chartImage == null) {
        break missingId;
      }

      id = R.id.cuan_section;
      View cuanSection = ViewBindings.findChildViewById(rootView, id);
      if (cuanSection == null) {
        break missingId;
      }
      LayoutCryptoCuanBinding binding_cuanSection = LayoutCryptoCuanBinding.bind(cuanSection);

      id = R.id.crypto_news_section;
      View cryptoNewsSection = ViewBindings.findChildViewById(rootView, id);
      if (cryptoNewsSection == null) {
        break missingId;
      }
      LayoutAssetCryptoNewsBinding binding_cryptoNewsSection = LayoutAssetCryptoNewsBinding.bind(cryptoNewsSection);

      id = R.id.about_section;
      View aboutSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection == null) {
        break missingId;
      }
      LayoutAssetAboutBinding binding_aboutSection = LayoutAssetAboutBinding.bind(aboutSection);

      id = R.id.divider_five;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_six;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.key_stats_section;
      View keyStatsSection = ViewBindings.findChildViewById(rootView, id);
      if (keyStatsSection == null) {
        break missingId;
      }
      LayoutAssetKeyStatsBinding binding_keyStatsSection = LayoutAssetKeyStatsBinding.bind(keyStatsSection);

      id = R.id.open_position_section;
      View openPositionSection = ViewBindings.findChildViewById(rootView, id);
      if (openPositionSection == null) {
        break missingId;
      }
      LayoutOpenPositionBinding binding_openPositionSection = LayoutOpenPositionBinding.bind(openPositionSection);

      id = R.id.performance_section;
      View performanceSection = ViewBindings.findChildViewById(rootView, id);
      if (performanceSection == null) {
        break missingId;
      }
      LayoutCryptoAssetPerformanceBinding binding_performanceSection = LayoutCryptoAssetPerformanceBinding.bind(performanceSection);

      id = R.id.technical_layout;
      ConstraintLayout technicalLayout = ViewBindings.findChildViewById(rootView, id);
      if (technicalLayout == null) {
        break missingId;
      }

      id = R.id.recommendation_section;
      View recommendationSection = ViewBindings.findChildViewById(rootView, id);
      if (recommendationSection == null) {
        break missingId;
      }
      LayoutCryptoAssetRecommendationBinding binding_recommendationSection = LayoutCryptoAssetRecommendationBinding.bind(recommendationSection);

      id = R.id.technical_indicators_section;
      View technicalIndicatorsSection = ViewBindings.findChildViewById(rootView, id);
      if (technicalIndicatorsSection == null) {
        break missingId;
      }
      LayoutAssetTechnicalIndicatorsSummaryBinding binding_technicalIndicatorsSection = LayoutAssetTechnicalIndicatorsSummaryBinding.bind(technicalIndicatorsSection);

      id = R.id.recurring_add_section;
      View recurringAddSection = ViewBindings.findChildViewById(rootView, id);
      if (recurringAddSection == null) {
        break missingId;
      }
      LayoutRecurringAddBinding binding_recurringAddSection = LayoutRecurringAddBinding.bind(recurringAddSection);

      id = R.id.recurring_transaction_section;
      View recurringTransactionSection = ViewBindings.findChildViewById(rootView, id);
      if (recurringTransactionSection == null) {
        break missingId;
      }
      LayoutRecurringTransactionBinding binding_recurringTransactionSection = LayoutRecurringTransactionBinding.bind(recurringTransactionSection);

      id = R.id.user_position_section;
      View userPositionSection = ViewBindings.findChildViewById(rootView, id);
      if (userPositionSection == null) {
        break missingId;
      }
      LayoutCryptoUserPositionBinding binding_userPositionSection = LayoutCryptoUserPositionBinding.bind(userPositionSection);
      return new FragmentCryptoOverviewBinding((ConstraintLayout) rootView, binding_recurringAddSection, binding_analystRatingSection, binding_cuanSection, chartLayout, chartImage, binding_keyStatsSection, binding_aboutSection, binding_cryptoNewsSection, binding_openPositionSection, binding_performanceSection, binding_recommendationSection, binding_recurringTransactionSection, technicalLayout, binding_technicalIndicatorsSection, headerText, binding_userPositionSection, dividerOne, dividerTwo, dividerThree, dividerFour, dividerFive, dividerSix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
