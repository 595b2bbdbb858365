/*
 * Binds the activity_usd_margin_confirmation layout: a header include, a logo, a details list, two
 * texts and three Lottie animations. inflate builds a detached tree, and bind looks up each child
 * by id, wrapping the header in its own binding. bind then passes every child to the constructor
 * in a fixed order. The three animations share one type, so only argument position tells them
 * apart. A missing child stops bind with a NullPointerException that names the first id not found.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * swipeLayout is the root SwipeLayout that getRoot returns; swipeToComplete is the swipe-up arrow
 * animation on it.
 */
public final class ActivityUsdMarginConfirmationBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Bound from order_processing; one of three LottieAnimationView fields, told apart only by which
   * id filled them.
   */
  @NonNull
  public final LottieAnimationView orderProcessing;

  /**
   * No adapter is set here; the caller must attach one before any rows appear.
   */
  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final LottieAnimationView swipeToComplete;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final AppCompatTextView tvFirstText;

  @NonNull
  public final AppCompatTextView tvSecondText;

  /**
   * Order matters for the same-typed animations: the loading animation fourth, the swipe arrow
   * fifth and the success animation seventh. Swapping them compiles but binds the wrong view.
   */
  public ActivityUsdMarginConfirmationBinding(@NonNull SwipeLayout swipeLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView ivLogo, @NonNull LottieAnimationView orderProcessing,
      @NonNull RecyclerView rvDetails, @NonNull LottieAnimationView swipeToComplete,
      @NonNull LottieAnimationView successAnimation, @NonNull AppCompatTextView tvFirstText,
      @NonNull AppCompatTextView tvSecondText) {
    this.swipeLayout = swipeLayout;
    this.header = header;
    this.ivLogo = ivLogo;
    this.orderProcessing = orderProcessing;
    this.rvDetails = rvDetails;
    this.swipeToComplete = swipeToComplete;
    this.successAnimation = successAnimation;
    this.tvFirstText = tvFirstText;
    this.tvSecondText = tvSecondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return swipeLayout;
  }

  @NonNull
  public static ActivityUsdMarginConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches getRoot itself.
    View root = inflater.inflate(R.layout.activity_usd_margin_confirmation, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityUsdMarginConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header comes first in the lookup order, so when it is missing the message names header
      // even if later views are absent too.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Reached only once header is non-null, so the nested binding is always given a real view.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.order_processing;
      LottieAnimationView orderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessing == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      // Each animation is checked on its own: a present order_processing does not excuse a missing
      // swipe_to_complete.
      id = R.id.swipe_to_complete;
      LottieAnimationView swipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (swipeToComplete == null) {
        break missingId;
      }

      id = R.id.success_animation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.tv_first_text;
      AppCompatTextView tvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstText == null) {
        break missingId;
      }

      id = R.id.tv_second_text;
      AppCompatTextView tvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondText == null) {
        break missingId;
      }
      // The root element must be a SwipeLayout, or this cast throws. The argument order must match
      // the constructor, with the three animations at positions four, six and seven.
      return new ActivityUsdMarginConfirmationBinding((SwipeLayout) rootView, binding_header, ivLogo, orderProcessing, rvDetails, swipeToComplete, successAnimation, tvFirstText, tvSecondText);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
