/*
 * Binds a discover section layout, a label container, a RecyclerView and three text views, into
 * typed final fields. bind looks each child up by ID under the supplied root and builds the
 * instance only when all five exist. The RecyclerView is only located: nothing here sets its
 * adapter or layout manager, so a caller must configure it before it shows items. Callers inflate
 * the layout themselves, since only bind is provided.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemExploreDiscoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLabel;

  /**
   * Only located by bind; adapter and layout manager are the caller's to set.
   */
  @NonNull
  public final RecyclerView rvDiscover;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvLastUpdatedAt;

  private ItemExploreDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLabel, @NonNull RecyclerView rvDiscover,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvLastUpdatedAt) {
    this.rootView = rootView;
    this.clLabel = clLabel;
    this.rvDiscover = rvDiscover;
    this.tvHeading = tvHeading;
    this.tvLabel = tvLabel;
    this.tvLastUpdatedAt = tvLastUpdatedAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which ID is reported when more than one is missing.
    // If both cl_label and tv_heading are absent, cl_label is named because it is checked first.
    missingId: {
      id = R.id.cl_label;
      ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      id = R.id.rv_discover;
      RecyclerView rvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscover == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_updated_at;
      AppCompatTextView tvLastUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdatedAt == null) {
        break missingId;
      }

      // Every reference is confirmed non-null by this point. The root cast throws if the layout's
      // outer element is not a ConstraintLayout.
      return new ItemExploreDiscoverBinding((ConstraintLayout) rootView, clLabel, rvDiscover, tvHeading, tvLabel, tvLastUpdatedAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException leaves bind directly, so the caller receives either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
