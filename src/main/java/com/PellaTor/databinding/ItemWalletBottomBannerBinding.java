/*
 * Binds an already inflated view tree, whose root must be a ConstraintLayout, to its banner icon
 * and banner text; there is no inflate method here. bind looks up banner_icon and then banner_text
 * among the root's descendants. It stops at the first one missing and throws a
 * NullPointerException carrying that ID's resource name.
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

  @NonNull
  public static ItemWalletBottomBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_icon;
      // findChildViewById searches the root's descendants. Its generic result is cast to
      // AppCompatImageView on assignment, so a view of another class under this ID throws
      // ClassCastException here.
      AppCompatImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_text;
      AppCompatTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      return new ItemWalletBottomBannerBinding((ConstraintLayout) rootView, bannerIcon, bannerText);
    }
    // id holds banner_text only if banner_icon was found, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
