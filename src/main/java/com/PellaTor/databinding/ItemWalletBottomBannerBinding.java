package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemWalletBottomBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerIcon;

  @NonNull
  public final AppCompatTextView bannerText;

  public ItemWalletBottomBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerIcon, @NonNull AppCompatTextView bannerText) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
