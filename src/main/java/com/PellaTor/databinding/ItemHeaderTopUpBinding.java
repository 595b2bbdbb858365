/*
 * Binds the item_header_top_up layout: a ConstraintLayout root with fee-details, subtitle and
 * title text views. The two-argument inflate inflates and resolves the three children inline,
 * throwing with the name of the first one missing. The three-argument form wraps it and attaches
 * the root only after binding succeeds.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemHeaderTopUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvFeeDetails;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView title;

  public ItemHeaderTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvFeeDetails, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.tvFeeDetails = tvFeeDetails;
    this.tvSubTitle = tvSubTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent contributes layout params only. The view stays detached here whatever the caller
    // intends.
    View rootView = inflater.inflate(R.layout.item_header_top_up, parent, false);
    int id;
    missingId: {
      // The checks run in the order fee details, subtitle, then title, which sets which id the
      // exception reports when more than one view is missing.
      id = R.id.tv_fee_details;
      AppCompatTextView feeDetails = ViewBindings.findChildViewById(rootView, id);
      if (feeDetails == null) {
        break missingId;
      }

      // These ids are camelCase, unlike tv_fee_details, so renaming a view in the layout requires
      // matching this exact spelling.
      id = R.id.tvSubTitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The three children share a type, so the argument order feeDetails, subtitle, title must
      // match the constructor's tvFeeDetails, tvSubTitle, title.
      return new ItemHeaderTopUpBinding((ConstraintLayout) rootView, feeDetails, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHeaderTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment comes after a full bind, so a missing child throws before parent is modified.
    ItemHeaderTopUpBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
