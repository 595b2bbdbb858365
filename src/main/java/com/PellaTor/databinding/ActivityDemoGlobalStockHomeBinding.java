/*
 * Binds the activity_demo_global_stock_home layout, whose root is itself a SwipeRefreshLayout, to
 * typed fields that include three nested bindings. bind checks required ids in a fixed order and
 * wraps the graph, buy and sell button and watchlist header entries in their own bindings as it
 * finds them. Several fields are aliases: appBarLayout and bottomLayout are one view,
 * stocksRefreshLayout is the root, and buySellButtonLayout and assetBuySellButton are one binding.
 * The constructor also does one lookup of its own, for change_text.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDemoGlobalStockHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Looked up first in bind, so a layout missing bottom_layout fails before any nested binding is
   * built.
   */
  @NonNull
  public final AppBarLayout bottomLayout;

  /** The app bar under the name the stock page reads it by (the same view as bottomLayout). */
  @NonNull
  public final AppBarLayout appBarLayout;

  /** The stock's code under its name. */
  @NonNull
  public final AppCompatTextView changeText;

  /**
   * Receives the same LayoutStocksBuySellButtonBinding object as assetBuySellButton; bind has no
   * separate id for it.
   */
  @NonNull
  public final LayoutStocksBuySellButtonBinding buySellButtonLayout;

  @NonNull
  public final DemoAssetGraphLayoutStocksBinding assetGraphLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivHeaderBack;

  @NonNull
  public final LayoutStocksBuySellButtonBinding assetBuySellButton;

  @NonNull
  public final AppCompatImageView ivAddPriceAlert;

  /**
   * Despite the iv prefix, this is a nested AddAssetWatchlistLayoutBinding, not an image view, and
   * its views are reached through its own fields.
   */
  @NonNull
  public final AddAssetWatchlistLayoutBinding ivHeader;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout simulationLayout;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout stocksRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatTextView tvSimulationText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatImageView ivHeaderTransactionHistory;

  /**
   * Many parameters share a type: four are AppCompatImageView, and there are two each of
   * ConstraintLayout, SwipeRefreshLayout, AppCompatTextView and LayoutStocksBuySellButtonBinding.
   * Only position ties each of these to its field.
   */
  public ActivityDemoGlobalStockHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout bottomLayout,
      @NonNull LayoutStocksBuySellButtonBinding buySellButtonLayout,
      @NonNull DemoAssetGraphLayoutStocksBinding assetGraphLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivHeaderBack,
      @NonNull LayoutStocksBuySellButtonBinding assetBuySellButton,
      @NonNull AppCompatImageView ivAddPriceAlert, @NonNull AddAssetWatchlistLayoutBinding ivHeader,
      @NonNull AppCompatImageView closeIcon, @NonNull ConstraintLayout simulationLayout,
      @NonNull SwipeRefreshLayout stocksRefreshLayout, @NonNull AppCompatTextView tvAssetName,
      @NonNull AppCompatTextView tvSimulationText, @NonNull TextView statusText,
      @NonNull AppCompatImageView ivHeaderTransactionHistory) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.appBarLayout = bottomLayout;
    // Looked up with findViewById on the root here rather than in bind, so bind never fails
    // because change_text is absent. rootView must already hold its children when the constructor
    // runs.
    this.changeText = rootView.findViewById(R.id.change_text);
    this.buySellButtonLayout = buySellButtonLayout;
    this.assetGraphLayout = assetGraphLayout;
    this.contentLayout = contentLayout;
    this.ivHeaderBack = ivHeaderBack;
    this.assetBuySellButton = assetBuySellButton;
    this.ivAddPriceAlert = ivAddPriceAlert;
    this.ivHeader = ivHeader;
    this.closeIcon = closeIcon;
    this.simulationLayout = simulationLayout;
    this.stocksRefreshLayout = stocksRefreshLayout;
    this.tvAssetName = tvAssetName;
    this.tvSimulationText = tvSimulationText;
    this.statusText = statusText;
    this.ivHeaderTransactionHistory = ivHeaderTransactionHistory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoGlobalStockHomeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_demo_global_stock_home, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityDemoGlobalStockHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      AppBarLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.asset_graph_layout;
      // Fetched as a plain View because the nested binding's bind does the typing; that nested
      // bind runs before content_layout is checked.
      View assetGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetGraphLayout == null) {
        break missingId;
      }
      DemoAssetGraphLayoutStocksBinding binding_assetGraphLayout = DemoAssetGraphLayoutStocksBinding.bind(assetGraphLayout);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_header_back;
      AppCompatImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      id = R.id.asset_buy_sell_button;
      View assetBuySellButton = ViewBindings.findChildViewById(rootView, id);
      if (assetBuySellButton == null) {
        break missingId;
      }
      // The buy and sell buttons, read under both names (assetBuySellButton, buySellButtonLayout).
      LayoutStocksBuySellButtonBinding binding_assetBuySellButton = LayoutStocksBuySellButtonBinding.bind(assetBuySellButton);

      id = R.id.iv_add_price_alert;
      AppCompatImageView ivAddPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPriceAlert == null) {
        break missingId;
      }

      id = R.id.iv_header;
      View ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }
      AddAssetWatchlistLayoutBinding binding_ivHeader = AddAssetWatchlistLayoutBinding.bind(ivHeader);

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.simulation_layout;
      ConstraintLayout simulationLayout = ViewBindings.findChildViewById(rootView, id);
      if (simulationLayout == null) {
        break missingId;
      }

      // the page's pull-to-refresh is the root: the code listens on it and stops it as stocksRefreshLayout
      SwipeRefreshLayout stocksRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_asset_name;
      AppCompatTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_simulation_text;
      AppCompatTextView tvSimulationText = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulationText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.iv_header_transaction_history;
      AppCompatImageView ivHeaderTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTransactionHistory == null) {
        break missingId;
      }
      // buySellButtonLayout and assetBuySellButton both receive binding_assetBuySellButton, and
      // the root is passed twice, once as rootView and once as stocksRefreshLayout. The argument
      // order follows the constructor, not the lookup order above.
      return new ActivityDemoGlobalStockHomeBinding((SwipeRefreshLayout) rootView, bottomLayout, binding_assetBuySellButton, binding_assetGraphLayout, contentLayout, ivHeaderBack, binding_assetBuySellButton, ivAddPriceAlert, binding_ivHeader, closeIcon, simulationLayout, stocksRefreshLayout, tvAssetName, tvSimulationText, statusText, ivHeaderTransactionHistory);
    }
    // Only reached through a break. For example, a layout lacking iv_add_price_alert throws naming
    // that id after the bottom layout, asset graph, content layout, back icon and buy and sell
    // buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
