/*
 * Gives typed access to the root of the item_new_assets_question_answers layout and four of its
 * children: an arrow icon, a title, a divider and a description. inflate builds the tree, adds it
 * to parent if asked, and hands the root to bind. bind finds each child by id and either returns a
 * binding or throws a NullPointerException naming the first id it could not find.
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

public final class ItemNewAssetsQuestionAnswersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView descTv;

  /**
   * Parameters are not in field order: divider comes first and rootView last. titleTv and descTv
   * share a type, so swapping them still compiles and only shows up as text in the wrong view.
   */
  public ItemNewAssetsQuestionAnswersBinding(@NonNull View divider,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView descTv, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.titleTv = titleTv;
    this.divider = divider;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAssetsQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent. It still returns the inflated root, not parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.item_new_assets_question_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAssetsQuestionAnswersBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id holding the first id that
    // failed. For example, if divider is found but arrow_icon is not, the error names arrow_icon,
    // and title_tv and desc_tv are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemNewAssetsQuestionAnswersBinding(divider, arrowIcon, titleTv, descTv, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
