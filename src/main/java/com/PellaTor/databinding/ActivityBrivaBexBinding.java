/*
 * Binds the views of the activity_briva_bex layout to typed final fields. inflate builds the view
 * tree with no parent and hands its root to bind. bind looks up each required id under that root
 * in a fixed order and throws on the first one it cannot find. The header entry is wrapped in its
 * own binding before the list, shimmer and bottom text are looked up. The root must be a
 * ConstraintLayout for the final cast to succeed.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * header is a nested binding, so the header's views are reached through its fields, not
 * directly here.
 */
public final class ActivityBrivaBexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutWithBackButtonBinding header;

  @NonNull
  public final RecyclerView rv;

  /**
   * Separate from rv and tvBottom. Showing one of the three does not hide the
   * others; each visibility is set on its own.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView tvBottom;

  public ActivityBrivaBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutWithBackButtonBinding header,
      @NonNull RecyclerView rv, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView tvBottom) {
    this.rootView = rootView;
    this.header = header;
    this.rv = rv;
    this.shimmerLayout = shimmerLayout;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrivaBexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is not attached anywhere, and the caller must place
    // getRoot() itself, for example as the activity's content view.
    View root = inflater.inflate(R.layout.activity_briva_bex, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityBrivaBexBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, on a break, it still names the view that was not
    // found; only the first missing id in this order is reported.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutWithBackButtonBinding binding_header = HeaderLayoutWithBackButtonBinding.bind(header);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      AppCompatTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }
      return new ActivityBrivaBexBinding((ConstraintLayout) rootView, binding_header, rv, shimmerLayout, tvBottom);
    }
    // getResourceName turns the int id into its package:id/entry form, so a missing rv gives a
    // message ending in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
