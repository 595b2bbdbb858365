/*
 * Binds the item_transaction_history_list_bucket layout: a title, a drop-down icon and an inner
 * ConstraintLayout, under a ConstraintLayout root. The two-argument inflate both inflates and
 * resolves the three children. The three-argument overload calls it and then attaches the root
 * when asked. A missing child ends inflation with a NullPointerException naming the first id not
 * found.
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

public final class ItemTransactionHistoryListBucketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the cl_main id, not from a view named main_layout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Filled from the iv_drop_down id.
   */
  @NonNull
  public final AppCompatImageView dropDownIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * rootView and mainLayout are both ConstraintLayout. Swapping them compiles, and getRoot would then
   * return the inner layout instead of the inflated root.
   */
  public ItemTransactionHistoryListBucketBinding(@NonNull AppCompatImageView dropDownIcon,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.dropDownIcon = dropDownIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryListBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, rootView is the inflated root, which becomes rootView in the
    // binding and the value getRoot returns.
    View rootView = inflater.inflate(R.layout.item_transaction_history_list_bucket, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the current lookup, so a break reports it. The order is cl_main, iv_drop_down,
    // tv_title.
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The order here is icon, title, root, inner layout, matching the constructor rather than
      // the lookup order.
      return new ItemTransactionHistoryListBucketBinding(ivDropDown, tvTitle,
          (ConstraintLayout) rootView, clMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTransactionHistoryListBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached unless all three children were found. attachToParent true with a null
    // parent throws on addView.
    ItemTransactionHistoryListBucketBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
