/*
 * Binds R.layout.item_leverage_balance_type_three: an info image and three text views (title,
 * description and tvFirstSelection) under a ConstraintLayout root. Both inflate overloads go
 * through the three-argument form and then bind. bind looks up the four children and builds the
 * holder only if none is missing.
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

public final class ItemLeverageBalanceTypeThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvFirstSelection;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemLeverageBalanceTypeThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvFirstSelection, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvDesc = tvDesc;
    this.tvFirstSelection = tvFirstSelection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeverageBalanceTypeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes
    // are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeverageBalanceTypeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the following check does it instead, and a binding
    // is returned in either case.
    View root = inflater.inflate(R.layout.item_leverage_balance_type_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeverageBalanceTypeThreeBinding bind(@NonNull View rootView) {
    // Lookups go iv_info, tv_desc, tv_first_selection, tv_title; the first that returns null
    // leaves id on that value, so the message names it.
    int id;
    missingId: {
      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_first_selection;
      AppCompatTextView tvFirstSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSelection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a precondition of bind; any other root type throws
      // ClassCastException here.
      return new ItemLeverageBalanceTypeThreeBinding((ConstraintLayout) rootView, ivInfo, tvDesc, tvFirstSelection, tvTitle);
    }
    // Resolves the int id to its resource name for the message, for example one ending in
    // id/tv_first_selection when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
