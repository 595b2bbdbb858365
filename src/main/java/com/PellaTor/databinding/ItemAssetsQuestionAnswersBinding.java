/*
 * Binds the three child views of R.layout.item_assets_question_answers: one image view and two
 * text views under a ConstraintLayout root. Its single inflate overload inflates without
 * attaching, resolves arrow_icon, desc_tv and title_tv in that order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * descText holds the view with id desc_tv, and titleText holds the view with id title_tv.
 */
public final class ItemAssetsQuestionAnswersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * rootView comes last here, although it is the first field. descText and titleText share a type,
   * so only the call site keeps them in the right order.
   */
  public ItemAssetsQuestionAnswersBinding(@NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatTextView descText, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent only shapes the root's layout params; the caller must add the returned root to a
    // container itself.
    View rootView = inflater.inflate(R.layout.item_assets_question_answers, parent, false);
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAssetsQuestionAnswersBinding(arrowIcon, descText, titleText,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
