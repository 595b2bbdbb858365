/*
 * Pairs a balance-sheet list with a header whose view is wrapped in a
 * LayoutStocksTimeframeSelectorBinding. bind looks up recycler_view and then text_data_header
 * under the root and builds the binding from both. It throws a NullPointerException naming the
 * first of those IDs that is not found.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutBalanceSheetDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested LayoutStocksTimeframeSelectorBinding, not a view; the root of that binding is
   * the view found under text_data_header.
   */
  @NonNull
  public final LayoutStocksTimeframeSelectorBinding textDataHeader;

  public LayoutBalanceSheetDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull LayoutStocksTimeframeSelectorBinding textDataHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textDataHeader = textDataHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceSheetDataBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id still set to the lookup that failed. If recycler_view is found but
    // text_data_header is not, the message names text_data_header.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_data_header;
      View textDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (textDataHeader == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so the header's bind always
      // receives a found view.
      LayoutStocksTimeframeSelectorBinding textDataHeaderBinding = LayoutStocksTimeframeSelectorBinding.bind(textDataHeader);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutBalanceSheetDataBinding((ConstraintLayout) rootView, recyclerView, textDataHeaderBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
