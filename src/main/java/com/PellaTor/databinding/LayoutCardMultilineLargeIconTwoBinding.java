/*
 * Gives typed access to a card's subtitle and title text views. bind looks up tv_subtitle and then
 * tv_title under the given root, casts the root to ConstraintLayout and hands all three to the
 * constructor. getRoot returns that root.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Two text views under a ConstraintLayout root.
 */
public final class LayoutCardMultilineLargeIconTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subtitle parameter comes first. Both text parameters have the same type, so the compiler
   * cannot catch a swap between them.
   */
  public LayoutCardMultilineLargeIconTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardMultilineLargeIconTwoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. If tv_subtitle is missing, the break
    // happens before tv_title is tried, and the exception names tv_subtitle.
    missingId: {
      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after both
      // children were found.
      return new LayoutCardMultilineLargeIconTwoBinding((ConstraintLayout) rootView, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
