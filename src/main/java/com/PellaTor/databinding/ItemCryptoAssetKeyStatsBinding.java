/*
 * Holds typed references to the ten child views of the key-stats row plus its ConstraintLayout
 * root. The one-argument inflate forwards to the three-argument form with no parent, which
 * inflates the layout and passes the root to bind. bind resolves each child by id in a fixed order
 * and builds the instance only once all ten are found. Failure at any id ends in a
 * NullPointerException naming that id, so a returned holder never carries a null view.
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

public final class ItemCryptoAssetKeyStatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * divider and viewSeprator are typed as plain View, so bind accepts any widget class under those
   * ids, while the image and text fields demand AppCompat classes.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final AppCompatTextView keyText;

  @NonNull
  public final AppCompatTextView tvStatsValue;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final View viewSeprator;

  private ItemCryptoAssetKeyStatsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatImageView ivInfoIcon,
      @NonNull AppCompatTextView keyText, @NonNull AppCompatTextView tvStatsValue,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView valueText,
      @NonNull View viewSeprator) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.imgIcon = imgIcon;
    this.infoIcon = infoIcon;
    this.ivInfoIcon = ivInfoIcon;
    this.keyText = keyText;
    this.tvStatsValue = tvStatsValue;
    this.txtName = txtName;
    this.valueText = valueText;
    this.viewSeprator = viewSeprator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoAssetKeyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout params, and false means
    // addView is never reached, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCryptoAssetKeyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crypto_asset_key_stats, parent, false);
    // Attaching happens after inflation rather than through the inflater; with attachToParent
    // true, a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptoAssetKeyStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      // The assignment casts the found view to AppCompatImageView, so a view of another class
      // under R.id.icon throws ClassCastException rather than breaking out.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.iv_info_icon;
      AppCompatImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.key_text;
      AppCompatTextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.tv_stats_value;
      AppCompatTextView tvStatsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsValue == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view_seprator;
      View viewSeprator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeprator == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast requires the layout's top view
      // to be a ConstraintLayout.
      return new ItemCryptoAssetKeyStatsBinding((ConstraintLayout) rootView, divider, icon, imgIcon, infoIcon, ivInfoIcon, keyText, tvStatsValue, txtName, valueText, viewSeprator);
    }
    // getResourceName turns the leftover id into a name of the form package:type/entry, so a
    // missing key_text yields a message ending in id/key_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
