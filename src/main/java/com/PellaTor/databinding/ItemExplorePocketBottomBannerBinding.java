/*
 * Binds the item_explore_pocket_bottom_banner layout, a ConstraintLayout root and one text view,
 * into final fields. inflate creates the layout and may attach it, then calls bind. bind finds the
 * text view by ID and either returns the binding or throws, naming tv_banner as missing.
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

public final class ItemExplorePocketBottomBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBanner;

  private ItemExplorePocketBottomBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBanner) {
    this.rootView = rootView;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplorePocketBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false returns the new root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_explore_pocket_bottom_banner, parent, false);
    // parent is dereferenced only on this branch and must be non-null there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplorePocketBottomBannerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means tv_banner was not found under the root.
    missingId: {
      id = R.id.tv_banner;
      AppCompatTextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      // The root cast throws if the layout's outer element is not a ConstraintLayout.
      return new ItemExplorePocketBottomBannerBinding((ConstraintLayout) rootView, tvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
