/*
 * Binds the item_tax_report_summary layout, a key text and a value text under a ConstraintLayout.
 * Both inflate overloads inflate detached, optionally add the root to parent, and pass it to bind,
 * which requires tv_value and then tv_key and throws with the name of the first one absent.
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

public final class ItemTaxReportSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * The constructor takes tvValue before tvKey, the reverse of field order; both are
   * AppCompatTextView, so passing them key-first compiles and swaps the two fields.
   */
  public ItemTaxReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView tvKey) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes are not turned into layout
    // params, and whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tax_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxReportSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      return new ItemTaxReportSummaryBinding((ConstraintLayout) rootView, tvValue, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
