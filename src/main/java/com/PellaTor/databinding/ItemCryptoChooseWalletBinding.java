/*
 * Wraps an inflated choose-wallet row: bind finds the logo image and the name, suspended and
 * symbol texts under the given root, and returns them with the root in one holder. Only bind
 * exists here, so inflating the layout is the caller's job. A missing child ends bind in a
 * NullPointerException carrying that child's resource name.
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

public final class ItemCryptoChooseWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSuspended;

  @NonNull
  public final AppCompatTextView tvSymbol;

  private ItemCryptoChooseWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSuspended, @NonNull AppCompatTextView tvSymbol) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvSuspended = tvSuspended;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoChooseWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run logo, name, suspended, symbol, and the first null breaks out with id
      // holding that view's id, for example R.id.tv_symbol if only the symbol text is missing.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_suspended;
      AppCompatTextView tvSuspended = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspended == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      AppCompatTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The cast runs only after all four lookups, and throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemCryptoChooseWalletBinding((ConstraintLayout) rootView, ivLogo, tvName, tvSuspended, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
