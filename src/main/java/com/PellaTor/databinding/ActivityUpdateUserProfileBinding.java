/*
 * Binds the profile update layout to typed fields: a save button, a username image, an included
 * profile image layout and a hint text. inflate() creates the tree from
 * R.layout.activity_update_user_profile, and bind() looks up each view by id under the root.
 * bind() builds the object with the one include binding placed in two fields, or throws a
 * NullPointerException naming the first absent id.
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

public final class ActivityUpdateUserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatImageView ivUsername;

  /**
   * This child binding is built from the view with id profile_image_update, and its inner views
   * are reached through it.
   */
  @NonNull
  public final LayoutUserProfileImageUpdateBinding profileImageUpdate;

  @NonNull
  public final AppCompatTextView hintText;

  /** The screen's one picture and avatar picker, the same binding as profileImageUpdate. */
  @NonNull
  public final LayoutUserProfileImageUpdateBinding layoutUserProfileImage;

  /**
   * The constructor stores each argument unchanged. The two LayoutUserProfileImageUpdateBinding
   * parameters share a type, and bind() passes the same object to both.
   */
  public ActivityUpdateUserProfileBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton saveButton, @NonNull AppCompatImageView ivUsername,
      @NonNull LayoutUserProfileImageUpdateBinding profileImageUpdate,
      @NonNull AppCompatTextView hintText,
      @NonNull LayoutUserProfileImageUpdateBinding layoutUserProfileImage) {
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.ivUsername = ivUsername;
    this.profileImageUpdate = profileImageUpdate;
    this.hintText = hintText;
    this.layoutUserProfileImage = layoutUserProfileImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUpdateUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and not attached, so the caller must place getRoot().
    View root = inflater.inflate(R.layout.activity_update_user_profile, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.iv_username;
      AppCompatImageView ivUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivUsername == null) {
        break missingId;
      }

      id = R.id.profile_image_update;
      View profileImageUpdate = ViewBindings.findChildViewById(rootView, id);
      if (profileImageUpdate == null) {
        break missingId;
      }
      // The include is wrapped by its own bind(), which can throw for an id absent inside it.
      LayoutUserProfileImageUpdateBinding binding_profileImageUpdate = LayoutUserProfileImageUpdateBinding.bind(profileImageUpdate);

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // binding_profileImageUpdate is passed twice, so profileImageUpdate and
      // layoutUserProfileImage hold one object. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ActivityUpdateUserProfileBinding((ConstraintLayout) rootView, saveButton, ivUsername, binding_profileImageUpdate, hintText, binding_profileImageUpdate);
    }
    // The message names the first id in the order above that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
