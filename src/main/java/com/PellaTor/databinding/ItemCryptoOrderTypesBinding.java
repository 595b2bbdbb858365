/*
 * Holds typed references to eight child views of a ConstraintLayout-rooted row: a LinearLayout, a
 * nested ConstraintLayout, three image views, two text views and one plain View. Only bind is
 * offered, so the caller inflates the view elsewhere and hands its root in. bind checks the ids in
 * a fixed order and stops at the first one it cannot find. A binding is therefore built only when
 * all eight are present.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemCryptoOrderTypesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout betaLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivRadio;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Filled in bind with the child whose id is view_halted, not with a child whose id is view.
   */
  @NonNull
  public final View view;

  private ItemCryptoOrderTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout betaLabel, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivRadio, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.betaLabel = betaLabel;
    this.container = container;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.ivRadio = ivRadio;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoOrderTypesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out of this block leaves the failing
    // id in place. With beta_label and container present but iv_icon absent, the message reports
    // iv_icon, and the five later lookups never run.
    missingId: {
      id = R.id.beta_label;
      LinearLayout betaLabel = ViewBindings.findChildViewById(rootView, id);
      if (betaLabel == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so this nested ConstraintLayout is a
      // different view from the root.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      AppCompatImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_halted;
      View viewHalted = ViewBindings.findChildViewById(rootView, id);
      if (viewHalted == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and viewHalted fills the view
      // field.
      return new ItemCryptoOrderTypesBinding((ConstraintLayout) rootView, betaLabel, container, ivIcon, ivInfo, ivRadio, tvDescription, tvName, viewHalted);
    }
    // Only a break reaches this point. getResourceName converts the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
