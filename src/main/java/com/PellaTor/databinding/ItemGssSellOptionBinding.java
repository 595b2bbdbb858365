/*
 * Binds the item_gss_sell_option layout: a ConstraintLayout root with an asset text view and a
 * trading-halt tag text view. inflate inflates the layout against an optional parent, attaches it
 * if asked, and passes the root to bind. bind finds both children by id, tv_asset first, and
 * throws with the missing view's resource name when either is absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemGssSellOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAsset;

  @NonNull
  public final AppCompatTextView tvTradingHaltTag;

  /**
   * The root is the last parameter. The two text views share a type, so tvAsset must come
   * before tvTradingHaltTag.
   */
  public ItemGssSellOptionBinding(@NonNull AppCompatTextView tvAsset,
      @NonNull AppCompatTextView tvTradingHaltTag, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.tvAsset = tvAsset;
    this.tvTradingHaltTag = tvTradingHaltTag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGssSellOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attachment depends on attachToParent alone.
    View root = inflater.inflate(R.layout.item_gss_sell_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not inflate anything, so it can wrap a view from any source as long as that view
   * contains both ids.
   */
  @NonNull
  public static ItemGssSellOptionBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so the exception names tv_asset if both views are missing
    // and tv_trading_halt_tag if only that one is.
    missingId: {
      id = R.id.tv_asset;
      AppCompatTextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_trading_halt_tag;
      AppCompatTextView tvTradingHaltTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingHaltTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ItemGssSellOptionBinding(tvAsset, tvTradingHaltTag, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
