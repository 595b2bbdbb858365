/*
 * Binds a social-login registration layout. bind looks up six child ids beneath an inflated
 * ConstraintLayout root and constructs the binding from the root, three image views and the
 * Facebook LoginButton. The first absent id stops the search and throws with its resource name.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.login.widget.LoginButton;

public final class LayoutRegisterWithSocialLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView facebookIv;

  /**
   * The Facebook SDK's LoginButton widget, a separate view from the facebookIv image.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final AppCompatImageView gojekIv;

  @NonNull
  public final AppCompatImageView googleIv;

  public LayoutRegisterWithSocialLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView facebookIv, @NonNull LoginButton fbLoginButton,
      @NonNull AppCompatImageView gojekIv, @NonNull AppCompatImageView googleIv) {
    this.rootView = rootView;
    this.facebookIv = facebookIv;
    this.fbLoginButton = fbLoginButton;
    this.gojekIv = gojekIv;
    this.googleIv = googleIv;
  }

  /**
   * Besides the four stored children, bind requires tv_register_with and the id named view.
   * Deleting either from the layout makes bind throw.
   */
  @NonNull
  public static LayoutRegisterWithSocialLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.facebook_iv;
      AppCompatImageView facebookIv = ViewBindings.findChildViewById(rootView, id);
      if (facebookIv == null) {
        break missingId;
      }

      id = R.id.fb_login_button;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.gojek_iv;
      AppCompatImageView gojekIv = ViewBindings.findChildViewById(rootView, id);
      if (gojekIv == null) {
        break missingId;
      }

      id = R.id.google_iv;
      AppCompatImageView googleIv = ViewBindings.findChildViewById(rootView, id);
      if (googleIv == null) {
        break missingId;
      }

      id = R.id.tv_register_with;
      AppCompatTextView tvRegisterWith = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterWith == null) {
        break missingId;
      }

      // The id is literally named view. Its lookup returns a plain View, and only its presence
      // matters here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The three image views share a type, so only the positions of facebookIv, gojekIv and
      // googleIv here decide which field receives which view.
      return new LayoutRegisterWithSocialLoginBinding((ConstraintLayout) rootView, facebookIv,
          fbLoginButton, gojekIv, googleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
