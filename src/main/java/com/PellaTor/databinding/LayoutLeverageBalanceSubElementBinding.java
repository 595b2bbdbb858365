/*
 * Inflates or binds a small layout whose ConstraintLayout root holds one required
 * LinearLayoutCompat. inflate builds the views from the layout resource and hands the root to
 * bind. bind looks up the single child and throws with that child's resource name when it is
 * absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutLeverageBalanceSubElementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llSubParent;

  private LayoutLeverageBalanceSubElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llSubParent) {
    this.rootView = rootView;
    this.llSubParent = llSubParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeverageBalanceSubElementBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and no attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeverageBalanceSubElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but false is given, so the root gets layout params from the parent
    // without being added; addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_leverage_balance_sub_element, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeverageBalanceSubElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_sub_parent;
      LinearLayoutCompat llSubParent = ViewBindings.findChildViewById(rootView, id);
      if (llSubParent == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the top view of the layout is not a
      // ConstraintLayout.
      return new LayoutLeverageBalanceSubElementBinding((ConstraintLayout) rootView, llSubParent);
    }
    // ll_sub_parent is the only lookup, so this error always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
