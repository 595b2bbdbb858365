/*
 * Gives typed access to four text views in the item_total_value_and_profit layout, two headers and
 * two values, under a ConstraintLayout root. inflate produces the unattached view tree, adds it to
 * the parent when asked, and passes it to bind. bind looks up the four ids in a fixed order and
 * builds the binding, or throws a NullPointerException naming the first id it could not find.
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

public final class ItemTotalValueAndProfitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHeaderTotalProfit;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  @NonNull
  public final AppCompatTextView tvHeaderTotalValue;

  @NonNull
  public final AppCompatTextView tvTotalProfit;

  /**
   * All four text arguments share one type, so the compiler cannot catch a swap. bind passes them
   * in the order header profit, value, header value, profit.
   */
  public ItemTotalValueAndProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvHeaderTotalProfit, @NonNull AppCompatTextView tvTotalValue,
      @NonNull AppCompatTextView tvHeaderTotalValue, @NonNull AppCompatTextView tvTotalProfit) {
    this.rootView = rootView;
    this.tvHeaderTotalProfit = tvHeaderTotalProfit;
    this.tvTotalValue = tvTotalValue;
    this.tvHeaderTotalValue = tvHeaderTotalValue;
    this.tvTotalProfit = tvTotalProfit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalValueAndProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout's root rather than parent, so bind searches
    // from it. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_total_value_and_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalValueAndProfitBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to the next resource, so a break leaves it pointing at the
    // failed lookup. If tv_total_value and tv_total_profit are both absent, only tv_total_value is
    // reported.
    missingId: {
      id = R.id.tv_header_total_profit;
      AppCompatTextView tvHeaderTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTotalProfit == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_header_total_value;
      AppCompatTextView tvHeaderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_total_profit;
      AppCompatTextView tvTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new ItemTotalValueAndProfitBinding((ConstraintLayout) rootView, tvHeaderTotalProfit, tvTotalValue, tvHeaderTotalValue, tvTotalProfit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
