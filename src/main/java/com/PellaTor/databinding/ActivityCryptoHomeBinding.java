/*
 * Connects the views of R.layout.activity_crypto_home to typed fields, and fails at once when a
 * required view is absent. inflate builds the view tree and passes its root to bind. bind makes
 * thirteen lookups in a fixed order and hands the results to the private constructor. The
 * constructor then fills a second group of fields itself, using findViewById on the root. Every
 * field refers into the one view tree the binding was built from.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCryptoHomeBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, whereas the sibling bindings in this
   * package make their rootView public.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarAssetIcon;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatImageView ivAssetIcon;

  @NonNull
  public final LinearLayout viewLabel;

  @NonNull
  public final AppCompatImageView ivLabelIcon;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final LayoutAssetGraphCryptoBinding assetGraphLayout;

  /**
   * This is always the same object as assetGraphLayout, because the constructor assigns one
   * argument to both fields, so anything done through either name acts on one binding.
   */
  @NonNull
  public final LayoutAssetGraphCryptoBinding graphBinding;

  @NonNull
  public final LayoutTradingButtonStatesBinding tradingButtonStates;

  @NonNull
  public final LayoutSwitchProModeBinding switchPro;

  /**
   * This is always the same object as switchPro, because both fields are assigned from the one
   * switchPro argument.
   */
  @NonNull
  public final LayoutSwitchProModeBinding switchProModeBinding;

  @NonNull
  public final LottieAnimationView lottieEasterEgg;

  @NonNull
  public final AppCompatImageView ivAnim;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /** The watchlist star in the header and the animation shown while it is saved. */
  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final LottieAnimationView animStar;

  /** The page's buy and sell buttons. */
  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final AppCompatButton btnSell;

  /** The compact price and change labels of the collapsed header. */
  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView changeTextView;

  /** The collapsing header that the order book's coach mark collapses. */
  @NonNull
  public final AppBarLayout appBarLayout;

  /** The header's back and more-options (price alert, transaction history, share) buttons. */
  @NonNull
  public final View ivBack;

  @NonNull
  public final View ivMoreOptions;

  /** The page's scrolling body. */
  @NonNull
  public final NestedScrollView scrollView;

  /** The coming-soon teaser and the note shown once the user asked to be told. */
  @NonNull
  public final LayoutStockComingSoonBinding cryptoComingSoonLayout;

  @NonNull
  public final LayoutComingSoonInterestedBinding cryptoComingSoonInterestedLayout;

  /** For a guest, the log-in and register buttons. */
  @NonNull
  public final LayoutUnregisteredUserStocksBinding layoutJoinNowButton;

  /** For a signed-in user of a beta version, the feedback strip. */
  @NonNull
  public final LayoutBetaFeedbackBinding layoutFeedback;

  /**
   * The constructor is private, so instances come only from bind, which has already checked the
   * thirteen child views passed in. Every field after viewPager is looked up here rather than
   * passed in.
   */
  private ActivityCryptoHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppCompatImageView ivToolbarAssetIcon, @NonNull AppCompatTextView tvAssetName, @NonNull AppCompatImageView ivAssetIcon, @NonNull LinearLayout viewLabel, @NonNull AppCompatImageView ivLabelIcon, @NonNull AppCompatTextView tvLabel, @NonNull LayoutAssetGraphCryptoBinding assetGraphLayout, @NonNull LayoutTradingButtonStatesBinding tradingButtonStates, @NonNull LayoutSwitchProModeBinding switchPro, @NonNull LottieAnimationView lottieEasterEgg, @NonNull AppCompatImageView ivAnim, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivToolbarAssetIcon = ivToolbarAssetIcon;
    this.tvAssetName = tvAssetName;
    this.ivAssetIcon = ivAssetIcon;
    this.viewLabel = viewLabel;
    this.ivLabelIcon = ivLabelIcon;
    this.tvLabel = tvLabel;
    this.assetGraphLayout = assetGraphLayout;
    this.graphBinding = assetGraphLayout;
    this.tradingButtonStates = tradingButtonStates;
    this.switchPro = switchPro;
    this.switchProModeBinding = switchPro;
    this.lottieEasterEgg = lottieEasterEgg;
    this.ivAnim = ivAnim;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    // From here on, each view is found with View.findViewById on the root, which checks the root
    // itself and then its descendants. These IDs are not part of bind's missingId chain, so bind's
    // error message never names them.
    this.ivStar = rootView.findViewById(R.id.iv_star);
    this.animStar = rootView.findViewById(R.id.anim_star);
    this.appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    this.btnBuy = rootView.findViewById(R.id.btn_buy);
    this.btnSell = rootView.findViewById(R.id.btn_sell);
    this.priceTextView = rootView.findViewById(R.id.price_text_view);
    this.changeTextView = rootView.findViewById(R.id.change_text_view);
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.ivMoreOptions = rootView.findViewById(R.id.iv_more_options);
    this.scrollView = rootView.findViewById(R.id.scroll_view);
    // Each of the four included layouts is wrapped by handing the view that findViewById returned
    // to that layout's own bind. Anything that bind throws propagates out of this constructor and
    // so out of the outer bind.
    this.cryptoComingSoonLayout = LayoutStockComingSoonBinding.bind(rootView.findViewById(R.id.crypto_coming_soon_layout));
    this.cryptoComingSoonInterestedLayout = LayoutComingSoonInterestedBinding.bind(rootView.findViewById(R.id.crypto_coming_soon_interested_layout));
    this.layoutJoinNowButton = LayoutUnregisteredUserStocksBinding.bind(rootView.findViewById(R.id.layout_join_now_button));
    this.layoutFeedback = LayoutBetaFeedbackBinding.bind(rootView.findViewById(R.id.layout_feedback));
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never attaches the root. A non-null parent
    // only supplies layout params. When attachToParent is true, addView does the attaching, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_crypto_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so that when a lookup fails and the block is left, it still
    // holds the ID that was not found.
    int id;
    // break leaves this labeled block, skips the constructor call and falls through to the throw
    // below. A run in which every view is found returns from inside the block.
    missingId: {
      id = R.id.iv_toolbar_asset_icon;
      AppCompatImageView ivToolbarAssetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAssetIcon == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      AppCompatTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.iv_asset_icon;
      AppCompatImageView ivAssetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetIcon == null) {
        break missingId;
      }

      id = R.id.view_label;
      LinearLayout viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      id = R.id.iv_label_icon;
      AppCompatImageView ivLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View and wrapped by its own binding's bind
      // straight away, so a failure inside that bind surfaces before the later IDs are checked.
      id = R.id.asset_graph_layout;
      View assetGraphLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (assetGraphLayoutView == null) {
        break missingId;
      }
      LayoutAssetGraphCryptoBinding assetGraphLayout = LayoutAssetGraphCryptoBinding.bind(assetGraphLayoutView);

      id = R.id.trading_button_states;
      View tradingButtonStatesView = ViewBindings.findChildViewById(rootView, id);
      if (tradingButtonStatesView == null) {
        break missingId;
      }
      LayoutTradingButtonStatesBinding tradingButtonStates = LayoutTradingButtonStatesBinding.bind(tradingButtonStatesView);

      id = R.id.switch_pro;
      View switchProView = ViewBindings.findChildViewById(rootView, id);
      if (switchProView == null) {
        break missingId;
      }
      LayoutSwitchProModeBinding switchPro = LayoutSwitchProModeBinding.bind(switchProView);

      // The Lottie view is required like the others, so a layout without lottie_easter_egg stops
      // bind here, before iv_anim, tab_layout or view_pager is checked.
      id = R.id.lottie_easter_egg;
      LottieAnimationView lottieEasterEgg = ViewBindings.findChildViewById(rootView, id);
      if (lottieEasterEgg == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a SwipeRefreshLayout. Any other root
      // type throws ClassCastException here, even though every lookup succeeded.
      return new ActivityCryptoHomeBinding((SwipeRefreshLayout) rootView, ivToolbarAssetIcon, tvAssetName, ivAssetIcon, viewLabel, ivLabelIcon, tvLabel, assetGraphLayout, tradingButtonStates, switchPro, lottieEasterEgg, ivAnim, tabLayout, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    // Lookups stop at the first miss: if tv_asset_name and tab_layout were both absent, only
    // tv_asset_name would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
