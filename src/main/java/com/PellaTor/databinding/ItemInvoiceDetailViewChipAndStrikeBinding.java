/*
 * Binds the item_invoice_detail_view_chip_and_strike row: key and value texts, a chip text, an
 * info icon, a right-hand chip container with its own image, Lottie animation and text, and a
 * divider, all under a ConstraintLayout root. The one-argument inflate forwards with a null parent
 * and no attachment. The three-argument inflate creates the view, adds it to parent if asked, and
 * passes it to bind. bind resolves nine children by id in a fixed order and constructs the
 * binding, or throws naming the first child it cannot find.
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

/**
 * Root is a ConstraintLayout, and content and viewDivider are the only other views this binding
 * exposes.
 */
public final class ItemInvoiceDetailViewChipAndStrikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRightChildChip;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatImageView icInfo;

  @NonNull
  public final AppCompatImageView ivRightChildChip;

  @NonNull
  public final LottieAnimationView lottieRightChildChip;

  @NonNull
  public final AppCompatTextView tvChip;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvRightChildChip;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * All ten views must be supplied. After construction only rootView, content and viewDivider can
   * be read from the binding.
   */
  public ItemInvoiceDetailViewChipAndStrikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRightChildChip, @NonNull AppCompatImageView icInfo,
      @NonNull AppCompatImageView ivRightChildChip, @NonNull LottieAnimationView lottieRightChildChip,
      @NonNull AppCompatTextView tvChip, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvRightChildChip, @NonNull AppCompatTextView tvValue,
      @NonNull View viewDivider) {
    // Every parameter, including all nine children, is copied into a public final field of the
    // same name, so each one is readable from the binding.
    this.rootView = rootView;
    this.clRightChildChip = clRightChildChip;
    this.viewDivider = viewDivider;
    this.icInfo = icInfo;
    this.ivRightChildChip = ivRightChildChip;
    this.lottieRightChildChip = lottieRightChildChip;
    this.tvChip = tvChip;
    this.tvKey = tvKey;
    this.tvRightChildChip = tvRightChildChip;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailViewChipAndStrikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout params, and attachToParent false
    // means addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDetailViewChipAndStrikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false whatever the flag, so inflate returns the row's own root for
    // bind to cast, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_invoice_detail_view_chip_and_strike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDetailViewChipAndStrikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor order, with viewDivider last here and in the parameter list
      // though it is declared second among the fields; e.g. a layout lacking tv_key passes the
      // first five lookups and breaks with id set to tv_key.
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

      id = R.id.lottie_right_child_chip;
      LottieAnimationView lottieRightChildChip = ViewBindings.findChildViewById(rootView, id);
      if (lottieRightChildChip == null) {
        break missingId;
      }

      id = R.id.tv_chip;
      AppCompatTextView tvChip = ViewBindings.findChildViewById(rootView, id);
      if (tvChip == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_right_child_chip;
      AppCompatTextView tvRightChildChip = ViewBindings.findChildViewById(rootView, id);
      if (tvRightChildChip == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemInvoiceDetailViewChipAndStrikeBinding((ConstraintLayout) rootView, clRightChildChip, icInfo, ivRightChildChip, lottieRightChildChip, tvChip, tvKey, tvRightChildChip, tvValue, viewDivider);
    }
    // Runs only after a break; the message carries the resolved name of the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
