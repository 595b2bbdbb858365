/*
 * Binds a header row of asset action icons: an animated star, a price alert icon, a share icon, a
 * static star and a transaction history icon. bind checks six ids below the root in order,
 * including a cl_star container, and throws an exception naming the first one missing. Otherwise
 * it returns a binding over the five icon views and the root.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;

public final class LayoutAssetsIconsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * animStar is a Lottie animation view, unlike the AppCompatImageView icons that follow, so
   * callers drive it through LottieAnimationView methods.
   */
  @NonNull
  public final LottieAnimationView animStar;

  @NonNull
  public final AppCompatImageView ivAddPriceAlert;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final AppCompatImageView ivTransactionHistory;

  public LayoutAssetsIconsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animStar, @NonNull AppCompatImageView ivAddPriceAlert,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivStar,
      @NonNull AppCompatImageView ivTransactionHistory) {
    this.rootView = rootView;
    this.animStar = animStar;
    this.ivAddPriceAlert = ivAddPriceAlert;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.ivTransactionHistory = ivTransactionHistory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetsIconsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_star;
      LottieAnimationView animStar = ViewBindings.findChildViewById(rootView, id);
      if (animStar == null) {
        break missingId;
      }

      // cl_star must be present for bind to succeed, but the binding keeps no field for it.
      id = R.id.cl_star;
      ConstraintLayout clStar = ViewBindings.findChildViewById(rootView, id);
      if (clStar == null) {
        break missingId;
      }

      id = R.id.iv_add_price_alert;
      AppCompatImageView ivAddPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPriceAlert == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_transaction_history;
      AppCompatImageView ivTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionHistory == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments follow the constructor's
      // parameter order.
      return new LayoutAssetsIconsHeaderBinding((ConstraintLayout) rootView, animStar,
          ivAddPriceAlert, ivShare, ivStar, ivTransactionHistory);
    }
    // This line is reached only through a break, and id then names the absent view. For example,
    // it names iv_share when anim_star, cl_star and iv_add_price_alert were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
