/*
 * Inflates or binds a screen layout whose ConstraintLayout root holds sixteen required children,
 * two of them included layouts that are wrapped by their own binding classes. inflate builds views
 * from the layout resource, optionally attaches them, and calls bind. bind looks each id up in
 * alphabetical order, stops at the first one missing, and throws a NullPointerException with its
 * resource name. For header and transaction_history_layout, bind first finds a plain View and then
 * passes it to HeaderLayoutBackButtonTextCenterBinding.bind or
 * ItemWalletTypeCashTransactionHistoryViewBinding.bind. Every field is final and assigned once in
 * the private constructor.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/** The margin wallet's details: header, free margin, margin call, add/move, cards and the wallet's movements. */
public final class LayoutLeverageWalletDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the passed view to ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMarginCall;

  /**
   * This is a binding object rather than a view, built by passing the view found under header to
   * HeaderLayoutBackButtonTextCenterBinding.bind.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView ivInfoFreeMargin;

  @NonNull
  public final LinearLayoutCompat llCARDContainer;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLeverageDetails;

  /**
   * This AndroidX SwipeRefreshLayout is found by id under the root like the plain widgets.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Unlike the field of the same name in the balance card, this one is a nested binding built from
   * the view found under transaction_history_layout.
   */
  @NonNull
  public final ItemWalletTypeCashTransactionHistoryViewBinding transactionHistoryLayout;

  @NonNull
  public final AppCompatTextView tvFreeMarginDesc;

  @NonNull
  public final AppCompatTextView tvFreeMarginDescription;

  @NonNull
  public final AppCompatTextView tvFreeMarginValue;

  @NonNull
  public final AppCompatTextView tvMarginCallDetails;

  @NonNull
  public final AppCompatTextView tvTopUp;

  @NonNull
  public final AppCompatTextView tvWarningDesc;

  @NonNull
  public final AppCompatTextView tvWarningTitle;

  @NonNull
  public final AppCompatTextView tvWithdraw;

  /**
   * The constructor is private and only stores values; bind has already null-checked each view
   * before calling it.
   */
  private LayoutLeverageWalletDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarginCall,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView ivInfoFreeMargin,
      @NonNull LinearLayoutCompat llCARDContainer,
      @NonNull ConstraintLayout mainLayout,
      @NonNull ShimmerFrameLayout shimmerLeverageDetails,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ItemWalletTypeCashTransactionHistoryViewBinding transactionHistoryLayout,
      @NonNull AppCompatTextView tvFreeMarginDesc,
      @NonNull AppCompatTextView tvFreeMarginDescription,
      @NonNull AppCompatTextView tvFreeMarginValue,
      @NonNull AppCompatTextView tvMarginCallDetails,
      @NonNull AppCompatTextView tvTopUp,
      @NonNull AppCompatTextView tvWarningDesc,
      @NonNull AppCompatTextView tvWarningTitle,
      @NonNull AppCompatTextView tvWithdraw) {
    this.rootView = rootView;
    this.clMarginCall = clMarginCall;
    this.header = header;
    this.ivInfoFreeMargin = ivInfoFreeMargin;
    this.llCARDContainer = llCARDContainer;
    this.mainLayout = mainLayout;
    this.shimmerLeverageDetails = shimmerLeverageDetails;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transactionHistoryLayout = transactionHistoryLayout;
    this.tvFreeMarginDesc = tvFreeMarginDesc;
    this.tvFreeMarginDescription = tvFreeMarginDescription;
    this.tvFreeMarginValue = tvFreeMarginValue;
    this.tvMarginCallDetails = tvMarginCallDetails;
    this.tvTopUp = tvTopUp;
    this.tvWarningDesc = tvWarningDesc;
    this.tvWarningTitle = tvWarningTitle;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeverageWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeverageWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the root takes layout params from parent without
    // being added; addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_leverage_wallet_details, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeverageWalletDetailsBinding bind(@NonNull View rootView) {
    // This holds the id being searched, so after a break it names the child that was missing.
    int id;
    // This is a labelled block: any failed lookup breaks to the single throw below, and the return
    // is reached only when all sixteen are found.
    missingId: {
      id = R.id.cl_margin_call;
      ConstraintLayout clMarginCall = ViewBindings.findChildViewById(rootView, id);
      if (clMarginCall == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is found as a plain View because a separate binding class wraps it instead of a
      // widget type here.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always gets a non-null view.
      // Any exception that nested bind raises propagates straight out and bypasses this method's
      // missing-id message.
      HeaderLayoutBackButtonTextCenterBinding header = HeaderLayoutBackButtonTextCenterBinding.bind(headerView);

      id = R.id.iv_info_free_margin;
      AppCompatImageView ivInfoFreeMargin = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoFreeMargin == null) {
        break missingId;
      }

      id = R.id.ll_card_container;
      LinearLayoutCompat llCARDContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCARDContainer == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_leverage_details;
      ShimmerFrameLayout shimmerLeverageDetails = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLeverageDetails == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Assigning to SwipeRefreshLayout throws ClassCastException if another view class carries
      // swipe_refresh_layout.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.transaction_history_layout;
      // As with header, this is fetched as a plain View so it can be handed to a nested binding
      // class.
      View transactionHistoryLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryLayoutView == null) {
        break missingId;
      }
      // This nested bind runs only for a non-null view, and any exception it throws bypasses the
      // missing-id message below.
      ItemWalletTypeCashTransactionHistoryViewBinding transactionHistoryLayout = ItemWalletTypeCashTransactionHistoryViewBinding.bind(transactionHistoryLayoutView);

      id = R.id.tv_free_margin_desc;
      AppCompatTextView tvFreeMarginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMarginDesc == null) {
        break missingId;
      }

      id = R.id.tv_free_margin_description;
      AppCompatTextView tvFreeMarginDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMarginDescription == null) {
        break missingId;
      }

      id = R.id.tv_free_margin_value;
      AppCompatTextView tvFreeMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMarginValue == null) {
        break missingId;
      }

      // tv_margin_call_details appears only in this binding and not in the balance card's lookups.
      id = R.id.tv_margin_call_details;
      AppCompatTextView tvMarginCallDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginCallDetails == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      AppCompatTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tv_warning_desc;
      AppCompatTextView tvWarningDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningDesc == null) {
        break missingId;
      }

      id = R.id.tv_warning_title;
      AppCompatTextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      AppCompatTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // All sixteen lookups passed. The root cast throws ClassCastException if the passed view is
      // not a ConstraintLayout.
      return new LayoutLeverageWalletDetailsBinding((ConstraintLayout) rootView, clMarginCall, header, ivInfoFreeMargin, llCARDContainer, mainLayout, shimmerLeverageDetails, swipeRefreshLayout, transactionHistoryLayout, tvFreeMarginDesc, tvFreeMarginDescription, tvFreeMarginValue, tvMarginCallDetails, tvTopUp, tvWarningDesc, tvWarningTitle, tvWithdraw);
    }
    // This is reached only by a break. For example, with swipe_refresh_layout absent, the six
    // lookups before it, including the nested header bind, have succeeded, the message names
    // swipe_refresh_layout, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
