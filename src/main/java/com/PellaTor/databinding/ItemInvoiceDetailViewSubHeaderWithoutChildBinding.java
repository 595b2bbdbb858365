/*
 * Binds the item_invoice_detail_view_sub_header_without_child row: twelve child views under a
 * ConstraintLayout root, among them several text views, an info icon, a left icon for the value, a
 * right-hand chip container with image, animation and text, and a divider. The no-parent inflate
 * forwards to the three-argument one. That overload inflates unattached, optionally adds the root
 * to parent, and calls bind. bind looks up the twelve children one by one and builds the binding,
 * or throws for the first one absent.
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

public final class ItemInvoiceDetailViewSubHeaderWithoutChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRightChildChip;

  @NonNull
  public final AppCompatImageView icInfo;

  @NonNull
  public final AppCompatImageView ivRightChildChip;

  @NonNull
  public final AppCompatImageView ivValueLeftIcon;

  @NonNull
  public final LottieAnimationView lottieRightChildChip;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvLeftChildChip;

  @NonNull
  public final AppCompatTextView tvRightChildChip;

  @NonNull
  public final AppCompatTextView tvStrikerValue;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvValueDesc;

  @NonNull
  public final View viewDivider;

  /**
   * Parameter, field and lookup order are all the same here, alphabetical by id with viewDivider
   * last, so each argument lines up with the field declared at that position.
   */
  public ItemInvoiceDetailViewSubHeaderWithoutChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRightChildChip, @NonNull AppCompatImageView icInfo,
      @NonNull AppCompatImageView ivRightChildChip, @NonNull AppCompatImageView ivValueLeftIcon,
      @NonNull LottieAnimationView lottieRightChildChip, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvLeftChildChip, @NonNull AppCompatTextView tvRightChildChip,
      @NonNull AppCompatTextView tvStrikerValue, @NonNull AppCompatTextView tvValue,
      @NonNull AppCompatTextView tvValueDesc, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clRightChildChip = clRightChildChip;
    this.icInfo = icInfo;
    this.ivRightChildChip = ivRightChildChip;
    this.ivValueLeftIcon = ivValueLeftIcon;
    this.lottieRightChildChip = lottieRightChildChip;
    this.tvKey = tvKey;
    this.tvLeftChildChip = tvLeftChildChip;
    this.tvRightChildChip = tvRightChildChip;
    this.tvStrikerValue = tvStrikerValue;
    this.tvValue = tvValue;
    this.tvValueDesc = tvValueDesc;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailViewSubHeaderWithoutChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means the root has no parent layout params and is not added
    // anywhere; the caller attaches it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDetailViewSubHeaderWithoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root that bind casts to
    // ConstraintLayout; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.item_invoice_detail_view_sub_header_without_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDetailViewSubHeaderWithoutChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so at a break id names the view not found; e.g. if
      // iv_value_left_icon and tv_value_desc are both missing, the fourth lookup breaks first and
      // only iv_value_left_icon is reported.
      id = R.id.cl_right_child_chip;
      ConstraintLayout clRightChildChip = ViewBindings.findChildViewById(rootView, id);
      if (clRightChildChip == null) {
        break missingId;
      }

      id = R.id.ic_info;
      AppCompatImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.iv_right_child_chip;
      AppCompatImageView ivRightChildChip = ViewBindings.findChildViewById(rootView, id);
      if (ivRightChildChip == null) {
        break missingId;
      }

      id = R.id.iv_value_left_icon;
      AppCompatImageView ivValueLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivValueLeftIcon == null) {
        break missingId;
      }

      id = R.id.lottie_right_child_chip;
      LottieAnimationView lottieRightChildChip = ViewBindings.findChildViewById(rootView, id);
      if (lottieRightChildChip == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_left_child_chip;
      AppCompatTextView tvLeftChildChip = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftChildChip == null) {
        break missingId;
      }

      id = R.id.tv_right_child_chip;
      AppCompatTextView tvRightChildChip = ViewBindings.findChildViewById(rootView, id);
      if (tvRightChildChip == null) {
        break missingId;
      }

      id = R.id.tv_striker_value;
      AppCompatTextView tvStrikerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikerValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_desc;
      AppCompatTextView tvValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast is the one unchecked step and throws ClassCastException for a root of
      // another type.
      return new ItemInvoiceDetailViewSubHeaderWithoutChildBinding((ConstraintLayout) rootView, clRightChildChip, icInfo, ivRightChildChip, ivValueLeftIcon, lottieRightChildChip, tvKey, tvLeftChildChip, tvRightChildChip, tvStrikerValue, tvValue, tvValueDesc, viewDivider);
    }
    // Reached only via break; getResourceName expands the int id into its package:id/name string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
