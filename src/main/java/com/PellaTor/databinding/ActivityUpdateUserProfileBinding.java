package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the profile update screen. profileImageUpdate is a nested binding, so the
 * image views live behind it.
 */
public final class ActivityUpdateUserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final LayoutUserProfileImageUpdateBinding profileImageUpdate;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * All arguments are required to be non-null and are kept for the binding's lifetime.
   */
  public ActivityUpdateUserProfileBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton saveButton, @NonNull AppCompatImageView editIcon,
      @NonNull LayoutUserProfileImageUpdateBinding profileImageUpdate,
      @NonNull AppCompatTextView hintText) {
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.editIcon = editIcon;
    this.profileImageUpdate = profileImageUpdate;
    this.hintText = hintText;
  }

  /**
   * Returns rootLayout, the view to set as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
