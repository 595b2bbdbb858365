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

/**
 * Four text cells of a total-value-and-profit item.
 */
public final class ItemTotalValueAndProfitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView first;

  @NonNull
  public final AppCompatTextView fourth;

  @NonNull
  public final AppCompatTextView second;

  @NonNull
  public final AppCompatTextView third;

  /**
   * Arguments go first, fourth, second, third. All share a type, so passing them in numeric order
   * compiles but puts three of the texts in the wrong views.
   */
  public ItemTotalValueAndProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView first, @NonNull AppCompatTextView fourth,
      @NonNull AppCompatTextView second, @NonNull AppCompatTextView third) {
    this.rootView = rootView;
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalValueAndProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_total_value_and_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalValueAndProfitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first;
      AppCompatTextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      AppCompatTextView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.second;
      AppCompatTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      AppCompatTextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      return new ItemTotalValueAndProfitBinding((ConstraintLayout) rootView, first, fourth, second, third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
