/*
 * Holds the views of R.layout.asset_graph_layout_portfolio as typed fields: a line chart with its
 * radio buttons, several value texts, a position area and a loading shimmer. inflate inflates the
 * layout and passes the root to bind. bind finds each id below the root in order and throws a
 * NullPointerException naming the first missing one, so a built object has every field filled.
 * radioButton5 and defaultRadioButton are found through the same id and so hold the same view.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Its constructor and rootView field are public, so code can build an instance or read the root
 * without going through bind or getRoot.
 */
public final class AssetGraphLayoutPortfolioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final AppCompatRadioButton radioButton3;

  @NonNull
  public final AppCompatRadioButton radioButton4;

  @NonNull
  public final AppCompatRadioButton radioButton5;

  @NonNull
  public final AppCompatRadioButton radioButton6;

  /**
   * rangeText sits between radioButton6 and radioButton7 in the field, constructor and bind
   * orders, and the constructor call relies on that exact position.
   */
  @NonNull
  public final AppCompatTextView rangeText;

  @NonNull
  public final AppCompatRadioButton radioButton7;

  @NonNull
  public final LineChart assetGraph;

  @NonNull
  public final RadioGroup assetRadioGroup;

  @NonNull
  public final ConstraintLayout graphLayout;

  @NonNull
  public final AppCompatTextView rangeChangeTv;

  @NonNull
  public final AppCompatTextView tvLastUpdatedAt;

  @NonNull
  public final AppCompatTextView tvPortfolioValue;

  @NonNull
  public final AppCompatTextView tvUnrealizedPnl;

  @NonNull
  public final ShimmerFrameLayout portfolioGraphShimmerLayout;

  /**
   * Looked up with R.id.radio_button5, the same id as radioButton5, so both fields point to one
   * radio button and any state change is visible through either.
   */
  @NonNull
  public final AppCompatRadioButton defaultRadioButton;

  @NonNull
  public final AppCompatTextView yourPositionTv;

  @NonNull
  public final ConstraintLayout positionValueCl;

  public AssetGraphLayoutPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton radioButton1,
      @NonNull AppCompatRadioButton radioButton2,
      @NonNull AppCompatRadioButton radioButton3,
      @NonNull AppCompatRadioButton radioButton4,
      @NonNull AppCompatRadioButton radioButton5,
      @NonNull AppCompatRadioButton radioButton6,
      @NonNull AppCompatTextView rangeText,
      @NonNull AppCompatRadioButton radioButton7,
      @NonNull LineChart assetGraph,
      @NonNull RadioGroup assetRadioGroup,
      @NonNull ConstraintLayout graphLayout,
      @NonNull AppCompatTextView rangeChangeTv,
      @NonNull AppCompatTextView tvLastUpdatedAt,
      @NonNull AppCompatTextView tvPortfolioValue,
      @NonNull AppCompatTextView tvUnrealizedPnl,
      @NonNull ShimmerFrameLayout portfolioGraphShimmerLayout,
      @NonNull AppCompatRadioButton defaultRadioButton,
      @NonNull AppCompatTextView yourPositionTv,
      @NonNull ConstraintLayout positionValueCl) {
    this.rootView = rootView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.rangeText = rangeText;
    this.radioButton7 = radioButton7;
    this.assetGraph = assetGraph;
    this.assetRadioGroup = assetRadioGroup;
    this.graphLayout = graphLayout;
    this.rangeChangeTv = rangeChangeTv;
    this.tvLastUpdatedAt = tvLastUpdatedAt;
    this.tvPortfolioValue = tvPortfolioValue;
    this.tvUnrealizedPnl = tvUnrealizedPnl;
    this.portfolioGraphShimmerLayout = portfolioGraphShimmerLayout;
    this.defaultRadioButton = defaultRadioButton;
    this.yourPositionTv = yourPositionTv;
    this.positionValueCl = positionValueCl;
  }

  /**
   * Declared to return View although the field is a ConstraintLayout; callers that need
   * ConstraintLayout methods can use the public rootView field instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, the same as the three-argument form with attachToParent
   * false.
   */
  @NonNull
  public static AssetGraphLayoutPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static AssetGraphLayoutPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.asset_graph_layout_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required id below rootView in order. A null from ViewBindings.findChildViewById
   * breaks out to the throw, with id still set to the one that failed.
   */
  @NonNull
  public static AssetGraphLayoutPortfolioBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return and reaches the error path below.
    missingId: {
      id = R.id.radio_button1;
      AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button2;
      AppCompatRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button3;
      AppCompatRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_button4;
      AppCompatRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radio_button5;
      AppCompatRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radio_button6;
      AppCompatRadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.range_text;
      AppCompatTextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.radio_button7;
      AppCompatRadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.asset_graph;
      LineChart assetGraph = ViewBindings.findChildViewById(rootView, id);
      if (assetGraph == null) {
        break missingId;
      }

      // The group is looked up on its own even though the radio buttons may sit inside it.
      // findChildViewById searches all descendants, so nesting depth does not matter.
      id = R.id.asset_radio_group;
      RadioGroup assetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (assetRadioGroup == null) {
        break missingId;
      }

      id = R.id.graph_layout;
      ConstraintLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphLayout == null) {
        break missingId;
      }

      id = R.id.range_change_tv;
      AppCompatTextView rangeChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeChangeTv == null) {
        break missingId;
      }

      id = R.id.tv_last_updated_at;
      AppCompatTextView tvLastUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdatedAt == null) {
        break missingId;
      }

      id = R.id.tv_portfolio_value;
      AppCompatTextView tvPortfolioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioValue == null) {
        break missingId;
      }

      id = R.id.tv_unrealized_pnl;
      AppCompatTextView tvUnrealizedPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedPnl == null) {
        break missingId;
      }

      id = R.id.portfolio_graph_shimmer_layout;
      ShimmerFrameLayout portfolioGraphShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioGraphShimmerLayout == null) {
        break missingId;
      }

      // Second lookup of radio_button5 on the same tree. It cannot fail once radioButton5 above
      // succeeded, and it returns the same view.
      id = R.id.radio_button5;
      AppCompatRadioButton defaultRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadioButton == null) {
        break missingId;
      }

      id = R.id.your_position_tv;
      AppCompatTextView yourPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (yourPositionTv == null) {
        break missingId;
      }

      id = R.id.position_value_cl;
      ConstraintLayout positionValueCl = ViewBindings.findChildViewById(rootView, id);
      if (positionValueCl == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; any other root type
      // throws ClassCastException.
      return new AssetGraphLayoutPortfolioBinding((ConstraintLayout) rootView, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, rangeText, radioButton7, assetGraph, assetRadioGroup, graphLayout, rangeChangeTv, tvLastUpdatedAt, tvPortfolioValue, tvUnrealizedPnl, portfolioGraphShimmerLayout, defaultRadioButton, yourPositionTv, positionValueCl);
    }
    // getResourceName yields package:id/entry, so a missing tv_unrealized_pnl is reported by a
    // message ending in id/tv_unrealized_pnl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
