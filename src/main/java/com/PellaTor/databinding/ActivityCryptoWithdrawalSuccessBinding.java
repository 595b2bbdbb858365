/*
 * Binds the crypto withdrawal success screen: a done button, a status image, and status and
 * description texts on a ConstraintLayout root. The three-argument inflate is the only way to
 * inflate, so every caller states a parent and an attach flag. bind checks four IDs in order and
 * throws a NullPointerException naming the first one absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityCryptoWithdrawalSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * tvDesc and tvStatus share a type, so their order must match the fields.
   */
  public ActivityCryptoWithdrawalSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivStatus = ivStatus;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityCryptoWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater only takes layout params from parent, and
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_crypto_withdrawal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoWithdrawalSuccessBinding bind(@NonNull View rootView) {
    int id;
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

      // tv_desc is checked before tv_status, so if both are absent the message names tv_desc.
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityCryptoWithdrawalSuccessBinding((ConstraintLayout) rootView, btnDone, ivStatus, tvDesc, tvStatus);
    }
    // This is reached only through break, and id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
