package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a nested referral-account binding. Inner views are reached through referralAccount, while
 * getRoot returns the outer rootView.
 */
public final class ItemOblaLixBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutReferralAccountBinding referralAccount;

  public ItemOblaLixBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReferralAccountBinding referralAccount) {
    this.rootView = rootView;
    this.referralAccount = referralAccount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
