/*
 * Binds a top-up info dialog: a checkbox, two buttons and six text views in a ConstraintLayout
 * root, inflated from its own layout. inflate creates the view tree without attaching it, adds it
 * to parent itself when asked, and then calls bind. bind finds each of the nine children in order
 * or throws, naming the first id that is absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DialogBcaTopUpInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton secondBtn;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final AppCompatButton firstBtn;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final AppCompatTextView tvAccountNameInfo;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTnc;

  /**
   * Parameter order differs from field order: cbCheck and firstBtn come before secondBtn here,
   * while secondBtn is the first field. The two buttons share a type, so swapped arguments still
   * compile.
   */
  public DialogBcaTopUpInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull AppCompatButton firstBtn,
      @NonNull AppCompatButton secondBtn, @NonNull AppCompatTextView tvAccountName,
      @NonNull AppCompatTextView tvAccountNameInfo, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvAmountInfo, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTnc) {
    this.rootView = rootView;
    this.secondBtn = secondBtn;
    this.cbCheck = cbCheck;
    this.firstBtn = firstBtn;
    this.tvAccountName = tvAccountName;
    this.tvAccountNameInfo = tvAccountNameInfo;
    this.tvAmount = tvAmount;
    this.tvAmountInfo = tvAmountInfo;
    this.tvTitle = tvTitle;
    this.tvTnc = tvTnc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBcaTopUpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters; attaching, when
    // asked, happens through addView once the tree exists.
    View root = inflater.inflate(R.layout.dialog_bca_top_up_info, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the view is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogBcaTopUpInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cb_check is checked first; the lookups follow the constructor's parameter order.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.first_btn;
      AppCompatButton firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.second_btn;
      AppCompatButton secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      AppCompatTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_name_info;
      AppCompatTextView tvAccountNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_info;
      AppCompatTextView tvAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      AppCompatTextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }
      // All nine children were found; the root cast to ConstraintLayout is the only step left that
      // can throw.
      return new DialogBcaTopUpInfoBinding((ConstraintLayout) rootView, cbCheck, firstBtn, secondBtn, tvAccountName, tvAccountNameInfo, tvAmount, tvAmountInfo, tvTitle, tvTnc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
