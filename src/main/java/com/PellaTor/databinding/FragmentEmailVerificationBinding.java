package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the email verification screen. messageText and timerText are both AppCompatTextView,
 * so their position in the constructor call is the only thing keeping them apart.
 */
public final class FragmentEmailVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatButton resendButton;

  @NonNull
  public final AppCompatTextView timerText;

  public FragmentEmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageText, @NonNull TextInputEditText codeInput,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatButton resendButton, @NonNull AppCompatTextView timerText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.codeInput = codeInput;
    this.header = header;
    this.resendButton = resendButton;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
