/*
 * Binds the recurring-investment input screen from fragment_recurring_input. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up twenty-four child views in a
 * fixed order and passes them, with the root, to the constructor, and each call returns a new
 * holder that shares nothing with earlier ones. The header is not kept as a raw view: bind wraps
 * it in HeaderLayoutBackButtonTextCenterBinding, so its inner views are reached through
 * headerLayout. A missing id stops bind with a NullPointerException, and a root that is not a
 * ConstraintLayout fails the final cast.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentRecurringInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assetLayout;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextInputLayout durationTil;

  @NonNull
  public final MaterialAutoCompleteTextView durationTv;

  @NonNull
  public final AppCompatEditText etInvestmentAmount;

  @NonNull
  public final TextInputLayout frequencyTil;

  /**
   * Holds a nested binding built from the header_layout view, not the view itself.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final ConstraintLayout investmentAmountLayout;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextInputLayout maxPriceTil;

  /**
   * rbBuyDips, rbFrequency and rgRecurringType are each found separately in the whole tree. bind
   * does not check that the two buttons sit inside rgRecurringType.
   */
  @NonNull
  public final MaterialRadioButton rbBuyDips;

  @NonNull
  public final MaterialRadioButton rbFrequency;

  @NonNull
  public final RadioGroup rgRecurringType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextInputLayout startDateTil;

  @NonNull
  public final MaterialAutoCompleteTextView startDateTv;

  @NonNull
  public final TextInputLayout tilInvestmentAmount;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final MaterialAutoCompleteTextView tvFrequency;

  @NonNull
  public final AppCompatTextView tvInvestmentAmountHint;

  @NonNull
  public final MaterialAutoCompleteTextView tvMaxPrice;

  @NonNull
  public final MaterialTextView tvRecurringType;

  @NonNull
  public final AppCompatTextView tvSymbol;

  /**
   * Stores the references without checking them. A caller who builds the holder directly instead
   * of through bind takes on the non-null contract itself.
   */
  public FragmentRecurringInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assetLayout, @NonNull AppCompatButton btnContinue,
      @NonNull TextInputLayout durationTil,
      @NonNull MaterialAutoCompleteTextView durationTv,
      @NonNull AppCompatEditText etInvestmentAmount, @NonNull TextInputLayout frequencyTil,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull ConstraintLayout investmentAmountLayout, @NonNull AppCompatImageView ivLogo,
      @NonNull TextInputLayout maxPriceTil, @NonNull MaterialRadioButton rbBuyDips,
      @NonNull MaterialRadioButton rbFrequency, @NonNull RadioGroup rgRecurringType,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextInputLayout startDateTil,
      @NonNull MaterialAutoCompleteTextView startDateTv,
      @NonNull TextInputLayout tilInvestmentAmount, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull MaterialAutoCompleteTextView tvFrequency, @NonNull AppCompatTextView tvInvestmentAmountHint,
      @NonNull MaterialAutoCompleteTextView tvMaxPrice, @NonNull MaterialTextView tvRecurringType,
      @NonNull AppCompatTextView tvSymbol) {
    this.rootView = rootView;
    this.assetLayout = assetLayout;
    this.btnContinue = btnContinue;
    this.durationTil = durationTil;
    this.durationTv = durationTv;
    this.etInvestmentAmount = etInvestmentAmount;
    this.frequencyTil = frequencyTil;
    this.headerLayout = headerLayout;
    this.investmentAmountLayout = investmentAmountLayout;
    this.ivLogo = ivLogo;
    this.maxPriceTil = maxPriceTil;
    this.rbBuyDips = rbBuyDips;
    this.rbFrequency = rbFrequency;
    this.rgRecurringType = rgRecurringType;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.startDateTil = startDateTil;
    this.startDateTv = startDateTv;
    this.tilInvestmentAmount = tilInvestmentAmount;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvFrequency = tvFrequency;
    this.tvInvestmentAmountHint = tvInvestmentAmountHint;
    this.tvMaxPrice = tvMaxPrice;
    this.tvRecurringType = tvRecurringType;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and gets no layout params from a container.
   * Use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentRecurringInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecurringInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from it without
    // being added yet. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_recurring_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecurringInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for failure. Every lookup sets id first, so a break
    // leaves id naming the lookup that returned null, and code after the block turns it into the
    // exception.
    missingId: {
      id = R.id.asset_layout;
      ConstraintLayout assetLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLayout == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.duration_til;
      TextInputLayout durationTil = ViewBindings.findChildViewById(rootView, id);
      if (durationTil == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      MaterialAutoCompleteTextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.et_investment_amount;
      AppCompatEditText etInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.frequency_til;
      TextInputLayout frequencyTil = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTil == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The header is found as a plain View and only then handed to the nested binding's own bind.
      // This method itself only checks that the header view exists.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.investment_amount_layout;
      ConstraintLayout investmentAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (investmentAmountLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.max_price_til;
      TextInputLayout maxPriceTil = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceTil == null) {
        break missingId;
      }

      // The radio buttons are looked up before their group. The order matters only for which id is
      // named when several are missing.
      id = R.id.rb_buy_dips;
      MaterialRadioButton rbBuyDips = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyDips == null) {
        break missingId;
      }

      id = R.id.rb_frequency;
      MaterialRadioButton rbFrequency = ViewBindings.findChildViewById(rootView, id);
      if (rbFrequency == null) {
        break missingId;
      }

      id = R.id.rg_recurring_type;
      RadioGroup rgRecurringType = ViewBindings.findChildViewById(rootView, id);
      if (rgRecurringType == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.start_date_til;
      TextInputLayout startDateTil = ViewBindings.findChildViewById(rootView, id);
      if (startDateTil == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      MaterialAutoCompleteTextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.til_investment_amount;
      TextInputLayout tilInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      MaterialAutoCompleteTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_investment_amount_hint;
      AppCompatTextView tvInvestmentAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_max_price;
      MaterialAutoCompleteTextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_recurring_type;
      MaterialTextView tvRecurringType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringType == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      AppCompatTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, which is also the field order. Five
      // TextInputLayout and four MaterialAutoCompleteTextView arguments share a type, so swapping
      // two of them would compile but bind the wrong views.
      return new FragmentRecurringInputBinding((ConstraintLayout) rootView, assetLayout, btnContinue, durationTil, durationTv, etInvestmentAmount, frequencyTil, binding_headerLayout, investmentAmountLayout, ivLogo, maxPriceTil, rbBuyDips, rbFrequency, rgRecurringType, scrollView, shimmerLayout, startDateTil, startDateTv, tilInvestmentAmount, tvCurrentPrice, tvFrequency, tvInvestmentAmountHint, tvMaxPrice, tvRecurringType, tvSymbol);
    }
    // Example: if only tv_symbol is missing, every earlier lookup succeeded and id still holds
    // R.id.tv_symbol, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
