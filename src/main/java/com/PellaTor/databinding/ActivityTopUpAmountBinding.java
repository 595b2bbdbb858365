/*
 * Holds typed references to the top-up amount layout: an editable amount field, balance and
 * currency texts, a ShimmerFrameLayout, an included header and a continue button. inflate()
 * creates the tree from R.layout.activity_top_up_amount, and bind() finds every required view by
 * id beneath the root. bind() then calls the constructor, whose parameter order differs from the
 * field order. If an id is absent, bind() throws a NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityTopUpAmountBinding implements ViewBinding {
  /**
   * This is the view bind() received, cast to ConstraintLayout. It enters the constructor in
   * seventh position, not first.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatEditText etTopUpAmount;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * This child binding is created by HeaderLayoutBackButtonTextStartBinding.bind() from the view
   * with id header_layout.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerLayout;

  /**
   * This LinearLayout is found by id below the root, so it is never the root itself, even though
   * it is the constructor's first parameter.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * This is the ShimmerFrameLayout with id top_up_shimmer_layout. It is a separate view from the
   * amount and balance texts.
   */
  @NonNull
  public final ShimmerFrameLayout topUpShimmerLayout;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * The first parameter is mainLayout, not rootLayout, and the parameter order differs from
   * the field order. Match arguments by name, because the ConstraintLayout and text view arguments
   * share types and would swap silently.
   */
  public ActivityTopUpAmountBinding(@NonNull LinearLayout mainLayout,
      @NonNull AppCompatEditText etTopUpAmount, @NonNull LinearLayout containerLayout,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvBalanceValue,
      @NonNull AppCompatTextView tvCurrency, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout summaryLayout,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerLayout,
      @NonNull ShimmerFrameLayout topUpShimmerLayout,
      @NonNull AppCompatButton btnContinue) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.etTopUpAmount = etTopUpAmount;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.summaryLayout = summaryLayout;
    this.topUpShimmerLayout = topUpShimmerLayout;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCurrency = tvCurrency;
    this.btnContinue = btnContinue;
  }

  /**
   * Returns rootLayout, not mainLayout, the first constructor argument.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTopUpAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached, with no parent and no attach. The caller must add getRoot()
    // to the screen.
    View root = inflater.inflate(R.layout.activity_top_up_amount, null, false);
    // bind() performs every lookup and throws if the layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpAmountBinding bind(@NonNull View rootView) {
    // id stays set to the last id tried, so after a break it names the lookup that failed.
    int id;
    // Any null lookup breaks out of this block to the throw. Falling through to the return means
    // every view was found.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.et_top_up_amount;
      AppCompatEditText etTopUpAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTopUpAmount == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header include is wrapped by its own bind(), which can throw for an id that is absent
      // inside it.
      HeaderLayoutBackButtonTextStartBinding binding_headerLayout = HeaderLayoutBackButtonTextStartBinding.bind(headerLayout);

      // main_layout is looked up like any other child. It goes to the constructor's first
      // parameter, while the cast root becomes rootLayout.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.top_up_shimmer_layout;
      ShimmerFrameLayout topUpShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUpShimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      // The cast root fills the seventh slot, after tvCurrency. If the layout root is not a
      // ConstraintLayout, this line throws a ClassCastException instead of the missing-id error.
      return new ActivityTopUpAmountBinding(mainLayout, etTopUpAmount, containerLayout, tvBalance, tvBalanceValue, tvCurrency, (ConstraintLayout) rootView, bottomLayout, summaryLayout, binding_headerLayout, topUpShimmerLayout, btnContinue);
    }
    // getResourceName converts the failed id into its package:type/entry name, and the throw below
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
