/*
 * Wraps the item_syno_rio_inbox_card_last layout, holding its root ConstraintLayout and a single
 * AppCompatButton. inflate creates the views, attaches them by hand if requested, and delegates to
 * bind. bind finds the button by id or throws, naming the id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemSynoRioInboxCardLastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton dismissAllCardBtn;

  private ItemSynoRioInboxCardLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton dismissAllCardBtn) {
    this.rootView = rootView;
    this.dismissAllCardBtn = dismissAllCardBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynoRioInboxCardLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so attachToParent set to true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_syno_rio_inbox_card_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynoRioInboxCardLastBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup happens here, so a break always leaves id equal to
    // R.id.dismiss_all_card_btn.
    missingId: {
      id = R.id.dismiss_all_card_btn;
      // The result is cast to AppCompatButton on assignment, so a view with this id of another
      // class throws ClassCastException.
      AppCompatButton dismissAllCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissAllCardBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the button is found.
      return new ItemSynoRioInboxCardLastBinding((ConstraintLayout) rootView, dismissAllCardBtn);
    }
    // The message carries the resolved resource name, such as the package name followed by
    // :id/dismiss_all_card_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
