/*
 * Binds the activity_price_alerts_add tree to typed fields. The inflate overloads create the
 * views, optionally against a parent, and bind resolves each required id before calling the
 * constructor. The nested progress_bar view is wrapped in its own binding, and the other views are
 * stored as they are found. Unlike the other bindings shown here, both the constructor and the
 * rootView field are public, so an instance can also be assembled directly from views without
 * bind's checks. A missing id ends bind with an exception naming that id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.pellator.Pluang.ui.priceAlert.SuffixEditText;

/**
 * Holds the views of R.layout.activity_price_alerts_add.
 */
public final class ActivityPriceAlertsAddBinding implements ViewBinding {
  /**
   * Public and final; getRoot returns this same object typed only as View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateAlert;

  @NonNull
  public final ConstraintLayout clTopItem;

  /**
   * Two amount inputs exist: etAmount is a plain AppCompatEditText and etAmountValue is a
   * SuffixEditText, and both must be present for bind to succeed.
   */
  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final SuffixEditText etAmountValue;

  /**
   * Typed as TextInputLayout despite the et prefix; the text field inside has to be reached
   * through the layout, for instance with getEditText.
   */
  @NonNull
  public final TextInputLayout etFrequency;

  @NonNull
  public final TextInputLayout etNotify;

  @NonNull
  public final TextInputLayout etTargetValue;

  @NonNull
  public final AppCompatImageView ivAsset;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final AppCompatImageView ivLearnMore;

  /**
   * The three option views are plain Views, so any selected state or click handling has to be
   * applied through View methods or after a cast.
   */
  @NonNull
  public final View percentChangeOption;

  @NonNull
  public final View priceAboveOption;

  @NonNull
  public final ShimmerFrameLayout priceAlertShimmerLayout;

  @NonNull
  public final View priceBelowOption;

  /**
   * Holds the nested binding for the included progress-bar layout, not the raw view found under
   * R.id.progress_bar.
   */
  @NonNull
  public final ProgressBarFrameBinding progressBar;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  /**
   * Percentage shortcut labels run from minus twenty to plus twenty; each is a separate field, and
   * the numbers exist only in their names and layout text, not in any value this class stores.
   */
  @NonNull
  public final AppCompatTextView tvMinusTwenty;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvPriceAlertFrequency;

  @NonNull
  public final AppCompatTextView tvPriceAlertType;

  @NonNull
  public final AppCompatTextView tvMinusFifteen;

  @NonNull
  public final AppCompatTextView tvMinusTen;

  @NonNull
  public final AppCompatTextView tvMinusFive;

  @NonNull
  public final AppCompatTextView tvMinusTwo;

  @NonNull
  public final AppCompatTextView tvPlusTwo;

  @NonNull
  public final AppCompatTextView tvPlusFive;

  @NonNull
  public final AppCompatTextView tvPlusTen;

  @NonNull
  public final AppCompatTextView tvPlusFifteen;

  @NonNull
  public final AppCompatTextView tvPlusTwenty;

