/*
 * Binds the views of the activity_welbe_vex_confirmation layout to typed fields under a
 * ConstraintLayout root. There are two inflate overloads. One returns the root detached. The other
 * takes a parent container and can add the root to it. Both end in bind, which checks each
 * required id in order and binds the header include. bind throws a NullPointerException naming the
 * first absent id, so an instance always has every field set.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.activity_welbe_vex_confirmation: the order's quantity, price, amount, fee
 * and total, the terms line, and the swipe that confirms it.
 */
public final class ActivityWelbeVexConfirmationBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the given root to ConstraintLayout, so any other root
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding wrapping the view at R.id.header; the header's children are reached through
   * its fields.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final LottieAnimationView orderProcessing;

  /**
   * Typed as the app's SwipeLayout; bind assigns the lookup to this type, so a view of another
   * class at R.id.swipe_layout throws ClassCastException.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final LottieAnimationView swipeToComplete;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvEstimatedPriceValue;

  @NonNull
  public final AppCompatTextView tvFee;

  @NonNull
  public final AppCompatTextView tvInformation;

  @NonNull
  public final AppCompatTextView tvPaymentTypeValue;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalHeading;

  /**
   * Private, so instances come only from bind, after every argument was found non-null.
   */
  private ActivityWelbeVexConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderLayoutBackButtonTextCenterBinding header, @NonNull LottieAnimationView orderProcessing, @NonNull SwipeLayout swipeLayout, @NonNull LottieAnimationView swipeToComplete, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvEstimatedPriceValue, @NonNull AppCompatTextView tvFee, @NonNull AppCompatTextView tvInformation, @NonNull AppCompatTextView tvPaymentTypeValue, @NonNull AppCompatTextView tvQuantity, @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvTotalHeading) {
    this.rootView = rootView;
    this.header = header;
    this.orderProcessing = orderProcessing;
    this.swipeLayout = swipeLayout;
    this.swipeToComplete = swipeToComplete;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAmount = tvAmount;
    this.tvEstimatedPriceValue = tvEstimatedPriceValue;
    this.tvFee = tvFee;
    this.tvInformation = tvInformation;
    this.tvPaymentTypeValue = tvPaymentTypeValue;
    this.tvQuantity = tvQuantity;
    this.tvTotal = tvTotal;
    this.tvTotalHeading = tvTotalHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelbeVexConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelbeVexConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but attach is
    // always false here. Attaching is done by hand below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_welbe_vex_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWelbeVexConfirmationBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the failed lookup, which the exception below
    // reports.
    int id;
    missingId: {
      id = R.id.header;
      // Found as a plain View and then wrapped; the nested bind can throw for a child missing
      // inside the header, before any later id here is checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.order_processing;
      LottieAnimationView orderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessing == null) {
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

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_estimated_price_value;
      AppCompatTextView tvEstimatedPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_information;
      AppCompatTextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_payment_type_value;
      AppCompatTextView tvPaymentTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_heading;
      AppCompatTextView tvTotalHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHeading == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. orderProcessing and swipeToComplete are
      // both LottieAnimationView, and the text views all share one type, so a swap would compile
      // and bind each field to the wrong view.
      return new ActivityWelbeVexConfirmationBinding((ConstraintLayout) rootView, binding_header, orderProcessing, swipeLayout, swipeToComplete, tv1, tv2, tv3, tvAmount, tvEstimatedPriceValue, tvFee, tvInformation, tvPaymentTypeValue, tvQuantity, tvTotal, tvTotalHeading);
    }
    // Converts the stored id into its package:type/entry name; for example, a missing tv_total
    // gives a message ending in id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
