/*
 * Binds a layout that holds a single sell button. bind finds sell_button below the given root,
 * then either wraps the root and the button in a binding or throws a NullPointerException that
 * names the missing id.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;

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

  @NonNull
  public static LayoutAssetSellButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sell_button;
      AppCompatButton sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here even when the button was found.
      return new LayoutAssetSellButtonBinding((ConstraintLayout) rootView, sellButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
