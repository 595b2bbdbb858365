/*
 * Gives typed access to an onboarding feature row: an image, a subtitle, a title and a divider
 * under a ConstraintLayout root. There are two entry points. inflate builds the layout without a
 * parent and checks the ids itself, while bind works on a view the caller already has. Both need
 * the same four ids and throw a NullPointerException naming the first missing one, but they check
 * the ids in different orders.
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

public final class ItemOnBoardingWithDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFeature;

  @NonNull
  public final AppCompatTextView tvFeatureSubtitle;

  @NonNull
  public final AppCompatTextView tvFeatureTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Parameter order differs from field order: viewDivider comes first, rootView last, and the two
   * text views come subtitle before title.
   */
  public ItemOnBoardingWithDividerBinding(@NonNull View viewDivider,
      @NonNull AppCompatImageView ivFeature, @NonNull AppCompatTextView tvFeatureSubtitle,
      @NonNull AppCompatTextView tvFeatureTitle, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivFeature = ivFeature;
    this.tvFeatureSubtitle = tvFeatureSubtitle;
    this.tvFeatureTitle = tvFeatureTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnBoardingWithDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the root gets no layout params from any container and is not
    // attached. The caller must add getRoot() to a parent itself.
    View root = inflater.inflate(R.layout.item_on_boarding_with_divider, null, false);
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Here view_divider is checked last, while bind checks it first. If both iv_feature and
    // view_divider are missing, inflate reports iv_feature and bind reports view_divider.
    missingId: {
      id = R.id.iv_feature;
      AppCompatImageView ivFeature = ViewBindings.findChildViewById(root, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.tv_feature_subtitle;
      AppCompatTextView tvFeatureSubtitle = ViewBindings.findChildViewById(root, id);
      if (tvFeatureSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_feature_title;
      AppCompatTextView tvFeatureTitle = ViewBindings.findChildViewById(root, id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(root, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemOnBoardingWithDividerBinding(viewDivider, ivFeature, tvFeatureSubtitle,
          tvFeatureTitle, (ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOnBoardingWithDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids must stay in step with those in inflate. A new required child needs its lookup
      // added to both methods.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.iv_feature;
      AppCompatImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.tv_feature_subtitle;
      AppCompatTextView tvFeatureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_feature_title;
      AppCompatTextView tvFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      return new ItemOnBoardingWithDividerBinding(viewDivider, ivFeature, tvFeatureSubtitle, tvFeatureTitle, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
