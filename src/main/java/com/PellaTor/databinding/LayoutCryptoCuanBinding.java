/*
 * Binds a banner layout under a ConstraintLayout root. It maps iv_defi_banner to bannerImage,
 * iv_desc to ivDesc, tv_defi_banner_desc to bannerDescText and tv_defi_banner_title to
 * bannerTitleText. bind checks the four IDs in that order. LayoutCryptoTabEmptyStateBinding builds
 * one of these from its empty_crypto_cuan_layout child.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Binds a banner made of two images and two text views. bannerImage and ivDesc share a type, as
 * do the two texts, so swapped constructor arguments compile silently.
 */
public final class LayoutCryptoCuanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatImageView ivDesc;

  @NonNull
  public final AppCompatTextView bannerDescText;

  @NonNull
  public final AppCompatTextView bannerTitleText;

  /**
   * The description text comes before the title text. Both pairs share a type, so this order alone
   * places each view in its field.
   */
  public LayoutCryptoCuanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull AppCompatImageView ivDesc,
      @NonNull AppCompatTextView bannerDescText, @NonNull AppCompatTextView bannerTitleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.ivDesc = ivDesc;
    this.bannerDescText = bannerDescText;
    this.bannerTitleText = bannerTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptoCuanBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. If iv_defi_banner and iv_desc are found but
    // tv_defi_banner_desc is not, the message names tv_defi_banner_desc and the title lookup never
    // runs.
    missingId: {
      id = R.id.iv_defi_banner;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      // The local is named descIcon but ends up in the ivDesc field.
      AppCompatImageView descIcon = ViewBindings.findChildViewById(rootView, id);
      if (descIcon == null) {
        break missingId;
      }

      id = R.id.tv_defi_banner_desc;
      AppCompatTextView bannerDescText = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescText == null) {
        break missingId;
      }

      id = R.id.tv_defi_banner_title;
      AppCompatTextView bannerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleText == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: images first, then description and title.
      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutCryptoCuanBinding((ConstraintLayout) rootView, bannerImage, descIcon,
          bannerDescText, bannerTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
