/*
 * Holds typed references to the views of the item_top_up_bank_methods_list layout: a header text,
 * an icon and a RecyclerView under a ConstraintLayout root. inflate builds the view tree from the
 * layout and hands it to bind. bind looks up every required child by id and returns a binding, or
 * throws naming the first id it cannot find. Callers that already have an inflated view can call
 * bind directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemTopUpBankMethodsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView icUp;

  @NonNull
  public final RecyclerView rvTopUp;

  /**
   * The arguments come in a different order from the field declarations, with rootView third, and
   * bind passes them in this order.
   */
  public ItemTopUpBankMethodsListBinding(@NonNull AppCompatImageView icUp,
      @NonNull AppCompatTextView header, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTopUp) {
    this.rootView = rootView;
    this.header = header;
    this.icUp = icUp;
    this.rvTopUp = rvTopUp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpBankMethodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_up_bank_methods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpBankMethodsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so after a break id still names the
    // missing view. The checks run ic_up, then header, then rv_top_up.
    missingId: {
      id = R.id.ic_up;
      AppCompatImageView icUp = ViewBindings.findChildViewById(rootView, id);
      if (icUp == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv_top_up;
      RecyclerView rvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (rvTopUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemTopUpBankMethodsListBinding(icUp, header, (ConstraintLayout) rootView, rvTopUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
