/*
 * Binds activity_influencer_code, which exposes no child views. bind only checks rootView for null
 * and casts it to ConstraintLayout, and inflate builds the layout with no parent before calling
 * bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;

public final class ActivityInfluencerCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityInfluencerCodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfluencerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_influencer_code, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityInfluencerCodeBinding bind(@NonNull View rootView) {
    // Guards against a null root even though the parameter is marked @NonNull, since that
    // annotation is not enforced at run time; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ActivityInfluencerCodeBinding((ConstraintLayout) rootView);
  }
}
