/*
 * Binds the remove-community-code bottom sheet: the active-community row, a red container and a
 * date text, under a ConstraintLayout root. inflate() inflates the layout, optionally adds it to
 * the parent, and calls bind(). bind() requires all three ids and throws a NullPointerException
 * naming the first one absent.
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

public final class BottomDialogRemoveCommunityCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommunityActive;

  @NonNull
  public final ConstraintLayout clRed;

  @NonNull
  public final AppCompatTextView tvDate;

  public BottomDialogRemoveCommunityCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommunityActive, @NonNull ConstraintLayout clRed,
      @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.clCommunityActive = clCommunityActive;
    this.clRed = clRed;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogRemoveCommunityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. The addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.bottom_dialog_remove_community_code, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on its own with a view inflated elsewhere, as long as its root is a
   * ConstraintLayout holding the three ids.
   */
  @NonNull
  public static BottomDialogRemoveCommunityCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported. If cl_community_active and tv_date are both
      // absent, cl_community_active is named.
      id = R.id.cl_community_active;
      ConstraintLayout clCommunityActive = ViewBindings.findChildViewById(rootView, id);
      if (clCommunityActive == null) {
        break missingId;
      }

      id = R.id.cl_red;
      ConstraintLayout clRed = ViewBindings.findChildViewById(rootView, id);
      if (clRed == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      // All three lookups have succeeded by this point. The only failure left is the cast, for a
      // root that is not a ConstraintLayout.
      return new BottomDialogRemoveCommunityCodeBinding((ConstraintLayout) rootView, clCommunityActive, clRed, tvDate);
    }
    // getResourceName converts the failing numeric id into its package:id/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
