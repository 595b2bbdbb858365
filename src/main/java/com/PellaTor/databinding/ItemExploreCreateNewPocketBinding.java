/*
 * Binds the image and three text views of a create-pocket item layout into final fields. No
 * inflate method exists here, so a caller must inflate the layout and pass its root to bind. bind
 * checks the children in declaration order, and the private constructor runs only when every one
 * is present; otherwise a NullPointerException names the missing ID.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemExploreCreateNewPocketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatTextView tvCreatePocket;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemExploreCreateNewPocketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatTextView tvCreatePocket,
      @NonNull AppCompatTextView tvSectionTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvCreatePocket = tvCreatePocket;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreCreateNewPocketBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the return to the throw below, carrying the ID assigned just
    // before that lookup.
    missingId: {
      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_create_pocket;
      AppCompatTextView tvCreatePocket = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePocket == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      AppCompatTextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the view passed in must itself be the
      // ConstraintLayout.
      return new ItemExploreCreateNewPocketBinding((ConstraintLayout) rootView, ivInfo, tvCreatePocket, tvSectionTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix joined with the name returned by getResourceName, which takes
    // the form package:id/entry, for example ending in id/tv_title when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
