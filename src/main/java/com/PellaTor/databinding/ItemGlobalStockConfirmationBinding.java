/*
 * Binds the item_global_stock_confirmation layout to a ConstraintLayout root and eight children:
 * two images, a plain separator View, and five text views. inflate inflates the layout against an
 * optional parent and hands the result to bind. bind performs eight lookups in order, leaving the
 * failing id in a shared local variable, and builds the binding only when every view exists.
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

public final class ItemGlobalStockConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivSymbol;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup without a cast
   * failure.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvSubKey;

  @NonNull
  public final AppCompatTextView tvSubValue;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvValue;

  public ItemGlobalStockConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivSymbol,
      @NonNull View separator, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvSubKey, @NonNull AppCompatTextView tvSubValue,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivSymbol = ivSymbol;
    this.separator = separator;
    this.tvKey = tvKey;
    this.tvSubKey = tvSubKey;
    this.tvSubValue = tvSubValue;
    this.tvTag = tvTag;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalStockConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_global_stock_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalStockConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in sequence. If, for example, iv_info, iv_symbol and separator are found
    // but tv_key is not, the remaining four are never searched, and the message names tv_key.
    missingId: {
      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_symbol;
      AppCompatImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.separator;
      // Because the target type is View, a separator of any type is accepted. Only its absence
      // ends the bind.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // The sub key and sub value are looked up in between tv_key and tv_value, so the lookup
      // order is not the same as the order of key and value pairs.
      id = R.id.tv_sub_key;
      AppCompatTextView tvSubKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSubKey == null) {
        break missingId;
      }

      id = R.id.tv_sub_value;
      AppCompatTextView tvSubValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubValue == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The argument order follows the constructor exactly. Five consecutive AppCompatTextView
      // parameters mean that any swap among tvKey, tvSubKey, tvSubValue, tvTag and tvValue would
      // go unnoticed by the compiler.
      return new ItemGlobalStockConfirmationBinding((ConstraintLayout) rootView, ivInfo, ivSymbol, separator, tvKey, tvSubKey, tvSubValue, tvTag, tvValue);
    }
    // By this point id equals whichever of the eight ids was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
