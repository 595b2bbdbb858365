/*
 * Inflates a list item that exposes two nested ConstraintLayouts, add_asset and add_section.
 * inflate builds item_add_section detached and confirms six child ids in order. It keeps only the
 * two layouts besides the root and throws a NullPointerException with the name of the first id not
 * found. The three-argument overload delegates to it and attaches the root afterwards when asked.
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

public final class ItemAddSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addAsset;

  @NonNull
  public final ConstraintLayout addSection;

  public ItemAddSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addAsset, @NonNull ConstraintLayout addSection) {
    this.rootView = rootView;
    this.addAsset = addAsset;
    this.addSection = addSection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // false keeps the new view detached; parent, when given, only supplies layout params.
    View rootView = inflater.inflate(R.layout.item_add_section, parent, false);
    int id;
    missingId: {
      // The order of checks decides which id the error names. If add_asset and add_section exist
      // but iv_plus does not, the message names iv_plus.
      id = R.id.add_asset;
      ConstraintLayout addAsset = ViewBindings.findChildViewById(rootView, id);
      if (addAsset == null) {
        break missingId;
      }

      id = R.id.add_section;
      ConstraintLayout addSection = ViewBindings.findChildViewById(rootView, id);
      if (addSection == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.iv_add_asset;
      AppCompatImageView ivAddAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAsset == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_add_new_Section;
      AppCompatTextView tvAddNewSection = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewSection == null) {
        break missingId;
      }

      // The four text and image children only had to exist; the binding stores the root and the
      // two layouts.
      return new ItemAddSectionBinding((ConstraintLayout) rootView, addAsset, addSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAddSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemAddSectionBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // addView runs only after a full bind, so a failed lookup never leaves a view in parent.
      // parent must be non-null here.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
