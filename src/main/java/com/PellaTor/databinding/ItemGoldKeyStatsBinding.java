/*
 * Binds the item_gold_key_stats layout: a ConstraintLayout root holding a spread container and an
 * included sub-layout, which is wrapped in its own ItemFundKeyStatsBinding. Both inflate and bind
 * find the spread container first and then the include by the parent id, and they delegate the
 * include's internals to ItemFundKeyStatsBinding.bind. The two methods repeat the same lookup
 * steps, so any change to the lookups must be made in both.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemGoldKeyStatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat spread;

  /**
   * A nested binding, not a view: its own getRoot returns the included view that was found under
   * the parent id.
   */
  @NonNull
  public final ItemFundKeyStatsBinding parent;

  public ItemGoldKeyStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat spread, @NonNull ItemFundKeyStatsBinding parent) {
    this.rootView = rootView;
    this.spread = spread;
    this.parent = parent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldKeyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params from a container, and this
    // overload offers no way to attach the view.
    View rootView = inflater.inflate(R.layout.item_gold_key_stats, null, false);
    int id;
    missingId: {
      id = R.id.spread;
      LinearLayoutCompat spread = ViewBindings.findChildViewById(rootView, id);
      if (spread == null) {
        break missingId;
      }

      id = R.id.parent;
      // The included view is fetched as plain View and handed to the nested binding, which does
      // its own type checks and id checks.
      View parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }
      // Any missing view inside the include causes ItemFundKeyStatsBinding.bind to throw its own
      // exception, which propagates from here with the inner id rather than one from this block.
      ItemFundKeyStatsBinding binding0 = ItemFundKeyStatsBinding.bind(parent);

      return new ItemGoldKeyStatsBinding((ConstraintLayout) rootView, spread, binding0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The same steps as inflate, but applied to a view the caller already has. The order of checks,
   * spread and then parent, decides which id is reported when both are missing.
   */
  @NonNull
  public static ItemGoldKeyStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spread;
      LinearLayoutCompat spread = ViewBindings.findChildViewById(rootView, id);
      if (spread == null) {
        break missingId;
      }

      id = R.id.parent;
      View parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }
      ItemFundKeyStatsBinding parentBinding = ItemFundKeyStatsBinding.bind(parent);

      return new ItemGoldKeyStatsBinding((ConstraintLayout) rootView, spread, parentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
