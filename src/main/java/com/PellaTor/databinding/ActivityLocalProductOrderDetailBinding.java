/*
 * Binds the local product order detail layout: a ConstraintLayout root holding content and footer
 * sections, a details list, four text views, a shimmer view and an included back-button header.
 * inflate inflates it without a parent and hands the root to bind. bind resolves nine ids in
 * order, wraps the header include in its own binding, and throws a NullPointerException naming the
 * first absent id. Lookup order, field order and constructor order each differ.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityLocalProductOrderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat detailsList;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView productNameText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * Looked up last in bind, so its absence is reported only when every other view is present.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * shimmer is the sixth parameter here but the ninth lookup in bind, and detailsList comes after
   * header. The four AppCompatTextView parameters sit in a row, so swapping any of priceText,
   * productNameText, quantityText and totalText compiles unnoticed.
   */
  public ActivityLocalProductOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull LinearLayoutCompat detailsList, @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView productNameText,
      @NonNull AppCompatTextView quantityText, @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.header = header;
    this.detailsList = detailsList;
    this.shimmer = shimmer;
    this.priceText = priceText;
    this.productNameText = productNameText;
    this.quantityText = quantityText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalProductOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The only inflate takes no parent, so the root comes back unattached.
    View root = inflater.inflate(R.layout.activity_local_product_order_detail, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityLocalProductOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // For example, with content_layout, details_list and footer_layout present but header absent,
    // id holds R.id.header at the break. The message names header, and price_text onward is never
    // tried.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.details_list;
      LinearLayoutCompat detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only the nested header binding is kept; the include's View is not stored.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      AppCompatTextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Requires a ConstraintLayout root; the argument order follows the constructor, not the
      // lookups above.
      return new ActivityLocalProductOrderDetailBinding((ConstraintLayout) rootView, contentLayout, footerLayout, binding_header, detailsList, shimmer, priceText, productNameText, quantityText, totalText);
    }
    // Builds the full resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
