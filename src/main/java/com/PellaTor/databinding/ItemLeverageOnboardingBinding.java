/*
 * Binds the item_leverage_onboarding row: a separator view, an image and two text views under a
 * ConstraintLayout root. The one-argument inflate forwards with no parent. The three-argument
 * inflate creates the row unattached, adds it to parent when asked, and calls bind. bind resolves
 * the four children or throws naming the first missing.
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

public final class ItemLeverageOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewSep;

  @NonNull
  public final AppCompatImageView ivCurated;

  @NonNull
  public final AppCompatTextView tvCuratedDesc;

  @NonNull
  public final AppCompatTextView tvCuratedTitle;

  /**
   * The root comes last in the parameter list, after the four children, and bind passes them in
   * that order.
   */
  public ItemLeverageOnboardingBinding(@NonNull View viewSep,
      @NonNull AppCompatImageView ivCurated, @NonNull AppCompatTextView tvCuratedDesc,
      @NonNull AppCompatTextView tvCuratedTitle, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.viewSep = viewSep;
    this.ivCurated = ivCurated;
    this.tvCuratedDesc = tvCuratedDesc;
    this.tvCuratedTitle = tvCuratedTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeverageOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach mean the root comes back detached, with no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeverageOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_leverage_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeverageOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // view_sep is checked first, then iv_curated, tv_curated_desc and tv_curated_title; the
      // first absent one is the id reported, e.g. tv_curated_desc if the first two are present.
      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      id = R.id.iv_curated;
      AppCompatImageView ivCurated = ViewBindings.findChildViewById(rootView, id);
      if (ivCurated == null) {
        break missingId;
      }

      id = R.id.tv_curated_desc;
      AppCompatTextView tvCuratedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCuratedDesc == null) {
        break missingId;
      }

      id = R.id.tv_curated_title;
      AppCompatTextView tvCuratedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCuratedTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated top view is not a
      // ConstraintLayout.
      return new ItemLeverageOnboardingBinding(viewSep, ivCurated, tvCuratedDesc, tvCuratedTitle, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
