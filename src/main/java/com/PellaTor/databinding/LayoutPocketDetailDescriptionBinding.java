/*
 * Connects the pocket detail description layout to code by finding five required child views
 * inside an already inflated root and keeping them in final fields. Callers get an instance
 * through bind. bind looks up each id in turn and, when every lookup succeeds, passes the cast
 * root and the children to the constructor. The first absent id stops the search and produces an
 * exception naming it. No inflate method is present, so the root must come from an inflation done
 * elsewhere.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutPocketDetailDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPocket;

  @NonNull
  public final ShimmerFrameLayout shimmerDescription;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvVolatility;

  public LayoutPocketDetailDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPocket, @NonNull ShimmerFrameLayout shimmerDescription,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvVolatility) {
    this.rootView = rootView;
    this.ivPocket = ivPocket;
    this.shimmerDescription = shimmerDescription;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvVolatility = tvVolatility;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout, since the successful path casts it; any other root
   * type fails with a ClassCastException, but only after all five lookups have passed.
   */
  @NonNull
  public static LayoutPocketDetailDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found. For example, a missing tv_name leaves id at R.id.tv_name,
    // and the tv_volatility lookup never runs.
    missingId: {
      id = R.id.iv_pocket;
      AppCompatImageView ivPocket = ViewBindings.findChildViewById(rootView, id);
      if (ivPocket == null) {
        break missingId;
      }

      id = R.id.shimmer_description;
      ShimmerFrameLayout shimmerDescription = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDescription == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_volatility;
      AppCompatTextView tvVolatility = ViewBindings.findChildViewById(rootView, id);
      if (tvVolatility == null) {
        break missingId;
      }

      return new LayoutPocketDetailDescriptionBinding((ConstraintLayout) rootView, ivPocket, shimmerDescription, tvDescription, tvName, tvVolatility);
    }
    // Turns the numeric id into its resource name, so the exception message shows the id's name
    // from the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
