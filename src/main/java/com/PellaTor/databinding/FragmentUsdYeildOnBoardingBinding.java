/*
 * Collects the views of R.layout.fragment_usd_yeild_on_boarding into one holder with final fields.
 * bind takes an already inflated root and resolves fourteen required children by id in a fixed
 * order. It then passes them, with the root cast to ConstraintLayout, to the private constructor.
 * Any missing id stops binding with a NullPointerException that names the resource.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.fragment_usd_yeild_on_boarding.
 */
public final class FragmentUsdYeildOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOne;

  @NonNull
  public final AppCompatCheckBox cbTnc;

  /**
   * Typed as AppCompatCheckBox, so the view with id checkbox_container must be a checkbox in the
   * layout. Any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkboxContainer;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatTextView tvTncUrl;

  /**
   * A ConstraintLayout child found by R.id.cl_main, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final AppCompatButton btnTwo;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatImageView ivAsset;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvRatesTnc;

  @NonNull
  public final LinearLayout llFeatures;

  /**
   * Private, so bind is the only way to build an instance, and it has already checked every
   * argument for null.
   */
  private FragmentUsdYeildOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOne,
      @NonNull AppCompatCheckBox cbTnc,
      @NonNull AppCompatCheckBox checkboxContainer,
      @NonNull AppCompatImageView ivCross,
      @NonNull AppCompatTextView tvTncUrl,
      @NonNull ConstraintLayout clMain,
      @NonNull View viewBottomDivider,
      @NonNull AppCompatButton btnTwo,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatImageView ivAsset,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvRatesTnc,
      @NonNull LinearLayout llFeatures) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.cbTnc = cbTnc;
    this.checkboxContainer = checkboxContainer;
    this.ivCross = ivCross;
    this.tvTncUrl = tvTncUrl;
    this.clMain = clMain;
    this.viewBottomDivider = viewBottomDivider;
    this.btnTwo = btnTwo;
    this.shimmerLayout = shimmerLayout;
    this.ivAsset = ivAsset;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvRatesTnc = tvRatesTnc;
    this.llFeatures = llFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on a root the caller has already inflated and does not attach it anywhere. The same root
   * may be bound more than once, and each call returns a new holder over the same views.
   */
  @NonNull
  public static FragmentUsdYeildOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found, and the
    // code after the block turns that into the exception.
    missingId: {
      id = R.id.btn_one;
      AppCompatButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.cb_tnc;
      AppCompatCheckBox cbTnc = ViewBindings.findChildViewById(rootView, id);
      if (cbTnc == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      AppCompatCheckBox checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tv_tnc_url;
      AppCompatTextView tvTncUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvTncUrl == null) {
        break missingId;
      }
      // cl_main sits between tv_tnc_url and view_bottom_divider in the check order. A missing
      // cl_main is therefore reported only if every earlier view was found.
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_two;
      AppCompatButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_rates_tnc;
      AppCompatTextView tvRatesTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvRatesTnc == null) {
        break missingId;
      }

      id = R.id.ll_features;
      LinearLayout llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      // The root cast comes after all fourteen children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException only at this point.
      return new FragmentUsdYeildOnBoardingBinding((ConstraintLayout) rootView, btnOne, cbTnc, checkboxContainer, ivCross, tvTncUrl, clMain, viewBottomDivider, btnTwo, shimmerLayout, ivAsset, tvTitle, tvSubtitle, tvRatesTnc, llFeatures);
    }
    // getResourceName builds the message from the last id tried and throws
    // Resources.NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
