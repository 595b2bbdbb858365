/*
 * Binds the buy or sell result screen: a done button, a status icon and three status texts under a
 * ConstraintLayout root. bind finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. Otherwise it builds the binding, whose
 * getRoot returns the cast root.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Generated Databinding-class for layout: activity_crypto_buy_sell_completed.xml
 */
public final class ActivityCryptoBuySellCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * bind requires the status image just like the texts, so a layout without iv_status fails to
   * bind.
   */
  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvSomethingWrong;

  @NonNull
  public final AppCompatTextView tvStatus;

  public ActivityCryptoBuySellCompletedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvQuantity, @NonNull AppCompatTextView tvSomethingWrong,
      @NonNull AppCompatTextView tvStatus) {
    this.rootLayout = rootLayout;
    this.btnDone = btnDone;
    this.ivStatus = ivStatus;
    this.tvQuantity = tvQuantity;
    this.tvSomethingWrong = tvSomethingWrong;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCryptoBuySellCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are resolved from a parent, and the view is returned
    // unattached.
    View root = inflater.inflate(R.layout.activity_crypto_buy_sell_completed, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoBuySellCompletedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. When a lookup returns null and breaks out, the error below
    // names that view.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_something_wrong;
      AppCompatTextView tvSomethingWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvSomethingWrong == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      // The three AppCompatTextView arguments share a type, so nothing but this line keeps their
      // order matched to the constructor's parameters.
      return new ActivityCryptoBuySellCompletedBinding((ConstraintLayout) rootView, btnDone, ivStatus, tvQuantity, tvSomethingWrong, tvStatus);
    }
    // getResourceName expands the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
