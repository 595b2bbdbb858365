/*
 * Gives typed access to the views of a confirmation screen: cost and fee rows, tax and fee icons,
 * a refresh container, a timer text, a swipe control and two Lottie animations. The only inflate
 * overload inflates the layout without a parent and passes the root to bind. bind fetches
 * twenty-five required children in declaration order and hands them to the private constructor. It
 * stops at the first missing id and throws a NullPointerException that names it. A returned
 * binding therefore has every field set, and the fields, being final, never change afterwards.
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
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.activity_crpto_buy_sell_confirmation_lite.
 */
public final class ActivityCrptoBuySellConfirmationLiteBinding implements ViewBinding {
  /**
   * Private root of the tree, exposed through getRoot. bind casts the view it was given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final ConstraintLayout clRefreshPrice;

  /**
   * Nested binding for the included header layout. The wallet confirmation binding uses the same
   * header binding type, so a change to that included layout affects both screens.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding header;

  @NonNull
  public final AppCompatImageView icTransactionFee;

  @NonNull
  public final AppCompatImageView ivCrypto;

  @NonNull
  public final AppCompatImageView ivEstTaxInfo;

  @NonNull
  public final AppCompatImageView ivFeeSign;

  @NonNull
  public final AppCompatImageView ivTaxSign;

  /**
   * The app's own SwipeLayout view class. It is only located here; any swipe listener is attached
   * elsewhere.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * A Lottie animation view under R.id.swipe_to_complete. It is a different view from
   * tvSwipeToComplete, which is a text view under R.id.tv_swipe_to_complete, even though the names
   * are close.
   */
  @NonNull
  public final LottieAnimationView swipeToComplete;

  /**
   * A second Lottie view, separate from swipeToComplete. Each has its own id and its own presence
   * check in bind.
   */
  @NonNull
  public final LottieAnimationView orderProcessing;

  @NonNull
  public final AppCompatTextView tvAmountNewValue;

  @NonNull
  public final AppCompatTextView tvBuyCrypto;

  @NonNull
  public final AppCompatTextView tvEstTaxValue;

  @NonNull
  public final AppCompatTextView tvEstValue;

  @NonNull
  public final AppCompatTextView tvEstimatedCost;

  @NonNull
  public final AppCompatTextView tvEstimatedPriceValue;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final AppCompatTextView tvNoOfCrypto;

