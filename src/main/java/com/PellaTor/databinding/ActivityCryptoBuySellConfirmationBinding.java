package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Generated Databinding-class for layout: activity_crypto_buy_sell_confirmation.xml
 */
public final class ActivityCryptoBuySellConfirmationBinding implements ViewBinding {
  /**
   * The root is a SwipeLayout rather than a ConstraintLayout. Code that casts the result of
   * getRoot must expect that type.
   */
  @NonNull
  public final SwipeLayout rootSwipeLayout;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * Nested binding for the header include. Its views are reached through this field.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding headerBinding;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  /**
   * firstAnimation and secondAnimation share a type and sit on either side of confirmSwipe in the
   * constructor, so their order is easy to swap unnoticed.
   */
  @NonNull
  public final LottieAnimationView firstAnimation;

  /**
   * This is a second SwipeLayout, a different object from rootSwipeLayout. The two fields are not
   * interchangeable.
   */
  @NonNull
  public final SwipeLayout confirmSwipe;

  @NonNull
  public final LottieAnimationView secondAnimation;

  /**
   * detailText1 to detailText24 are numbered by position only. The number says nothing about what
   * each view shows, so check the layout before writing to one.
   */
  @NonNull
  public final AppCompatTextView detailText1;

  @NonNull
  public final AppCompatTextView detailText2;

  @NonNull
  public final AppCompatTextView detailText3;

  @NonNull
  public final AppCompatTextView detailText4;

  @NonNull
  public final AppCompatTextView detailText5;

  @NonNull
  public final AppCompatTextView detailText6;

  @NonNull
  public final AppCompatTextView detailText7;

  @NonNull
  public final AppCompatTextView detailText8;

  @NonNull
  public final AppCompatTextView detailText9;

  @NonNull
  public final AppCompatTextView detailText10;

  @NonNull
  public final AppCompatTextView detailText11;

  @NonNull
  public final AppCompatTextView detailText12;

  @NonNull
  public final AppCompatTextView detailText13;

  @NonNull
  public final AppCompatTextView detailText14;

  @NonNull
  public final AppCompatTextView detailText15;

  @NonNull
  public final AppCompatTextView detailText16;

  @NonNull
  public final AppCompatTextView detailText17;

  @NonNull
  public final AppCompatTextView detailText18;

  @NonNull
  public final AppCompatTextView detailText19;

  @NonNull
  public final AppCompatTextView detailText20;

  @NonNull
  public final AppCompatTextView detailText21;

  @NonNull
  public final AppCompatTextView detailText22;

  @NonNull
  public final AppCompatTextView detailText23;

  @NonNull
  public final AppCompatTextView detailText24;

  /**
   * Thirty-six parameters, twenty-four of them AppCompatTextView in a row. A shifted argument
   * still compiles, so the call must list them in exactly this order.
   */
  public ActivityCryptoBuySellConfirmationBinding(@NonNull SwipeLayout rootSwipeLayout,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding headerBinding,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull LinearLayoutCompat containerLayout, @NonNull LottieAnimationView firstAnimation,
      @NonNull SwipeLayout confirmSwipe, @NonNull LottieAnimationView secondAnimation,
      @NonNull AppCompatTextView detailText1, @NonNull AppCompatTextView detailText2,
      @NonNull AppCompatTextView detailText3, @NonNull AppCompatTextView detailText4,
      @NonNull AppCompatTextView detailText5, @NonNull AppCompatTextView detailText6,
      @NonNull AppCompatTextView detailText7, @NonNull AppCompatTextView detailText8,
      @NonNull AppCompatTextView detailText9, @NonNull AppCompatTextView detailText10,
      @NonNull AppCompatTextView detailText11, @NonNull AppCompatTextView detailText12,
      @NonNull AppCompatTextView detailText13, @NonNull AppCompatTextView detailText14,
      @NonNull AppCompatTextView detailText15, @NonNull AppCompatTextView detailText16,
      @NonNull AppCompatTextView detailText17, @NonNull AppCompatTextView detailText18,
      @NonNull AppCompatTextView detailText19, @NonNull AppCompatTextView detailText20,
      @NonNull AppCompatTextView detailText21, @NonNull AppCompatTextView detailText22,
      @NonNull AppCompatTextView detailText23, @NonNull AppCompatTextView detailText24) {
    this.rootSwipeLayout = rootSwipeLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.headerBinding = headerBinding;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.containerLayout = containerLayout;
    this.firstAnimation = firstAnimation;
    this.confirmSwipe = confirmSwipe;
    this.secondAnimation = secondAnimation;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailText14 = detailText14;
    this.detailText15 = detailText15;
    this.detailText16 = detailText16;
    this.detailText17 = detailText17;
    this.detailText18 = detailText18;
    this.detailText19 = detailText19;
    this.detailText20 = detailText20;
    this.detailText21 = detailText21;
    this.detailText22 = detailText22;
    this.detailText23 = detailText23;
    this.detailText24 = detailText24;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootSwipeLayout;
  }
}
