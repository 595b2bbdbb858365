/*
 * Binds the gold wallet layout to typed fields so screen code can reach its views without repeated
 * ID lookups. The inflate overloads build the view tree from R.layout.activity_gold_mini_wallet,
 * then pass its root to bind. bind looks up twenty child IDs in a fixed order and wraps the
 * included header in its own nested binding. If every lookup succeeds, it hands the views and the
 * root to the private constructor. The first ID that cannot be found stops binding with a
 * NullPointerException that names it, so no partly filled binding is ever returned.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_gold_mini_wallet: the gold balance in grams and rupiah (with
 * their masks), the actions (recurring buy, instalments, withdrawal), and the recent transactions.
 */
public final class ActivityGoldMiniWalletBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which ViewBinding requires; bind fills it by casting
   * the view it was given, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout accountHoldingsShimmer;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clHistory;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so these four
   * fields show or hide whole sections at once rather than single views.
   */
  @NonNull
  public final Group groupLoan;

  @NonNull
  public final Group groupNoTransactions;

  @NonNull
  public final Group groupRecurring;

  @NonNull
  public final Group groupRedeem;

  /**
   * Holds a nested binding for the included header layout rather than a raw view; the header's own
   * children are reached through it, and bind creates it before the remaining lookups run.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final ShimmerFrameLayout historyShimmer;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivQuantityDots;

  @NonNull
  public final AppCompatImageView ivTotalDots;

  @NonNull
  public final LinearLayout llAccountHolding;

  @NonNull
  public final LinearLayout llTransactions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBalanceText;

  @NonNull
  public final AppCompatTextView tvBalanceRpValue;

  @NonNull
  public final AppCompatTextView tvNoTransactionDesc;

  @NonNull
  public final AppCompatTextView tvRecentActivity;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  /**
   * Only bind calls this, and it checks each view for null first. Arguments must follow the field
   * order exactly, since several share a type and a swapped pair would still compile.
   */
  private ActivityGoldMiniWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerFrameLayout accountHoldingsShimmer, @NonNull ConstraintLayout clBalance, @NonNull ConstraintLayout clHistory, @NonNull Group groupLoan, @NonNull Group groupNoTransactions, @NonNull Group groupRecurring, @NonNull Group groupRedeem, @NonNull HeaderLayoutBackButtonTextCenterBinding header, @NonNull ShimmerFrameLayout historyShimmer, @NonNull AppCompatImageView ivEye, @NonNull AppCompatImageView ivQuantityDots, @NonNull AppCompatImageView ivTotalDots, @NonNull LinearLayout llAccountHolding, @NonNull LinearLayout llTransactions, @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvBalanceText, @NonNull AppCompatTextView tvBalanceRpValue, @NonNull AppCompatTextView tvNoTransactionDesc, @NonNull AppCompatTextView tvRecentActivity, @NonNull AppCompatTextView tvSeeAll) {
    this.rootView = rootView;
    this.accountHoldingsShimmer = accountHoldingsShimmer;
    this.clBalance = clBalance;
    this.clHistory = clHistory;
    this.groupLoan = groupLoan;
    this.groupNoTransactions = groupNoTransactions;
    this.groupRecurring = groupRecurring;
    this.groupRedeem = groupRedeem;
    this.header = header;
    this.historyShimmer = historyShimmer;
    this.ivEye = ivEye;
    this.ivQuantityDots = ivQuantityDots;
    this.ivTotalDots = ivTotalDots;
    this.llAccountHolding = llAccountHolding;
    this.llTransactions = llTransactions;
    this.scrollView = scrollView;
    this.tvBalanceText = tvBalanceText;
    this.tvBalanceRpValue = tvBalanceRpValue;
    this.tvNoTransactionDesc = tvNoTransactionDesc;
    this.tvRecentActivity = tvRecentActivity;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: with no parent, the inflated root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityGoldMiniWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldMiniWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of
    // the new layout, and bind needs the layout's own root. Passing parent still lets the root's
    // layout attributes be applied.
    View root = inflater.inflate(R.layout.activity_gold_mini_wallet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldMiniWalletBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup and declared outside the block, so the error path
    // below can name whichever lookup failed.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and landing on the
    // exception. For example, if group_redeem is absent, the six lookups before it succeed, id
    // becomes R.id.group_redeem, that lookup yields null, and the message names that ID.
    missingId: {
      id = R.id.account_holdings_shimmer;
      // findChildViewById searches the views under rootView and returns null when none has the ID;
      // a view of a different class under the ID throws ClassCastException at this assignment
      // instead.
      ShimmerFrameLayout accountHoldingsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (accountHoldingsShimmer == null) {
        break missingId;
      }

      id = R.id.cl_balance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.group_loan;
      Group groupLoan = ViewBindings.findChildViewById(rootView, id);
      if (groupLoan == null) {
        break missingId;
      }

      id = R.id.group_no_transactions;
      Group groupNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (groupNoTransactions == null) {
        break missingId;
      }

      id = R.id.group_recurring;
      Group groupRecurring = ViewBindings.findChildViewById(rootView, id);
      if (groupRecurring == null) {
        break missingId;
      }

      id = R.id.group_redeem;
      Group groupRedeem = ViewBindings.findChildViewById(rootView, id);
      if (groupRedeem == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because the included layout's root type is handled by the nested
      // binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Whatever the nested bind does when a header child is missing happens here, before any of
      // the lookups that follow.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.history_shimmer;
      ShimmerFrameLayout historyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (historyShimmer == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_quantity_dots;
      AppCompatImageView ivQuantityDots = ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityDots == null) {
        break missingId;
      }

      id = R.id.iv_total_dots;
      AppCompatImageView ivTotalDots = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalDots == null) {
        break missingId;
      }

      id = R.id.ll_account_holding;
      LinearLayout llAccountHolding = ViewBindings.findChildViewById(rootView, id);
      if (llAccountHolding == null) {
        break missingId;
      }

      id = R.id.ll_transactions;
      LinearLayout llTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llTransactions == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_balance_text;
      AppCompatTextView tvBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_balance_rp_value;
      AppCompatTextView tvBalanceRpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceRpValue == null) {
        break missingId;
      }

      id = R.id.tv_no_transaction_desc;
      AppCompatTextView tvNoTransactionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactionDesc == null) {
        break missingId;
      }

      id = R.id.tv_recent_activity;
      AppCompatTextView tvRecentActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentActivity == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityGoldMiniWalletBinding((ConstraintLayout) rootView, accountHoldingsShimmer, clBalance, clHistory, groupLoan, groupNoTransactions, groupRecurring, groupRedeem, binding_header, historyShimmer, ivEye, ivQuantityDots, ivTotalDots, llAccountHolding, llTransactions, scrollView, tvBalanceText, tvBalanceRpValue, tvNoTransactionDesc, tvRecentActivity, tvSeeAll);
    }
    // getResourceName returns package, type and entry together, such as
    // com.PellaTor:id/tv_see_all, so the message points straight at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
