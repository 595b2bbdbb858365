/*
 * Binds an inflated ConstraintLayout to the views of a news section and exposes four of them as
 * final fields: the shimmer placeholder, the news container, the news list and a divider. The
 * static bind method is the only place a binding is built from a view. It looks up nine IDs in a
 * fixed order and either returns a binding or throws, naming the first ID it could not find.
 * getRoot returns the same root that bind received, cast to ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutStockAboutInsightsBinding implements ViewBinding {
  /**
   * Every field is assigned once in the constructor and never changes, so a binding stays tied to
   * the view tree it was built from.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout assetNewsShimmerLayout;

  @NonNull
  public final ConstraintLayout clNews;

  @NonNull
  public final RecyclerView rvAssetNews;

  @NonNull
  public final View viewRecommendationDivider;

  public LayoutStockAboutInsightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout assetNewsShimmerLayout, @NonNull ConstraintLayout clNews,
      @NonNull RecyclerView rvAssetNews, @NonNull View viewRecommendationDivider) {
    this.rootView = rootView;
    this.assetNewsShimmerLayout = assetNewsShimmerLayout;
    this.clNews = clNews;
    this.rvAssetNews = rvAssetNews;
    this.viewRecommendationDivider = viewRecommendationDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockAboutInsightsBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the missing view. Breaking out
    // of the labeled block skips the return and lands on the error path.
    int id;
    missingId: {
      id = R.id.asset_news_shimmer_layout;
      ShimmerFrameLayout assetNewsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetNewsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.cl_news;
      ConstraintLayout clNews = ViewBindings.findChildViewById(rootView, id);
      if (clNews == null) {
        break missingId;
      }

      // div_two, tv_news_shimmer, tv_news_title, view_one and view_two must exist but are not
      // stored, so removing any of them from the layout still makes bind fail.
      id = R.id.div_two;
      View divTwo = ViewBindings.findChildViewById(rootView, id);
      if (divTwo == null) {
        break missingId;
      }

      id = R.id.rv_asset_news;
      RecyclerView rvAssetNews = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetNews == null) {
        break missingId;
      }

      id = R.id.tv_news_shimmer;
      AppCompatTextView tvNewsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsShimmer == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_recommendation_divider;
      View viewRecommendationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendationDivider == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view error.
      return new LayoutStockAboutInsightsBinding((ConstraintLayout) rootView,
          assetNewsShimmerLayout, clNews, rvAssetNews, viewRecommendationDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
