/*
 * Binds a cash detail pop-up: a heading, a description, a minus icon and eight numbered text
 * views. bind looks up eleven required children under the given root in a fixed order. It passes
 * them, with the root, to the constructor, which assigns each to the field at the same position.
 * The eight numbered texts share one type, so only position ties each view to its field. The first
 * missing id makes bind throw a NullPointerException naming it.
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

public final class BottomCashDetailPopUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from iv_minus_third_row; it is the only image in the pop-up.
   */
  @NonNull
  public final AppCompatImageView ivMinusThirdRow;

  /**
   * tv1 to tv8 are the second to ninth constructor arguments; swapping two compiles but puts text
   * in the wrong view.
   */
  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView tv8;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHeading;

  public BottomCashDetailPopUpBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivMinusThirdRow, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4,
      @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tv6,
      @NonNull AppCompatTextView tv7,
      @NonNull AppCompatTextView tv8,
      @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvHeading) {
    this.rootLayout = rootLayout;
    this.ivMinusThirdRow = ivMinusThirdRow;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Only bind exists; the caller inflates the pop-up and passes its root.
   */
  @NonNull
  public static BottomCashDetailPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id holds the failing one. The icon is checked
      // before tv1 to tv8.
      id = R.id.iv_minus_third_row;
      AppCompatImageView ivMinusThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusThirdRow == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      AppCompatTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      AppCompatTextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; the argument order matches both the lookup order and
      // the constructor.
      return new BottomCashDetailPopUpBinding((ConstraintLayout) rootView, ivMinusThirdRow, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tvDescription, tvHeading);
    }
    // For example, with tv5 missing and every view before it present, the message ends with the
    // resource name of tv5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
