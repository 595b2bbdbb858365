/*
 * Wraps an already inflated view that holds a heart icon and a star animation. bind checks that
 * both exist under the given root and returns a binding whose root is that ConstraintLayout.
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

public final class AddAssetWatchlistLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView heartIv;

  @NonNull
  public final LottieAnimationView starAnim;

  public AddAssetWatchlistLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView heartIv, @NonNull LottieAnimationView starAnim) {
    this.rootLayout = rootLayout;
    this.heartIv = heartIv;
    this.starAnim = starAnim;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Only bind exists, so the caller supplies the view, for example the root of an include in a
   * parent layout.
   */
  @NonNull
  public static AddAssetWatchlistLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // heart_iv is checked first, so it is the id reported when both children are missing.
      id = R.id.heart_iv;
      AppCompatImageView heartIv = ViewBindings.findChildViewById(rootView, id);
      if (heartIv == null) {
        break missingId;
      }

      // heart_iv becomes heartIv and star_anim becomes starAnim.
      id = R.id.star_anim;
      LottieAnimationView starAnim = ViewBindings.findChildViewById(rootView, id);
      if (starAnim == null) {
        break missingId;
      }

      // The passed view must itself be a ConstraintLayout, or this cast throws.
      return new AddAssetWatchlistLayoutBinding((ConstraintLayout) rootView, heartIv, starAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
