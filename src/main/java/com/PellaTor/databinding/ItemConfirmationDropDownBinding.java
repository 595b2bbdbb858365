/*
 * Inflates item_confirmation_drop_down and binds its icon and six text views. Both inflate
 * overloads end in bind, which finds each child in turn and throws, naming the first absent id,
 * before any holder is created; the root must be a ConstraintLayout or the cast in bind fails.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemConfirmationDropDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSymbol;

  @NonNull
  public final AppCompatTextView tvBanner;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvFour;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvTwo;

  /**
   * Parameters run tvFour, tvOne, tvThree, tvTwo, alphabetical rather than numeric, and bind
   * passes its locals in that same order; all six text arguments share a type, so a swap would
   * still compile.
   */
  private ItemConfirmationDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSymbol, @NonNull AppCompatTextView tvBanner,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvFour,
      @NonNull AppCompatTextView tvOne, @NonNull AppCompatTextView tvThree,
      @NonNull AppCompatTextView tvTwo) {
    this.rootView = rootView;
    this.ivSymbol = ivSymbol;
    this.tvBanner = tvBanner;
    this.tvDesc = tvDesc;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmationDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a parent and stays detached,
    // and the null parent is never touched because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmationDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root while a given parent still supplies layout
    // params; attaching is done by hand so bind always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_confirmation_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmationDropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_symbol;
      AppCompatImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      AppCompatTextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      return new ItemConfirmationDropDownBinding((ConstraintLayout) rootView, ivSymbol, tvBanner, tvDesc, tvFour, tvOne, tvThree, tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
