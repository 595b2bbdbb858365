/*
 * Maps a layout's root to typed references for seventeen children, two of them nested bindings:
 * the header and a transaction history item, whose own views are reached through their bindings.
 * inflate builds the tree with no parent and hands the root to bind; bind can also be given a tree
 * inflated elsewhere. bind checks ids in the order the fields are declared, stops at the first one
 * it cannot find and throws, so a returned object never holds a null view. Two ShimmerFrameLayout
 * fields come from separate ids, shimmer and shimmer_leverage_details, and are independent views.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_recurring_detail.
 */
public final class ActivityRecurringDetailBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnPause;

  @NonNull
  public final ConstraintLayout clTopBanner;

  /**
   * A binding over the header subtree rather than a view; the header's children are reached
   * through it.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivAssetLogo;

  @NonNull
  public final AppCompatImageView ivThreeDots;

  @NonNull
  public final LinearLayout layoutTransaction;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Found under the id shimmer; a separate view from shimmerLeverageDetails below, so changing one
   * does not affect the other.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerLeverageDetails;

  /**
   * A nested binding over the transaction history item: bind finds its root view by id and passes
   * it to that binding's own bind.
   */
  @NonNull
  public final ItemWalletTypeCashTransactionHistoryViewBinding transactionHistoryView;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatTextView tvInvestedAmountValue;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvQuantityValue;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTopBannerInfo;

  /**
   * Private: instances come only from bind, which supplies every argument after checking it is
   * non-null.
   */
  private ActivityRecurringDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatButton btnPause,
      @NonNull ConstraintLayout clTopBanner,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatImageView ivAssetLogo,
      @NonNull AppCompatImageView ivThreeDots,
      @NonNull LinearLayout layoutTransaction,
      @NonNull ConstraintLayout mainLayout,
      @NonNull ShimmerFrameLayout shimmer,
      @NonNull ShimmerFrameLayout shimmerLeverageDetails,
      @NonNull ItemWalletTypeCashTransactionHistoryViewBinding transactionHistoryView,
      @NonNull AppCompatTextView tvAssetName,
      @NonNull AppCompatTextView tvInvestedAmountValue,
      @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvQuantityValue,
      @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTopBannerInfo) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnPause = btnPause;
    this.clTopBanner = clTopBanner;
    this.headerLayout = headerLayout;
    this.ivAssetLogo = ivAssetLogo;
    this.ivThreeDots = ivThreeDots;
    this.layoutTransaction = layoutTransaction;
    this.mainLayout = mainLayout;
    this.shimmer = shimmer;
    this.shimmerLeverageDetails = shimmerLeverageDetails;
    this.transactionHistoryView = transactionHistoryView;
    this.tvAssetName = tvAssetName;
    this.tvInvestedAmountValue = tvInvestedAmountValue;
    this.tvPrice = tvPrice;
    this.tvQuantityValue = tvQuantityValue;
    this.tvStatus = tvStatus;
    this.tvTopBannerInfo = tvTopBannerInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecurringDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until the caller
    // attaches it.
    View root = inflater.inflate(R.layout.activity_recurring_detail, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break it still holds the failing id, which the
    // exception below reports.
    int id;
    // A labelled block instead of nested ifs: each null result breaks straight to the error path,
    // and only a run with no breaks reaches the constructor.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById checks the children of rootView and their subtrees, never rootView
      // itself, and yields null when nothing matches.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      AppCompatButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.cl_top_banner;
      ConstraintLayout clTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (clTopBanner == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Kept as a plain View because its typed access comes from the header binding created next.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the header is found and before the remaining lookups.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.iv_asset_logo;
      AppCompatImageView ivAssetLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetLogo == null) {
        break missingId;
      }

      id = R.id.iv_three_dots;
      AppCompatImageView ivThreeDots = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeDots == null) {
        break missingId;
      }

      id = R.id.layout_transaction;
      LinearLayout layoutTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransaction == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_leverage_details;
      ShimmerFrameLayout shimmerLeverageDetails = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLeverageDetails == null) {
        break missingId;
      }

      id = R.id.transaction_history_view;
      // Located as a plain View first; the item binding below gives access to its inner views.
      View transactionHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryView == null) {
        break missingId;
      }
      // Like the header, this subtree is wrapped as soon as it is found, so both nested bindings
      // exist before any later id is checked.
      ItemWalletTypeCashTransactionHistoryViewBinding binding_transactionHistoryView = ItemWalletTypeCashTransactionHistoryViewBinding.bind(transactionHistoryView);

      id = R.id.tv_asset_name;
      AppCompatTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_invested_amount_value;
      AppCompatTextView tvInvestedAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      AppCompatTextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_top_banner_info;
      AppCompatTextView tvTopBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBannerInfo == null) {
        break missingId;
      }
      // Arguments are matched by position. Several share a type, such as the three
      // ConstraintLayouts or the six AppCompatTextViews, so a swap compiles but binds the wrong
      // view. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRecurringDetailBinding((ConstraintLayout) rootView, bottomLayout, btnPause, clTopBanner, binding_headerLayout, ivAssetLogo, ivThreeDots, layoutTransaction, mainLayout, shimmer, shimmerLeverageDetails, binding_transactionHistoryView, tvAssetName, tvInvestedAmountValue, tvPrice, tvQuantityValue, tvStatus, tvTopBannerInfo);
    }
    // getResourceName makes the message readable. For example, if the tv_status view is absent,
    // the exception names that id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
