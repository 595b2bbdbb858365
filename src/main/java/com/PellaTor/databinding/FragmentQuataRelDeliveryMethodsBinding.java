package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentQuataRelDeliveryMethodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final RecyclerView methodList;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerSection;

  /**
   * Unlike the other bindings, continueButton comes first and rootView second. Callers must keep
   * this order, since getRoot returns the second argument.
   */
  public FragmentQuataRelDeliveryMethodsBinding(@NonNull AppCompatButton continueButton,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView methodList,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerSection) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.methodList = methodList;
    this.headerSection = headerSection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
