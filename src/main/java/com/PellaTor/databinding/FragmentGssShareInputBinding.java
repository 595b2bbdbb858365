/*
 * Binds the share quantity screen: bind looks up the continue button, the share input, the current
 * price and total text views, and the nested leverage layout under a root ConstraintLayout, and
 * the private constructor stores them in final fields for the fragment to read.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.fragment_gss_share_input, the US stock share quantity input.
 */
public final class FragmentGssShareInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText shareInput;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final LayoutGssShareLeverageBinding leverageLayout;

  /**
   * Private, so instances are created through bind.
   */
  private FragmentGssShareInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatEditText shareInput,
      @NonNull AppCompatTextView tvCurrentPrice, @NonNull AppCompatTextView tvTotal,
      @NonNull LayoutGssShareLeverageBinding leverageLayout) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.shareInput = shareInput;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvTotal = tvTotal;
    this.leverageLayout = leverageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGssShareInputBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
    // otherwise; each child comes from plain findViewById, and leverage_layout is wrapped by
    // LayoutGssShareLeverageBinding.bind, so the field holds that binding rather than the raw
    // view.
    return new FragmentGssShareInputBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btn_continue), rootView.findViewById(R.id.share_input),
        rootView.findViewById(R.id.tv_current_price), rootView.findViewById(R.id.tv_total),
        LayoutGssShareLeverageBinding.bind(rootView.findViewById(R.id.leverage_layout)));
  }
}
