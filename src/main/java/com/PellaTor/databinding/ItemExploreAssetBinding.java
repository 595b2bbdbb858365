/*
 * Binds the item_explore_asset layout's views to typed final fields so callers can reach each
 * child without their own lookups. inflate builds the layout, optionally adds it to a parent, and
 * passes the new root to bind. bind looks up the twenty-two child views by ID in a fixed order and
 * calls the private constructor only once every one has been found. Otherwise it throws, naming
 * the first ID it could not find. An instance holds these references and no other state.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Meets the ViewBinding contract by returning the layout's top-level ConstraintLayout from
 * getRoot.
 */
public final class ItemExploreAssetBinding implements ViewBinding {
  /**
   * This is the same object bind received, after bind has cast it to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field and every other child field are final and assigned once in the constructor. bind
   * reaches the constructor only after checking that each lookup returned a view, which is what
   * backs the NonNull annotations.
   */
  @NonNull
  public final ConstraintLayout clMf;

  @NonNull
  public final ConstraintLayout clNonMf;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying R.id.divider here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivAsset;

  @NonNull
  public final AppCompatImageView ivGoldLogo;

  @NonNull
  public final AppCompatImageView ivMfLogo;

  @NonNull
  public final AppCompatImageView ivSparkline;

  @NonNull
  public final ConstraintLayout mfLayout;

  @NonNull
  public final AppCompatTextView tvAssetCode;

  @NonNull
  public final AppCompatTextView tvAum;

  @NonNull
  public final AppCompatTextView tvExpenseRatio;

  @NonNull
  public final AppCompatTextView tvFullName;

  @NonNull
  public final AppCompatTextView tvLeverage;

  @NonNull
  public final AppCompatTextView tvMfName;

  @NonNull
  public final AppCompatTextView tvMfNameExtendedView;

  @NonNull
  public final AppCompatTextView tvMfPercentage;

  @NonNull
  public final AppCompatTextView tvMfPrice;

  @NonNull
  public final AppCompatTextView tvOneYearPercentage;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvReturnText;

