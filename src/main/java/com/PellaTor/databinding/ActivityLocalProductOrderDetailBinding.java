package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds both the loading shimmer and the content and footer layouts; getRoot returns rootView.
 */
public final class ActivityLocalProductOrderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat detailsList;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView productNameText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  public ActivityLocalProductOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull LinearLayoutCompat detailsList, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView productNameText,
      @NonNull AppCompatTextView quantityText, @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.header = header;
    this.detailsList = detailsList;
    this.loadingShimmer = loadingShimmer;
    this.priceText = priceText;
    this.productNameText = productNameText;
    this.quantityText = quantityText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
