/*
 * Binds a ConstraintLayout row with an image and a title/value pair of text views. inflate creates
 * the view tree from item_description_pocket_detail and then calls bind. bind walks the three ids
 * in a fixed order and either returns a fully populated binding or throws for the first missing
 * child. Callers use the public final fields directly after either entry point.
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

public final class ItemDescriptionPocketDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView layoutUserProfileImage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  private ItemDescriptionPocketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView layoutUserProfileImage, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.layoutUserProfileImage = layoutUserProfileImage;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionPocketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent can still provide layout params.
    // attachToParent is honoured afterwards by addView, so it must be false when parent is null.
    View root = inflater.inflate(R.layout.item_description_pocket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionPocketDetailBinding bind(@NonNull View rootView) {
    int id;
    // The block label serves as a common exit. Before each search id is set, so when, say,
    // tv_title is absent, id still equals R.id.tv_title at the throw, and tv_value is skipped.
    missingId: {
      id = R.id.layout_user_profile_image;
      AppCompatImageView layoutUserProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a ConstraintLayout; a different root
      // type fails here with ClassCastException.
      return new ItemDescriptionPocketDetailBinding((ConstraintLayout) rootView, layoutUserProfileImage, tvTitle, tvValue);
    }
    // Reached only by a break. The resource name is resolved from the root's resources, giving a
    // readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
