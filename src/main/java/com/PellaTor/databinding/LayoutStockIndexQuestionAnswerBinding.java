/*
 * Exposes the question list of an inflated layout. Its bind method first confirms that the shimmer
 * container and its placeholder text exist, then keeps only the root and the RecyclerView.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutStockIndexQuestionAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvQuestions;

  public LayoutStockIndexQuestionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvQuestions) {
    this.rootView = rootView;
    this.rvQuestions = rvQuestions;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockIndexQuestionAnswerBinding bind(@NonNull View rootView) {
    // Lookups run in the order shimmer layout, list, placeholder text, and the first null stops
    // the search and becomes the reported ID. For example, a layout lacking both rv_questions and
    // tv_question_shimmer reports rv_questions.
    int id;
    missingId: {
      id = R.id.asset_question_shimmer_layout;
      ShimmerFrameLayout assetQuestionShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetQuestionShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tv_question_shimmer;
      AppCompatTextView tvQuestionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionShimmer == null) {
        break missingId;
      }

      // asset_question_shimmer_layout and tv_question_shimmer are discarded here, so the binding
      // has no field for the shimmer; code that toggles it has to reach it from getRoot.
      return new LayoutStockIndexQuestionAnswerBinding((ConstraintLayout) rootView, rvQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
