/*
 * Holds typed references to the top-up list layout: an included centered-title header, a
 * ShimmerFrameLayout, a RecyclerView and a view with id loading_view. inflate() builds the tree
 * from R.layout.activity_top_up, and bind() finds each view by id under the root. bind() then
 * builds the object, or throws a NullPointerException naming the first id it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityTopUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This child binding is built from the view with id header.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final ShimmerFrameLayout listShimmerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is typed as a plain View, so any widget under id loading_view passes the lookup.
   * Only View methods are available on it without a cast.
   */
  @NonNull
  public final View loadingView;

  /**
   * recyclerView comes before header in the parameters but after it in the fields. Every parameter
   * has a different type, so a misordered call fails to compile rather than binding the wrong
   * view.
   */
  public ActivityTopUpBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull ShimmerFrameLayout listShimmerLayout,
      @NonNull View loadingView) {
    this.rootLayout = rootLayout;
    this.header = header;
    this.listShimmerLayout = listShimmerLayout;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_top_up, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.list_shimmer_layout;
      ShimmerFrameLayout listShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (listShimmerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, and a root of another type throws a
      // ClassCastException.
      return new ActivityTopUpBinding((ConstraintLayout) rootView, recyclerView, binding_header, listShimmerLayout, loadingView);
    }
    // Lookups follow the order above, so only the first absent id is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
