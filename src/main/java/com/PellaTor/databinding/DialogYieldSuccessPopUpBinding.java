/*
 * Binds the dialog_yield_success_pop_up layout in a single step. inflate inflates it without a
 * parent and looks up the two buttons, two images and two texts itself rather than calling a
 * separate bind. A missing ID ends the lookups and throws NullPointerException with its resource
 * name. Otherwise five of the found children and the root are stored.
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

public final class DialogYieldSuccessPopUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOne;

  @NonNull
  public final AppCompatButton btnTwo;

  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogYieldSuccessPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOne, @NonNull AppCompatButton btnTwo,
      @NonNull AppCompatImageView ivSuccess, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.ivSuccess = ivSuccess;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYieldSuccessPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not applied here and attaching
    // is left to the caller.
    View rootView = inflater.inflate(R.layout.dialog_yield_success_pop_up, null, false);
    int id;
    // Each break leaves id at the ID whose lookup returned null, which the message after the block
    // reports.
    missingId: {
      id = R.id.btn_one;
      AppCompatButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.btn_two;
      AppCompatButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      // Required to exist in the layout, but not kept in the binding.
      id = R.id.icon_line;
      AppCompatImageView iconLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLine == null) {
        break missingId;
      }

      id = R.id.iv_success;
      // The local names differ from the fields: successImage becomes ivSuccess, buttonOne becomes
      // btnOne, and so on. Only their position in the constructor call matters.
      AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // btnOne and btnTwo share a type, as do tvSubTitle and tvTitle, so swapping either pair here
      // would compile. The cast to ConstraintLayout comes only after all six lookups.
      return new DialogYieldSuccessPopUpBinding((ConstraintLayout) rootView, buttonOne, buttonTwo,
          successImage, subTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
