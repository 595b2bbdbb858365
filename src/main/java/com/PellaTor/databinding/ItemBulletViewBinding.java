/*
 * Wraps the item_bullet_view layout: inflate builds the view tree and hands its root to bind,
 * which looks up the one required child and returns a holder of typed references, or throws naming
 * that child's id if it is absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemBulletViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBulletLight;

  private ItemBulletViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBulletLight) {
    this.rootView = rootView;
    this.tvBulletLight = tvBulletLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value (with true, LayoutInflater returns
    // the parent instead), while a non-null parent still supplies layout params; the root is
    // attached by hand below, and with attachToParent true the parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_bullet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bullet_light;
      AppCompatTextView tvBulletLight = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletLight == null) {
        break missingId;
      }

      return new ItemBulletViewBinding((ConstraintLayout) rootView, tvBulletLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