  @NonNull
  public final AppCompatTextView tvSymbol;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * argument order must match the call in bind, because many neighbouring parameters share a type
   * and a swapped pair would still compile.
   */
  private ItemExploreAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMf, @NonNull ConstraintLayout clNonMf, @NonNull View divider,
      @NonNull AppCompatImageView ivAsset, @NonNull AppCompatImageView ivGoldLogo,
      @NonNull AppCompatImageView ivMfLogo, @NonNull AppCompatImageView ivSparkline,
      @NonNull ConstraintLayout mfLayout, @NonNull AppCompatTextView tvAssetCode,
      @NonNull AppCompatTextView tvAum, @NonNull AppCompatTextView tvExpenseRatio,
      @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvLeverage,
      @NonNull AppCompatTextView tvMfName, @NonNull AppCompatTextView tvMfNameExtendedView,
      @NonNull AppCompatTextView tvMfPercentage, @NonNull AppCompatTextView tvMfPrice,
      @NonNull AppCompatTextView tvOneYearPercentage, @NonNull AppCompatTextView tvPercentage,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvReturnText,
      @NonNull AppCompatTextView tvSymbol) {
    // Plain assignments with no checks, since all validation happens in bind before this runs.
    this.rootView = rootView;
    this.clMf = clMf;
    this.clNonMf = clNonMf;
    this.divider = divider;
    this.ivAsset = ivAsset;
    this.ivGoldLogo = ivGoldLogo;
    this.ivMfLogo = ivMfLogo;
    this.ivSparkline = ivSparkline;
    this.mfLayout = mfLayout;
    this.tvAssetCode = tvAssetCode;
    this.tvAum = tvAum;
    this.tvExpenseRatio = tvExpenseRatio;
    this.tvFullName = tvFullName;
    this.tvLeverage = tvLeverage;
    this.tvMfName = tvMfName;
    this.tvMfNameExtendedView = tvMfNameExtendedView;
    this.tvMfPercentage = tvMfPercentage;
    this.tvMfPrice = tvMfPrice;
    this.tvOneYearPercentage = tvOneYearPercentage;
    this.tvPercentage = tvPercentage;
    this.tvPrice = tvPrice;
    this.tvReturnText = tvReturnText;
    this.tvSymbol = tvSymbol;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted. Passing the parent still
    // lets the inflater build layout params from it, and the call returns the new root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_explore_asset, parent, false);
    // When attachToParent is true, parent is dereferenced here, so a caller asking to attach must
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any expected ID, so a layout edit that drops or renames one
    // surfaces as soon as inflate is called.
    return bind(root);
  }

  /**
   * Works on a view inflated anywhere. It throws NullPointerException for a missing child and
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ItemExploreAssetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the ID of the failed lookup is still readable
    // after the break.
    int id;
    // The labeled block is a single failure exit: any lookup that returns null breaks out, which
    // skips the return and falls through to the throw. Lookups stop at the first missing view, so
    // only that one is reported. For example, if cl_mf is found but cl_non_mf is not, id holds
    // R.id.cl_non_mf when the block exits.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that failed.
      id = R.id.cl_mf;
      // findChildViewById searches the views under rootView and returns null instead of throwing
      // when nothing matches. The target type comes from the variable it is assigned to.
      ConstraintLayout clMf = ViewBindings.findChildViewById(rootView, id);
      if (clMf == null) {
        break missingId;
      }

      id = R.id.cl_non_mf;
      ConstraintLayout clNonMf = ViewBindings.findChildViewById(rootView, id);
      if (clNonMf == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_gold_logo;
      AppCompatImageView ivGoldLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldLogo == null) {
        break missingId;
      }

      id = R.id.iv_mf_logo;
      AppCompatImageView ivMfLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMfLogo == null) {
        break missingId;
      }

      id = R.id.iv_sparkline;
      AppCompatImageView ivSparkline = ViewBindings.findChildViewById(rootView, id);
      if (ivSparkline == null) {
        break missingId;
      }

      id = R.id.mf_layout;
      ConstraintLayout mfLayout = ViewBindings.findChildViewById(rootView, id);
      if (mfLayout == null) {
        break missingId;
      }

      id = R.id.tv_asset_code;
      AppCompatTextView tvAssetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCode == null) {
        break missingId;
      }

      id = R.id.tv_aum;
      AppCompatTextView tvAum = ViewBindings.findChildViewById(rootView, id);
      if (tvAum == null) {
        break missingId;
      }

      id = R.id.tv_expense_ratio;
      AppCompatTextView tvExpenseRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseRatio == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      AppCompatTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      AppCompatTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_mf_name;
      AppCompatTextView tvMfName = ViewBindings.findChildViewById(rootView, id);
      if (tvMfName == null) {
        break missingId;
      }

      id = R.id.tv_mf_name_extended_view;
      AppCompatTextView tvMfNameExtendedView = ViewBindings.findChildViewById(rootView, id);
      if (tvMfNameExtendedView == null) {
        break missingId;
      }

      id = R.id.tv_mf_percentage;
      AppCompatTextView tvMfPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvMfPercentage == null) {
        break missingId;
      }

      id = R.id.tv_mf_price;
      AppCompatTextView tvMfPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMfPrice == null) {
        break missingId;
      }

      id = R.id.tv_one_year_percentage;
      AppCompatTextView tvOneYearPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearPercentage == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_return_text;
      AppCompatTextView tvReturnText = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnText == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      AppCompatTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded. The cast assumes the layout's
      // top-level element is a ConstraintLayout.
      return new ItemExploreAssetBinding((ConstraintLayout) rootView, clMf, clNonMf, divider, ivAsset, ivGoldLogo, ivMfLogo, ivSparkline, mfLayout, tvAssetCode, tvAum, tvExpenseRatio, tvFullName, tvLeverage, tvMfName, tvMfNameExtendedView, tvMfPercentage, tvMfPrice, tvOneYearPercentage, tvPercentage, tvPrice, tvReturnText, tvSymbol);
    }
    // Turns the numeric ID into its resource name so the message can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent required view as a NullPointerException, so bind never returns null to
    // its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
