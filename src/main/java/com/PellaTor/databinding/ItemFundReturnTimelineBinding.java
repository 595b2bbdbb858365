/*
 * Binds the item_fund_return_timeline layout, a LinearLayoutCompat holding a key text view and a
 * value text view. The one-argument inflate builds a detached view through the three-argument
 * form, which inflates and then calls bind; bind resolves tv_key before tv_value and throws on the
 * first one it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemFundReturnTimelineBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvValue;

  public ItemFundReturnTimelineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvKey, @NonNull AppCompatTextView tvValue) {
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
  public static ItemFundReturnTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the view gets no layout params from a parent
    // and is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundReturnTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fund_return_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundReturnTimelineBinding bind(@NonNull View rootView) {
    int id;
    // The id variable records the most recent lookup, so the thrown message names the first
    // missing view in the order tv_key, then tv_value.
    missingId: {
      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemFundReturnTimelineBinding((LinearLayoutCompat) rootView, tvKey, tvValue);
    }
    // This is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
