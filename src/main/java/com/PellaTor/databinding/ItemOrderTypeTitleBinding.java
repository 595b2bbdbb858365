/*
 * Gives typed access to the item_order_type_title layout: a Lottie animation, a LinearLayoutCompat
 * named betaLabel and a title text under a ConstraintLayout root. The two-argument inflate builds
 * the layout against parent without attaching it and resolves the three ids itself. The
 * three-argument inflate calls it and attaches the result afterwards when asked.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ItemOrderTypeTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animNew;

  @NonNull
  public final LinearLayoutCompat betaLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemOrderTypeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animNew, @NonNull LinearLayoutCompat betaLabel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.animNew = animNew;
    this.betaLabel = betaLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only supplies layout params here, and this overload never attaches the root.
    View root = inflater.inflate(R.layout.item_order_type_title, parent, false);
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The ids are checked in the order anim_new, beta_label, tv_title.
    missingId: {
      id = R.id.anim_new;
      LottieAnimationView animNew = ViewBindings.findChildViewById(root, id);
      if (animNew == null) {
        break missingId;
      }

      id = R.id.beta_label;
      LinearLayoutCompat betaLabel = ViewBindings.findChildViewById(root, id);
      if (betaLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOrderTypeTitleBinding((ConstraintLayout) root, animNew, betaLabel,
          tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOrderTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Binding completes before attachment, so a missing id throws while parent is still unchanged.
    ItemOrderTypeTitleBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // getRoot returns the inflated ConstraintLayout, and that is the view added to parent.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
