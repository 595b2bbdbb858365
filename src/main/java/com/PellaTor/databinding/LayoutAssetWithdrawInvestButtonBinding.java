/*
 * Binds an asset action bar that has an icon and three buttons. bind looks up icon_view,
 * invest_btn, withdraw_btn and btn_switch below the root, in that order. It throws a
 * NullPointerException naming the first one missing, and otherwise returns a binding that holds
 * all four views plus the root.
 */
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
 * investBtn, withdrawBtn and btnSwitch share a type, so swapping them at a call site still compiles.
 */
public final class LayoutAssetWithdrawInvestButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatButton investBtn;

  @NonNull
  public final AppCompatButton withdrawBtn;

  @NonNull
  public final AppCompatButton btnSwitch;

  /**
   * The parameters take the buttons in the order invest, withdraw, switch, which is the same order
   * bind passes them.
   */
  public LayoutAssetWithdrawInvestButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatButton investBtn,
      @NonNull AppCompatButton withdrawBtn,
      @NonNull AppCompatButton btnSwitch) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.investBtn = investBtn;
    this.withdrawBtn = withdrawBtn;
    this.btnSwitch = btnSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetWithdrawInvestButtonBinding bind(@NonNull View rootView) {
    // id always holds the id tried most recently, so a break leaves it naming the absent view. For
    // example, a layout with the icon and invest_btn but no withdraw_btn reports withdraw_btn, and
    // btn_switch is never checked.
    int id;
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.invest_btn;
      AppCompatButton investBtn = ViewBindings.findChildViewById(rootView, id);
      if (investBtn == null) {
        break missingId;
      }

      id = R.id.withdraw_btn;
      AppCompatButton withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      AppCompatButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutAssetWithdrawInvestButtonBinding((ConstraintLayout) rootView, iconView, investBtn, withdrawBtn, btnSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
