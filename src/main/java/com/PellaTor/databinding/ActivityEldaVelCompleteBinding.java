/*
 * Wires the views of the activity_elda_vel_complete layout to typed fields. inflate builds the
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up each required
 * child by id in a fixed order and binds the included header through
 * HeaderLayoutCrossButtonWithoutTextBinding.bind. Only then does it call the constructor. At the
 * first absent id it throws a NullPointerException naming that id, so it never returns a
 * half-filled binding.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityEldaVelCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final HeaderLayoutCrossButtonWithoutTextBinding header;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView referenceText;

  /**
   * Parameter order differs from both the field order and bind's lookup order, and doneButton
   * comes last. Seven arguments are AppCompatTextView, so swapping two of them still compiles and
   * puts text in the wrong view.
   */
  public ActivityEldaVelCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull HeaderLayoutCrossButtonWithoutTextBinding header,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView referenceText, @NonNull AppCompatButton doneButton) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.header = header;
    this.titleText = titleText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEldaVelCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEldaVelCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed here whatever attachToParent says, so the inflater returns the layout root
    // itself rather than the parent. parent is still used to build the root's LayoutParams, and
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_elda_vel_complete, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEldaVelCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if amount_text is found but done_button is not, the message names done_button
    // and the six later ids are never tried.
    missingId: {
      id = R.id.amount_text;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.done_button;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // header is an included layout: its root View is found by id and wrapped in the header's own
      // binding class. The field keeps that binding, not the View.
      HeaderLayoutCrossButtonWithoutTextBinding binding_header = HeaderLayoutCrossButtonWithoutTextBinding.bind(header);

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.reference_text;
      AppCompatTextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivityEldaVelCompleteBinding((ConstraintLayout) rootView, amountText, detailText, subtitleText, binding_header, titleText, dateText, referenceText, doneButton);
    }
    // Reached only through a break. getResourceName turns the failed integer id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
