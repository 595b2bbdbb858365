/*
 * Binds the item_transaction_history_header layout, exposing a footer ConstraintLayout and two
 * text views under a ConstraintLayout root. The two-argument inflate does both inflation and id
 * lookup, since there is no bind method. The other two overloads route through it: one passes no
 * parent, and one attaches the root afterwards. The title text can be reached through two fields,
 * tv and titleLayout, which hold the same object.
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

public final class ItemTransactionHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvSubHeader;

  /** The header's title, under the name the transaction history adapter reads. */
  @NonNull
  public final AppCompatTextView titleLayout;

  public ItemTransactionHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFooter, @NonNull AppCompatTextView tv,
      @NonNull AppCompatTextView tvSubHeader) {
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.tv = tv;
    // titleLayout is set from the same argument as tv, so a change made through either field
    // affects one view.
    this.titleLayout = tv;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so rootView is the header's own root, and a null parent is allowed
    // here.
    View rootView = inflater.inflate(R.layout.item_transaction_history_header, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      AppCompatTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      return new ItemTransactionHistoryHeaderBinding((ConstraintLayout) rootView, clFooter, tv,
          tvSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTransactionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemTransactionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lookup happens before attaching, so a missing id throws and nothing is added to parent.
    // attachToParent true needs a non-null parent.
    ItemTransactionHistoryHeaderBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
