/*
 * Binds a ConstraintLayout-rooted row that shows a name, two images and a description text. bind
 * resolves the four children in a fixed order from a root the caller already inflated, and fails
 * with the name of the first id it cannot find. Since there is no inflate here, the caller chooses
 * the layout and must make sure it contains these ids.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemCryptoPeopleAlsoReadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cryptoCurrencyName;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ItemCryptoPeopleAlsoReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cryptoCurrencyName, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.cryptoCurrencyName = cryptoCurrencyName;
    this.ivIcon = ivIcon;
    this.logo = logo;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoPeopleAlsoReadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit. Each lookup assigns id first, so a null
    // result breaks out with id naming exactly that view; if only logo is missing, id is
    // R.id.logo.
    missingId: {
      id = R.id.crypto_currency_name;
      AppCompatTextView cryptoCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCurrencyName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means the root passed in must be one, or a ClassCastException
      // is thrown instead of the missing-view error.
      return new ItemCryptoPeopleAlsoReadBinding((ConstraintLayout) rootView, cryptoCurrencyName, ivIcon, logo, tvDescription);
    }
    // Only a break lands here. The resource name, in package:type/entry form, makes the message
    // point at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
