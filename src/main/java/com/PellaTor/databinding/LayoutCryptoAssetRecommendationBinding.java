/*
 * Binds a crypto recommendation section: a drop-down icon, an inner container, a list, a shimmer
 * placeholder and a title text. bind checks six IDs in order but passes only five of the views to
 * the constructor. The field names differ from the IDs they come from: dropDownIcon comes from
 * iv_drop_down_recommendation, titleText from tv_recommendation. The first ID not found raises a
 * NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutCryptoAssetRecommendationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from iv_drop_down_recommendation.
   */
  @NonNull
  public final AppCompatImageView dropDownIcon;

  @NonNull
  public final ConstraintLayout layoutRecommendation;

  @NonNull
  public final RecyclerView rvRecommendationSection;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutRecommendationFeed;

  /**
   * Filled from tv_recommendation, not from tv_recommendation_skeleton.
   */
  @NonNull
  public final AppCompatTextView titleText;

  public LayoutCryptoAssetRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dropDownIcon, @NonNull ConstraintLayout layoutRecommendation,
      @NonNull RecyclerView rvRecommendationSection, @NonNull ShimmerFrameLayout shimmerLayoutRecommendationFeed,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.dropDownIcon = dropDownIcon;
    this.layoutRecommendation = layoutRecommendation;
    this.rvRecommendationSection = rvRecommendationSection;
    this.shimmerLayoutRecommendationFeed = shimmerLayoutRecommendationFeed;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptoAssetRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break reports exactly that view. If
    // rv_recommendation_section is missing, the shimmer and text lookups never run and the message
    // names rv_recommendation_section.
    missingId: {
      id = R.id.iv_drop_down_recommendation;
      AppCompatImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.layout_recommendation;
      // The local names here differ from the fields: recommendationLayout becomes
      // layoutRecommendation, recyclerView becomes rvRecommendationSection and shimmerLayout
      // becomes shimmerLayoutRecommendationFeed.
      ConstraintLayout recommendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendationLayout == null) {
        break missingId;
      }

      id = R.id.rv_recommendation_section;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_recommendation_feed;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_recommendation;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // tv_recommendation_skeleton must be present too. If the other five views are found but this
      // one is not, bind throws naming it and returns no binding, even though no field holds this
      // view.
      id = R.id.tv_recommendation_skeleton;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, matching the order of the lookups. The root
      // must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutCryptoAssetRecommendationBinding((ConstraintLayout) rootView, dropDownIcon,
          recommendationLayout, recyclerView, shimmerLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
