package com.PellaTor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a RelativeLayout, not a ConstraintLayout. The four child views are stored as passed,
 * without checks, and no factory builds this binding here.
 */
public final class BottomDialogGoldCryptoTradingRulesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final AppCompatTextView tvMain2;

  public BottomDialogGoldCryptoTradingRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CheckBox checkbox,
      @NonNull AppCompatImageView ivMain, @NonNull AppCompatTextView tvMain2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkbox = checkbox;
    this.ivMain = ivMain;
    this.tvMain2 = tvMain2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
