/*
 * Binds the pocket amount screen under a ConstraintLayout root, together with a nested header
 * binding. The views are an amount entry field, currency and buying-power text, a row of quick
 * deposit amounts, a shimmer and a continue button. inflate builds R.layout.fragment_pocket_amount
 * with no parent and passes the root to bind. bind resolves each id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentPocketAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * The editable amount field, typed AppCompatEditText; amountInput below is typed as an
   * AppCompatTextView instead.
   */
  @NonNull
  public final AppCompatEditText etPocketAmount;

  /**
   * A nested binding over the included header; its root is the view under R.id.header_layout.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerLayout;

  @NonNull
  public final AppCompatImageView imgpg;

  /**
   * A plain LinearLayout, so any quick-amount items in it are its own child views, with no adapter
   * involved.
   */
  @NonNull
  public final LinearLayout llQuickDepositAmount;

  /**
   * bind requires the view under R.id.nsv_deposit_amount to be a ConstraintLayout; any other class
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout nsvDepositAmount;

  /**
   * Found under its own id, separate from the content views, so the caller can show or hide it
   * without touching them.
   */
  @NonNull
  public final ShimmerFrameLayout pocketAmountShimmerLayout;

  @NonNull
  public final AppCompatTextView tvBuyingPower;

  /**
   * Typed AppCompatTextView, so bind fails with ClassCastException unless the view under
   * R.id.amount_input is a TextView subclass of that type.
   */
  @NonNull
  public final AppCompatTextView amountInput;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatImageView ivInfoBuyingPower;

  /**
   * Stores the views as given; it does not check that they come from one inflated tree.
   */
  public FragmentPocketAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatEditText etPocketAmount,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerLayout,
      @NonNull AppCompatImageView imgpg, @NonNull LinearLayout llQuickDepositAmount,
      @NonNull ConstraintLayout nsvDepositAmount,
      @NonNull ShimmerFrameLayout pocketAmountShimmerLayout,
      @NonNull AppCompatTextView tvBuyingPower, @NonNull AppCompatTextView amountInput,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatImageView ivInfoBuyingPower) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etPocketAmount = etPocketAmount;
    this.headerLayout = headerLayout;
    this.imgpg = imgpg;
    this.llQuickDepositAmount = llQuickDepositAmount;
    this.nsvDepositAmount = nsvDepositAmount;
    this.pocketAmountShimmerLayout = pocketAmountShimmerLayout;
    this.tvBuyingPower = tvBuyingPower;
    this.amountInput = amountInput;
    this.tvCurrency = tvCurrency;
    this.ivInfoBuyingPower = ivInfoBuyingPower;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here. It inflates with a null parent, so the root's layout_
   * attributes are not turned into LayoutParams, and the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static FragmentPocketAmountBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_pocket_amount, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentPocketAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_pocket_amount;
      AppCompatEditText etPocketAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPocketAmount == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind resolves the header's own ids inside this view and throws its own
      // NullPointerException if one is absent.
      HeaderLayoutBackButtonTextStartBinding binding_headerLayout = HeaderLayoutBackButtonTextStartBinding.bind(headerLayout);

      id = R.id.imgpg;
      AppCompatImageView imgpg = ViewBindings.findChildViewById(rootView, id);
      if (imgpg == null) {
        break missingId;
      }

      id = R.id.ll_quick_deposit_amount;
      LinearLayout llQuickDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (llQuickDepositAmount == null) {
        break missingId;
      }

      id = R.id.nsv_deposit_amount;
      ConstraintLayout nsvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (nsvDepositAmount == null) {
        break missingId;
      }

      id = R.id.pocket_amount_shimmer_layout;
      ShimmerFrameLayout pocketAmountShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pocketAmountShimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_buying_power;
      AppCompatTextView tvBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPower == null) {
        break missingId;
      }

      id = R.id.amount_input;
      AppCompatTextView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.iv_info_buying_power;
      AppCompatImageView ivInfoBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBuyingPower == null) {
        break missingId;
      }
      // Reached only after every lookup passed; rootView must be a ConstraintLayout, or this cast
      // throws.
      return new FragmentPocketAmountBinding((ConstraintLayout) rootView, btnContinue, etPocketAmount, binding_headerLayout, imgpg, llQuickDepositAmount, nsvDepositAmount, pocketAmountShimmerLayout, tvBuyingPower, amountInput, tvCurrency, ivInfoBuyingPower);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
