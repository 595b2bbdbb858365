package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAssetSellButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sellButton;

  public LayoutAssetSellButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton sellButton) {
    this.rootView = rootView;
    this.sellButton = sellButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
