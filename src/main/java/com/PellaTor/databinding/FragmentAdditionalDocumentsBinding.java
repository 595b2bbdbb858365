package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a HeaderLayoutBackButtonTextCenterBinding header, one text view and one button.
 * header is a nested binding, so its views are reached through its own fields.
 */
public final class FragmentAdditionalDocumentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatButton button;

  public FragmentAdditionalDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatTextView textView, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.header = header;
    this.textView = textView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
