/*
 * Binds the pocket confirmation layout. inflate creates the tree with no parent and passes it to
 * bind, which finds 15 required children in order and wraps the header_layout and layout_tnc
 * includes in their own bindings. It stops with a NullPointerException naming the first view that
 * is missing; otherwise the private constructor stores them all in final fields.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.fragment_pocket_confirmation.
 */
public final class FragmentPocketConfirmationBinding implements ViewBinding {
  /**
   * Private; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  /**
   * A nested binding: the header's own views are reached through its fields rather than through
   * fields of this class.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding headerLayout;

  @NonNull
  public final LayoutTncBinding layoutTnc;

  @NonNull
  public final LinearLayoutCompat llInvoiceDetail;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LottieAnimationView orderProcessing;

  @NonNull
  public final ShimmerFrameLayout pocketShimmerLayout;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView swipeText;

  @NonNull
  public final LottieAnimationView swipeToComplete;

  @NonNull
  public final AppCompatTextView tvAmountValue;

  @NonNull
  public final AppCompatTextView tvClick;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * Two LottieAnimationView, two ConstraintLayout and six AppCompatTextView parameters sit among
   * the others, so a swap between same-typed arguments would compile unnoticed; the call in bind
   * must keep this order.
   */
  private FragmentPocketConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomLayout,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding headerLayout,
      @NonNull LayoutTncBinding layoutTnc,
      @NonNull LinearLayoutCompat llInvoiceDetail,
      @NonNull ConstraintLayout mainLayout,
      @NonNull LottieAnimationView orderProcessing,
      @NonNull ShimmerFrameLayout pocketShimmerLayout,
      @NonNull SwipeLayout swipeLayout,
      @NonNull AppCompatTextView swipeText,
      @NonNull LottieAnimationView swipeToComplete,
      @NonNull AppCompatTextView tvAmountValue,
      @NonNull AppCompatTextView tvClick,
      @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvDisclaimer,
      @NonNull AppCompatTextView tvQuantity) {
    this.rootView = rootView;
    this.clBottomLayout = clBottomLayout;
    this.headerLayout = headerLayout;
    this.layoutTnc = layoutTnc;
    this.llInvoiceDetail = llInvoiceDetail;
    this.mainLayout = mainLayout;
    this.orderProcessing = orderProcessing;
    this.pocketShimmerLayout = pocketShimmerLayout;
    this.swipeLayout = swipeLayout;
    this.swipeText = swipeText;
    this.swipeToComplete = swipeToComplete;
    this.tvAmountValue = tvAmountValue;
    this.tvClick = tvClick;
    this.tvCurrency = tvCurrency;
    this.tvDisclaimer = tvDisclaimer;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, inflate ignores the root element's layout_ attributes, so the container
   * that later adds the root decides its LayoutParams.
   */
  @NonNull
  public static FragmentPocketConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_pocket_confirmation, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentPocketConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, with id already set to
    // the failing id, and the return at the end is the only exit that skips the throw.
    missingId: {
      id = R.id.cl_bottom_layout;
      // findChildViewById searches each direct child's subtree in order and takes the first match,
      // never rootView itself; the generic result is cast to ConstraintLayout at this assignment,
      // so a view of another class under this id throws ClassCastException rather than breaking
      // out.
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Includes are first found as plain Views and checked for null, so a missing include is
      // reported under its own id; only then is it wrapped by the include's binding class.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutWithBackButtonWithOutTextBinding binding_headerLayout = HeaderLayoutWithBackButtonWithOutTextBinding.bind(headerLayout);

      id = R.id.layout_tnc;
      View layoutTnc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTnc == null) {
        break missingId;
      }
      // The same two steps apply to layout_tnc; the binding, not the raw view, goes to the
      // constructor.
      LayoutTncBinding binding_layoutTnc = LayoutTncBinding.bind(layoutTnc);

      id = R.id.ll_invoice_detail;
      LinearLayoutCompat llInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceDetail == null) {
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

      id = R.id.pocket_shimmer_layout;
      ShimmerFrameLayout pocketShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pocketShimmerLayout == null) {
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

      id = R.id.tv_amount_value;
      AppCompatTextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_click;
      AppCompatTextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }
      // Reached only after all 15 lookups pass; the ConstraintLayout cast of rootView is checked
      // last and throws ClassCastException for any other root class.
      return new FragmentPocketConfirmationBinding((ConstraintLayout) rootView, clBottomLayout, binding_headerLayout, binding_layoutTnc, llInvoiceDetail, mainLayout, orderProcessing, pocketShimmerLayout, swipeLayout, swipeText, swipeToComplete, tvAmountValue, tvClick, tvCurrency, tvDisclaimer, tvQuantity);
    }
    // Example: if only tv_click is missing, the eleven lookups before it pass, id is
    // R.id.tv_click, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
