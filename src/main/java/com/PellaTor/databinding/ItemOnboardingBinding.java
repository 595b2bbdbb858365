/*
 * Gives typed access to the item_onboarding layout: an image, a body text and a title text under a
 * ConstraintLayout root. inflate creates the layout with no parent and resolves the ids inline,
 * and bind does the same lookups on a view the caller supplies. Both check iv_onboarding_item,
 * tv_onboarding_item and tv_onboarding_item_title in that order, so for the same tree they report
 * the same missing id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOnboardingItem;

  @NonNull
  public final AppCompatTextView tvOnboardingItem;

  @NonNull
  public final AppCompatTextView tvOnboardingItemTitle;

  /**
   * rootView comes last. tvOnboardingItem and tvOnboardingItemTitle share a type, so swapping
   * those two arguments compiles without error.
   */
  public ItemOnboardingBinding(@NonNull AppCompatImageView ivOnboardingItem,
      @NonNull AppCompatTextView tvOnboardingItem,
      @NonNull AppCompatTextView tvOnboardingItemTitle, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivOnboardingItem = ivOnboardingItem;
    this.tvOnboardingItem = tvOnboardingItem;
    this.tvOnboardingItemTitle = tvOnboardingItemTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container, so
    // the caller must place getRoot() into a layout.
    View root = inflater.inflate(R.layout.item_onboarding, null, false);
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id on the first lookup that returned null, and later ids are not searched.
    missingId: {
      id = R.id.iv_onboarding_item;
      AppCompatImageView ivOnboardingItem = ViewBindings.findChildViewById(root, id);
      if (ivOnboardingItem == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_item;
      AppCompatTextView tvOnboardingItem = ViewBindings.findChildViewById(root, id);
      if (tvOnboardingItem == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_item_title;
      AppCompatTextView tvOnboardingItemTitle = ViewBindings.findChildViewById(root, id);
      if (tvOnboardingItemTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order, not field order, so the root is passed last.
      return new ItemOnboardingBinding(ivOnboardingItem, tvOnboardingItem,
          tvOnboardingItemTitle, (ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // These checks duplicate the ones in inflate. A new required child has to be added to both
    // blocks so that they keep reporting the same id.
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

      id = R.id.tv_onboarding_item_title;
      AppCompatTextView tvOnboardingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingItemTitle == null) {
        break missingId;
      }

      return new ItemOnboardingBinding(ivOnboardingItem, tvOnboardingItem, tvOnboardingItemTitle, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
