/*
 * Binds R.layout.item_financial_three_column_subheader, which has the same three text columns as
 * the plain three-column row plus a viewEmptyRow view, all under a ConstraintLayout root. bind
 * fetches the four children in order and builds the holder only when all are present, and inflate
 * reuses bind after creating the tree.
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

public final class ItemFinancialThreeColumnSubheaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvColumnOne;

  @NonNull
  public final AppCompatTextView tvColumnThree;

  @NonNull
  public final AppCompatTextView tvColumnTwo;

  /**
   * Exposed only as a plain View, so just base View operations are available without a cast.
   */
  @NonNull
  public final View viewEmptyRow;

  private ItemFinancialThreeColumnSubheaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvColumnOne, @NonNull AppCompatTextView tvColumnThree,
      @NonNull AppCompatTextView tvColumnTwo, @NonNull View viewEmptyRow) {
    this.rootView = rootView;
    this.tvColumnOne = tvColumnOne;
    this.tvColumnThree = tvColumnThree;
    this.tvColumnTwo = tvColumnTwo;
    this.viewEmptyRow = viewEmptyRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialThreeColumnSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides attachment here, not the inflater call; passing parent still lets its
    // layout params apply to the root.
    View root = inflater.inflate(R.layout.item_financial_three_column_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialThreeColumnSubheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_column_one;
      AppCompatTextView tvColumnOne = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnOne == null) {
        break missingId;
      }

      id = R.id.tv_column_three;
      AppCompatTextView tvColumnThree = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnThree == null) {
        break missingId;
      }

      id = R.id.tv_column_two;
      AppCompatTextView tvColumnTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTwo == null) {
        break missingId;
      }

      // Checked last; if only this one is absent, the exception names view_empty_row even though
      // the three text views were found.
      id = R.id.view_empty_row;
      View viewEmptyRow = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyRow == null) {
        break missingId;
      }

      return new ItemFinancialThreeColumnSubheaderBinding((ConstraintLayout) rootView, tvColumnOne, tvColumnThree, tvColumnTwo, viewEmptyRow);
    }
    // getResourceName turns the failing int id into its readable resource name for the message;
    // the error is an unchecked NullPointerException, so callers need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
