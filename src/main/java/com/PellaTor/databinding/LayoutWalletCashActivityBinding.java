package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

  @NonNull
  public static LayoutWalletCashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletCashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_cash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletCashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding headerLayoutBinding = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.first_linear_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.first_compat_layout;
      LinearLayoutCompat firstCompatLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstCompatLayout == null) {
        break missingId;
      }

      id = R.id.second_compat_layout;
      LinearLayoutCompat secondCompatLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondCompatLayout == null) {
        break missingId;
      }

      id = R.id.total_balance_layout;
      View totalBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceLayout == null) {
        break missingId;
      }
      ItemWalletTypeCashTotalBalanceViewBinding totalBalanceLayoutBinding = ItemWalletTypeCashTotalBalanceViewBinding.bind(totalBalanceLayout);

      id = R.id.transaction_history_layout;
      View transactionHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryLayout == null) {
        break missingId;
      }
      ItemWalletTypeCashTransactionHistoryViewBinding transactionHistoryLayoutBinding = ItemWalletTypeCashTransactionHistoryViewBinding.bind(transactionHistoryLayout);

      id = R.id.first_button;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.fourth_button;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fifth_button;
      AppCompatButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      return new LayoutWalletCashActivityBinding((ConstraintLayout) rootView, animationView, shimmerLayout, contentLayout, headerLayoutBinding, imageView, firstLinearLayout, secondLinearLayout, firstCompatLayout, secondCompatLayout, totalBalanceLayoutBinding, transactionHistoryLayoutBinding, firstButton, secondButton, firstTextView, thirdButton, secondTextView, fourthButton, fifthButton, bottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
