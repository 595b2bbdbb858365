package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerWithButtonLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Generated Databinding-class for layout: activity_cash_out_with_state_transition.xml
 */
public final class ActivityCashOutWithStateTransitionBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. This is the view to pass to setContentView or to return from
   * onCreateView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final CustomBannerWithButtonLayout bannerLayout;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing a member
   * view's visibility directly can be overridden by the group.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  /**
   * Nested binding for the included header. Its views are reached through this field, not through
   * fields of this class.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  @NonNull
  public final LinearLayoutCompat firstContainer;

  @NonNull
  public final LinearLayoutCompat secondContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  public ActivityCashOutWithStateTransitionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull CustomBannerWithButtonLayout bannerLayout, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
      @NonNull LinearLayoutCompat firstContainer, @NonNull LinearLayoutCompat secondContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.shimmerLayout = shimmerLayout;
    this.bannerLayout = bannerLayout;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.headerBinding = headerBinding;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
