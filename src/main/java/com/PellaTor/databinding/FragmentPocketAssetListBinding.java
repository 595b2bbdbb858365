package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the asset list and its empty-state text. The root is a LinearLayoutCompat.
 */
public final class FragmentPocketAssetListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvAssetList;

  /**
   * Kept alongside rvAssetList so the caller can show this text in place of the list when there is
   * nothing to display.
   */
  @NonNull
  public final AppCompatTextView tvEmptyList;

  /**
   * Stores both views as given.
   */
  public FragmentPocketAssetListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvAssetList, @NonNull AppCompatTextView tvEmptyList) {
    this.rootView = rootView;
    this.rvAssetList = rvAssetList;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
