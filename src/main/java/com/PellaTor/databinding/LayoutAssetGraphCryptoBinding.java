/*
 * Binds a LinearLayout price panel for a crypto asset: price and change text, a bid/ask row, a
 * CryptoPriceChart with a range label and RadioGroup, a holdings row and an announcement row. The
 * two inflate methods create the view from R.layout.layout_asset_graph_crypto and hand it to bind.
 * bind resolves eighteen child ids in a fixed order and is the only path to the private
 * constructor. Any missing child aborts with a NullPointerException that names it, so a binding
 * that gets built never has a null field.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoPriceChart;

public final class LayoutAssetGraphCryptoBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach it through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceChange;

  @NonNull
  public final LinearLayout llBidAsk;

  @NonNull
  public final AppCompatTextView tvBidPrice;

  @NonNull
  public final AppCompatTextView tvAskPrice;

  @NonNull
  public final AppCompatImageView ivDropDown;

  /**
   * Typed as the app's own CryptoPriceChart, so the view under R.id.price_chart must be that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final CryptoPriceChart priceChart;

  @NonNull
  public final AppCompatTextView rangeLabel;

  @NonNull
  public final RadioGroup rangeGroup;

  /**
   * Held as a plain View, so any view type under R.id.view_spacer is accepted.
   */
  @NonNull
  public final View viewSpacer;

  @NonNull
  public final AppCompatImageView ivTradingView;

  /**
   * Typed as LinearLayout, as is clAnnouncement; bind casts the views under R.id.cl_holdings and
   * R.id.cl_announcement to LinearLayout accordingly.
   */
  @NonNull
  public final LinearLayout clHoldings;

  @NonNull
  public final AppCompatTextView tvHoldingSymbol;

  @NonNull
  public final AppCompatTextView tvHoldingQuantity;

  @NonNull
  public final LinearLayout clAnnouncement;

  @NonNull
  public final AppCompatImageView ivAnnouncementIcon;

  @NonNull
  public final AppCompatTextView tvAnnouncement;

  @NonNull
  public final AppCompatImageView ivAnnouncementArrow;

  /**
   * Private: instances come only from bind, either directly or through inflate, which guarantees
   * that all eighteen children were found first.
   */
  private LayoutAssetGraphCryptoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceChange, @NonNull LinearLayout llBidAsk, @NonNull AppCompatTextView tvBidPrice, @NonNull AppCompatTextView tvAskPrice, @NonNull AppCompatImageView ivDropDown, @NonNull CryptoPriceChart priceChart, @NonNull AppCompatTextView rangeLabel, @NonNull RadioGroup rangeGroup, @NonNull View viewSpacer, @NonNull AppCompatImageView ivTradingView, @NonNull LinearLayout clHoldings, @NonNull AppCompatTextView tvHoldingSymbol, @NonNull AppCompatTextView tvHoldingQuantity, @NonNull LinearLayout clAnnouncement, @NonNull AppCompatImageView ivAnnouncementIcon, @NonNull AppCompatTextView tvAnnouncement, @NonNull AppCompatImageView ivAnnouncementArrow) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvPriceChange = tvPriceChange;
    this.llBidAsk = llBidAsk;
    this.tvBidPrice = tvBidPrice;
    this.tvAskPrice = tvAskPrice;
    this.ivDropDown = ivDropDown;
    this.priceChart = priceChart;
    this.rangeLabel = rangeLabel;
    this.rangeGroup = rangeGroup;
    this.viewSpacer = viewSpacer;
    this.ivTradingView = ivTradingView;
    this.clHoldings = clHoldings;
    this.tvHoldingSymbol = tvHoldingSymbol;
    this.tvHoldingQuantity = tvHoldingQuantity;
    this.clAnnouncement = clAnnouncement;
    this.ivAnnouncementIcon = ivAnnouncementIcon;
    this.tvAnnouncement = tvAnnouncement;
    this.ivAnnouncementArrow = ivAnnouncementArrow;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent until
   * it is added somewhere.
   */
  @NonNull
  public static LayoutAssetGraphCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it; when attachToParent is false, parent may be null.
   */
  @NonNull
  public static LayoutAssetGraphCryptoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and then adds the root by hand; passing parent still
    // lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.layout_asset_graph_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root is already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAssetGraphCryptoBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error path after the block can name the one that failed.
    int id;
    // Labeled block: each break skips the constructor and falls through to the exception code
    // after the block.
    missingId: {
      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_change;
      AppCompatTextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.ll_bid_ask;
      LinearLayout llBidAsk = ViewBindings.findChildViewById(rootView, id);
      if (llBidAsk == null) {
        break missingId;
      }

      id = R.id.tv_bid_price;
      AppCompatTextView tvBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPrice == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      AppCompatTextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      // Lookup order matters only for reporting: if both price_chart and range_group are missing,
      // price_chart is named because it is checked first.
      id = R.id.price_chart;
      CryptoPriceChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.range_label;
      AppCompatTextView rangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rangeLabel == null) {
        break missingId;
      }

      id = R.id.range_group;
      RadioGroup rangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rangeGroup == null) {
        break missingId;
      }

      id = R.id.view_spacer;
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      id = R.id.iv_trading_view;
      AppCompatImageView ivTradingView = ViewBindings.findChildViewById(rootView, id);
      if (ivTradingView == null) {
        break missingId;
      }

      // Lookups search the whole tree under the root, so tv_holding_symbol and tv_holding_quantity
      // are found even if they are not inside cl_holdings.
      id = R.id.cl_holdings;
      LinearLayout clHoldings = ViewBindings.findChildViewById(rootView, id);
      if (clHoldings == null) {
        break missingId;
      }

      id = R.id.tv_holding_symbol;
      AppCompatTextView tvHoldingSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingSymbol == null) {
        break missingId;
      }

      id = R.id.tv_holding_quantity;
      AppCompatTextView tvHoldingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingQuantity == null) {
        break missingId;
      }

      id = R.id.cl_announcement;
      LinearLayout clAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (clAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_announcement_icon;
      AppCompatImageView ivAnnouncementIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementIcon == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      AppCompatTextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_announcement_arrow;
      AppCompatImageView ivAnnouncementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementArrow == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type passes every lookup and then
      // throws ClassCastException.
      return new LayoutAssetGraphCryptoBinding((LinearLayout) rootView, tvPrice, tvPriceChange, llBidAsk, tvBidPrice, tvAskPrice, ivDropDown, priceChart, rangeLabel, rangeGroup, viewSpacer, ivTradingView, clHoldings, tvHoldingSymbol, tvHoldingQuantity, clAnnouncement, ivAnnouncementIcon, tvAnnouncement, ivAnnouncementArrow);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_announcement yields a
    // message ending in id/tv_announcement.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource error, when a layout lacks any bound id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
