package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Both the root and childBankItemCrm are RecyclerViews. The constructor stores whatever it is
 * given, and getRoot returns only the first.
 */
public final class ItemTopUpBankListTypeBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView childBankItemCrm;

  public ItemTopUpBankListTypeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView childBankItemCrm) {
    this.rootView = rootView;
    this.childBankItemCrm = childBankItemCrm;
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
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpBankListTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.child_bank_item_crm;
      RecyclerView childBankItemCrm = ViewBindings.findChildViewById(rootView, id);
      if (childBankItemCrm == null) {
        break missingId;
      }

      return new ItemTopUpBankListTypeBinding((RecyclerView) rootView, childBankItemCrm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
