package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the news section views. There is no bind method here, so the caller supplies each view
 * already resolved.
 */
public final class LayoutAssetCryptoNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView rsSnpNews;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are positional, and descriptionText and titleText share a type. Swapping them still
   * compiles and silently mislabels the fields.
   */
  public LayoutAssetCryptoNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull RecyclerView rsSnpNews,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.rsSnpNews = rsSnpNews;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
