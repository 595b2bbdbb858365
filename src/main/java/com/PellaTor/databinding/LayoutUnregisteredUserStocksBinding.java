/*
 * Binds a panel with login and register buttons for a user who is not signed in. bind requires
 * three children, looked up as the login button, a text view, then the register button, but keeps
 * only the two buttons. A missing child ends in a NullPointerException that names its id.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutUnregisteredUserStocksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final AppCompatButton registerBtn;

  public LayoutUnregisteredUserStocksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton loginBtn, @NonNull AppCompatButton registerBtn) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnregisteredUserStocksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.login_btn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The text view must exist for bind to succeed, even though no field holds it. Removing it
      // from the layout makes every bind of this class throw.
      id = R.id.login_register_text_tv;
      AppCompatTextView loginRegisterTextTv = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterTextTv == null) {
        break missingId;
      }

      id = R.id.register_btn;
      AppCompatButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      // loginBtn and registerBtn are both AppCompatButton, so swapping them here would still
      // compile. Their order must match the constructor's parameters.
      return new LayoutUnregisteredUserStocksBinding((ConstraintLayout) rootView, loginBtn,
          registerBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
