/*
 * Binds an already-inflated shimmer placeholder row for the signals asset list, exposing only its
 * ConstraintLayout root. bind checks thirteen children in a fixed order and keeps none of them, so
 * apart from the cast its only effect is to reject views whose layout lacks any of those IDs, with
 * a NullPointerException naming the first absent one. There is no inflate; callers supply the
 * view.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemSignalsAssetListShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSignalsAssetListShimmerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignalsAssetListShimmerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Most lookups are typed as plain View, so they check only presence; the two guideline
      // lookups are the exception.
      id = R.id.btn_buy_analysis;
      View btnBuyAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAnalysis == null) {
        break missingId;
      }

      id = R.id.btn_place_order;
      View btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      // Typed as Guideline, so the view under this ID must be a Guideline or a subclass, or the
      // assignment throws ClassCastException instead of the missing-view exception.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_two;
      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = R.id.iv_asset;
      View ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.tv_current_price_title;
      View tvCurrentPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_price_value;
      View tvCurrentPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      View tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      View tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_target_price_title;
      View tvTargetPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_price_value;
      View tvTargetPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_upside_title;
      View tvUpsideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsideTitle == null) {
        break missingId;
      }

      id = R.id.tv_upside_value;
      View tvUpsideValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsideValue == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root that has every child
      // but is not a ConstraintLayout still fails here with ClassCastException.
      return new ItemSignalsAssetListShimmerBinding((ConstraintLayout) rootView);
    }
    // Reached only by a break, with id left at the first ID not found, such as tv_upside_value
    // when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
