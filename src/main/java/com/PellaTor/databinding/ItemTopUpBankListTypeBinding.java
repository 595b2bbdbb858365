/*
 * inflate builds the item_top_up_bank_list_type tree detached, optionally adds it to parent, and
 * hands it to bind, which finds type_list or throws with that id's resource name.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * A frame holding the type_list RecyclerView that the list-type adapter fills.
 */
public final class ItemTopUpBankListTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * findChildViewById does not match the root itself, so type_list must sit on a child of the
   * FrameLayout.
   */
  @NonNull
  public final RecyclerView typeList;

  public ItemTopUpBankListTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpBankListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_up_bank_list_type, parent, false);
    // parent must be non-null when attachToParent is true; attachment happens before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpBankListTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.type_list;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemTopUpBankListTypeBinding((FrameLayout) rootView, typeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
