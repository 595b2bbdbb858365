/*
 * Binds a ConstraintLayout-rooted view holding a Material TabLayout and a name text. inflate
 * builds it from item_custom_watchlist_tab and delegates to bind. bind resolves both children or
 * throws naming the first one missing.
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

import com.google.android.material.tabs.TabLayout;

public final class ItemCustomWatchlistTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A TabLayout found as a child of the root, separate from rootView.
   */
  @NonNull
  public final TabLayout tabContainer;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemCustomWatchlistTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabContainer, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomWatchlistTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so parent only supplies layout params. When
    // attachToParent is true, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_custom_watchlist_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomWatchlistTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first saves its id, so if tab_container is missing the exception names it and
    // tv_name is never searched.
    missingId: {
      id = R.id.tab_container;
      TabLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCustomWatchlistTabBinding((ConstraintLayout) rootView, tabContainer, tvName);
    }
    // getResourceName maps the saved id to its package:type/entry name, so the failure points to
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
