package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the seven step blocks of the identity verification screen, and the steps do not share one
 * shape. Only steps 1 and 5 have a status text, and only 1 and 4 have an icon. Step 4 has no
 * title, and step 6 has a title but no text. Code that treats steps alike must allow for each
 * missing view.
 */
public final class ActivityIdentityVerificationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ConstraintLayout step1Layout;

  @NonNull
  public final AppCompatImageView step1Icon;

  @NonNull
  public final AppCompatTextView step1Status;

  @NonNull
  public final AppCompatTextView step1Text;

  @NonNull
  public final AppCompatTextView step1Title;

  @NonNull
  public final ConstraintLayout step2Layout;

  @NonNull
  public final AppCompatTextView step2Text;

  @NonNull
  public final AppCompatTextView step2Title;

  @NonNull
  public final ConstraintLayout step3Layout;

  @NonNull
  public final AppCompatTextView step3Text;

  @NonNull
  public final AppCompatTextView step3Title;

  @NonNull
  public final ConstraintLayout step4Layout;

  @NonNull
  public final AppCompatImageView step4Icon;

  @NonNull
  public final ConstraintLayout step5Layout;

  @NonNull
  public final AppCompatTextView step5Status;

  @NonNull
  public final AppCompatTextView step5Text;

  @NonNull
  public final AppCompatTextView step5Title;

  @NonNull
  public final ConstraintLayout step6Layout;

  @NonNull
  public final AppCompatTextView step6Title;

  @NonNull
  public final ConstraintLayout step7Layout;

  @NonNull
  public final AppCompatTextView step7Text;

  @NonNull
  public final AppCompatTextView step7Title;

  public ActivityIdentityVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull ConstraintLayout step1Layout,
      @NonNull AppCompatTextView step1Status, @NonNull AppCompatTextView step1Text,
      @NonNull AppCompatImageView step1Icon, @NonNull AppCompatTextView step1Title,
      @NonNull ConstraintLayout step2Layout, @NonNull AppCompatTextView step2Text,
      @NonNull AppCompatTextView step2Title, @NonNull ConstraintLayout step3Layout,
      @NonNull AppCompatTextView step3Text, @NonNull AppCompatTextView step3Title,
      @NonNull ConstraintLayout step4Layout, @NonNull AppCompatImageView step4Icon,
      @NonNull ConstraintLayout step5Layout, @NonNull AppCompatTextView step5Status,
      @NonNull AppCompatTextView step5Text, @NonNull AppCompatTextView step5Title,
      @NonNull ConstraintLayout step6Layout, @NonNull AppCompatTextView step6Title,
      @NonNull ConstraintLayout step7Layout, @NonNull AppCompatTextView step7Text,
      @NonNull AppCompatTextView step7Title) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.step1Layout = step1Layout;
    this.step1Status = step1Status;
    this.step1Text = step1Text;
    this.step1Icon = step1Icon;
    this.step1Title = step1Title;
    this.step2Layout = step2Layout;
    this.step2Text = step2Text;
    this.step2Title = step2Title;
    this.step3Layout = step3Layout;
    this.step3Text = step3Text;
    this.step3Title = step3Title;
    this.step4Layout = step4Layout;
    this.step4Icon = step4Icon;
    this.step5Layout = step5Layout;
    this.step5Status = step5Status;
    this.step5Text = step5Text;
    this.step5Title = step5Title;
    this.step6Layout = step6Layout;
    this.step6Title = step6Title;
    this.step7Layout = step7Layout;
    this.step7Text = step7Text;
    this.step7Title = step7Title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
