/*
 * Binds the item_top_holdings layout: a logo and a dot icon, a line view, and percentage, name and
 * ticker texts under a ConstraintLayout. inflate inflates detached, optionally adds the root to
 * parent, and passes it to bind, which requires six ids in order and throws with the name of the
 * first one absent.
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

public final class ItemTopHoldingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivDot;

  /**
   * Typed View and bound from the id line, so any view class works in the layout.
   */
  @NonNull
  public final View line;

  /**
   * The three text fields map by name to tv_percentage, tv_name and tv_ticker.
   */
  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTicker;

  /**
   * divider comes first and rootView last. ivLogo and ivDot share a type, as do the three
   * text views, so an ordering mistake among them still compiles.
   */
  public ItemTopHoldingsBinding(@NonNull View line, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivDot, @NonNull AppCompatTextView tvPercentage,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTicker,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivDot = ivDot;
    this.line = line;
    this.tvPercentage = tvPercentage;
    this.tvName = tvName;
    this.tvTicker = tvTicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopHoldingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_holdings, parent, false);
    // parent must be non-null when attachToParent is true, and the root is already attached if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopHoldingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line is checked first, so a layout missing it fails before any icon or text is looked up.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ticker;
      AppCompatTextView tvTicker = ViewBindings.findChildViewById(rootView, id);
      if (tvTicker == null) {
        break missingId;
      }

      return new ItemTopHoldingsBinding(line, ivLogo, ivDot, tvPercentage, tvName, tvTicker, (ConstraintLayout) rootView);
    }
    // For example, with tv_ticker absent, five lookups succeed, the sixth breaks with id set to
    // R.id.tv_ticker, and the message ends in id/tv_ticker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
