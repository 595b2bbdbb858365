/*
 * Collects the activity_pin views into one typed holder. inflate builds the tree with no parent,
 * and bind walks the required ids in alphabetical order, then passes the results to the private
 * constructor. The six PIN dots and the digit keys are stored as plain Views, one field each, with
 * no array or index linking them. A missing id stops the bind and throws with that id's name, so
 * callers never see null fields.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.activity_pin.
 */
public final class ActivityPinBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the digit keys, typed only as View, so text or image calls on it would need a cast to the
   * actual widget class.
   */
  @NonNull
  public final View delete;

  /**
   * Six separate dot fields, dot1 to dot6; code that fills them per entered digit has to pick the
   * field itself, since nothing here maps a count to a dot.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  @NonNull
  public final View dot6;

  /**
   * Container for the dots; the dots are also fields of their own because the id search reaches
   * into nested layouts.
   */
  @NonNull
  public final ConstraintLayout dotsLayout;

  @NonNull
  public final View eight;

  /**
   * The error container and its message text are separate fields, so the container and the message
   * text are changed through different references.
   */
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final View five;

  @NonNull
  public final AppCompatTextView forgotPinText;

  @NonNull
  public final View four;

  @NonNull
  public final View loaderView;

  @NonNull
  public final View nine;

  /**
   * Digit keys from zero to nine are declared alphabetically by word, not numerically, so their
   * order here carries no keypad meaning.
   */
  @NonNull
  public final View one;

  @NonNull
  public final View seven;

  @NonNull
  public final View six;

  @NonNull
  public final View three;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final View two;

  @NonNull
  public final View zero;

  /**
   * Private, so only bind creates instances, after each of the views has been checked for null.
   */
  private ActivityPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull View delete,
      @NonNull View dot1,
      @NonNull View dot2,
      @NonNull View dot3,
      @NonNull View dot4,
      @NonNull View dot5,
      @NonNull View dot6,
      @NonNull ConstraintLayout dotsLayout,
      @NonNull View eight,
      @NonNull LinearLayout errorContainer,
      @NonNull AppCompatTextView errorMessage,
      @NonNull View five,
      @NonNull AppCompatTextView forgotPinText,
      @NonNull View four,
      @NonNull View loaderView,
      @NonNull View nine,
      @NonNull View one,
      @NonNull View seven,
      @NonNull View six,
      @NonNull View three,
      @NonNull AppCompatTextView titleTv,
      @NonNull View two,
      @NonNull View zero) {
    this.rootView = rootView;
    this.delete = delete;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.dotsLayout = dotsLayout;
    this.eight = eight;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.five = five;
    this.forgotPinText = forgotPinText;
    this.four = four;
    this.loaderView = loaderView;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.titleTv = titleTv;
    this.two = two;
    this.zero = zero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is inflated without a parent, so it carries no parent layout params until the caller
    // adds it.
    View root = inflater.inflate(R.layout.activity_pin, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure path knows which id was absent.
    int id;
    // A break from any check jumps past the return to the throw; finishing the block means all
    // lookups succeeded.
    missingId: {
      id = R.id.delete;
      // findChildViewById searches only the descendants of rootView and returns null if none has
      // the id.
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dot1;
      // Lookups run in alphabetical order of the id names: if dot3 and zero were both missing,
      // only dot3 would be reported, since the block exits at the first null.
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.dot6;
      View dot6 = ViewBindings.findChildViewById(rootView, id);
      if (dot6 == null) {
        break missingId;
      }

      id = R.id.dots_layout;
      ConstraintLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.eight;
      View eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.five;
      View five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.forgot_pin_text;
      AppCompatTextView forgotPinText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPinText == null) {
        break missingId;
      }

      id = R.id.four;
      View four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.loader_view;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.nine;
      View nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      View seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      View six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.two;
      View two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.zero;
      View zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }
      // Assumes the root is a ConstraintLayout; another root type fails here with
      // ClassCastException.
      return new ActivityPinBinding((ConstraintLayout) rootView, delete, dot1, dot2, dot3, dot4, dot5, dot6, dotsLayout, eight, errorContainer, errorMessage, five, forgotPinText, four, loaderView, nine, one, seven, six, three, titleTv, two, zero);
    }
    // Builds the message from the full resource name of the first missing id, e.g. one ending in
    // id/forgot_pin_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
