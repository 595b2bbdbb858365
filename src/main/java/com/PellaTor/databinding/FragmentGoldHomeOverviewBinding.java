/*
 * Binds R.layout.fragment_gold_home_overview, whose root is private and reached only through
 * getRoot, typed as ConstraintLayout. The one-argument inflate forwards to the three-argument form
 * with no parent. That form inflates, attaches only on request and calls bind. bind finds
 * seventeen children by ID, wraps eight of them (the included sections) in their own binding
 * classes, and passes everything to the private constructor. The first ID it cannot find ends bind
 * with a NullPointerException naming that ID.
 */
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
 * Holds the views of R.layout.fragment_gold_home_overview: the gold overview tab's sections (position,
 * about, key stats, similar assets, insurance, performance, recurring buy) and the licence line.
 */
public final class FragmentGoldHomeOverviewBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * root_layout is found among the root's descendants, so it is a different object from the view
   * getRoot returns, even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout homeMainLayout;

  @NonNull
  public final ConstraintLayout overviewLayout;

  /**
   * Holds a nested binding, not a view. The same applies to aboutSection, keyStatsLayout,
   * recommendationLayout, insuranceLayout, performanceLayout, addRecurringLayout and
   * recurringTransactionLayout.
   */
  @NonNull
  public final GoldUserPositionLayoutBinding userPositionLayout;

  @NonNull
  public final LayoutCryptoAboutBinding aboutSection;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvItem;

  @NonNull
  public final LayoutGoldAssetKeyStatsBinding keyStatsLayout;

  /**
   * middleDivider, viewPerformanceDivider and viewRecurringDivider are typed as plain View, so any
   * view class with those IDs passes the lookup.
   */
  @NonNull
  public final View middleDivider;

  @NonNull
  public final LayoutCryptoAssetRecommendationBinding recommendationLayout;

  @NonNull
  public final InsuranceLayoutBinding insuranceLayout;

  @NonNull
  public final View viewPerformanceDivider;

  @NonNull
  public final LayoutGoldAssetPerformanceBinding performanceLayout;

  @NonNull
  public final View viewRecurringDivider;

  @NonNull
  public final LayoutRecurringAddBinding addRecurringLayout;

  @NonNull
  public final LayoutRecurringTransactionBinding recurringTransactionLayout;

  @NonNull
  public final AppCompatTextView tvLicencedByDesc;

  /**
   * The constructor is private, so this binding can only be built through inflate or bind. Every
   * argument therefore comes from a lookup that returned non-null.
   */
  private FragmentGoldHomeOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout homeMainLayout, @NonNull ConstraintLayout overviewLayout, @NonNull GoldUserPositionLayoutBinding userPositionLayout, @NonNull LayoutCryptoAboutBinding aboutSection, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView tvItem, @NonNull LayoutGoldAssetKeyStatsBinding keyStatsLayout, @NonNull View middleDivider, @NonNull LayoutCryptoAssetRecommendationBinding recommendationLayout, @NonNull InsuranceLayoutBinding insuranceLayout, @NonNull View viewPerformanceDivider, @NonNull LayoutGoldAssetPerformanceBinding performanceLayout, @NonNull View viewRecurringDivider, @NonNull LayoutRecurringAddBinding addRecurringLayout, @NonNull LayoutRecurringTransactionBinding recurringTransactionLayout, @NonNull AppCompatTextView tvLicencedByDesc) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.homeMainLayout = homeMainLayout;
    this.overviewLayout = overviewLayout;
    this.userPositionLayout = userPositionLayout;
    this.aboutSection = aboutSection;
    this.titleText = titleText;
    this.tvItem = tvItem;
    this.keyStatsLayout = keyStatsLayout;
    this.middleDivider = middleDivider;
    this.recommendationLayout = recommendationLayout;
    this.insuranceLayout = insuranceLayout;
    this.viewPerformanceDivider = viewPerformanceDivider;
    this.performanceLayout = performanceLayout;
    this.viewRecurringDivider = viewRecurringDivider;
    this.addRecurringLayout = addRecurringLayout;
    this.recurringTransactionLayout = recurringTransactionLayout;
    this.tvLicencedByDesc = tvLicencedByDesc;
  }

  /**
   * Java's covariant overriding allows the narrowed ConstraintLayout return type, which spares
   * callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldHomeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root comes back detached and without a parent's
    // layout parameters, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldHomeOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, which bind needs,
    // rather than the parent it would return when attaching.
    View root = inflater.inflate(R.layout.fragment_gold_home_overview, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldHomeOverviewBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.home_main_layout;
      ConstraintLayout homeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMainLayout == null) {
        break missingId;
      }

      id = R.id.overview_layout;
      ConstraintLayout overviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewLayout == null) {
        break missingId;
      }

      id = R.id.user_position_layout;
      View userPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPositionLayout == null) {
        break missingId;
      }
      // Each include is wrapped right after its null check. A nested bind therefore still runs
      // even if a later lookup fails and the partial work is discarded.
      GoldUserPositionLayoutBinding binding_userPositionLayout = GoldUserPositionLayoutBinding.bind(userPositionLayout);

      id = R.id.about_section;
      View aboutSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection == null) {
        break missingId;
      }
      LayoutCryptoAboutBinding binding_aboutSection = LayoutCryptoAboutBinding.bind(aboutSection);

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_item;
      AppCompatTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.key_stats_layout;
      View keyStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyStatsLayout == null) {
        break missingId;
      }
      LayoutGoldAssetKeyStatsBinding binding_keyStatsLayout = LayoutGoldAssetKeyStatsBinding.bind(keyStatsLayout);

      id = R.id.middle_divider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.recommendation_layout;
      View recommendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendationLayout == null) {
        break missingId;
      }
      LayoutCryptoAssetRecommendationBinding binding_recommendationLayout = LayoutCryptoAssetRecommendationBinding.bind(recommendationLayout);

      id = R.id.insurance_layout;
      View insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }
      InsuranceLayoutBinding binding_insuranceLayout = InsuranceLayoutBinding.bind(insuranceLayout);

      id = R.id.view_performance_divider;
      View viewPerformanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceDivider == null) {
        break missingId;
      }

      id = R.id.performance_layout;
      View performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }
      LayoutGoldAssetPerformanceBinding binding_performanceLayout = LayoutGoldAssetPerformanceBinding.bind(performanceLayout);

      id = R.id.view_recurring_divider;
      View viewRecurringDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRecurringDivider == null) {
        break missingId;
      }

      id = R.id.add_recurring_layout;
      View addRecurringLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRecurringLayout == null) {
        break missingId;
      }
      LayoutRecurringAddBinding binding_addRecurringLayout = LayoutRecurringAddBinding.bind(addRecurringLayout);

      id = R.id.recurring_transaction_layout;
      View recurringTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recurringTransactionLayout == null) {
        break missingId;
      }
      LayoutRecurringTransactionBinding binding_recurringTransactionLayout = LayoutRecurringTransactionBinding.bind(recurringTransactionLayout);

      id = R.id.tv_licenced_by_desc;
      AppCompatTextView tvLicencedByDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLicencedByDesc == null) {
        break missingId;
      }

      // Eighteen arguments in constructor order. The cast to ConstraintLayout happens only here,
      // so a root of another type fails with ClassCastException after all lookups pass.
      return new FragmentGoldHomeOverviewBinding((ConstraintLayout) rootView, rootLayout, homeMainLayout, overviewLayout, binding_userPositionLayout, binding_aboutSection, titleText, tvItem, binding_keyStatsLayout, middleDivider, binding_recommendationLayout, binding_insuranceLayout, viewPerformanceDivider, binding_performanceLayout, viewRecurringDivider, binding_addRecurringLayout, binding_recurringTransactionLayout, tvLicencedByDesc);
    }
    // For example, if tv_licenced_by_desc is absent, all sixteen earlier lookups and eight nested
    // binds succeed before the break, and the message names tv_licenced_by_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
