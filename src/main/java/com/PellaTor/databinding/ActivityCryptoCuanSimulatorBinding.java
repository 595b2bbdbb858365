/*
 * Binds the crypto profit simulator screen: inputs, tiles, a line chart, tabs, a seek bar, a
 * switch, ticker texts, an included estimation table, an included header and a swipe control. bind
 * looks up each required child by ID in a fixed order, reuses the amount and period inputs for the
 * units and rupiah fields, and throws a NullPointerException naming the first missing ID. The
 * constructor stores what it is given, then sets six alias fields to views it already holds and
 * finds seven more fields itself with findViewById on the root. Several fields therefore share one
 * view object.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;
import com.robinhood.ticker.TickerView;

/**
 * Generated Databinding-class for layout: activity_crypto_cuan_simulator.xml
 */
public final class ActivityCryptoCuanSimulatorBinding implements ViewBinding {
  /**
   * The root of the screen; the constructor also searches it for the seven result-summary texts.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout bottomCons;

  @NonNull
  public final AppCompatButton btnCalculate;

  @NonNull
  public final AppCompatButton btnInterested;

  /**
   * The same object is also stored in resultLayout, so changes made through either name affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout clBitcoinTile;

  /**
   * The binding of the included estimation table, made by
   * DefiSimulatorEstimationTableLayoutBinding.bind from its container.
   */
  @NonNull
  public final DefiSimulatorEstimationTableLayoutBinding estimationTableBinding;

  @NonNull
  public final ConstraintLayout clEthereumTile;

  @NonNull
  public final ConstraintLayout clFirstScreen;

  @NonNull
  public final ShimmerFrameLayout cryptoSimulatorShimmerLayout;

  /**
   * A line chart view; this class only holds the reference and sets no data on it.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * Also stored as etNoOfUnits, so text read from either field is the amount input's text.
   */
  @NonNull
  public final AppCompatEditText amountInput;

  /**
   * Also stored as etRupiah; both names read and write the period input.
   */
  @NonNull
  public final AppCompatEditText periodInput;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivAssetInfo;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * tickerValue1 and tickerValue2 are TickerViews, which animate changes to their text. They sit
   * far apart in the constructor, with tickerValue2 coming right after tvError.
   */
  @NonNull
  public final AppCompatTextView tickerValue1;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final AppCompatTextView tvBitcoin;

  @NonNull
  public final AppCompatTextView tvBitcoinRate;

  @NonNull
  public final AppCompatTextView labelText3;

  /**
   * A TickerView, which animates between its old and new text; tickerValue2 and livePriceTv are of
   * the same type.
   */
  @NonNull
  public final TickerView tvCalculatePrice;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final TickerView tickerValue2;

  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final AppCompatTextView valueText2;

  @NonNull
  public final AppCompatTextView tvEthereum;

  @NonNull
  public final AppCompatTextView tvEthereumRate;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView valueText7;

  @NonNull
  public final AppCompatTextView valueText8;

  /**
   * Holds the period_input view, not a view of its own.
   */
  @NonNull
  public final AppCompatEditText etRupiah;

  @NonNull
  public final TickerView livePriceTv;

  @NonNull
  public final AppCompatTextView tvAppriciationValue;

  /**
   * Holds the amount_input view, not a view of its own.
   */
  @NonNull
  public final AppCompatEditText etNoOfUnits;

  /** The same views under the names the simulator's observer and click listener read. */
  @NonNull
  public final ConstraintLayout resultLayout;

  /**
   * Set from clEthereumTile in the constructor, so chartLayout == clEthereumTile is true, and
   * hiding either one hides the same tile.
   */
  @NonNull
  public final ConstraintLayout chartLayout;

  /**
   * Set from tvBitcoinRate, so text set through either name appears in one view.
   */
  @NonNull
  public final AppCompatTextView labelText5;

  /**
   * Set from tvEthereumRate; the two names refer to one text view.
   */
  @NonNull
  public final AppCompatTextView valueText4;

  /**
   * Set from clFirstScreen; the two names refer to one layout.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  /**
   * Set from bottomCons; the two names refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout summaryContainer;

  /** The result summary: the yield rows and the chart's title. */
  @NonNull
  public final AppCompatTextView tvYieldWithAppreciationValue;

  @NonNull
  public final AppCompatTextView valueText11;

  @NonNull
  public final AppCompatTextView tvAppreciationWithoutYieldValue;

  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView tvYieldValue;

  @NonNull
  public final AppCompatTextView valueText9;

  @NonNull
  public final AppCompatTextView valueText5;

