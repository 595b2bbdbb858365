package com.PellaTor.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the investor profile result views.
 */
public final class FragmentInvestorsProfileResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerSection;

  /**
   * A ViewStub removes itself from the hierarchy when inflate() is called. After that this field
   * still points at the detached stub, and a second inflate() throws IllegalStateException.
   */
  @NonNull
  public final ViewStub resultStub;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * titleText and descriptionText share a type and are passed by position, so their order must be
   * kept.
   */
  public FragmentInvestorsProfileResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerSection,
      @NonNull ViewStub resultStub, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.resultStub = resultStub;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
