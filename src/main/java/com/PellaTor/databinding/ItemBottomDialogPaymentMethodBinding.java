/*
 * Binds R.layout.item_bottom_dialog_payment_method: a divider, an icon image and three text views
 * beneath a ConstraintLayout root. inflate optionally attaches the root and then calls bind, which
 * can also wrap a root inflated elsewhere. bind resolves divider, icon, title, subtitle and value
 * in that order and throws a NullPointerException naming the first id that is absent.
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

public final class ItemBottomDialogPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final View divider;

  /**
   * The three AppCompatTextView parameters title, subtitle and value are adjacent, so swapping
   * them compiles; divider comes first and rootView last, unlike the field order.
   */
  public ItemBottomDialogPaymentMethodBinding(@NonNull View divider,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView value,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.value = value;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomDialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached on the next line when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_dialog_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemBottomDialogPaymentMethodBinding bind(@NonNull View rootView) {
    // id records each lookup before it runs, so the throw after the labeled block can name the one
    // that failed.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the arguments
      // follow the constructor's parameter order.
      return new ItemBottomDialogPaymentMethodBinding(divider, icon, title, subtitle, value, (ConstraintLayout) rootView);
    }
    // For example, a missing subtitle yields "Missing required view with ID:
    // <package>:id/subtitle", and value is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
