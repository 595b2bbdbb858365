/*
 * Binds the item_sort_by_portfolio_holdings layout. The two-argument inflate builds the tree
 * detached, requires four child ids in order, throws with the name of the first one missing, and
 * otherwise keeps the arrow icon and two of the text views. The three-argument inflate delegates
 * to it and then optionally adds the built root to parent, and getRoot returns that root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Binding for R.layout.item_sort_by_portfolio_holdings with a LinearLayoutCompat root. Field names
 * do not match ids: ivArrow, sortLabel and sortTv come from iv_arrow, sort_tv and tv_sort.
 */
public final class ItemSortByPortfolioHoldingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView sortLabel;

  @NonNull
  public final AppCompatTextView sortTv;

  public ItemSortByPortfolioHoldingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView sortLabel,
      @NonNull AppCompatTextView sortTv) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.sortLabel = sortLabel;
    this.sortTv = sortTv;
  }

  @NonNull
  public static ItemSortByPortfolioHoldingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot false makes inflate return the layout's own root, which the later cast to
    // LinearLayoutCompat depends on.
    View rootView = inflater.inflate(R.layout.item_sort_by_portfolio_holdings, parent, false);
    // The first required child that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.sort_tv;
      AppCompatTextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // tv_value_pl_header has to exist for inflate to return, but it is not passed to the
      // constructor and no field holds it.
      id = R.id.tv_value_pl_header;
      AppCompatTextView tvValuePlHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePlHeader == null) {
        break missingId;
      }

      // Both text arguments are AppCompatTextView, so swapping them here compiles and silently
      // exchanges the two fields.
      return new ItemSortByPortfolioHoldingsBinding((LinearLayoutCompat) rootView, ivArrow, sortTv,
          tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortByPortfolioHoldingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemSortByPortfolioHoldingsBinding binding = inflate(inflater, parent);
    // Attachment follows the lookups, so a failed binding adds nothing to parent; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
