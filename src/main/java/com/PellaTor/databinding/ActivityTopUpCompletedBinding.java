/*
 * Holds typed references to the top-up result layout: a done button, a status image, a
 * ShimmerFrameLayout and three text views. inflate() builds the tree from
 * R.layout.activity_top_up_completed, and bind() finds each view by id beneath the root. If every
 * view is found, bind() calls the constructor. Otherwise it throws a NullPointerException naming
 * the first id that was not found.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityTopUpCompletedBinding implements ViewBinding {
  /**
   * This is the view bind() received, cast to ConstraintLayout. getRoot() returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * This text view is found under id tv_something_wrong. It is one of three AppCompatTextViews,
   * with tvStatus and amountText, that differ only by id.
   */
  @NonNull
  public final AppCompatTextView tvSomethingWrong;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView amountText;

  /**
   * tvSomethingWrong, tvStatus and amountText share a type and sit side by side. A swapped argument
   * still compiles but shows text in the wrong view.
   */
  public ActivityTopUpCompletedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatImageView ivStatus,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvSomethingWrong,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView amountText) {
    this.rootLayout = rootLayout;
    this.btnDone = btnDone;
    this.ivStatus = ivStatus;
    this.shimmerLayout = shimmerLayout;
    this.tvSomethingWrong = tvSomethingWrong;
    this.tvStatus = tvStatus;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Pass this view to setContentView or to a parent. It is the whole inflated tree.
    return rootLayout;
  }

  @NonNull
  public static ActivityTopUpCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and left unattached, so placing it is the caller's job.
    View root = inflater.inflate(R.layout.activity_top_up_completed, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpCompletedBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw below, with id still holding the failed id.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_something_wrong;
      AppCompatTextView tvSomethingWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvSomethingWrong == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.amount_text;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      // The text views are passed in lookup order, tvSomethingWrong, tvStatus, then amountText,
      // matching the constructor. The root must be a ConstraintLayout, or the cast throws.
      return new ActivityTopUpCompletedBinding((ConstraintLayout) rootView, btnDone, ivStatus, shimmerLayout, tvSomethingWrong, tvStatus, amountText);
    }
    // getResourceName gives the failed id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
