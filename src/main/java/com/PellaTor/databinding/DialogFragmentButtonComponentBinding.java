package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentButtonComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutStocksBuySellButtonBinding buttonLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  /**
   * Both arguments after the root are nested bindings, not Views. Their own fields hold their
   * views, and getRoot() gives the top view of each.
   */
  public DialogFragmentButtonComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStocksBuySellButtonBinding buttonLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
