/*
 * Inflates and binds a card with a margin-call block, free-margin texts and info icons, a card
 * container, nested linear containers, a shimmer placeholder, a transaction-history area, and
 * top-up and withdraw texts. Callers either call inflate, which builds the views from the layout
 * resource and delegates to bind, or call bind on a view they already hold. bind resolves eighteen
 * children by id and passes them all to the private constructor, so each public field is set
 * exactly once and is final. If any child is absent, bind throws a NullPointerException that names
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutLeverageBalanceParentCardBinding implements ViewBinding {
  /**
   * This is the outermost view of the card: getRoot returns it, and bind casts the passed view to
   * this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMarginCall;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivInfoFreeMargin;

  @NonNull
  public final LinearLayoutCompat llCARDContainer;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final LinearLayoutCompat llSubParent;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library and is the only child here that is
   * not an AppCompat or ConstraintLayout widget.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLeverageDetails;

  @NonNull
  public final ConstraintLayout transactionHistoryLayout;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvFreeMarginDesc;

  @NonNull
  public final AppCompatTextView tvFreeMarginDescription;

  @NonNull
  public final AppCompatTextView tvFreeMarginValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopUp;

  @NonNull
  public final AppCompatTextView tvWarningDesc;

  @NonNull
  public final AppCompatTextView tvWarningTitle;

  @NonNull
  public final AppCompatTextView tvWithdraw;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument; the constructor just stores them.
   */
  private LayoutLeverageBalanceParentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarginCall, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivInfoFreeMargin, @NonNull LinearLayoutCompat llCARDContainer,
      @NonNull LinearLayoutCompat llParent, @NonNull LinearLayoutCompat llSubParent,
      @NonNull ConstraintLayout mainLayout, @NonNull ShimmerFrameLayout shimmerLeverageDetails,
      @NonNull ConstraintLayout transactionHistoryLayout, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvFreeMarginDesc,
      @NonNull AppCompatTextView tvFreeMarginDescription,
      @NonNull AppCompatTextView tvFreeMarginValue, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopUp, @NonNull AppCompatTextView tvWarningDesc,
      @NonNull AppCompatTextView tvWarningTitle, @NonNull AppCompatTextView tvWithdraw) {
    this.rootView = rootView;
    this.clMarginCall = clMarginCall;
    this.ivInfo = ivInfo;
    this.ivInfoFreeMargin = ivInfoFreeMargin;
    this.llCARDContainer = llCARDContainer;
    this.llParent = llParent;
    this.llSubParent = llSubParent;
    this.mainLayout = mainLayout;
    this.shimmerLeverageDetails = shimmerLeverageDetails;
    this.transactionHistoryLayout = transactionHistoryLayout;
    this.tvDesc = tvDesc;
    this.tvFreeMarginDesc = tvFreeMarginDesc;
    this.tvFreeMarginDescription = tvFreeMarginDescription;
    this.tvFreeMarginValue = tvFreeMarginValue;
    this.tvTitle = tvTitle;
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
  public static LayoutLeverageBalanceParentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attach, so the layout_ attributes on the XML root
    // are not applied and the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeverageBalanceParentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when attachToParent is true: giving the parent still
    // creates layout params for the root from it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_leverage_balance_parent_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a layout that lacks any
    // required child fails here.
    return bind(root);
  }

  @NonNull
  public static LayoutLeverageBalanceParentCardBinding bind(@NonNull View rootView) {
    // This tracks the id currently searched, and after a break it still holds that id for the
    // error path.
    int id;
    // Each lookup below either succeeds and moves on or breaks out of this labelled block to the
    // throw. The return is reached only when all eighteen are found.
    missingId: {
      id = R.id.cl_margin_call;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. The result is assigned to the declared type, so a view of another class under this
      // id fails with ClassCastException.
      ConstraintLayout clMarginCall = ViewBindings.findChildViewById(rootView, id);
      if (clMarginCall == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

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

      // Lookups run in alphabetical id order, not in nesting order, so the order tells nothing
      // about the view tree. It only decides which id is reported when several are missing.
      id = R.id.ll_parent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_sub_parent;
      LinearLayoutCompat llSubParent = ViewBindings.findChildViewById(rootView, id);
      if (llSubParent == null) {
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

      // transaction_history_layout is bound here as a plain ConstraintLayout rather than as a
      // nested binding, so its own children are not resolved.
      id = R.id.transaction_history_layout;
      ConstraintLayout transactionHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // tv_free_margin_desc and tv_free_margin_description are two distinct ids and become two
      // separate fields.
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // All eighteen lookups passed here. The root cast throws ClassCastException if the passed
      // view is not a ConstraintLayout.
      return new LayoutLeverageBalanceParentCardBinding((ConstraintLayout) rootView, clMarginCall, ivInfo, ivInfoFreeMargin, llCARDContainer, llParent, llSubParent, mainLayout, shimmerLeverageDetails, transactionHistoryLayout, tvDesc, tvFreeMarginDesc, tvFreeMarginDescription, tvFreeMarginValue, tvTitle, tvTopUp, tvWarningDesc, tvWarningTitle, tvWithdraw);
    }
    // This line is reached only by a break, with id holding the first missing id. For example, if
    // ll_parent is absent but the five ids before it exist, the message names ll_parent, and the
    // twelve ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never a null binding, and its message ends with the name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
