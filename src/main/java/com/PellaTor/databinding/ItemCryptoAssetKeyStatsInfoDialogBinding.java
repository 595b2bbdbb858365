/*
 * Binds the key-stats info dialog item: inflate builds the layout, and bind collects its
 * circulating-supply container, progress bar and three text views into one instance. bind checks
 * the five ids in declared order and stops at the first one not found, reporting it by resource
 * name. The caller gets either a fully populated holder or an exception.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemCryptoAssetKeyStatsInfoDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * layoutCirculatingSupply is a child ConstraintLayout found by id, separate from rootView, which
   * is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout layoutCirculatingSupply;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtProgressPercent;

  @NonNull
  public final AppCompatTextView txtProgressValue;

  private ItemCryptoAssetKeyStatsInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCirculatingSupply, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView txtDescription, @NonNull AppCompatTextView txtProgressPercent,
      @NonNull AppCompatTextView txtProgressValue) {
    this.rootView = rootView;
    this.layoutCirculatingSupply = layoutCirculatingSupply;
    this.progressBar = progressBar;
    this.txtDescription = txtDescription;
    this.txtProgressPercent = txtProgressPercent;
    this.txtProgressValue = txtProgressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoAssetKeyStatsInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params here; attaching, if asked for, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crypto_asset_key_stats_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptoAssetKeyStatsInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for the error: if both progress_bar and txt_description were
      // absent, the exception would name progress_bar because it is checked first.
      id = R.id.layout_circulating_supply;
      ConstraintLayout layoutCirculatingSupply = ViewBindings.findChildViewById(rootView, id);
      if (layoutCirculatingSupply == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_progress_percent;
      AppCompatTextView txtProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressPercent == null) {
        break missingId;
      }

      id = R.id.txt_progress_value;
      AppCompatTextView txtProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressValue == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs after the five lookups, so a missing child
      // is reported before a wrong root type.
      return new ItemCryptoAssetKeyStatsInfoDialogBinding((ConstraintLayout) rootView, layoutCirculatingSupply, progressBar, txtDescription, txtProgressPercent, txtProgressValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
