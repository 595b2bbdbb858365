/*
 * Inflates and binds a list item whose root holds one answer text. inflate creates the view
 * detached, adds it to parent when attachToParent is true, and then calls bind. bind looks up
 * answer_text and wraps it with the root cast to ConstraintLayout, or throws a
 * NullPointerException naming the missing id.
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

public final class ItemAnswersBrateRoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView answerText;

  /**
   * The text view is the first parameter and the root the second, the reverse of the field order.
   */
  public ItemAnswersBrateRoBinding(@NonNull AppCompatTextView answerText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswersBrateRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answers_brate_ro, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswersBrateRoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer_text;
      AppCompatTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      return new ItemAnswersBrateRoBinding(answerText, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
