/*
 * Binds the filter-selection bottom sheet's apply button, item list and title. It can either
 * inflate the layout or bind a view tree the caller already has. inflate() inflates the layout
 * and, if asked, attaches it to the parent, then hands the root to bind(). bind() checks the three
 * ids in order and fails on the first one it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class BottomDialogFilterSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AppCompatTextView tvTitle;

  public BottomDialogFilterSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull RecyclerView rvItems,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogFilterSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot is false.
    // Attaching is left to the step below, so bind() always receives the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.bottom_dialog_filter_selection, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView. A caller
    // that passes null must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view whose tree holds these ids. The view itself must be a
   * ConstraintLayout, or the cast at the end throws.
   */
  @NonNull
  public static BottomDialogFilterSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast runs only after all three lookups succeed, so an absent id is reported before a
      // wrong root type would be.
      return new BottomDialogFilterSelectionBinding((ConstraintLayout) rootView, btnApply, rvItems, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
