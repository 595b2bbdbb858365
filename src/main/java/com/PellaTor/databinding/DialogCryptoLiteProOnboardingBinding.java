/*
 * Binds a short onboarding dialog: a continue button, a logo image and a description text in a
 * ConstraintLayout root. inflate builds the tree from its layout and hands it to bind, which finds
 * the three children in order and throws for the first one absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DialogCryptoLiteProOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvLiteModeDesc;

  public DialogCryptoLiteProOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView tvLiteModeDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivLogo = ivLogo;
    this.tvLiteModeDesc = tvLiteModeDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCryptoLiteProOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; addView attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_crypto_lite_pro_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws only after any attach, leaving the view in parent.
    return bind(root);
  }

  @NonNull
  public static DialogCryptoLiteProOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_continue is checked first, so a layout lacking it reports that id even if the others
      // are absent too.
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_lite_mode_desc;
      AppCompatTextView tvLiteModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiteModeDesc == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogCryptoLiteProOnboardingBinding((ConstraintLayout) rootView, btnContinue, ivLogo, tvLiteModeDesc);
    }
    // id is the last value assigned before the break, the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
