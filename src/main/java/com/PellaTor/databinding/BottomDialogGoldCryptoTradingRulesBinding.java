/*
 * Binds the gold and crypto trading-rules bottom sheet: a proceed button, a read-and-understand
 * checkbox, a close icon and a description text, all under a RelativeLayout root. inflate()
 * inflates the layout, optionally attaches it to the parent, and passes the root to bind(). bind()
 * requires the four ids in order and throws on the first one it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class BottomDialogGoldCryptoTradingRulesBinding implements ViewBinding {
  /**
   * Unlike most of these sheets, the root is a RelativeLayout. bind() casts to that type, so it
   * only works with views whose root is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * Held as a plain CheckBox, so its checked state can be read directly, for example together with
   * btnProceed.
   */
  @NonNull
  public final CheckBox cbReadAndUnderstand;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatTextView tvDesc;

  public BottomDialogGoldCryptoTradingRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull CheckBox cbReadAndUnderstand,
      @NonNull AppCompatImageView ivCross, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cbReadAndUnderstand = cbReadAndUnderstand;
    this.ivCross = ivCross;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogGoldCryptoTradingRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent for layout params but not attached. Attaching, if requested,
    // happens only after inflation.
    View root = inflater.inflate(R.layout.bottom_dialog_gold_crypto_trading_rules, parent, false);
    // When this flag is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogGoldCryptoTradingRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cb_read_and_understand;
      CheckBox cbReadAndUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (cbReadAndUnderstand == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      // The cast happens after all lookups, so an absent id is reported ahead of a root-type
      // mismatch.
      return new BottomDialogGoldCryptoTradingRulesBinding((RelativeLayout) rootView, btnProceed, cbReadAndUnderstand, ivCross, tvDesc);
    }
    // The message names the first absent view as package:id/name, taken from the `id` left by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
