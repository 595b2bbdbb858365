/*
 * Binds the item_transaction_history_header_layout layout to two TextView fields under a
 * ConstraintLayout root. inflate builds the tree detached, adds it to the parent only when
 * attachToParent is true, and then calls bind. bind finds separator_description and then
 * separator_description_second, and throws a NullPointerException naming the first one not found.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Same header shape as ItemTransactionHistoryHeaderBinding, but with plain TextView fields and no
 * footer. tv and separatorDescriptionSecond share a type, so argument order matters.
 */
public final class ItemTransactionHistoryHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView separatorDescription;

  @NonNull
  public final TextView separatorDescriptionSecond;

  public ItemTransactionHistoryHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView separatorDescription, @NonNull TextView separatorDescriptionSecond) {
    this.rootView = rootView;
    this.separatorDescription = separatorDescription;
    this.separatorDescriptionSecond = separatorDescriptionSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout root. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_transaction_history_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves the failed id for the message. If both views
    // are absent, separator_description is reported.
    missingId: {
      id = R.id.separator_description;
      TextView separatorDescription = ViewBindings.findChildViewById(rootView, id);
      if (separatorDescription == null) {
        break missingId;
      }

      id = R.id.separator_description_second;
      TextView separatorDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (separatorDescriptionSecond == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other root type throws
      // ClassCastException here after both lookups succeed.
      return new ItemTransactionHistoryHeaderLayoutBinding((ConstraintLayout) rootView, separatorDescription, separatorDescriptionSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