  @NonNull
  public final AppCompatTextView tvPaidByPluang;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvSwipeToComplete;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvTransactionFeeValue;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  /**
   * Private, so instances exist only through bind. The argument order must match the single
   * constructor call in bind exactly, because all twenty-one TextView and ImageView parameters of
   * the same type would still compile if two were swapped.
   */
  private ActivityCrptoBuySellConfirmationLiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomLayout,
      @NonNull ConstraintLayout clRefreshPrice,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding header,
      @NonNull AppCompatImageView icTransactionFee,
      @NonNull AppCompatImageView ivCrypto,
      @NonNull AppCompatImageView ivEstTaxInfo,
      @NonNull AppCompatImageView ivFeeSign,
      @NonNull AppCompatImageView ivTaxSign,
      @NonNull SwipeLayout swipeLayout,
      @NonNull LottieAnimationView swipeToComplete,
      @NonNull LottieAnimationView orderProcessing,
      @NonNull AppCompatTextView tvAmountNewValue,
      @NonNull AppCompatTextView tvBuyCrypto,
      @NonNull AppCompatTextView tvEstTaxValue,
      @NonNull AppCompatTextView tvEstValue,
      @NonNull AppCompatTextView tvEstimatedCost,
      @NonNull AppCompatTextView tvEstimatedPriceValue,
      @NonNull AppCompatTextView tvFree,
      @NonNull AppCompatTextView tvNoOfCrypto,
      @NonNull AppCompatTextView tvPaidByPluang,
      @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvSwipeToComplete,
      @NonNull AppCompatTextView tvTimer,
      @NonNull AppCompatTextView tvTransactionFeeValue,
      @NonNull AppCompatTextView tvUnitPrice) {
    this.rootView = rootView;
    this.clBottomLayout = clBottomLayout;
    this.clRefreshPrice = clRefreshPrice;
    this.header = header;
    this.icTransactionFee = icTransactionFee;
    this.ivCrypto = ivCrypto;
    this.ivEstTaxInfo = ivEstTaxInfo;
    this.ivFeeSign = ivFeeSign;
    this.ivTaxSign = ivTaxSign;
    this.swipeLayout = swipeLayout;
    this.swipeToComplete = swipeToComplete;
    this.orderProcessing = orderProcessing;
    this.tvAmountNewValue = tvAmountNewValue;
    this.tvBuyCrypto = tvBuyCrypto;
    this.tvEstTaxValue = tvEstTaxValue;
    this.tvEstValue = tvEstValue;
    this.tvEstimatedCost = tvEstimatedCost;
    this.tvEstimatedPriceValue = tvEstimatedPriceValue;
    this.tvFree = tvFree;
    this.tvNoOfCrypto = tvNoOfCrypto;
    this.tvPaidByPluang = tvPaidByPluang;
    this.tvQuantity = tvQuantity;
    this.tvSwipeToComplete = tvSwipeToComplete;
    this.tvTimer = tvTimer;
    this.tvTransactionFeeValue = tvTransactionFeeValue;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the parent-less form exists for this layout. A caller that needs to place the root in a
   * container adds it there itself, since no LayoutParams are generated at inflate time.
   */
  @NonNull
  public static ActivityCrptoBuySellConfirmationLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root's XML layout_ attributes are not turned into
    // LayoutParams here.
    View root = inflater.inflate(R.layout.activity_crpto_buy_sell_confirmation_lite, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCrptoBuySellConfirmationLiteBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after any break, it names the view that failed. The
    // throw below relies on this.
    int id;
    // Labeled block used as an early exit. Each null lookup breaks to the code after the block,
    // which reports the missing id; falling off the end is impossible, because the last statement
    // inside is the return.
    missingId: {
      id = R.id.cl_bottom_layout;
      // Lookups run in the same order as the fields, so with several views missing only the first
      // one in that order is reported.
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_refresh_price;
      ConstraintLayout clRefreshPrice = ViewBindings.findChildViewById(rootView, id);
      if (clRefreshPrice == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a plain View because the included header is wrapped next in its own binding, not
      // stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's binding is created as soon as its root is known to exist, and it is stored in
      // place of the raw header view.
      HeaderLayoutWithBackButtonWithOutTextBinding binding_header = HeaderLayoutWithBackButtonWithOutTextBinding.bind(header);

      id = R.id.ic_transaction_fee;
      AppCompatImageView icTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (icTransactionFee == null) {
        break missingId;
      }

      id = R.id.iv_crypto;
      AppCompatImageView ivCrypto = ViewBindings.findChildViewById(rootView, id);
      if (ivCrypto == null) {
        break missingId;
      }

      id = R.id.iv_est_tax_info;
      AppCompatImageView ivEstTaxInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEstTaxInfo == null) {
        break missingId;
      }

      id = R.id.iv_fee_sign;
      AppCompatImageView ivFeeSign = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeSign == null) {
        break missingId;
      }

      id = R.id.iv_tax_sign;
      AppCompatImageView ivTaxSign = ViewBindings.findChildViewById(rootView, id);
      if (ivTaxSign == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      // The generic lookup is cast to SwipeLayout on assignment. A view of another class under
      // swipe_layout throws ClassCastException here rather than reaching the missing-id path.
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_complete;
      LottieAnimationView swipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (swipeToComplete == null) {
        break missingId;
      }

      id = R.id.order_processing;
      LottieAnimationView orderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessing == null) {
        break missingId;
      }

      id = R.id.tv_amount_new_value;
      AppCompatTextView tvAmountNewValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountNewValue == null) {
        break missingId;
      }

      id = R.id.tv_buy_crypto;
      AppCompatTextView tvBuyCrypto = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCrypto == null) {
        break missingId;
      }

      id = R.id.tv_est_tax_value;
      AppCompatTextView tvEstTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstTaxValue == null) {
        break missingId;
      }

      id = R.id.tv_est_value;
      AppCompatTextView tvEstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstValue == null) {
        break missingId;
      }

      id = R.id.tv_estimated_cost;
      AppCompatTextView tvEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCost == null) {
        break missingId;
      }

      id = R.id.tv_estimated_price_value;
      AppCompatTextView tvEstimatedPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_free;
      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_no_of_crypto;
      AppCompatTextView tvNoOfCrypto = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfCrypto == null) {
        break missingId;
      }

      id = R.id.tv_paid_by_pluang;
      AppCompatTextView tvPaidByPluang = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidByPluang == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_swipe_to_complete;
      // This checks the text view id, tv_swipe_to_complete, not the Lottie swipe_to_complete
      // checked earlier; each id must be present on its own.
      AppCompatTextView tvSwipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeToComplete == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_transaction_fee_value;
      AppCompatTextView tvTransactionFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }
      // Reached only after all twenty-five lookups succeed. rootView is cast to ConstraintLayout,
      // so binding a root of another type fails here with ClassCastException.
      return new ActivityCrptoBuySellConfirmationLiteBinding((ConstraintLayout) rootView, clBottomLayout, clRefreshPrice, binding_header, icTransactionFee, ivCrypto, ivEstTaxInfo, ivFeeSign, ivTaxSign, swipeLayout, swipeToComplete, orderProcessing, tvAmountNewValue, tvBuyCrypto, tvEstTaxValue, tvEstValue, tvEstimatedCost, tvEstimatedPriceValue, tvFree, tvNoOfCrypto, tvPaidByPluang, tvQuantity, tvSwipeToComplete, tvTimer, tvTransactionFeeValue, tvUnitPrice);
    }
    // Example: if all views up to ic_transaction_fee exist but iv_crypto is missing, the break
    // leaves id at R.id.iv_crypto. getResourceName then turns it into a package:id/iv_crypto
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout mismatch at bind time instead of as a later null dereference, and it keeps
    // the @NonNull return type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
