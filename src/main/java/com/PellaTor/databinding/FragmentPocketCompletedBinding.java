package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the pocket completion screen: a done button, an image and three text labels.
 * All fields are final.
 */
public final class FragmentPocketCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final AppCompatTextView createPocketTitle;

  @NonNull
  public final AppCompatTextView pocketcLabel1;

  @NonNull
  public final AppCompatTextView pocketcLabel2;

  /**
   * Three parameters share the AppCompatTextView type. Swapping them compiles but puts text in the
   * wrong label.
   */
  public FragmentPocketCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatImageView checkImage,
      @NonNull AppCompatTextView createPocketTitle, @NonNull AppCompatTextView pocketcLabel1,
      @NonNull AppCompatTextView pocketcLabel2) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.checkImage = checkImage;
    this.createPocketTitle = createPocketTitle;
    this.pocketcLabel1 = pocketcLabel1;
    this.pocketcLabel2 = pocketcLabel2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
