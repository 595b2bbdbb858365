/*
 * Binds a pocket list screen that holds a nested header binding and a LinearLayout of transactions
 * under a ConstraintLayout root. Both inflate overloads build R.layout.fragment_pocket_list and
 * call bind. bind wraps the header first, then finds the transaction container, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentPocketListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  /**
   * A plain LinearLayout, so whatever rows it shows are its child views, with no adapter or
   * recycling.
   */
  @NonNull
  public final LinearLayout llTransactions;

  public FragmentPocketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull LinearLayout llTransactions) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.llTransactions = llTransactions;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPocketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked, so bind always
   * receives the inflated root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentPocketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pocket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPocketListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind looks up the header's own ids and can throw its own NullPointerException
      // before the transaction container is checked.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.ll_transactions;
      LinearLayout llTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llTransactions == null) {
        break missingId;
      }
      // Reached only when both lookups passed; the root must be a ConstraintLayout.
      return new FragmentPocketListBinding((ConstraintLayout) rootView, binding_headerLayout, llTransactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
