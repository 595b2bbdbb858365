/*
 * Binds a ConstraintLayout root to its message text view and its button: bind looks up tv_message
 * then btn_cta and throws, naming the first missing id, if either is absent.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.layout_stock_split_action: the stock split screen's message card (its
 * action-needed and no-action variants).
 */
public final class LayoutStockSplitActionBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatButton btnCta;

  private LayoutStockSplitActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatButton btnCta) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.btnCta = btnCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockSplitActionBinding bind(@NonNull View rootView) {
    int id;
    // If tv_message is missing, btn_cta is never looked up and the exception names tv_message.
    missingId: {
      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.btn_cta;
      AppCompatButton btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }
      // The cast comes after both lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new LayoutStockSplitActionBinding((ConstraintLayout) rootView, tvMessage, btnCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
