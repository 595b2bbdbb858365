/*
 * Holds typed references to the views of a layout with text fields and TextInputLayouts for a
 * username and a bio, a save button, a header and a banner. The binding is built from an already
 * inflated root. bind resolves each ID in a fixed order and wraps the header view in
 * HeaderLayoutWithBackButtonBinding. It then either builds the binding or throws
 * NullPointerException naming the first absent ID. The ConstraintLayout cast of the root comes
 * last.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogUsernameUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clUsernamaeUpdate;

  /**
   * etTlBio and etTlUsername are the TextInputEditText inputs that hold the typed text. tilBio and
   * tilUsername are their TextInputLayout containers, which show hints and error text.
   */
  @NonNull
  public final TextInputEditText etTlBio;

  @NonNull
  public final TextInputEditText etTlUsername;

  /**
   * A nested binding: the header's children are reached through its own fields, not directly here.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonBinding headerLayout;

  /**
   * llBanner is an app-defined view type, not a platform or Material widget.
   */
  @NonNull
  public final CustomBannerLayout llBanner;

  @NonNull
  public final TextInputLayout tilBio;

  @NonNull
  public final TextInputLayout tilUsername;

  public DialogUsernameUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ConstraintLayout clUsernamaeUpdate,
      @NonNull TextInputEditText etTlBio, @NonNull TextInputEditText etTlUsername,
      @NonNull HeaderLayoutWithBackButtonBinding headerLayout, @NonNull CustomBannerLayout llBanner,
      @NonNull TextInputLayout tilBio, @NonNull TextInputLayout tilUsername) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clUsernamaeUpdate = clUsernamaeUpdate;
    this.etTlBio = etTlBio;
    this.etTlUsername = etTlUsername;
    this.headerLayout = headerLayout;
    this.llBanner = llBanner;
    this.tilBio = tilBio;
    this.tilUsername = tilUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsernameUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_usernamae_update;
      ConstraintLayout clUsernamaeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUsernamaeUpdate == null) {
        break missingId;
      }

      id = R.id.et_tl_bio;
      TextInputEditText etTlBio = ViewBindings.findChildViewById(rootView, id);
      if (etTlBio == null) {
        break missingId;
      }

      id = R.id.et_tl_username;
      TextInputEditText etTlUsername = ViewBindings.findChildViewById(rootView, id);
      if (etTlUsername == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The header is fetched as a plain View and converted by its own binding's bind, and any
      // exception from that propagates before ll_banner is checked. The local is named header,
      // while the field is headerLayout.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutWithBackButtonBinding binding_header = HeaderLayoutWithBackButtonBinding.bind(header);

      id = R.id.ll_banner;
      // findChildViewById is generic, so the cast to CustomBannerLayout happens at this
      // assignment. A view of another type at ll_banner throws ClassCastException here.
      CustomBannerLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.til_bio;
      TextInputLayout tilBio = ViewBindings.findChildViewById(rootView, id);
      if (tilBio == null) {
        break missingId;
      }

      id = R.id.til_username;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }
      // The arguments follow the constructor's order. The two TextInputEditText and the two
      // TextInputLayout arguments share types, so a swap would compile and bind the bio and
      // username views to each other's fields.
      return new DialogUsernameUpdateBinding((ConstraintLayout) rootView, btnSave, clUsernamaeUpdate, etTlBio, etTlUsername, binding_header, llBanner, tilBio, tilUsername);
    }
    // id holds the ID of the lookup that failed; getResourceName expands it to its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
