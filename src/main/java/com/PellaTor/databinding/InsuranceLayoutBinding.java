/*
 * Binds a view that shows an icon image, a description text and a title text. bind casts the root
 * to ConstraintLayout first, then requires iv_desc, iv_icon, tv_desc and tv_title in that order.
 * The first missing id raises a NullPointerException with its name; on success the root is passed
 * as both rootView and layout.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class InsuranceLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters come in a different order from the fields: the three child views first, then
   * rootView and layout.
   */
  public InsuranceLayoutBinding(@NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView descText, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
    this.iconImage = iconImage;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child is present.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_desc;
      AppCompatImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The same cast root fills both rootView and layout, so the two fields always refer to one
      // object.
      return new InsuranceLayoutBinding(iconImage, descText, titleText, layout, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
