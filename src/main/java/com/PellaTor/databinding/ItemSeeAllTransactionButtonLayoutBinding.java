/*
 * Binds the see-all transaction button row, keeping its root and the view under sell_all_btn as
 * sellAllButton. inflate also requires tv_value_obtain, which the binding does not keep, and
 * reports the first missing view by name. The three-argument overload adds attaching on top.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemSeeAllTransactionButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * AppCompatTextView found under sell_all_btn; the field name and the ID differ.
   */
  @NonNull
  public final AppCompatTextView sellAllButton;

  public ItemSeeAllTransactionButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView sellAllButton) {
    this.rootView = rootView;
    this.sellAllButton = sellAllButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeeAllTransactionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent, which may be null, supplies only layout parameters.
    View rootView = inflater.inflate(R.layout.item_see_all_transaction_button_layout, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.sell_all_btn;
      AppCompatTextView sellAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (sellAllBtn == null) {
        break missingId;
      }

      // tv_value_obtain must exist, so a layout without it makes inflate throw even though no
      // field exposes it.
      id = R.id.tv_value_obtain;
      AppCompatTextView tvValueObtain = ViewBindings.findChildViewById(rootView, id);
      if (tvValueObtain == null) {
        break missingId;
      }

      return new ItemSeeAllTransactionButtonLayoutBinding((ConstraintLayout) rootView, sellAllBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSeeAllTransactionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemSeeAllTransactionButtonLayoutBinding binding = inflate(inflater, parent);
    // Attaching requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
