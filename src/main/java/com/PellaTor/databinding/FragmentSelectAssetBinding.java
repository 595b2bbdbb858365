/*
 * Binds an asset-choice screen whose root is a CoordinatorLayout. Only bind is offered, so the
 * caller must inflate the layout and pass its root in. For each of four assets (crypto, global
 * equity, gold and mutual fund), bind finds a card container, a layout named for the selected
 * state and a Group named for the unselected state. It also finds the estimation-time row and
 * text, the back icon, the learn-more text and the proceed button. All seventeen lookups must
 * succeed, or bind throws a NullPointerException naming the first missing id.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentSelectAssetBinding implements ViewBinding {
  /**
   * bind casts the passed root to this type, so a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout cryptoCv;

  @NonNull
  public final ConstraintLayout cryptoSelectedLayout;

  /**
   * A ConstraintLayout Group has no children of its own. It refers to other views by id, and a
   * visibility change on the Group applies to each of them.
   */
  @NonNull
  public final Group cryptoUnselectedGroup;

  @NonNull
  public final LinearLayoutCompat estimationTimeLayout;

  @NonNull
  public final AppCompatTextView estimationTimeTv;

  @NonNull
  public final ConstraintLayout globalEquityCv;

  @NonNull
  public final ConstraintLayout globalEquitySelectedLayout;

  @NonNull
  public final Group globalEquityUnselectedGroup;

  @NonNull
  public final ConstraintLayout goldCv;

  @NonNull
  public final ConstraintLayout goldSelectedLayout;

  @NonNull
  public final Group goldUnselectedGroup;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView learnMoreTv;

  @NonNull
  public final ConstraintLayout mutualFundCv;

  @NonNull
  public final ConstraintLayout mutualFundSelectedLayout;

  @NonNull
  public final Group mutualFundUnselectedGroup;

  @NonNull
  public final AppCompatButton proceedBtn;

  /**
   * Parameters match the fields one to one in declaration order, with each asset's card, selected
   * layout and unselected group next to one another.
   */
  public FragmentSelectAssetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout cryptoCv,
      @NonNull ConstraintLayout cryptoSelectedLayout, @NonNull Group cryptoUnselectedGroup,
      @NonNull LinearLayoutCompat estimationTimeLayout, @NonNull AppCompatTextView estimationTimeTv,
      @NonNull ConstraintLayout globalEquityCv,
      @NonNull ConstraintLayout globalEquitySelectedLayout, @NonNull Group globalEquityUnselectedGroup,
      @NonNull ConstraintLayout goldCv,
      @NonNull ConstraintLayout goldSelectedLayout, @NonNull Group goldUnselectedGroup,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView learnMoreTv,
      @NonNull ConstraintLayout mutualFundCv,
      @NonNull ConstraintLayout mutualFundSelectedLayout, @NonNull Group mutualFundUnselectedGroup,
      @NonNull AppCompatButton proceedBtn) {
    this.rootView = rootView;
    this.cryptoCv = cryptoCv;
    this.cryptoSelectedLayout = cryptoSelectedLayout;
    this.cryptoUnselectedGroup = cryptoUnselectedGroup;
    this.estimationTimeLayout = estimationTimeLayout;
    this.estimationTimeTv = estimationTimeTv;
    this.globalEquityCv = globalEquityCv;
    this.globalEquitySelectedLayout = globalEquitySelectedLayout;
    this.globalEquityUnselectedGroup = globalEquityUnselectedGroup;
    this.goldCv = goldCv;
    this.goldSelectedLayout = goldSelectedLayout;
    this.goldUnselectedGroup = goldUnselectedGroup;
    this.ivBack = ivBack;
    this.learnMoreTv = learnMoreTv;
    this.mutualFundCv = mutualFundCv;
    this.mutualFundSelectedLayout = mutualFundSelectedLayout;
    this.mutualFundUnselectedGroup = mutualFundUnselectedGroup;
    this.proceedBtn = proceedBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAssetBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a null result and a break it names the view that
    // failed. If crypto_cv is missing, the message names crypto_cv even when later ids are missing
    // too.
    missingId: {
      id = R.id.crypto_cv;
      ConstraintLayout cryptoCv = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCv == null) {
        break missingId;
      }

      id = R.id.crypto_selected_layout;
      ConstraintLayout cryptoSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoSelectedLayout == null) {
        break missingId;
      }

      id = R.id.crypto_unselected_group;
      // A Group is itself a View in the tree, so findChildViewById finds it by id like any other
      // child.
      Group cryptoUnselectedGroup = ViewBindings.findChildViewById(rootView, id);
      if (cryptoUnselectedGroup == null) {
        break missingId;
      }

      id = R.id.estimation_time_layout;
      LinearLayoutCompat estimationTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimationTimeLayout == null) {
        break missingId;
      }

      id = R.id.estimation_time_tv;
      AppCompatTextView estimationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (estimationTimeTv == null) {
        break missingId;
      }

      id = R.id.global_equity_cv;
      ConstraintLayout globalEquityCv = ViewBindings.findChildViewById(rootView, id);
      if (globalEquityCv == null) {
        break missingId;
      }

      id = R.id.global_equity_selected_layout;
      ConstraintLayout globalEquitySelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalEquitySelectedLayout == null) {
        break missingId;
      }

      id = R.id.global_equity_unselected_group;
      Group globalEquityUnselectedGroup = ViewBindings.findChildViewById(rootView, id);
      if (globalEquityUnselectedGroup == null) {
        break missingId;
      }

      id = R.id.gold_cv;
      ConstraintLayout goldCv = ViewBindings.findChildViewById(rootView, id);
      if (goldCv == null) {
        break missingId;
      }

      id = R.id.gold_selected_layout;
      ConstraintLayout goldSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldSelectedLayout == null) {
        break missingId;
      }

      id = R.id.gold_unselected_group;
      Group goldUnselectedGroup = ViewBindings.findChildViewById(rootView, id);
      if (goldUnselectedGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.learn_more_tv;
      AppCompatTextView learnMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTv == null) {
        break missingId;
      }

      // The mutual-fund triple is checked last among the cards, after the back icon and learn-more
      // text, following the field order rather than the order of the cards on screen.
      id = R.id.mutual_fund_cv;
      ConstraintLayout mutualFundCv = ViewBindings.findChildViewById(rootView, id);
      if (mutualFundCv == null) {
        break missingId;
      }

      id = R.id.mutual_fund_selected_layout;
      ConstraintLayout mutualFundSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (mutualFundSelectedLayout == null) {
        break missingId;
      }

      id = R.id.mutual_fund_unselected_group;
      Group mutualFundUnselectedGroup = ViewBindings.findChildViewById(rootView, id);
      if (mutualFundUnselectedGroup == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }
      // Reached only after all seventeen lookups succeed. The cast then throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new FragmentSelectAssetBinding((CoordinatorLayout) rootView, cryptoCv, cryptoSelectedLayout, cryptoUnselectedGroup, estimationTimeLayout, estimationTimeTv, globalEquityCv, globalEquitySelectedLayout, globalEquityUnselectedGroup, goldCv, goldSelectedLayout, goldUnselectedGroup, ivBack, learnMoreTv, mutualFundCv, mutualFundSelectedLayout, mutualFundUnselectedGroup, proceedBtn);
    }
    // The resource name, not the raw int, goes into the message so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
