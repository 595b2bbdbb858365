/*
 * Binds a screen whose root is a FrameLayout holding one required included header. bind finds the
 * header's container by ID and wraps it in its own binding. If the container is absent, bind
 * throws a NullPointerException naming the ID.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Generated Databinding-class for layout: activity_change_data.xml
 */
public final class ActivityChangeDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  public ActivityChangeDataBinding(@NonNull FrameLayout rootLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding) {
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChangeDataBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_change_data, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Only header_binding is checked here; the nested bind throws for any view missing inside
      // the header. The cast throws ClassCastException if the root is not a FrameLayout.
      HeaderLayoutBackButtonTextCenterBinding binding_headerBinding = HeaderLayoutBackButtonTextCenterBinding.bind(headerBinding);
      return new ActivityChangeDataBinding((FrameLayout) rootView, binding_headerBinding);
    }
    // getResourceName turns the ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
