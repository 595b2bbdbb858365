/*
 * Binds the item_header_financial layout, a LinearLayout holding a title text view and a divider
 * view. The two-argument inflate does the inflation and the lookups inline. The three-argument
 * form calls it and then optionally adds the root to the parent. There is no bind method, so this
 * binding can only be created by inflating its layout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemHeaderFinancialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View divider;

  public ItemHeaderFinancialBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView title, @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is used only for layout params here; this overload never attaches the view.
    View rootView = inflater.inflate(R.layout.item_header_financial, parent, false);
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The divider is found under the generic id view and typed as plain View, so any view class
      // there satisfies the lookup.
      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemHeaderFinancialBinding((LinearLayout) rootView, title, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHeaderFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only after every lookup succeeds, so a failed bind never leaves a
    // half-bound view inside parent.
    ItemHeaderFinancialBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
