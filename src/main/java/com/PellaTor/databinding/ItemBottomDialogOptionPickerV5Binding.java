/*
 * Binds R.layout.item_bottom_dialog_option_picker_v5: an image view and a text view under a
 * ConstraintLayout root. inflate optionally attaches the root before delegating to bind. bind
 * resolves tick_iv and then item_tv, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemBottomDialogOptionPickerV5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTv;

  @NonNull
  public final AppCompatImageView tickIv;

  /**
   * The parameters run tickIv, itemTv, rootView, not the field order; the three have different
   * types, so a swapped call does not compile.
   */
  public ItemBottomDialogOptionPickerV5Binding(@NonNull AppCompatImageView tickIv,
      @NonNull AppCompatTextView itemTv, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.tickIv = tickIv;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomDialogOptionPickerV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens next when requested, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_dialog_option_picker_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomDialogOptionPickerV5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tick_iv;
      AppCompatImageView tickIv = ViewBindings.findChildViewById(rootView, id);
      if (tickIv == null) {
        break missingId;
      }

      id = R.id.item_tv;
      AppCompatTextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBottomDialogOptionPickerV5Binding(tickIv, itemTv, (ConstraintLayout) rootView);
    }
    // For example, a missing item_tv reports "Missing required view with ID:
    // <package>:id/item_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
