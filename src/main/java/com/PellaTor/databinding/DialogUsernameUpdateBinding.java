package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a form with two edit texts, two input layouts, a banner, a header and one button.
 * All fields are final and assigned only in the constructor.
 */
public final class DialogUsernameUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText editText1;

  @NonNull
  public final TextInputEditText editText2;

  @NonNull
  public final HeaderLayoutWithBackButtonBinding header;

  /**
   * bannerLayout is an app-defined view type, not a platform or Material widget.
   */
  @NonNull
  public final CustomBannerLayout bannerLayout;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  /**
   * The two edit texts and the two input layouts arrive as same-typed pairs; swapping either pair
   * compiles silently and binds the wrong view.
   */
  public DialogUsernameUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText editText1, @NonNull TextInputEditText editText2,
      @NonNull HeaderLayoutWithBackButtonBinding header, @NonNull CustomBannerLayout bannerLayout,
      @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.header = header;
    this.bannerLayout = bannerLayout;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
