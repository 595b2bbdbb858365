/*
 * Gives typed access to the views of the fund order detail screen. inflate creates the tree
 * without a parent and hands it to bind, which checks eleven lookups under the root, wraps the
 * included header in its own binding and throws naming the first id not found. The constructor
 * stores those values and then resolves nine further fields with View.findViewById. Those nine
 * fields are filled after bind's checks and are not covered by them.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_fund_order_detail.
 */
public final class ActivityFundOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ConstraintLayout communityCons;

  @NonNull
  public final ConstraintLayout consCommunityDescBottom;

  @NonNull
  public final ShimmerFrameLayout fundOrderDetailShimmerLayout;

  /**
   * Binding of the included header layout; its views come from its own fields.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final LinearLayout llCashout;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayoutCompat llInvoiceDetail;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvFundName;

  @NonNull
  public final AppCompatTextView tvPurchaseStatusText;

  /** The order's title card, the fund's category and icon, the status banner and the processing info. */
  @NonNull
  public final ItemCorporateActionHeadingBinding confirmedInfoCardView;

  @NonNull
  public final AppCompatTextView tvFundCategory;

  @NonNull
  public final AppCompatImageView ivFundIcon;

  @NonNull
  public final ConstraintLayout statusContent;

  @NonNull
  public final AppCompatImageView ivBannerIcon;

  @NonNull
  public final AppCompatTextView tvBannerDescription;

  @NonNull
  public final AppCompatTextView tvCommunityTitle;

  @NonNull
  public final AppCompatTextView tvCommunityDescription;

  @NonNull
  public final RecyclerView rvOrderInfo;

  /**
   * Takes only the twelve values bind found; the nine later fields are looked up inside this
   * constructor.
   */
  private ActivityFundOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon,
      @NonNull ConstraintLayout communityCons,
      @NonNull ConstraintLayout consCommunityDescBottom,
      @NonNull ShimmerFrameLayout fundOrderDetailShimmerLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull LinearLayout llCashout,
      @NonNull LinearLayout llDescription,
      @NonNull LinearLayoutCompat llInvoiceDetail,
      @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatTextView tvFundName,
      @NonNull AppCompatTextView tvPurchaseStatusText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.communityCons = communityCons;
    this.consCommunityDescBottom = consCommunityDescBottom;
    this.fundOrderDetailShimmerLayout = fundOrderDetailShimmerLayout;
    this.header = header;
    this.llCashout = llCashout;
    this.llDescription = llDescription;
    this.llInvoiceDetail = llInvoiceDetail;
    this.mainLayout = mainLayout;
    this.tvFundName = tvFundName;
    this.tvPurchaseStatusText = tvPurchaseStatusText;
    // The included card is found by id and wrapped in its own binding class, which handles
    // whatever checks apply to its views.
    this.confirmedInfoCardView = ItemCorporateActionHeadingBinding.bind(rootView.findViewById(R.id.confirmed_info_card_view));
    // These eight lookups use View.findViewById, which searches the root and its descendants and
    // returns null for an absent id; bind's missingId checks do not cover them. Its generic return
    // type makes each assignment an implicit cast, so a view of another type under the id throws
    // ClassCastException here.
    this.tvFundCategory = rootView.findViewById(R.id.tv_fund_category);
    this.ivFundIcon = rootView.findViewById(R.id.iv_fund_icon);
    this.statusContent = rootView.findViewById(R.id.status_content);
    this.ivBannerIcon = rootView.findViewById(R.id.iv_banner_icon);
    this.tvBannerDescription = rootView.findViewById(R.id.tv_banner_description);
    this.tvCommunityTitle = rootView.findViewById(R.id.tv_community_title);
    this.tvCommunityDescription = rootView.findViewById(R.id.tv_community_description);
    this.rvOrderInfo = rootView.findViewById(R.id.rv_order_info);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation only; no overload takes a parent, so the caller places the root itself.
   */
  @NonNull
  public static ActivityFundOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_fund_order_detail, null, false);
    return bind(root);
  }

  /**
   * Checks the eleven required views in the order below and stops at the first one missing; the
   * nine fields the constructor fills itself are not part of this check.
   */
  @NonNull
  public static ActivityFundOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.community_cons;
      ConstraintLayout communityCons = ViewBindings.findChildViewById(rootView, id);
      if (communityCons == null) {
        break missingId;
      }

      id = R.id.cons_community_desc_bottom;
      ConstraintLayout consCommunityDescBottom = ViewBindings.findChildViewById(rootView, id);
      if (consCommunityDescBottom == null) {
        break missingId;
      }

      id = R.id.fund_order_detail_shimmer_layout;
      ShimmerFrameLayout fundOrderDetailShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundOrderDetailShimmerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // An include is found as a plain View and passed to
      // HeaderLayoutBackButtonTextCenterBinding.bind for its inner views.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.ll_cashout;
      LinearLayout llCashout = ViewBindings.findChildViewById(rootView, id);
      if (llCashout == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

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

      id = R.id.tv_fund_name;
      AppCompatTextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_status_text;
      AppCompatTextView tvPurchaseStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseStatusText == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; the constructor then runs its own nine lookups
      // before the binding is returned.
      return new ActivityFundOrderDetailBinding((ConstraintLayout) rootView, arrowIcon, communityCons, consCommunityDescBottom, fundOrderDetailShimmerLayout, binding_header, llCashout, llDescription, llInvoiceDetail, mainLayout, tvFundName, tvPurchaseStatusText);
    }
    // Example: with main_layout missing and the eight views before it found, id is
    // R.id.main_layout and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view stops binding entirely; callers get no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
