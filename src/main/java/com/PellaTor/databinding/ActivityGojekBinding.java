/*
 * Binds activity_gojek to a ConstraintLayout root and one included back-button header. inflate
 * builds the layout with no parent and calls bind, which finds the header include by id and wraps
 * it with HeaderLayoutBackButtonTextCenterBinding. bind then constructs the binding, or throws
 * NullPointerException naming header if that view is absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityGojekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested header binding, not the include's root View; reach the header's views through
   * it.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  public ActivityGojekBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGojekBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_gojek, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityGojekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);
      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityGojekBinding((ConstraintLayout) rootView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
