package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Most fields here are nested section bindings rather than Views. Each section's own views are
 * reached through its binding object, not from this class.
 */
public final class FragmentGoldHomeOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutRecurringAddBinding addRecurringLayout;

  @NonNull
  public final ConstraintLayout homeMainLayout;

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
  public final View viewPerformanceDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View viewRecurringDivider;

  @NonNull
  public final ConstraintLayout insuranceLayout;

  @NonNull
  public final LayoutAssetKeyStatsBinding keyStatsLayout;

  @NonNull
  public final LayoutAssetAboutBinding layoutAbout;

  @NonNull
  public final LayoutGoldAssetPerformanceBinding performanceLayout;

  @NonNull
  public final LayoutCryptoAssetRecommendationBinding recommendationLayout;

  @NonNull
  public final LayoutRecurringTransactionBinding recurringTransactionLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvItem;

  @NonNull
  public final AppCompatTextView tvLicencedByDesc;

  @NonNull
  public final GoldUserPositionLayoutBinding userPositionLayout;

  /**
   * Arguments are positional. The three ConstraintLayouts and the three divider Views share types,
   * so swapping any two of them compiles silently and wires the wrong view.
   */
  public FragmentGoldHomeOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecurringAddBinding addRecurringLayout,
      @NonNull ConstraintLayout homeMainLayout, @NonNull InsuranceLayoutBinding insuranceSection,
      @NonNull LayoutGoldAssetKeyStatsBinding keyStatsSection,
      @NonNull LayoutCryptoAboutBinding aboutSection,
      @NonNull LayoutGoldAssetPerformanceBinding performanceSection,
      @NonNull LayoutCryptoAssetRecommendationBinding recommendationSection,
      @NonNull LayoutRecurringTransactionBinding recurringTransactionSection,
      @NonNull ConstraintLayout overviewLayout, @NonNull AppCompatTextView titleText,
      @NonNull GoldUserPositionLayoutBinding userPositionSection, @NonNull View viewPerformanceDivider,
      @NonNull View middleDivider, @NonNull View viewRecurringDivider,
      @NonNull ConstraintLayout insuranceLayout,
      @NonNull LayoutAssetKeyStatsBinding keyStatsLayout,
      @NonNull LayoutAssetAboutBinding layoutAbout,
      @NonNull LayoutGoldAssetPerformanceBinding performanceLayout,
      @NonNull LayoutCryptoAssetRecommendationBinding recommendationLayout,
      @NonNull LayoutRecurringTransactionBinding recurringTransactionLayout,
      @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView tvItem,
      @NonNull AppCompatTextView tvLicencedByDesc,
      @NonNull GoldUserPositionLayoutBinding userPositionLayout) {
    this.rootView = rootView;
    this.addRecurringLayout = addRecurringLayout;
    this.homeMainLayout = homeMainLayout;
    this.insuranceSection = insuranceSection;
    this.keyStatsSection = keyStatsSection;
    this.aboutSection = aboutSection;
    this.performanceSection = performanceSection;
    this.recommendationSection = recommendationSection;
    this.recurringTransactionSection = recurringTransactionSection;
    this.overviewLayout = overviewLayout;
    this.titleText = titleText;
    this.userPositionSection = userPositionSection;
    this.viewPerformanceDivider = viewPerformanceDivider;
    this.middleDivider = middleDivider;
    this.viewRecurringDivider = viewRecurringDivider;
    this.insuranceLayout = insuranceLayout;
    this.keyStatsLayout = keyStatsLayout;
    this.layoutAbout = layoutAbout;
    this.performanceLayout = performanceLayout;
    this.recommendationLayout = recommendationLayout;
    this.recurringTransactionLayout = recurringTransactionLayout;
    this.rootLayout = rootLayout;
    this.tvItem = tvItem;
    this.tvLicencedByDesc = tvLicencedByDesc;
    this.userPositionLayout = userPositionLayout;
  }

  /**
   * Returns rootView, never homeMainLayout or overviewLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldHomeOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gold_home_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldHomeOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_recurring_layout;
      View addRecurringLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecurringLayout == null) {
        break missingId;
      }
      LayoutRecurringAddBinding binding_addRecurringLayout = LayoutRecurringAddBinding.bind(addRecurringLayout);

      id = R.id.home_main_layout;
      ConstraintLayout homeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMainLayout == null) {
        break missingId;
      }

      id = R.id.insurance_section;
      View insuranceSection = ViewBindings.findChildViewById(rootView, id);
      if (insuranceSection == null) {
        break missingId;
      }
      InsuranceLayoutBinding binding_insuranceSection = InsuranceLayoutBinding.bind(insuranceSection);

      id = R.id.key_stats_section;
      View keyStatsSection = ViewBindings.findChildViewById(rootView, id);
      if (keyStatsSection == null) {
        break missingId;
      }
      LayoutGoldAssetKeyStatsBinding binding_keyStatsSection = LayoutGoldAssetKeyStatsBinding.bind(keyStatsSection);

      id = R.id.about_section;
      View aboutSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection == null) {
        break missingId;
      }
      LayoutCryptoAboutBinding binding_aboutSection = LayoutCryptoAboutBinding.bind(aboutSection);

      id = R.id.performance_section;
      View performanceSection = ViewBindings.findChildViewById(rootView, id);
      if (performanceSection == null) {
        break missingId;
      }
      LayoutGoldAssetPerformanceBinding binding_performanceSection = LayoutGoldAssetPerformanceBinding.bind(performanceSection);

      id = R.id.recommendation_section;
      View recommendationSection = ViewBindings.findChildViewById(rootView, id);
      if (recommendationSection == null) {
        break missingId;
      }
      LayoutCryptoAssetRecommendationBinding binding_recommendationSection = LayoutCryptoAssetRecommendationBinding.bind(recommendationSection);

      id = R.id.recurring_transaction_section;
      View recurringTransactionSection = ViewBindings.findChildViewById(rootView, id);
      if (recurringTransactionSection == null) {
        break missingId;
      }
      LayoutRecurringTransactionBinding binding_recurringTransactionSection = LayoutRecurringTransactionBinding.bind(recurringTransactionSection);

      id = R.id.overview_layout;
      ConstraintLayout overviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_position_section;
      View userPositionSection = ViewBindings.findChildViewById(rootView, id);
      if (userPositionSection == null) {
        break missingId;
      }
      GoldUserPositionLayoutBinding binding_userPositionSection = GoldUserPositionLayoutBinding.bind(userPositionSection);

      id = R.id.view_performance_divider;
      View viewPerformanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceDivider == null) {
        break missingId;
      }

      id = R.id.middle_divider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.view_recurring_divider;
      View viewRecurringDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRecurringDivider == null) {
        break missingId;
      }

      id = R.id.insurance_layout;
      ConstraintLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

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
      LayoutAssetAboutBinding binding_layoutAbout = LayoutAssetAboutBinding.bind(layoutAbout);

      id = R.id.performance_layout;
      View performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }
      LayoutGoldAssetPerformanceBinding binding_performanceLayout = LayoutGoldAssetPerformanceBinding.bind(performanceLayout);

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

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_item;
      AppCompatTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_licenced_by_desc;
      AppCompatTextView tvLicencedByDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLicencedByDesc == null) {
        break missingId;
      }

      id = R.id.user_position_layout;
      View userPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPositionLayout == null) {
        break missingId;
      }
      GoldUserPositionLayoutBinding binding_userPositionLayout = GoldUserPositionLayoutBinding.bind(userPositionLayout);
      return new FragmentGoldHomeOverviewBinding((ConstraintLayout) rootView, binding_addRecurringLayout, homeMainLayout, binding_insuranceSection, binding_keyStatsSection, binding_aboutSection, binding_performanceSection, binding_recommendationSection, binding_recurringTransactionSection, overviewLayout, titleText, binding_userPositionSection, viewPerformanceDivider, middleDivider, viewRecurringDivider, insuranceLayout, binding_keyStatsLayout, binding_layoutAbout, binding_performanceLayout, binding_recommendationLayout, binding_recurringTransactionLayout, rootLayout, tvItem, tvLicencedByDesc, binding_userPositionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
