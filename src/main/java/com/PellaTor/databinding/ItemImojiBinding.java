/*
 * Wraps a ConstraintLayout root and its tv_unicode text view; bind is the only factory and
 * requires that single child.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemImojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvUnicode;

  public ItemImojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvUnicode) {
    this.rootView = rootView;
    this.tvUnicode = tvUnicode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The block has just one lookup, so a break here always means tv_unicode is the id named in
      // the exception message.
      id = R.id.tv_unicode;
      AppCompatTextView tvUnicode = ViewBindings.findChildViewById(rootView, id);
      if (tvUnicode == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new ItemImojiBinding((ConstraintLayout) rootView, tvUnicode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
