/*
 * Binds the balance-breakdown row to its two images and three texts. Both inflate overloads end in
 * bind; the one-argument form supplies no parent and does not attach. bind finds the views by id
 * in declared order and fails fast on the first missing one, so a returned instance has every
 * field set.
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

public final class ItemCryptoBalanceBreakdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDots;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvValue;

  private ItemCryptoBalanceBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDots, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatTextView tvKey, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivDots = ivDots;
    this.ivInfo = ivInfo;
    this.tvKey = tvKey;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoBalanceBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent-derived layout params and is returned
    // detached, suited to callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCryptoBalanceBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separates creating the views from attaching
    // them; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_crypto_balance_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptoBalanceBreakdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dots;
      AppCompatImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // All five fields are required: a row missing tv_key, for instance, breaks out here with id
      // equal to R.id.tv_key and never reaches the constructor.
      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemCryptoBalanceBreakdownBinding((ConstraintLayout) rootView, ivDots, ivInfo, tvKey, tvLabel, tvValue);
    }
    // Resources.getResourceName expands the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
