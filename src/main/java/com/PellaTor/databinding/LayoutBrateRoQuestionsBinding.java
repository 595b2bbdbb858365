package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutBrateRoQuestionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView answerOneText;

  @NonNull
  public final AppCompatTextView answerThreeText;

  @NonNull
  public final AppCompatTextView answerTwoText;

  private LayoutBrateRoQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView answerOneText, @NonNull AppCompatTextView answerThreeText,
      @NonNull AppCompatTextView answerTwoText) {
    this.rootView = rootView;
    this.answerOneText = answerOneText;
    this.answerThreeText = answerThreeText;
    this.answerTwoText = answerTwoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrateRoQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer_one_text;
      AppCompatTextView answerOneText = ViewBindings.findChildViewById(rootView, id);
      if (answerOneText == null) {
        break missingId;
      }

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

      return new LayoutBrateRoQuestionsBinding((ConstraintLayout) rootView, answerOneText, answerThreeText, answerTwoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
