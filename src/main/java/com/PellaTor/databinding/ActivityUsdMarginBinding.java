package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the USD margin screen. getRoot returns rootLayout, so that layout is the view
 * the caller attaches.
 */
public final class ActivityUsdMarginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatEditText amountEditText;

  @NonNull
  public final AppCompatEditText noteEditText;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  @NonNull
  public final LayoutGlobalStockUnitPriceBinding stockUnitPriceBinding;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public ActivityUsdMarginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton button, @NonNull AppCompatEditText amountEditText,
      @NonNull AppCompatEditText noteEditText,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
      @NonNull LayoutGlobalStockUnitPriceBinding stockUnitPriceBinding,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.amountEditText = amountEditText;
    this.noteEditText = noteEditText;
    this.headerBinding = headerBinding;
    this.stockUnitPriceBinding = stockUnitPriceBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
