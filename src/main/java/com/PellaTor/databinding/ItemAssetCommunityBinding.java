/*
 * Inflates and binds a list item with a logo image and a followers text under a ConstraintLayout
 * root. inflate creates the view detached, optionally adds it to parent, then hands it to bind.
 * bind looks up iv_logo then tv_followers and either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds an icon and a title view under one root.
 */
public final class ItemAssetCommunityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvFollowers;

  public ItemAssetCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvFollowers) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvFollowers = tvFollowers;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.item_asset_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup breaks out before tv_followers is tried, so at most one missing id is
      // reported per call.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      AppCompatTextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      return new ItemAssetCommunityBinding((ConstraintLayout) rootView, ivLogo, tvFollowers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
