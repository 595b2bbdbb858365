package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the wallet cash screen: an animation, a shimmer placeholder, content, a bottom area, and
 * three nested bindings for the header, total balance and transaction history.
 */
public final class LayoutWalletCashActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is a nested binding, not a view; its root is reached through getRoot().
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayoutCompat firstCompatLayout;

  @NonNull
  public final LinearLayoutCompat secondCompatLayout;

  /**
   * Like headerLayout, this field and the next are bindings, and their views are reached through
   * their own fields.
   */
  @NonNull
  public final ItemWalletTypeCashTotalBalanceViewBinding totalBalanceLayout;

  @NonNull
  public final ItemWalletTypeCashTransactionHistoryViewBinding transactionHistoryLayout;

  /**
   * Numbered names do not follow one type: the first and fifth buttons are AppCompatButton, while
   * the second to fourth are MaterialButton.
   */
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final AppCompatButton fifthButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Twenty positional arguments, many sharing a type: two LinearLayouts, two compat layouts, three
   * MaterialButtons, two text views and three ConstraintLayouts counting the root. A wrong order
   * compiles and binds the wrong view.
   */
  public LayoutWalletCashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull LinearLayoutCompat firstCompatLayout,
      @NonNull LinearLayoutCompat secondCompatLayout,
      @NonNull ItemWalletTypeCashTotalBalanceViewBinding totalBalanceLayout,
      @NonNull ItemWalletTypeCashTransactionHistoryViewBinding transactionHistoryLayout,
      @NonNull AppCompatButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull AppCompatTextView firstTextView, @NonNull MaterialButton thirdButton,
      @NonNull AppCompatTextView secondTextView, @NonNull MaterialButton fourthButton,
      @NonNull AppCompatButton fifthButton, @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.shimmerLayout = shimmerLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.firstCompatLayout = firstCompatLayout;
    this.secondCompatLayout = secondCompatLayout;
    this.totalBalanceLayout = totalBalanceLayout;
    this.transactionHistoryLayout = transactionHistoryLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstTextView = firstTextView;
    this.thirdButton = thirdButton;
    this.secondTextView = secondTextView;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
