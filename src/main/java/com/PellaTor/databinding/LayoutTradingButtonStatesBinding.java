/*
 * Binds a linear-layout row that pairs a state icon with a description text. inflate creates the
 * view from its layout resource, attaches it if asked, then defers to bind. bind resolves both
 * children by id and throws, naming the missing id, if either is absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;

public final class LayoutTradingButtonStatesBinding implements ViewBinding {
  /**
   * This field is private and typed as LinearLayout, so getRoot can return the narrower type
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStateLogo;

  @NonNull
  public final AppCompatTextView tvStateDesc;

  private LayoutTradingButtonStatesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivStateLogo, @NonNull AppCompatTextView tvStateDesc) {
    this.rootView = rootView;
    this.ivStateLogo = ivStateLogo;
    this.tvStateDesc = tvStateDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradingButtonStatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradingButtonStatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root with the
    // parent's layout params while still returning the layout root itself.
    View root = inflater.inflate(R.layout.layout_trading_button_states, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradingButtonStatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_state_logo;
      AppCompatImageView ivStateLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStateLogo == null) {
        break missingId;
      }

      id = R.id.tv_state_desc;
      AppCompatTextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a LinearLayout.
      return new LayoutTradingButtonStatesBinding((LinearLayout) rootView, ivStateLogo, tvStateDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
