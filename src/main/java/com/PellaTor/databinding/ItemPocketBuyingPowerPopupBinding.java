/*
 * Wraps the item_pocket_buying_power_popup layout, holding references to its root ConstraintLayout
 * and eleven child views. The children include a nested ConstraintLayout, two image views, a
 * LottieAnimationView, six text views and a plain View. There are three ways in. The one-argument
 * inflate delegates to the three-argument inflate with no parent; that inflate creates the tree
 * and passes it to bind; bind resolves every child or throws. Lookups run in the order the fields
 * are declared. The instance is immutable once constructed, so it can be kept for as long as the
 * root view is in use.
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

import com.airbnb.lottie.LottieAnimationView;

public final class ItemPocketBuyingPowerPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRightChildChip;

  @NonNull
  public final AppCompatImageView ivRightChildChip;

  @NonNull
  public final AppCompatImageView ivSymbol;

  @NonNull
  public final LottieAnimationView lottieRightChildChip;

  @NonNull
  public final AppCompatTextView tvBanner;

  @NonNull
  public final AppCompatTextView tvFour;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvRightChildChip;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvTwo;

  @NonNull
  public final View view;

  private ItemPocketBuyingPowerPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRightChildChip, @NonNull AppCompatImageView ivRightChildChip,
      @NonNull AppCompatImageView ivSymbol, @NonNull LottieAnimationView lottieRightChildChip,
      @NonNull AppCompatTextView tvBanner, @NonNull AppCompatTextView tvFour,
      @NonNull AppCompatTextView tvOne, @NonNull AppCompatTextView tvRightChildChip,
      @NonNull AppCompatTextView tvThree, @NonNull AppCompatTextView tvTwo, @NonNull View view) {
    this.rootView = rootView;
    this.clRightChildChip = clRightChildChip;
    this.ivRightChildChip = ivRightChildChip;
    this.ivSymbol = ivSymbol;
    this.lottieRightChildChip = lottieRightChildChip;
    this.tvBanner = tvBanner;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvRightChildChip = tvRightChildChip;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocketBuyingPowerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to derive layout params from, so the root's
    // layout attributes from the XML do not take effect until some container assigns params. false
    // is required here, because a true value with a null parent would reach addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPocketBuyingPowerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching is done afterwards with addView, so both
    // branches return the same root to bind.
    View root = inflater.inflate(R.layout.item_pocket_buying_power_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocketBuyingPowerPopupBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check jumps past the return to the throw below, carrying whichever id
    // was assigned last. For example, if every view through tv_banner exists but tv_four does not,
    // id holds R.id.tv_four and the message names tv_four.
    missingId: {
      id = R.id.cl_right_child_chip;
      ConstraintLayout clRightChildChip = ViewBindings.findChildViewById(rootView, id);
      if (clRightChildChip == null) {
        break missingId;
      }

      id = R.id.iv_right_child_chip;
      AppCompatImageView ivRightChildChip = ViewBindings.findChildViewById(rootView, id);
      if (ivRightChildChip == null) {
        break missingId;
      }

      id = R.id.iv_symbol;
      AppCompatImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.lottie_right_child_chip;
      // The Lottie view is looked up with the same generic helper, so a view with this id that is
      // not a LottieAnimationView throws ClassCastException at this assignment.
      LottieAnimationView lottieRightChildChip = ViewBindings.findChildViewById(rootView, id);
      if (lottieRightChildChip == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      AppCompatTextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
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

      id = R.id.tv_right_child_chip;
      AppCompatTextView tvRightChildChip = ViewBindings.findChildViewById(rootView, id);
      if (tvRightChildChip == null) {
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

      id = R.id.view;
      // Typed as plain View, this child matches any view class under the id view, so only its
      // absence can make the lookup fail.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Constructing the instance requires the root to be a ConstraintLayout. The cast comes last,
      // after all eleven children are found.
      return new ItemPocketBuyingPowerPopupBinding((ConstraintLayout) rootView, clRightChildChip, ivRightChildChip, ivSymbol, lottieRightChildChip, tvBanner, tvFour, tvOne, tvRightChildChip, tvThree, tvTwo, view);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the exception
    // message is readable. The exception is a NullPointerException even though the cause is a
    // missing layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
