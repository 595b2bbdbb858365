/*
 * Binds an already-inflated ConstraintLayout and five required children: a FrameLayout, an arrow
 * image, an inner ConstraintLayout and two texts. There is no inflate method, so callers pass a
 * view they already hold to bind. bind resolves the children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * The regular/leverage switch above the US stock dollar input: the two choices, the leverage choice's
 * arrow and container, and the frame its first-time coachmark points at.
 */
public final class LayoutLeverageSelectionBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a plain FrameLayout rather than an AppCompat widget, looked up by frame_coachmark.
   */
  @NonNull
  public final FrameLayout frameCoachmark;

  @NonNull
  public final AppCompatImageView ivLeverageArrow;

  /**
   * This inner ConstraintLayout is separate from rootView. tv_leverage and iv_leverage_arrow are
   * looked up from rootView, not from this container.
   */
  @NonNull
  public final ConstraintLayout leverageContainer;

  @NonNull
  public final AppCompatTextView tvLeverage;

  @NonNull
  public final AppCompatTextView tvRegular;

  private LayoutLeverageSelectionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameCoachmark, @NonNull AppCompatImageView ivLeverageArrow,
      @NonNull ConstraintLayout leverageContainer, @NonNull AppCompatTextView tvLeverage,
      @NonNull AppCompatTextView tvRegular) {
    this.rootView = rootView;
    this.frameCoachmark = frameCoachmark;
    this.ivLeverageArrow = ivLeverageArrow;
    this.leverageContainer = leverageContainer;
    this.tvLeverage = tvLeverage;
    this.tvRegular = tvRegular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeverageSelectionBannerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path can name the child that was missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and that order only decides which id is reported
      // when several are missing.
      id = R.id.frame_coachmark;
      FrameLayout frameCoachmark = ViewBindings.findChildViewById(rootView, id);
      if (frameCoachmark == null) {
        break missingId;
      }
      id = R.id.iv_leverage_arrow;
      AppCompatImageView ivLeverageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeverageArrow == null) {
        break missingId;
      }
      id = R.id.leverage_container;
      ConstraintLayout leverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leverageContainer == null) {
        break missingId;
      }
      id = R.id.tv_leverage;
      AppCompatTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }
      id = R.id.tv_regular;
      AppCompatTextView tvRegular = ViewBindings.findChildViewById(rootView, id);
      if (tvRegular == null) {
        break missingId;
      }
      // This is reached only when all five children were found. The cast requires the passed root
      // to be a ConstraintLayout.
      return new LayoutLeverageSelectionBannerBinding((ConstraintLayout) rootView, frameCoachmark,
          ivLeverageArrow, leverageContainer, tvLeverage, tvRegular);
    }
    // A missing view surfaces as a NullPointerException carrying the resource name of the id. For
    // example, tv_regular is named when it alone is absent, after the four lookups before it have
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
