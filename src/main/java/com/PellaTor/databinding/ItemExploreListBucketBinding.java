/*
 * Binds the item_explore_list_bucket layout, with two buttons, an inner container, an icon and a
 * title, into typed final fields. inflate creates the layout, optionally attaches it to a parent,
 * then calls bind. bind locates each child by ID in order and constructs the instance only when
 * every lookup succeeds. Otherwise it throws with the resource name of the first ID not found.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemExploreListBucketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the view reference is held; no click handling is attached by this class.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The private constructor stores what bind found. Both buttons share a type, so swapping btnSave
   * and btnShare in the call would compile silently.
   */
  private ItemExploreListBucketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnShare,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.clMain = clMain;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreListBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root instead of the parent, and the
    // parent is still used to build layout params, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_explore_list_bucket, parent, false);
    // A true attachToParent dereferences parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreListBucketBinding bind(@NonNull View rootView) {
    int id;
    // Each failed search breaks to the throw with id naming that view. Searches after the first
    // failure never run, so only one missing ID is reported per call.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the view passed to bind must itself be a
      // ConstraintLayout.
      return new ItemExploreListBucketBinding((ConstraintLayout) rootView, btnSave, btnShare, clMain, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the stored ID into a readable name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
