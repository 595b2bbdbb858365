/*
 * Holds typed references to the views of a row inflated from R.layout.item_financial_quarter: two
 * text views and a nested ConstraintLayout under a ConstraintLayout root. inflate builds the view
 * tree and hands it to bind. bind looks up each child by id and either returns an instance or
 * throws, naming the first id it could not find.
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

public final class ItemFinancialQuarterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView topText;

  private ItemFinancialQuarterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomText, @NonNull ConstraintLayout parentLayout,
      @NonNull AppCompatTextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.parentLayout = parentLayout;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialQuarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params
    // while leaving attachment to the step below; if attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_financial_quarter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialQuarterBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails the message below names that one;
    // for example, if bottom_text is found but parent_layout is not, it reports parent_layout.
    int id;
    missingId: {
      id = R.id.bottom_text;
      AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.top_text;
      AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new ItemFinancialQuarterBinding((ConstraintLayout) rootView, bottomText, parentLayout, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