  /**
   * Public, so bind is not the only way to build an instance; callers using it directly must
   * supply non-null views themselves, since nothing here checks them.
   */
  public ActivityPriceAlertsAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateAlert,
      @NonNull ConstraintLayout clTopItem,
      @NonNull AppCompatEditText etAmount,
      @NonNull SuffixEditText etAmountValue,
      @NonNull TextInputLayout etFrequency,
      @NonNull TextInputLayout etNotify,
      @NonNull TextInputLayout etTargetValue,
      @NonNull AppCompatImageView ivAsset,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDropDown,
      @NonNull AppCompatImageView ivLearnMore,
      @NonNull View percentChangeOption,
      @NonNull View priceAboveOption,
      @NonNull ShimmerFrameLayout priceAlertShimmerLayout,
      @NonNull View priceBelowOption,
      @NonNull ProgressBarFrameBinding progressBar,
      @NonNull AppCompatTextView tvAssetName,
      @NonNull AppCompatTextView tvBalanceValue,
      @NonNull AppCompatTextView tvMinusTwenty,
      @NonNull AppCompatTextView tvPercentage,
      @NonNull AppCompatTextView tvPriceAlertFrequency,
      @NonNull AppCompatTextView tvPriceAlertType,
      @NonNull AppCompatTextView tvMinusFifteen,
      @NonNull AppCompatTextView tvMinusTen,
      @NonNull AppCompatTextView tvMinusFive,
      @NonNull AppCompatTextView tvMinusTwo,
      @NonNull AppCompatTextView tvPlusTwo,
      @NonNull AppCompatTextView tvPlusFive,
      @NonNull AppCompatTextView tvPlusTen,
      @NonNull AppCompatTextView tvPlusFifteen,
      @NonNull AppCompatTextView tvPlusTwenty) {
    this.rootView = rootView;
    this.btnCreateAlert = btnCreateAlert;
    this.clTopItem = clTopItem;
    this.etAmount = etAmount;
    this.etAmountValue = etAmountValue;
    this.etFrequency = etFrequency;
    this.etNotify = etNotify;
    this.etTargetValue = etTargetValue;
    this.ivAsset = ivAsset;
    this.ivBack = ivBack;
    this.ivDropDown = ivDropDown;
    this.ivLearnMore = ivLearnMore;
    this.percentChangeOption = percentChangeOption;
    this.priceAboveOption = priceAboveOption;
    this.priceAlertShimmerLayout = priceAlertShimmerLayout;
    this.priceBelowOption = priceBelowOption;
    this.progressBar = progressBar;
    this.tvAssetName = tvAssetName;
    this.tvBalanceValue = tvBalanceValue;
    this.tvMinusTwenty = tvMinusTwenty;
    this.tvPercentage = tvPercentage;
    this.tvPriceAlertFrequency = tvPriceAlertFrequency;
    this.tvPriceAlertType = tvPriceAlertType;
    this.tvMinusFifteen = tvMinusFifteen;
    this.tvMinusTen = tvMinusTen;
    this.tvMinusFive = tvMinusFive;
    this.tvMinusTwo = tvMinusTwo;
    this.tvPlusTwo = tvPlusTwo;
    this.tvPlusFive = tvPlusFive;
    this.tvPlusTen = tvPlusTen;
    this.tvPlusFifteen = tvPlusFifteen;
    this.tvPlusTwenty = tvPlusTwenty;
  }

  /**
   * The return type is View even though the root is a ConstraintLayout; callers needing
   * ConstraintLayout methods can use the public rootView field instead of casting.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceAlertsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAlertsAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent while passing false for attachment gives the root the parent's layout
    // params but still returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_price_alerts_add, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceAlertsAddBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it holds the one that was absent.
    int id;
    // Any null result breaks out to the throw after this block; running to the return means every
    // required view was found.
    missingId: {
      id = R.id.btn_create_alert;
      // findChildViewById looks only among the descendants of rootView and returns null when the
      // id is absent.
      AppCompatButton btnCreateAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAlert == null) {
        break missingId;
      }

      id = R.id.cl_top_item;
      ConstraintLayout clTopItem = ViewBindings.findChildViewById(rootView, id);
      if (clTopItem == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_amount_value;
      // The variable's declared type selects the generic return type of findChildViewById, so a
      // view of another class under this id would fail with ClassCastException rather than
      // returning null.
      SuffixEditText etAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (etAmountValue == null) {
        break missingId;
      }

      id = R.id.et_frequency;
      TextInputLayout etFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etFrequency == null) {
        break missingId;
      }

      id = R.id.et_notify;
      TextInputLayout etNotify = ViewBindings.findChildViewById(rootView, id);
      if (etNotify == null) {
        break missingId;
      }

      id = R.id.et_target_value;
      TextInputLayout etTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (etTargetValue == null) {
        break missingId;
      }

      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.iv_learn_more;
      AppCompatImageView ivLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnMore == null) {
        break missingId;
      }

      id = R.id.percent_change_option;
      View percentChangeOption = ViewBindings.findChildViewById(rootView, id);
      if (percentChangeOption == null) {
        break missingId;
      }

      id = R.id.price_above_option;
      View priceAboveOption = ViewBindings.findChildViewById(rootView, id);
      if (priceAboveOption == null) {
        break missingId;
      }

      id = R.id.price_alert_shimmer_layout;
      ShimmerFrameLayout priceAlertShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceAlertShimmerLayout == null) {
        break missingId;
      }

      id = R.id.price_below_option;
      View priceBelowOption = ViewBindings.findChildViewById(rootView, id);
      if (priceBelowOption == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after the progress_bar view has been found, so the nested bind gets a non-null
      // view.
      ProgressBarFrameBinding binding_progressBar = ProgressBarFrameBinding.bind(progressBar);

      id = R.id.tv_asset_name;
      AppCompatTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      // Lookups do not follow the plus/minus order: tv_minus_twenty is checked before
      // tv_percentage and tv_minus_fifteen, so if tv_minus_twenty and tv_minus_fifteen were both
      // missing, only tv_minus_twenty would be named.
      id = R.id.tv_minus_twenty;
      AppCompatTextView tvMinusTwenty = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusTwenty == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_frequency;
      AppCompatTextView tvPriceAlertFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertFrequency == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_type;
      AppCompatTextView tvPriceAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertType == null) {
        break missingId;
      }

      id = R.id.tv_minus_fifteen;
      AppCompatTextView tvMinusFifteen = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusFifteen == null) {
        break missingId;
      }

      id = R.id.tv_minus_ten;
      AppCompatTextView tvMinusTen = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusTen == null) {
        break missingId;
      }

      id = R.id.tv_minus_five;
      AppCompatTextView tvMinusFive = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusFive == null) {
        break missingId;
      }

      id = R.id.tv_minus_two;
      AppCompatTextView tvMinusTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusTwo == null) {
        break missingId;
      }

      id = R.id.tv_plus_two;
      AppCompatTextView tvPlusTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusTwo == null) {
        break missingId;
      }

      id = R.id.tv_plus_five;
      AppCompatTextView tvPlusFive = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusFive == null) {
        break missingId;
      }

      id = R.id.tv_plus_ten;
      AppCompatTextView tvPlusTen = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusTen == null) {
        break missingId;
      }

      id = R.id.tv_plus_fifteen;
      AppCompatTextView tvPlusFifteen = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusFifteen == null) {
        break missingId;
      }

      id = R.id.tv_plus_twenty;
      AppCompatTextView tvPlusTwenty = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusTwenty == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout root to be one; any other root type throws
      // ClassCastException here after all lookups passed.
      return new ActivityPriceAlertsAddBinding((ConstraintLayout) rootView, btnCreateAlert, clTopItem, etAmount, etAmountValue, etFrequency, etNotify, etTargetValue, ivAsset, ivBack, ivDropDown, ivLearnMore, percentChangeOption, priceAboveOption, priceAlertShimmerLayout, priceBelowOption, binding_progressBar, tvAssetName, tvBalanceValue, tvMinusTwenty, tvPercentage, tvPriceAlertFrequency, tvPriceAlertType, tvMinusFifteen, tvMinusTen, tvMinusFive, tvMinusTwo, tvPlusTwo, tvPlusFive, tvPlusTen, tvPlusFifteen, tvPlusTwenty);
    }
    // getResourceName expands the stored int id into its full resource name, e.g. one ending in
    // id/tv_plus_twenty, and NullPointerException carries it to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
