/*
 * Binds the item_top_up_method layout, a row with a bank logo, a bank name, two further text views
 * and a ShimmerFrameLayout inside a ConstraintLayout root. There is no bind method here: the
 * two-argument inflate both inflates and resolves the views. The three-argument inflate calls it
 * and then optionally attaches the root. Seven ids are required but only five views are kept in
 * fields, so a layout that drops any of the seven fails at inflation.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemTopUpMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bankLogo;

  @NonNull
  public final AppCompatTextView bankName;

  @NonNull
  public final AppCompatTextView tvGopayBalance;

  @NonNull
  public final ShimmerFrameLayout goPayShimmerLayout;

  @NonNull
  public final AppCompatTextView tvBcaTopupStatus;

  /**
   * The three AppCompatTextView arguments share a type, so a swap among them compiles and places
   * text in the wrong view. Callers must follow this parameter order, not the field declaration
   * order.
   */
  public ItemTopUpMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout goPayShimmerLayout, @NonNull AppCompatImageView bankLogo,
      @NonNull AppCompatTextView bankName, @NonNull AppCompatTextView tvBcaTopupStatus,
      @NonNull AppCompatTextView tvGopayBalance) {
    this.rootView = rootView;
    this.goPayShimmerLayout = goPayShimmerLayout;
    this.bankLogo = bankLogo;
    this.bankName = bankName;
    this.tvBcaTopupStatus = tvBcaTopupStatus;
    this.tvGopayBalance = tvGopayBalance;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated with attachToRoot false so that rootView is the layout's own root. The caller
    // decides on attaching through the three-argument overload.
    View rootView = inflater.inflate(R.layout.item_top_up_method, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.go_pay_shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.iv_bank_logo;
      AppCompatImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      // iv_icon and tvFullName have no field in this binding, yet their lookups break out like the
      // others, so each must still exist in the layout.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      AppCompatTextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.tv_bca_topup_status;
      AppCompatTextView topUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (topUpStatus == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      View tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_gopay_balance;
      AppCompatTextView gopayBalance = ViewBindings.findChildViewById(rootView, id);
      if (gopayBalance == null) {
        break missingId;
      }

      // Arguments are passed by position to match the constructor's order, not the order in which
      // the views were looked up.
      return new ItemTopUpMethodBinding((ConstraintLayout) rootView, shimmerLayout, bankLogo,
          bankName, topUpStatus, gopayBalance);
    }
    // Checks run in the order above, so only the first missing id is named. If both logo and name
    // are gone, the message names iv_bank_logo as "com.PellaTor:id/iv_bank_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTopUpMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lookup and any NullPointerException happen before attaching, so a failed binding never adds
    // a view to parent. With attachToParent true the parent must be non-null.
    ItemTopUpMethodBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
