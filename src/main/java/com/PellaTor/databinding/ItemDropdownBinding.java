/*
 * Binds a ConstraintLayout-rooted dropdown section holding expand and shrink icons, a
 * LinearLayoutCompat, a RecyclerView and three text views. inflate builds the tree from
 * item_dropdown and then calls bind, which can also be used on its own with a root the caller
 * inflated. bind checks the seven ids in a fixed order, and the first missing one aborts with an
 * exception naming it. A returned binding therefore has every field set, and callers reach the
 * views through these fields.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemDropdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDropDownExpand;

  @NonNull
  public final AppCompatImageView ivDropDownShrink;

  @NonNull
  public final LinearLayoutCompat llItemDropDown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvColumnThree;

  @NonNull
  public final AppCompatTextView tvColumnTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDropDownExpand, @NonNull AppCompatImageView ivDropDownShrink,
      @NonNull LinearLayoutCompat llItemDropDown, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvColumnThree, @NonNull AppCompatTextView tvColumnTwo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDropDownExpand = ivDropDownExpand;
    this.ivDropDownShrink = ivDropDownShrink;
    this.llItemDropDown = llItemDropDown;
    this.recyclerView = recyclerView;
    this.tvColumnThree = tvColumnThree;
    this.tvColumnTwo = tvColumnTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only contributes layout params. When
    // attachToParent is true, addView is called on parent, which therefore cannot be null in that
    // case.
    View root = inflater.inflate(R.layout.item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownBinding bind(@NonNull View rootView) {
    int id;
    // Every step puts the id into id before searching, so the single exit below knows which view
    // failed. For example, with the two icons present but ll_item_drop_down missing, the message
    // names ll_item_drop_down and the last four lookups are skipped.
    missingId: {
      id = R.id.iv_drop_down_expand;
      AppCompatImageView ivDropDownExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownExpand == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_shrink;
      AppCompatImageView ivDropDownShrink = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownShrink == null) {
        break missingId;
      }

      id = R.id.ll_item_drop_down;
      LinearLayoutCompat llItemDropDown = ViewBindings.findChildViewById(rootView, id);
      if (llItemDropDown == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only located here. Its adapter and layout manager are not set by this
      // class, so callers must supply them.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order follows the constructor parameters, which assign the fields one to one.
      return new ItemDropdownBinding((ConstraintLayout) rootView, ivDropDownExpand, ivDropDownShrink, llItemDropDown, recyclerView, tvColumnThree, tvColumnTwo, tvTitle);
    }
    // Reached only via a break. getResourceName turns the stored numeric id into a
    // package:type/entry string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
