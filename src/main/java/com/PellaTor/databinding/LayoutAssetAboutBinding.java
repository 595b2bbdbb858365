/*
 * Binds a ConstraintLayout that holds an icon and two text views. bind looks up three children by
 * id and, only if all of them exist, builds the binding with the root cast passed last. The first
 * id that is not found stops the search and is named in a NullPointerException, so bind never
 * returns a partial binding.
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

public final class LayoutAssetAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView ivDropDownAbout;

  @NonNull
  public final AppCompatTextView descriptionLayoutDescTv;

  /**
   * Parameter order differs from field order: the root comes last, after the icon and the two text
   * views. bodyText and descriptionLayoutDescTv share a type, so swapping them still compiles.
   */
  public LayoutAssetAboutBinding(@NonNull AppCompatImageView ivDropDownAbout,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView descriptionLayoutDescTv,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.ivDropDownAbout = ivDropDownAbout;
    this.descriptionLayoutDescTv = descriptionLayoutDescTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is found under R.id.icon_image but stored as ivDropDownAbout, and later
      // R.id.title_text fills descriptionLayoutDescTv, so the field names do not track the ids.
      id = R.id.icon_image;
      AppCompatImageView ivDropDownAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownAbout == null) {
        break missingId;
      }

      id = R.id.body_text;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView descriptionLayoutDescTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayoutDescTv == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-id error.
      return new LayoutAssetAboutBinding(ivDropDownAbout, bodyText, descriptionLayoutDescTv, (ConstraintLayout) rootView);
    }
    // id still holds the lookup that failed; if body_text is missing, the message ends in
    // id/body_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
