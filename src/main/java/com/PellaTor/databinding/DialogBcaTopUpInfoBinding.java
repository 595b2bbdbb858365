package com.PellaTor.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogBcaTopUpInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button2;

  /**
   * Ten views are accepted but only the root and button2 are kept. The check box, the first button
   * and the six texts cannot be reached through this binding.
   */
  public DialogBcaTopUpInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull AppCompatButton button,
      @NonNull AppCompatButton button2, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5,
      @NonNull AppCompatTextView text6) {
    this.rootView = rootView;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
