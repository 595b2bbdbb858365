/*
 * Wraps a layout with a single required text view, and bind fails with the resource name of
 * text_view if that view is absent.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutStockNoNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Unlike the other bindings here, this constructor takes the text view before the root, so
   * direct callers must pass arguments in that order.
   */
  public LayoutStockNoNewsBinding(@NonNull AppCompatTextView textView,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockNoNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after text_view is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new LayoutStockNoNewsBinding(textView, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
