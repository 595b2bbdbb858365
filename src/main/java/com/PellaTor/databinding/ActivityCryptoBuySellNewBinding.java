/*
 * Binds the buy or sell entry screen: a shimmer placeholder, a content frame, an included header,
 * and an order-type drop-down built from an icon, a LinearLayout and a text. inflate creates the
 * layout unattached. bind looks up each child by ID in order and throws a NullPointerException
 * with the name of the first missing ID. The root is cast to ConstraintLayout and returned by
 * getRoot.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Generated Databinding-class for layout: activity_crypto_buy_sell_new.xml
 */
public final class ActivityCryptoBuySellNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout cryptoBuySellShimmerLayout;

  /**
   * Only the frame itself is bound; views inside it are not reachable through this class.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The binding of the included header, held instead of the header's container view.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivDropDown;

  /**
   * The drop-down row. ivDropDown and tvOrderType are looked up separately, so all three must
   * exist in the layout.
   */
  @NonNull
  public final LinearLayout llDropDown;

  @NonNull
  public final AppCompatTextView tvOrderType;

  public ActivityCryptoBuySellNewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShimmerFrameLayout cryptoBuySellShimmerLayout, @NonNull FrameLayout contentFrame,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerLayout,
      @NonNull AppCompatImageView ivDropDown, @NonNull LinearLayout llDropDown,
      @NonNull AppCompatTextView tvOrderType) {
    this.rootLayout = rootLayout;
    this.cryptoBuySellShimmerLayout = cryptoBuySellShimmerLayout;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.ivDropDown = ivDropDown;
    this.llDropDown = llDropDown;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCryptoBuySellNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached for the caller to set as content.
    View root = inflater.inflate(R.layout.activity_crypto_buy_sell_new, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoBuySellNewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break carry the missing view's ID to the error below.
    missingId: {
      id = R.id.crypto_buy_sell_shimmer_layout;
      ShimmerFrameLayout cryptoBuySellShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoBuySellShimmerLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind throws for any view missing inside the header before the drop-down lookups
      // run.
      HeaderLayoutBackButtonTextStartBinding binding_headerLayout = HeaderLayoutBackButtonTextStartBinding.bind(headerLayout);

      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.ll_drop_down;
      LinearLayout llDropDown = ViewBindings.findChildViewById(rootView, id);
      if (llDropDown == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      AppCompatTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }
      // The argument order must match the constructor: root, shimmer, frame, header binding, icon,
      // row, text.
      return new ActivityCryptoBuySellNewBinding((ConstraintLayout) rootView, cryptoBuySellShimmerLayout, contentFrame, binding_headerLayout, ivDropDown, llDropDown, tvOrderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
