package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.fragment_usd_yeild_on_boarding.
 */
public final class FragmentUsdYeildOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOne;

  @NonNull
  public final AppCompatCheckBox cbTnc;

  @NonNull
  public final AppCompatCheckBox checkboxContainer;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatTextView tvTncUrl;

  private FragmentUsdYeildOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOne,
      @NonNull AppCompatCheckBox cbTnc,
      @NonNull AppCompatCheckBox checkboxContainer,
      @NonNull AppCompatImageView ivCross,
      @NonNull AppCompatTextView tvTncUrl) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.cbTnc = cbTnc;
    this.checkboxContainer = checkboxContainer;
    this.ivCross = ivCross;
    this.tvTncUrl = tvTncUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsdYeildOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_one;
      AppCompatButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.cb_tnc;
      AppCompatCheckBox cbTnc = ViewBindings.findChildViewById(rootView, id);
      if (cbTnc == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      AppCompatCheckBox checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tv_tnc_url;
      AppCompatTextView tvTncUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvTncUrl == null) {
        break missingId;
      }
      return new FragmentUsdYeildOnBoardingBinding((ConstraintLayout) rootView, btnOne, cbTnc, checkboxContainer, ivCross, tvTncUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
