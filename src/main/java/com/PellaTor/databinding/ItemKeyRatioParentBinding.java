/*
 * Binds the item_key_ratio_parent row: a drop-down image, a child RecyclerView, a title and a
 * separator view under a ConstraintLayout root. inflate creates the row unattached, adds it to
 * parent on request, and calls bind. bind resolves the four children by id and throws naming the
 * first one absent.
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

public final class ItemKeyRatioParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewSeperator;

  public ItemKeyRatioParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDropDown, @NonNull RecyclerView rvChild,
      @NonNull AppCompatTextView tvTitle,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.ivDropDown = ivDropDown;
    this.rvChild = rvChild;
    this.tvTitle = tvTitle;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyRatioParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root, the view bind expects to cast
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_key_ratio_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyRatioParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run drop-down, child list, title, separator, and the first missing id ends the
      // block; a layout lacking rv_child reports rv_child even if later ids are missing too.
      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // rvChild is handed over as found; this binding sets no adapter or layout manager on it.
      return new ItemKeyRatioParentBinding((ConstraintLayout) rootView, ivDropDown, rvChild, tvTitle, viewSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
