package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * investButton and withdrawButton share a type, so swapping them at a call site still compiles.
 */
public final class LayoutAssetWithdrawInvestButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatButton investButton;

  @NonNull
  public final AppCompatButton withdrawButton;

  public LayoutAssetWithdrawInvestButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatButton investButton,
      @NonNull AppCompatButton withdrawButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.investButton = investButton;
    this.withdrawButton = withdrawButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetWithdrawInvestButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.invest_button;
      AppCompatButton investButton = ViewBindings.findChildViewById(rootView, id);
      if (investButton == null) {
        break missingId;
      }

      id = R.id.withdraw_button;
      AppCompatButton withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      return new LayoutAssetWithdrawInvestButtonBinding((ConstraintLayout) rootView, iconView, investButton, withdrawButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
