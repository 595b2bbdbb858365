/*
 * Keeps typed references to a LinearLayoutCompat root and its two text views so a header row can
 * be filled without repeated lookups. The constructor stores whatever views it is given without
 * checks, and getRoot returns that root.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemPortfolioHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvValuePlHeader;

  public ItemPortfolioHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvValuePlHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvValuePlHeader = tvValuePlHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
