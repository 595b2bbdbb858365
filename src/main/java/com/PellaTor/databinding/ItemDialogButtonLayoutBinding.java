/*
 * Binds a ConstraintLayout-rooted strip holding three AppCompat buttons. inflate builds it from
 * item_dialog_button_layout and calls bind. bind requires all three buttons and throws naming the
 * first id not found. The caller attaches click handling through the public final button fields.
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

public final class ItemDialogButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnResetGrey;

  @NonNull
  public final AppCompatButton btnResetRed;

  @NonNull
  public final AppCompatButton btnShortApply;

  private ItemDialogButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnResetGrey, @NonNull AppCompatButton btnResetRed,
      @NonNull AppCompatButton btnShortApply) {
    this.rootView = rootView;
    this.btnResetGrey = btnResetGrey;
    this.btnResetRed = btnResetRed;
    this.btnShortApply = btnShortApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off keeps its layout params without adding the view. The
    // manual addView then runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Storing id ahead of each lookup lets the exit after the block name the missing view. If
    // btn_reset_grey exists but btn_reset_red does not, the message cites btn_reset_red and
    // btn_short_apply is not searched.
    missingId: {
      id = R.id.btn_reset_grey;
      AppCompatButton btnResetGrey = ViewBindings.findChildViewById(rootView, id);
      if (btnResetGrey == null) {
        break missingId;
      }

      id = R.id.btn_reset_red;
      AppCompatButton btnResetRed = ViewBindings.findChildViewById(rootView, id);
      if (btnResetRed == null) {
        break missingId;
      }

      id = R.id.btn_short_apply;
      AppCompatButton btnShortApply = ViewBindings.findChildViewById(rootView, id);
      if (btnShortApply == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with a ClassCastException for any
      // other root type.
      return new ItemDialogButtonLayoutBinding((ConstraintLayout) rootView, btnResetGrey, btnResetRed, btnShortApply);
    }
    // Only a break reaches this line. The failing id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
