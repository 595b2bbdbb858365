/*
 * Gives typed access to the plus icon, four text views and divider of the item_wallet_pop_up
 * layout. inflate builds that layout with no parent, and bind accepts a tree the caller already
 * built. Both run the same six lookups in the same order and build the binding through one
 * constructor. A missing ID stops either method with a NullPointerException naming the first
 * absent view. The two methods must therefore change together whenever the layout's IDs change.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemWalletPopUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlusIcon;

  @NonNull
  public final AppCompatTextView tvFour;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvTwo;

  /**
   * Typed as plain View, so any view class under view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  /**
   * tvFour comes before tvOne, tvThree and tvTwo, following the lookup order. All four are
   * AppCompatTextView, so swapping them still compiles but binds each field to a different text
   * view.
   */
  public ItemWalletPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlusIcon, @NonNull AppCompatTextView tvFour,
      @NonNull AppCompatTextView tvOne, @NonNull AppCompatTextView tvThree,
      @NonNull AppCompatTextView tvTwo, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivPlusIcon = ivPlusIcon;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams from its layout_ attributes;
    // whatever later adds the root supplies them.
    View rootView = inflater.inflate(R.layout.item_wallet_pop_up, null, false);
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.iv_plus_icon;
      AppCompatImageView ivPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusIcon == null) {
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

      id = R.id.view_divider;
      // This lookup accepts any View subclass, so only absence, not class, can make it fail.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemWalletPopUpBinding((ConstraintLayout) rootView, ivPlusIcon, tvFour, tvOne,
          tvThree, tvTwo, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Runs the same six checks as inflate on a tree the caller already inflated. The root must be a
   * ConstraintLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ItemWalletPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_plus_icon;
      AppCompatImageView ivPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusIcon == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemWalletPopUpBinding((ConstraintLayout) rootView, ivPlusIcon, tvFour, tvOne, tvThree, tvTwo, viewDivider);
    }
    // The reported name is that of the lookup that returned null. For example, a tree missing only
    // tv_three reports tv_three after iv_plus_icon, tv_four and tv_one succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
