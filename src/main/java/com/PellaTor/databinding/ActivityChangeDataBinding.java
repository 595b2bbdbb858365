package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Generated Databinding-class for layout: activity_change_data.xml
 */
public final class ActivityChangeDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  /**
   * Exposes two views only: the root FrameLayout that getRoot returns, and the included header's
   * binding.
   */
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
}
