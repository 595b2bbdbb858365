/*
 * Inflates the two-button bottom sheet, requires six child ids, and keeps only the root and the
 * two buttons. inflate() is the only factory and looks the views up inline. Control leaves the
 * labelled block at the first absent id, and a NullPointerException reports that id by name.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class BottomDialogTwoButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  public BottomDialogTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes produce no layout params until the
    // caller attaches it.
    View rootView = inflater.inflate(R.layout.bottom_dialog_two_button, null, false);
    int id;
    missingId: {
      // cross_iv, desc_tv, icon_line and title_tv are checked but not stored. Close handling and
      // text cannot be reached through this binding.
      id = R.id.cross_iv;
      AppCompatImageView crossIv = ViewBindings.findChildViewById(rootView, id);
      if (crossIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.first_btn;
      AppCompatButton firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.icon_line;
      AppCompatImageView iconLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLine == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. If one of the first four ids is absent, the
      // NullPointerException comes first. Otherwise, a root of the wrong type throws a
      // ClassCastException before second_btn or title_tv is checked.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      // Both buttons are the same type, so each lookup's id alone decides which view becomes
      // firstButton and which becomes secondButton.
      id = R.id.second_btn;
      AppCompatButton secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Both buttons share a type, so swapping firstButton and secondButton compiles but reverses them.
      return new BottomDialogTwoButtonBinding(llParent, firstBtn, secondBtn);
    }
    // The message names the id of whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
