/*
 * Binds a large sheet: a button, two CustomBannerLayout banners, two LinearLayoutCompat
 * containers, seven images, ten checked texts, a transactions RecyclerView, two shimmer layouts,
 * and nested progress-bar and header bindings. bind checks twenty-seven ids in order, wraps
 * progress_bar and header_layout in their own bindings, and passes the results to the constructor.
 * The constructor then fills ten more fields by looking ids up from the root itself. It also makes
 * three aliases: header for headerLayout, tvQuantity for text5 and tvCurrentValue for text2.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DialogElnoLixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  /**
   * banner and clFrozenFundsBanner are the same class, written once through the import and once
   * fully qualified, so the two can be swapped in the constructor call without a compile error.
   */
  @NonNull
  public final CustomBannerLayout banner;

  @NonNull
  public final com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout clFrozenFundsBanner;

  /**
   * llBalanceBreakdown and linearLayout are both LinearLayoutCompat, checked fourth and twelfth.
   */
  @NonNull
  public final LinearLayoutCompat llBalanceBreakdown;

  @NonNull
  public final AppCompatImageView ivCuan;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivReceive;

  @NonNull
  public final AppCompatImageView ivRecurring;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatImageView image6;

  @NonNull
  public final AppCompatImageView image7;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * A nested binding over the progress_bar view, built in bind before rv_transactions is checked.
   */
  @NonNull
  public final ProgressBarFrameBinding progressBar;

  /**
   * The only RecyclerView here, checked right after the nested progress bar.
   */
  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout2;

  @NonNull
  public final AppCompatTextView tvCuan;

  @NonNull
  public final AppCompatTextView tvNoResultDesc;

  @NonNull
  public final AppCompatTextView tvReceive;

  @NonNull
  public final AppCompatTextView tvRecurring;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final AppCompatTextView text10;

  /**
   * The same binding object as header; both fields are set from one argument.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonBinding headerLayout;

  /** The sheet's header, its holdings and history sections, under the names ElnoLixObserver reads. */
  @NonNull
  public final HeaderLayoutWithBackButtonBinding header;

  /**
   * historyShimmer through ivTotalDots are not constructor parameters; the constructor fills them
   * itself.
   */
  @NonNull
  public final ShimmerFrameLayout historyShimmer;

  @NonNull
  public final ShimmerFrameLayout spotAccountHoldingsShimmer;

  @NonNull
  public final ConstraintLayout clPortfolio;

  @NonNull
  public final ConstraintLayout clTradingButtons;

  @NonNull
  public final AppCompatTextView tvNoResult;

  @NonNull
  public final AppCompatTextView tvTransactions;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text2;

  /**
   * Aliases of text5 and text2; no extra lookup is made for them.
   */
  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvCurrentValue;

  @NonNull
  public final AppCompatImageView ivQuantityDots;

  @NonNull
  public final AppCompatImageView ivTotalDots;

  /**
   * The parameters do not follow the field order. header and shimmerLayout come right after
   * container2, and shimmerLayout2 comes after rvTransactions. The seven images and the ten texts
   * share types, and so do the two containers and the two shimmer layouts, so a swap among them
   * still compiles and binds the wrong view.
   */
  public DialogElnoLixBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuy, @NonNull CustomBannerLayout banner,
      @NonNull com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout clFrozenFundsBanner, @NonNull LinearLayoutCompat llBalanceBreakdown,
      @NonNull HeaderLayoutWithBackButtonBinding headerLayout,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatImageView ivCuan, @NonNull AppCompatImageView ivEye,
      @NonNull AppCompatImageView ivReceive, @NonNull AppCompatImageView ivRecurring,
      @NonNull AppCompatImageView ivSend, @NonNull AppCompatImageView image6,
      @NonNull AppCompatImageView image7, @NonNull LinearLayoutCompat linearLayout,
      @NonNull ProgressBarFrameBinding progressBar, @NonNull RecyclerView rvTransactions,
      @NonNull ShimmerFrameLayout shimmerLayout2,
      @NonNull AppCompatTextView tvCuan, @NonNull AppCompatTextView tvNoResultDesc,
      @NonNull AppCompatTextView tvReceive, @NonNull AppCompatTextView tvRecurring,
      @NonNull AppCompatTextView tvSeeAll, @NonNull AppCompatTextView tvSend,
      @NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8,
      @NonNull AppCompatTextView text9, @NonNull AppCompatTextView text10) {
    // Fields in this first block are assigned by name, so their order is free; the last block
    // depends on order, as noted below.
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.banner = banner;
    this.clFrozenFundsBanner = clFrozenFundsBanner;
    this.llBalanceBreakdown = llBalanceBreakdown;
    this.ivCuan = ivCuan;
    this.ivEye = ivEye;
    this.ivReceive = ivReceive;
    this.ivRecurring = ivRecurring;
    this.ivSend = ivSend;
    this.image6 = image6;
    this.image7 = image7;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.rvTransactions = rvTransactions;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayout2 = shimmerLayout2;
    this.tvCuan = tvCuan;
    this.tvNoResultDesc = tvNoResultDesc;
    this.tvReceive = tvReceive;
    this.tvRecurring = tvRecurring;
    this.tvSeeAll = tvSeeAll;
    this.tvSend = tvSend;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.headerLayout = headerLayout;
    // header receives the same headerLayout argument, so the two fields always refer to one
    // HeaderLayoutWithBackButtonBinding.
    this.header = headerLayout;
    // From here the constructor looks views up itself with View.findViewById on rootView, which
    // also matches rootView itself, instead of taking them from bind, and bind's ordered
    // missing-id checks do not include these ids.
    this.historyShimmer = rootView.findViewById(R.id.history_shimmer);
    this.spotAccountHoldingsShimmer = rootView.findViewById(R.id.spot_account_holdings_shimmer);
    this.clPortfolio = rootView.findViewById(R.id.cl_portfolio);
    this.clTradingButtons = rootView.findViewById(R.id.cl_trading_buttons);
    this.tvNoResult = rootView.findViewById(R.id.tv_no_result);
    this.tvTransactions = rootView.findViewById(R.id.tv_transactions);
    // text5 and text2 are read back by simple name in the alias lines below, so these assignments
    // must come first; Java rejects reading a blank final field before it is assigned.
    this.text5 = rootView.findViewById(R.id.text5);
    this.text2 = rootView.findViewById(R.id.text2);
    // The quantity and value that the eye hides are the ones the holdings show.
    this.tvQuantity = text5;
    // text2 here is the field set above, since no parameter has that name.
    this.tvCurrentValue = text2;
    this.ivQuantityDots = rootView.findViewById(R.id.iv_quantity_dots);
    this.ivTotalDots = rootView.findViewById(R.id.iv_total_dots);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElnoLixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the tree is complete before bind runs; addView attaches it on
    // request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_elno_lix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws after any attach, with the view left in parent.
    return bind(root);
  }

  @NonNull
  public static DialogElnoLixBinding bind(@NonNull View rootView) {
    // id always holds the id being tried; a break leaves the failing one for the message at the
    // end.
    int id;
    missingId: {
      // Checks run from btn_buy first to header_layout last, so for a layout missing both, the
      // message names btn_buy.
      id = R.id.btn_buy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.banner;
      CustomBannerLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_frozen_funds_banner;
      // The same class as banner's, resolved through the fully qualified name.
      com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout clFrozenFundsBanner = ViewBindings.findChildViewById(rootView, id);
      if (clFrozenFundsBanner == null) {
        break missingId;
      }

      id = R.id.ll_balance_breakdown;
      LinearLayoutCompat llBalanceBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceBreakdown == null) {
        break missingId;
      }

      id = R.id.iv_cuan;
      AppCompatImageView ivCuan = ViewBindings.findChildViewById(rootView, id);
      if (ivCuan == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      AppCompatImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.iv_recurring;
      AppCompatImageView ivRecurring = ViewBindings.findChildViewById(rootView, id);
      if (ivRecurring == null) {
        break missingId;
      }

      id = R.id.iv_send;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      // image6 and image7 follow the five iv_ icons; all seven are AppCompatImageView and are told
      // apart only by id.
      id = R.id.image6;
      AppCompatImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      AppCompatImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Fetched as a plain View; ProgressBarFrameBinding.bind on the next line checks its own
      // children and can throw before rv_transactions is tried.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarFrameBinding binding_progressBar = ProgressBarFrameBinding.bind(progressBar);

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Both shimmer ids resolve to ShimmerFrameLayout; only the id separates them.
      id = R.id.shimmer_layout2;
      ShimmerFrameLayout shimmerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout2 == null) {
        break missingId;
      }

      // Text lookups start after both shimmer layouts, with tv_cuan first.
      id = R.id.tv_cuan;
      AppCompatTextView tvCuan = ViewBindings.findChildViewById(rootView, id);
      if (tvCuan == null) {
        break missingId;
      }

      id = R.id.tv_no_result_desc;
      AppCompatTextView tvNoResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_recurring;
      AppCompatTextView tvRecurring = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurring == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // text7 to text10 are the last four checked texts; text5 and text2 are not among them and
      // are found by the constructor instead.
      id = R.id.text7;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.text10;
      AppCompatTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      // header_layout is checked last although the constructor takes it sixth, so a missing header
      // is reported only when every other checked child is present.
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind checks the header's own children; a gap there throws from
      // HeaderLayoutWithBackButtonBinding rather than with the message below.
      HeaderLayoutWithBackButtonBinding binding_headerLayout = HeaderLayoutWithBackButtonBinding.bind(headerLayout);
      // The constructor runs its ten extra findViewById lookups during this call, after all
      // twenty-seven checks have passed.
      return new DialogElnoLixBinding((ConstraintLayout) rootView, btnBuy, banner, clFrozenFundsBanner, llBalanceBreakdown, binding_headerLayout, shimmerLayout, ivCuan, ivEye, ivReceive, ivRecurring, ivSend, image6, image7, linearLayout, binding_progressBar, rvTransactions, shimmerLayout2, tvCuan, tvNoResultDesc, tvReceive, tvRecurring, tvSeeAll, tvSend, text7, text8, text9, text10);
    }
    // Reached only by a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
