/*
 * Binds the dialog_top_mover_info layout: a close icon, a RecyclerView and a title text under a
 * ConstraintLayout root. inflate inflates without a parent and passes the root to bind. bind
 * resolves the three IDs in order and either returns the binding or throws naming the first one
 * missing.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DialogTopMoverInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconCross;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  // Only the root is kept; the child views are accepted but not stored.
  public DialogTopMoverInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconCross, @NonNull RecyclerView rvInfo,
      @NonNull AppCompatTextView tvTitle) {
    // All four references, the root and the three children, are stored in final fields, so each
    // field reads the view that bind found.
    this.rootView = rootView;
    this.iconCross = iconCross;
    this.rvInfo = rvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopMoverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the root's layout
    // attributes from the XML are not applied here. Attaching is left to the caller.
    View root = inflater.inflate(R.layout.dialog_top_mover_info, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogTopMoverInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order icon_cross, rv_info, tv_title decides which ID is reported when several are
      // missing.
      id = R.id.icon_cross;
      AppCompatImageView iconCross = ViewBindings.findChildViewById(rootView, id);
      if (iconCross == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast to ConstraintLayout runs only after all three lookups succeed.
      return new DialogTopMoverInfoBinding((ConstraintLayout) rootView, iconCross, rvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
