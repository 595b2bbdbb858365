/*
 * Exposes the views of the stock and index confirmation screen as typed final fields, including a
 * nested unit-price binding, two Lottie animation views, two Groups and a SwipeLayout. inflate
 * creates the tree and hands its root to bind. bind resolves twenty-five children in a fixed
 * order, binds the included unit-price layout as soon as it is found, and throws on the first
 * absent id. Because the constructor is private and called only after every check, any instance a
 * caller holds has all fields set.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.activity_stock_index_confirmation.
 */
public final class ActivityStockIndexConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two LottieAnimationView fields; swipeToComplete is the other, so the two must not be
   * swapped in the constructor call.
   */
  @NonNull
  public final LottieAnimationView animStockIndex;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView estCostValueTv;

  @NonNull
  public final AppCompatTextView estValueTv;

  /**
   * detailsGroup and groupTransactionFee are both Groups; changing the visibility of either
   * affects every view it references.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final Group groupTransactionFee;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final AppCompatImageView icEstAmount;

  @NonNull
  public final AppCompatTextView informationTv;

  @NonNull
  public final AppCompatImageView ivDropDownTotal;

  @NonNull
  public final AppCompatImageView ivTransactionFee;

  /**
   * A binding for the included unit-price layout, built from the view found under
   * R.id.layout_unit_price; its inner views are reached through it.
   */
  @NonNull
  public final LayoutGlobalStockUnitPriceBinding layoutUnitPrice;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ShimmerFrameLayout stockIndexConfirmationShimmerLayout;

  /**
   * A custom view type; bind only checks that a view with R.id.swipe_layout exists and assigns it
   * to this type.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final LottieAnimationView swipeToComplete;

  @NonNull
  public final AppCompatTextView tvBuyRate;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvPaymentMethodValue;

  @NonNull
  public final AppCompatTextView tvQuantityValue;

  @NonNull
  public final AppCompatTextView tvTransactionFeeValue;

  @NonNull
  public final AppCompatTextView tvUsdToIdrValue;

  /**
   * Eleven AppCompatTextView parameters are spread through this list, two LottieAnimationView and
   * two Group ones as well. Arguments are matched by position only, so any reorder must be
   * mirrored in the call in bind or views end up in the wrong fields.
   */
  private ActivityStockIndexConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animStockIndex,
      @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView backIv,
      @NonNull AppCompatTextView estCostValueTv,
      @NonNull AppCompatTextView estValueTv,
      @NonNull Group detailsGroup,
      @NonNull Group groupTransactionFee,
      @NonNull AppCompatTextView headerTv,
      @NonNull AppCompatImageView icEstAmount,
      @NonNull AppCompatTextView informationTv,
      @NonNull AppCompatImageView ivDropDownTotal,
      @NonNull AppCompatImageView ivTransactionFee,
      @NonNull LayoutGlobalStockUnitPriceBinding layoutUnitPrice,
      @NonNull ConstraintLayout mainLayout,
      @NonNull ShimmerFrameLayout stockIndexConfirmationShimmerLayout,
      @NonNull SwipeLayout swipeLayout,
      @NonNull LottieAnimationView swipeToComplete,
      @NonNull AppCompatTextView tvBuyRate,
      @NonNull AppCompatTextView tvFree,
      @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvPaymentMethodValue,
      @NonNull AppCompatTextView tvQuantityValue,
      @NonNull AppCompatTextView tvTransactionFeeValue,
      @NonNull AppCompatTextView tvUsdToIdrValue) {
    this.rootView = rootView;
    this.animStockIndex = animStockIndex;
    this.arrowIcon = arrowIcon;
    this.backIv = backIv;
    this.estCostValueTv = estCostValueTv;
    this.estValueTv = estValueTv;
    this.detailsGroup = detailsGroup;
    this.groupTransactionFee = groupTransactionFee;
    this.headerTv = headerTv;
    this.icEstAmount = icEstAmount;
    this.informationTv = informationTv;
    this.ivDropDownTotal = ivDropDownTotal;
    this.ivTransactionFee = ivTransactionFee;
    this.layoutUnitPrice = layoutUnitPrice;
    this.mainLayout = mainLayout;
    this.stockIndexConfirmationShimmerLayout = stockIndexConfirmationShimmerLayout;
    this.swipeLayout = swipeLayout;
    this.swipeToComplete = swipeToComplete;
    this.tvBuyRate = tvBuyRate;
    this.tvFree = tvFree;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodValue = tvPaymentMethodValue;
    this.tvQuantityValue = tvQuantityValue;
    this.tvTransactionFeeValue = tvTransactionFeeValue;
    this.tvUsdToIdrValue = tvUsdToIdrValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without searching again; the fields stay fixed for the life of this
    // object.
    return rootView;
  }

  @NonNull
  public static ActivityStockIndexConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied and attachToRoot is false, so the returned root is detached until the
    // caller adds it to a window or parent.
    View root = inflater.inflate(R.layout.activity_stock_index_confirmation, null, false);
    return bind(root);
  }

  /**
   * Performs the lookups in the order written below, which is not alphabetical, since
   * details_group follows est_value_tv. When several views are missing, only the first failing
   * lookup in this sequence is reported.
   */
  @NonNull
  public static ActivityStockIndexConfirmationBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that the exception after the block names the one that
    // failed.
    int id;
    // A labeled block used as a forward jump: success returns from inside, and every failed check
    // breaks out to the throw.
    missingId: {
      id = R.id.anim_stock_index;
      LottieAnimationView animStockIndex = ViewBindings.findChildViewById(rootView, id);
      if (animStockIndex == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.est_cost_value_tv;
      AppCompatTextView estCostValueTv = ViewBindings.findChildViewById(rootView, id);
      if (estCostValueTv == null) {
        break missingId;
      }

      id = R.id.est_value_tv;
      AppCompatTextView estValueTv = ViewBindings.findChildViewById(rootView, id);
      if (estValueTv == null) {
        break missingId;
      }

      // Checked after est_value_tv, so a layout missing both reports est_value_tv.
      id = R.id.details_group;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.group_transaction_fee;
      Group groupTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (groupTransactionFee == null) {
        break missingId;
      }

      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.ic_est_amount;
      AppCompatImageView icEstAmount = ViewBindings.findChildViewById(rootView, id);
      if (icEstAmount == null) {
        break missingId;
      }

      id = R.id.information_tv;
      AppCompatTextView informationTv = ViewBindings.findChildViewById(rootView, id);
      if (informationTv == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_total;
      AppCompatImageView ivDropDownTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownTotal == null) {
        break missingId;
      }

      id = R.id.iv_transaction_fee;
      AppCompatImageView ivTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionFee == null) {
        break missingId;
      }

      id = R.id.layout_unit_price;
      View layoutUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitPrice == null) {
        break missingId;
      }
      // Runs as soon as the unit-price view exists, before the main_layout lookup; anything this
      // nested bind throws leaves the method directly rather than through the missing-id message.
      LayoutGlobalStockUnitPriceBinding binding_layoutUnitPrice = LayoutGlobalStockUnitPriceBinding.bind(layoutUnitPrice);

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.stock_index_confirmation_shimmer_layout;
      ShimmerFrameLayout stockIndexConfirmationShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockIndexConfirmationShimmerLayout == null) {
        break missingId;
      }

      // SwipeLayout is resolved through the same generic lookup, so a view of another class under
      // this id fails with ClassCastException at this assignment rather than with the missing-id
      // message.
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

      id = R.id.tv_buy_rate;
      AppCompatTextView tvBuyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyRate == null) {
        break missingId;
      }

      id = R.id.tv_free;
      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_value;
      AppCompatTextView tvPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodValue == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      AppCompatTextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.tv_transaction_fee_value;
      AppCompatTextView tvTransactionFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_usd_to_idr_value;
      AppCompatTextView tvUsdToIdrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdToIdrValue == null) {
        break missingId;
      }
      // Reached only after all twenty-five checks pass; the cast requires the root to be a
      // ConstraintLayout, and the argument order must match the constructor.
      return new ActivityStockIndexConfirmationBinding((ConstraintLayout) rootView, animStockIndex, arrowIcon, backIv, estCostValueTv, estValueTv, detailsGroup, groupTransactionFee, headerTv, icEstAmount, informationTv, ivDropDownTotal, ivTransactionFee, binding_layoutUnitPrice, mainLayout, stockIndexConfirmationShimmerLayout, swipeLayout, swipeToComplete, tvBuyRate, tvFree, tvPaymentMethod, tvPaymentMethodValue, tvQuantityValue, tvTransactionFeeValue, tvUsdToIdrValue);
    }
    // The failed id becomes its full resource name, so a missing swipe_layout gives a message
    // ending in id/swipe_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of returning null, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
