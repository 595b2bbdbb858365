/*
 * Binds the item_gss_onboarding layout, a ConstraintLayout root holding one image view and one
 * text view. Both inflate overloads end in bind, which finds the image first and then the text,
 * throwing with the missing view's name. The constructor takes the root last, so callers must
 * follow its parameter order.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemGssOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOnboardingItem;

  @NonNull
  public final AppCompatTextView tvOnboardingItem;

  /**
   * The root comes after the two children in this constructor, unlike the field declarations,
   * which list it first.
   */
  public ItemGssOnboardingBinding(@NonNull AppCompatImageView ivOnboardingItem,
      @NonNull AppCompatTextView tvOnboardingItem, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivOnboardingItem = ivOnboardingItem;
    this.tvOnboardingItem = tvOnboardingItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGssOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGssOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attachment is done by hand afterwards so that
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_gss_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGssOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_onboarding_item;
      AppCompatImageView ivOnboardingItem = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingItem == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_item;
      AppCompatTextView tvOnboardingItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingItem == null) {
        break missingId;
      }

      // The cast is the last step, so a root of the wrong type fails only after both children have
      // been found.
      return new ItemGssOnboardingBinding(ivOnboardingItem, tvOnboardingItem, (ConstraintLayout) rootView);
    }
    // For example, if iv_onboarding_item is found but tv_onboarding_item is not, id still holds
    // the text view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
