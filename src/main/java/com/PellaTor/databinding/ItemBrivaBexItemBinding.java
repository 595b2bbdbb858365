/*
 * Binds a row layout with an info icon, a title and a percentage text. inflate creates it from
 * R.layout.item_briva_bex_item, and bind looks up the three children by id and wraps them with the
 * root. A missing child makes bind throw NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemBrivaBexItemBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, and both give the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemBrivaBexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatTextView tvPercentage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvPercentage = tvPercentage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned root is the row itself, then adds it to
   * parent by hand when attachToParent is true. A null parent then throws NullPointerException.
   */
  @NonNull
  public static ItemBrivaBexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_briva_bex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_info, then tv_percentage, then tv_title, and reports the first one that is absent.
   * Example: if only tv_title is missing, the first two checks pass, id becomes R.id.tv_title, and
   * the break leads to the throw naming it.
   */
  @NonNull
  public static ItemBrivaBexItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ItemBrivaBexItemBinding((ConstraintLayout) rootView, ivInfo, tvPercentage, tvTitle);
    }
    // Reached only after a break. getResourceName expands the stored id for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
