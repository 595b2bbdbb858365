/*
 * Binds a list screen made of an asset RecyclerView and a title text under a LinearLayoutCompat
 * root. bind finds both by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentPocketAssetListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvAsset;

  /**
   * Kept alongside rvAsset so the caller can show this text in place of the list when there is
   * nothing to display.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the two views and the root as given, with no checks.
   */
  public FragmentPocketAssetListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvAsset, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvAsset = rvAsset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks rv_asset before tv_title, so when both are absent rv_asset is the one named.
   */
  @NonNull
  public static FragmentPocketAssetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_asset;
      RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentPocketAssetListBinding((LinearLayoutCompat) rootView, rvAsset, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
