/*
 * Binds the rating bottom sheet. It requires ten child ids and stores eleven view references plus
 * the root. inflate() inflates the layout, optionally attaches it, and delegates to bind(). bind()
 * looks up each id in a fixed order and throws a NullPointerException naming the first one not
 * found. Two of the fields, button and submitButton, end up referring to one view, so code that
 * uses either name acts on the same button.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomDialogFragmentRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextInputEditText inputEditText;

  /**
   * Despite its name, this field is typed as AppCompatImageView and is filled from
   * first_text_view. Casting it to a text view would fail.
   */
  @NonNull
  public final AppCompatImageView firstTextView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * This field holds the TextInputLayout found under second_image_view.
   */
  @NonNull
  public final TextInputLayout secondImageView;

  @NonNull
  public final AppCompatTextView secondTextView;

  /**
   * This field holds the AppCompatTextView found under feedback_edit_text, not an editable field,
   * so it has no input of its own.
   */
  @NonNull
  public final AppCompatTextView feedbackEditText;

  @NonNull
  public final ConstraintLayout inputLayout;

  /**
   * bind() passes the same `button` reference here as for `button`. A listener set through
   * submitButton lands on the view with id R.id.button, and there is no separate submit_button
   * lookup.
   */
  @NonNull
  public final AppCompatButton submitButton;

  /**
   * imageView and firstTextView share a type, as do secondTextView and feedbackEditText. Swapping either pair still
   * compiles but binds the wrong views.
   */
  public BottomDialogFragmentRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextInputEditText inputEditText,
      @NonNull AppCompatImageView firstTextView, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextInputLayout secondImageView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView feedbackEditText,
      @NonNull ConstraintLayout inputLayout,
      @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.inputEditText = inputEditText;
    this.firstTextView = firstTextView;
    this.ratingBar = ratingBar;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.feedbackEditText = feedbackEditText;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogFragmentRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. Attaching happens in
    // the next step, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.bottom_dialog_fragment_rating, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogFragmentRatingBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order, and the first absent id wins. For example, if both
    // rating_bar and input_layout are absent, the message names rating_bar.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      // The lookup's generic return type takes the declared type, AppCompatImageView, so whatever
      // view carries first_text_view must be an image view.
      id = R.id.first_text_view;
      AppCompatImageView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The view under second_image_view must be a TextInputLayout, matching its declared type.
      id = R.id.second_image_view;
      TextInputLayout secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // feedback_edit_text is read as an AppCompatTextView, so the view under that id must be at
      // least that type.
      id = R.id.feedback_edit_text;
      AppCompatTextView feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      // input_layout is the last id checked. When this lookup succeeds, every required view is
      // present.
      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // submitButton is the submit button itself, under the name the rating listener first gave it.
      return new BottomDialogFragmentRatingBinding((ConstraintLayout) rootView, button, imageView, containerLayout, inputEditText, firstTextView, ratingBar, secondImageView, secondTextView, feedbackEditText, inputLayout, button);
    }
    // `id` still holds the failing lookup's id, and getResourceName gives its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
