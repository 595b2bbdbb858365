package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Largest binding here: five containers, two groups, two buttons, two edit texts, four images and
 * fifteen text views, plus a progress header. The numbered suffixes carry no meaning the code
 * shows.
 */
public final class FragmentAddBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TextInputEditText editText1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing group1
   * or group2 overrides visibility set on those views one at a time.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final ConstraintLayout container4;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatTextView textView8;

  /**
   * headerWithProgress is a nested binding, not a View; its children are reached through its own
   * fields.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerWithProgress;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final ConstraintLayout container5;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final TextInputEditText editText2;

  @NonNull
  public final AppCompatTextView textView15;

  /**
   * Fifteen AppCompatTextView parameters are interleaved with other types. Swapping any two of
   * them compiles without error, so keep argument order matched to this list.
   */
  public FragmentAddBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container1, @NonNull AppCompatTextView textView1,
      @NonNull TextInputEditText editText1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull Group group1,
      @NonNull AppCompatButton button1, @NonNull ConstraintLayout container2,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatTextView textView4,
      @NonNull ConstraintLayout container3, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull ConstraintLayout container4, @NonNull AppCompatTextView textView7,
      @NonNull Group group2, @NonNull AppCompatTextView textView8,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerWithProgress,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textView10,
      @NonNull ConstraintLayout container5, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatButton button2, @NonNull AppCompatTextView textView14,
      @NonNull TextInputEditText editText2, @NonNull AppCompatTextView textView15) {
    this.rootView = rootView;
    this.container1 = container1;
    this.textView1 = textView1;
    this.editText1 = editText1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.group1 = group1;
    this.button1 = button1;
    this.container2 = container2;
    this.imageView1 = imageView1;
    this.textView4 = textView4;
    this.container3 = container3;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.container4 = container4;
    this.textView7 = textView7;
    this.group2 = group2;
    this.textView8 = textView8;
    this.headerWithProgress = headerWithProgress;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.container5 = container5;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.button2 = button2;
    this.textView14 = textView14;
    this.editText2 = editText2;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
