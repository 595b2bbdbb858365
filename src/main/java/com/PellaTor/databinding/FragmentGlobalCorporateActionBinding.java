/*
 * Binds the corporate action section: a banner container, two linear containers, a shimmer
 * placeholder and a text view. inflate builds the tree unattached, adds it on request and calls
 * bind. bind resolves five IDs in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for the corporate action section. clEmpty and llCards are both LinearLayout, and
 * rootView and clDividendDetailsBanner are both ConstraintLayout, so constructor order alone decides which
 * reference each field gets.
 */
public final class FragmentGlobalCorporateActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDividendDetailsBanner;

  @NonNull
  public final LinearLayout clEmpty;

  @NonNull
  public final LinearLayout llCards;

  /**
   * The only ShimmerFrameLayout here, so unlike the same-typed pairs its constructor position
   * cannot be confused with another field's.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerCorporateAction;

  @NonNull
  public final AppCompatTextView tvFacilitatedBy;

  public FragmentGlobalCorporateActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDividendDetailsBanner, @NonNull LinearLayout clEmpty,
      @NonNull LinearLayout llCards, @NonNull ShimmerFrameLayout shimmerCorporateAction,
      @NonNull AppCompatTextView tvFacilitatedBy) {
    this.rootView = rootView;
    this.clDividendDetailsBanner = clDividendDetailsBanner;
    this.clEmpty = clEmpty;
    this.llCards = llCards;
    this.shimmerCorporateAction = shimmerCorporateAction;
    this.tvFacilitatedBy = tvFacilitatedBy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalCorporateActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the section's own root; parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_global_corporate_action, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalCorporateActionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; with cl_empty
    // absent, ll_cards and the two IDs after it are never searched.
    missingId: {
      id = R.id.cl_dividend_details_banner;
      ConstraintLayout clDividendDetailsBanner = ViewBindings.findChildViewById(rootView, id);
      if (clDividendDetailsBanner == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      LinearLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.ll_cards;
      LinearLayout llCards = ViewBindings.findChildViewById(rootView, id);
      if (llCards == null) {
        break missingId;
      }

      id = R.id.shimmer_corporate_action;
      ShimmerFrameLayout shimmerCorporateAction = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCorporateAction == null) {
        break missingId;
      }

      id = R.id.tv_facilitated_by;
      AppCompatTextView tvFacilitatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitatedBy == null) {
        break missingId;
      }
      // Requires a ConstraintLayout root, otherwise ClassCastException.
      return new FragmentGlobalCorporateActionBinding((ConstraintLayout) rootView, clDividendDetailsBanner, clEmpty, llCards, shimmerCorporateAction, tvFacilitatedBy);
    }
    // getResourceName expands the failing ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
