/*
 * Wraps a chip made of one text view: bind finds that view under the given root and keeps both,
 * throwing a NullPointerException that names the id when it is absent.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * The chip above the partial sell's amount (availableBalanceIdr of FragmentPocketSellInputBinding),
 * written from its one caller, PocketSellObserver, which sets its text.
 */
public final class LayoutAvailableBalanceChipBinding implements ViewBinding {
  /**
   * Kept as plain View and never cast, so any root class is accepted.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView tvChipName;

  private LayoutAvailableBalanceChipBinding(@NonNull View rootView, @NonNull AppCompatTextView tvChipName) {
    this.rootView = rootView;
    this.tvChipName = tvChipName;
  }

  @NonNull
  public static LayoutAvailableBalanceChipBinding bind(@NonNull View rootView) {
    // With a single lookup no labelled block is needed; the id is still turned into its resource
    // name for the message.
    int id = R.id.tv_chip_name;
    AppCompatTextView tvChipName = ViewBindings.findChildViewById(rootView, id);
    if (tvChipName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutAvailableBalanceChipBinding(rootView, tvChipName);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
