/*
 * Holds twelve views named for three questions and their answers, found once by bind under an
 * inflated root. bind checks each id in a fixed order, leaves its labelled block at the first one
 * that is absent and throws a NullPointerException naming it; otherwise it casts the root to
 * ConstraintLayout and hands the views to the private constructor in that same order.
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
 * Instances come only from bind, since the constructor is private.
 */
public final class LayoutBrateRoQuestionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * answerOneText and answerOneTv are separate views with the ids answer_one_text and
   * answer_one_tv, and the same holds for two and three; bind requires all six.
   */
  @NonNull
  public final AppCompatTextView answerOneText;

  @NonNull
  public final AppCompatTextView answerThreeText;

  @NonNull
  public final AppCompatTextView answerTwoText;

  @NonNull
  public final ConstraintLayout answerOneLayout;

  @NonNull
  public final ConstraintLayout answerTwoLayout;

  @NonNull
  public final ConstraintLayout answerThreeLayout;

  @NonNull
  public final AppCompatTextView tvQuestionOne;

  @NonNull
  public final AppCompatTextView tvQuestionTwo;

  @NonNull
  public final AppCompatTextView tvQuestionThree;

  @NonNull
  public final AppCompatTextView answerOneTv;

  @NonNull
  public final AppCompatTextView answerTwoTv;

  @NonNull
  public final AppCompatTextView answerThreeTv;

  /**
   * Parameters run answerOneText, answerThreeText, answerTwoText, and bind passes them in that
   * order; as all three share a type, swapping two of them would compile but put text in the wrong
   * view.
   */
  private LayoutBrateRoQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView answerOneText, @NonNull AppCompatTextView answerThreeText,
      @NonNull AppCompatTextView answerTwoText, @NonNull ConstraintLayout answerOneLayout, @NonNull ConstraintLayout answerTwoLayout, @NonNull ConstraintLayout answerThreeLayout, @NonNull AppCompatTextView tvQuestionOne, @NonNull AppCompatTextView tvQuestionTwo, @NonNull AppCompatTextView tvQuestionThree, @NonNull AppCompatTextView answerOneTv, @NonNull AppCompatTextView answerTwoTv, @NonNull AppCompatTextView answerThreeTv) {
    this.rootView = rootView;
    this.answerOneText = answerOneText;
    this.answerThreeText = answerThreeText;
    this.answerTwoText = answerTwoText;
    this.answerOneLayout = answerOneLayout;
    this.answerTwoLayout = answerTwoLayout;
    this.answerThreeLayout = answerThreeLayout;
    this.tvQuestionOne = tvQuestionOne;
    this.tvQuestionTwo = tvQuestionTwo;
    this.tvQuestionThree = tvQuestionThree;
    this.answerOneTv = answerOneTv;
    this.answerTwoTv = answerTwoTv;
    this.answerThreeTv = answerThreeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the twelve ids in order, each under rootView's children, and returns a binding only
   * if none is missing.
   */
  @NonNull
  public static LayoutBrateRoQuestionsBinding bind(@NonNull View rootView) {
    // Rewritten before every lookup, so when the block is left early it holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.answer_one_text;
      AppCompatTextView answerOneText = ViewBindings.findChildViewById(rootView, id);
      if (answerOneText == null) {
        break missingId;
      }

      // answer_three_text is checked before answer_two_text, so a layout lacking both fails with
      // the name of answer_three_text.
      id = R.id.answer_three_text;
      AppCompatTextView answerThreeText = ViewBindings.findChildViewById(rootView, id);
      if (answerThreeText == null) {
        break missingId;
      }

      id = R.id.answer_two_text;
      AppCompatTextView answerTwoText = ViewBindings.findChildViewById(rootView, id);
      if (answerTwoText == null) {
        break missingId;
      }

      id = R.id.answer_one_layout;
      ConstraintLayout answerOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerOneLayout == null) {
        break missingId;
      }

      id = R.id.answer_two_layout;
      ConstraintLayout answerTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerTwoLayout == null) {
        break missingId;
      }

      id = R.id.answer_three_layout;
      ConstraintLayout answerThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerThreeLayout == null) {
        break missingId;
      }

      id = R.id.tv_question_one;
      AppCompatTextView tvQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOne == null) {
        break missingId;
      }

      id = R.id.tv_question_two;
      AppCompatTextView tvQuestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTwo == null) {
        break missingId;
      }

      id = R.id.tv_question_three;
      AppCompatTextView tvQuestionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionThree == null) {
        break missingId;
      }

      id = R.id.answer_one_tv;
      AppCompatTextView answerOneTv = ViewBindings.findChildViewById(rootView, id);
      if (answerOneTv == null) {
        break missingId;
      }

      id = R.id.answer_two_tv;
      AppCompatTextView answerTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTwoTv == null) {
        break missingId;
      }

      id = R.id.answer_three_tv;
      AppCompatTextView answerThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (answerThreeTv == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutBrateRoQuestionsBinding((ConstraintLayout) rootView, answerOneText, answerThreeText, answerTwoText, answerOneLayout, answerTwoLayout, answerThreeLayout, tvQuestionOne, tvQuestionTwo, tvQuestionThree, answerOneTv, answerTwoTv, answerThreeTv);
    }
    // getResourceName turns the numeric id into its full resource name, which the message ends
    // with; for example a missing tv_question_two yields a name ending in id/tv_question_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
