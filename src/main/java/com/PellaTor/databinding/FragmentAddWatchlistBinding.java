/*
 * Binds the fragment_add_watchlist layout. inflate builds the hierarchy, and bind resolves
 * thirteen IDs in order, wrapping the header in HeaderLayoutBackButtonTextCenterBinding. bind then
 * builds the binding or throws NullPointerException naming the first missing ID. The single
 * tab_layout_watchlist view is handed to both tab fields, and the shimmer_layout view is stored as
 * watchlistShimmerLayout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentAddWatchlistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addWatchlistRv;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ConstraintLayout clDoneBtn;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * group is a ConstraintLayout Group, which sets the visibility of the views it references as
   * one.
   */
  @NonNull
  public final Group group;

  /**
   * A nested binding; the header's inner views are reached through its own fields.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * tabLayout is an app-defined type, not the Material TabLayout: the one tab row, also handed as
   * tabLayoutWatchlist.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * ivCross is typed as plain View, so image-specific methods need a cast. Any view type at
   * iv_cross satisfies the lookup.
   */
  @NonNull
  public final View ivCross;

  /**
   * Filled from the shimmer_layout ID through the constructor parameter named shimmerLayout.
   */
  @NonNull
  public final ShimmerFrameLayout watchlistShimmerLayout;

  @NonNull
  public final CustomTabLayout tabLayoutWatchlist;

  @NonNull
  public final AppCompatTextView noResultFoundTv;

  /**
   * viewLine is a plain View; any view type at view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * ivCross and viewLine are both plain View, and tabLayout and tabLayoutWatchlist are both
   * CustomTabLayout, so swapping either pair of arguments compiles.
   */
  public FragmentAddWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addWatchlistRv, @NonNull AppCompatButton btnDone,
      @NonNull ConstraintLayout clDoneBtn, @NonNull AppCompatEditText etSearch,
      @NonNull Group group, @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView,
      @NonNull CustomTabLayout tabLayout, @NonNull View ivCross,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull CustomTabLayout tabLayoutWatchlist, @NonNull AppCompatTextView noResultFoundTv, @NonNull View viewLine) {
    // Fields are assigned in a different order from the parameters, with viewLine and
    // noResultFoundTv first. This has no effect, because each assignment is independent.
    this.viewLine = viewLine;
    this.noResultFoundTv = noResultFoundTv;
    this.rootView = rootView;
    this.addWatchlistRv = addWatchlistRv;
    this.btnDone = btnDone;
    this.clDoneBtn = clDoneBtn;
    this.etSearch = etSearch;
    this.group = group;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.tabLayout = tabLayout;
    this.ivCross = ivCross;
    this.watchlistShimmerLayout = shimmerLayout;
    this.tabLayoutWatchlist = tabLayoutWatchlist;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams because attachToRoot is false. The explicit addView
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWatchlistBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the missing view's ID.
    missingId: {
      id = R.id.add_watchlist_rv;
      RecyclerView addWatchlistRv = ViewBindings.findChildViewById(rootView, id);
      if (addWatchlistRv == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_done_btn;
      ConstraintLayout clDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (clDoneBtn == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header's own bind runs here, and any exception from it propagates before image_view
      // and the later IDs are checked.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      View ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // The generic lookup casts to ShimmerFrameLayout at this assignment, so a different view
      // type at shimmer_layout throws ClassCastException here.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // This one lookup feeds both tab fields: the result appears twice in the constructor call
      // below.
      id = R.id.tab_layout_watchlist;
      CustomTabLayout tabLayoutWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWatchlist == null) {
        break missingId;
      }
      id = R.id.no_result_found_tv;
      AppCompatTextView noResultFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultFoundTv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // tabLayoutWatchlist fills both the tabLayout and tabLayoutWatchlist positions, so the two
      // fields refer to one CustomTabLayout. The root cast happens only after all 13 lookups.
      return new FragmentAddWatchlistBinding((ConstraintLayout) rootView, addWatchlistRv, btnDone, clDoneBtn, etSearch, group, binding_headerLayout, imageView, textView, tabLayoutWatchlist, ivCross, shimmerLayout, tabLayoutWatchlist, noResultFoundTv, viewLine);
    }
    // The message carries the full resource name of whichever of the 13 IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
