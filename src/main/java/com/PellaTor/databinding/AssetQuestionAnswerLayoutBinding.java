/*
 * Binds a question list block: a shimmer placeholder, a container, a title text and a
 * RecyclerView. bind requires five children under the given root and throws a NullPointerException
 * naming the first one missing.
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

public final class AssetQuestionAnswerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout assetQuestionShimmerLayout;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final AppCompatTextView questionsTitleText;

  /**
   * Parameter order differs from field order: the title text comes first, the root second and the
   * shimmer last. Arguments must follow this list, not the field order.
   */
  public AssetQuestionAnswerLayoutBinding(@NonNull AppCompatTextView questionsTitleText,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clQuestion,
      @NonNull RecyclerView questionsRecyclerView, @NonNull ShimmerFrameLayout assetQuestionShimmerLayout) {
    this.rootLayout = rootLayout;
    this.assetQuestionShimmerLayout = assetQuestionShimmerLayout;
    this.clQuestion = clQuestion;
    this.questionsRecyclerView = questionsRecyclerView;
    this.questionsTitleText = questionsTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AssetQuestionAnswerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order shimmer, container, list, title, then tv_question_shimmer; that order
      // decides which id is reported.
      id = R.id.asset_question_shimmer_layout;
      ShimmerFrameLayout assetQuestionShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetQuestionShimmerLayout == null) {
        break missingId;
      }

      id = R.id.cl_question;
      ConstraintLayout clQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clQuestion == null) {
        break missingId;
      }

      id = R.id.questions_rv;
      RecyclerView questionsRv = ViewBindings.findChildViewById(rootView, id);
      if (questionsRv == null) {
        break missingId;
      }

      // questions_title_tv fills questionsTitleText, the constructor's first argument.
      id = R.id.questions_title_tv;
      AppCompatTextView questionsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (questionsTitleTv == null) {
        break missingId;
      }

      // Required like the rest: if tv_question_shimmer is absent, bind throws even when the other
      // four exist.
      id = R.id.tv_question_shimmer;
      AppCompatTextView tvQuestionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionShimmer == null) {
        break missingId;
      }

      // cl_question becomes clQuestion and questions_rv becomes questionsRecyclerView.
      // rootView must be a ConstraintLayout, or the cast throws.
      return new AssetQuestionAnswerLayoutBinding(questionsTitleTv, (ConstraintLayout) rootView,
          clQuestion, questionsRv, assetQuestionShimmerLayout);
    }
    // Reports the failing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
