/*
 * Gives typed access to the root ConstraintLayout and nine child views of
 * R.layout.fragment_gss_kyc_onboarding: two buttons, an icon, an options container, a shimmer
 * placeholder, two text views, a content container and a divider. inflate builds the layout,
 * attaches it only on request and passes the root to bind. bind looks up each child by ID in
 * declaration order and builds the binding, or throws naming the first ID it cannot find. No
 * included layouts are involved, so each field is the view found directly.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentGssKycOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOne;

  @NonNull
  public final AppCompatButton btnTwo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  /**
   * From the Facebook Shimmer library. The binding only holds the reference and leaves starting or
   * stopping the effect to the caller and the layout's attributes.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Typed as plain View, so any view class that carries divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Arguments are positional. btnOne and btnTwo are both AppCompatButton, and rootView
   * and contentLayout are both ConstraintLayout. Swapping either pair compiles but reverses their
   * roles.
   */
  public FragmentGssKycOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOne, @NonNull AppCompatButton btnTwo,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayoutCompat optionsLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText,
      @NonNull View dividerView) {
    // The only place the fields are set. Each is assigned once and stays fixed for the binding's
    // lifetime.
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.optionsLayout = optionsLayout;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGssKycOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_gss_kyc_onboarding, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGssKycOnboardingBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so a break leaves it naming the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_one;
      AppCompatButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_two;
      AppCompatButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // Reached only when all nine lookups return non-null. The root is cast to ConstraintLayout
      // here, so a root of another type fails with ClassCastException.
      return new FragmentGssKycOnboardingBinding((ConstraintLayout) rootView, btnOne, btnTwo, contentLayout, iconImage, optionsLayout, shimmerLayout, titleText, descriptionText, dividerView);
    }
    // For example, a layout without description_text passes the first seven lookups and breaks on
    // the eighth, and the message carries description_text's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
