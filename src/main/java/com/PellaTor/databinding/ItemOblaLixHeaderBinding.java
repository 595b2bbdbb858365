/*
 * Wraps the item_obla_lix_header layout's tree so its three text views, tvHeader, tvSeeAll and
 * tvSubTitle, are reachable as typed fields. inflate inflates the layout and passes its root to
 * bind, which finds each child by id and either builds the binding or throws, naming the first
 * missing id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemOblaLixHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  private ItemOblaLixHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvSeeAll,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvSeeAll = tvSeeAll;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOblaLixHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent, if given, shapes
    // its layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_obla_lix_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOblaLixHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_header, tv_see_all, tv_sub_title; if tv_see_all is missing, id still holds
    // R.id.tv_see_all at the break, the message names it, and tv_sub_title is never checked.
    missingId: {
      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOblaLixHeaderBinding((ConstraintLayout) rootView, tvHeader, tvSeeAll, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
