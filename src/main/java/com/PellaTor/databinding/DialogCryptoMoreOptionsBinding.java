package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCryptoMoreOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three banner bindings share one type and none of them is stored. Only the root is exposed.
   */
  public DialogCryptoMoreOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeChooseAssetBinding titleBanner,
      @NonNull ItemHomeChooseAssetBinding descriptionBanner,
      @NonNull ItemHomeChooseAssetBinding numberBanner) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
