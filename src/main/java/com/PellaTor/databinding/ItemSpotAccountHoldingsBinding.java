/*
 * Wraps an already inflated row holding an icon and four text views. bind looks up iv_icon and
 * tv_one through tv_four under the given root, throws with the name of the first id not found, and
 * otherwise stores them with the root cast to ConstraintLayout. The class offers no inflate, so
 * the caller supplies the inflated view.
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

public final class ItemSpotAccountHoldingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Parameters run textFour, textOne, textThree, textTwo, alphabetical rather than numeric, and
   * all four share a type, so a call in numeric order compiles but puts each text in the wrong
   * field.
   */
  public ItemSpotAccountHoldingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.icon = icon;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  /**
   * rootView must be a ConstraintLayout containing all five ids, or bind throws.
   */
  @NonNull
  public static ItemSpotAccountHoldingsBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_four;
      AppCompatTextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_one;
      AppCompatTextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      AppCompatTextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      AppCompatTextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      return new ItemSpotAccountHoldingsBinding((ConstraintLayout) rootView, ivIcon, tvFour, tvOne,
          tvThree, tvTwo);
    }
    // For example, with tv_three absent, the first three lookups succeed, id is left at
    // R.id.tv_three, and the message ends in id/tv_three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
