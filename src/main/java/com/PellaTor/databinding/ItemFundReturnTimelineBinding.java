package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a timeline row. getRoot returns the LinearLayoutCompat given as the first
 * constructor argument.
 */
public final class ItemFundReturnTimelineBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ItemFundReturnTimelineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvKey, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
