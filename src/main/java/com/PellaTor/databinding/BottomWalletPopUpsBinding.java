/*
 * Inflates the wallet pop-up bottom sheet, requires five child ids, and keeps the item container,
 * description and heading. inflate() is the only factory and does the lookups inline. Control
 * drops out of the labelled block at the first absent id, which is reported by name in a
 * NullPointerException.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class BottomWalletPopUpsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView headingText;

  public BottomWalletPopUpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemsLayout, @NonNull AppCompatTextView descText,
      @NonNull AppCompatTextView headingText) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
    this.descText = descText;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomWalletPopUpsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent. The caller attaches the root, and until then the
    // root's layout_ attributes give no layout params.
    View rootView = inflater.inflate(R.layout.bottom_wallet_pop_ups, null, false);
    int id;
    missingId: {
      // cashout_options_layout and icon_line are presence checks only. Neither is stored, but
      // inflation fails without them.
      id = R.id.cashout_options_layout;
      ConstraintLayout cashoutOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashoutOptionsLayout == null) {
        break missingId;
      }

      id = R.id.icon_line;
      AppCompatImageView iconLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLine == null) {
        break missingId;
      }

      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The two text views share a type, so this argument order alone maps tv_desc to descText and
      // tv_heading to headingText.
      return new BottomWalletPopUpsBinding((ConstraintLayout) rootView, llItems, tvDesc, tvHeading);
    }
    // `id` still holds the failing lookup, and getResourceName gives its package:id/name text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
