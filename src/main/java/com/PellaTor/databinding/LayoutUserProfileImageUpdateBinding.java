/*
 * Gives typed access to the children of the profile-image layout. bind resolves four ids in field
 * order and stops at the first absent one, reporting it by resource name. When all four are found,
 * it passes every view and the cast root to the constructor.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds two images, a shimmer placeholder and a list.
 */
public final class LayoutUserProfileImageUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivProfileImageEdit;

  @NonNull
  public final ShimmerFrameLayout profileShimmerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ivProfile and ivProfileImageEdit share a type, so passing them in the wrong order compiles.
   */
  public LayoutUserProfileImageUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProfile, @NonNull AppCompatImageView ivProfileImageEdit,
      @NonNull ShimmerFrameLayout profileShimmerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.ivProfileImageEdit = ivProfileImageEdit;
    this.profileShimmerLayout = profileShimmerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserProfileImageUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_profile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_profile_image_edit;
      AppCompatImageView ivProfileImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImageEdit == null) {
        break missingId;
      }

      id = R.id.profile_shimmer_layout;
      // The result is assigned to the declared type, so an id that belongs to a view other than a
      // ShimmerFrameLayout throws ClassCastException instead of taking the missing-view path.
      ShimmerFrameLayout profileShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileShimmerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four lookups succeeded at this point. The root cast is the last check and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new LayoutUserProfileImageUpdateBinding((ConstraintLayout) rootView, ivProfile, ivProfileImageEdit, profileShimmerLayout, recyclerView);
    }
    // For example, if only recycler_view is missing, the first three lookups pass, id is
    // R.id.recycler_view when the break happens, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
