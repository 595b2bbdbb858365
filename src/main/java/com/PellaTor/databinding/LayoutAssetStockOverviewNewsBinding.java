/*
 * Binds the news section of a stock overview. bind looks below the given root for a shimmer
 * placeholder, the news container, a Group, an image, the news RecyclerView and two text views, in
 * that order. It throws an exception naming the first id it cannot find. On success every view
 * goes to the constructor, whose parameter order differs from the order of the fields.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutAssetStockOverviewNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNews;

  /**
   * groupNews is a ConstraintLayout Group, which applies visibility to all the views it references
   * together. bind looks it up like any other view.
   */
  @NonNull
  public final Group groupNews;

  @NonNull
  public final AppCompatImageView ivNews;

  @NonNull
  public final RecyclerView rvAssetNews;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  @NonNull
  public final AppCompatTextView tvMoreNews;

  @NonNull
  public final ShimmerFrameLayout assetNewsShimmerLayout;

  /**
   * assetNewsShimmerLayout is the second parameter even though its field is assigned last. Positional
   * callers must follow this parameter order, and swapping rootView and clNews, both
   * ConstraintLayout, still compiles.
   */
  public LayoutAssetStockOverviewNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout assetNewsShimmerLayout, @NonNull ConstraintLayout clNews,
      @NonNull Group groupNews, @NonNull AppCompatImageView ivNews,
      @NonNull RecyclerView rvAssetNews, @NonNull AppCompatTextView tvNewsTitle,
      @NonNull AppCompatTextView tvMoreNews) {
    this.rootView = rootView;
    this.clNews = clNews;
    this.groupNews = groupNews;
    this.ivNews = ivNews;
    this.rvAssetNews = rvAssetNews;
    this.tvNewsTitle = tvNewsTitle;
    this.tvMoreNews = tvMoreNews;
    this.assetNewsShimmerLayout = assetNewsShimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * asset_news_shimmer_layout is looked up first, so a root that lacks both it and cl_news fails
   * on the shimmer id. id is rewritten before each lookup, and a break leaves it at the id that
   * was just found missing.
   */
  @NonNull
  public static LayoutAssetStockOverviewNewsBinding bind(@NonNull View rootView) {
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

      id = R.id.group_news;
      Group groupNews = ViewBindings.findChildViewById(rootView, id);
      if (groupNews == null) {
        break missingId;
      }

      id = R.id.iv_news;
      AppCompatImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.rv_asset_news;
      RecyclerView rvAssetNews = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetNews == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_news;
      AppCompatTextView tvMoreNews = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreNews == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the shimmer second. The cast
      // requires a ConstraintLayout root.
      return new LayoutAssetStockOverviewNewsBinding((ConstraintLayout) rootView, assetNewsShimmerLayout, clNews, groupNews, ivNews, rvAssetNews, tvNewsTitle, tvMoreNews);
    }
    // getResourceName maps the failing int id to a readable name for the message. This line runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
