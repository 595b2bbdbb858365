/*
 * Binds the views of the global stock confirmation layout to typed final fields. inflate builds
 * the tree and hands its root to bind. bind resolves each required child by id in a fixed order,
 * ending either in a NullPointerException that names the first missing id or in the private
 * constructor with every view found. Each id here is looked up once, so no two fields share a
 * view. The header is wrapped by HeaderLayoutBackButtonTextStartBinding, a different header
 * binding from the fund layouts, and getRoot returns the outer ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.activity_global_stock_confirmation.
 */
public final class ActivityGlobalStockConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final AppCompatTextView clickTv;

  /**
   * A Shimmer library container that draws a moving highlight over its children while its
   * animation runs; the binding only stores it.
   */
  @NonNull
  public final ShimmerFrameLayout cryptoConfirmationShimmerLayout;

  /**
   * Typed as AppCompatTextView, so the view under et_amount_value must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView etAmountValue;

  /**
   * Nested binding for the included header, wrapped around the view found by R.id.header; the
   * header's own children are reached through it.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding header;

  @NonNull
  public final AppCompatTextView informationTv;

  @NonNull
  public final AppCompatImageView ivBuyingPowerInfo;

  /**
   * Found by R.id.main_layout among the root's descendants, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * orderProcessing and swipeToComplete are two Lottie animation views found under different ids,
   * so they are distinct views.
   */
  @NonNull
  public final LottieAnimationView orderProcessing;

  /**
   * This class sets nothing on the RecyclerView; whatever adapter it needs must be attached by the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView swipeText;

  @NonNull
  public final LottieAnimationView swipeToComplete;

  @NonNull
  public final AppCompatCheckBox tncCheckBox;

  @NonNull
  public final MaterialRadioButton tncRb;

  @NonNull
  public final AppCompatTextView tvBalanceTwo;

  @NonNull
  public final AppCompatTextView tvBuyStockText;

  @NonNull
  public final AppCompatTextView tvBuyingPower;

  @NonNull
  public final AppCompatTextView tvLeverageValue;

  @NonNull
  public final AppCompatTextView tvUsd;

  /**
   * Private; bind calls it only after all twenty lookups have found a view, and it stores the
   * arguments without checking them.
   */
  private ActivityGlobalStockConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomLayout,
      @NonNull AppCompatTextView clickTv,
      @NonNull ShimmerFrameLayout cryptoConfirmationShimmerLayout,
      @NonNull AppCompatTextView etAmountValue,
      @NonNull HeaderLayoutBackButtonTextStartBinding header,
      @NonNull AppCompatTextView informationTv,
      @NonNull AppCompatImageView ivBuyingPowerInfo,
      @NonNull ConstraintLayout mainLayout,
      @NonNull LottieAnimationView orderProcessing,
      @NonNull RecyclerView rvDetails,
      @NonNull SwipeLayout swipeLayout,
      @NonNull AppCompatTextView swipeText,
      @NonNull LottieAnimationView swipeToComplete,
      @NonNull AppCompatCheckBox tncCheckBox,
      @NonNull MaterialRadioButton tncRb,
      @NonNull AppCompatTextView tvBalanceTwo,
      @NonNull AppCompatTextView tvBuyStockText,
      @NonNull AppCompatTextView tvBuyingPower,
      @NonNull AppCompatTextView tvLeverageValue,
      @NonNull AppCompatTextView tvUsd) {
    this.rootView = rootView;
    this.clBottomLayout = clBottomLayout;
    this.clickTv = clickTv;
    this.cryptoConfirmationShimmerLayout = cryptoConfirmationShimmerLayout;
    this.etAmountValue = etAmountValue;
    this.header = header;
    this.informationTv = informationTv;
    this.ivBuyingPowerInfo = ivBuyingPowerInfo;
    this.mainLayout = mainLayout;
    this.orderProcessing = orderProcessing;
    this.rvDetails = rvDetails;
    this.swipeLayout = swipeLayout;
    this.swipeText = swipeText;
    this.swipeToComplete = swipeToComplete;
    this.tncCheckBox = tncCheckBox;
    this.tncRb = tncRb;
    this.tvBalanceTwo = tvBalanceTwo;
    this.tvBuyStockText = tvBuyStockText;
    this.tvBuyingPower = tvBuyingPower;
    this.tvLeverageValue = tvLeverageValue;
    this.tvUsd = tvUsd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and attachToRoot false the returned root is detached and its layout_ attributes
   * are not resolved against a container; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityGlobalStockConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_global_stock_confirmation, null, false);
    return bind(root);
  }

  /**
   * Expects an already inflated tree whose root is a ConstraintLayout; that cast happens last, so
   * a root of another class passes every id check and only then throws ClassCastException.
   */
  @NonNull
  public static ActivityGlobalStockConfirmationBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break leaves the failing id here for the message after the
    // block.
    int id;
    // Labeled block: any failed lookup breaks to the code after it, and a full pass returns from
    // inside, so the throw below runs only on failure.
    missingId: {
      id = R.id.cl_bottom_layout;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns the first match in child order. The generic result takes the declared type, so
      // a view of another class under this id throws ClassCastException here.
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.click_tv;
      AppCompatTextView clickTv = ViewBindings.findChildViewById(rootView, id);
      if (clickTv == null) {
        break missingId;
      }

      id = R.id.crypto_confirmation_shimmer_layout;
      ShimmerFrameLayout cryptoConfirmationShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoConfirmationShimmerLayout == null) {
        break missingId;
      }

      id = R.id.et_amount_value;
      AppCompatTextView etAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (etAmountValue == null) {
        break missingId;
      }

      id = R.id.header;
      // A plain View here, because resolving the header's inside is left to its own binding class.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextStartBinding binding_header = HeaderLayoutBackButtonTextStartBinding.bind(header);

      id = R.id.information_tv;
      AppCompatTextView informationTv = ViewBindings.findChildViewById(rootView, id);
      if (informationTv == null) {
        break missingId;
      }

      id = R.id.iv_buying_power_info;
      AppCompatImageView ivBuyingPowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyingPowerInfo == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_text;
      AppCompatTextView swipeText = ViewBindings.findChildViewById(rootView, id);
      if (swipeText == null) {
        break missingId;
      }

      id = R.id.swipe_to_complete;
      LottieAnimationView swipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (swipeToComplete == null) {
        break missingId;
      }

      id = R.id.tnc_check_box;
      AppCompatCheckBox tncCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tncCheckBox == null) {
        break missingId;
      }

      id = R.id.tnc_rb;
      MaterialRadioButton tncRb = ViewBindings.findChildViewById(rootView, id);
      if (tncRb == null) {
        break missingId;
      }

      id = R.id.tv_balance_two;
      AppCompatTextView tvBalanceTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTwo == null) {
        break missingId;
      }

      id = R.id.tv_buy_stock_text;
      AppCompatTextView tvBuyStockText = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStockText == null) {
        break missingId;
      }

      id = R.id.tv_buying_power;
      AppCompatTextView tvBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPower == null) {
        break missingId;
      }

      id = R.id.tv_leverage_value;
      AppCompatTextView tvLeverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageValue == null) {
        break missingId;
      }

      id = R.id.tv_usd;
      AppCompatTextView tvUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsd == null) {
        break missingId;
      }
      // Argument order has to track the constructor's parameter list; with many AppCompatTextView
      // parameters in a row, a swap would compile and put views under the wrong fields.
      return new ActivityGlobalStockConfirmationBinding((ConstraintLayout) rootView, clBottomLayout, clickTv, cryptoConfirmationShimmerLayout, etAmountValue, binding_header, informationTv, ivBuyingPowerInfo, mainLayout, orderProcessing, rvDetails, swipeLayout, swipeText, swipeToComplete, tncCheckBox, tncRb, tvBalanceTwo, tvBuyStockText, tvBuyingPower, tvLeverageValue, tvUsd);
    }
    // Example: if tnc_rb is absent, the fourteen lookups before it pass, id stays R.id.tnc_rb, and
    // getResourceName gives the full name with package, type and entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null result, so bind never hands back a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
