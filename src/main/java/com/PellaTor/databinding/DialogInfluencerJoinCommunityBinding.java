/*
 * Wraps an inflated join-community dialog layout in typed references to its investment container,
 * check icon, list, two buttons and six text views. inflate builds the view tree and passes its
 * root to bind. bind finds each id in declaration order and casts each found view to its field's
 * type. The first absent id ends binding with a NullPointerException that names it. The
 * constructor stores all eleven children plus the root.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DialogInfluencerJoinCommunityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clInvestment is a ConstraintLayout found by id among the root's descendants, and it is a
   * separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clInvestment;

  @NonNull
  public final AppCompatImageView ivCheck;

  /**
   * list is handed over as a bare RecyclerView; nothing in this class sets an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * okBtn and topupButton share the AppCompatButton type, so their order in bind's constructor
   * call is the only thing keeping them matched to ok_btn and topup_button.
   */
  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatButton topupButton;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvInvestmentWarning;

  @NonNull
  public final AppCompatTextView tvTotalInvestment;

  @NonNull
  public final AppCompatTextView tvTotalInvestmentNumber;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final AppCompatTextView tvTitle;

  // Only the root is kept; the child views are accepted but not stored.
  public DialogInfluencerJoinCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInvestment, @NonNull AppCompatImageView ivCheck,
      @NonNull RecyclerView list, @NonNull AppCompatButton okBtn,
      @NonNull AppCompatButton topupButton, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvInvestmentWarning, @NonNull AppCompatTextView tvTotalInvestment,
      @NonNull AppCompatTextView tvTotalInvestmentNumber, @NonNull AppCompatTextView tvWarning,
      @NonNull AppCompatTextView tvTitle) {
    // Each of the twelve arguments, including every child view, is assigned to the field of the
    // same name, so all of them can be reached after construction.
    this.rootView = rootView;
    this.clInvestment = clInvestment;
    this.ivCheck = ivCheck;
    this.list = list;
    this.okBtn = okBtn;
    this.topupButton = topupButton;
    this.tvDesc = tvDesc;
    this.tvInvestmentWarning = tvInvestmentWarning;
    this.tvTotalInvestment = tvTotalInvestment;
    this.tvTotalInvestmentNumber = tvTotalInvestmentNumber;
    this.tvWarning = tvWarning;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout passed as rootView. clInvestment is a separate argument and is
   * never returned.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfluencerJoinCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params; attaching follows only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_influencer_join_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfluencerJoinCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_investment;
      // cl_investment is checked first; the generic lookup casts on assignment, so a view with
      // this id that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clInvestment = ViewBindings.findChildViewById(rootView, id);
      if (clInvestment == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.list;
      // The field and the id are both named list; this lookup requires that id to belong to a
      // RecyclerView.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.topup_button;
      AppCompatButton topupButton = ViewBindings.findChildViewById(rootView, id);
      if (topupButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_investment_warning;
      AppCompatTextView tvInvestmentWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentWarning == null) {
        break missingId;
      }

      id = R.id.tv_total_investment;
      AppCompatTextView tvTotalInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvestment == null) {
        break missingId;
      }

      id = R.id.tv_total_investment_number;
      AppCompatTextView tvTotalInvestmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvestmentNumber == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The argument order follows the lookup order; the six text views share a type, so a
      // reordering would still compile.
      return new DialogInfluencerJoinCommunityBinding((ConstraintLayout) rootView, clInvestment, ivCheck, list, okBtn, topupButton, tvDesc, tvInvestmentWarning, tvTotalInvestment, tvTotalInvestmentNumber, tvWarning, tvTitle);
    }
    // id holds the last id that was tried; getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
