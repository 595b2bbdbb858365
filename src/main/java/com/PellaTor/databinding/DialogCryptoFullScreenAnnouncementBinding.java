package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DialogCryptoFullScreenAnnouncementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View divider;

  /**
   * This is a nested binding, not a View. Its top view is header.getRoot().
   */
  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding header;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LinearLayoutCompat llActionSteps;

  /**
   * The parameter order differs from the field order: header and image come before content, and
   * divider comes last. The three texts share a type, so passing them out of order still compiles.
   */
  public DialogCryptoFullScreenAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding header,
      @NonNull AppCompatImageView image, @NonNull LinearLayoutCompat llActionSteps,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.header = header;
    this.image = image;
    this.titleText = titleText;
    this.valueText = valueText;
    this.llActionSteps = llActionSteps;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCryptoFullScreenAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_crypto_full_screen_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCryptoFullScreenAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutWithBackButtonWithOutTextBinding binding_header = HeaderLayoutWithBackButtonWithOutTextBinding.bind(header);

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.ll_action_steps;
      LinearLayoutCompat llActionSteps = ViewBindings.findChildViewById(rootView, id);
      if (llActionSteps == null) {
        break missingId;
      }
      return new DialogCryptoFullScreenAnnouncementBinding((ConstraintLayout) rootView, button, binding_header, image, llActionSteps, descriptionText, titleText, valueText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
