/*
 * Binds the item_obla_lix_banner layout, whose only required child is the view_referral container.
 * bind finds that container by id and wraps it in a LayoutReferralAccountBinding, so the outer
 * binding holds a nested binding instead of a raw view. inflate builds the layout, attaches it if
 * asked, and then binds.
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

/**
 * Wraps a nested referral-account binding. Inner views are reached through viewReferral, while
 * getRoot returns the outer rootView.
 */
public final class ItemOblaLixBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutReferralAccountBinding viewReferral;

  public ItemOblaLixBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReferralAccountBinding viewReferral) {
    this.rootView = rootView;
    this.viewReferral = viewReferral;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOblaLixBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned. Attaching, when
    // asked, is done by addView below.
    View root = inflater.inflate(R.layout.item_obla_lix_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOblaLixBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_referral;
      View viewReferral = ViewBindings.findChildViewById(rootView, id);
      if (viewReferral == null) {
        break missingId;
      }
      // The found view is passed to the nested binding class's bind, and that result, not the raw
      // view, is what the constructor stores.
      LayoutReferralAccountBinding viewReferralBinding = LayoutReferralAccountBinding.bind(viewReferral);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemOblaLixBannerBinding((ConstraintLayout) rootView, viewReferralBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
