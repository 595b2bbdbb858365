/*
 * Binds activity_home, exposing only its ConstraintLayout root and a bottom navigation view. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * without attaching, optionally adds the root to parent, and hands it to bind. bind throws a
 * NullPointerException naming activity_home_bnv if that view is absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView activityHomeBnv;

  public ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView activityHomeBnv) {
    this.rootView = rootView;
    this.activityHomeBnv = activityHomeBnv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here keeps the return value the layout root; attaching happens via addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so the exception below can only ever name activity_home_bnv.
      id = R.id.activity_home_bnv;
      BottomNavigationView activityHomeBnv = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeBnv == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, activityHomeBnv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
