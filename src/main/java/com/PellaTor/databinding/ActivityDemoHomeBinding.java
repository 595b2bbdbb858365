/*
 * Binds the activity_demo_home layout to eight typed child view fields under a ConstraintLayout
 * root. inflate takes a parent and an attach flag: it always inflates without attaching, adds the
 * root to the parent only when asked, and then runs bind. bind looks up each id in order and
 * throws naming the first one missing.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityDemoHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnRestart;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match field order. Three pairs share a type: btnContinue and
   * btnRestart, iv and ivBack, and tvSubtitle and tvTitle. A swapped
   * pair compiles without complaint.
   */
  public ActivityDemoHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatButton btnRestart, @NonNull AppCompatImageView iv,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvProgress, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRestart = btnRestart;
    this.iv = iv;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent is used during inflation to build the root's layout parameters. attachToParent true
   * needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityDemoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching, so the attach happens through addView below, and the
    // root is in the parent before bind runs.
    View root = inflater.inflate(R.layout.activity_demo_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only from root, so attaching to a parent first does not let it find views
    // outside the inflated layout.
    return bind(root);
  }

  @NonNull
  public static ActivityDemoHomeBinding bind(@NonNull View rootView) {
    int id;
    // A failing check breaks with id set to that check's id. For example, a layout without
    // tv_progress passes the first five checks and reports tv_progress.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      AppCompatButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast to ConstraintLayout throws ClassCastException if the tree's root is another type.
      return new ActivityDemoHomeBinding((ConstraintLayout) rootView, btnContinue, btnRestart, iv, ivBack, progressBar, tvProgress, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
