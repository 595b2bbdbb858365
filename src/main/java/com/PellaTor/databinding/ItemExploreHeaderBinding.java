/*
 * Binds the header layout item_explore_header, with its title, four images and three text views,
 * into typed final fields. inflate creates the layout and optionally attaches it, then delegates
 * to bind. bind searches the root for each of the eight children in order and builds the instance
 * only if all are present. The first missing ID ends the search and is reported in a
 * NullPointerException. Apart from these view references, an instance keeps no state.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * getRoot returns the same root view that bind cast.
 */
public final class ItemExploreHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView assetTitle;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivLogoHeader;

  @NonNull
  public final AppCompatImageView ivLogoTwoHeader;

  @NonNull
  public final AppCompatTextView tvHelpTextName;

  @NonNull
  public final AppCompatTextView tvHelpTextPrice;

  @NonNull
  public final AppCompatTextView tvPoweredBy;

  /**
   * The parameter order mirrors the call in bind. Several neighbours share AppCompatImageView or
   * AppCompatTextView, so the compiler would not catch a swap.
   */
  private ItemExploreHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView assetTitle, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivLogoHeader,
      @NonNull AppCompatImageView ivLogoTwoHeader, @NonNull AppCompatTextView tvHelpTextName,
      @NonNull AppCompatTextView tvHelpTextPrice, @NonNull AppCompatTextView tvPoweredBy) {
    this.rootView = rootView;
    this.assetTitle = assetTitle;
    this.ivFilter = ivFilter;
    this.ivInfo = ivInfo;
    this.ivLogoHeader = ivLogoHeader;
    this.ivLogoTwoHeader = ivLogoTwoHeader;
    this.tvHelpTextName = tvHelpTextName;
    this.tvHelpTextPrice = tvHelpTextPrice;
    this.tvPoweredBy = tvPoweredBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup happens here; the stored root is returned unchanged every time.
    return rootView;
  }

  @NonNull
  public static ItemExploreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false makes the inflater derive layout params from the
    // parent while still returning the new root, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_explore_header, parent, false);
    // parent is used only when attaching, and it must then be non-null because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any ID absent from the inflated layout makes bind throw, so inflate either returns a
    // complete binding or propagates that exception.
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, such as one already in a hierarchy, as long as its
   * root is a ConstraintLayout containing every required ID.
   */
  @NonNull
  public static ItemExploreHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Failure leaves this block through break, skipping the constructor call, so the throw after
    // the block runs only when some lookup returned null.
    missingId: {
      id = R.id.asset_title;
      // findChildViewById searches below rootView and yields null rather than an exception when
      // the ID is absent.
      AppCompatTextView assetTitle = ViewBindings.findChildViewById(rootView, id);
      if (assetTitle == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_logo_header;
      AppCompatImageView ivLogoHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoHeader == null) {
        break missingId;
      }

      id = R.id.iv_logo_two_header;
      AppCompatImageView ivLogoTwoHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTwoHeader == null) {
        break missingId;
      }

      id = R.id.tv_help_text_name;
      AppCompatTextView tvHelpTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTextName == null) {
        break missingId;
      }

      id = R.id.tv_help_text_price;
      AppCompatTextView tvHelpTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTextPrice == null) {
        break missingId;
      }

      id = R.id.tv_powered_by;
      AppCompatTextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned views.
      return new ItemExploreHeaderBinding((ConstraintLayout) rootView, assetTitle, ivFilter, ivInfo, ivLogoHeader, ivLogoTwoHeader, tvHelpTextName, tvHelpTextPrice, tvPoweredBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is a fixed prefix plus the resource name of the ID held in id, for
    // example ending in id/iv_filter if that image is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
