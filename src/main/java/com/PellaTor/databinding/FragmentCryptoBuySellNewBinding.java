/*
 * Gives typed access to the fragment_crypto_buy_sell_new layout. inflate builds the view tree from
 * the layout resource and hands it to bind. bind finds each of 14 child views by id and either
 * stores them all in a new instance or throws, naming the first one it could not find. Fields are
 * fixed at construction, and getRoot returns the inflated root.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.fragment_crypto_buy_sell_new.
 */
public final class FragmentCryptoBuySellNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChipFour;

  @NonNull
  public final AppCompatButton btnChipOne;

  @NonNull
  public final AppCompatButton btnChipThree;

  @NonNull
  public final AppCompatButton btnChipTwo;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText etAmountValue;

  @NonNull
  public final AppCompatEditText etQuantityInput;

  /**
   * Here the keyboard_layout id is typed as NumberKeyboardLayout, so in this layout it must refer
   * to that class. Otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final NumberKeyboardLayout keyboardLayout;

  @NonNull
  public final LinearLayout llChips;

  /**
   * llSwitch and tvSwitch are separate required views; bind throws if either is absent.
   */
  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final AppCompatTextView tvCryptoSymbol;

  @NonNull
  public final AppCompatTextView tvEstimatedAmountValue;

  @NonNull
  public final AppCompatTextView tvRupiah;

  @NonNull
  public final AppCompatTextView tvSwitch;

  private FragmentCryptoBuySellNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChipFour,
      @NonNull AppCompatButton btnChipOne,
      @NonNull AppCompatButton btnChipThree,
      @NonNull AppCompatButton btnChipTwo,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText etAmountValue,
      @NonNull AppCompatEditText etQuantityInput,
      @NonNull NumberKeyboardLayout keyboardLayout,
      @NonNull LinearLayout llChips,
      @NonNull LinearLayout llSwitch,
      @NonNull AppCompatTextView tvCryptoSymbol,
      @NonNull AppCompatTextView tvEstimatedAmountValue,
      @NonNull AppCompatTextView tvRupiah,
      @NonNull AppCompatTextView tvSwitch) {
    this.rootView = rootView;
    this.btnChipFour = btnChipFour;
    this.btnChipOne = btnChipOne;
    this.btnChipThree = btnChipThree;
    this.btnChipTwo = btnChipTwo;
    this.btnContinue = btnContinue;
    this.etAmountValue = etAmountValue;
    this.etQuantityInput = etQuantityInput;
    this.keyboardLayout = keyboardLayout;
    this.llChips = llChips;
    this.llSwitch = llSwitch;
    this.tvCryptoSymbol = tvCryptoSymbol;
    this.tvEstimatedAmountValue = tvEstimatedAmountValue;
    this.tvRupiah = tvRupiah;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that inflate returns the new layout root rather than
   * parent, which is the view bind must search from. A non-null parent still supplies layout
   * parameters for that root.
   */
  @NonNull
  public static FragmentCryptoBuySellNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crypto_buy_sell_new, parent, false);
    // The root is attached by hand only on request, so parent must be non-null whenever
    // attachToParent is true. When it is false, the root is left detached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has the same contract as the other bindings: the root must be a ConstraintLayout with all 14
   * ids beneath it. Ids are checked in field order, and the first absent one ends the search.
   */
  @NonNull
  public static FragmentCryptoBuySellNewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw below can name the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.btn_chip_four;
      AppCompatButton btnChipFour = ViewBindings.findChildViewById(rootView, id);
      if (btnChipFour == null) {
        break missingId;
      }

      id = R.id.btn_chip_one;
      AppCompatButton btnChipOne = ViewBindings.findChildViewById(rootView, id);
      if (btnChipOne == null) {
        break missingId;
      }

      id = R.id.btn_chip_three;
      AppCompatButton btnChipThree = ViewBindings.findChildViewById(rootView, id);
      if (btnChipThree == null) {
        break missingId;
      }

      id = R.id.btn_chip_two;
      AppCompatButton btnChipTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnChipTwo == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_amount_value;
      AppCompatEditText etAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (etAmountValue == null) {
        break missingId;
      }

      id = R.id.et_quantity_input;
      AppCompatEditText etQuantityInput = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityInput == null) {
        break missingId;
      }

      // Example: if every view up to et_quantity_input is found but keyboard_layout is not, id
      // stays at R.id.keyboard_layout. The message then names keyboard_layout.
      id = R.id.keyboard_layout;
      NumberKeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.ll_chips;
      LinearLayout llChips = ViewBindings.findChildViewById(rootView, id);
      if (llChips == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tv_crypto_symbol;
      AppCompatTextView tvCryptoSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoSymbol == null) {
        break missingId;
      }

      id = R.id.tv_estimated_amount_value;
      AppCompatTextView tvEstimatedAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_rupiah;
      AppCompatTextView tvRupiah = ViewBindings.findChildViewById(rootView, id);
      if (tvRupiah == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }
      // Reached only after all 14 lookups returned non-null. The root's type is checked only by
      // this cast.
      return new FragmentCryptoBuySellNewBinding((ConstraintLayout) rootView, btnChipFour, btnChipOne, btnChipThree, btnChipTwo, btnContinue, etAmountValue, etQuantityInput, keyboardLayout, llChips, llSwitch, tvCryptoSymbol, tvEstimatedAmountValue, tvRupiah, tvSwitch);
    }
    // The numeric id becomes a package:id/entry name for the message. Resources.NotFoundException
    // is thrown instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
