/*
 * Binds the item_header_loan_list layout, whose root is itself an AppCompatTextView with no
 * children looked up. inflate passes the inflated root to bind, which checks it for null and casts
 * it directly.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemHeaderLoanListBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ItemHeaderLoanListBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_loan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderLoanListBinding bind(@NonNull View rootView) {
    // An explicit null check turns a null argument into a NullPointerException that names
    // rootView. A non-null root of the wrong class fails on the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemHeaderLoanListBinding((AppCompatTextView) rootView);
  }
}
