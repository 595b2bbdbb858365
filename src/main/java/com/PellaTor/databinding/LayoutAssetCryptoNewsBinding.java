/*
 * Binds a news section: a ConstraintLayout root with a shimmer placeholder, an inner content
 * layout, an icon, a RecyclerView and two text views. bind resolves six child ids in order, stops
 * at the first one that is absent and reports it in a NullPointerException. When all six exist, it
 * casts the root and calls the public constructor, whose parameter order matches the field order.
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

/**
 * Holds the news section views.
 */
public final class LayoutAssetCryptoNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.shimmer_layout; ShimmerFrameLayout comes from the Facebook shimmer library,
   * so the view under that id must be of that class.
   */
  @NonNull
  public final ShimmerFrameLayout assetNewsShimmerLayout;

  /**
   * Bound from R.id.content_layout. Because lookups search the whole tree under the root, the
   * other children need not sit inside this layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clNews;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Bound from R.id.rs_snp_news; the field name does not follow the id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  public LayoutAssetCryptoNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout assetNewsShimmerLayout, @NonNull ConstraintLayout clNews,
      @NonNull AppCompatImageView iconImage, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.assetNewsShimmerLayout = assetNewsShimmerLayout;
    this.clNews = clNews;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetCryptoNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each break out of this label skips the constructor and falls through to the exception code
    // after the block.
    missingId: {
      id = R.id.shimmer_layout;
      ShimmerFrameLayout assetNewsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetNewsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout clNews = ViewBindings.findChildViewById(rootView, id);
      if (clNews == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.rs_snp_news;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All six children are known to be non-null at this point; the root cast is the last step
      // that can fail, with ClassCastException.
      return new LayoutAssetCryptoNewsBinding((ConstraintLayout) rootView, assetNewsShimmerLayout, clNews, iconImage, recyclerView, descriptionText, titleText);
    }
    // Example: if every view is present except title_text, id is R.id.title_text and the message
    // ends in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
