package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Generated Databinding-class for layout: activity_choose_wallet.xml
 */
public final class ActivityChooseWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A RecyclerView shows no items until the caller sets a layout manager and an adapter. This
   * class sets neither.
   */
  @NonNull
  public final RecyclerView walletList;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The fields are final and set only here, so one instance always refers to the same views. New
   * views need a new binding.
   */
  public ActivityChooseWalletBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText searchInput,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
      @NonNull AppCompatImageView iconImage, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RecyclerView walletList, @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.headerBinding = headerBinding;
    this.iconImage = iconImage;
    this.shimmerLayout = shimmerLayout;
    this.walletList = walletList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
