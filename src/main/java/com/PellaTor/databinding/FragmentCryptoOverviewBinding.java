/*
 * Wraps the views of the fragment_crypto_overview layout, a ConstraintLayout root, in typed
 * fields, most of them bindings of included section layouts. inflate builds the layout unattached,
 * optionally adds it to a parent, and gives the root to bind. bind finds each section by id, binds
 * it at once through its own binding class, and passes the results to the constructor. Several
 * fields read ids with other names, for example tvLicencedByDesc reads header_text. The first id
 * not found ends bind with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentCryptoOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the include found under analyst_rating_section; its views are reached through that
   * binding, not through this class.
   */
  @NonNull
  public final LayoutOverviewAnalystRatingBinding analystCoverage;

  @NonNull
  public final ConstraintLayout chartLayout;

  /**
   * Filled from the view under chart_image, not from an id of its own name.
   */
  @NonNull
  public final AppCompatImageView ivPoweredBy;

  /**
   * Binding of the include under cuan_section.
   */
  @NonNull
  public final LayoutCryptoCuanBinding cryptoCuanLayout;

  @NonNull
  public final LayoutAssetCryptoNewsBinding cryptoNewsSection;

  /**
   * Binding of the include under about_section.
   */
  @NonNull
  public final LayoutAssetAboutBinding layoutAbout;

  /**
   * The divider views read the numbered divider ids: viewMyPositionDivider one,
   * viewOpenOrderDivider two, viewPerformanceDivider three, viewCuanDivider four, viewTechnicals
   * five and viewRecurringDivider six. All are plain View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View viewTechnicals;

  @NonNull
  public final View viewCuanDivider;

  @NonNull
  public final View viewMyPositionDivider;

  @NonNull
  public final View viewRecurringDivider;

  @NonNull
  public final View viewPerformanceDivider;

  @NonNull
  public final View viewOpenOrderDivider;

  /**
   * Filled from the view under header_text.
   */
  @NonNull
  public final AppCompatTextView tvLicencedByDesc;

  /**
   * Binding of the include under key_stats_section.
   */
  @NonNull
  public final LayoutAssetKeyStatsBinding keyStatsLayout;

  /**
   * Binding of the include under open_position_section.
   */
  @NonNull
  public final LayoutOpenPositionBinding openOrdersLayout;

  @NonNull
  public final LayoutCryptoAssetPerformanceBinding performanceSection;

  /**
   * A ConstraintLayout under technical_layout, separate from technicalIndicatorsSection, which is
   * the binding of the include under technical_indicators_section.
   */
  @NonNull
  public final ConstraintLayout technicalLayout;

  @NonNull
  public final LayoutCryptoAssetRecommendationBinding recommendationSection;

  @NonNull
  public final LayoutAssetTechnicalIndicatorsSummaryBinding technicalIndicatorsSection;

  /**
   * Binding of the include under recurring_add_section.
   */
  @NonNull
  public final LayoutRecurringAddBinding addRecurringLayout;

  /**
   * Binding of the include under recurring_transaction_section.
   */
  @NonNull
  public final LayoutRecurringTransactionBinding recurringTransactionLayout;

  /**
   * Binding of the include under user_position_section.
   */
  @NonNull
  public final LayoutCryptoUserPositionBinding userPositionLayout;

  /**
   * addRecurringLayout is the second argument, and tvLicencedByDesc and userPositionLayout come near
   * the end. Each section has its own binding type, so misplacing a section fails to compile. Only
   * chartLayout and technicalLayout, and the six dividers in order One to Six, share types that
   * can be swapped silently.
   */
  public FragmentCryptoOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecurringAddBinding addRecurringLayout,
      @NonNull LayoutOverviewAnalystRatingBinding analystCoverage,
      @NonNull LayoutCryptoCuanBinding cryptoCuanLayout,
      @NonNull ConstraintLayout chartLayout, @NonNull AppCompatImageView ivPoweredBy,
      @NonNull LayoutAssetKeyStatsBinding keyStatsLayout,
      @NonNull LayoutAssetAboutBinding layoutAbout,
      @NonNull LayoutAssetCryptoNewsBinding cryptoNewsSection,
      @NonNull LayoutOpenPositionBinding openOrdersLayout,
      @NonNull LayoutCryptoAssetPerformanceBinding performanceSection,
      @NonNull LayoutCryptoAssetRecommendationBinding recommendationSection,
      @NonNull LayoutRecurringTransactionBinding recurringTransactionLayout,
      @NonNull ConstraintLayout technicalLayout,
      @NonNull LayoutAssetTechnicalIndicatorsSummaryBinding technicalIndicatorsSection,
      @NonNull AppCompatTextView tvLicencedByDesc,
      @NonNull LayoutCryptoUserPositionBinding userPositionLayout,
      @NonNull View viewMyPositionDivider, @NonNull View viewOpenOrderDivider, @NonNull View viewPerformanceDivider,
      @NonNull View viewCuanDivider, @NonNull View viewTechnicals, @NonNull View viewRecurringDivider) {
    this.rootView = rootView;
    this.analystCoverage = analystCoverage;
    this.chartLayout = chartLayout;
    this.ivPoweredBy = ivPoweredBy;
    this.cryptoCuanLayout = cryptoCuanLayout;
    this.cryptoNewsSection = cryptoNewsSection;
    this.layoutAbout = layoutAbout;
    this.viewTechnicals = viewTechnicals;
    this.viewCuanDivider = viewCuanDivider;
    this.viewMyPositionDivider = viewMyPositionDivider;
    this.viewRecurringDivider = viewRecurringDivider;
    this.viewPerformanceDivider = viewPerformanceDivider;
    this.viewOpenOrderDivider = viewOpenOrderDivider;
    this.tvLicencedByDesc = tvLicencedByDesc;
    this.keyStatsLayout = keyStatsLayout;
    this.openOrdersLayout = openOrdersLayout;
    this.performanceSection = performanceSection;
    this.technicalLayout = technicalLayout;
    this.recommendationSection = recommendationSection;
    this.technicalIndicatorsSection = technicalIndicatorsSection;
    this.addRecurringLayout = addRecurringLayout;
    this.recurringTransactionLayout = recurringTransactionLayout;
    this.userPositionLayout = userPositionLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_crypto_overview, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if an id is missing the exception comes after the
      // root is already in parent; a true flag also requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoOverviewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.analyst_rating_section;
      // Sections are found as plain View and then handed to their binding's bind, which checks the
      // section's own views and throws from there, with its own message, if one is missing.
      View analystCoverage = ViewBindings.findChildViewById(rootView, id);
      if (analystCoverage == null) {
        break missingId;
      }
      // Bound immediately, so a view missing inside the analyst section stops bind before
      // chart_layout is even looked up.
      LayoutOverviewAnalystRatingBinding binding_analystRatingSection = LayoutOverviewAnalystRatingBinding.bind(analystCoverage);

      id = R.id.chart_layout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chart_image;
      // The local keeps the field name although the lookup is for chart_image; an
      // AppCompatImageView is required there or the assignment throws ClassCastException.
      AppCompatImageView ivPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredBy == null) {
        break missingId;
      }

      id = R.id.cuan_section;
      View cryptoCuanLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCuanLayout == null) {
        break missingId;
      }
      LayoutCryptoCuanBinding binding_cuanSection = LayoutCryptoCuanBinding.bind(cryptoCuanLayout);

      id = R.id.crypto_news_section;
      View cryptoNewsSection = ViewBindings.findChildViewById(rootView, id);
      if (cryptoNewsSection == null) {
        break missingId;
      }
      LayoutAssetCryptoNewsBinding binding_cryptoNewsSection = LayoutAssetCryptoNewsBinding.bind(cryptoNewsSection);

      id = R.id.about_section;
      View layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }
      LayoutAssetAboutBinding binding_aboutSection = LayoutAssetAboutBinding.bind(layoutAbout);

      id = R.id.divider_five;
      // divider_five is read into viewTechnicals; the divider lookups run five, four, one, six,
      // three, two, which decides which missing divider is reported first.
      View viewTechnicals = ViewBindings.findChildViewById(rootView, id);
      if (viewTechnicals == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View viewCuanDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCuanDivider == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View viewMyPositionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMyPositionDivider == null) {
        break missingId;
      }

      id = R.id.divider_six;
      View viewRecurringDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRecurringDivider == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View viewPerformanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceDivider == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View viewOpenOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenOrderDivider == null) {
        break missingId;
      }

      id = R.id.header_text;
      // header_text, stored as tvLicencedByDesc, must be an AppCompatTextView.
      AppCompatTextView tvLicencedByDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLicencedByDesc == null) {
        break missingId;
      }

      id = R.id.key_stats_section;
      View keyStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyStatsLayout == null) {
        break missingId;
      }
      LayoutAssetKeyStatsBinding binding_keyStatsSection = LayoutAssetKeyStatsBinding.bind(keyStatsLayout);

      id = R.id.open_position_section;
      View openOrdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersLayout == null) {
        break missingId;
      }
      LayoutOpenPositionBinding binding_openPositionSection = LayoutOpenPositionBinding.bind(openOrdersLayout);

      id = R.id.performance_section;
      View performanceSection = ViewBindings.findChildViewById(rootView, id);
      if (performanceSection == null) {
        break missingId;
      }
      LayoutCryptoAssetPerformanceBinding binding_performanceSection = LayoutCryptoAssetPerformanceBinding.bind(performanceSection);

      id = R.id.technical_layout;
      // Looked up between the performance and recommendation sections; a ConstraintLayout is
      // required.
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
      View addRecurringLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecurringLayout == null) {
        break missingId;
      }
      LayoutRecurringAddBinding binding_recurringAddSection = LayoutRecurringAddBinding.bind(addRecurringLayout);

      id = R.id.recurring_transaction_section;
      View recurringTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recurringTransactionLayout == null) {
        break missingId;
      }
      LayoutRecurringTransactionBinding binding_recurringTransactionSection = LayoutRecurringTransactionBinding.bind(recurringTransactionLayout);

      // The last lookup, so a missing user_position_section is reported only when every other id
      // was found.
      id = R.id.user_position_section;
      View userPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPositionLayout == null) {
        break missingId;
      }
      LayoutCryptoUserPositionBinding binding_userPositionSection = LayoutCryptoUserPositionBinding.bind(userPositionLayout);
      // Arguments follow the constructor, not the lookups: the recurring-add binding goes second
      // and the dividers last, in the order one to six by id. The cast requires the layout's top
      // view to be a ConstraintLayout.
      return new FragmentCryptoOverviewBinding((ConstraintLayout) rootView, binding_recurringAddSection, binding_analystRatingSection, binding_cuanSection, chartLayout, ivPoweredBy, binding_keyStatsSection, binding_aboutSection, binding_cryptoNewsSection, binding_openPositionSection, binding_performanceSection, binding_recommendationSection, binding_recurringTransactionSection, technicalLayout, binding_technicalIndicatorsSection, tvLicencedByDesc, binding_userPositionSection, viewMyPositionDivider, viewOpenOrderDivider, viewPerformanceDivider, viewCuanDivider, viewTechnicals, viewRecurringDivider);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // :id/divider_three when that divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
