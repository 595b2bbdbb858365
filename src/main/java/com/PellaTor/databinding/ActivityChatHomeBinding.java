/*
 * Wires up the chat home screen. inflate creates the layout with no parent, bind looks up eight
 * required children in a fixed order and passes them with the cast root to the constructor, and
 * getRoot returns that root. A missing child stops bind at once with a NullPointerException naming
 * its ID, so callers never receive a partly filled binding. The header is an included layout and
 * is held as its own binding.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Generated Databinding-class for layout: activity_chat_home.xml
 */
public final class ActivityChatHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding for the included header; reach the header's own views through it.
   */
  @NonNull
  public final HeaderLayoutWithWhiteButtonBlue006BackgroundBinding headerBinding;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final AppCompatTextView titleText;

  public ActivityChatHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull HeaderLayoutWithWhiteButtonBlue006BackgroundBinding headerBinding,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the view comes back unattached, and attaching it is the caller's
    // job.
    View root = inflater.inflate(R.layout.activity_chat_home, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityChatHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so breaking out of this block leaves id on the missing view for the
    // error that follows.
    missingId: {
      id = R.id.first_button;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Binding the header here means a view missing inside the included layout throws from the
      // nested bind before the remaining lookups run.
      HeaderLayoutWithWhiteButtonBlue006BackgroundBinding binding_headerBinding = HeaderLayoutWithWhiteButtonBlue006BackgroundBinding.bind(headerBinding);

      id = R.id.first_layout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The two buttons and the three ConstraintLayout children share types, so swapping them in
      // this argument list would still compile. The order must match the constructor's parameters.
      return new ActivityChatHomeBinding((ConstraintLayout) rootView, firstButton, secondButton, contentLayout, binding_headerBinding, firstLayout, secondLayout, thirdLayout, titleText);
    }
    // Reached only through a break; the message carries the first missing ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