  @NonNull
  public final AppCompatCheckBox scAppreciation;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Forty parameters, mostly AppCompatTextView. The order is tvBitcoin to tvError, then
   * tickerValue2, then valueText1 to etNoOfUnits. Any shift still compiles but binds the wrong
   * view.
   */
  public ActivityCryptoCuanSimulatorBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout bottomCons, @NonNull AppCompatButton btnCalculate,
      @NonNull AppCompatButton btnInterested, @NonNull ConstraintLayout clBitcoinTile,
      @NonNull DefiSimulatorEstimationTableLayoutBinding estimationTableBinding,
      @NonNull ConstraintLayout clEthereumTile, @NonNull ConstraintLayout clFirstScreen,
      @NonNull ShimmerFrameLayout cryptoSimulatorShimmerLayout, @NonNull LineChart lineChart,
      @NonNull AppCompatEditText amountInput, @NonNull AppCompatEditText periodInput,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatImageView ivAssetInfo, @NonNull AppCompatImageView ivCross,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatTextView tickerValue1,
      @NonNull SwitchCompat toggleSwitch, @NonNull AppCompatSeekBar seekBar,
      @NonNull TabLayout slidingTabs, @NonNull ScrollView scrollView,
      @NonNull LinearLayout listContainer, @NonNull AppCompatTextView tvBitcoin,
      @NonNull AppCompatTextView tvBitcoinRate, @NonNull AppCompatTextView labelText3,
      @NonNull TickerView tvCalculatePrice, @NonNull AppCompatTextView tvError,
      @NonNull TickerView tickerValue2, @NonNull AppCompatTextView valueText1,
      @NonNull AppCompatTextView valueText2, @NonNull AppCompatTextView tvEthereum,
      @NonNull AppCompatTextView tvEthereumRate, @NonNull AppCompatTextView tvSkip,
      @NonNull AppCompatTextView tvUnit, @NonNull AppCompatTextView valueText7,
      @NonNull AppCompatTextView valueText8, @NonNull AppCompatEditText etRupiah,
      @NonNull TickerView livePriceTv, @NonNull AppCompatTextView tvAppriciationValue,
      @NonNull AppCompatEditText etNoOfUnits,
      @NonNull AppCompatCheckBox scAppreciation,
      @NonNull SwipeLayout swipeLayout) {
    // These are plain stores. The alias lines further down read the parameters, not these fields,
    // so their order against these lines does not matter.
    this.rootLayout = rootLayout;
    this.bottomCons = bottomCons;
    this.btnCalculate = btnCalculate;
    this.btnInterested = btnInterested;
    this.clBitcoinTile = clBitcoinTile;
    this.estimationTableBinding = estimationTableBinding;
    this.clEthereumTile = clEthereumTile;
    this.clFirstScreen = clFirstScreen;
    this.cryptoSimulatorShimmerLayout = cryptoSimulatorShimmerLayout;
    this.lineChart = lineChart;
    this.amountInput = amountInput;
    this.periodInput = periodInput;
    this.headerLayout = headerLayout;
    this.ivAssetInfo = ivAssetInfo;
    this.ivCross = ivCross;
    this.ivInfo = ivInfo;
    // Stored as an AppCompatTextView, the type bind used to look it up.
    this.tickerValue1 = tickerValue1;
    this.toggleSwitch = toggleSwitch;
    this.seekBar = seekBar;
    this.slidingTabs = slidingTabs;
    this.scrollView = scrollView;
    this.listContainer = listContainer;
    this.tvBitcoin = tvBitcoin;
    this.tvBitcoinRate = tvBitcoinRate;
    this.labelText3 = labelText3;
    this.tvCalculatePrice = tvCalculatePrice;
    this.tvError = tvError;
    this.tickerValue2 = tickerValue2;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.tvEthereum = tvEthereum;
    this.tvEthereumRate = tvEthereumRate;
    this.tvSkip = tvSkip;
    this.tvUnit = tvUnit;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.etRupiah = etRupiah;
    this.livePriceTv = livePriceTv;
    this.tvAppriciationValue = tvAppriciationValue;
    this.etNoOfUnits = etNoOfUnits;
    this.scAppreciation = scAppreciation;
    this.swipeLayout = swipeLayout;
    // The six alias assignments reuse parameters already stored above, so each pair of fields
    // names one view object.
    this.resultLayout = clBitcoinTile;
    this.chartLayout = clEthereumTile;
    this.labelText5 = tvBitcoinRate;
    this.valueText4 = tvEthereumRate;
    this.inputLayout = clFirstScreen;
    this.summaryContainer = bottomCons;
    // findViewById searches the whole tree under the root, the root included, and the result is
    // stored as it comes back. A missing ID leaves the field null instead of stopping bind. The
    // same holds for the six lines after this one.
    this.tvYieldWithAppreciationValue = rootLayout.findViewById(R.id.tv_yield_with_appreciation_value);
    this.valueText11 = rootLayout.findViewById(R.id.value_text11);
    this.tvAppreciationWithoutYieldValue = rootLayout.findViewById(R.id.tv_appreciation_without_yield_value);
    this.labelText1 = rootLayout.findViewById(R.id.label_text1);
    this.tvYieldValue = rootLayout.findViewById(R.id.tv_yield_value);
    this.valueText9 = rootLayout.findViewById(R.id.value_text9);
    this.valueText5 = rootLayout.findViewById(R.id.value_text5);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCryptoCuanSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and returned unattached.
    View root = inflater.inflate(R.layout.activity_crypto_cuan_simulator, null, false);
    return bind(root);
  }

  /**
   * rootView must be this layout's root. It is cast to ConstraintLayout at the end, and the
   * constructor's findViewById calls also search it.
   */
  @NonNull
  public static ActivityCryptoCuanSimulatorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below and stop at the first null. When a break happens, id
    // names the view that was being searched for at that moment.
    missingId: {
      id = R.id.bottom_cons;
      LinearLayout bottomCons = ViewBindings.findChildViewById(rootView, id);
      if (bottomCons == null) {
        break missingId;
      }

      id = R.id.btn_calculate;
      AppCompatButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btn_interested;
      AppCompatButton btnInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.cl_bitcoin_tile;
      ConstraintLayout clBitcoinTile = ViewBindings.findChildViewById(rootView, id);
      if (clBitcoinTile == null) {
        break missingId;
      }

      id = R.id.estimation_table_binding;
      View estimationTableBinding = ViewBindings.findChildViewById(rootView, id);
      if (estimationTableBinding == null) {
        break missingId;
      }
      // The included table's own bind throws for any view missing inside it, before
      // cl_ethereum_tile is looked up.
      DefiSimulatorEstimationTableLayoutBinding binding_estimationTableBinding = DefiSimulatorEstimationTableLayoutBinding.bind(estimationTableBinding);

      id = R.id.cl_ethereum_tile;
      ConstraintLayout clEthereumTile = ViewBindings.findChildViewById(rootView, id);
      if (clEthereumTile == null) {
        break missingId;
      }

      id = R.id.cl_first_screen;
      ConstraintLayout clFirstScreen = ViewBindings.findChildViewById(rootView, id);
      if (clFirstScreen == null) {
        break missingId;
      }

      id = R.id.crypto_simulator_shimmer_layout;
      ShimmerFrameLayout cryptoSimulatorShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoSimulatorShimmerLayout == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.amount_input;
      AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.period_input;
      AppCompatEditText periodInput = ViewBindings.findChildViewById(rootView, id);
      if (periodInput == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header container is required and is wrapped the same way as the estimation table.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.iv_asset_info;
      AppCompatImageView ivAssetInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetInfo == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ticker_value1;
      // The generic result is cast to the local's declared type, so the view at ticker_value1 must
      // be an AppCompatTextView or this line throws ClassCastException.
      AppCompatTextView tickerValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tickerValue1 == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.tv_bitcoin;
      AppCompatTextView tvBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBitcoin == null) {
        break missingId;
      }

      id = R.id.tv_bitcoin_rate;
      AppCompatTextView tvBitcoinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitcoinRate == null) {
        break missingId;
      }

      id = R.id.label_text3;
      AppCompatTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.tv_calculate_price;
      TickerView tvCalculatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculatePrice == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.ticker_value2;
      // The same cast rule applies here, so the view at ticker_value2 must be a TickerView.
      TickerView tickerValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tickerValue2 == null) {
        break missingId;
      }

      id = R.id.value_text1;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.value_text2;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.tv_ethereum;
      AppCompatTextView tvEthereum = ViewBindings.findChildViewById(rootView, id);
      if (tvEthereum == null) {
        break missingId;
      }

      id = R.id.tv_ethereum_rate;
      AppCompatTextView tvEthereumRate = ViewBindings.findChildViewById(rootView, id);
      if (tvEthereumRate == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.value_text7;
      AppCompatTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.value_text8;
      AppCompatTextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      // The rupiah input is the period input's view.
      AppCompatEditText etRupiah = periodInput;

      id = R.id.live_price_tv;
      TickerView livePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (livePriceTv == null) {
        break missingId;
      }

      id = R.id.tv_appriciation_value;
      AppCompatTextView tvAppriciationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAppriciationValue == null) {
        break missingId;
      }

      // The units input is the amount input's view.
      AppCompatEditText etNoOfUnits = amountInput;

      id = R.id.sc_appreciation;
      AppCompatCheckBox scAppreciation = ViewBindings.findChildViewById(rootView, id);
      if (scAppreciation == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, every required local is non-null.
      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }
      // The arguments follow the constructor's order exactly. etRupiah and etNoOfUnits go in as
      // the period and amount inputs, so each of those two views fills two parameters.
      return new ActivityCryptoCuanSimulatorBinding((ConstraintLayout) rootView, bottomCons, btnCalculate, btnInterested, clBitcoinTile, binding_estimationTableBinding, clEthereumTile, clFirstScreen, cryptoSimulatorShimmerLayout, lineChart, amountInput, periodInput, binding_headerLayout, ivAssetInfo, ivCross, ivInfo, tickerValue1, toggleSwitch, seekBar, slidingTabs, scrollView, listContainer, tvBitcoin, tvBitcoinRate, labelText3, tvCalculatePrice, tvError, tickerValue2, valueText1, valueText2, tvEthereum, tvEthereumRate, tvSkip, tvUnit, valueText7, valueText8, etRupiah, livePriceTv, tvAppriciationValue, etNoOfUnits, scAppreciation, swipeLayout);
    }
    // Reached only by a break, with id on the first missing view; the message adds that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
