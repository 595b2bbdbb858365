/*
 * Binds the demo explore screen: a search field, a RecyclerView, a TabLayout and a TextView under
 * a MotionLayout root. The only inflate takes a parent and an attach flag and ends in bind. bind
 * checks four IDs in order and throws a NullPointerException naming the first one absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The root is a MotionLayout, so transitions are driven through rootView. tvDemoTrading is a plain
 * TextView rather than AppCompatTextView.
 */
public final class ActivityDemoExploreBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvExplore;

  @NonNull
  public final TabLayout tabLayoutExplore;

  @NonNull
  public final TextView tvDemoTrading;

  /**
   * The constructor assigns its arguments with no null checks. They have four different types, so
   * a reordered call fails to compile.
   */
  public ActivityDemoExploreBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatEditText etSearch,
      @NonNull RecyclerView rvExplore, @NonNull TabLayout tabLayoutExplore,
      @NonNull TextView tvDemoTrading) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvExplore = rvExplore;
    this.tabLayoutExplore = tabLayoutExplore;
    this.tvDemoTrading = tvDemoTrading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityDemoExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so attaching happens only through addView below.
    View root = inflater.inflate(R.layout.activity_demo_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoExploreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_explore;
      RecyclerView rvExplore = ViewBindings.findChildViewById(rootView, id);
      if (rvExplore == null) {
        break missingId;
      }

      id = R.id.tab_layout_explore;
      TabLayout tabLayoutExplore = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutExplore == null) {
        break missingId;
      }

      // Typed as TextView, so any TextView subclass under tv_demo_trading satisfies the lookup and
      // the assignment.
      id = R.id.tv_demo_trading;
      TextView tvDemoTrading = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoTrading == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a MotionLayout, and any other root
      // throws ClassCastException.
      return new ActivityDemoExploreBinding((MotionLayout) rootView, etSearch, rvExplore, tabLayoutExplore, tvDemoTrading);
    }
    // For example, if rv_explore is absent, et_search has passed, and the message names
    // rv_explore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
