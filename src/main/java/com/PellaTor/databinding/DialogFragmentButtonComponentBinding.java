/*
 * Binds a sheet made of two nested layouts under a ConstraintLayout root: a
 * LayoutStocksBuySellButtonBinding button layout and a back-button header. inflate, with or
 * without a parent, builds the tree and calls bind. bind finds each nested view, wraps it in its
 * own binding, and throws naming the first absent id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DialogFragmentButtonComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutStocksBuySellButtonBinding buttonLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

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

  @NonNull
  public static DialogFragmentButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach, so no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentButtonComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_fragment_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentButtonComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_layout;
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      // The nested bind checks the button layout's own children before header is looked up, so a
      // gap inside it throws from LayoutStocksBuySellButtonBinding.
      LayoutStocksBuySellButtonBinding binding_buttonLayout = LayoutStocksBuySellButtonBinding.bind(buttonLayout);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);
      // Both nested bindings exist before the holder is built; only the root cast can still fail.
      return new DialogFragmentButtonComponentBinding((ConstraintLayout) rootView, binding_buttonLayout, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
