/*
 * Binds the item_usd_yield_calculation_row layout, an image beside a title and a description,
 * under a ConstraintLayout root. inflate builds the tree without attaching it, adds it to the
 * parent when asked, and then calls bind. bind finds iv_calculation, tv_description and tv_title
 * in order. It either builds the binding or throws a NullPointerException naming the first id not
 * found.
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

public final class ItemUsdYieldCalculationRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCalculation;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * rootView comes last here. tvDescription and tvTitle share a type, so the compiler does not
   * check their order.
   */
  public ItemUsdYieldCalculationRowBinding(@NonNull AppCompatImageView ivCalculation,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivCalculation = ivCalculation;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsdYieldCalculationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value is the layout root. attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_usd_yield_calculation_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsdYieldCalculationRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports that lookup's id. If both text views are
    // absent, tv_description is named.
    missingId: {
      id = R.id.iv_calculation;
      AppCompatImageView ivCalculation = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculation == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast and passed last to match the constructor. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemUsdYieldCalculationRowBinding(ivCalculation, tvDescription, tvTitle, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
