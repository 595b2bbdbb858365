/*
 * Wraps an existing key-stats drop-down row, exposing a detail, key and value text view under its
 * ConstraintLayout root. There is only bind, so the caller supplies the view. bind resolves the
 * three children in order and throws on the first one that is absent.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemKeyStatsDropDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvValue;

  private ItemKeyStatsDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyStatsDropDownBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error reports it; for example, tv_value when
    // tv_detail and tv_key were found.
    int id;
    missingId: {
      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, since any other view type fails on this cast; all
      // three children are non-null by this point.
      return new ItemKeyStatsDropDownBinding((ConstraintLayout) rootView, tvDetail, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
