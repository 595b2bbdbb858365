/*
 * Wraps an inflated choose-network row, giving typed access to its tv_name and tv_suspended text
 * views and its ConstraintLayout root. There is no inflate method, so the caller inflates the
 * layout and passes the root to bind. bind fails with a NullPointerException naming the first id
 * it cannot find.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemCryptoChooseNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSuspended;

  private ItemCryptoChooseNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSuspended) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSuspended = tvSuspended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoChooseNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_name is sought before tv_suspended, so when both are absent the error names tv_name.
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_suspended;
      AppCompatTextView tvSuspended = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspended == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout.
      return new ItemCryptoChooseNetworkBinding((ConstraintLayout) rootView, tvName, tvSuspended);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
