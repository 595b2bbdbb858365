/*
 * Gives typed access to the activity_onboarding views. The one-argument inflate forwards to the
 * three-argument form, which inflates against an optional parent and then hands the new root to
 * bind. bind resolves each required id in turn, stops at the first one missing, and throws with
 * that id's resource name; otherwise it fills the private constructor. Ids are looked up in
 * alphabetical order, which is not the order the page dots appear on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * The intro carousel: the page background, image, title and description, the four page dots, the
 * language selector, register and log-in, and the swipe-up area (its arrow animation) that opens
 * the app as a guest.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Private; the same view passed to bind, returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton activityOnBoardingRegisterBtn;

  /**
   * The four page dots are found by separate ids; their field order is alphabetical (four, one,
   * three, two), so code should refer to them by name, not by position.
   */
  @NonNull
  public final AppCompatButton dotFour;

  @NonNull
  public final AppCompatButton dotOne;

  @NonNull
  public final AppCompatButton dotThree;

  @NonNull
  public final AppCompatButton dotTwo;

  @NonNull
  public final AppCompatTextView enTv;

  @NonNull
  public final AppCompatTextView idTv;

  @NonNull
  public final AppCompatImageView ivOnboarding;

  @NonNull
  public final ConstraintLayout languageSelectorParentCv;

  /**
   * Typed as a plain View, so only View methods such as background or visibility apply without a
   * cast.
   */
  @NonNull
  public final View layoutBackground;

  @NonNull
  public final AppCompatImageView pluangToolbarLogo;

  /**
   * A custom swipe container type; bind only checks that a view with this id exists and that it
   * can be assigned to this type.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * A Lottie animation view, found like the others and not started here; playback is left to the
   * caller.
   */
  @NonNull
  public final LottieAnimationView swipeToComplete;

  @NonNull
  public final AppCompatTextView tvClick;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvOnboardingDescription;

  @NonNull
  public final AppCompatTextView tvOnboardingTitle;

  /**
   * Private, so instances exist only through bind, after each of the views has passed a null
   * check.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton activityOnBoardingRegisterBtn, @NonNull AppCompatButton dotFour, @NonNull AppCompatButton dotOne, @NonNull AppCompatButton dotThree, @NonNull AppCompatButton dotTwo, @NonNull AppCompatTextView enTv, @NonNull AppCompatTextView idTv, @NonNull AppCompatImageView ivOnboarding, @NonNull ConstraintLayout languageSelectorParentCv, @NonNull View layoutBackground, @NonNull AppCompatImageView pluangToolbarLogo, @NonNull SwipeLayout swipeLayout, @NonNull LottieAnimationView swipeToComplete, @NonNull AppCompatTextView tvClick, @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvOnboardingDescription, @NonNull AppCompatTextView tvOnboardingTitle) {
    this.rootView = rootView;
    this.activityOnBoardingRegisterBtn = activityOnBoardingRegisterBtn;
    this.dotFour = dotFour;
    this.dotOne = dotOne;
    this.dotThree = dotThree;
    this.dotTwo = dotTwo;
    this.enTv = enTv;
    this.idTv = idTv;
    this.ivOnboarding = ivOnboarding;
    this.languageSelectorParentCv = languageSelectorParentCv;
    this.layoutBackground = layoutBackground;
    this.pluangToolbarLogo = pluangToolbarLogo;
    this.swipeLayout = swipeLayout;
    this.swipeToComplete = swipeToComplete;
    this.tvClick = tvClick;
    this.tvLogin = tvLogin;
    this.tvOnboardingDescription = tvOnboardingDescription;
    this.tvOnboardingTitle = tvOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent, yet still returns the layout's own root, which bind needs; with attachment the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was absent.
    int id;
    // Any null result breaks out of this block to the throw below; falling through to the return
    // means all lookups succeeded.
    missingId: {
      id = R.id.activity_on_boarding_register_btn;
      // Looks only below rootView, never at rootView itself, and returns null when the id is not
      // present.
      AppCompatButton activityOnBoardingRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityOnBoardingRegisterBtn == null) {
        break missingId;
      }

      id = R.id.dot_four;
      // Lookup order matters only for the error message: if dot_two and dot_four were both
      // missing, dot_four would be reported, since it is checked first.
      AppCompatButton dotFour = ViewBindings.findChildViewById(rootView, id);
      if (dotFour == null) {
        break missingId;
      }

      id = R.id.dot_one;
      AppCompatButton dotOne = ViewBindings.findChildViewById(rootView, id);
      if (dotOne == null) {
        break missingId;
      }

      id = R.id.dot_three;
      AppCompatButton dotThree = ViewBindings.findChildViewById(rootView, id);
      if (dotThree == null) {
        break missingId;
      }

      id = R.id.dot_two;
      AppCompatButton dotTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotTwo == null) {
        break missingId;
      }

      id = R.id.en_tv;
      AppCompatTextView enTv = ViewBindings.findChildViewById(rootView, id);
      if (enTv == null) {
        break missingId;
      }

      id = R.id.id_tv;
      AppCompatTextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.iv_onboarding;
      AppCompatImageView ivOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboarding == null) {
        break missingId;
      }

      id = R.id.language_selector_parent_cv;
      ConstraintLayout languageSelectorParentCv = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorParentCv == null) {
        break missingId;
      }

      id = R.id.layout_background;
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.pluang_toolbar_logo;
      AppCompatImageView pluangToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (pluangToolbarLogo == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_complete;
      LottieAnimationView swipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (swipeToComplete == null) {
        break missingId;
      }

      id = R.id.tv_click;
      AppCompatTextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_description;
      AppCompatTextView tvOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingDescription == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_title;
      AppCompatTextView tvOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout root has that type; otherwise
      // ClassCastException is thrown here.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, activityOnBoardingRegisterBtn, dotFour, dotOne, dotThree, dotTwo, enTv, idTv, ivOnboarding, languageSelectorParentCv, layoutBackground, pluangToolbarLogo, swipeLayout, swipeToComplete, tvClick, tvLogin, tvOnboardingDescription, tvOnboardingTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
